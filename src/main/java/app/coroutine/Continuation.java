/*
 * A callback resumed with one value through resumeWith, carrying the context it runs in.
 */
package app.coroutine;

public interface Continuation {
    void resumeWith(Object obj);

    CoroutineContext getContext();
}
