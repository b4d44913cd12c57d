/*
 * Computes a value once through its initializer and caches it. It uses double-checked locking on
 * the object itself, with the volatile _value and the UninitializedValue.INSTANCE sentinel marking
 * "not computed yet".
 */
package app.result;

import androidx.activity.n_2;

import check.Preconditions;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Serializable {
    public volatile Object _value;
    public final Object lock;
    public n_2 initializer;

    public SynchronizedLazy(n_2 initializer) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object obj;
        Object value = this._value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // Once the value is set, reads return it without taking the lock.
        if (value != uninitialized) {
            return value;
        }
        synchronized (this.lock) {
            obj = this._value;
            if (obj == uninitialized) {
                n_2 initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                obj = initializer.a();
                this._value = obj;
                // The initializer is dropped only after it succeeds. If a() throws, _value stays
                // the sentinel and the next getValue call tries again.
                this.initializer = null;
            }
        }
        return obj;
    }

    public final String toString() {
        // Shows a placeholder text instead of forcing the value to be computed.
        return this._value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
