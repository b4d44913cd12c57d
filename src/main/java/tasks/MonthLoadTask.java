package tasks;

import app.settings.CalendarFragment;
import app.settings.TaqwimUpdater;

/**
 * Posted to the UI thread by a TaqwimUpdater; kind 4 (the one kind used) ends the month chain
 * when a month has no rows: the zone database is already closed, so the screen is scrolled back
 * to the top and the zone and today controls are enabled again.
 */
public final class MonthLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public MonthLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        if (this.kind == 4) {
            // This throws ClassCastException unless target is a TaqwimUpdater whose target is a
            // CalendarFragment. It touches views, so it must run on the UI thread.
            CalendarFragment fragment = (CalendarFragment) ((TaqwimUpdater) this.target).target;
            fragment.scrollView.scrollTo(0, 0);
            fragment.todayLayout.setEnabled(true);
            fragment.zoneLayout.setEnabled(true);
        }
    }
}
