/*
 * Hands out one shared Downloader, created on first request under a lock on the holder instance.
 */
package app.singleton;

import android.content.Context;

import app.update.Downloader;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
    public Downloader cache = null;

    public static Downloader getCache(Context context) {
        synchronized (instance) {
            if (instance.cache == null) {
                // The application context is preferred so the long-lived Downloader does not keep
                // a shorter-lived context.
                Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                instance.cache = new Downloader(ctx);
            }
            return instance.cache;
        }
    }
}
