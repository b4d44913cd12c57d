/*
 * Runs one step of filling a CalendarFragment's scroll content. It may add a prepared container
 * and makes sure that container is visible. Then it either broadcasts a request for the next step
 * for the same calendar id, or, after step 11, scrolls back to the top, re-enables the layouts and
 * closes the zone database.
 */
package app.settings;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.singleton.DeviceSignals;
import androidx.fragment.app.FragmentActivity;

public final class ViewRevealRunnable implements Runnable {
   public final TaqwimUpdater host;
   public final boolean visible;
   public final FragmentActivity context;
   public final LinearLayout container;
   public final int step;
   public final long calendarId;

   public ViewRevealRunnable(TaqwimUpdater host, boolean visible, LinearLayout container, int step, long calendarId, FragmentActivity context) {
      this.host = host;
      this.visible = visible;
      this.container = container;
      this.step = step;
      this.calendarId = calendarId;
      this.context = context;
   }

   public final void run() {
      CalendarFragment fragment = (CalendarFragment)this.host.target;
      View view = this.container;
      // visible decides whether the container is added. The container must not already have a
      // parent, since addView throws IllegalStateException for such a child.
      if (this.visible) {
         fragment.scrollContent.addView(view);
      }

      if (!view.isShown()) {
         view.setVisibility(View.VISIBLE);
      }

      int current = this.step;
      // Request the next step until the last one, then restore the screen
      if (current < 11) {
         Intent intent = new Intent(DeviceSignals.ACTION_LOAD_TAQWIM_DAYS);
         intent.putExtra("taqwimId", this.calendarId);
         // The step number sent out is one higher than this run's step, for example 4 after 3, so
         // each broadcast moves the chain forward one step.
         intent.putExtra("plus", current + 1);
         this.context.sendBroadcast(intent);
      } else {
         fragment.scrollView.scrollTo(0, 0);
         fragment.todayLayout.setEnabled(true);
         fragment.zoneLayout.setEnabled(true);
         // The zone database stays open through every step and is closed only after the final one.
         fragment.zoneDatabase.close();
      }

   }
}
