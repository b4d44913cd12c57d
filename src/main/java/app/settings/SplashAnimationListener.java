/*
 * Animation listener for the splash screen: when the animation ends, it hides the splash layout,
 * starts ActivityMain and finishes the splash activity. The start and repeat callbacks do nothing.
 */
package app.settings;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.evterio.solat.ui.ActivityMain;
import com.evterio.solat.ui.ActivitySplash;

/**
 * Opens the main screen when the splash animation ends
 */
public final class SplashAnimationListener implements Animation.AnimationListener {

    public final ActivitySplash splash;

    public SplashAnimationListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ActivitySplash activityVar = splash;
        activityVar.splashLayout.setVisibility(View.INVISIBLE);

        Intent intent = new Intent(activityVar.getBaseContext(), ActivityMain.class);
        activityVar.startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return to it.
        activityVar.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
