// Stand-in for the ads SDK's tagging JavaScript interface (not the real SDK): the members a click
// record uses.
package ads.tasks;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.Sq;

public final class TaggingJsInterface {
    public final Context context;
    public final WebView webView;
    public final Sq signalAppender;
    public Sq flaggedAppender;
    public final ClickHandler clickHandler;

    public TaggingJsInterface(Context context, WebView webView, Sq signalAppender, ClickHandler clickHandler) {
        this.context = context;
        this.webView = webView;
        this.signalAppender = signalAppender;
        this.clickHandler = clickHandler;
    }

    public interface ClickHandler {
        void a(String url, Object extras);
    }
}
