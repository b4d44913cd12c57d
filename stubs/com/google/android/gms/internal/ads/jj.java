// Stand-in for the ads SDK's internal string splitter (not the real SDK): g_2 is its strategy.
package com.google.android.gms.internal.ads;

public final class jj {
    public final Ht separator;
    public final Tt g_2;

    public jj(Ht separator) {
        this.separator = separator;
        this.g_2 = new Tt();
    }

    /** A splitter on the matcher's character. */
    public static jj s(Ht separator) {
        return new jj(separator);
    }
}
