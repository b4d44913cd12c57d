/*
 * Methods that page JavaScript can call on the WebViewFragment that owns this bridge, which
 * registers it under the name android. Page-loaded and title events are logged and handed to a
 * DispatchTask on the UI thread. sendEmail opens an app chooser for a mailto intent built from
 * C_2.feedbackMailto.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.C_2;

import ads.tasks.DispatchTask;
import app.util.Logger2;

public final class JsBridge2 {
    public final WebViewFragment host;

    public JsBridge2(WebViewFragment fragment) {
        this.host = fragment;
    }

    @JavascriptInterface
    public void loadPage(final String pageLoaded) {
        Logger2.logDebug("pageLoaded = " + pageLoaded);
        Activity activity = this.host.getActivity();
        if (activity != null) {
            // JavaScript calls arrive on a WebView background thread, so the work is posted to the
            // UI thread; once the fragment is detached, getActivity() is null and the event is
            // dropped.
            activity.runOnUiThread(new DispatchTask(this, 11, pageLoaded));
        }
    }

    @JavascriptInterface
    public void updateTitle(final String pageName) {
        Logger2.logDebug("pageName = " + pageName);
        Activity activity = this.host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DispatchTask(activity, 10, pageName));
        }
    }

    @JavascriptInterface
    public void sendEmail() {
        Logger2.logDebug("Open email client...");
        Fragment fragment = this.host;
        // The mailto address comes from C_2.feedbackMailto. The chooser title is a string resource.
        Uri uri = Uri.parse(C_2.feedbackMailto(fragment.getActivity()));
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(uri);
        Intent intent2 = Intent.createChooser(intent, fragment.getString(2131886712));
        fragment.startActivity(intent2);
    }
}
