// Stand-in for the material library's date picker (not the real library): c0 is its input mode,
// 1 or 2, and Q switches it.
package com.google.android.material.datepicker;

public class k_2 {
    public int c0 = 1;

    public void Q(int mode) {
        c0 = mode;
    }
}
