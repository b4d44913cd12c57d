// Stand-in for the tasks library's executors (not the real library): immediate runs on the
// calling thread.
package tasks;

import java.util.concurrent.Executor;

public final class DefaultExecutors {
    public static final Executor immediate = Runnable::run;

    private DefaultExecutors() {
    }
}
