// Stand-in for the ads SDK's banner view (not the real SDK, no ad network): loading shows a plain
// placeholder and calls the listener's loaded callback.
package adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import advert.AdEventListener;

public class BannerView extends FrameLayout {
    public final BannerManager manager = new BannerManager(this);

    public BannerView(Context context) {
        super(context);
    }

    /**
     * Repeat calls overwrite here; the SDK's AdView throws when set twice.
     */
    public void setAdSize(BannerSize size) {
        manager.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        manager.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        manager.listener = listener;
    }

    public void load(Ticker request) {
        manager.e(request.payload);
    }

    /** There is no refresh timer to stop. */
    public void pause() {
    }

    /** There is no refresh timer to restart. */
    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        manager.listener = null;
    }
}
