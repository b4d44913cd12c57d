// Stand-in for the media player's internal allocator (not the real library): b counts the
// allocations handed out, c the free ones kept in d.
package com.google.android.gms.internal.ads;

public final class Um {
    public int b;
    public int c;
    public CG[] d = new CG[100];
}
