// Stand-in for the work library's future result (not the real library).
package futures;

public final class PendingResult {
    public Object value;
}
