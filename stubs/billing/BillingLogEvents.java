// Stand-in for the billing library's log events (not the real library): an event is a readable
// line with its codes.
package billing;

public final class BillingLogEvents {
    public static String successEvent(int operation) {
        return "success operation=" + operation;
    }

    public static String failureEvent(int reason, int operation, BillingOutcome outcome) {
        return "failure reason=" + reason + " operation=" + operation + " " + outcome;
    }
}
