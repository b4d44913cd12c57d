/*
 * A timer task that runs on the timer's thread, cancels the owner's timer, and then hands a
 * DelayedTimeoutTask to the activity's UI thread.
 */
package app.settings;

import java.util.TimerTask;

import androidx.fragment.app.FragmentActivity;
import app.task.DelayedTimeoutTask;

public final class TimerCancelTask extends TimerTask
{
    public final SettingsFragment2 owner;
    public final FragmentActivity activity;

    public TimerCancelTask(SettingsFragment2 owner, FragmentActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        if (this.owner.timer != null) {
            // Cancelling from inside this task lets this run() finish, but no further tasks run on
            // that timer.
            this.owner.timer.cancel();
        }

        this.activity.runOnUiThread(new DelayedTimeoutTask(this, 16));
    }
}
