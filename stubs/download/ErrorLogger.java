// Stand-in for the ads SDK's log helper (not the real SDK): writes to the framework log.
package download;

import android.util.Log;

public final class ErrorLogger {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
