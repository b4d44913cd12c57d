/*
 * Unchecked base for fragment errors, carrying the fragment involved along with the message.
 */
package fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
	public final Fragment fragment;

	public FragmentException(Fragment fragment, String message) {
		super(message);
		this.fragment = fragment;
	}
}
