// Stand-in for the ads SDK's interstitial event sink (not the real SDK): holds the full-screen
// content callback that the interstitial reports to.
package adclient;

import android.os.RemoteException;

public final class AdEventListener {
    public AdEventWrapper contentCallback;

    public void setContentCallback(AdEventWrapper callback) throws RemoteException {
        this.contentCallback = callback;
    }
}
