// Stand-in for the billing library's service connection (not the real library): whatever service
// binds, billing is reported unavailable and the client goes back to disconnected.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import purchase.BillingSetupListener;

public final class BillingConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final BillingSetupListener listener;

    public BillingConnection(PlayBillingClient client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * Any binder means unavailable; the billing library queries the bound service instead.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.connectionState = 0;
        client.service = null;
        client.logFailure(BillingLogEvents.failureEvent(42, 6, BillingOutcomes.BILLING_UNAVAILABLE));
        BillingSetupListener.onSetupResult(BillingOutcomes.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.connectionState = 0;
        client.service = null;
    }
}
