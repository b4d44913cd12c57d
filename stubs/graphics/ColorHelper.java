// Stand-in for the support library's colour utilities (not the real library).
package graphics;

import android.graphics.Color;

public final class ColorHelper {
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();

    private ColorHelper() {
    }

    /**
     * Alpha goes unchecked here, unlike the support library, which throws for alpha outside 0 to
     * 255.
     */
    public static int setAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** Draws foreground over background and returns the resulting colour. */
    public static int composite(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        int a = 0xFF - ((0xFF - ba) * (0xFF - fa) / 0xFF);
        if (a == 0) {
            return 0;
        }
        int r = (Color.red(foreground) * 0xFF * fa + Color.red(background) * ba * (0xFF - fa)) / (a * 0xFF);
        int g = (Color.green(foreground) * 0xFF * fa + Color.green(background) * ba * (0xFF - fa)) / (a * 0xFF);
        int b = (Color.blue(foreground) * 0xFF * fa + Color.blue(background) * ba * (0xFF - fa)) / (a * 0xFF);
        return Color.argb(a, r, g, b);
    }
}
