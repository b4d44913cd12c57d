// Stand-in for the tasks library's task completion source (not the real library).
package tasks;

public final class TaskSource {
    public final TaskState task = new TaskState();

    public void setException(Exception e) {
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = e;
        }
        task.listenerQueue.flush(task);
    }
}
