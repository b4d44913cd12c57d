package ads.tasks;

import app.settings.JsBridge;

/**
 * Runnable that JsBridge.loadPage posts to the UI thread (kind 7): it loads the url into the
 * bridge's WebView, which may only be touched on the UI thread.
 */
public final class Downloader implements Runnable {
    public final Object target;
    public final String url;
    public final Object host;
    public final int kind;
    public final boolean flag;

    public Downloader(Object target, String url, Object host, int kind, boolean flag) {
        this.target = target;
        this.url = url;
        this.host = host;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Only target and url are read; target must be a JsBridge, and host, kind and flag are kept
     * but unused here.
     */
    @Override
    public final void run() {
        ((JsBridge) target).owner.webView.loadUrl(url);
    }
}
