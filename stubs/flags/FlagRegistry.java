// Stand-in for the ads SDK's flag store (not the real SDK): values set for flags, with each
// flag's default where none is set.
package flags;

import com.google.android.gms.internal.ads.x7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    /** Values set for flags; A7.a(context) fills in the defaults. */
    public final Map<x7, Object> values = new ConcurrentHashMap<x7, Object>();

    /** Set when stored app settings are to be ignored; false unless a caller sets it. */
    public boolean j;

    public Object a(x7 flag) {
        Object value = values.get(flag);
        return value != null ? value : flag.defaultValue;
    }
}
