// Stand-in for the ads SDK's internal executors (not the real SDK): a is the background pool.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class Pd {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
}
