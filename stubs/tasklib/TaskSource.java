// Stand-in for the tasks library's task completion source (not the real library).
package tasklib;

public final class TaskSource {
    public final TaskImpl task = new TaskImpl();
}
