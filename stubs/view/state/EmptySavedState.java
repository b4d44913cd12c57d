// Stand-in for the view library's empty saved state (not the real library): the marker for "no
// parent state".
package view.state;

public final class EmptySavedState extends SavedState {
}
