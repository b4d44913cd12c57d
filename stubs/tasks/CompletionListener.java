// Stand-in for the tasks library's completion listener (not the real library): hands the finished
// task to the callback on the given executor.
package tasks;

import java.util.concurrent.Executor;

import callback.Callback;

public final class CompletionListener {
    public final Executor executor;
    public final Callback callback;

    public CompletionListener(Executor executor, Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void run(TaskState task) {
        executor.execute(() -> callback.onComplete(task));
    }
}
