// Stand-in for the work library's scheduler (not the real library): Logger2.enqueue runs its
// chains on taskExecutor.
package workimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.Logger2;

public abstract class WorkScheduler extends Logger2 {
    public final Executor taskExecutor = Executors.newSingleThreadExecutor();
}
