// Stand-in for the library's serial executor (not the real library): runs its queued tasks one
// at a time on the delegate executor.
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class QueuedExecutor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();

    public QueuedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    /** Hands the next queued task to the delegate, if there is one. */
    public void scheduleNext() {
        Runnable next;
        synchronized (queue) {
            next = queue.poll();
        }
        if (next != null) {
            delegate.execute(next);
        }
    }
}
