/*
 * An ApiCall, built with code 4, that never invokes a remote method. Executing it completes its
 * task source with Boolean.FALSE. Failures and runtime exceptions go to the same task source as
 * exceptions. It requests no features, never auto-resolves and registers nothing with a tracker.
 */
package app.remote;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.StatusException;
import callback.Callback;
import features.ApiFeature;
import tasks.TaskSource;
import tasks.TaskState;

import com.google.android.gms.common.api.Status;

public final class FallbackApiCall extends ApiCall {
    public final TaskSource callback;

    public FallbackApiCall(TaskSource source) {
        super(4);
        this.callback = source;
    }

    @Override // app.remote.ApiCall
    public final boolean shouldAutoResolve(ClickListener clickListener) {
        // Throws ClassCastException when the listeners map holds a non-null value under the null
        // key; otherwise the answer is always false.
        if (clickListener.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override // app.remote.ApiCall
    public final ApiFeature[] getFeatures(ClickListener clickListener) {
        if (clickListener.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override // app.remote.ApiCall
    public final void register(Callback tracker, boolean z) {
    }

    @Override // app.remote.ApiCall
    public final void notifyFailure(Status status) {
        this.callback.setException(new StatusException(status));
    }

    @Override // app.remote.ApiCall
    public final void notifyException(RuntimeException runtimeException) {
        this.callback.setException(runtimeException);
    }

    @Override // app.remote.ApiCall
    public final void execute(ClickListener clickListener) throws DeadObjectException {
        try {
            // lets the checked remote exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            finish(clickListener);
        } catch (DeadObjectException e) {
            notifyFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            notifyFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.callback.setException(e3);
        }
    }

    public final void finish(ClickListener clickListener) {
        // Unlike the get checks above, remove also deletes any entry under the null key, and it
        // throws if that entry held a non-null value.
        if (clickListener.listeners.remove(null) != null) {
            throw new ClassCastException();
        }
        TaskSource source = this.callback;
        Boolean bool = Boolean.FALSE;
        TaskState task = source.task;
        // The first completion wins: if the task has already finished, its result is left as it is
        // and the listeners are not flushed again.
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = bool;
        }
        // The flush runs after the lock is released, so listeners are not called while task.lock
        // is held.
        task.listenerQueue.flush(task);
    }
}
