// Stand-in for the media player's internal queued-input record (not the real library): a buffer
// index, b size, c crypto info, d time in microseconds, e flags.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class TE {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
