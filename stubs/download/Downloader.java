// Stand-in for the ads SDK's shared executors (not the real SDK): the framework's thread pool and
// serial executor.
package download;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class Downloader {
    public static final Executor backgroundExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor secondaryExecutor = AsyncTask.SERIAL_EXECUTOR;
}
