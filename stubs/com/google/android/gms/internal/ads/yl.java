// Stand-in for the ads SDK's internal timing record (not the real SDK): named values.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class yl {
    public final Map<String, String> a = new ConcurrentHashMap<String, String>();
}
