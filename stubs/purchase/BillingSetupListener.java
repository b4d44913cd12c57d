// Stand-in for the billing library's setup listener (not the real library): keeps the last setup
// result.
package purchase;

import android.util.Log;

import billing.BillingOutcome;

public final class BillingSetupListener {
    public static BillingOutcome lastResult;

    public final Object owner;

    public BillingSetupListener(Object owner) {
        this.owner = owner;
    }

    public static void onSetupResult(BillingOutcome result) {
        lastResult = result;
        Log.d("BillingClient", "Billing setup finished: " + result);
    }
}
