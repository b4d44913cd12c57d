// Stand-in for the coroutine library's interceptor key (not the real library): the one key that
// ContextFold keeps outermost.
package app.coroutine;

public final class ContextElementMarkerKey implements Key {
    public static final ContextElementMarkerKey INSTANCE = new ContextElementMarkerKey();

    private ContextElementMarkerKey() {
    }
}
