// Stand-in for the media player's internal network type observer (not the real library): keeps
// the latest network type code.
package com.google.android.gms.internal.ads;

public final class Wn {
    public int networkType;

    public static void g(Wn observer, int networkType) {
        synchronized (observer) {
            observer.networkType = networkType;
        }
    }
}
