// Stand-in for the ads SDK's internal flag list (not the real SDK): the one flag this project
// reads, off by default.
package com.google.android.gms.internal.ads;

public final class T7 {
    public static final x7 g = new x7("T7.g", Boolean.FALSE);
}
