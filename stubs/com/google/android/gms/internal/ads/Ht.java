// Stand-in for the ads SDK's internal character matcher (not the real SDK): one separator char.
package com.google.android.gms.internal.ads;

public final class Ht {
    public final char c;

    public Ht(char c) {
        this.c = c;
    }
}
