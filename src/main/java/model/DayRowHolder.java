package model;

import android.widget.LinearLayout;

/**
 * Holds one month table of the calendar. The holders are kept in CalendarFragment.monthHolders
 * by month offset, so a reload refills the same view instead of inflating a new one.
 */
public final class DayRowHolder {
    /**
     * Starts null; set when the month table is inflated, then reused by later reloads.
     */
    public LinearLayout view;
}
