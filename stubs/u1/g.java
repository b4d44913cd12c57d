// Stand-in for the ads SDK's log helper (not the real SDK).
package u1;

import android.util.Log;

public final class g {
    private g() {
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void i(String message) {
        Log.e("Ads", message);
    }
}
