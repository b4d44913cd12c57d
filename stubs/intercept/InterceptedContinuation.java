// Stand-in for the coroutine library's dispatched continuation (not the real library): it resumes
// the wrapped continuation directly.
package intercept;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import dispatch.AudioFragment;
import runtime.coroutine.ContinuationBase;

public final class InterceptedContinuation implements Continuation {
    public final AudioFragment dispatcher;
    public final ContinuationBase continuation;

    public InterceptedContinuation(AudioFragment dispatcher, ContinuationBase continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void resumeWith(Object result) {
        // Resumes on the calling thread and never uses dispatcher, unlike the real dispatched
        // continuation, which hands the resume to its dispatcher when a dispatch is needed.
        continuation.resumeWith(result);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }
}
