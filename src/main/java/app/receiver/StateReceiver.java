/*
 * One BroadcastReceiver class serves many unrelated listeners: each instance pairs an owner with
 * an integer kind, and onReceive casts the owner to the type that kind expects and updates it from
 * the intent's action and extras. Several branches continue a flow by sending further broadcasts:
 * ACTION_SCROLL_TO_UPDATE from kind 8 to kind 11, ACTION_LOAD_TAQWIM_DAYS from kind 12 back to
 * itself, ACTION_DEFAULT_PROMPT within kind 2, and ACTION_HIDE_LOADING to loading-dialog owners.
 * These hops work only when a matching receiver is registered. Shared state such as progress
 * dialogs, download ids and playlists lives in owner fields that show and hide actions pair up
 * through.
 */
package app.receiver;

import app.settings.AboutFragment;
import app.settings.AdBannerFragment;
import app.settings.AudioPlayerFragment;
import app.settings.BlankFragment;
import app.settings.CalendarFragment;
import app.settings.ChangelogFragment;
import app.settings.DialogActionListener;
import app.settings.DialogButtonListener;
import app.settings.EmptyFragment2;
import app.settings.InfoFragment;
import app.settings.MainMenuFragment;
import app.settings.NoOpDialogListener;
import app.settings.NullFragment;
import app.settings.PaymentCheckCallback;
import app.settings.PlainFragment;
import app.settings.PrayerGuideFragment;
import app.settings.ResourceListFragment;
import app.settings.SettingsFragment;
import app.settings.SettingsFragment2;
import app.settings.SettingsInfoFragment;
import app.settings.SocketResultCallback;
import app.settings.SplashFragment;
import app.settings.SpacerFragment;
import app.settings.TaqwimUpdater;
import app.settings.ThemedFragment;
import app.settings.VideoControlsFragment;
import app.settings.WebContentFragment;
import app.settings.WebViewFragment;
import app.singleton.DeviceSignals;
import app.update.ConnectionState;
import ads.ThemeConfig;
import alarm.AlarmScheduler;
import app.api.ApiRequest;
import app.audio2.AudioInfo;
import adsdk.BannerView;
import adsdk.Ticker;
import app.database.PrayerDatabase;
import app.database.TaqwimQuery;
import display.ScreenSize;
import model.DayRowHolder;
import video.VideoEntry;
import app.task2.ApiClient;
import screen.ScreenStateTracker;
import style.TextSizes;
import app.util.Logger2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evterio.solat.R;
import com.evterio.solat.service.ServiceMain;
import com.evterio.solat.ui.ActivityMain;
import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.ads.Es;
import com.google.android.gms.internal.ads.K5;
import com.google.android.gms.internal.ads.Wn;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.h5;
import com.google.android.gms.internal.ads.hE;
import com.google.android.gms.internal.ads.lE;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.yB;
import com.google.android.gms.internal.play_billing.C_2;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

