// Stand-in for the work library's delayed work runner (not the real library): hands work items to
// its scheduler.
package scheduler;

import model.WorkItem;

public final class DelayedWorkRunner {
    public static final String TAG = "DelayedWorkTracker";

    public final Scheduler scheduler;

    public DelayedWorkRunner(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void c(WorkItem[] items);
    }
}
