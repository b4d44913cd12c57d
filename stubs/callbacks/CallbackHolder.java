// Stand-in for a library callback holder (not the real library): ref is the callback it holds;
// as a continuation it hands the finished task to then.
package callbacks;

import tasklib.TaskImpl;

public abstract class CallbackHolder {
    public Object ref;

    public abstract Object then(TaskImpl task) throws Exception;
}
