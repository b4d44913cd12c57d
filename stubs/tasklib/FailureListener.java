// Stand-in for the tasks library's failure listener (not the real library).
package tasklib;

public interface FailureListener {
    void onFailure(Exception exception);
}
