// Stand-in for the services library's resolve-account reply (not the real library).
package gmscommon;

import android.os.IBinder;

import gmsstatus.ConnectionStatus;

public final class ResolveAccountResult {
    public final ConnectionStatus status;
    public final IBinder accessorBinder;

    public ResolveAccountResult(ConnectionStatus status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
