// Stand-in for the work library's continuation of requests (not the real library): the requests'
// ids and whether the chain has been enqueued.
package workimpl;

import java.util.ArrayList;
import java.util.List;

import work.WorkRequestItem;

public final class WorkChain {
    public static final String TAG = "WorkContinuationImpl";

    public final WorkScheduler scheduler;
    public final List<String> workIds = new ArrayList<>();
    public boolean enqueued;

    public WorkChain(WorkScheduler scheduler, List requests) {
        this.scheduler = scheduler;
        for (Object request : requests) {
            workIds.add(((WorkRequestItem) request).id.toString());
        }
    }
}
