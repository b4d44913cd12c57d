// Stand-in for a library's local broadcast manager (not the real library): i maps each registered
// receiver to its filter; receivers are held weakly.
package com.google.android.gms.internal.ads;

import java.util.WeakHashMap;

public final class Es {
    public final WeakHashMap i = new WeakHashMap();
}
