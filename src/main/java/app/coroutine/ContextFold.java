/*
 * A two-argument function for CoroutineContext.fold, whose mode picks what it builds. Mode 0
 * builds a comma-separated string of elements, and every other mode merges elements into a
 * context. STRING_FOLD and MERGE_FOLD are the shared instances, both built with arity 2.
 */
package app.coroutine;

import functional.BiFunction;

import runtime.FunctionBase;
import check.Preconditions;

public final class ContextFold extends FunctionBase implements BiFunction {
    public static final ContextFold STRING_FOLD = new ContextFold(2, 0);
    public static final ContextFold MERGE_FOLD = new ContextFold(2, 1);

    public final int mode;

    public ContextFold(int n, int mode) {
        super(n);
        this.mode = mode;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                String acc = (String) obj;
                ContextElement element = (ContextElement) obj2;

                Preconditions.checkNotNull(acc, "acc");

                // An empty accumulator means this is the first element. For elements A and B,
                // folding from "" gives "A" and then "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                } else {
                    return acc + ", " + element;
                }
            default:
                CoroutineContext acc2 = (CoroutineContext) obj;
                ContextElement element2 = (ContextElement) obj2;
                CoroutineContext combined = element2;

                Preconditions.checkNotNull(acc2, "acc");

                // Any existing entry with the same key is removed first, so the new element
                // replaces it. If nothing else remains, the element alone is the result.
                CoroutineContext minusKey = acc2.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // Emptiness is tested by identity with the shared empty instance.
                if (minusKey != emptyCoroutineContext) {
                    // A marker element, if present, is kept as the outermost part of the result
                    ContextElementMarkerKey key = ContextElementMarkerKey.INSTANCE;
                    ContextElementMarker marker = (ContextElementMarker) minusKey.get(key);

                    if (marker == null) {
                        combined = new CombinedContext(element2, minusKey);
                    } else {
                        // With marker M and remainder R, an empty R gives (M, element) and
                        // otherwise (M, (element, R)).
                        CoroutineContext minusKey2 = minusKey.minusKey(key);
                        if (minusKey2 == emptyCoroutineContext) {
                            combined = new CombinedContext(marker, combined);
                        } else {
                            combined = new CombinedContext(marker, new CombinedContext(element2, minusKey2));
                        }
                    }
                }
                return combined;
        }
    }
}