// Shared receiver: kind selects which handler is applied to owner.
public final class StateReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch; values 0 to 19 have their own cases, and every other value,
     * including negatives, falls to the default screen-state branch.
     */
    public final int kind;
    /**
     * Each kind casts this to one fixed type, for example SplashFragment for kind 10,
     * SettingsFragment2 for kind 11 and Es for kind 19. A mismatched pair therefore throws
     * ClassCastException on the first broadcast rather than at construction.
     */
    public final Object owner;

    /**
     * The owner comes first and the kind second; neither is checked here, so a wrong pairing shows
     * up only when a broadcast arrives.
     */
    public StateReceiver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Drives the splash download banner from four download actions plus the theme action. START
     * must arrive first, because it resets the bar to the 0–100 range that the PROGRESS branch
     * writes percentages into.
     */
    private final void updateProgress(Context ctx, Intent intent) {
        String action = intent.getAction();
        boolean equals = action.equals(DeviceSignals.ACTION_DOWNLOAD_START);
        SplashFragment splashFragment = (SplashFragment) this.owner;
        if (equals) {
            // The msgtext extra becomes the banner title; the banner becomes visible only here,
            // and DONE or FAILED hide it again.
            String stringExtra = intent.getStringExtra("msgtext");
            splashFragment.titleView.setText(stringExtra);
            splashFragment.progressBar.setMax(100);
            splashFragment.progressBar.setProgress(0);
            splashFragment.rootView.setVisibility(View.VISIBLE);
        } else if (action.equals(DeviceSignals.ACTION_DOWNLOAD_PROGRESS)) {
            // The percentage is computed in long arithmetic before the cast, so large byte counts
            // do not overflow. For example, done 512000 of total 1024000 gives 51200000 / 1024000
            // = 50. A missing total falls back to 100, so done then reads directly as a
            // percentage.
            long longExtra = intent.getLongExtra("done", 0L);
            long percentScale = 100;
            long longExtra2 = intent.getLongExtra("total", percentScale);
            int percent = (int) ((longExtra * percentScale) / longExtra2);
            // Both byte counts go through C_2.sizeText, giving a line shaped like "<done> of
            // <total> (50%)" formatted in the default locale.
            String format = String.format(Locale.getDefault(), "%s of %s (%d%%)", C_2.sizeText(longExtra), C_2.sizeText(longExtra2), Integer.valueOf(percent));

            int progress = percent;
            splashFragment.progressBar.setProgress(progress);
            splashFragment.messageView.setText(format);
        } else if (action.equals(DeviceSignals.ACTION_DOWNLOAD_DONE)) {
            splashFragment.rootView.setVisibility(View.GONE);
        } else if (action.equals(DeviceSignals.ACTION_DOWNLOAD_FAILED)) {
            if (splashFragment.getActivity() != null) {
                // Failure types 1 and 2 each pick their own short toast. Any other type, including
                // the missing-extra default 0, shows nothing, and no toast is shown while the
                // fragment is detached. The banner is hidden in every case.
                int intExtra = intent.getIntExtra("type", 0);
                if (intExtra == 1) {
                    Toast.makeText(splashFragment.getActivity(), splashFragment.getString(2131887419), Toast.LENGTH_SHORT).show();
                } else if (intExtra == 2) {
                    Toast.makeText(splashFragment.getActivity(), splashFragment.getString(2131887418), Toast.LENGTH_SHORT).show();
                }
            }
            splashFragment.rootView.setVisibility(View.GONE);
        } else if (action.equals(DeviceSignals.ACTION_THEME_CHANGED)) {
            // A theme change recolors the banner background and both text views but leaves
            // visibility alone, so a hidden banner stays hidden.
            splashFragment.rootView.setBackgroundColor(-13330213);
            splashFragment.titleView.setTextColor(-1);
            splashFragment.messageView.setTextColor(-1);
        }
    }

    /**
     * Reacts to update lifecycle broadcasts for the settings page. Every branch that ends an
     * update calls cancelDialogs first, so the dialogs close even when no message follows.
     */
    private final void handleResult(Context ctx, Intent intent) {
        String action = intent.getAction();
        boolean equals = action.equals(DeviceSignals.ACTION_HIDE_LOADING);
        SettingsFragment2 settingsFragment2 = (SettingsFragment2) this.owner;
        if (equals) {
            // Only a hide request carrying timeout=true shows a toast. The plain
            // ACTION_HIDE_LOADING broadcasts sent by refreshTaqwim and by the package list carry
            // no such extra, so they only close dialogs here.
            if (intent.getBooleanExtra("timeout", false)) {
                FragmentActivity hostActivity = settingsFragment2.getActivity();
                if (hostActivity != null) {
                    // Toast creation can throw once the host is finishing; the error is logged so
                    // the receiver still reaches cancelDialogs.
                    try {
                        Toast.makeText(hostActivity, settingsFragment2.getString(2131887134), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Logger2.logError(e.getMessage());
                    }
                }
            }
            // cancelDialogs runs whether or not the toast succeeded.
            SettingsFragment2.cancelDialogs(settingsFragment2);
        } else if (action.equals(DeviceSignals.ACTION_UPDATE_STOPPED)) {
            // A stopped update only closes dialogs; no message is shown and updateRequested keeps
            // its value.
            SettingsFragment2.cancelDialogs(settingsFragment2);
        } else if (action.equals(DeviceSignals.ACTION_UPDATE_RESULT)) {
            SettingsFragment2.cancelDialogs(settingsFragment2);
            // The result code defaults to 2 when the extra is missing, so a bare result broadcast
            // is handled exactly like code 2.
            int intExtra = intent.getIntExtra("result", 2);
            // Messages appear only for an update this fragment asked for. For codes 0, 2, 16 and
            // 20 the flag is cleared before the activity check, so a repeated result broadcast
            // shows nothing the second time. Codes outside these four only close the dialogs.
            boolean updateRequested = settingsFragment2.updateRequested;
            if (intExtra == 0) {
                if (updateRequested) {
                    FragmentActivity hostActivity2 = settingsFragment2.getActivity();
                    settingsFragment2.updateRequested = false;
                    if (hostActivity2 != null) {
                        settingsFragment2.updateViews();
                        try {
                            Toast.makeText(hostActivity2, settingsFragment2.getString(2131887433), Toast.LENGTH_SHORT).show();
                        } catch (Exception e2) {
                            Logger2.logError(e2.getMessage());
                        }
                    }
                }
            } else if (intExtra == 2) {
                if (updateRequested) {
                    FragmentActivity hostActivity3 = settingsFragment2.getActivity();
                    settingsFragment2.updateRequested = false;
                    if (hostActivity3 != null) {
                        settingsFragment2.updateViews();
                        try {
                            Toast.makeText(hostActivity3, settingsFragment2.getString(2131887434), Toast.LENGTH_SHORT).show();
                        } catch (Exception e3) {
                            Logger2.logError(e3.getMessage());
                        }
                    }
                }
            } else if (intExtra == 16) {
                if (updateRequested) {
                    FragmentActivity hostActivity4 = settingsFragment2.getActivity();
                    settingsFragment2.updateRequested = false;
                    if (hostActivity4 != null) {
                        settingsFragment2.updateViews();
                        try {
                            Toast.makeText(hostActivity4, settingsFragment2.getString(2131887432), Toast.LENGTH_LONG).show();
                        } catch (Exception e4) {
                            Logger2.logError(e4.getMessage());
                        }
                    }
                }
            } else if (intExtra == 20 && updateRequested) {
                FragmentActivity hostActivity5 = settingsFragment2.getActivity();
                settingsFragment2.updateRequested = false;
                if (hostActivity5 != null) {
                    String message = settingsFragment2.getString(2131887435);
                    AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity5);
                    builder.setMessage(message);
                    builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(15));
                    builder.setCancelable(false);
                    builder.create().show();
                }
            }
        } else if (action.equals(DeviceSignals.ACTION_THEME_CHANGED)) {
            // A theme change first refreshes the view contents, then reapplies the colors.
            settingsFragment2.updateViews();
            settingsFragment2.applyTheme();
        } else if (action.equals(DeviceSignals.ACTION_SCROLL_TO_UPDATE)) {
            // Scrolling needs both the scroll view and the hijri section. If either field is still
            // null the broadcast is dropped, and any runUpdate request with it.
            ScrollView scrollView = settingsFragment2.scrollView;
            if (scrollView != null) {
                View hijriLayout = settingsFragment2.hijriLayout;
                if (hijriLayout != null) {
                    // Puts the hijri section 90 pixels below the top of the visible area;
                    // ScrollView clamps a negative target to 0.
                    scrollView.scrollTo(0, hijriLayout.getTop() - 90);
                    // The runUpdate extra is set by kind 8: false for ACTION_GO_TO_UPDATE and true
                    // for ACTION_GO_TO_UPDATE_AND_RUN.
                    if (intent.getBooleanExtra("runUpdate", false)) {
                        SettingsFragment2.checkForUpdate(settingsFragment2);
                    }
                }
            }
        }
    }

    /**
     * Loads today's prayer times for the selected zone into the calendar screen and hands the
     * month list to a background TaqwimUpdater. It also owns the calendar's loading dialog through
     * the SHOW and HIDE branches.
     */
    private final void refreshTaqwim(Context ctx, Intent intent) {
        String action = intent.getAction();
        boolean equals = action.equals(DeviceSignals.ACTION_LOAD_TAQWIM);
        CalendarFragment calendarFragment = (CalendarFragment) this.owner;
        if (equals) {
            // Without a host activity nothing is cleared and ACTION_HIDE_LOADING is not sent, so
            // nothing here dismisses an open loading dialog.
            Context context = calendarFragment.getActivity();
            if (context == null) {
                return;
            }
            FragmentActivity hostActivity = calendarFragment.getActivity();
            if (hostActivity != null) {
                // Both pickers stay disabled while data loads. The failure paths below re-enable
                // them, while the success path leaves them disabled when it hands off to
                // ACTION_LOAD_TAQWIM_DAYS.
                calendarFragment.todayLayout.setEnabled(false);
                calendarFragment.zoneLayout.setEnabled(false);
                // Month rows are hidden and each of the eight time fields shows "-", so values
                // from a previous zone do not remain on screen if the lookup fails.
                for (DayRowHolder dayRowHolder : (ArrayList<DayRowHolder>) calendarFragment.monthHolders) {
                    dayRowHolder.view.setVisibility(View.GONE);
                }
                TextView textView = (TextView) calendarFragment.detailLayout.findViewById(2131297109);
                textView.setText("-");
                TextView textView2 = (TextView) calendarFragment.detailLayout.findViewById(2131297112);
                textView2.setText("-");
                TextView textView3 = (TextView) calendarFragment.detailLayout.findViewById(2131297113);
                textView3.setText("-");
                TextView textView4 = (TextView) calendarFragment.detailLayout.findViewById(2131297108);
                textView4.setText("-");
                TextView textView5 = (TextView) calendarFragment.detailLayout.findViewById(2131297114);
                textView5.setText("-");
                TextView textView6 = (TextView) calendarFragment.detailLayout.findViewById(2131297107);
                textView6.setText("-");
                TextView textView7 = (TextView) calendarFragment.detailLayout.findViewById(2131297111);
                textView7.setText("-");
                TextView textView8 = (TextView) calendarFragment.detailLayout.findViewById(2131297110);
                textView8.setText("-");
                // The helper is stored on the fragment because the later queries and
                // formatIslamicDate reuse it. It is closed on the failure paths but left open on
                // success.
                PrayerDatabase prayerDatabase = new PrayerDatabase(hostActivity, calendarFragment.zoneCode);
                calendarFragment.zoneDatabase = prayerDatabase;
                // A zone counts as available only if this cursor is non-null, non-empty and can
                // move to its first row. Anything else goes to the final else branch, which closes
                // the database and re-enables the pickers.
                Cursor availableTaqwimCursor = TaqwimQuery.queryZoneByName(prayerDatabase, calendarFragment.zoneName);
                if (availableTaqwimCursor != null && availableTaqwimCursor.getCount() != 0 && availableTaqwimCursor.moveToFirst()) {
                    SQLiteOpenHelper zoneHelper = calendarFragment.zoneDatabase;
                    String zoneName = calendarFragment.zoneName;
                    SQLiteDatabase readableDatabase = zoneHelper.getReadableDatabase();
                    double[] coordinates = null;
                    if (readableDatabase != null) {
                        double longitude = 0.0d;
                        Cursor taqwimPlacemarkCursor = null;
                        try {
                            // Looks up the zone's coordinates by name. A database without the
                            // Latitude and Longitude columns throws SQLiteException, which is
                            // logged and leaves the cursor null.
                            taqwimPlacemarkCursor = readableDatabase.query("zone", new String[]{"_id", "Name", "StateID", "TaqwimID", "Latitude", "Longitude"}, "Name=?", new String[]{zoneName}, null, null, null, null);
                        } catch (SQLiteException unused) {
                            Logger2.logError("Failed to load taqwim coordinate, old database!");
                        }

                        Cursor cursor = taqwimPlacemarkCursor;
                        // The cursor is closed whether or not it has a row, so only the zone
                        // helper stays open afterwards.
                        if (cursor != null && cursor.getCount() != 0 && taqwimPlacemarkCursor.moveToFirst()) {
                            double latitude = 0.0d;
                            int columnIndex = taqwimPlacemarkCursor.getColumnIndex("Latitude");
                            // getColumnIndex returns -1 for a missing column, so each coordinate
                            // is read only when its column exists and otherwise stays 0.0.
                            if (columnIndex >= 0) {
                                latitude = taqwimPlacemarkCursor.getDouble(columnIndex);
                            }
                            int columnIndex2 = taqwimPlacemarkCursor.getColumnIndex("Longitude");
                            if (columnIndex2 >= 0) {
                                longitude = taqwimPlacemarkCursor.getDouble(columnIndex2);
                            }
                            taqwimPlacemarkCursor.close();
                            // A pair of exact zeros counts as no coordinates; the text below then
                            // shows 0, 0 either way.
                            if (latitude != 0.0d || longitude != 0.0d) {
                                coordinates = new double[]{latitude, longitude};
                            }
                        } else if (cursor != null) {
                            cursor.close();
                        }
                    }
                    double[] zoneCoordinates = coordinates;
                    double lat = 0.0d;
                    double lon = 0.0d;
                    if (zoneCoordinates != null && zoneCoordinates.length == 2) {
                        lat = zoneCoordinates[0];
                        lon = zoneCoordinates[1];
                    }
                    // Each value goes through Double.toString and BigDecimal so that trailing
                    // zeros drop without scientific notation. For example, 3.1390 prints as 3.139.
                    // 100.0 becomes 1E+2 after stripTrailingZeros, but toPlainString turns it back
                    // into 100. Absent coordinates give "(<b>0, 0</b>)".
                    String coordinatesHtml = "(<b>" + new BigDecimal(Double.toString(lat)).stripTrailingZeros().toPlainString() + ", " + new BigDecimal(Double.toString(lon)).stripTrailingZeros().toPlainString() + "</b>)";
                    // The zone cursor must expose a TaqwimID column. The id read here keys both
                    // the taqwim metadata query and the daily times query.
                    int columnIndex3 = availableTaqwimCursor.getColumnIndex("TaqwimID");
                    long taqwimId = availableTaqwimCursor.getLong(columnIndex3);
                    availableTaqwimCursor.close();
                    // Each query fetches its readable database again from the same helper, and a
                    // null database simply leaves that query's cursor null.
                    SQLiteDatabase readableDatabase2 = calendarFragment.zoneDatabase.getReadableDatabase();
                    Cursor taqwimCursor = null;
                    if (readableDatabase2 != null) {
                        taqwimCursor = readableDatabase2.query("taqwim", new String[]{"_id", "Name", "OriginalName", "State", "Country", "Source", "Url"}, "_id=?", new String[]{String.valueOf(taqwimId)}, null, null, null, null);
                    }
                    // Missing taqwim metadata is handled as a data error. The database is closed,
                    // the pickers are re-enabled, and today's times are never queried.
                    if (taqwimCursor == null || taqwimCursor.getCount() == 0 || !taqwimCursor.moveToFirst()) {
                        Logger2.logDebug("showDataError: Data empty!");
                        if (taqwimCursor != null) taqwimCursor.close();
                        calendarFragment.zoneDatabase.close();
                        calendarFragment.todayLayout.setEnabled(true);
                        calendarFragment.zoneLayout.setEnabled(true);
                    } else {
                        taqwimCursor.getString(taqwimCursor.getColumnIndex("Country"));
                        String source = taqwimCursor.getString(taqwimCursor.getColumnIndex("Source"));
                        // The Url column is kept in zoneLabel, and the cursor is closed before the
                        // date work starts.
                        calendarFragment.zoneLabel = taqwimCursor.getString(taqwimCursor.getColumnIndex("Url"));
                        taqwimCursor.close();
                        Calendar instance = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, hence +1 so the month matches the 1–12
                        // DateMonth column.
                        int day = instance.get(Calendar.DAY_OF_MONTH);
                        int month = instance.get(Calendar.MONTH) + 1;
                        int year = instance.get(Calendar.YEAR);
                        // The heading combines localized day and month names from C_2 with the
                        // numeric day and year, shaped as "<day name>, <month name> <day>,
                        // <year>".
                        String format = String.format("%s, %s %d, %d", C_2.dayName(hostActivity, instance.get(Calendar.DAY_OF_WEEK)), C_2.monthName(calendarFragment.getActivity(), month), Integer.valueOf(day), Integer.valueOf(year));
                        calendarFragment.gregorianYearView.setText(format);
                        // The Islamic date comes from the same open zone database, for today's
                        // day, month and year.
                        String formatIslamicDate = calendarFragment.formatIslamicDate(calendarFragment.zoneDatabase, day, month, year);
                        calendarFragment.islamicDateView.setText(formatIslamicDate);
                        calendarFragment.gregorianDayView.setText(calendarFragment.zoneName);
                        // Mode 63 is Html.FROM_HTML_MODE_COMPACT, so the bold markup in the
                        // coordinate and source lines renders as styled text.
                        calendarFragment.gregorianMonthView.setText(Html.fromHtml(coordinatesHtml, 63));
                        calendarFragment.changeZoneView.setText(Html.fromHtml("Sumber: <b>" + source + "</b>", 63));
                        SQLiteDatabase readableDatabase3 = calendarFragment.zoneDatabase.getReadableDatabase();
                        Cursor timesCursor = null;
                        if (readableDatabase3 != null) {
                            // Today's row is matched on taqwim id, day, month and year, each
                            // passed as a decimal string. With no matching row, the eight fields
                            // keep the "-" placeholders set above.
                            timesCursor = readableDatabase3.query("taqwimdata", new String[]{"TaqwimID", "DateDay", "DateMonth", "DateYear", "Imsak", "Subuh", "Syuruk", "Duha", "Zohor", "Asar", "Maghrib", "Isyak"}, "TaqwimID=? AND DateDay=? AND DateMonth=? AND DateYear=?", new String[]{String.valueOf(taqwimId), String.valueOf(day), String.valueOf(month), String.valueOf(year)}, null, null, null, null);
                        }
                        if (timesCursor != null && timesCursor.getCount() > 0 && timesCursor.moveToFirst()) {
                            textView.setText(timesCursor.getString(timesCursor.getColumnIndex("Imsak")));
                            textView2.setText(timesCursor.getString(timesCursor.getColumnIndex("Subuh")));
                            textView3.setText(timesCursor.getString(timesCursor.getColumnIndex("Syuruk")));
                            textView4.setText(timesCursor.getString(timesCursor.getColumnIndex("Duha")));
                            textView5.setText(timesCursor.getString(timesCursor.getColumnIndex("Zohor")));
                            textView6.setText(timesCursor.getString(timesCursor.getColumnIndex("Asar")));
                            textView7.setText(timesCursor.getString(timesCursor.getColumnIndex("Maghrib")));
                            textView8.setText(timesCursor.getString(timesCursor.getColumnIndex("Isyak")));
                        }
                        // timesCursor is null when getReadableDatabase returned null.
                        if (timesCursor != null) {
                            timesCursor.close();
                        }
                        // The month list is requested by broadcast with plus 0. The
                        // ACTION_LOAD_TAQWIM_DAYS branch of this same method picks it up when this
                        // receiver is registered for that action.
                        Intent intent2 = new Intent(DeviceSignals.ACTION_LOAD_TAQWIM_DAYS);
                        intent2.putExtra("taqwimId", taqwimId);
                        intent2.putExtra("plus", 0);
                        hostActivity.sendBroadcast(intent2);
                    }
                } else {
                    if (availableTaqwimCursor != null) availableTaqwimCursor.close();
                    calendarFragment.zoneDatabase.close();
                    calendarFragment.todayLayout.setEnabled(true);
                    calendarFragment.zoneLayout.setEnabled(true);
                }
            }
            // Sent on every path that got past the activity check, on success or failure. Every
            // receiver listening for ACTION_HIDE_LOADING, including this method's own branch
            // below, then closes its loading dialog.
            context.sendBroadcast(new Intent(DeviceSignals.ACTION_HIDE_LOADING));
            // The panel is revealed with the panel_reveal animation only when it is not already
            // shown, so repeated loads do not replay the animation.
            if (!calendarFragment.emptyLayout.isShown()) {
                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.panel_reveal);
                calendarFragment.emptyLayout.setVisibility(View.VISIBLE);
                calendarFragment.emptyLayout.startAnimation(loadAnimation);
            }
        } else if (action.equals(DeviceSignals.ACTION_LOAD_TAQWIM_DAYS)) {
            // Defaults apply when extras are missing: taqwim id 0 and offset -1. The request sent
            // above always carries plus 0.
            long longExtra = intent.getLongExtra("taqwimId", 0L);
            int intExtra = intent.getIntExtra("plus", -1);
            calendarFragment.getClass();
            // The month data loads off the main thread. Each broadcast starts its own thread, so
            // overlapping requests run at the same time.
            new Thread(new TaqwimUpdater(calendarFragment, intExtra, longExtra, 0)).start();
        } else if (action.equals(DeviceSignals.ACTION_SHOW_LOADING)) {
            FragmentActivity hostActivity2 = calendarFragment.getActivity();
            if (hostActivity2 != null) {
                // Any previous dialog is hidden and dismissed before a new one is created, so this
                // field never leaves an older dialog on screen.
                Dialog dialog = calendarFragment.progressDialog;
                if (dialog != null) {
                    dialog.hide();
                    calendarFragment.progressDialog.dismiss();
                }
                calendarFragment.progressDialog = new ProgressDialog(hostActivity2);
                calendarFragment.progressDialog.setMessage(calendarFragment.getString(2131887135));
                // Style 0 is ProgressDialog.STYLE_SPINNER. The dialog cannot be cancelled by the
                // user, so it stays until ACTION_HIDE_LOADING arrives.
                calendarFragment.progressDialog.setProgressStyle(0);
                calendarFragment.progressDialog.setCancelable(false);
                calendarFragment.progressDialog.show();
            }
        } else if (action.equals(DeviceSignals.ACTION_HIDE_LOADING)) {
            Dialog dialog2 = calendarFragment.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
                // Clearing the field makes a second hide broadcast a no-op and lets the next
                // SHOW_LOADING start fresh.
                calendarFragment.progressDialog = null;
            }
        }
    }

    /**
     * Tracks one audio download at a time for the web content page. Progress and result broadcasts
     * are matched against audioDownloadId, and the two selection actions start a download or
     * playback for audioName.
     */
    private final void handleDownload(Context ctx, Intent intent) {
        String action = intent.getAction();
        boolean equals = action.equals(DeviceSignals.ACTION_AUDIO_DOWNLOAD_PROGRESS);
        WebContentFragment webContentFragment = (WebContentFragment) this.owner;
        if (equals) {
            // The id defaults to 0, so a broadcast without an id is accepted only when
            // audioDownloadId is itself 0.
            int intExtra = intent.getIntExtra("id", 0);
            int intExtra2 = intent.getIntExtra("done", 0);
            intent.getIntExtra("total", 1);
            int downloadId = webContentFragment.audioDownloadId;
            if (intExtra != downloadId) {
                // A mismatched id is logged with both values and dropped, so progress from another
                // download cannot move this dialog.
                Logger2.logDebug("Reject, wrong id: " + downloadId + " != " + intExtra);
                return;
            } else {
                ProgressDialog progressDialog = webContentFragment.progressDialog;
                if (progressDialog != null) {
                    // The raw done value is written as the dialog progress, so it makes sense only
                    // against the maximum the dialog was created with.
                    progressDialog.setProgress(intExtra2);
                }
            }
        } else if (action.equals(DeviceSignals.ACTION_AUDIO_DOWNLOAD_RESULT)) {
            int intExtra3 = intent.getIntExtra("id", 0);
            String stringExtra = intent.getStringExtra("name");
            // The result defaults to 2, so a result broadcast without a code is handled like code
            // 2 and shows the long toast.
            int intExtra4 = intent.getIntExtra("result", 2);
            int downloadId2 = webContentFragment.audioDownloadId;
            if (intExtra3 != downloadId2) {
                Logger2.logDebug("Reject, wrong id: " + downloadId2 + " != " + intExtra3);
                return;
            }
            // The dialog is dismissed before the outcome is examined, so it closes even when the
            // name is unknown or the code is not 0, 1 or 2.
            ProgressDialog progressDialog2 = webContentFragment.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
                webContentFragment.progressDialog = null;
            }
            // The audio is resolved by name through Logger2.findAudioInfo; an unknown name ends
            // handling here with no message.
            AudioInfo audioInfo = Logger2.findAudioInfo(stringExtra);
            if (audioInfo != null) {
                if (intExtra4 == 0) {
                    // Code 0 starts playback of the finished file, passing false where the
                    // play-selected branch below passes true.
                    WebContentFragment.sendPlayBroadcast(webContentFragment, audioInfo, false);
                } else {
                    if (intExtra4 == 1) {
                        // Code 1 deletes whatever file exists at the audio's path and shows no
                        // message.
                        File file = new File(audioInfo.path);
                        if (file.exists()) {
                            file.delete();
                            return;
                        }
                        return;
                    }
                    // Code 2 shows a long toast, but only while the fragment is attached.
                    if (intExtra4 == 2) {
                        FragmentActivity hostActivity = webContentFragment.getActivity();
                        if (hostActivity != null) {
                            Toast.makeText(hostActivity, webContentFragment.getString(2131887134), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (action.equals(DeviceSignals.ACTION_DOWNLOAD_SELECTED_AUDIO)) {
            // An empty audioName means nothing is selected, so both selection actions return
            // without doing anything.
            if (webContentFragment.audioName.isEmpty()) {
                return;
            }
            AudioInfo audioInfo3 = Logger2.findAudioInfo(webContentFragment.audioName);
            if (audioInfo3 != null) {
                // The true flag is passed straight to WebContentFragment.startAudioDownload.
                WebContentFragment.startAudioDownload(webContentFragment, audioInfo3, true);
            }
        } else if (action.equals(DeviceSignals.ACTION_PLAY_SELECTED_AUDIO) && !webContentFragment.audioName.isEmpty()) {
            AudioInfo audioInfo4 = Logger2.findAudioInfo(webContentFragment.audioName);

            if (audioInfo4 != null) {
                WebContentFragment.sendPlayBroadcast(webContentFragment, audioInfo4, true);
            }
        }
    }

    /**
     * Classifies the active network into a small integer code and reports it to the Wn owner
     * through Wn.g. Each decision breaks out of the networkType block straight to the reporting
     * step.
     */
    private final void updateNetworkType(Context ctx, Intent intent) {
        // Connection type code: 0 unknown, 1 offline, otherwise derived from type and subtype.
        int i = 0;
        // If the connectivity service is unavailable, the code stays 0.
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkType:
        {
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo;
                try {
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                } catch (SecurityException unused) {
                    break networkType;
                }
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    i = 1;
                    break networkType;
                }
                int type = activeNetworkInfo.getType();
                // Types follow ConnectivityManager. Type 1 (TYPE_WIFI) gives 2, 6 (TYPE_WIMAX)
                // gives 5, and 9 (TYPE_ETHERNET) gives 7. Any type other than the mobile types 0,
                // 4 and 5 gives 8.
                if (type == 1) {
                    i = 2;
                    break networkType;
                }
                if (type == 6) {
                    i = 5;
                    break networkType;
                }
                if (type == 9) {
                    i = 7;
                    break networkType;
                }
                if (type != 0 && type != 4 && type != 5) {
                    i = 8;
                    break networkType;
                }
                // Mobile types are refined by TelephonyManager subtype. Subtypes 1 and 2 (GPRS,
                // EDGE) give 3; 3–12, 14, 15 and 17 give 4; 13 (LTE) gives 5; and 18 (IWLAN) gives
                // 2. Unlisted subtypes such as 16 or 19 give 6.
                switch (activeNetworkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        i = 3;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        i = 4;
                        break;
                    case 13:
                        i = 5;
                        break;
                    case 18:
                        i = 2;
                        break;
                    case 20:
                        // Subtype 20 (NR) yields 9 only when Cp.a is at least 29; otherwise the
                        // switch ends with the code still 0.
                        if (Cp.a >= 29) {
                            i = 9;
                        }
                        break;
                    default:
                        i = 6;
                        break;
                }
            }
        }
        int sdkInt = Cp.a;
        Wn wn = (Wn) this.owner;
        // When Cp.a is at least 31, code 5 is not reported at this point. Instead a vn callback
        // built with the owner is registered on the main executor and then unregistered. Only a
        // RuntimeException from those calls reports 5 through Wn.g.
        if (sdkInt >= 31 && i == 5) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    throw null;
                }
                vn telephonyCallback = new vn(wn);
                telephonyManager.registerTelephonyCallback(ctx.getMainExecutor(), telephonyCallback);
                telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                return;
            } catch (RuntimeException unused2) {
                Wn.g(wn, 5);
                return;
            }
        }
        // All other codes are reported unchanged, including 0 after a permission failure.
        Wn.g(wn, i);
    }

    /**
     * Relays one broadcast to the receivers held in the WeakHashMap field i of the Es owner, each
     * key mapped to the IntentFilter it was registered with.
     */
    private final void dispatchToReceivers(Context context, Intent intent) {
        Es es = (Es) this.owner;
        // The whole relay holds the lock on es, so other code synchronizing on the same object
        // waits until every matched receiver has returned.
        synchronized (es) {
            // Matching receivers are copied into a list before any of them runs. The map is
            // therefore no longer being iterated when a receiver adds or removes entries from
            // inside its onReceive, so those changes cannot cause a
            // ConcurrentModificationException.
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) es.i).entrySet()) {
                // Only the action is tested, through hasAction; categories, data and type in the
                // filter play no part. Matches run in the map's iteration order, which is not
                // defined.
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    arrayList.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = arrayList.size();
            // Each receiver is called directly on the current thread with the original context and
            // intent.
            for (int i = 0; i < size; i++) {
                ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
            }
        }
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // action starts empty and is reused in kind 2 as the title of the fragment being shown.
        String action = "";
        Object obj = this.owner;
        switch (kind) {
            case 0:
                // Kind 0 ignores a null intent and otherwise hands the whole intent to the
                // ServerClient owner.
                if (intent != null) {
                    ((ServerClient) obj).handleIntent(intent);
                }
                break;
            case 1:
                String action2 = intent.getAction();
                boolean equals = action2.equals(DeviceSignals.ACTION_SERVICE_SETTINGS);
                // Kind 1 serves the ServiceMain owner, used here through its Context type.
                Context context = (ServiceMain) obj;
                if (equals) {
                    PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean(Logger2.KEY_SERVICE_ACTIVE, true);
                } else if (action2.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    Logger2.logDebug("Received ConnectivityManager.CONNECTIVITY_ACTION...");
                    // Connectivity changes are ignored while ConnectionState.busy is set.
                    // Otherwise a connected network triggers DeviceSignals.initMacAddress with
                    // false.
                    if (!ConnectionState.busy) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                        if (networkInfo != null && networkInfo.isConnected()) {
                            DeviceSignals.initMacAddress(context.getApplicationContext(), false);
                            Logger2.logDebug("Connected, run update...");
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                            defaultSharedPreferences.getBoolean(Logger2.PREF_AUTO_UPDATE, false);
                            defaultSharedPreferences.getBoolean(Logger2.KEY_AUTO_UPDATE_WIFI, false);
                        }
                    }
                } else if (action2.equals(DeviceSignals.ACTION_NEW_NOTIFICATION)) {
                    intent.getStringExtra("Title");
                    intent.getStringExtra("MsgText");
                    intent.getIntExtra("Type", 0);
                    intent.getStringExtra("Data");
                    context.getClass();
                } else if (action2.equals(DeviceSignals.ACTION_SHOW_TOAST)) {
                    String stringExtra4 = intent.getStringExtra("Text");
                    try {
                        // The application context lets the toast appear without any activity in
                        // front. A failure is logged together with the text instead of escaping
                        // onReceive.
                        Toast.makeText(context.getApplicationContext(), stringExtra4, Toast.LENGTH_LONG).show();
                    } catch (Exception e2) {
                        Logger2.logDebug("Error show toast: " + stringExtra4);
                        e2.printStackTrace();
                    }
                } else if (action2.equals(DeviceSignals.ACTION_UPDATE_AUDIO_MAP)) {
                    Logger2.logInfo("Updating audio map.....");
                    // Reloads the audio map through Logger2.loadOnlineAudioInfo using the
                    // application context.
                    Logger2.loadOnlineAudioInfo(context.getApplicationContext());
                }
                break;
            case 2:
                String action3 = intent.getAction();
                // Kind 2 handles navigation, prompts and app-level actions for the ActivityMain
                // owner.
                boolean equals2 = action3.equals(DeviceSignals.ACTION_CHECK_DEFAULT_PROMPT);
                Object obj2 = this.owner;
                if (equals2) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.getClass();
                    PreferenceManager.getDefaultSharedPreferences(mainActivity).getBoolean(Logger2.KEY_DEFAULT_CHECKED, false);
                    // CHECK_DEFAULT_PROMPT always forwards to ACTION_DEFAULT_PROMPT, where the
                    // rate limit is applied.
                    mainActivity.sendBroadcast(new Intent(DeviceSignals.ACTION_DEFAULT_PROMPT));
                } else if (action3.equals(DeviceSignals.ACTION_DEFAULT_PROMPT)) {
                    long lastPrompt = PreferenceManager.getDefaultSharedPreferences(((ActivityMain) obj2).getApplicationContext()).getLong(Logger2.KEY_DEFAULT_PROMPT_TIME, 0L);
                    // The limit of 604800000 ms is 7 × 24 × 3600 × 1000, one week. With no stored
                    // time, the default 0 makes the difference the full current epoch time, so the
                    // first prompt always shows.
                    long currentTimeMillis = System.currentTimeMillis() - lastPrompt;
                    Logger2.logDebug("Timestamp: default prompt = " + lastPrompt + ", different = " + currentTimeMillis + ", limit = " + 604800000);
                    if (currentTimeMillis > 604800000) {
                        // The prompt time is stored before the dialog is built, and apply()
                        // updates the in-memory preferences at once. A second broadcast arriving
                        // meanwhile therefore takes the donate-prompt path instead of opening
                        // another dialog.
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
                        edit.putLong(Logger2.KEY_DEFAULT_PROMPT_TIME, System.currentTimeMillis());
                        edit.apply();
                        ActivityMain activityMain = (ActivityMain) obj2;
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder((Context) activityMain);
                        String string3 = activityMain.getString(2131887137);
                        dialogBuilder.setMessage(string3);
                        // Both buttons route back through DialogActionListener with this receiver,
                        // using indices 0 and 1. Back presses and outside touches do not close the
                        // dialog.
                        dialogBuilder.setPositiveButton(activityMain.getString(2131886605), new DialogActionListener(this, 0));
                        dialogBuilder.setNegativeButton(activityMain.getString(2131886603), new DialogActionListener(this, 1));
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.create().show();
                    } else {
                        // Within the window, startup goes straight on to the donate prompt.
                        ActivityMain.showDonatePrompt((ActivityMain) obj);
                    }
                } else if (action3.equals(DeviceSignals.ACTION_SHOW_FRAGMENT)) {
                    // The fragment code selects both the fragment and its title. The handled codes
                    // are 1, 8, 9 and 12 through 23. Any other code, including the default 0,
                    // leaves fragment null, so nothing changes.
                    int intExtra2 = intent.getIntExtra("fragment", 0);
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    Fragment fragment = null;
                    if (intExtra2 == 1) {
                        action = mainActivity.getString(2131887157);
                        fragment = new PrayerGuideFragment();
                    } else if (intExtra2 == 8) {
                        action = mainActivity.getString(2131887164);
                        fragment = new NullFragment();
                    } else if (intExtra2 == 13) {
                        action = mainActivity.getString(2131887163);
                        fragment = new WebViewFragment();
                    } else if (intExtra2 == 14) {
                        action = mainActivity.getString(2131887169);
                        fragment = new ResourceListFragment();
                    } else if (intExtra2 == 15) {
                        action = mainActivity.getString(2131887167);
                        fragment = new InfoFragment();
                    } else if (intExtra2 == 16) {
                        action = mainActivity.getString(2131887160);
                        fragment = new SettingsInfoFragment();
                    } else if (intExtra2 == 19) {
                        action = mainActivity.getString(2131887161);
                        fragment = new PlainFragment();
                    } else if (intExtra2 == 20) {
                        action = mainActivity.getString(2131887175);
                        fragment = new EmptyFragment2();
                    } else if (intExtra2 == 22) {
                        intent.getIntExtra("taqwim", 0);
                        // Code 22 takes its title from the title extra instead of a string
                        // resource.
                        action = intent.getStringExtra("title");
                        fragment = new BlankFragment();
                    } else if (intExtra2 == 21) {
                        action = mainActivity.getString(2131887171);
                        fragment = new SettingsFragment();
                    } else if (intExtra2 == 17) {
                        action = mainActivity.getString(2131887159);
                        fragment = new SpacerFragment();
                    } else if (intExtra2 == 18) {
                        action = mainActivity.getString(2131887170);
                        fragment = new ChangelogFragment();
                    } else if (intExtra2 == 9) {
                        action = mainActivity.getString(2131887172);
                        fragment = new SettingsFragment2();
                    } else if (intExtra2 == 12) {
                        action = mainActivity.getString(2131887155);
                        fragment = new AboutFragment();
                    } else if (intExtra2 == 23) {
                        action = mainActivity.getString(2131887174);
                        fragment = new ThemedFragment();
                    }
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    if (supportFragmentManager != null && fragment != null) {
                        // A transaction happens only when both the fragment manager and the
                        // fragment are non-null; the fragment's class is logged first.
                        Logger2.logDebug("Show fragment: " + fragment.getClass());
                        try {
                            // Replaces the content of container 2131296508. The transaction is
                            // committed, and the title is set only if that commit does not throw.
                            supportFragmentManager.beginTransaction().replace(2131296508, fragment).commit();
                            mainActivity.setTitle((CharSequence) action);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                } else if (action3.equals(DeviceSignals.ACTION_BANNER_VISIBILITY)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    // The ads preference defaults to true, so without a stored value the container
                    // stays visible. Kind 3 reads the same preference for its banner root.
                    if (!PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(Logger2.PREF_ADS_ENABLED, true)) {
                        mainActivity.fragmentContainer.setVisibility(View.GONE);
                    } else {
                        mainActivity.fragmentContainer.setVisibility(View.VISIBLE);
                    }
                } else if (action3.equals(DeviceSignals.ACTION_DISABLE_PREV_SCROLL)) {
                    Logger2.logDebug("Received INTENT_DISABLE_PREV_SCROLL...");
                    // savedScrollY is static, so resetting it to 0 affects every
                    // PrayerGuideFragment, not only a current one.
                    PrayerGuideFragment.savedScrollY = 0;
                } else if (action3.equals(DeviceSignals.ACTION_SHARE_APP)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.shareApp();
                } else if (action3.equals(DeviceSignals.ACTION_SEND_FEEDBACK)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    // The body opens with a resource line and a blank line, followed by one
                    // "label: value" line per device extra. Absent extras are written as empty
                    // values, and %n emits the platform line separator.
                    String format = String.format("%s%n%n", mainActivity.getString(2131887092));
                    String stringExtra5 = intent.getStringExtra("AndroidVersion");
                    if (stringExtra5 == null) {
                        stringExtra5 = "";
                    }
                    String concat = format.concat(String.format("%s: %s%n", mainActivity.getString(2131887181), stringExtra5));
                    String stringExtra6 = intent.getStringExtra("Manufacturer");
                    if (stringExtra6 == null) {
                        stringExtra6 = "";
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(concat);
                    sb.append(String.format("%s: %s%n", mainActivity.getString(2131887187), stringExtra6));

                    String stringExtra7 = intent.getStringExtra("Model");
                    if (stringExtra7 == null) {
                        stringExtra7 = "";
                    }
                    // Each step copies the previous builder's text into a new StringBuilder, which
                    // gives the same text as appending to a single builder.
                    StringBuilder sb2 = new StringBuilder(sb.toString());
                    sb2.append(String.format("%s: %s%n", mainActivity.getString(2131887189), stringExtra7));

                    String stringExtra8 = intent.getStringExtra("DeviceId");
                    if (stringExtra8 == null) {
                        stringExtra8 = "";
                    }
                    StringBuilder sb3 = new StringBuilder(sb2.toString());
                    sb3.append(String.format("%s: %s%n", mainActivity.getString(2131887184), stringExtra8));

                    String stringExtra9 = intent.getStringExtra("MacAddress");
                    if (stringExtra9 == null) {
                        stringExtra9 = "";
                    }
                    StringBuilder sb4 = new StringBuilder(sb3.toString());
                    sb4.append(String.format("%s: %s%n", mainActivity.getString(2131887186), stringExtra9));

                    String stringExtra10 = intent.getStringExtra("TaqwimVersion");
                    if (stringExtra10 == null) {
                        stringExtra10 = "";
                    }
                    StringBuilder sb5 = new StringBuilder(sb4.toString());
                    sb5.append(String.format("%s: %s%n", mainActivity.getString(2131887192), stringExtra10));

                    String stringExtra11 = intent.getStringExtra("MasjidVersion");
                    if (stringExtra11 == null) {
                        stringExtra11 = "";
                    }
                    StringBuilder sb6 = new StringBuilder(sb5.toString());
                    sb6.append(String.format("%s: %s%n", mainActivity.getString(2131887188), stringExtra11));

                    String stringExtra12 = intent.getStringExtra("VideoVersion");
                    if (stringExtra12 == null) {
                        stringExtra12 = "";
                    }
                    StringBuilder sb7 = new StringBuilder(sb6.toString());
                    sb7.append(String.format("%s: %s%n", mainActivity.getString(2131887193), stringExtra12));

                    String stringExtra13 = intent.getStringExtra("AudioVersion");
                    if (stringExtra13 == null) {
                        stringExtra13 = "";
                    }
                    StringBuilder sb8 = new StringBuilder(sb7.toString());
                    sb8.append(String.format("%s: %s%n", mainActivity.getString(2131887182), stringExtra13));

                    String stringExtra14 = intent.getStringExtra("AutoUpdateTimestamp");
                    if (stringExtra14 == null) {
                        stringExtra14 = "";
                    }
                    StringBuilder sb9 = new StringBuilder(sb8.toString());
                    sb9.append(String.format("%s: %s%n", mainActivity.getString(2131887183), stringExtra14));

                    String stringExtra15 = intent.getStringExtra("NextUpdateTimestamp");
                    if (stringExtra15 == null) {
                        stringExtra15 = "";
                    }
                    StringBuilder sb10 = new StringBuilder(sb9.toString());
                    sb10.append(String.format("%s: %s%n", mainActivity.getString(2131887190), stringExtra15));

                    String stringExtra16 = intent.getStringExtra("SuccessUpdateTimestamp");
                    if (stringExtra16 == null) {
                        stringExtra16 = "";
                    }
                    StringBuilder sb11 = new StringBuilder(sb10.toString());
                    // This line ends with two separators, which sets the final Timestamp line
                    // apart from the device details.
                    sb11.append(String.format("%s: %s%n%n", mainActivity.getString(2131887191), stringExtra16));

                    String stringExtra17 = intent.getStringExtra("DataTimestamp");
                    if (stringExtra17 == null) {
                        stringExtra17 = "";
                    }
                    StringBuilder sb12 = new StringBuilder(sb11.toString());
                    // The Timestamp label is a literal, unlike the other labels, which come from
                    // string resources.
                    sb12.append(String.format("Timestamp: %s%n%n", stringExtra17));
                    String body = sb12.toString();

                    // Uri.encode escapes the body so that newlines and "&" inside extras cannot
                    // break the mailto-style query. C_2.feedbackMailto is expected to end with a query string
                    // that already has parameters.
                    Uri parse = Uri.parse(C_2.feedbackMailto(mainActivity) + "&body=" + Uri.encode(body));
                    Intent intent2 = new Intent(Intent.ACTION_SENDTO);
                    intent2.setData(parse);
                    // ACTION_SENDTO with the built URI limits the chooser to apps that handle its
                    // scheme; the chooser title comes from a resource.
                    mainActivity.startActivity(Intent.createChooser(intent2, mainActivity.getString(2131886712)));
                } else if (action3.equals(DeviceSignals.ACTION_RATE_APP)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.openStoreListing();
                } else if (action3.equals(DeviceSignals.ACTION_OPEN_URL)) {
                    String stringExtra18 = intent.getStringExtra("url");
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.getClass();
                    // The url extra is parsed and opened with ACTION_VIEW, so the system picks the
                    // handling app.
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringExtra18)));
                } else if (action3.equals(DeviceSignals.ACTION_SHOW_PRIVACY)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.showPrivacy();
                } else if (action3.equals(DeviceSignals.ACTION_THEME_CHANGED)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);
                } else if (action3.equals(DeviceSignals.ACTION_DONATION_AMOUNT)) {
                    intent.getIntExtra("amount", 0);
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.getClass();
                } else if (action3.equals(DeviceSignals.ACTION_DONATION_CANCELLED)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.getClass();
                } else if (action3.equals(DeviceSignals.ACTION_DONATION_DONE)) {
                    ActivityMain.completeDonation((ActivityMain) obj2);
                } else if (action3.equals(DeviceSignals.ACTION_RELOAD_MAIN)) {
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    // Settings are reloaded before the menu is refreshed, in that order.
                    mainActivity.reloadSettings();
                    mainActivity.refreshMenu();
                } else if (action3.equals(DeviceSignals.ACTION_EXIT)) {
                    ((ActivityMain) obj2).finish();
                } else if (action3.equals(DeviceSignals.ACTION_RESTART)) {
                    // Restarts from the splash screen, the app's launcher activity.
                    ActivityMain mainActivity = (ActivityMain) obj2;
                    mainActivity.startActivity(new Intent(mainActivity, com.evterio.solat.ui.ActivitySplash.class));
                    // The activity finishes only after the splash activity has been started, so
                    // back does not return to it.
                    mainActivity.finish();
                }
                break;
            case 3:
                String action4 = intent.getAction();
                // Kind 3 serves the AdBannerFragment: it reloads the banner on reconnect and
                // follows the ads and theme broadcasts.
                boolean equals3 = action4.equals("android.net.conn.CONNECTIVITY_CHANGE");
                Object obj3 = this.owner;
                if (equals3) {
                    AdBannerFragment adBannerFragment = (AdBannerFragment) obj3;
                    Activity activity = adBannerFragment.getActivity();
                    if (activity != null) {
                        // On a connectivity change with a connected network, the banner reloads
                        // only when both adView and adRequest already exist; no request is built
                        // here.
                        NetworkInfo networkInfo2 = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        if (networkInfo2 != null && networkInfo2.isConnected()) {
                            BannerView adView = adBannerFragment.adView;
                            if (adView != null) {
                                Ticker adRequest = adBannerFragment.adRequest;
                                if (adRequest != null) {
                                    adView.load(adRequest);
                                }
                            }
                        }
                    }
                } else if (action4.equals(DeviceSignals.ACTION_BANNER_VISIBILITY)) {
                    AdBannerFragment adBannerFragment = (AdBannerFragment) obj3;
                    // This is the same ads preference with the same default of true as kind 2,
                    // applied to the banner's own root view.
                    if (!PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(Logger2.PREF_ADS_ENABLED, true)) {
                        adBannerFragment.rootView.setVisibility(View.GONE);
                    } else {
                        adBannerFragment.rootView.setVisibility(View.VISIBLE);
                    }
                } else if (action4.equals(DeviceSignals.ACTION_THEME_CHANGED)) {
                    AdBannerFragment adBannerFragment = (AdBannerFragment) obj3;
                    adBannerFragment.rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);
                }
                break;
            case 4:
                String action5 = intent.getAction();
                Logger2.logDebug("AudioBroadcastReceiver: " + action5);
                // Kind 4 drives the compact playback bar owned by a VideoControlsFragment; every
                // action is logged first.
                boolean equals4 = action5.equals(DeviceSignals.ACTION_AUDIO_BAR_VISIBILITY);
                Object obj4 = this.owner;
                if (equals4) {
                    VideoControlsFragment videoControls = (VideoControlsFragment) obj4;
                    boolean booleanExtra = intent.getBooleanExtra("show", false);
                    // 0 and 8 are View.VISIBLE and View.GONE. A missing show extra hides the bar.
                    videoControls.rootView.setVisibility(booleanExtra ? 0 : 8);
                } else if (action5.equals(DeviceSignals.ACTION_AUDIO_STOP)) {
                    VideoControlsFragment videoControls = (VideoControlsFragment) obj4;
                    // Stop hides the bar without changing its title or buttons.
                    videoControls.rootView.setVisibility(View.GONE);
                } else if (action5.equals(DeviceSignals.ACTION_AUDIO_POSITION)) {
                    VideoControlsFragment videoControls = (VideoControlsFragment) obj4;
                    // Position and duration default to 0 and paused defaults to false; all three
                    // go to updateProgress in one call.
                    int intExtra3 = intent.getIntExtra("position", 0);
                    int intExtra4 = intent.getIntExtra("duration", 0);
                    boolean booleanExtra2 = intent.getBooleanExtra("paused", false);
                    videoControls.updateProgress(intExtra3, intExtra4, booleanExtra2);
                } else if (action5.equals(DeviceSignals.ACTION_AUDIO_STARTED)) {
                    String stringExtra19 = intent.getStringExtra("audio_name");
                    VideoControlsFragment videoControls = (VideoControlsFragment) obj4;
                    videoControls.titleView.setText(stringExtra19);
                    // A new track hides the forward button and shows rewind, and the play button
                    // icon is recomputed from the button's id with true.
                    videoControls.forwardButton.setVisibility(View.GONE);
                    videoControls.rewindButton.setVisibility(View.VISIBLE);
                    int iconRes = VideoControlsFragment.getIconRes(videoControls.playButton.getId(), true);
                    videoControls.playButton.setImageResource(iconRes);
                } else if (action5.equals(DeviceSignals.ACTION_AUDIO_RESUMED)) {
                    VideoControlsFragment videoControls = (VideoControlsFragment) obj4;
                    // Resume only swaps the play button icon, computed the same way as on start.
                    int iconRes2 = VideoControlsFragment.getIconRes(videoControls.playButton.getId(), true);
                    videoControls.playButton.setImageResource(iconRes2);
                } else if (action5.equals(DeviceSignals.ACTION_THEME_CHANGED)) {
                    ((VideoControlsFragment) obj4).applyTheme();
                }
                break;
            case 5:
                String action6 = intent.getAction();
                // Kind 5 controls the MediaPlayer of the AudioPlayerFragment owner.
                boolean equals5 = action6.equals(DeviceSignals.ACTION_AUDIO_STOP);
                Object obj5 = this.owner;
                if (equals5) {
                    AudioPlayerFragment audioPlayer = (AudioPlayerFragment) obj5;
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    // Stop pauses the player only if it is actually playing, then hides the player
                    // view. The MediaPlayer is not released here.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        audioPlayer.pausePlayback();
                    }
                    audioPlayer.rootView.setVisibility(View.GONE);
                } else if (action6.equals(DeviceSignals.ACTION_AUDIO_PLAY_FILE)) {
                    String stringExtra20 = intent.getStringExtra("audio_name");
                    AudioPlayerFragment audioPlayer = (AudioPlayerFragment) obj5;
                    // For a single file the path is stored before playAudio runs, and isFinished
                    // is reset to false, whereas the playlist branch sets it to true.
                    audioPlayer.currentPath = intent.getStringExtra("audio_path");
                    audioPlayer.isFinished = false;
                    AudioPlayerFragment.playAudio(audioPlayer, stringExtra20, audioPlayer.currentPath);
                } else if (action6.equals(DeviceSignals.ACTION_AUDIO_PLAY_LIST)) {
                    AudioPlayerFragment audioPlayer = (AudioPlayerFragment) obj5;
                    // The playlist field is replaced even when the extra is null or empty; in that
                    // case nothing plays.
                    audioPlayer.playlist = intent.getStringArrayExtra("audio_list");
                    audioPlayer.isPaused = false;
                    String[] playlist = audioPlayer.playlist;
                    if (playlist != null && playlist.length > 0) {
                        audioPlayer.isFinished = true;
                        // The first entry is played right here with an empty path, so playPosition
                        // starts at 1, pointing at the second entry.
                        audioPlayer.playPosition = 1;
                        int iconRes3 = audioPlayer.getIconRes(audioPlayer.playButton.getId(), true);
                        audioPlayer.playButton.setImageResource(iconRes3);
                        AudioPlayerFragment.playAudio(audioPlayer, audioPlayer.playlist[0], "");
                    }
                } else if (action6.equals(DeviceSignals.ACTION_AUDIO_PAUSE)) {
                    AudioPlayerFragment audioPlayer = (AudioPlayerFragment) obj5;
                    MediaPlayer mediaPlayer2 = audioPlayer.mediaPlayer;
                    if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                        audioPlayer.pausePlayback();
                    }
                } else if (action6.equals(DeviceSignals.ACTION_AUDIO_NEXT)) {
                    AudioPlayerFragment audioPlayer = (AudioPlayerFragment) obj5;
                    MediaPlayer mediaPlayer3 = audioPlayer.mediaPlayer;
                    // Next acts only while the player is playing; a paused player ignores it.
                    if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                        audioPlayer.skipTrack();
                    }
                } else if (action6.equals(DeviceSignals.ACTION_THEME_CHANGED)) {
                    ((AudioPlayerFragment) obj5).applyTheme();
                }
                break;
            case 6:
                // Kind 6 rebuilds the video rows of a PrayerGuideFragment and reapplies theme
                // colors and text sizes to its pages and rows.
                if (intent.getAction().equals(DeviceSignals.ACTION_UPDATE_VIDEO_LIST)) {
                    Logger2.logDebug("Received request to update video list...");
                    PrayerGuideFragment prayerGuideFragment = (PrayerGuideFragment) obj;
                    // Old rows are removed from the container before loadVideoInfo refills the same
                    // list. Rebuilding without this step would duplicate rows.
                    ArrayList arrayList = prayerGuideFragment.videos;
                    int size = arrayList.size();
                    // Each old row is removed through the layout stored on its entry; with an
                    // empty list the loop is skipped.
                    if (size > 0) {
                        for (int index = 0; index < size; index++) {
                            VideoEntry videoEntry = (VideoEntry) arrayList.get(index);
                            prayerGuideFragment.videoContainer.removeView(videoEntry.layout);
                        }
                    }
                    // After loadVideoInfo refills the list, the header view is shown only if the
                    // list has entries, using the View constants 0 and 8.
                    prayerGuideFragment.loadVideoInfo();
                    ((RelativeLayout) prayerGuideFragment.rootView.findViewById(2131296776)).setVisibility(arrayList.size() > 0 ? 0 : 8);
                    int videoCount = arrayList.size();
                    if (videoCount > 0) {
                        // Row numbers continue after pageIndex while index still counts from 0.
                        // For example, with pageIndex 3 and two videos the rows are numbered 4 and
                        // 5.
                        int rowNumber = prayerGuideFragment.pageIndex;
                        for (int index = 0; index < videoCount; index++) {
                            VideoEntry videoEntry2 = (VideoEntry) arrayList.get(index);
                            rowNumber++;
                            LinearLayout createRow = prayerGuideFragment.createRow(index, rowNumber, videoEntry2.title);
                            createRow.setOnClickListener(prayerGuideFragment.videoClickListener);
                            prayerGuideFragment.videoContainer.addView(createRow);
                            // Each entry keeps its new row, so the next rebuild can remove it and
                            // the theme loop below can recolor it.
                            videoEntry2.layout = createRow;
                        }
                    }
                    // Colors and sizes are read from ThemeConfig.instance and TextSizes at
                    // broadcast time, so each rebuild uses the current theme.
                    int accentColor = ThemeConfig.instance.accentColor;
                    int shadowColor = ThemeConfig.instance.shadowColor;
                    float bodySize = TextSizes.bodySize;
                    prayerGuideFragment.rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);
                    // Every page row gets the accent background. Only its TextView children are
                    // recolored and resized; other child views are left as they are.
                    for (int page = 0; page < prayerGuideFragment.pages.length; page++) {
                        LinearLayout linearLayout = (LinearLayout) prayerGuideFragment.pages[page].row;
                        linearLayout.setBackgroundColor(accentColor);
                        for (int child = 0; child < linearLayout.getChildCount(); child++) {
                            View childAt = linearLayout.getChildAt(child);
                            if (childAt instanceof TextView) {
                                TextView textView = (TextView) childAt;
                                textView.setTextColor(shadowColor);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
                            }
                        }
                    }

                    RelativeLayout relativeLayout2 = (RelativeLayout) prayerGuideFragment.rootView.findViewById(2131296776);
                    if (relativeLayout2 != null) {
                        // The header's background and its text both take hintColor, and the text
                        // uses the header size.
                        relativeLayout2.setBackgroundColor(ThemeConfig.instance.hintColor);
                        for (int child = 0; child < relativeLayout2.getChildCount(); child++) {
                            View childAt2 = relativeLayout2.getChildAt(child);
                            if (childAt2 instanceof TextView) {
                                TextView textView2 = (TextView) childAt2;
                                textView2.setTextColor(ThemeConfig.instance.hintColor);
                                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.headerSize);
                            }
                        }
                    }

                    // Video rows get the same accent background and text styling as the page rows.
                    for (int index = 0; index < arrayList.size(); index++) {
                        LinearLayout linearLayout2 = ((VideoEntry) arrayList.get(index)).layout;
                        linearLayout2.setBackgroundColor(accentColor);
                        for (int child = 0; child < linearLayout2.getChildCount(); child++) {
                            View childAt3 = linearLayout2.getChildAt(child);
                            if (childAt3 instanceof TextView) {
                                TextView textView3 = (TextView) childAt3;
                                textView3.setTextColor(shadowColor);
                                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
                            }
                        }
                    }
                }
                break;
            case 7:
                // Kind 7 reacts only to ACTION_REFRESH_INFO and calls refresh(true) on the
                // SettingsInfoFragment.
                if (intent.getAction().equals(DeviceSignals.ACTION_REFRESH_INFO)) {
                    ((SettingsInfoFragment) obj).refresh(true);
                }
                break;
            case 8:
                String action7 = intent.getAction();
                // Kind 8 routes update navigation for the MainMenuFragment and updates its button
                // icons on a theme change.
                boolean equals6 = action7.equals(DeviceSignals.ACTION_GO_TO_UPDATE);
                Object obj6 = this.owner;
                if (equals6) {
                    MainMenuFragment mainMenuFragment = (MainMenuFragment) obj6;
                    // When matchesTitle(9) holds, the request is rebroadcast as
                    // ACTION_SCROLL_TO_UPDATE for kind 11, with runUpdate false. Otherwise page 10
                    // is opened with showPage, passing the same flag as a Boolean. The AND_RUN
                    // branch below mirrors this with true.
                    if (mainMenuFragment.matchesTitle(9)) {
                        Intent intent3 = new Intent(DeviceSignals.ACTION_SCROLL_TO_UPDATE);
                        intent3.putExtra("runUpdate", false);
                        ctx.sendBroadcast(intent3);
                    } else {
                        // new Boolean creates a separate instance; it matters only if showPage
                        // compares by identity.
                        mainMenuFragment.showPage(10, new Boolean(false));
                    }
                } else if (action7.equals(DeviceSignals.ACTION_GO_TO_UPDATE_AND_RUN)) {
                    MainMenuFragment mainMenuFragment2 = (MainMenuFragment) obj6;
                    if (mainMenuFragment2.matchesTitle(9)) {
                        Intent intent4 = new Intent(DeviceSignals.ACTION_SCROLL_TO_UPDATE);
                        intent4.putExtra("runUpdate", true);
                        ctx.sendBroadcast(intent4);
                    } else {
                        mainMenuFragment2.showPage(10, new Boolean(true));
                    }
                } else if (action7.equals(DeviceSignals.ACTION_THEME_CHANGED)) {
                    ((MainMenuFragment) obj6).updateButtonIcons();
                }
                break;
            case 9:
                String action8 = intent.getAction();
                // Kind 9 drives the SettingsFragment package list, its loading dialog, and the
                // terms and payment dialogs.
                boolean equals7 = action8.equals(DeviceSignals.ACTION_LOAD_PACKAGES);
                Object obj7 = this.owner;
                if (equals7) {
                    SettingsFragment settingsFragment = (SettingsFragment) obj7;
                    FragmentActivity hostActivity = settingsFragment.getActivity();
                    if (hostActivity != null) {
                        // The package request sends an empty JSON object to C_2.b through
                        // ApiClient. SocketResultCallback receives the reply together with the
                        // fragment and activity.
                        JSONObject jSONObject = new JSONObject();
                        ApiRequest apiRequest = new ApiRequest(8, false);
                        apiRequest.url = C_2.b;
                        apiRequest.payload = jSONObject;
                        Logger2.logDebug("request: " + jSONObject.toString());
                        ApiClient.execute(hostActivity, apiRequest, new SocketResultCallback(settingsFragment, hostActivity, 0));
                    }
                } else if (action8.equals(DeviceSignals.ACTION_SHOW_PACKAGES)) {
                    SettingsFragment settingsFragment2 = (SettingsFragment) obj7;
                    FragmentActivity hostActivity = settingsFragment2.getActivity();
                    if (hostActivity != null) {
                        // Once-off and recurring packages go into separate containers.
                        LinearLayout onceOffLayout = (LinearLayout) settingsFragment2.rootView.findViewById(2131296719);
                        LinearLayout recurringLayout = (LinearLayout) settingsFragment2.rootView.findViewById(2131296665);
                        float density = settingsFragment2.requireContext().getResources().getDisplayMetrics().density;
                        // Margins are converted from dp with rounding. At density 2.0, the 20 dp
                        // side margin is 40 px and the 10 dp gap is 20 px; at density 1.5 they are
                        // 30 and 15.
                        int sideMargin = (int) ((20.0f * density) + 0.5f);
                        try {
                            // Each added view takes its own copy of these params, with the margins
                            // set just before it.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            // Inflated rows get sequential ids starting at 1000, in list order.
                            int viewId = 1000;
                            boolean hasOnceOff = false;
                            boolean hasRecurring = false;
                            for (int index = 0; index < settingsFragment2.items.length(); index++) {
                                // Each item must carry packNo, name and onceOff. A missing or
                                // mistyped field throws JSONException, which the catch below
                                // rethrows as RuntimeException, after earlier rows were already
                                // added.
                                JSONObject item = (JSONObject) settingsFragment2.items.get(index);
                                String packNo = item.getString("packNo");
                                String name = item.getString("name");
                                // onceOff appears in the row as the text "1" or "0". It also picks
                                // the container and the listener index: 0 for once-off and 1 for
                                // recurring.
                                int onceOff = item.getBoolean("onceOff") ? 1 : 0;
                                // Each row is inflated without a parent; its layout params are
                                // supplied when it is added below.
                                LinearLayout packView = (LinearLayout) ((LayoutInflater) hostActivity.getSystemService("layout_inflater")).inflate(2131492945, (ViewGroup) null);
                                packView.setId(viewId);
                                viewId++;
                                ((TextView) packView.findViewById(2131297226)).setText(packNo);
                                ((TextView) packView.findViewById(2131297223)).setText(String.valueOf(onceOff));
                                ((TextView) packView.findViewById(2131297219)).setText(name);
                                float topMargin = 0.0f;
                                if (onceOff == 1) {
                                    packView.setOnClickListener(new DialogButtonListener(settingsFragment2, 0));
                                    // The first row in each container gets no top margin and later
                                    // rows a 10 dp gap; hasOnceOff and hasRecurring track this
                                    // separately.
                                    if (hasOnceOff) {
                                        topMargin = 10.0f;
                                    }
                                    layoutParams.setMargins(sideMargin, (int) ((topMargin * density) + 0.5f), sideMargin, 0);
                                    onceOffLayout.addView(packView, new LinearLayout.LayoutParams(layoutParams));
                                    hasOnceOff = true;
                                } else {
                                    packView.setOnClickListener(new DialogButtonListener(settingsFragment2, 1));
                                    if (hasRecurring) {
                                        topMargin = 10.0f;
                                    }
                                    layoutParams.setMargins(sideMargin, (int) ((topMargin * density) + 0.5f), sideMargin, 0);
                                    recurringLayout.addView(packView, new LinearLayout.LayoutParams(layoutParams));
                                    hasRecurring = true;
                                }
                            }
                            // A section without rows has both its header and its container set to
                            // GONE (8).
                            if (!hasOnceOff) {
                                ((LinearLayout) settingsFragment2.rootView.findViewById(2131296814)).setVisibility(8);
                                onceOffLayout.setVisibility(8);
                            }
                            if (!hasRecurring) {
                                ((LinearLayout) settingsFragment2.rootView.findViewById(2131296813)).setVisibility(8);
                                recurringLayout.setVisibility(8);
                            }
                            // The panel animates in with panel_reveal only if it is not already
                            // shown.
                            if (!settingsFragment2.panel.isShown()) {
                                Animation loadAnimation2 = AnimationUtils.loadAnimation(hostActivity, R.anim.panel_reveal);
                                settingsFragment2.panel.setVisibility(0);
                                settingsFragment2.panel.startAnimation(loadAnimation2);
                            }
                            // Hiding the loading dialog is the last step, so the spinner stays up
                            // until every row exists. All receivers registered for
                            // ACTION_HIDE_LOADING get it, including this kind's own branch.
                            hostActivity.sendBroadcast(new Intent(DeviceSignals.ACTION_HIDE_LOADING));
                        } catch (JSONException e4) {
                            throw new RuntimeException(e4);
                        }
                    }
                } else if (action8.equals(DeviceSignals.ACTION_SHOW_LOADING)) {
                    SettingsFragment settingsFragment3 = (SettingsFragment) obj7;
                    FragmentActivity hostActivity = settingsFragment3.getActivity();
                    if (hostActivity != null) {
                        Dialog dialog = settingsFragment3.progressDialog;
                        if (dialog != null) {
                            dialog.hide();
                            settingsFragment3.progressDialog.dismiss();
                        }
                        settingsFragment3.progressDialog = new ProgressDialog(hostActivity);
                        settingsFragment3.progressDialog.setMessage(settingsFragment3.getString(2131887135));
                        settingsFragment3.progressDialog.setProgressStyle(0);
                        settingsFragment3.progressDialog.setCancelable(false);
                        settingsFragment3.progressDialog.show();
                    }
                } else if (action8.equals(DeviceSignals.ACTION_HIDE_LOADING)) {
                    SettingsFragment settingsFragment4 = (SettingsFragment) obj7;
                    Dialog dialog2 = settingsFragment4.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        settingsFragment4.progressDialog = null;
                    }
                } else if (action8.equals(DeviceSignals.ACTION_SHOW_TERMS)) {
                    SettingsFragment settingsFragment5 = (SettingsFragment) obj7;
                    // themeDialog is dismissed without a null check, so it must exist before this
                    // action arrives. The new dialog is stored in languageDialog.
                    settingsFragment5.themeDialog.dismiss();
                    FragmentActivity hostActivity2 = settingsFragment5.getActivity();
                    if (hostActivity2 != null) {
                        Dialog languageDialog = new Dialog(hostActivity2);
                        settingsFragment5.languageDialog = languageDialog;
                        languageDialog.setContentView(2131492917);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog
                        // sized to its content.
                        settingsFragment5.languageDialog.getWindow().setLayout(-1, -2);
                        settingsFragment5.languageDialog.setCancelable(false);
                        settingsFragment5.languageDialog.getWindow().getAttributes().windowAnimations = 2131952751;
                        LinearLayout linearLayout6 = (LinearLayout) settingsFragment5.languageDialog.findViewById(2131296691);
                        DialogButtonListener dialogButtonListener = settingsFragment5.clickListener;
                        // Both buttons share the fragment's single clickListener.
                        linearLayout6.setOnClickListener(dialogButtonListener);
                        ((LinearLayout) settingsFragment5.languageDialog.findViewById(2131296646)).setOnClickListener(dialogButtonListener);
                        WebView webView = (WebView) settingsFragment5.languageDialog.findViewById(2131297483);
                        webView.getSettings().setDomStorageEnabled(true);
                        // The terms come from a page bundled in the app's assets, with DOM storage
                        // enabled.
                        webView.loadUrl("file:///android_asset/misc/terms.html");
                        settingsFragment5.languageDialog.show();
                    }
                } else if (action8.equals(DeviceSignals.ACTION_SHOW_PAYMENT)) {
                    SettingsFragment settingsFragment6 = (SettingsFragment) obj7;
                    // languageDialog is dismissed without a null check, so ACTION_SHOW_TERMS must
                    // have run before this action.
                    settingsFragment6.languageDialog.dismiss();
                    FragmentActivity hostActivity3 = settingsFragment6.getActivity();
                    if (hostActivity3 != null) {
                        Dialog infoDialog = new Dialog(hostActivity3);
                        settingsFragment6.infoDialog = infoDialog;
                        infoDialog.setContentView(2131492915);
                        ScreenSize screenSize = DeviceSignals.measureActivityScreenSize(hostActivity3);
                        // The dialog fills the width and 85% of the measured screen height,
                        // truncated; for example, a height of 2000 px gives 1700.
                        settingsFragment6.infoDialog.getWindow().setLayout(-1, (int) (screenSize.height * 0.85d));
                        settingsFragment6.infoDialog.setCancelable(false);
                        settingsFragment6.infoDialog.getWindow().getAttributes().windowAnimations = 2131952751;
                        ((LinearLayout) settingsFragment6.infoDialog.findViewById(2131296673)).setOnClickListener(settingsFragment6.clickListener);
                        WebView webView2 = (WebView) settingsFragment6.infoDialog.findViewById(2131297483);
                        settingsFragment6.webView = webView2;
                        webView2.getSettings().setBuiltInZoomControls(false);
                        settingsFragment6.webView.getSettings().setSupportZoom(true);
                        settingsFragment6.webView.getSettings().setLoadWithOverviewMode(true);
                        settingsFragment6.webView.getSettings().setUseWideViewPort(true);
                        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the page is always fetched
                        // from the network; JavaScript and DOM storage are enabled for it.
                        settingsFragment6.webView.getSettings().setCacheMode(2);
                        settingsFragment6.webView.getSettings().setJavaScriptEnabled(true);
                        settingsFragment6.webView.getSettings().setDomStorageEnabled(true);
                        // The page URL is taken from languageLabel.
                        settingsFragment6.webView.loadUrl(settingsFragment6.languageLabel);
                        settingsFragment6.infoDialog.show();
                    }
                } else if (action8.equals(DeviceSignals.ACTION_CHECK_PAYMENT)) {
                    // The paymentNo extra is used as is. JSONObject.put with a null value removes
                    // the key, so a missing number sends {"data":{}}.
                    String stringExtra21 = intent.getStringExtra("paymentNo");
                    SettingsFragment settingsFragment7 = (SettingsFragment) obj7;
                    FragmentActivity hostActivity4 = settingsFragment7.getActivity();
                    if (hostActivity4 != null) {
                        JSONObject jSONObject3 = new JSONObject();
                        JSONObject jSONObject4 = new JSONObject();
                        try {
                            // The payment number is wrapped as {"data": {"paymentNo": ...}} and
                            // posted to C_2.e; PaymentCheckCallback also receives the number.
                            jSONObject3.put("paymentNo", stringExtra21);
                            jSONObject4.put("data", jSONObject3);
                            ApiRequest apiRequest2 = new ApiRequest(8, false);
                            apiRequest2.url = C_2.e;
                            apiRequest2.payload = jSONObject4;
                            Logger2.logDebug("request: " + jSONObject4.toString());
                            ApiClient.execute(hostActivity4, apiRequest2, new PaymentCheckCallback(settingsFragment7, hostActivity4, stringExtra21));
                        } catch (JSONException e5) {
                            throw new RuntimeException(e5);
                        }
                    }
                }
                break;
            case 10:
                updateProgress(ctx, intent);
                break;
            case 11:
                handleResult(ctx, intent);
                break;
            case 12:
                refreshTaqwim(ctx, intent);
                break;
            case 13:
                handleDownload(ctx, intent);
                break;
            // Kinds 14 and 15 ignore the intent's content and only call into their owners; kind 15
            // passes 3.
            case 14:
                ((h5) obj).c();
                break;
            case 15:
                ((K5) obj).c(3);
                break;
            case 16:
                updateNetworkType(ctx, intent);
                break;
            case 17:
                // isInitialStickyBroadcast is true for the sticky intent replayed at registration.
                // Only later broadcasts reach fc.j, which receives the result of hE.c called with
                // the context, the intent and the owner's n and m fields.
                if (!isInitialStickyBroadcast()) {
                    fc fcVar = (fc) obj;
                    fcVar.j(hE.c(ctx, intent, (yB) fcVar.n, (lE) fcVar.m));
                    break;
                }
                break;
            // Kind 18 reschedules the AlarmScheduler owner on every broadcast it receives,
            // whatever the action.
            case 18:
                ((AlarmScheduler) obj).reschedule();
                break;
            case 19:
                dispatchToReceivers(ctx, intent);
                break;
            default:
                // screenOn becomes true on USER_PRESENT, which the platform sends after unlock
                // rather than when the screen turns on. It becomes false on SCREEN_OFF, and any
                // other action leaves it unchanged.
                boolean equals8 = "android.intent.action.USER_PRESENT".equals(intent.getAction());
                Object obj8 = this.owner;
                if (equals8) {
                    ((ScreenStateTracker) obj8).screenOn = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenStateTracker) obj8).screenOn = false;
                }
                break;
        }
    }
}
