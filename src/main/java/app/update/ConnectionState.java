package app.update;

import android.content.Context;

/**
 * One update request: the context that asked for it, whether it is forced, and the task that
 * runs it. The static flags tell whether an update is running; the code reads that one flag
 * under four names (busy, isUpdating, isOk, updateRunning).
 */
public final class ConnectionState {
    public static boolean busy;
    public static boolean isUpdating;
    public static boolean isOk;
    public static boolean updateRunning;

    public Object task;
    public boolean force;
    public Context context;
}
