// Stand-in for the tasks library's listener queue (not the real library): each listener runs
// once, on the first flush after it was added.
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<CompletionListener> queue = new ArrayDeque<>();

    public void add(CompletionListener listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void flush(TaskState task) {
        while (true) {
            CompletionListener listener;
            synchronized (queue) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.run(task);
        }
    }
}
