// Stand-in for the ads SDK's internal touch tracker (not the real SDK): b takes the touch events.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public final class P4 {
    public final Touches b = new Touches();

    /** Keeps the last touch event it was given. */
    public static final class Touches {
        public MotionEvent last;

        public void a(MotionEvent event) {
            last = MotionEvent.obtain(event);
        }
    }
}
