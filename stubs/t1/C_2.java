// Stand-in for the ads SDK's view helper (not the real SDK): whether the view's window may show
// over the lock screen.
package t1;

import android.view.View;
import android.view.WindowManager;

public final class C_2 {
    private C_2() {
    }

    public static boolean C(View view) {
        View root = view.getRootView();
        if (root == null || !(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return false;
        }
        return (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
    }
}
