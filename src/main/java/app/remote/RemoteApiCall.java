/*
 * An ApiCall that runs a MethodCall against a connected client and reports the result through a
 * TaskSource. execute passes the client and the task source to the invoker held in the method's
 * target. Remote and runtime failures become exceptions on that same source. register links the
 * task to a tracker's pending map and adds a listener that runs once the task completes.
 */
package app.remote;

import android.os.DeadObjectException;
import android.os.RemoteException;

import ads.AdContext;
import api.ResolvableStatusException;
import api.StatusException;
import callback.Callback;
import calls.MethodCall;
import features.ApiFeature;
import tasks.CompletionListener;
import tasks.DefaultExecutors;
import tasks.TaskSource;
import tasks.TaskState;
import app.tasks.UpdateTaskHolder;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class RemoteApiCall extends ApiCall {
    public final TaskSource callback;
    public final MethodCall method;
    public final AdContext features;

    public RemoteApiCall(int i, MethodCall method, TaskSource source, AdContext context) {
        super(i);
        this.callback = source;
        this.method = method;
        this.features = context;
        // Mode 2 combined with an auto-resolving method is rejected when the call is built, before
        // it can ever run.
        if (i == 2 && method.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // app.remote.ApiCall
    public final boolean shouldAutoResolve(ClickListener clickListener) {
        return this.method.autoResolve;
    }

    @Override // app.remote.ApiCall
    public final ApiFeature[] getFeatures(ClickListener clickListener) {
        return (ApiFeature[]) this.method.features;
    }

    @Override // app.remote.ApiCall
    public final void notifyFailure(Status status) {
        // Calling getClass() here only throws a NullPointerException if features is null.
        this.features.getClass();
        // A status with a non-null h gets a ResolvableStatusException; any other status gets a
        // plain StatusException.
        StatusException exception = status.h != null ? new ResolvableStatusException(status) : new StatusException(status);
        this.callback.setException(exception);
    }

    @Override // app.remote.ApiCall
    public final void notifyException(RuntimeException runtimeException) {
        this.callback.setException(runtimeException);
    }

    @Override // app.remote.ApiCall
    public final void execute(ClickListener clickListener) {
        try {
            TaskSource source = this.callback;
            try {
                // lets the checked remote exceptions below be caught
                if (false) {
                    throw (DeadObjectException) null;
                }
                ((RemoteInvoker) ((UpdateTaskHolder) this.method.target).value).invoke(clickListener.client, source);
            } catch (DeadObjectException e2) {
                // A DeadObjectException is rethrown without touching the task. It then goes
                // through the outer catch and leaves unchanged by way of rethrow.
                throw e2;
            } catch (RemoteException e3) {
                notifyFailure(ApiCall.toStatus(e3));
            } catch (RuntimeException e4) {
                source.setException(e4);
            }
        } catch (Throwable undeclared) {
            // Passes on any Throwable unchanged, so the checked DeadObjectException can leave a
            // method that declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    @Override // app.remote.ApiCall
    public final void register(Callback tracker, boolean z) {
        Map map = tracker.pending;
        TaskSource source = this.callback;
        // Records the task source in the tracker's pending map with flag z before the completion
        // listener is attached.
        map.put(source, Boolean.valueOf(z));
        Callback completion = new Callback(tracker, source, 9, false);
        TaskState task = source.task;
        task.getClass();
        task.listenerQueue.add(new CompletionListener(DefaultExecutors.immediate, completion));
        // Runs after the listener is queued, so a task that has already completed can still flush
        // its queue, this new listener included.
        task.flushIfComplete();
    }

    /**
     * The cast to T is unchecked and erased, so th itself is thrown at runtime. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
