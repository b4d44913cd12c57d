// Stand-in for the services library's sign-in coordinator (not the real library).
package apimanager;

import java.util.Set;

import connections.ClientConnectionCallbacks;
import gmsapi.ApiClient;

public final class SignInHelper {
    public final ClientConnectionCallbacks connectionCallbacks;
    public final ApiClient client;
    public Set scopes;

    public SignInHelper(ClientConnectionCallbacks connectionCallbacks, ApiClient client) {
        this.connectionCallbacks = connectionCallbacks;
        this.client = client;
    }
}
