// Stand-in for the ads SDK's initialization task (not the real SDK): runs the manager's
// initialize off the calling thread.
package mobileads;

import android.content.Context;

public final class InitializeRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitializeRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
