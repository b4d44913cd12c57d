// Stand-in for the ads SDK's internal audio state (not the real SDK): c is the HDMI audio plug
// state, 0 unknown, 1 unplugged, 2 plugged.
package com.google.android.gms.internal.ads;

public final class K_2 {
    public static int c;
}
