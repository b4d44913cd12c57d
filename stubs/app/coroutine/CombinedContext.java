// Stand-in for the coroutine library's combined context (not the real library): one element in
// front of the rest of a context.
package app.coroutine;

import functional.BiFunction;

/**
 * Unlike Kotlin's CombinedContext, this stub does not override equals or hashCode, so two contexts
 * holding the same elements are equal only when they are the same object.
 */
public final class CombinedContext implements CoroutineContext {
    public final ContextElement element;
    public final CoroutineContext rest;

    public CombinedContext(ContextElement element, CoroutineContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public ContextElement get(Key key) {
        if (element.getKey() == key) {
            return element;
        }
        return rest.get(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextFold.MERGE_FOLD);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        if (element.getKey() == key) {
            return rest;
        }
        CoroutineContext newRest = rest.minusKey(key);
        if (newRest == rest) {
            return this;
        }
        return newRest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, newRest);
    }

    @Override
    public Object fold(Object acc, BiFunction function) {
        return function.combine(rest.fold(acc, function), element);
    }

    @Override
    public String toString() {
        return "[" + fold("", ContextFold.STRING_FOLD) + "]";
    }
}
