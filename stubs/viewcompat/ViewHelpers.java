// Stand-in for the view compat library's helpers (not the real library): the view animator map.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewHelpers {
    public static WeakHashMap animatorMap;
}
