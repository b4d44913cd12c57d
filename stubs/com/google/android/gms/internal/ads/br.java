// Stand-in for the ads SDK's internal signal queue (not the real SDK): a is the queue, newest first.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class br {
    public final ArrayDeque<cw> a = new ArrayDeque<cw>();
}
