// Stand-in for the coroutine library's interceptor key (not the real library): the same key
// ContextFold keeps outermost.
package coroutine;

import app.coroutine.ContextElementMarkerKey;
import app.coroutine.Key;

public final class InterceptorKey {
    public static final Key KEY = ContextElementMarkerKey.INSTANCE;

    private InterceptorKey() {
    }
}
