// Stand-in for the ads SDK's internal queued signal (not the real SDK): a signal with the time it
// was queued.
package com.google.android.gms.internal.ads;

public final class cw {
    public final Sk signal;
    public final long timeMs;

    public cw(Sk signal, long timeMs) {
        this.signal = signal;
        this.timeMs = timeMs;
    }
}
