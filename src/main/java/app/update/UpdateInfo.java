package app.update;

/**
 * Value read by the update-interval picker before it schedules the next update; nothing sets it.
 */
public final class UpdateInfo {

    /**
     * Starts at 0, the int default.
     */
    public static int value;
}
