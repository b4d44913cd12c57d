// Stand-in for the tasks library's listener record (not the real library): source and target are
// what the listener works with (an executor and a ListenerEntry when it waits for a failure).
package tasklib;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final Object source;
    public final Object target;

    public ListenerEntry(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    /** Fails the target task. */
    public void onFailure(Exception failure) {
        ((TaskImpl) target).setException(failure);
    }

    /** Passes a failed task's exception on to the entry in target, on the executor in source. */
    public void deliver(final TaskImpl task) {
        final Exception failure = task.getException();
        if (failure == null || task.canceled) {
            return;
        }
        ((Executor) source).execute(new Runnable() {
            @Override
            public void run() {
                ((ListenerEntry) target).onFailure(failure);
            }
        });
    }
}
