// Stand-in for the coroutine library's empty context (not the real library).
package coroutinecontext;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
