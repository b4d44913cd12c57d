// Stand-in for the ads SDK's internal flag list (not the real SDK): the threading flags this
// project reads, off by default.
package com.google.android.gms.internal.ads;

public final class Z7 {
    public static final x7 a = new x7("Z7.a", Boolean.FALSE);
    public static final x7 b = new x7("Z7.b", Boolean.FALSE);
    public static final x7 i = new x7("Z7.i", Boolean.FALSE);
}
