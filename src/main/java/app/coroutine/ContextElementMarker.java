/*
 * Elements that the merge in ContextFold keeps outermost when contexts are combined.
 */
package app.coroutine;

public interface ContextElementMarker extends ContextElement {
}
