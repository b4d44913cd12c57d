// Stand-in for the ads SDK's background interstitial load (not the real SDK): loads a Y9 for the
// request.
package adtasks;

import android.content.Context;

import com.google.android.gms.internal.ads.Y9;

import adkit.AdCallback;
import adsdk.Ticker;

public final class AdLoaderTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final Ticker request;
    public final AdCallback callback;
    public final int kind;

    public AdLoaderTask(Context context, String adUnitId, Ticker request, AdCallback callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Y9(context, adUnitId).c(request.payload, callback);
    }
}
