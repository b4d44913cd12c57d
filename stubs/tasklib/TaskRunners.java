// Stand-in for the tasks library's executors (not the real library).
package tasklib;

import activities.UiExecutor;

public final class TaskRunners {
    public static final UiExecutor mainThread = new UiExecutor();
}
