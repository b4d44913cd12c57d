package app.update;

import android.content.Context;

/**
 * One update request: the context that asked for it, whether it is forced, and the task that
 * runs it. The static flag busy tells whether an update is running.
 */
public final class ConnectionState {
    /**
     * Static, one flag for all requests; UpdateTaskHolder.initialize clears it at start.
     */
    public static boolean busy;

    public Object task;
    public boolean force;
    public Context context;
}
