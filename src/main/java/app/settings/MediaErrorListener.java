/*
 * Error callback for the player; it returns false, so every error counts as unhandled.
 */
package app.settings;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
