/*
 * Builds a static text page. It inflates its layout, sets five text views to inter-word
 * justification, sends clicks on four rows to one shared ClickDispatcher and paints the root with
 * the theme's primary colour.
 */
package app.settings;

import android.text.Layout;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ads.ThemeConfig;

public class JustifiedTextFragment extends Fragment {

	public View rootView = null;
	public TextView justifiedText1 = null;
	public TextView justifiedText2 = null;
	public TextView justifiedText3 = null;
	public TextView justifiedText4 = null;
	public TextView justifiedText5 = null;
	/**
	 * A single instance, created with this fragment and kind 3, is attached to all four clickable
	 * rows below.
	 */
	public final ClickDispatcher clickListener = new ClickDispatcher(this, 3);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(2131492925, container, false);
		justifiedText1 = (TextView) rootView.findViewById(2131297170);
		justifiedText2 = (TextView) rootView.findViewById(2131297253);
		justifiedText3 = (TextView) rootView.findViewById(2131297159);
		justifiedText4 = (TextView) rootView.findViewById(2131297265);
		justifiedText5 = (TextView) rootView.findViewById(2131297348);
        // setJustificationMode exists from API level 26; inter-word mode widens the spaces so that
        // full lines reach both edges.
        justifiedText1.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        justifiedText2.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        justifiedText3.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        justifiedText4.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        justifiedText5.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        LinearLayout view = (LinearLayout) rootView.findViewById(2131296735);
        view.setOnClickListener(clickListener);
        view = (LinearLayout) rootView.findViewById(2131296694);
        view.setOnClickListener(clickListener);
        view = (LinearLayout) rootView.findViewById(2131296780);
        view.setOnClickListener(clickListener);
        view = (LinearLayout) rootView.findViewById(2131296824);
        view.setOnClickListener(clickListener);
        // The colour is read from the shared ThemeConfig instance each time the view is created,
        // so a theme change shows on the next creation.
        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);
		return rootView;
	}
}
