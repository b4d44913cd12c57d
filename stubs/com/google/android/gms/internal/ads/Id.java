// Stand-in for the ads SDK's internal overlay holder (not the real SDK): c is the overlay.
package com.google.android.gms.internal.ads;

public final class Id {
    public Object c;
}
