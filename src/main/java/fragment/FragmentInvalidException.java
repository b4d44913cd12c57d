/*
 * Concrete fragment error that only forwards its fragment and message.
 */
package fragment;

import androidx.fragment.app.Fragment;

public final class FragmentInvalidException extends FragmentException {
	public FragmentInvalidException(Fragment fragment, String message) {
		super(fragment, message);
	}
}
