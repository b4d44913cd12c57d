// Stand-in for the support library's path interpolator factory (not the real library): the
// framework's PathInterpolator does the work.
package easing;

import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.view.animation.PathInterpolator;

public final class Interpolators {
    private Interpolators() {
    }

    public static TimeInterpolator cubicBezier(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }

    public static TimeInterpolator fromPath(Path path) {
        return new PathInterpolator(path);
    }
}
