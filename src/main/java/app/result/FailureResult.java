/*
 * Wraps a Throwable as a failed result. Two failures are equal when Preconditions.areEqual holds
 * for their exceptions, and the hash is the exception's own hash.
 */
package app.result;

import check.Preconditions;

import java.io.Serializable;

public final class FailureResult<T> implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable th) {
        Preconditions.checkParameter(th, "exception");
        this.exception = th;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof FailureResult) && Preconditions.areEqual(this.exception, ((FailureResult) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
