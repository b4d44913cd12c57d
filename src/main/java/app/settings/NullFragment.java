/*
 * Adds nothing to Fragment, so the inherited onCreateView supplies no view.
 */
package app.settings;

import androidx.fragment.app.Fragment;

public class NullFragment extends Fragment {
}
