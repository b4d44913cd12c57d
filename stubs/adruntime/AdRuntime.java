// Stand-in for the ads SDK's runtime singleton (not the real SDK): its clock and exception reporter.
package adruntime;

import android.util.Log;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final Clock clock = new Clock();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    /** The SDK's clock; callers read SystemClock themselves. */
    public static final class Clock {
    }

    /** Reports a caught exception with the place it came from; here to the framework log. */
    public static final class ExceptionReporter {
        public void h(String place, Throwable error) {
            Log.w("Ads", place, error);
        }
    }
}
