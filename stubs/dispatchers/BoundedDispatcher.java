// Stand-in for the coroutine library's limited-parallelism dispatcher (not the real library):
// a task queue in front of a delegate dispatcher.
package dispatchers;

import java.util.concurrent.ConcurrentLinkedQueue;

import scheduling.TaskDispatcher;

public final class BoundedDispatcher {
    public final TaskDispatcher delegate;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<Runnable>();

    public BoundedDispatcher(TaskDispatcher delegate) {
        this.delegate = delegate;
    }

    /** The next queued task, or null when the queue is empty. */
    public Runnable nextTask() {
        return queue.poll();
    }
}
