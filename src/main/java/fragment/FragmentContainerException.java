/*
 * Signals a fragment placed into an unsuitable container and keeps that container. Type 1 produces
 * the non-FragmentContainerView message; any other type produces the <fragment> tag message.
 */
package fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentException {
	public final ViewGroup container;

	public FragmentContainerException(Fragment fragment, ViewGroup container, int type) {
		super(fragment,
						type == 1 ?
										"Attempting to add fragment " + fragment + " to container " + container
														+ " which is not a FragmentContainerView" :
										"Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
		this.container = container;
	}
}
