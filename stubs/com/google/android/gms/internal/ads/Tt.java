// Stand-in for the ads SDK's internal split strategy (not the real SDK).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Tt {
    /** The parts of text between the splitter's separators, empty parts included. */
    public Object j(jj splitter, CharSequence text) {
        List<String> parts = new ArrayList<String>();
        String value = text.toString();
        int start = 0;
        int next;
        while ((next = value.indexOf(splitter.separator.c, start)) >= 0) {
            parts.add(value.substring(start, next));
            start = next + 1;
        }
        parts.add(value.substring(start));
        return new St(parts.iterator());
    }
}
