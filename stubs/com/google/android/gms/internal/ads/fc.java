// Stand-in for two merged internal classes (not the real libraries): the ads SDK's exception
// reporter (b, c), whose reports go to the framework log, and the media player's audio
// capabilities receiver state (n, m, j).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class fc {
    private static fc instance;

    /** The audio attributes and routed device the capabilities are read for. */
    public yB n;
    public lE m;
    /** The latest audio capabilities. */
    public hE capabilities;

    public static synchronized fc b(Context context) {
        if (instance == null) {
            instance = new fc();
        }
        return instance;
    }

    public void c(String place, Throwable error) {
        Log.w("Ads", place, error);
    }

    public void j(hE newCapabilities) {
        capabilities = newCapabilities;
    }
}
