/*
 * The context with no elements, shared through INSTANCE. Lookups give null, key removal returns
 * itself, plus returns the other context unchanged, and fold returns the accumulator without
 * calling the function.
 */
package app.coroutine;

import functional.BiFunction;

import check.Preconditions;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * ContextFold tests emptiness with != against this instance, so a separately constructed empty
     * context would not be treated as empty there.
     */
    public static final EmptyCoroutineContext INSTANCE;

    static {
        INSTANCE = new EmptyCoroutineContext();
    }

    @Override
    public final ContextElement get(Key key) {
        Preconditions.checkNotNull(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Preconditions.checkNotNull(context, "context");
        return context;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        Preconditions.checkNotNull(key, "key");
        return this;
    }

    @Override
    public final Object fold(Object acc, BiFunction operation) {
        return acc;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
