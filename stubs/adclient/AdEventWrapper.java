// Stand-in for the ads SDK's full-screen callback wrapper (not the real SDK).
package adclient;

import adkit.AdCallback;

public final class AdEventWrapper {
    public final AdCallback callback;

    public AdEventWrapper(AdCallback callback) {
        this.callback = callback;
    }
}
