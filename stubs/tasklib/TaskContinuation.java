// Stand-in for the tasks library's continuation (not the real library).
package tasklib;

public interface TaskContinuation {
    Object then(TaskImpl task) throws Exception;
}
