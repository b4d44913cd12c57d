// Stand-in for the ads SDK's log helper (not the real SDK).
package t1;

import android.util.Log;

public final class y_2 {
    private y_2() {
    }

    public static void m(String message) {
        Log.w("Ads", message);
    }
}
