// Stand-in for the Material library's swipe-to-dismiss behaviour (not the real library): a is its
// drag helper, null until a drag starts.
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public ViewDragHelper a;
}
