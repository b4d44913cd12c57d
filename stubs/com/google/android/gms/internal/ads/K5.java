// Stand-in for a library's internal broadcast listener (not the real library): told an event code.
package com.google.android.gms.internal.ads;

public interface K5 {
    void c(int event);
}
