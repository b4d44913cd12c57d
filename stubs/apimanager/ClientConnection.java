// Stand-in for the services library's client connection (not the real library): remembers why it
// failed.
package apimanager;

import gmsstatus.ConnectionStatus;

public final class ClientConnection {
    public ConnectionStatus failure;
    public Exception failureCause;

    public void fail(ConnectionStatus status, Exception cause) {
        failure = status;
        failureCause = cause;
    }
}
