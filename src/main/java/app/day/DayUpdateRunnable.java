package app.day;

/**
 * Outcome of an update request, filled in by UpdateTask: code 0 is success, 2 nothing newer on
 * the server, 7 no reply or a refused or unreadable one, 11 a reply missing its result or file
 * fields or an archive that could not be unpacked, 20 an archive that could not be downloaded and
 * checked; mode is the kind of request.
 */
public final class DayUpdateRunnable {
    public final int kind;
    public int mode;
    /**
     * Starts at 0, the success code, so a request whose code is never set reads as success.
     */
    public int code;

    public DayUpdateRunnable(int kind) {
        this.kind = kind;
    }
}
