// Stand-in for the ads SDK's client singleton (not the real SDK): a holds its pixel to dp
// converter.
package q1;

import android.content.Context;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final Converter a = new Converter();

    public static final class Converter {
        /** Pixels to density-independent pixels, rounded. */
        public int e(Context context, int pixels) {
            return Math.round(pixels / context.getResources().getDisplayMetrics().density);
        }
    }
}
