// Stand-in for the support library's colour state list loader (not the real library).
package z;

import android.content.Context;
import android.content.res.ColorStateList;

public final class d_2 {
    private d_2() {
    }

    public static ColorStateList a(Context context, int id) {
        return context.getColorStateList(id);
    }
}
