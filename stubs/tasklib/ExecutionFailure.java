// Stand-in for the tasks library's execution exception (not the real library): wraps a failure.
package tasklib;

public final class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
