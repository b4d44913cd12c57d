/*
 * Long-click listener whose onLongClick returns true for kind 0 and for every other kind alike, so
 * the view's own long-press handling never starts.
 */
package app.settings;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public ConsumingLongClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Long clicks are always consumed.
        switch (this.kind) {
            default:
                return true;
            case 0:
                return true;
        }
    }
}
