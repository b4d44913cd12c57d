/*
 * A fragment with no members of its own, so it shows only what the base Fragment provides by
 * default.
 */
package app.settings;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment
{

}
