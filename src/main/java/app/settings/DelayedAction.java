/*
 * A timer task that, when it fires, dispatches on action to a handler for target. The target must
 * be of the type that branch casts to, or run throws ClassCastException. Every branch first
 * cancels the target's own timer, then, only if the target still has an activity, sends a
 * broadcast or, for action 1, posts a UiTask. A TimerTask runs on its timer's background thread,
 * not the UI thread.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.singleton.DeviceSignals;
import com.evterio.solat.ui.ActivityMain;
import runnables.UiTask;
import app.util.Logger2;

import java.util.TimerTask;

public final class DelayedAction extends TimerTask {
    /**
     * Selects the branch in run. Values 0 to 3 each pick a target type, and every other value,
     * negatives included, falls to the CalendarFragment branch.
     */
    public final int action;
    public final Object target;

    public DelayedAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Logger2.logDebug("asking permission!");
                ActivityMain activityMain = (ActivityMain) this.target;
                activityMain.timer.cancel();
                // The check-default-prompt broadcast goes out only when requestPermissions returns
                // true; otherwise the task ends with nothing sent.
                if (ActivityMain.requestPermissions(activityMain)) {
                    activityMain.sendBroadcast(new Intent(DeviceSignals.ACTION_CHECK_DEFAULT_PROMPT));
                    return;
                }
                return;
            case 1:
                PrayerGuideFragment menuFragment = (PrayerGuideFragment) this.target;
                menuFragment.timer.cancel();
                Activity activity = menuFragment.getActivity();
                if (activity != null) {
                    // View work must not run on the timer thread, so it is handed to the UI
                    // thread.
                    activity.runOnUiThread(new UiTask(this, 12));
                    return;
                }
                return;
            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                settingsFragment.timer.cancel();
                Context packagesContext = settingsFragment.getActivity();
                if (packagesContext != null) {
                    packagesContext.sendBroadcast(new Intent(DeviceSignals.ACTION_LOAD_PACKAGES));
                    return;
                }
                return;
            case 3:
                SettingsFragment2 settingsFragment2 = (SettingsFragment2) this.target;
                settingsFragment2.timer.cancel();
                Context updateContext = settingsFragment2.getActivity();
                if (updateContext != null) {
                    Intent intent = new Intent(DeviceSignals.ACTION_HIDE_LOADING);
                    intent.putExtra("timeout", true);
                    updateContext.sendBroadcast(intent);
                    return;
                }
                return;
            default:
                // Any action above 3 is treated as a CalendarFragment refresh timeout.
                CalendarFragment screenFragment = (CalendarFragment) this.target;
                screenFragment.refreshTimer.cancel();
                Context calendarContext = screenFragment.getActivity();
                if (calendarContext != null) {
                    calendarContext.sendBroadcast(new Intent(DeviceSignals.ACTION_LOAD_TAQWIM));
                    return;
                }
                return;
        }
    }
}
