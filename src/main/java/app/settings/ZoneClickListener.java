/*
 * Handles clicks for a CalendarFragment. With action 0, it acts on the clicked view's id, but only
 * while the fragment has an activity. One id opens a dialog of entries built from a saved
 * preference, another restarts the refresh timer, two only log, and any other id is ignored. Any
 * other action opens zoneLabel as a URI with ACTION_VIEW.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import ads.StringTable;
import app.util.Logger2;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class ZoneClickListener implements View.OnClickListener {
	public final int action;
	public final CalendarFragment screenFragment;

	public ZoneClickListener(CalendarFragment screenFragment, int action) {
		this.action = action;
		this.screenFragment = screenFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				CalendarFragment screenFragment = this.screenFragment;
				// A null getActivity() means the fragment is detached, and the click is then ignored.
				if (screenFragment.getActivity() != null) {
					if (view.getId() == 2131296826) {
						Logger2.logDebug("layoutZoneName");
					} else if (view.getId() == 2131296781) {
						Logger2.logDebug("layoutSource");
					} else if (view.getId() == 2131296825) {
						AlertDialog.Builder builder = new AlertDialog.Builder(screenFragment.getActivity());
						builder.setTitle(screenFragment.getString(2131887104));
						ArrayList list = new ArrayList<>();
						String string = PreferenceManager.getDefaultSharedPreferences(screenFragment.getActivity()).getString(Logger2.keyTaqwimCountries, "");
						// Tab and | both separate tokens, so a value such as a|b yields two
						// entries, each passed through StringTable.lookupValue; an empty or
						// missing preference yields none.
						StringTokenizer stringTokenizer = new StringTokenizer(string, "\t|");
						while (stringTokenizer.hasMoreTokens()) {
							list.add(StringTable.lookupValue(stringTokenizer.nextToken()));
						}
						// With no entries, no dialog is shown and the click only logs.
						if (list.size() == 0) {
							Logger2.logDebug("promptUpdate!");
						} else {
							// The same list is passed to ActionClickListener so that a picked position
							// maps back to its entry.
							builder.setItems((CharSequence[]) list.toArray(new CharSequence[list.size()]), new ActionClickListener(screenFragment, 1, list));
							builder.setOnCancelListener(new CancelNoOpListener());
							builder.create().show();
						}
					} else if (view.getId() == 2131296732) {
						screenFragment.startRefreshTimer();
					}
				}
				return;
			default:
				CalendarFragment screenFragment2 = this.screenFragment;
				if (screenFragment2.getActivity() != null) {
					// The string in zoneLabel is parsed as a URI, and the system picks whichever
					// activity resolves for it.
					screenFragment2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(screenFragment2.zoneLabel)));
				}
				return;
		}
	}
}
