package com.evterio.solat.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evterio.solat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.singleton.DeviceSignals;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void explore() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("title " + main.getTitle());
		int[] ids = {R.id.btn_menu_guide, R.id.btn_menu_calendar, R.id.btn_menu_msg1, R.id.btn_menu_msg2, R.id.btn_menu_msg3, R.id.btn_menu_help, R.id.btn_menu_shortcut, R.id.btn_menu_packages, R.id.btn_menu_feature, R.id.btn_menu_settings, R.id.btn_menu_page};
		for (int id : ids) {
			try {
				View b = main.findViewById(id);
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
				b.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
				System.out.println("btn " + main.getResources().getResourceEntryName(id) + " -> " + main.getTitle() + " " + (f == null ? null : f.getClass().getSimpleName()) + " dialog=" + ShadowDialog.getLatestDialog() + " bc=" + shadowOf(main.getApplication()).getBroadcastIntents().size());
			} catch (Throwable e) {
				System.out.println("btn " + id + " FAIL " + e);
				e.printStackTrace(System.out);
			}
		}
		for (int code = 1; code <= 23; code++) {
			try {
				Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
				intent.putExtra("fragment", code);
				intent.putExtra("title", "T22");
				main.sendBroadcast(intent);
				shadowOf(Looper.getMainLooper()).idle();
				Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
				System.out.println("code " + code + " -> " + main.getTitle() + " " + (f == null ? null : f.getClass().getSimpleName()) + " view=" + (f == null || f.getView() == null ? null : count(f.getView())));
			} catch (Throwable e) {
				System.out.println("code " + code + " FAIL " + e);
				e.printStackTrace(System.out);
			}
		}
	}

	static int count(View v) {
		int n = 1;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i));
		return n;
	}
}
