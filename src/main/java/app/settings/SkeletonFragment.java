/*
 * Fills a scrolling list with twelve placeholder rows while content loads, and keeps one
 * PlaceholderEntry per row. onCreateView inflates the screen and finds the list inside the scroll
 * view. It clears the placeholder list, then adds a row and an entry together on each pass, so row
 * i pairs with placeholders entry i - 1.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import skeleton.PlaceholderEntry;
import com.evterio.solat.R;

public class SkeletonFragment extends Fragment
{
    public View rootView = null;
    public LinearLayout listContainer = null;
    public final ArrayList<PlaceholderEntry> placeholders = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(2131492932, container, false);

        ScrollView scrollView = this.rootView.findViewById(R.id.scroll_view);
        // Looked up through the scroll view, so layout_list must be scroll_view itself or one of
        // its descendants.
        this.listContainer = scrollView.findViewById(R.id.layout_list);

        // Loading content placeholders
        Activity activity = getActivity();
        ArrayList<PlaceholderEntry> placeholders = this.placeholders;
        // The list is rebuilt with the rows, so each newly inflated container gets its
        // placeholders and the list does not grow with repeated view creation.
        placeholders.clear();
        if (activity != null)
        {
            LinearLayout container_skeleton;
            // Rows get ids 1 to 12, one per pass. With no activity nothing is added, and
            // placeholders stays empty after the clear above.
            for (int i = 1; i <= 12; i++)
            {
                LayoutInflater inflaterSkeleton = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so each row takes listContainer's default layout
                // parameters when added.
                container_skeleton = (LinearLayout)inflaterSkeleton.inflate(R.layout.fragment_todo1_contents, null);
                container_skeleton.setId(i);
                container_skeleton.setVisibility(View.VISIBLE);

                listContainer.addView(container_skeleton);

                PlaceholderEntry entry = new PlaceholderEntry(4);
                placeholders.add(entry);

            }
        }

        return rootView;
    }
}
