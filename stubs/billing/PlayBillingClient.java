// Stand-in for the billing library's client (not the real library): the connection state the app
// drives; nothing is ever bought through it. Logged events are kept in events.
package billing;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import callback.AppCallback;

public final class PlayBillingClient {
    public final Context context;
    public final AppCallback purchasesListener;
    public final String libraryVersion = "stand-in";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    /** The billing service once connected; there is none here. */
    public Object service;
    public BillingConnection serviceConnection;
    public final List<String> events = new ArrayList<String>();

    public PlayBillingClient(Context context, AppCallback purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    public void logSuccess(String event) {
        events.add(event);
        Log.v("BillingClient", event);
    }

    public void logFailure(String event) {
        events.add(event);
        Log.w("BillingClient", event);
    }
}
