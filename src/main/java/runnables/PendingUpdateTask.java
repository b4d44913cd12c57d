package runnables;

import android.view.View;
import android.widget.ScrollView;

import app.settings.SettingsFragment2;

/**
 * Posted by the settings page on resume when it was opened to show the update row (kind 2): the
 * list scrolls to the update row, and the update check starts when it was asked for.
 */
public final class PendingUpdateTask implements Runnable {
    public final SettingsFragment2 fragment;
    public final boolean runUpdate;
    /**
     * Kept but not read by run.
     */
    public final int kind;

    public PendingUpdateTask(SettingsFragment2 fragment, boolean runUpdate, int kind) {
        this.fragment = fragment;
        this.runUpdate = runUpdate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ScrollView scrollView = fragment.scrollView;
        View updateRow = fragment.hijriLayout;
        // When either view is null nothing happens, and the update check is skipped too.
        if (scrollView != null && updateRow != null) {
            // Same position as the page's scroll-to-update broadcast: 90 px above the row.
            scrollView.scrollTo(0, updateRow.getTop() - 90);
            if (runUpdate) {
                SettingsFragment2.checkForUpdate(fragment);
            }
        }
    }
}
