/*
 * Handles taps on PrayerGuideFragment's menu rows; mode 0 opens a web page inside the app and any
 * other mode opens a video. The tapped view's id is used as an index into the owner's pages array
 * or videos list. Both paths reset and then record the owner's static savedScrollY, and both do
 * nothing when the owner has no activity.
 */
package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evterio.solat.R;
import model.LanguageRow;
import video.VideoEntry;

public final class MenuClickListener implements View.OnClickListener {
    public final PrayerGuideFragment owner;
    /**
     * 0 selects the page branch; any other value selects the video branch.
     */
    public final int mode;

    public MenuClickListener(PrayerGuideFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0:
                final Activity activity = owner.getActivity();

                if (activity != null) {
                    PrayerGuideFragment.savedScrollY = 0;
                    // View ids are used as array positions, so each row's id must be a valid index
                    // into pages.
                    final LanguageRow page = owner.pages[v.getId()];
                    final FragmentManager fm = owner.getParentFragmentManager();
                    final String label = owner.getString(page.titleId);

                    activity.setTitle(label);
                    final WebContentFragment listFragment = new WebContentFragment();
                    final Bundle siteBundle = new Bundle();

                    siteBundle.putString("title", label);
                    siteBundle.putString("path", page.path);

                    listFragment.setArguments(siteBundle);

                    final FragmentTransaction transaction = fm.beginTransaction();

                    // The page fragment replaces whatever is shown in fragment_menu, and receives
                    // the title and path as arguments.
                    transaction.replace(R.id.fragment_menu, listFragment);
                    transaction.commit();

                    // commit only schedules the transaction, so the scroll view still holds its
                    // current position when it is read here.
                    PrayerGuideFragment.savedScrollY = owner.scrollView.getScrollY();
                }
                break;
            default:
                if (owner.getActivity() != null) {
                    PrayerGuideFragment.savedScrollY = 0;
                    final VideoEntry entry = (VideoEntry) owner.videos.get(v.getId());

                    try {
                        // It tries the YouTube app scheme first, and ActivityNotFoundException,
                        // thrown when no app handles that scheme, falls back to the entry's web
                        // URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + entry.id));
                        owner.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(entry.url));
                        owner.startActivity(intent);
                    }

                    PrayerGuideFragment.savedScrollY = owner.scrollView.getScrollY();
                }
                break;
        };
    }
}
