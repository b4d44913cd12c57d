// Stand-in for the ads SDK's internal signal helper (not the real SDK).
package com.google.android.gms.internal.ads;

public final class Gt {
    /** The signal as queued now. */
    public static cw V(Sk signal) {
        return new cw(signal, System.currentTimeMillis());
    }
}
