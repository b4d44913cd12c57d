// Stand-in for the media player's internal utilities (not the real library): a is the platform's
// API level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Cp {
    public static final int a = Build.VERSION.SDK_INT;
}
