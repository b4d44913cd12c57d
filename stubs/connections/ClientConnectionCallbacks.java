// Stand-in for the services library's client connection callbacks (not the real library): the
// state of one client's connection and sign-in.
package connections;

import gmsstatus.ConnectionStatus;

public class ClientConnectionCallbacks {
    public Object manager;
    public Object key;
    public Object client;
    public boolean connected;
    public Object accountAccessor;
    public Object scopes;
    public ConnectionStatus failure;

    public void onSignInFailed(ConnectionStatus status) {
        failure = status;
    }
}
