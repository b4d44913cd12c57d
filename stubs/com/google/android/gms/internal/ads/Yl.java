// Stand-in for the ads SDK's initialization observer (not the real SDK): marks the manager
// initialized when told that initialization is done.
package com.google.android.gms.internal.ads;

import mobileads.MobileAdsSettingManager;

public final class Yl {
    public final MobileAdsSettingManager manager;
    public final int kind;

    public Yl(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Initialization finished. */
    public void a() {
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
