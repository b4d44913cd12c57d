// Stand-in for the services library's API manager (not the real library): its client connections
// by key.
package apimanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Map clients = new ConcurrentHashMap();
}
