/*
 * Binder base for services that also act as their own IInterface.
 */
package ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
	public static final int transactionBase;

	static {
		transactionBase = 0;
	}
}
