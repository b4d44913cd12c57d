// Stand-in for the media player's internal crypto pattern holder (not the real library): f is the
// framework crypto info, g its pattern.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class ns {
    public final Object f;
    public final Object g = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public ns(MediaCodec.CryptoInfo info) {
        this.f = info;
    }
}
