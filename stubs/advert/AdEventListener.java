// Stand-in for the ads SDK's banner listener (not the real SDK): callbacks do nothing unless
// overridden.
package advert;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }
}
