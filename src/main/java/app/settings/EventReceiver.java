/*
 * Broadcast receiver whose constructor type picks the behaviour. Type 0 matches the theme signal
 * but takes no action. Type 1 records the HDMI audio plug state in a static field. Any other type
 * marks ad debug logging as stale and reloads it.
 */
package app.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.google.android.gms.internal.ads.K_2;
import com.google.android.gms.internal.play_billing.C_2;

import addebug.DebugLogging;
import download.ErrorLogger;
import app.singleton.DeviceSignals;

/**
 * Broadcast receiver for state change
 */
public final class EventReceiver extends BroadcastReceiver {

    public final int type;

    public EventReceiver(int type) {
        this.type = type;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0: {
                // Only the action is checked; nothing else is done
                if (intent.getAction().equals(DeviceSignals.signalThemeEvent)) {

                }
                break;
            }
            case 1: {
                /* Track the HDMI audio plug state. */
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                    // A missing extra reads as -1. Only states 0 and 1 change K_2.c, to 1 and 2,
                    // so any other value keeps the previous one.
                    int status = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    if (status == 0) {
                        K_2.c = 1;
                    } else if (status == 1) {
                        K_2.c = 2;
                    }
                }
                break;
            }
            default: {
                // Both flags are cleared under DebugLogging.lock so a reader holding that lock
                // sees them change together; the reload runs after the lock is released.
                synchronized (DebugLogging.lock) {
                    DebugLogging.enabled = false;
                    DebugLogging.loaded = false;
                    ErrorLogger.info("Ad debug logging enablement is out of date.");
                }
                C_2.reloadAdDebugLogging(context);
                break;
            }
        }
    }
}
