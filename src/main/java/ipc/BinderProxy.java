/*
 * Wraps a remote IBinder so calls can be sent and replies read. transactAndRead takes ownership of
 * the request parcel and hands back the reply, which the caller then owns and recycles.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements IInterface {
	public final android.os.IBinder remote;

	public BinderProxy(IBinder remote) {
		this.remote = remote;
	}

	/**
	 * Flag 0 makes a blocking two-way call, and readException rethrows any exception the remote
	 * side wrote into the reply. On failure the reply is recycled before rethrowing; data is
	 * recycled in every case, so callers must not reuse it.
	 */
	public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
		} catch (RuntimeException | RemoteException ex) {
			reply.recycle();
			throw ex;
		} finally {
			data.recycle();
		}
		return reply;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}
}
