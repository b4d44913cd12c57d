// Stand-in for the billing library's internal byte string (not the real library): j() is its
// length, g(i) the byte at i.
package com.google.android.gms.internal.play_billing;

public final class u_2 {
    private final byte[] bytes;

    public u_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int j() {
        return bytes.length;
    }

    public byte g(int index) {
        return bytes[index];
    }
}
