/*
 * Splash screen activity. When PREF_SPLASH_ENABLED is false it starts ActivityMain at once and
 * finishes. Otherwise it fills six text views using one font from assets and fades the whole
 * splash layout out, handing the animation's events to SplashAnimationListener. The subtitle text
 * depends on PREF_ADS_ENABLED.
 */
package com.evterio.solat.ui;

import com.evterio.solat.R;

import app.singleton.DeviceSignals;

import app.settings.SplashAnimationListener;

import app.util.Logger2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Splash screen dengan animasi pudar
 */
public class ActivitySplash extends Activity {
	/**
	 * The view fields are set in onCreate only on the splash path, and stay null when the splash
	 * is skipped.
	 */
	public View rootView;
	public LinearLayout splashLayout = null;
	public TextView appNameView = null;
	public TextView versionView = null;
	public TextView subtitleView = null;
	public TextView creditView = null;
	public TextView taglineView = null;
	public TextView footerView = null;
	/**
	 * The fade started on splashLayout, or null when the splash is skipped.
	 */
	public AlphaAnimation fadeAnimation = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean splashEnabled = sharedPref.getBoolean(Logger2.PREF_SPLASH_ENABLED, true);
        boolean adsEnabled = sharedPref.getBoolean(Logger2.PREF_ADS_ENABLED, true);

        if (!splashEnabled) {
        	// finish right after starting ActivityMain takes the splash off the back stack, so
        	// back from the main screen does not show it again.
        	startActivity(new Intent(getBaseContext(), ActivityMain.class));
        	finish();
        } else {
        	setContentView(R.layout.activity_splash);
            this.rootView = findViewById(R.id.splash_root_view);

        	splashLayout = (LinearLayout)findViewById(R.id.splash_layout);
        	ImageView logoView = (ImageView)findViewById(R.id.logo);

        	// Font signika_negative_bold.ttf
    		Typeface appTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/signika_negative_bold.ttf");

        	this.appNameView = (TextView) findViewById(R.id.app_name);	
        	// Sizes are in sp, so they scale with the user's font setting: 36 for the name, 23 for
        	// version and subtitle, 18 for the tagline, 16 for the footer and 15 for the credits.
        	this.appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
    		this.appNameView.setText(this.getString(R.string.app_name));
    		// One typeface loaded from assets is shared by all six views. createFromAsset throws
    		// if the font file cannot be found.
    		this.appNameView.setTypeface(appTypeface);

    		this.versionView = (TextView) findViewById(R.id.app_version);
    		this.versionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
    		this.versionView.setText("Versi " + DeviceSignals.appVersion);
    		this.versionView.setTypeface(appTypeface);

    		this.subtitleView = (TextView) findViewById(R.id.app_subtitle);
    		this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
    		// The subtitle chooses between two strings by the ads preference, which defaults to
    		// on.
    		int resKey = adsEnabled ? R.string.text_splash_sub_title_ads : R.string.text_splash_sub_title_ads_off;
    		this.subtitleView.setText(this.getString(resKey));
    		this.subtitleView.setTypeface(appTypeface);

    		this.creditView = (TextView) findViewById(R.id.app_splash_credits);
    		this.creditView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    		this.creditView.setText(this.getString(R.string.app_credits));
    		this.creditView.setTypeface(appTypeface);

    		this.taglineView = (TextView) findViewById(R.id.app_splash_tagline);	
    		this.taglineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    		this.taglineView.setText(this.getString(R.string.text_splash_tagline));
    		this.taglineView.setTypeface(appTypeface);			

    		this.footerView = (TextView) findViewById(R.id.app_splash_footer);	
    		this.footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    		this.footerView.setText(this.getString(R.string.text_splash_footer));
    		this.footerView.setTypeface(appTypeface);			

    		// Fade-out animation
            fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            // Alpha goes from fully opaque to fully transparent. With a 2000 ms start offset and a
            // 1000 ms duration, the layout stays visible for 2 s after startAnimation and is gone
            // at about 3 s. Without setFillAfter, the view returns to full opacity once the
            // animation ends.
            fadeAnimation.setDuration(1000);
            fadeAnimation.setStartOffset(2000);
            // The listener receives this activity, so it can act on the splash when the animation
            // reports its events.
            fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
            splashLayout.startAnimation(fadeAnimation);
        }
    }
}
