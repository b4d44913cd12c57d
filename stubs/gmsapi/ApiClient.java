// Stand-in for the services library's API client (not the real library): only the members this
// project calls.
package gmsapi;

import java.util.Collections;
import java.util.Set;

import gmscommon.AccountAccessor;

public class ApiClient {
    public boolean connected = true;
    public AccountAccessor accessor;
    public Set scopes = Collections.emptySet();

    public boolean requiresSignIn() {
        return false;
    }

    public Set getScopes() {
        return scopes;
    }

    /** Takes the account accessor and scopes the remote service is used with. */
    public void getRemoteService(AccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        if (scopes != null) {
            this.scopes = scopes;
        }
    }

    public void disconnect(String reason) {
        connected = false;
    }

    /** Disconnects. */
    public void g() {
        disconnect(null);
    }
}
