// Stand-in for the ads SDK's app settings entry (not the real SDK): settings JSON and the time it
// was last updated.
package com.google.android.gms.internal.ads;

public final class Fd {
    public final String e;
    public final long f;

    public Fd(String json, long lastUpdateMs) {
        this.e = json;
        this.f = lastUpdateMs;
    }
}
