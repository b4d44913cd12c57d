// Stand-in for the coroutine library's continuation base class (not the real library): holds the
// completion, the context and the cached intercepted form.
package runtime.coroutine;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;

public abstract class ContinuationBase implements Continuation {
    public final Continuation completion;
    public final CoroutineContext context;
    public Continuation intercepted;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
        this.context = completion != null ? completion.getContext() : null;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        if (completion != null) {
            // Hands the result on unchanged, unlike the real base class, which runs invokeSuspend
            // first and resumes completion with its outcome unless it suspends.
            completion.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
