// Stand-in for the work library's logger (not the real library): writes to the framework log.
package work;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger instance = new WorkLogger();

    public static WorkLogger get() {
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
