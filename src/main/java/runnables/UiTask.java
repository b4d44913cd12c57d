package runnables;

import app.settings.DelayedAction;
import app.settings.PrayerGuideFragment;

/**
 * Work that a timer hands to the UI thread. Kind 12 (the one kind used) comes from DelayedAction
 * kind 1: it scrolls the prayer guide list back to the position saved in savedScrollY.
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        if (this.kind == 12) {
            // target must be a DelayedAction whose own target is a PrayerGuideFragment, or the
            // casts throw.
            PrayerGuideFragment fragment = (PrayerGuideFragment) ((DelayedAction) this.target).target;
            fragment.scrollView.scrollTo(0, PrayerGuideFragment.savedScrollY);
        }
    }
}
