/*
 * A keyed collection of elements with lookup, combination, key removal and folding.
 */
package app.coroutine;

import functional.BiFunction;

public interface CoroutineContext {
    ContextElement get(Key key);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key key);

    Object fold(Object obj, BiFunction biFunction);
}
