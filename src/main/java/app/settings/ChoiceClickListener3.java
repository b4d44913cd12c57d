package app.settings;

import android.content.DialogInterface;

import base.HostActivity;

/**
 * Click listener for choice dialog that is shown with multiple
 * audio items to choose from.
 */
public final class ChoiceClickListener3 implements DialogInterface.OnClickListener {

    public final WebContentFragment owner;
    public final HostActivity activity;
    public final String[] items;
    public final int index;

    public ChoiceClickListener3(WebContentFragment owner, HostActivity activity,
                                String[] items, int index) {
        this.owner = owner;
        this.activity = activity;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The item chosen in the dialog (which) is ignored; playback always uses the index given
        // at construction.
        owner.playChosenItem(activity, items, index, false);
    }

}
