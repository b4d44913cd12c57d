/*
 * Declares a Fragment subclass with no members of its own.
 */
package app.settings;

public class EmptyFragment2 extends androidx.fragment.app.Fragment {
}
