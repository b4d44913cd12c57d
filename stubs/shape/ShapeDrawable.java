// Stand-in for the material library's shape drawable (not the real library): its state keeps the
// elevation overlay switch and the summed elevation of the parents.
package shape;

import android.graphics.drawable.ColorDrawable;

public class ShapeDrawable extends ColorDrawable {
    public final State state = new State();

    public void refresh() {
        invalidateSelf();
    }

    public static final class State {
        public ElevationOverlay elevationOverlay;
        public float parentElevation;
    }

    public static final class ElevationOverlay {
        public boolean enabled;
    }
}
