// Stand-in for a support library popup list (not the real library): the popup, its handler and
// the long-press task TouchListener kind 5 posts.
package popup;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class PopupList {
    public PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable delayedTask;
}
