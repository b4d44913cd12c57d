// Stand-in for the tasks library's completion listener (not the real library).
package tasklib;

public interface CompletionListener {
    void onComplete(TaskImpl task);
}
