// Stand-in for the ads SDK's internal split iterator (not the real SDK).
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public final class St implements Iterator {
    private final Iterator<String> parts;

    public St(Iterator<String> parts) {
        this.parts = parts;
    }

    @Override
    public boolean hasNext() {
        return parts.hasNext();
    }

    @Override
    public Object next() {
        return parts.next();
    }
}
