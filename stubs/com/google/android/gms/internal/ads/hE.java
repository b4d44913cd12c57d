// Stand-in for the media player's internal audio capabilities (not the real library): the
// encodings and channel count an HDMI plug broadcast reports, else plain 16-bit PCM in stereo.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class hE {
    public final int[] encodings;
    public final int maxChannelCount;

    public hE(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public static hE c(Context context, Intent intent, yB attributes, lE device) {
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
            if (encodings != null) {
                return new hE(encodings, intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
            }
        }
        return new hE(new int[]{AudioFormat.ENCODING_PCM_16BIT}, 2);
    }
}
