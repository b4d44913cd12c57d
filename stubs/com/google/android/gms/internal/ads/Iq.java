// Stand-in for the ads SDK's internal ad configuration (not the real SDK): N is whether the
// package allow list applies.
package com.google.android.gms.internal.ads;

public final class Iq {
    public boolean N;
}
