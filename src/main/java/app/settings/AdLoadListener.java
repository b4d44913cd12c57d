/*
 * Reveals an AdBannerFragment's root view once its ad reports loaded, logging the event; that root
 * view must already be inflated by then.
 */
package app.settings;

import android.view.View;

import advert.AdEventListener;
import app.util.Logger2;

/**
 * Shows the banner once its ad has loaded.
 */
public final class AdLoadListener extends AdEventListener {


    public final AdBannerFragment owner;

    public AdLoadListener(AdBannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        Logger2.logDebug("Adv successfully loaded!");
        owner.rootView.setVisibility(View.VISIBLE);
    }
}
