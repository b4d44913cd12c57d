/*
 * Handles a pick from a dialog list on a CalendarFragment, where which indexes items. Action 0
 * loads the zone for code and the picked entry. Action 1 stores code and the picked name on the
 * fragment and restarts its refresh timer.
 */
package app.settings;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class SourceSelectListener implements DialogInterface.OnClickListener {
	public final int action;
	public final CalendarFragment screenFragment;
	public final String code;
	public final ArrayList items;

	/**
	 * Argument order alone picks the action: list before code gives 0, and code before list gives
	 * 1.
	 */
	public SourceSelectListener(CalendarFragment screenFragment, ArrayList items, String code) {
		this.action = 0;
		this.screenFragment = screenFragment;
		this.items = items;
		this.code = code;
	}

	public SourceSelectListener(CalendarFragment screenFragment, String code, ArrayList items) {
		this.action = 1;
		this.screenFragment = screenFragment;
		this.code = code;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String str;
		switch (this.action) {
			case 0:
				str = (String) this.items.get(which);
				CalendarFragment.loadZone(this.screenFragment, this.code, str);
				return;
			default:
				str = this.code;
				CalendarFragment screenFragment = this.screenFragment;
				screenFragment.zoneCode = str;
				screenFragment.zoneName = (String) this.items.get(which);
				screenFragment.startRefreshTimer();
				return;
		}
	}
}
