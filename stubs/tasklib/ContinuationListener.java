// Stand-in for the tasks library's success and cancel listeners (not the real library): kind 1
// passes a successful result to the entry's target task, kind 0 passes a cancel.
package tasklib;

import java.util.concurrent.Executor;

public final class ContinuationListener {
    public final Executor executor;
    public final ListenerEntry entry;
    public final int kind;

    public ContinuationListener(Executor executor, ListenerEntry entry, int kind) {
        this.executor = executor;
        this.entry = entry;
        this.kind = kind;
    }

    public void deliver(final TaskImpl task) {
        final TaskImpl target = (TaskImpl) entry.target;
        if (kind == 1 && !task.canceled && task.getException() == null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    target.setResult(task.result);
                }
            });
        } else if (kind == 0 && task.canceled) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    target.setCanceled();
                }
            });
        }
    }
}
