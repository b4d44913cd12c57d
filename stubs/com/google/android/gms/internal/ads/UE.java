// Stand-in for the media player's internal codec input queue (not the real library): f is the
// codec, i the first failure, j the flush condition; l pools queued-input records, m serializes
// secure queueing.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class UE {
    public static final ArrayDeque<TE> l = new ArrayDeque<TE>();
    public static final Object m = new Object();

    public final MediaCodec f;
    public final AtomicReference<RuntimeException> i = new AtomicReference<RuntimeException>();
    public final Condition j = new Condition();

    public UE(MediaCodec codec) {
        this.f = codec;
    }

    /** A condition that is opened once and stays open; open tells whether it is. */
    public static final class Condition {
        public boolean open;

        public synchronized void c() {
            open = true;
            notifyAll();
        }
    }
}
