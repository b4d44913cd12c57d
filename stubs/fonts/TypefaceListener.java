// Stand-in for the font library's typeface callback (not the real library).
package fonts;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceLoaded(Typeface typeface);
}
