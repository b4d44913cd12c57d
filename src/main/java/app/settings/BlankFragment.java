/*
 * Adds nothing to Fragment, so it shows no view of its own.
 */
package app.settings;

import androidx.fragment.app.Fragment;

public final class BlankFragment extends Fragment
{
}
