// Stand-in for merged runtime helpers (not the real library): a null check with a message, and
// adding an element to a coroutine context.
package g3;

import app.coroutine.ContextElement;
import app.coroutine.ContextFold;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyCoroutineContext;

public final class b_2 {
    private b_2() {
    }

    public static void h(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** element plus context: the context's elements folded onto element, later keys replacing. */
    public static CoroutineContext u(ContextElement element, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(element, ContextFold.MERGE_FOLD);
    }
}
