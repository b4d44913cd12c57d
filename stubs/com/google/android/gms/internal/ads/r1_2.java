// Stand-in for the media player's internal allocation node (not the real library): bytes f to g
// of the stream, held in allocation h; i is the next node.
package com.google.android.gms.internal.ads;

public final class r1_2 {
    public static final int LENGTH = 65536;

    public final long f;
    public final long g;
    public Object h;
    public Object i;

    public r1_2(long start) {
        this.f = start;
        this.g = start + LENGTH;
    }
}
