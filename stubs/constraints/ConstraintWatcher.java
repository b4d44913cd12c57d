// Stand-in for the work library's constraint controller (not the real library): keeps the latest
// state and hands it to its callback.
package constraints;

public abstract class ConstraintWatcher {
    public Object currentValue;
    public Object callback;

    public abstract void updateCallback(Object callback, Object state);
}
