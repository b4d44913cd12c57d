package common;

/**
 * Result value that a CvcTask's future yields once it has finished; code is the value it was
 * built with.
 */
public final class TaskResult {
    /**
     * Final, so a different code needs a new TaskResult.
     */
    public final int code;

    public TaskResult(int code) {
        this.code = code;
    }
}
