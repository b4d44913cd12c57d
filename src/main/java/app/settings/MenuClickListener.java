package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.H_2;
import androidx.fragment.app.a_2;

import menu.LanguageRow;
import video.VideoEntry;

/**
 * One listener type for both menu lists; mode 0 opens a list page and any other mode opens a
 * video.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MenuFragment owner;
    public final int mode;

    public MenuClickListener(MenuFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0:
                // v.getId() is used as an index into pages or videos, so view ids must be assigned
                // as positions.
                final Activity activity = owner.g();

                if (activity != null) {
                    // The scroll offset is reset, then saved after navigation so returning to the
                    // menu restores the position.
                    MenuFragment.timerCount = 0;
                    final LanguageRow page = owner.pages[v.getId()];
                    final H_2 fm = owner.k();
                    final String label = owner.m(page.titleRes);

                    activity.setTitle(label);
                    final ListFragment listFragment = new ListFragment();
                    final Bundle siteBundle = new Bundle();

                    siteBundle.putString("title", label);
                    siteBundle.putString("path", (String) page.path);

                    listFragment.N(siteBundle);

                    final a_2 transaction = new a_2(fm);

                    transaction.g(R.id.containerLayout, listFragment);
                    // Commits the replace transaction that swaps in the list fragment.
                    transaction.d(false);

                    MenuFragment.timerCount = owner.scrollView.getScrollY();
                }
                break;
            default:
                if (owner.g() != null) {
                    MenuFragment.timerCount = 0;
                    final VideoEntry entry = (VideoEntry) owner.videos.get(v.getId());

                    try {
                        // Tries the YouTube app scheme first; if no activity can handle it, the
                        // web URL is opened instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + entry.videoId));
                        owner.O(intent);
                    } catch (ActivityNotFoundException ex) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(entry.url));
                        owner.O(intent);
                    }

                    MenuFragment.timerCount = owner.scrollView.getScrollY();
                }
                break;
        };
    }
}
