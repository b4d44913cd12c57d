/*
 * A context element that is also a one-entry context. Lookup, plus and minusKey are handed to
 * static helpers in DeviceSignals, while fold applies the function once to this element. The key
 * is fixed at construction and returned by getKey.
 */
package app.coroutine;

import functional.BiFunction;

import app.singleton.DeviceSignals;

public abstract class AbstractContextElement implements ContextElement {
    @Override
    public ContextElement get(Key key) {
        return DeviceSignals.getElementByKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return DeviceSignals.plusContext(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return DeviceSignals.minusElementByKey(this, key);
    }

    @Override
    public final Object fold(Object acc, BiFunction function) {
        // The accumulator comes first and this element second, which is the argument order
        // ContextFold.combine expects.
        return function.combine(acc, this);
    }

    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Key getKey() {
        return key;
    }
}
