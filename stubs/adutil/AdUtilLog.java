// Stand-in for the ads SDK's log helper (not the real SDK): writes to the framework log.
package adutil;

import android.util.Log;

public final class AdUtilLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message + error);
    }
}
