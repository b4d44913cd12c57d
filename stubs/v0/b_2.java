// Stand-in for the web library's feature entry (not the real library): a feature name, how it is
// checked, and the set of all registered features.
package v0;

import java.util.HashSet;
import java.util.Set;

public class b_2 implements d_2 {
    public static final Set d = new HashSet();

    public final String a;
    public final int c;

    public b_2(String name, int check) {
        this.a = name;
        this.c = check;
        d.add(this);
    }

    /** Whether the framework WebView supports the feature; no framework feature is known here. */
    public boolean a() {
        return false;
    }
}
