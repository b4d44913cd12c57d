// Stand-in for the ads SDK's log helper (not the real SDK): writes to the framework log.
package adlogging;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    public static void severe(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
