// Stand-in for the media player's internal sample crypto data (not the real library): a mode,
// b key, c encrypted and d clear blocks of the pattern.
package com.google.android.gms.internal.ads;

public final class a0_2 {
    public final int a;
    public final byte[] b;
    public final int c;
    public final int d;

    public a0_2(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
        this.a = mode;
        this.b = key;
        this.c = encryptedBlocks;
        this.d = clearBlocks;
    }
}
