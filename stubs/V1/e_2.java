// Stand-in for the support library's tinted typed array (not the real library): h is the wrapped
// TypedArray.
package V1;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class e_2 {
    public final Object h;

    public e_2(TypedArray array) {
        this.h = array;
    }

    public ColorStateList n(int index) {
        return ((TypedArray) h).getColorStateList(index);
    }
}
