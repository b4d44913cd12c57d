// Stand-in for the media player's internal audio-becoming-noisy listener (not the real library).
package com.google.android.gms.internal.ads;

public interface h5 {
    void c();
}
