package app.task;

import android.app.AlertDialog;
import android.widget.Toast;

import com.evterio.solat.R;

import app.settings.AudioPlayerFragment;
import app.settings.DialogClickHandler;
import app.settings.SettingsFragment2;
import app.settings.SocketResultCallback;
import app.settings.TimerCancelTask;
import app.util.Logger2;

/**
 * Runnable whose kind picks the job done for callback:
 * 0 runs a CvcTask on a queue's worker thread (onComplete does the work, then run reports it),
 * 11 ticks the audio player's progress handler, 13 and 15 report a failed payment API request on
 * the UI thread, 16 restores the settings list's scroll position on the UI thread.
 */
public final class DelayedTimeoutTask implements Runnable {
    public final Object callback;
    public final int kind;

    public DelayedTimeoutTask(CvcTask task) {
        this(task, 0);
    }

    public DelayedTimeoutTask(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        switch (this.kind) {
            case 0: {
                CvcTask task = (CvcTask) this.callback;
                // A task cancelled while it waited in its queue never starts.
                if (task.future.isCancelled()) {
                    changeState(task, CvcTaskState.CVCTASK_CANCELLED);
                    return;
                }
                changeState(task, CvcTaskState.CVCTASK_RUNNING);
                // thread holds the worker only while onComplete runs; it is null again before run
                // reports.
                task.thread = Thread.currentThread();
                task.onComplete();
                task.thread = null;
                // A cancel that came during onComplete skips run, so a cancelled task never
                // reports a result.
                if (task.future.isCancelled()) {
                    Logger2.logDebug("CVCTask cancelled while running");
                    changeState(task, CvcTaskState.CVCTASK_CANCELLED);
                    return;
                }
                task.run();
                changeState(task, CvcTaskState.CVCTASK_COMPLETED);
                return;
            }
            case 11:
                // Runs on the scheduler's thread; the handler does the view work on the UI thread.
                ((AudioPlayerFragment) this.callback).progressTicker.sendEmptyMessage(0);
                return;
            case 13: {
                // The package list could not be loaded: OK leaves the page (DialogClickHandler 1).
                SocketResultCallback result = (SocketResultCallback) this.callback;
                AlertDialog.Builder builder = new AlertDialog.Builder(result.context);
                builder.setMessage(result.context.getString(R.string.failed_server_connection));
                // The dialog cannot be cancelled, so OK is the only way to close it.
                builder.setPositiveButton(result.context.getString(R.string.ok), new DialogClickHandler(this, 1));
                builder.setCancelable(false);
                builder.create().show();
                return;
            }
            case 15: {
                SocketResultCallback result = (SocketResultCallback) this.callback;
                // Unlike kind 13, the page stays open; only a short toast is shown.
                Toast.makeText(result.context, R.string.failed_server_connection, Toast.LENGTH_SHORT).show();
                return;
            }
            case 16: {
                SettingsFragment2 fragment = ((TimerCancelTask) this.callback).owner;
                // savedScrollY is static, one value shared by every SettingsFragment2.
                fragment.scrollView.scrollTo(0, SettingsFragment2.savedScrollY);
                return;
            }
        }
    }

    /**
     * The state is set before listeners are told, so they already see newState in task.state.
     */
    private static void changeState(CvcTask task, CvcTaskState newState) {
        CvcTaskState oldState = task.state;
        task.state = newState;
        TaskQueueManager.notifyStateChanged(oldState, newState, task);
    }
}
