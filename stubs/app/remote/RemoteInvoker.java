// Stand-in for the services library's remote call body (not the real library).
package app.remote;

import android.os.RemoteException;

import tasks.TaskSource;

public interface RemoteInvoker {
    void invoke(Object client, TaskSource source) throws RemoteException;
}
