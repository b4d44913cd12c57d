// Stand-in for the coroutine library's dispatcher (not the real library): runs each task on its
// executor.
package scheduling;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Object context, Runnable task) {
        executor.execute(task);
    }
}
