// Stand-in for the services library's client connection (not the real library): the listener map
// and the connected client object the calls use.
package app.remote;

import java.util.HashMap;
import java.util.Map;

public final class ClickListener {
    public final Map listeners = new HashMap();
    public Object client;
}
