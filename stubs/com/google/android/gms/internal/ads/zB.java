// Stand-in for the media player's internal crypto info (not the real library): a iv, b key, c mode,
// d clear and e encrypted sizes, f subsample count, g encrypted and h clear blocks, and the
// framework crypto info i with its pattern holder j.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class zB {
    public byte[] a;
    public byte[] b;
    public int c;
    public int[] d;
    public int[] e;
    public int f;
    public int g;
    public int h;
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
    public final ns j = new ns(i);
}
