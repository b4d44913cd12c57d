package video;

import android.widget.LinearLayout;

/**
 * One row of the guide's video list, read from the "name=", "url=" and "id=" lines of the video
 * info file; layout is the row drawn for it, set when the list is drawn.
 */
public final class VideoEntry {
    public LinearLayout layout;
    /**
     * All three stay null until assigned; nothing here checks them.
     */
    public String title;
    public String url;
    public String id;
}
