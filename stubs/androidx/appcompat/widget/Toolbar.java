// Stand-in for the appcompat toolbar (not the real library): Q is its menu view.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import toolbar.ToolbarMenu;

public class Toolbar extends FrameLayout {
    public ToolbarMenu Q;

    public Toolbar(Context context) {
        super(context);
    }
}
