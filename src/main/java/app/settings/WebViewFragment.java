/*
 * Hosts a WebView that shows the bundled help page with theme CSS placed before it, and exposes a
 * JsBridge2 to the page's scripts. The static instance field points at this fragment from
 * onCreateView until onDestroy clears it.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import ads.ThemeConfig;
import style.TextSizes;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends Fragment {

    public View rootView = null;
    public float touchX;
    public WebView webView;
    public static WebViewFragment instance;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        rootView = inflater.inflate(2131492926, container, false);
        webView = (WebView) rootView.findViewById(2131297482);
        webView.setBackgroundColor(0x000000);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Scripts reach the bridge as window.android, which works only because JavaScript is
        // enabled on the line above.
        webView.addJavascriptInterface(new JsBridge2(this), "android");
        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);
        webView.setBackgroundColor(ThemeConfig.instance.primaryColor);
        webView.setOnTouchListener(new TouchListener(this, 2));
        // Long presses are consumed, so the WebView's default long-press handling does not start.
        webView.setOnLongClickListener(new ConsumingLongClickListener(0));
        String html = TextSizes.readAsset(this.getActivity(), "help/index.html");
        // The base URL makes relative links and images in the page resolve inside assets/help/;
        // the CSS text from buildCss comes before the HTML.
        webView.loadDataWithBaseURL("file:///android_asset/help/", ThemeConfig.buildCss() + html, "text/html", "utf-8", null);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
