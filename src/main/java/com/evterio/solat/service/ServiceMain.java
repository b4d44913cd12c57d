/*
 * Background service that owns two things while it exists: one StateReceiver registered for six
 * in-app actions, and an AudioServer bound to a loopback port and running on its own thread.
 * onCreate sets both up, and onDestroy unregisters the receiver and closes the server socket.
 * onStartCommand sends the taqwim-notifier start broadcast once per service instance.
 * AudioServer.port is static, so every reader of it shares the value this class writes.
 */
package com.evterio.solat.service;

import ads.tasks.AudioServer;

import app.receiver.StateReceiver;

import app.singleton.DeviceSignals;

import app.util.Logger2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;

/**
 * Service utama: penerima siaran dan AudioServer.
 */
public class ServiceMain extends Service {
	/**
	 * Marks that no socket is bound. A bound port is always above 0, and the loop's port > 0 test
	 * relies on that.
	 */
	public final static int NO_PORT = 0;
	/**
	 * A single receiver serves all six filters, so onDestroy needs only one unregisterReceiver
	 * call.
	 */
	public StateReceiver connectivityReceiver = null;
	public AudioServer audioServer = null;
	/**
	 * Set by the first onStartCommand so later start requests on the same instance do not
	 * broadcast again. A new service instance starts with false.
	 */
	public boolean taqwimNotifierStarted = false;

	@Override
	public final IBinder onBind(Intent intent) {
		// Returning null means clients that bind get no binder, so the service is used only by
		// starting it.
		return null;
	}
	
	@Override
	public final void onCreate() {
		super.onCreate();

		// Register receivers
		this.connectivityReceiver = new StateReceiver(this, 1);
		// RECEIVER_NOT_EXPORTED limits each filter to broadcasts sent from within this app.
		registerReceiver(this.connectivityReceiver, new IntentFilter(DeviceSignals.ACTION_SERVICE_REFRESH),
				Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
				Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.connectivityReceiver, new IntentFilter(DeviceSignals.ACTION_UPDATE_AUDIO_MAP),
				Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.connectivityReceiver, new IntentFilter(DeviceSignals.ACTION_AUDIO_START),
				Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.connectivityReceiver, new IntentFilter(DeviceSignals.ACTION_AUDIO_STOP),
				Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.connectivityReceiver, new IntentFilter(DeviceSignals.ACTION_ALARM_RESCHEDULE),
				Context.RECEIVER_NOT_EXPORTED);

		// AudioServer init+start
		if (audioServer == null || !audioServer.running) {
			if (audioServer == null) {
				AudioServer newServer = new AudioServer();
				newServer.running = false;
				// The static port is reset before the loop. Without this, a value left by an
				// earlier instance would end the loop even after a failed first bind.
				AudioServer.port = NO_PORT;
				// Try up to 10 loopback ports starting at 7777
				for (int attempt = 0; attempt < 10; attempt++) {
					try {
						ServerSocket socket = new ServerSocket(attempt + 7777, 0,
								InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
						newServer.serverSocket = socket;
						AudioServer.port = socket.getLocalPort();
					} catch (UnknownHostException e) {
						// loopback address is always valid
					} catch (IOException e) {
						// A taken port lands here. The port stays 0, so the loop moves on to the
						// next number.
						Logger2.logError("IOException initializing server: " + e);
					}
					if (AudioServer.port > 0) {
						Logger2.logDebug("AudioServer port: " + AudioServer.port);
						break;
					}
				}
				// After ten failed binds the port is still NO_PORT. The server object is kept and
				// started below anyway.
				if (AudioServer.port == NO_PORT) {
					Logger2.logDebug("AudioServer has no available port...");
				}
				audioServer = newServer;
			}
			if (audioServer != null) {
				Logger2.logDebug("AudioServer is started!");
				// The server runs on its own thread so its work does not block the service's main
				// thread.
				Thread audioThread = new Thread(audioServer);
				audioThread.start();
			}
		}
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Unregister receivers
		if (this.connectivityReceiver != null) {
			// unregisterReceiver removes every filter registered for this receiver at once.
			unregisterReceiver(this.connectivityReceiver);
		}

		// Stop the AudioServer: its loop ends when accept fails on the closed socket, and the port
		// is free again for the next onCreate.
		if (audioServer != null && audioServer.serverSocket != null) {
			// running and the static port are cleared before the socket closes, so readers see the
			// server as stopped.
			audioServer.running = false;
			AudioServer.port = NO_PORT;
			try {
				audioServer.serverSocket.close();
			} catch (IOException e) {
				Logger2.logError("IOException closing server: " + e);
			}
		}
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		Logger2.logDebug("Service is started!");

        // Start taqwim notifier
		if (!taqwimNotifierStarted && getApplicationContext() != null) {
			Logger2.logDebug("Starting taqwim notifier...");
			// The flag is set before sending, and only when an application context exists.
			taqwimNotifierStarted = true;
			Intent intentTaqwimNotifier = new Intent(DeviceSignals.ACTION_START_TAQWIM_NOTIFIER);
			sendBroadcast(intentTaqwimNotifier);
		}

		// Returns the default start mode that Service provides.
		return super.onStartCommand(intent, flags, startId);
	}

}
