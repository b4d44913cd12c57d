// Stand-in for the media player's internal allocation (not the real library): a byte block.
package com.google.android.gms.internal.ads;

public final class CG {
    public final byte[] a;

    public CG(byte[] data) {
        this.a = data;
    }
}
