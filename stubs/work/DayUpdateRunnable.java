// Stand-in for the work library's logger (not the real library): one shared instance that writes
// to the Android log.
package work;

import android.util.Log;

public final class DayUpdateRunnable {
    private static final DayUpdateRunnable INSTANCE = new DayUpdateRunnable();

    public static DayUpdateRunnable getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message, Throwable[] throwables) {
        if (throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
