package app.audio;

import app.util.Logger2;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import app.singleton.DeviceSignals;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Base for the audio service; startServiceIfStopped launches it only when the system does not
 * already list it as running.
 */
public abstract class AudioService extends Service {
    public static boolean running = false;

    public static void startServiceIfStopped(FragmentActivity activity) {
        ActivityManager manager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            // Integer.MAX_VALUE asks for every running service so the class-name check below
            // cannot miss one.
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);

            if (runningServices != null && runningServices.size() > 0) {
                for (ActivityManager.RunningServiceInfo service : runningServices) {
                    // Matches by fully qualified class name, so a renamed or moved service class
                    // would never match and would be started again.
                    if (AudioService.class.getName().equals(service.service.getClassName())) {
                        Logger2.logInfo("ServiceAudio is already running...");
                        return;
                    }
                }
            }
        }

        Logger2.logInfo("ServiceAudio is stopped, start the service...");

        // A null manager or an empty service list falls through to here and starts the service.
        Intent intent = new Intent(activity, AudioService.class);
        intent.setAction(DeviceSignals.signalLf);
        activity.startService(intent);
    }
}
