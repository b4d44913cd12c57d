/*
 * Packs many unrelated small jobs into one Runnable: the int kind picks a branch in run(), and the
 * two Object slots, target and extra, carry that branch's inputs, cast to whatever types the
 * branch expects. Constructors only fill those three fields, and two of them fix kind at 19 and 22
 * and ignore their flag or Bundle argument. The branches cover ad preference loading, ad view and
 * loading work, task continuation and listener delivery, app set ID generation, help pages,
 * sign-in and connection results, timeouts, and queued or bounded dispatch. Kinds 18 and 19 reuse
 * the same instance by rescheduling this, and kind 18 replaces target as it goes. Kinds 0 to 26
 * each have a branch, and any other value falls through to scheduling a work item.
 */
package ads.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Fd;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.K3;
import com.google.android.gms.internal.ads.Q4;
import com.google.android.gms.internal.ads.Sk;
import com.google.android.gms.internal.ads.Sq;
import com.google.android.gms.internal.ads.T7;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.yl;
import com.google.android.gms.internal.ads.z0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import activities.UiExecutor;
import adclient.AdClientConfig;
import adclient.AdRequestData;
import adclient.AdRequestParcels;
import adlogging.AdLogger;
import adruntime.AdRuntime;
import adutil.AdPreferenceStore;
import adutil.AdUtilLog;
import adsdk.BannerView;
import adsdk.Ticker;
import adview.AdLoaderClient;
import apimanager.ApiManager;
import apimanager.ClientConnection;
import apimanager.SignInHelper;
import appset.ApiRequest;
import appset.AppSetException;
import appsetdata.AppSetInfo;
import style.TextSizes;
import callbacks.CallbackHolder;
import connections.ClientConnectionCallbacks;
import constraints.ConstraintWatcher;
import coroutinecontext.EmptyContext;
import coroutines.ExceptionHandlers;
import dispatchers.BoundedDispatcher;
import dynamic.WrappedHandle;
import dynamic.WrappedObject;
import executors.QueuedExecutor;
import fonts.TypefaceListener;
import futures.PendingResult;
import gmsapi.ApiClient;
import gmscommon.AccountAccessor;
import gmscommon.AccountAccessorProxy;
import gmscommon.AccountAccessorStub;
import gmscommon.Checks;
import gmscommon.ResolveAccountResult;
import gmsstatus.ConnectionStatus;
import handlers.ValueConsumer;
import app.settings.JsBridge2;
import media.MediaHost;
import model.WorkItem;
import overlay.ActivityFinisher;
import scheduler.DelayedWorkRunner;
import scheduling.TaskDispatcher;
import signin.SignInReply;
import tasklib.CompletionListener;
import tasklib.ContinuationListener;
import tasklib.ExecutionFailure;
import tasklib.FailureListener;
import tasklib.ListenerEntry;
import tasklib.TaskContinuation;
import tasklib.TaskImpl;
import tasklib.TaskRunners;
import tasklib.TaskSource;
import text.HtmlEncoder;
import ads.ThemeConfig;
import trackers.StateTracker;
import viewcompat.ViewHelpers;
import work.RetryResult;
import work.WorkLogger;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several small tasks, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {

	// selects which task run() performs
	public final int kind;
	/**
	 * Left non-final because kind 18 replaces it with each next task it fetches; every other kind
	 * only reads it.
	 */
	public Object target;
	/**
	 * Second input, whose type depends on kind; a value of the wrong type for the chosen kind only
	 * fails, with a ClassCastException, when run() casts it.
	 */
	public final Object extra;

	/**
	 * General form for any kind with its two inputs; nothing is checked here, so a mismatch
	 * between kind and inputs shows up only in run().
	 */
	public DispatchTask(Object target, int kind, Object extra) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	/**
	 * Fixes kind 19, the swipe settle loop; the view is the one this task is posted back to on
	 * each frame, and flag is not used.
	 */
	public DispatchTask(SwipeDismissBehavior behavior, View view, boolean flag) {
		this.kind = 19;
		this.extra = behavior;
		this.target = view;
	}

	/**
	 * Same as the general constructor with the two objects in the opposite argument order; flag is
	 * not used.
	 */
	public DispatchTask(Object extra, Object target, int kind, boolean flag) {
		this.kind = kind;
		this.extra = extra;
		this.target = target;
	}

	/**
	 * Fixes kind 22; options is not stored, so only host and itemId reach run().
	 */
	public DispatchTask(MediaHost host, String itemId, Bundle options) {
		this.kind = 22;
		this.target = host;
		this.extra = itemId;
	}

	/**
	 * Kind 26: loads the ad preference store from the private "admob" preferences file. Each read
	 * passes the store's current field value as the default, so keys absent from the file leave
	 * the in-memory values as they were. The whole load, including the final callback, runs while
	 * holding the store's lock.
	 */
	private final void initializeSettings() {
		AdPreferenceStore store = (AdPreferenceStore)this.target;
		SharedPreferences preferences = ((Context)this.extra).getSharedPreferences("admob", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		try {
			synchronized (store.lock) {
				store.preferences = preferences;
				store.editor = editor;
				NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
				store.useHttps = store.preferences.getBoolean("use_https", store.useHttps);
				store.contentUrlOptedOut = store.preferences.getBoolean("content_url_opted_out", store.contentUrlOptedOut);
				store.contentUrlHashes = store.preferences.getString("content_url_hashes", store.contentUrlHashes);
				store.gadIdless = store.preferences.getBoolean("gad_idless", store.gadIdless);
				store.contentVerticalOptedOut = store.preferences.getBoolean("content_vertical_opted_out", store.contentVerticalOptedOut);
				store.contentVerticalHashes = store.preferences.getString("content_vertical_hashes", store.contentVerticalHashes);
				store.versionCode = store.preferences.getInt("version_code", store.versionCode);
				// When both the T7.g flag and the config's j flag are true, stored app settings
				// are ignored and replaced by an Fd built from an empty string and 0; otherwise
				// the stored JSON and timestamp are read, falling back to the current values.
				if (((Boolean)T7.g.q()).booleanValue() && AdClientConfig.instance.flags.j) {
					store.appSettings = new Fd("", 0L);
				} else {
					String settingsJson = store.preferences.getString("app_settings_json", store.appSettings.e);
					long lastUpdateMs = store.preferences.getLong("app_settings_last_update_ms", store.appSettings.f);
					store.appSettings = new Fd(settingsJson, lastUpdateMs);
				}
				store.appLastBackgroundTimeMs = store.preferences.getLong("app_last_background_time_ms", store.appLastBackgroundTimeMs);
				store.requestInSessionCount = store.preferences.getInt("request_in_session_count", store.requestInSessionCount);
				store.firstAdRequestTimeMs = store.preferences.getLong("first_ad_req_time_ms", store.firstAdRequestTimeMs);
				store.neverPoolSlots = store.preferences.getStringSet("never_pool_slots", store.neverPoolSlots);
				store.displayCutout = store.preferences.getString("display_cutout", store.displayCutout);
				store.appMeasurementNpa = store.preferences.getInt("app_measurement_npa", store.appMeasurementNpa);
				store.sdAppMeasureNpa = store.preferences.getInt("sd_app_measure_npa", store.sdAppMeasureNpa);
				store.sdAppMeasureNpaTimestamp = store.preferences.getLong("sd_app_measure_npa_ts", store.sdAppMeasureNpaTimestamp);
				store.inspectorInfo = store.preferences.getString("inspector_info", store.inspectorInfo);
				store.linkedDevice = store.preferences.getBoolean("linked_device", store.linkedDevice);
				store.linkedAdUnit = store.preferences.getString("linked_ad_unit", store.linkedAdUnit);
				store.inspectorUiStorage = store.preferences.getString("inspector_ui_storage", store.inspectorUiStorage);
				store.tcString = store.preferences.getString("IABTCF_TCString", store.tcString);
				store.hasConsentForCookies = store.preferences.getInt("gad_has_consent_for_cookies", store.hasConsentForCookies);
				// A missing key parses as the empty object "{}"; a malformed stored value is
				// logged and leaves nativeAdvancedSettings as it was.
				try {
					store.nativeAdvancedSettings = new JSONObject(store.preferences.getString("native_advanced_settings", "{}"));
				} catch (JSONException jsonError) {
					AdLogger.severe("Could not convert native advanced settings to json object", jsonError);
				}
				// Runs only after every field above has been filled, and still inside the lock.
				store.onPreferencesLoaded();
			}
		} catch (Throwable failure) {
			// Any failure, including the ClassCastException SharedPreferences throws for a key
			// stored with another type, is reported and logged rather than thrown, so the store
			// can be left partly loaded.
			AdRuntime.instance.exceptionReporter.h("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", failure);
			AdUtilLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", failure);
		}
	}

	@Override
	public final void run() {
		// Only kinds 8 and 9 assign this; it is declared before the switch so both branches can
		// use the same variable.
		AccountAccessor accessor = null;
		switch (this.kind) {
			case 26: initializeSettings(); break;
			// Kind 25: sets the bitmap in extra as the window background of the activity reached
			// through the Id's c field.
			case 25: ((ActivityFinisher)((Id)this.target).c).activity.getWindow().setBackgroundDrawable((BitmapDrawable)this.extra); break;
			case 24:
				// Kind 24: unwraps the handle in extra to a view and adds it as a child of the
				// BannerView held in k.
				K3 viewHost = (K3)this.target;
				View wrappedView = (View)WrappedObject.unwrap((WrappedHandle)this.extra);
				BannerView adView = (BannerView)viewHost.k;
				adView.addView(wrappedView);
				break;
			case 23:
				// The clock lookup serves only as a null check; the elapsed time itself comes
				// straight from SystemClock.
				AdRuntime.instance.clock.getClass();
				// extra holds an earlier elapsedRealtime reading; for example, 5000 then a current
				// reading of 5250 records 250 ms under "cld_r".
				long elapsed = SystemClock.elapsedRealtime() - (Long)this.extra;
				z0_2.t((yl)this.target, "cld_r", elapsed);
				break;
			case 22:
				// Kind 22: passes the item id to the host's callbacks; the Bundle given to the
				// constructor is not forwarded.
				MediaHost service = (MediaHost)this.target;
				String itemId = (String)this.extra;
				service.callbacks.e(itemId);
				break;
			case 21:
				BannerView loadingView = (BannerView)this.target;
				Ticker request = (Ticker)this.extra;
				// Kind 21: an IllegalStateException from the manager is reported under
				// "BaseAdView.loadAd" instead of escaping run().
				try {
					loadingView.manager.e(request.payload);
				} catch (IllegalStateException ex) {
					fc.b(loadingView.getContext()).c("BaseAdView.loadAd", ex);
				}
				break;
			case 20:
				AdRequestData requestData = (AdRequestData)this.extra;
				AdLoaderClient loaderClient = (AdLoaderClient)this.target;
				// Null check on the client before its loader and context are read.
				loaderClient.getClass();
				// Builds the request parcel from the client's context and the request data and
				// hands it to the loader; a RemoteException is logged and the load is dropped.
				try {
					loaderClient.loader.K2(AdRequestParcels.create(loaderClient.context, requestData));
				} catch (RemoteException ex) {
					AdLogger.error("Failed to load ad.", ex);
				}
				break;
			case 19:
				// Kind 19: while the drag helper still has settling to do, this same task is
				// re-posted to the target view for the next animation frame, so the loop ends on
				// the first frame where the helper is null or continueSettling returns false.
				ViewDragHelper dragHelper = ((SwipeDismissBehavior)this.extra).a;
				if (dragHelper != null && dragHelper.continueSettling(true)) {
					WeakHashMap animators = ViewHelpers.animatorMap;
					((View)this.target).postOnAnimation(this);
				}
				break;
			case 18:
				Runnable next;
				// Kind 18: runs target, then keeps pulling tasks from the dispatcher and running
				// them within this same call; each failure goes to the exception handlers so one
				// bad task does not stop the rest.
				int count = 0;
				BoundedDispatcher dispatcher = (BoundedDispatcher)this.extra;
				do {
					try {
						((Runnable)this.target).run();
					} catch (Throwable failure) {
						ExceptionHandlers.handle(EmptyContext.INSTANCE, failure);
					}
					// A null next task ends the batch, and the method returns without
					// redispatching.
					next = ((BoundedDispatcher)this.extra).nextTask();
					if (next != null) {
						this.target = next;
						// count counts tasks fetched after the first and stops the loop at 16.
						count++;
					}
					else return;
				} while (count < 16);
				// For example, after tasks 1 to 16 have run, the 17th fetched task sits in target
				// and this same object is handed back to the delegate, so it resumes there on a
				// later dispatch instead of holding this thread.
				TaskDispatcher delegate = dispatcher.delegate;
				delegate.getClass();
				delegate.dispatch(dispatcher, this);
				break;
			case 17:
				// Kind 17: completes the task with the callable's result; an Exception is stored
				// as is, and any other Throwable such as an Error is wrapped in a RuntimeException
				// so setException always receives an Exception.
				TaskImpl callableTask = (TaskImpl)this.target;
				try {
					callableTask.setResult(((Callable)this.extra).call());
				} catch (Exception failure) {
					callableTask.setException(failure);
				} catch (Throwable failure) {
					callableTask.setException(new RuntimeException(failure));
				}
				break;
			case 16:
				// Kind 16: reads and calls the failure listener while holding the entry's source
				// lock; a null listener delivers nothing.
				synchronized (((ListenerEntry)this.extra).source) {
					FailureListener failureListener = (FailureListener)((ListenerEntry)this.extra).target;
					if (failureListener != null) {
						Exception exception = ((TaskImpl)this.target).getException();
						// The task must hold an exception when this kind runs; a null one fails
						// here rather than reaching the listener.
						Checks.requireNonNull(exception);
						failureListener.onFailure(exception);
					}
				}
				break;
			case 15:
				// Kind 15: same locking as kind 16, but hands the whole task to the completion
				// listener whatever its outcome.
				synchronized (((ListenerEntry)this.extra).source) {
					CompletionListener completionListener = (CompletionListener)((ListenerEntry)this.extra).target;
					if (completionListener != null) {
						completionListener.onComplete((TaskImpl)this.target);
					}
				}
				break;
			case 14:
				// Kind 14: the continuation in entry.source returns a new task, and listeners
				// attached to that task carry its outcome back through entry.
				ListenerEntry entry = (ListenerEntry)this.extra;
				TaskImpl continuationTask;
				try {
					continuationTask = (TaskImpl)((CallbackHolder)entry.source).then((TaskImpl)this.target);
				} catch (ExecutionFailure failure) {
					if (failure.getCause() instanceof Exception) {
						((TaskImpl)entry.target).setException((Exception)failure.getCause());
						return;
					} else {
						((TaskImpl)entry.target).setException(failure);
						return;
					}
				} catch (Exception failure) {
					((TaskImpl)entry.target).setException(failure);
					return;
				}
				// A null continuation result fails the downstream task through the entry's own
				// failure path instead of throwing here.
				if (continuationTask == null) {
					entry.onFailure(new NullPointerException("Continuation returned null"));
					return;
				}
				UiExecutor mainThread = TaskRunners.mainThread;
				ContinuationListener successListener;
				// Three listeners are attached, all using the main thread executor and each
				// followed by a flush, so each one is registered and flushed before the next is
				// added.
				continuationTask.listeners.add(successListener = new ContinuationListener(mainThread, entry, 1));
				continuationTask.flushListeners();
				continuationTask.listeners.add(new ListenerEntry(mainThread, entry));
				continuationTask.flushListeners();
				continuationTask.listeners.add(new ContinuationListener(mainThread, entry, 0));
				continuationTask.flushListeners();
				break;
			case 13:
				// Kind 13: a canceled source task cancels the downstream task without calling the
				// continuation; otherwise the continuation's return value, even null, becomes the
				// downstream result.
				if (((TaskImpl)this.target).canceled) {
					((TaskImpl)((ListenerEntry)this.extra).target).setCanceled();
				} else {
					Object outcome;
					try {
						outcome = ((TaskContinuation)((ListenerEntry)this.extra).source).then((TaskImpl)this.target);
					} catch (ExecutionFailure failure) {
						// Failures are unwrapped the same way as in kind 14, and each path returns
						// before setResult.
						if (failure.getCause() instanceof Exception) {
							((TaskImpl)((ListenerEntry)this.extra).target).setException((Exception)failure.getCause());
						} else {
							((TaskImpl)((ListenerEntry)this.extra).target).setException(failure);
						}
						return;
					} catch (Exception failure) {
						((TaskImpl)((ListenerEntry)this.extra).target).setException(failure);
						return;
					}
					((TaskImpl)((ListenerEntry)this.extra).target).setResult(outcome);
				}
				break;
			case 12:
				// Kind 12: returns the stored app set ID, or makes and stores a new random UUID
				// when none is stored or its last use is outside the expiry window, then completes
				// the source's task with it.
				ApiRequest appSetRequest = (ApiRequest)this.target;
				Context appContext = (Context)appSetRequest.context;
				String appSetId = ApiRequest.preferences(appContext).getString("app_set_id", null);
				SharedPreferences appSetPreferences = ApiRequest.preferences((Context)appSetRequest.context);
				// -1 marks that no last use was ever recorded.
				long lastUsedTime = appSetPreferences.getLong("app_set_id_last_used_time", -1L);
				long expiryTime = -1;
				if (lastUsedTime != -1) {
					// 33696000000 ms is 390 days after the last use
					expiryTime = 33696000000L + lastUsedTime;
				}
				TaskImpl appSetTask = ((TaskSource)this.extra).task;
				// With no recorded use, expiryTime stays -1, so any current time exceeds it and a
				// new ID is generated even if one is already stored.
				if (appSetId == null || System.currentTimeMillis() > expiryTime) {
					appSetId = UUID.randomUUID().toString();
					try {
						SharedPreferences storage = appContext.getSharedPreferences("app_set_id_storage", 0);
						SharedPreferences.Editor idEditor = storage.edit().
								putString("app_set_id", appSetId);
						// commit blocks until the write finishes and reports whether it succeeded;
						// only after the ID is stored are the last-used and creation times
						// written, and either failed write fails the task with an AppSetException.
						if (idEditor.commit()) {
							ApiRequest.updateLastUsed(appContext);
							SharedPreferences creationStorage = appContext.getSharedPreferences("app_set_id_storage", 0);
							long creationTime = System.currentTimeMillis();
							if (!creationStorage.edit().putLong("app_set_id_creation_time", creationTime).commit()) {
                                String packageName = String.valueOf(appContext.getPackageName());
                                Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName) : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetException("Failed to store the app set ID creation time.");
							}
						} else {
							String packageName = String.valueOf(appContext.getPackageName());
							Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
							throw new AppSetException("Failed to store the app set ID.");
						}
					} catch (AppSetException failure) {
						// The task is completed with the exception, and the return skips
						// setResult.
						appSetTask.setException(failure);
						return;
					}
				} else {
					try {
						// A still-valid ID is kept and only its last-used time is refreshed, which
						// moves its expiry forward.
						ApiRequest.updateLastUsed(appContext);
					} catch (AppSetException failure) {
						appSetTask.setException(failure);
						return;
					}
				}
				// Reached only when the ID was kept or fully stored; both paths pass 1 as the
				// second AppSetInfo argument.
				appSetTask.setResult(new AppSetInfo(appSetId, 1));
				break;
			case 11:
				JsBridge2 bridge = (JsBridge2)this.target;
				// Kind 11: reads the named page from the help asset folder and prepends the
				// generated CSS.
				String helpBody = TextSizes.readAsset(bridge.host.getActivity(), "help/" + (String)this.extra);
				WebView helpView = bridge.host.webView;
				String styledHtml = ThemeConfig.buildCss() + helpBody;
				// The help folder is the base URL, so relative links and images in the page
				// resolve against the same assets.
				helpView.loadDataWithBaseURL("file:///android_asset/help/", styledHtml, "text/html", "utf-8", null);
				break;
			case 10:
				FragmentActivity activity = (FragmentActivity)this.target;
				// Kind 10: the title starts as the base string, and a known page name appends a
				// page-specific string after " - ".
				String title = activity.getString(2131887163);
				String pageTitle = "";
				String pageName = (String)this.extra;
				// extra must not be null, since equals is called on it.
				if (pageName.equals("solat_manual.html")) {
					pageTitle = activity.getString(2131886738);
				} else if (pageName.equals("taqwim.html")) {
					pageTitle = activity.getString(2131886739);
				} else if (pageName.equals("widget.html")) {
					pageTitle = activity.getString(2131886740);
				} else if (pageName.equals("locator.html")) {
					pageTitle = activity.getString(2131886734);
				} else if (pageName.equals("feedback.html")) {
					pageTitle = activity.getString(2131886733);
				} else if (pageName.equals("settings.html")) {
					pageTitle = activity.getString(2131886737);
				} else if (pageName.equals("arab_latin.html")) {
					pageTitle = activity.getString(2131886730);
				} else if (pageName.equals("sdcard.html")) {
					pageTitle = activity.getString(2131886736);
				} else if (pageName.equals("contribute.html")) {
					pageTitle = activity.getString(2131886731);
				} else if (pageName.equals("device.html")) {
					pageTitle = activity.getString(2131886732);
				} else if (pageName.equals("question.html")) {
					pageTitle = activity.getString(2131886735);
				}
				// For example, "widget.html" yields the base title, " - ", then its page string,
				// while an unlisted name leaves pageTitle empty and the title unchanged.
				if (!pageTitle.equals("")) {
					title = HtmlEncoder.join(title, " - ", pageTitle);
				}
				activity.setTitle(title);
				break;
			case 9:
				// Kind 9: handles a sign-in reply; every path ends by calling g() on the helper's
				// client, after either reporting a failure or storing the account accessor and
				// scopes.
				SignInReply reply = (SignInReply)this.target;
				if (reply.status.errorCode == 0) {
					ResolveAccountResult resolveResult = reply.resolveResult;
					Checks.requireNonNull(resolveResult);
					ConnectionStatus resolveStatus = resolveResult.status;
					// Sign-in can succeed while account resolution fails; that case is reported
					// with the resolve status, not the reply status.
					if (resolveStatus.errorCode != 0) {
						Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(resolveStatus)), new Exception());
						((SignInHelper)this.extra).connectionCallbacks.onSignInFailed(resolveStatus);
						((SignInHelper)this.extra).client.g();
					} else {
						IBinder binder = resolveResult.accessorBinder;
						if (binder != null) {
							int stubFlag = AccountAccessorStub.stubFlag;
							// A binder from the same process returns its local object directly;
							// otherwise calls go through a proxy wrapped around the binder.
							IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
							if (localInterface instanceof AccountAccessor) {
								accessor = (AccountAccessor)localInterface;
							} else {
								accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
							}
						} else {
							accessor = null;
						}
						ClientConnectionCallbacks connectionCallbacks = ((SignInHelper)this.extra).connectionCallbacks;
						connectionCallbacks.getClass();
						// A missing accessor or missing scopes becomes a failure with status code
						// 4.
						if (accessor == null || ((SignInHelper)this.extra).scopes == null) {
							Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
							connectionCallbacks.onSignInFailed(new ConnectionStatus(4));
						} else {
							connectionCallbacks.accountAccessor = accessor;
							connectionCallbacks.scopes = ((SignInHelper)this.extra).scopes;
							// The remote service is requested now only if the connection already
							// succeeded; otherwise kind 8 uses the stored accessor and scopes when
							// the connection result arrives.
							if (connectionCallbacks.connected) {
								ApiClient signInClient = (ApiClient)connectionCallbacks.client;
								signInClient.getRemoteService(accessor, (Set)connectionCallbacks.scopes);
							}
						}
						((SignInHelper)this.extra).client.g();
					}
				} else {
					((SignInHelper)this.extra).connectionCallbacks.onSignInFailed(reply.status);
					((SignInHelper)this.extra).client.g();
				}
				break;
			case 8:
				// Kind 8: applies a connection result; if the manager's map no longer holds a
				// client for the key, the result is dropped.
				ClientConnectionCallbacks pending = (ClientConnectionCallbacks)this.extra;
				ClientConnection connection = (ClientConnection)((ApiManager)pending.manager).clients.get(pending.key);
				if (connection != null) {
					ConnectionStatus result = (ConnectionStatus)this.target;
					if (result.errorCode == 0) {
						pending.connected = true;
						ApiClient apiClient = (ApiClient)pending.client;
						// Clients that need sign-in wait for kind 9 to supply an accessor; if it
						// already has, the service is requested right away.
						if (apiClient.requiresSignIn()) {
							if (pending.connected && (accessor = (AccountAccessor)pending.accountAccessor) != null) {
								apiClient.getRemoteService(accessor, (Set)pending.scopes);
							}
						} else {
							try {
								apiClient.getRemoteService(null, apiClient.getScopes());
							} catch (SecurityException securityException) {
								Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
								apiClient.disconnect("Failed to get service from broker.");
								connection.fail(new ConnectionStatus(10), null);
							}
						}
					} else {
						// Any nonzero code fails the connection with that same status.
						connection.fail(result, null);
					}
				}
				break;
			case 7:
				// Kind 7: a timeout check. A future still running is interrupted and cancelled, a
				// warning is logged, and the optional callback in extra runs; a finished or
				// already cancelled future makes this a no-op.
				Future timedTask = (Future)this.target;
				if (!timedTask.isDone() && !timedTask.isCancelled()) {
					timedTask.cancel(true);
					com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Async task is taking too long, cancel it!");
					Runnable runnable = (Runnable)this.extra;
					if (runnable != null) {
						runnable.run();
					}
				}
				break;
			case 6:
				// Kind 6: under the worker's lock, a true m completes n with a retry result
				// instead of chaining the pending result in target.
				synchronized (((ConstraintTrackingWorker)this.extra).l) {
					if (((ConstraintTrackingWorker)this.extra).m) {
						((ConstraintTrackingWorker)this.extra).n.j(new RetryResult());
					} else {
						((ConstraintTrackingWorker)this.extra).n.l((PendingResult)this.target);
					}
				}
				break;
			case 5:
				// Kind 5: hands extra to the consumer unchanged.
				ValueConsumer consumer = (ValueConsumer)this.target;
				consumer.accept(this.extra);
				break;
			case 4:
				CallbackHolder holder = (CallbackHolder)this.target;
				// Kind 4: the listener is read from the holder at run time and may be null, in
				// which case the loaded typeface is dropped.
				TypefaceListener listener = (TypefaceListener)holder.ref;
				if (listener != null) {
					Typeface typeface = (Typeface)this.extra;
					listener.onTypefaceLoaded(typeface);
				}
				break;
			case 3:
				// Kind 3: the finally block schedules the executor's next item even when the
				// current one throws, so one failure does not stall the queue; the exception still
				// propagates.
				QueuedExecutor executor = (QueuedExecutor)this.target;
				try {
					((Runnable)this.extra).run();
				} finally {
					executor.scheduleNext();
				}
				break;
			case 2:
				// Kind 2: stores the tracker's current state in each watcher, then passes that
				// same value to the watcher's callback.
				Object watchers = this.target;
				StateTracker tracker = (StateTracker)this.extra;
				for (ConstraintWatcher watcher : (ArrayList<ConstraintWatcher>)watchers) {
					Object state = watcher.currentValue = tracker.currentState;
					watcher.updateCallback(watcher.callback, state);
				}
				break;
			case 1:
				// Kind 1: only element 0 of the array is used; a null slot does nothing, and
				// otherwise the converted signal is added to the front of the buffer's queue while
				// holding the queue's lock.
				SignalBuffer buffer = (SignalBuffer)this.target;
				Sk[] signalArray = (Sk[])this.extra;
				Sk signal = signalArray[0];
				if (signal != null) {
					cw converted = Gt.V(signal);
					br queue = buffer.signals;
					synchronized (queue) {
						queue.a.addFirst(converted);
					}
				}
				break;
			case 0:
				// Kind 0: appends click signals to the URL in extra and passes the result to the
				// click handler.
				TaggingJsInterface tagging = (TaggingJsInterface)this.target;
				Uri clickUri = Uri.parse((String)this.extra);
				Sq flaggedAppender = null;
				try {
					WebView webView;
					x7 flag = A7.Wa;
					AdClientConfig config = AdClientConfig.instance;
					boolean useFlagged = (Boolean)config.flags.a(flag);
					Context taggingContext = tagging.context;
					// The flagged appender is used only when the A7.Wa flag is on and that
					// appender exists; otherwise the default appender is used.
					if (useFlagged && (flaggedAppender = tagging.flaggedAppender) != null) {
						webView = tagging.webView;
						clickUri = flaggedAppender.a(clickUri, taggingContext, webView, null);
					} else {
						webView = tagging.webView;
						clickUri = tagging.signalAppender.a(clickUri, taggingContext, webView, null);
					}
				} catch (Q4 clickError) {
					// If appending fails, the error is logged and reported, and the click still
					// goes through with the URL unchanged.
					AdLogger.warn("Failed to append the click signal to URL: ", clickError);
					AdRuntime.instance.exceptionReporter.h("TaggingLibraryJsInterface.recordClick", clickError);
				}
				String clickUrl = clickUri.toString();
				tagging.clickHandler.a(clickUrl, null);
				break;
			default:
				// Any other kind, for example 27, logs and schedules the single work item in
				// target on the runner's scheduler.
				WorkLogger logger = WorkLogger.get();
				String tag = DelayedWorkRunner.TAG;
				String workId = ((WorkItem)this.target).id;
				logger.debug(tag, HtmlEncoder.concat("Scheduling work ", workId));
				((DelayedWorkRunner)this.extra).scheduler.c(new WorkItem[]{(WorkItem)this.target});
		}
	}
}
