// Stand-in for the ads SDK's initialization manager (not the real SDK): no ad network; the setting
// manager completes initialization at once.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import audio.AudioFragment;
import download.ErrorLogger;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** A SettingManagerApi once createSettingManager has run. */
    public Object settingManager;
    /** The request configuration (an AudioFragment), empty until the app sets its own. */
    public Object requestConfiguration = new AudioFragment(new ArrayList<String>());

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void createSettingManager(Context context) throws RemoteException {
        if (settingManager == null) {
            settingManager = new SettingManagerApi(context.getApplicationContext());
        }
    }

    /** Starts the setting manager, which tells its observers that initialization is done. */
    public void initialize(Context context) {
        try {
            ((SettingManagerApi) settingManager).initialize();
        } catch (RemoteException e) {
            ErrorLogger.error("MobileAdsSettingManager initialization failed", e);
        }
    }
}
