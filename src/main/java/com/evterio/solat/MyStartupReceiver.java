/*
 * Broadcast receiver that handles any intent it receives only by writing one debug log line.
 */
package com.evterio.solat;

import app.util.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyStartupReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive (Context context, Intent intent) {
		Logger2.logDebug("MyStartupReceiver::onReceive");
	}

}
