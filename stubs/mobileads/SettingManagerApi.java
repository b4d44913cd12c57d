// Stand-in for the ads SDK's setting manager (not the real SDK): initialize() completes at once and
// tells every registered observer.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.Yl;

import java.util.ArrayList;
import java.util.List;

public final class SettingManagerApi {
    public final Context context;
    public Ja adapterCreator;
    private final List<Yl> observers = new ArrayList<Yl>();
    private boolean initialized;

    public SettingManagerApi(Context context) {
        this.context = context;
    }

    /** An observer registered after initialization is told at once. */
    public void registerObserver(Yl observer) throws RemoteException {
        boolean done;
        synchronized (observers) {
            done = initialized;
            if (!done) {
                observers.add(observer);
            }
        }
        if (done) {
            observer.a();
        }
    }

    public void setAdapterCreator(Ja creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void initialize() throws RemoteException {
        List<Yl> toTell;
        synchronized (observers) {
            initialized = true;
            toTell = new ArrayList<Yl>(observers);
            observers.clear();
        }
        for (Yl observer : toTell) {
            observer.a();
        }
    }
}
