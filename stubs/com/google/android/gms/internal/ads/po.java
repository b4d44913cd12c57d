// Stand-in for the media player's internal byte parser (not the real library): reads big-endian
// values from a.
package com.google.android.gms.internal.ads;

public final class po {
    public byte[] a = new byte[0];
    public int position;
    public int limit;

    /** Resets to limit bytes from the start, growing a when needed. */
    public void f(int newLimit) {
        if (a.length < newLimit) {
            a = new byte[newLimit];
        }
        position = 0;
        limit = newLimit;
    }

    public void i(int newPosition) {
        position = newPosition;
    }

    /** Reads an unsigned 16-bit value. */
    public int z() {
        int value = ((a[position] & 0xFF) << 8) | (a[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    /** Reads a 32-bit value that must fit in an int. */
    public int y() {
        int value = ((a[position] & 0xFF) << 24) | ((a[position + 1] & 0xFF) << 16) | ((a[position + 2] & 0xFF) << 8) | (a[position + 3] & 0xFF);
        position += 4;
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
