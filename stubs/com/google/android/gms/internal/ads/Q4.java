// Stand-in for the ads SDK's internal click signal failure (not the real SDK).
package com.google.android.gms.internal.ads;

public final class Q4 extends Exception {
    public Q4(String message) {
        super(message);
    }
}
