// Stand-in for the billing library's fixed billing results (not the real library).
package billing;

public final class BillingOutcomes {
    public static final BillingOutcome OK = new BillingOutcome(0, "");
    public static final BillingOutcome ALREADY_CONNECTING = new BillingOutcome(5, "Client is already in the process of connecting to billing service.");
    public static final BillingOutcome CLIENT_CLOSED = new BillingOutcome(5, "Client was already closed and can't be reused. Please create another instance.");
    public static final BillingOutcome SERVICE_UNAVAILABLE = new BillingOutcome(2, "Billing service unavailable on device.");
    public static final BillingOutcome BILLING_UNAVAILABLE = new BillingOutcome(3, "Billing is not available here.");
}
