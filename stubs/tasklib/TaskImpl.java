// Stand-in for the tasks library's task (not the real library): a result, a failure or a cancel,
// set once; listeners added to listeners are run by flushListeners once the task is done.
package tasklib;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl {
    public final Object lock = new Object();
    /** ContinuationListener and ListenerEntry objects waiting for the outcome. */
    public final List<Object> listeners = new ArrayList<Object>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flushListeners();
    }

    public void setException(Exception failure) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = failure;
        }
        flushListeners();
    }

    public void setCanceled() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        flushListeners();
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void flushListeners() {
        List<Object> ready;
        synchronized (lock) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<Object>(listeners);
            listeners.clear();
        }
        for (Object listener : ready) {
            if (listener instanceof ContinuationListener) {
                ((ContinuationListener) listener).deliver(this);
            } else {
                ((ListenerEntry) listener).deliver(this);
            }
        }
    }
}
