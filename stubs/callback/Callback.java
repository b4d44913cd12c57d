// Stand-in for the services library's pending-call tracker (not the real library): pending maps
// each unfinished task source to its flag; a completion removes its source again.
package callback;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import tasks.TaskSource;
import tasks.TaskState;

public final class Callback {
    public final Map pending = Collections.synchronizedMap(new WeakHashMap());
    public final Callback tracker;
    public final TaskSource source;
    public final int kind;
    public final boolean flag;

    public Callback(Callback tracker, TaskSource source, int kind, boolean flag) {
        this.tracker = tracker;
        this.source = source;
        this.kind = kind;
        this.flag = flag;
    }

    public void onComplete(TaskState task) {
        if (tracker != null) {
            tracker.pending.remove(source);
        }
    }
}
