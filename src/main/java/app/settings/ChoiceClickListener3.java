package app.settings;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * Ask button of the permission rationale dialog: requests the
 * permissions (items) again with the request code (index).
 */
public final class ChoiceClickListener3 implements DialogInterface.OnClickListener {

    public final WebContentFragment owner;
    public final FragmentActivity activity;
    public final String[] items;
    public final int index;

    public ChoiceClickListener3(WebContentFragment owner, FragmentActivity activity,
                                String[] items, int index) {
        this.owner = owner;
        this.activity = activity;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button pressed (which) is ignored; the request always uses the code given at
        // construction, and false makes it request instead of showing the rationale again.
        owner.checkAndRequestPermissions(activity, items, index, false);
    }

}
