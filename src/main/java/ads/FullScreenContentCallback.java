package ads;

import util.Logger2;

import adkit.AdCallback;

/**
 * Only logs each full-screen lifecycle event; it changes no state.
 */
public final class FullScreenContentCallback extends AdCallback {
	@Override
	public final void onAdClicked() {
		Logger2.log("Ad was clicked.");
	}

	@Override
	public final void onAdDismissed() {
		Logger2.log("Ad dismissed fullscreen content.");
	}

	@Override
	public final void onAdFailedToShow() {
		Logger2.log("Ad failed to show fullscreen content.");
	}

	@Override
	public final void onAdImpression() {
		Logger2.log("Ad recorded an impression.");
	}

	@Override
	public final void onAdShowed() {
		Logger2.log("Ad showed fullscreen content.");
	}
}
