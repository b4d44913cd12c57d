// Stand-in for the ads SDK's internal flag list (not the real SDK): only the flags this project
// reads, each off (or empty) by default.
package com.google.android.gms.internal.ads;

import android.content.Context;

import flags.FlagRegistry;

public final class A7 {
    public static final x7 Wa = new x7("Wa", Boolean.FALSE);
    public static final x7 ga = new x7("ga", Boolean.FALSE);
    public static final x7 ha = new x7("ha", Boolean.FALSE);
    public static final x7 o6 = new x7("o6", Boolean.FALSE);
    public static final x7 b7 = new x7("b7", Boolean.FALSE);
    public static final x7 c7 = new x7("c7", Boolean.FALSE);
    public static final x7 d7 = new x7("d7", Boolean.FALSE);
    public static final x7 e7 = new x7("e7", Boolean.FALSE);
    public static final x7 f7 = new x7("f7", Boolean.FALSE);
    public static final x7 g7 = new x7("g7", "");
    public static final x7 h7 = new x7("h7", Integer.valueOf(0));
    public static final x7 i7 = new x7("i7", Boolean.FALSE);
    public static final x7 d3 = new x7("d3", Boolean.FALSE);
    public static final x7 e3 = new x7("e3", Boolean.FALSE);

    private static final x7[] ALL = {Wa, ga, ha, o6, b7, c7, d7, e7, f7, g7, h7, i7, d3, e3};

    /** Loads the flags: every flag without a value in the registry gets its default there. */
    public static void a(Context context) {
        for (x7 flag : ALL) {
            FlagRegistry.instance.values.putIfAbsent(flag, flag.defaultValue);
        }
    }
}
