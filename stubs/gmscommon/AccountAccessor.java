// Stand-in for the services library's account accessor interface (not the real library).
package gmscommon;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
