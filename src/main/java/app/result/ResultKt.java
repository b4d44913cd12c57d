/*
 * Returns the Throwable inside a FailureResult; any other object, null included, gives null.
 */
package app.result;

import java.io.Serializable;

public abstract class ResultKt implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        FailureResult failureResult = obj instanceof FailureResult ? (FailureResult) obj : null;
        if (failureResult != null) {
            return failureResult.exception;
        }
        return null;
    }
}
