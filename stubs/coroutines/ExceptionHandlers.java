// Stand-in for the coroutine library's uncaught exception handling (not the real library): hands
// the failure to the thread's uncaught exception handler.
package coroutines;

public final class ExceptionHandlers {
    /**
     * The context is ignored here, unlike the coroutine library, which first tries a
     * CoroutineExceptionHandler in the context.
     */
    public static void handle(Object context, Throwable failure) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, failure);
        }
    }
}
