package model;

import android.widget.LinearLayout;

/**
 * One guide page: its asset file name under content/, the string resource of its title, and the
 * row drawn for it in the page list.
 */
public final class LanguageRow {
    public final String path;
    public final int titleId;
    /**
     * Not final: null until the page list draws this row.
     */
    public LinearLayout row;

    public LanguageRow(String path, int titleId) {
        this.path = path;
        this.titleId = titleId;
    }
}
