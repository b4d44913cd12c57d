// Stand-in for the ads SDK's internal signal (not the real SDK): a name and a value.
package com.google.android.gms.internal.ads;

public final class Sk {
    public final String name;
    public final String value;

    public Sk(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
