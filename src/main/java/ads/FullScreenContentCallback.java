/*
 * Reports each full-screen ad event by writing a fixed debug message through Logger2 and touches
 * no other state; InterstitialLoadCallback attaches one to each ad it loads when the ad has a
 * listener.
 */
package ads;

import app.util.Logger2;

import adkit.AdCallback;

public final class FullScreenContentCallback extends AdCallback {
	@Override
	public final void onAdClicked() {
		Logger2.logDebug("Ad was clicked.");
	}

	@Override
	public final void onAdDismissed() {
		Logger2.logDebug("Ad dismissed fullscreen content.");
	}

	@Override
	public final void onAdFailedToShow() {
		Logger2.logDebug("Ad failed to show fullscreen content.");
	}

	@Override
	public final void onAdImpression() {
		Logger2.logDebug("Ad recorded an impression.");
	}

	@Override
	public final void onAdShowed() {
		Logger2.logDebug("Ad showed fullscreen content.");
	}
}
