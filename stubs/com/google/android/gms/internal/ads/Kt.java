// Stand-in for the media player's internal helpers (not the real library).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class Kt {
    /** Keeps the first failure; later ones are dropped. */
    public static void p(AtomicReference<RuntimeException> failure, RuntimeException error) {
        failure.compareAndSet(null, error);
    }
}
