// Stand-in for the ads SDK's load and full-screen content callbacks (not the real SDK): each
// callback does nothing unless overridden.
package adkit;

public abstract class AdCallback {
    public void onAdFailedToLoad(AdError error) {
    }

    /** ad is the loaded ad; for an interstitial, a Y9. */
    public void onAdLoaded(Object ad) {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
