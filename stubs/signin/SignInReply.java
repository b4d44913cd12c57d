// Stand-in for the services library's sign-in reply (not the real library).
package signin;

import gmscommon.ResolveAccountResult;
import gmsstatus.ConnectionStatus;

public final class SignInReply {
    public final ConnectionStatus status;
    public final ResolveAccountResult resolveResult;

    public SignInReply(ConnectionStatus status, ResolveAccountResult resolveResult) {
        this.status = status;
        this.resolveResult = resolveResult;
    }
}
