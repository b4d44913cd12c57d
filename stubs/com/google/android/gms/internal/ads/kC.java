// Stand-in for the media player's internal decoder input buffer (not the real library): flags,
// crypto info d, sample data e and supplemental data h.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class kC {
    public int flags;
    public final zB d = new zB();
    public ByteBuffer e;
    public ByteBuffer h;

    public boolean f(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes sure e has room for size more bytes. */
    public void j(int size) {
        if (e == null) {
            e = ByteBuffer.allocate(size);
            return;
        }
        int needed = e.position() + size;
        if (e.capacity() < needed) {
            ByteBuffer larger = ByteBuffer.allocate(needed);
            e.flip();
            larger.put(e);
            e = larger;
        }
    }
}
