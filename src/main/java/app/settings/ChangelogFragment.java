/*
 * Builds a fixed, newest-first list of release notes in memory and renders each one as an inflated
 * block inside the changelog layout. onCreateView does all the work. It inflates the screen and
 * fills an ArrayList of ChangelogEntry objects. Then, for each entry, it inflates a block, sets
 * the version and date, and inflates one line view per change. The screen takes the shared theme's
 * primary colour last.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ads.ThemeConfig;
import data.ChangelogEntry;
import com.evterio.solat.R;

public class ChangelogFragment extends Fragment
{
    public View rootView = null;
    public LinearLayout changelogList = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_frag__changelog, container, false);
        TextView intro = rootView.findViewById(R.id.text_todo1);
        intro.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        // Populate Changelog
        changelogList = rootView.findViewById(R.id.layout_changelog_list);
        // Declared outside the loop but assigned from getActivity() again for each entry, so its
        // starting null is never read.
        Activity activity= null;
        ArrayList<ChangelogEntry> elements = new ArrayList<>();
        // View ids for the entry blocks count up from 1, so the three entries get ids 1, 2 and 3
        // in list order.
        int id = 1;

        {
            // Each entry is appended empty and then filled through get(size() - 1). Its fields
            // must be set right after the add and before the next add, or they land on the wrong
            // entry.
            elements.add(new ChangelogEntry());
            elements.get(elements.size() -1).version = "Versi 1.0.0.46";
            elements.get(elements.size() -1).date = "Oktober 30, 2020";
            // Each entry gets its own new list, so changes never spill from one entry into
            // another.
            elements.get(elements.size() -1).changes = new ArrayList<>();
            elements.get(elements.size() -1).changes.add("Upgrade Android SDK");
            elements.get(elements.size() -1).changes.add("Fix crash reading Device ID");
            elements.get(elements.size() -1).changes.add("Change http to https connection");

            elements.add(new ChangelogEntry());
            elements.get(elements.size() -1).version = "Versi 1.0.0.45";
            elements.get(elements.size() -1).date = "Oktober 24, 2020";
            elements.get(elements.size() -1).changes = new ArrayList<>();
            elements.get(elements.size() -1).changes.add("Testing version to fix https issue");

            elements.add(new ChangelogEntry());
            elements.get(elements.size() -1).version = "Versi 1.0.0.44";
            elements.get(elements.size() -1).date = "Mei 26, 2018";
            elements.get(elements.size() -1).changes = new ArrayList<>();
            elements.get(elements.size() -1).changes.add("Default version for manual update");
            elements.get(elements.size() -1).changes.add("Popup dialog buang iklan");
            elements.get(elements.size() -1).changes.add("Baiki crash issue");
        }

        for (ChangelogEntry element : elements)
        {
            LinearLayout layoutEntry = null;

            // getActivity() is checked for every entry. If it is null, layoutEntry stays null and
            // addView(null) throws on the next line.
            activity = getActivity();
            if (activity != null)
            {
                LayoutInflater inflaterEntry = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so the layout attributes on the XML root are not
                // applied. The block takes changelogList's default layout parameters when it is
                // added below.
                layoutEntry = (LinearLayout) inflaterEntry.inflate(R.layout.fragment_frage__changelog_contents, null);
                layoutEntry.setId(id);
                TextView title = layoutEntry.findViewById(R.id.changelog_title);
                title.setText(element.version);
                TextView date = layoutEntry.findViewById(R.id.date);
                date.setText(element.date);
                LinearLayout layout_list = layoutEntry.findViewById(R.id.layout_change_list);
                // An entry with three changes gets three line views inside layout_change_list, in
                // the order they were added.
                for (String item : element.changes)
                {
                    LinearLayout layoutLine = (LinearLayout) inflaterEntry.inflate(R.layout.fragment_frage__changelog_line, null);
                    TextView line = layoutLine.findViewById(R.id.list_item_change_line);
                    line.setText(item);
                    line.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    layout_list.addView(layoutLine);
                }
            }

            changelogList.addView(layoutEntry);
            id++;
        }

        // The colour is read from ThemeConfig.instance when the view is built, after all entries
        // are in place.
        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        return this.rootView;
    }
}
