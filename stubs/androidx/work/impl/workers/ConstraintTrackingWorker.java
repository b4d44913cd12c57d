// Stand-in for the work library's constraint tracking worker (not the real library): l is its
// lock, m whether constraints changed, n its settable result.
package androidx.work.impl.workers;

import futures.PendingResult;

public final class ConstraintTrackingWorker {
    public final Object l = new Object();
    public boolean m;
    public final SettableResult n = new SettableResult();

    public static final class SettableResult {
        public Object value;

        /** Sets the result. */
        public void j(Object result) {
            value = result;
        }

        /** Sets the result from a pending result. */
        public void l(PendingResult pending) {
            value = pending.value;
        }
    }
}
