// Stand-in for the ads SDK's internal timing helper (not the real SDK).
package com.google.android.gms.internal.ads;

public final class z0_2 {
    /** Records value under key in the record. */
    public static void t(yl record, String key, long value) {
        record.a.put(key, Long.toString(value));
    }
}
