/*
 * Dispatches touch events for several owners by kind. Kinds 0, 1 and 3 switch an ImageButton's
 * icon and background alpha between pressed and released states. Kinds 2 and 4 pin later events to
 * the x of the touch-down, and kind 5 starts a delayed task in a PopupList when a press is held
 * inside the popup. Any other kind forwards the event to an AdOverlay's tracker. onTouch always
 * returns false, so the view still receives every event for its own click and scroll handling.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.P4;

import adview.AdOverlay;
import popup.PopupList;

public final class TouchListener implements android.view.View.OnTouchListener {

    /**
     * Must match the owner's class; a mismatch fails at the cast in that branch.
     */
    public final int kind;

    public final java.lang.Object owner;

    public TouchListener(final java.lang.Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(@NonNull View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                ImageButton imgButton = (ImageButton) view;
                int action = event.getAction();
                final VideoControlsFragment player = (VideoControlsFragment) owner;
                if (action == MotionEvent.ACTION_DOWN) {
                    int resId = player.getIconRes(imgButton.getId(), false);
                    // Alpha uses the 0 to 255 scale: 175 while pressed and 25 after release. The
                    // icon is requested with false on down and true on up.
                    imgButton.getBackground().setAlpha(175);
                    imgButton.setImageResource(resId);
                } else if (action == MotionEvent.ACTION_UP) {
                    int resId = player.getIconRes(imgButton.getId(), true);
                    imgButton.getBackground().setAlpha(25);
                    imgButton.setImageResource(resId);
                }
                break;
            }
            case 1: {
                ImageButton imgButton = (ImageButton) view;
                int action = event.getAction();
                final AudioPlayerFragment player = (AudioPlayerFragment) owner;
                if (action == MotionEvent.ACTION_DOWN) {
                    int resId = player.getIconRes(imgButton.getId(), false);
                    imgButton.getBackground().setAlpha(175);
                    imgButton.setImageResource(resId);
                } else if (action == MotionEvent.ACTION_UP) {
                    int resId = player.getIconRes(imgButton.getId(), true);
                    imgButton.getBackground().setAlpha(25);
                    imgButton.setImageResource(resId);
                }
                break;
            }
            case 2: {
                int action = event.getAction();
                // Applies the same horizontal lock as kind 4, but stores the down point on a
                // WebViewFragment. Because the event is not consumed, the view goes on to handle
                // the rewritten event.
                final WebViewFragment fragment = (WebViewFragment) owner;
                if (action == MotionEvent.ACTION_DOWN) {
                    fragment.touchX = event.getX();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE
                        || action == MotionEvent.ACTION_CANCEL)
                    event.setLocation(fragment.touchX, event.getY());
                break;
            }
            case 3: {
                ImageButton imgButton = (ImageButton) view;
                int action = event.getAction();
                final MainMenuFragment menu = (MainMenuFragment) owner;
                if (action == MotionEvent.ACTION_DOWN) {
                    int resId = menu.getIconResource(imgButton.getId(), false);
                    imgButton.getBackground().setAlpha(175);
                    imgButton.setImageResource(resId);
                } else if (action == MotionEvent.ACTION_UP) {
                    int resId = menu.getIconResource(imgButton.getId(), true);
                    imgButton.getBackground().setAlpha(25);
                    imgButton.setImageResource(resId);
                }
               break;
            }
            case 4: {
                int action = event.getAction();
                final WebContentFragment fragment = (WebContentFragment) owner;
                // Lock the horizontal position to the touch-down point so the content only scrolls vertically
                if (action == MotionEvent.ACTION_DOWN) {
                    fragment.touchX = event.getX();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE
                        || action == MotionEvent.ACTION_CANCEL)
                    event.setLocation(fragment.touchX, event.getY());
                break;
            }
            case 5: {
                final PopupList list = (PopupList) owner;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The task is posted only while the popup is showing and the touch lies inside
                    // it, meaning 0 <= x < width and 0 <= y < height. A down at x = -3 or at x =
                    // width posts nothing.
                    if (list.popup != null && list.popup.isShowing()
                            && x >= 0 && x < list.popup.getWidth()
                            && y >= 0 && y < list.popup.getHeight())
                        list.handler.postDelayed(list.delayedTask, 250L);
                }
                // Up or cancel removes the pending task, so it runs only when the finger stays
                // down for the full 250 ms. A move does not cancel it.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    list.handler.removeCallbacks(list.delayedTask);
                break;
            }
            default: {
                // When tracker is null the event is ignored; otherwise it is handed to
                // tracker.b.a.
                P4 videoPlayer = ((AdOverlay) owner).tracker;
                if (videoPlayer != null) {
                    videoPlayer.b.a(event);
                }
                break;
            }
        }
        return false;
    }
}
