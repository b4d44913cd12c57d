/*
 * Abstract base for queued work: subclasses supply run, onCancelled and onComplete, while the
 * constructor wraps the task in a DelayedTimeoutTask and a FutureTask, and cancel stops both
 * future and thread.
 */
package app.task;

import app.task.DelayedTimeoutTask;

import common.TaskResult;

import app.util.Logger2;

import android.content.Context;

import java.util.concurrent.FutureTask;

public abstract class CvcTask {
    public final Context context;
    public final DelayedTimeoutTask callable;
    public final FutureTask future;
    public String queueName = null;
    public CvcTaskState state;
    public Thread thread = null;

    public CvcTask(Context ctx) {
        super();
        this.state = CvcTaskState.CVCTASK_UNKNOWN;
        this.context = ctx;
        this.callable = new DelayedTimeoutTask(this);
        // The two-argument FutureTask takes a Runnable plus the result that get returns on normal
        // completion.
        this.future = new FutureTask(this.callable, new TaskResult(6));
    }

    public abstract void run();

    public abstract void onCancelled();

    public abstract void onComplete();

    public final void cancel(boolean param1) {
        Logger2.logDebug("Unknown: CVCTask cancelling");
        boolean ret = this.future.cancel(param1);

        if (ret) {
            Logger2.logDebug("RunTask::cancel success");
        } else {
            Logger2.logDebug("RunTask::cancel failed");
        }

        // The thread is interrupted whenever it is set, whatever the flag; onCancelled runs even
        // if future.cancel failed.
        if (this.thread != null) {
            this.thread.interrupt();
        }

        Logger2.logDebug("CVCTask cancel done");
        this.onCancelled();
    }
}
