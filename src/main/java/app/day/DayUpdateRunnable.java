package app.day;

/**
 * Outcome of an update request, filled in by UpdateTask: code 0 is success, 7 a refused or
 * unreadable reply, 11 a reply missing its result or file fields; mode is the kind of request.
 */
public final class DayUpdateRunnable {
    public final int kind;
    public int mode;
    public int code;

    public DayUpdateRunnable(int kind) {
        this.kind = kind;
    }
}
