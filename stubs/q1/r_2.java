// Stand-in for the ads SDK's client singleton (not the real SDK): c reads flag values from the
// flag store.
package q1;

import com.google.android.gms.internal.ads.x7;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(x7 flag) {
            return flag.q();
        }
    }
}
