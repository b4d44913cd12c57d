/*
 * Shows one fixed layout and keeps its inflated root in rootView; it does no binding or theming.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PlainFragment extends Fragment {

	public View rootView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(2131492924, container, false);
		return rootView;
	}
}
