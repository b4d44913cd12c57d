// Stand-in for the ads SDK's shared executors (not the real SDK): the framework's thread pool.
package executors;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
}
