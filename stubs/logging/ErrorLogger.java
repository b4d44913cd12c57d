// Stand-in for the ads SDK's error log helper (not the real SDK).
package logging;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void error(String message, Throwable th) {
        Log.e("Ads", message, th);
    }
}
