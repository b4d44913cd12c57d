// Stand-in for the view library's drag helper (not the real library): settles a view to a target
// left position, one step per call.
package dragging;

import android.view.View;

public final class DragHelper {
    public View capturedView;
    public int finalLeft;

    /** Moves the captured view a step towards finalLeft; true while it has not arrived. */
    public boolean continueSettling() {
        if (capturedView == null) {
            return false;
        }
        int dx = finalLeft - capturedView.getLeft();
        if (dx == 0) {
            return false;
        }
        int step = Math.abs(dx) <= 8 ? dx : dx / 2;
        capturedView.offsetLeftAndRight(step);
        return capturedView.getLeft() != finalLeft;
    }
}
