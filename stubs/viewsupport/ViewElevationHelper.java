// Stand-in for the view library's elevation helper (not the real library).
package viewsupport;

import android.view.View;

public final class ViewElevationHelper {
    private ViewElevationHelper() {
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }
}
