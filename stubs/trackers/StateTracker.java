// Stand-in for the work library's constraint tracker (not the real library): the current state.
package trackers;

public final class StateTracker {
    public Object currentState;
}
