// Stand-in for the services library's queued API call base (not the real library): the mode and
// the callbacks RemoteApiCall and FallbackApiCall override.
package app.remote;

import android.os.DeadObjectException;
import android.os.RemoteException;

import callback.Callback;
import features.ApiFeature;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int mode;

    public ApiCall(int mode) {
        this.mode = mode;
    }

    /** A failed remote call becomes an internal-error status that names the exception. */
    public static Status toStatus(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public abstract boolean shouldAutoResolve(ClickListener clickListener);

    public abstract ApiFeature[] getFeatures(ClickListener clickListener);

    public abstract void register(Callback tracker, boolean z);

    public abstract void notifyFailure(Status status);

    public abstract void notifyException(RuntimeException runtimeException);

    public abstract void execute(ClickListener clickListener) throws DeadObjectException;
}
