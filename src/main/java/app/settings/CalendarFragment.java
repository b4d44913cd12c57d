/*
 * Runs the calendar tab. onCreateView wires the views and restores the saved zone code and name,
 * onStart registers one receiver for four broadcasts and schedules the first refresh, and onStop
 * dismisses the progress dialog and unregisters that receiver. loadZone reads a prayer database to
 * either set a single zone and refresh, or offer a sorted zone list in a dialog. startRefreshTimer
 * broadcasts show-loading before a delayed action, while showErrorDialog broadcasts hide-loading
 * and shows one error dialog. formatIslamicDate looks up the Hijri date for a Gregorian day,
 * shifted by a stored offset.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import androidx.fragment.app.FragmentActivity;
import com.evterio.solat.R;
import app.database.PrayerDatabase;
import app.database.TaqwimQuery;
import app.util.Logger2;
import model.DayRowHolder;

/**
 * Calendar/date tab fragment - shows calendar date with zone selection.
 * Supports both single-zone and multi-zone data files.
 */
public class CalendarFragment extends Fragment {

    // View references
    public View rootView = null;
    public LinearLayout emptyLayout = null;
    public LinearLayout contentLayout = null;
    public LinearLayout zoneLayout = null;
    public LinearLayout todayLayout = null;
    public LinearLayout detailLayout = null;
    public ScrollView scrollView = null;
    public LinearLayout scrollContent = null;

    // Gregorian date TextViews
    public TextView gregorianDayView = null;
    public TextView gregorianMonthView = null;
    public TextView gregorianYearView = null;
    public TextView islamicDateView = null;

    // UI + data source definitions
    public TextView changeZoneView = null;
    /**
     * Zone identity read from preferences in onCreateView. For a single-zone state, loadZone
     * overwrites zoneCode with the database path and zoneName with the first row's Name.
     */
    public String zoneCode = "";
    public String zoneName = "";
    public String zoneLabel = "";
    public PrayerDatabase zoneDatabase = null;

    // Broadcast receivers
    public StateReceiver updateReceiver = null;

    // Dialog
    public ProgressDialog progressDialog = null;
    public AlertDialog errorDialog = null;
    /**
     * Set once the first refresh is scheduled in onStart, so later stop/start cycles of the same
     * fragment instance do not schedule it again.
     */
    public boolean initialized = false;

    /**
     * Timer of the pending refresh; startRefreshTimer cancels it before replacing it.
     */
    public Timer refreshTimer = null;
    public final ArrayList<DayRowHolder> monthHolders = new ArrayList<>();
    /**
     * Shared by the zone, tab, prayer-times and today layouts; the change-zone text gets its own
     * listener, built with type 1 instead of 0.
     */
    public final ZoneClickListener clickListener = new ZoneClickListener(this, 0);

    /**
     * Load Zone from database
     * If zoneName is null, show zone list for user to choose
     * Otherwise, retrieve Zone data and handle multi-zone case
     */
    public static void loadZone(CalendarFragment fragment, String dbPath, String zoneName) {

        // Everything below needs an attached activity for the database, dialogs and strings, so a
        // detached fragment makes the call a no-op.
        FragmentActivity context = fragment.getActivity();
        if (context == null) {
            return;
        }

        PrayerDatabase db = new PrayerDatabase(context, dbPath);
        long zoneId;
        // Stays false when zoneName is null, so listing all zones always ends in the selection
        // dialog, never on the single-zone path.
        boolean oneZone = false;

        // Query zone information
        Cursor zoneCursor = zoneName == null ? TaqwimQuery.queryAllZones(db) : TaqwimQuery.queryStateByName(db, zoneName);
        int zoneNum = 0;
        Cursor dateCursor = null;

        // With no name, the all-zones cursor doubles as the list of choices. With a name, the
        // state row is looked up first and its id selects that state's zones.
        if (zoneName == null) {
            dateCursor = zoneCursor;
        } else {
            // A missing or empty zone result reports failure and closes the cursor and the
            // database before returning, so nothing leaks on this path.
            if (zoneCursor == null || zoneCursor.getCount() == 0 || !zoneCursor.moveToFirst()) {
                fragment.showErrorDialog();
                if (zoneCursor != null) zoneCursor.close();
                db.close();
                return;
            }
            
            // The state row supplies its id and a OneZone flag; only a value of exactly 1 counts
            // as single-zone.
            zoneId = zoneCursor.getLong(zoneCursor.getColumnIndex("_id"));
            oneZone = zoneCursor.getInt(zoneCursor.getColumnIndex("OneZone")) == 1;
            zoneCursor.close();

            dateCursor = TaqwimQuery.queryZonesByState(db, zoneId);
        }

        // Nothing found, report the failure
        if (dateCursor == null || dateCursor.getCount() == 0 || !dateCursor.moveToFirst()) {
            fragment.showErrorDialog();
            if (dateCursor != null) dateCursor.close();
            db.close();
        } else {
            if (oneZone) {
                // If zoneName is NULL, it means user wants to select zone, should not reach here
                fragment.zoneCode = dbPath;
                fragment.zoneName = dateCursor.getString(dateCursor.getColumnIndex("Name"));
                fragment.startRefreshTimer();
            } else {
                // Each row of the cursor becomes one choice; the loop reads zoneNum names starting
                // from the row that moveToFirst positioned above.
                zoneNum = dateCursor.getCount();
                
                // Multiple zones - show selection dialog
                ArrayList<CharSequence> selectedZoneNames = new ArrayList<>();

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(R.string.select_zone));

                for (int j = 1; j <= zoneNum; j++) {
                    selectedZoneNames.add(dateCursor.getString(dateCursor.getColumnIndex("Name")));
                    dateCursor.moveToNext();
                }

                // Names are sorted by their string form with compareTo, which is case-sensitive,
                // so for example "Zebra" sorts before "apple".
                Collections.sort(selectedZoneNames, (a, b) -> a.toString().compareTo(b.toString()));
                // The listener gets the database path and the same sorted list that supplies the
                // items. It needs its own copy because the cursor and database are closed right
                // after the dialog is shown.
                builder.setItems(selectedZoneNames.toArray(new CharSequence[0]), new SourceSelectListener(fragment, dbPath, selectedZoneNames));

                // Display the dialog
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            // Both the single-zone path and the dialog path close the cursor and database here;
            // the dialog only holds the copied names.
            dateCursor.close();
            db.close();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        rootView = inflater.inflate(R.layout.calendar_tab, container, false);

        // Get references to important views
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        // The empty-state layout starts hidden.
        emptyLayout.setVisibility(View.GONE);

        contentLayout = rootView.findViewById(R.id.calendar_container);

        // Layout of zones
        zoneLayout = rootView.findViewById(R.id.select_zone);
        zoneLayout.setOnClickListener(clickListener);

        LinearLayout tabWhiteLayout = rootView.findViewById(R.id.tab_white_layout);
        tabWhiteLayout.setOnClickListener(clickListener);

        LinearLayout prayerTimesLayout = rootView.findViewById(R.id.prayer_times_layout);
        prayerTimesLayout.setOnClickListener(clickListener);

        // Gregorian date TextViews
        gregorianDayView = contentLayout.findViewById(R.id.date_day_text);
        gregorianMonthView = contentLayout.findViewById(R.id.date_month_text);
        gregorianYearView = contentLayout.findViewById(R.id.date_year_text);
        islamicDateView = contentLayout.findViewById(R.id.date_islamic_text);

        // Change zone TextView
        changeZoneView = contentLayout.findViewById(R.id.date_change_zone);
        changeZoneView.setOnClickListener(new ZoneClickListener(this, 1));

        todayLayout = rootView.findViewById(R.id.today_layout);
        todayLayout.setOnClickListener(clickListener);

        // Get all TextViews from todayLayout
        ImageView todayIcon = todayLayout.findViewById(R.id.text_today_icon);
        TextView todayTitle = todayLayout.findViewById(R.id.text_today);

        detailLayout = rootView.findViewById(R.id.detail_layout);
        TextView imsakTitle = detailLayout.findViewById(R.id.text_imsak);
        TextView subuhTitle = detailLayout.findViewById(R.id.text_subuh);
        TextView syuruqTitle = detailLayout.findViewById(R.id.text_syuruq);
        TextView dhuhaTitle = detailLayout.findViewById(R.id.text_dhuha);
        TextView zohorTitle = detailLayout.findViewById(R.id.text_zohor);
        TextView asarTitle = detailLayout.findViewById(R.id.text_asar);
        TextView maghribTitle = detailLayout.findViewById(R.id.text_maghrib);
        TextView isyakTitle = detailLayout.findViewById(R.id.text_isyak);
        TextView imsakData = detailLayout.findViewById(R.id.data_imsak);
        TextView subuhData = detailLayout.findViewById(R.id.data_subuh);
        TextView syuruqData = detailLayout.findViewById(R.id.data_syuruq);
        TextView dhuhaData = detailLayout.findViewById(R.id.data_dhuha);
        TextView zohorData = detailLayout.findViewById(R.id.data_zohor);
        TextView asarData = detailLayout.findViewById(R.id.data_asar);
        TextView maghribData = detailLayout.findViewById(R.id.data_maghrib);
        TextView isyakData = detailLayout.findViewById(R.id.data_isyak);

        scrollView = rootView.findViewById(R.id.detail_scroll);
        scrollContent = scrollView.findViewById(R.id.detail_scroll_content);

        // Preferences are read through the application context.
        Context appContext = requireContext().getApplicationContext();
        SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(appContext);

        // Retrieve Zone configuration
        zoneCode = prefs.getString(Logger2.KEY_ZONE_CODE, "");
        zoneName = prefs.getString(Logger2.KEY_ZONE_NAME, "");
        
        // If either value is empty, both are replaced by the defaults and saved together, so the
        // code and name always belong to the same zone. apply writes in the background without
        // blocking view creation.
        if (zoneCode.isEmpty() || zoneName.isEmpty()) {
            zoneCode = Logger2.DEFAULT_ZONE_CODE;
            zoneName = Logger2.DEFAULT_ZONE_NAME;
            
            // Save defaults
            SharedPreferences.Editor editor = 
                    PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            editor.putString(Logger2.KEY_ZONE_CODE, zoneCode);
            editor.putString(Logger2.KEY_ZONE_NAME, zoneName);
            editor.apply();
        }

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        
        Context context = getActivity();
        if (context == null) {
            return;
        }

        // Register state changes
        updateReceiver = new StateReceiver(this, 12);
        IntentFilter filter = new IntentFilter(DeviceSignals.ACTION_LOAD_TAQWIM);
        
        context.registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        context.registerReceiver(updateReceiver, 
                new IntentFilter(DeviceSignals.ACTION_SHOW_LOADING), Context.RECEIVER_NOT_EXPORTED);
        context.registerReceiver(updateReceiver, 
                new IntentFilter(DeviceSignals.ACTION_HIDE_LOADING), Context.RECEIVER_NOT_EXPORTED);
        context.registerReceiver(updateReceiver, 
                new IntentFilter(DeviceSignals.ACTION_LOAD_TAQWIM_DAYS), Context.RECEIVER_NOT_EXPORTED);

        // Refresh date display
        if (!initialized) {
            startRefreshTimer();
            initialized = true;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Dismiss progress dialog
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference means a later stop does not dismiss the same dialog again.
            progressDialog = null;
        }

        // Unregister broadcast receivers
        if (updateReceiver != null) {
            Context context = getActivity();
            if (context != null) {
                // A single unregisterReceiver call removes the receiver from all four filters
                // registered in onStart.
                context.unregisterReceiver(updateReceiver);
            }
        }
    }

    /**
     * Calculate and format Islamic (Hijri) date
     * Handles calculation offset adjustments
     * 
     * @return Formatted Islamic date string, or an empty string if none is found
     */
    public final String formatIslamicDate(PrayerDatabase db, int day, int month, int year) {
        // Returns an empty string when there is no activity, no database, no readable database or
        // no matching row, so callers can always display the result.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return "";
        }

        // Check database availability
        if (db == null) {
            return "";
        }

        // Get Hijrah calculation offset from preferences
        SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(activity);
        int hijrahOffset = prefs.getInt(Logger2.KEY_CALC_OFFSET, 0);

        // Apply offset if needed
        if (hijrahOffset != 0) {
            // Calendar.getInstance starts from the current time; only day, month and year are
            // replaced, which is all the query uses.
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(java.util.Calendar.DAY_OF_MONTH, day);
            cal.set(java.util.Calendar.MONTH, month - 1);  // Calendar months are 0-based
            cal.set(java.util.Calendar.YEAR, year);
            
            if (hijrahOffset == 1) {
                cal.add(java.util.Calendar.DATE, -1);
            } else if (hijrahOffset == 2) {
                cal.add(java.util.Calendar.DATE, -2);
            } else if (hijrahOffset == 3) {
                cal.add(java.util.Calendar.DATE, 1);
            } else if (hijrahOffset == 4) {
                cal.add(java.util.Calendar.DATE, 2);
            }
            
            day = cal.get(java.util.Calendar.DATE);
            month = cal.get(java.util.Calendar.MONTH) + 1;
            year = cal.get(java.util.Calendar.YEAR);
        }

        // Query Islamic date from database

        Cursor cursor = null;

        // The lookup matches the three Gregorian parts as strings against the islamic_date table,
        // so the shifted date decides which Hijri row is found.
        SQLiteDatabase dbRead = db.getReadableDatabase();
        if (dbRead != null) {
            String[] columns = new String[]{
                    "_id",
                    "DateDay",
                    "DateMonth",
                    "DateYear",
                    "IslamicDay",
                    "IslamicMonth",
                    "IslamicYear"
            };

            cursor = dbRead.query(
                    "islamic_date",
                    columns,
                    "DateDay=? AND DateMonth=? AND DateYear=?",
                    new String[]{String.valueOf(day), String.valueOf(month), String.valueOf(year)},
                    null, null, null, null
            );
        }

        // Format and return Islamic date
        if (cursor == null || cursor.getCount() == 0 || !cursor.moveToFirst()) {
            if (cursor != null) cursor.close();
            return "";
        }

        String islamicMonth = cursor.getString(cursor.getColumnIndex("IslamicMonth"));
        String islamicDay = cursor.getString(cursor.getColumnIndex("IslamicDay"));
        String islamicYear = cursor.getString(cursor.getColumnIndex("IslamicYear"));
        cursor.close();

        // Month comes first, then day, a comma and two spaces, then year: parts M, D and Y give "M
        // D,  Y".
        return islamicMonth + " " + islamicDay + ",  " + islamicYear;
    }

    /**
     * Show error dialog when normal initialization fails
     */
    public final void showErrorDialog() {
        // Tell listeners that loading failed
        Intent intent = new Intent(DeviceSignals.ACTION_HIDE_LOADING);
        // This hide-loading broadcast pairs with the show-loading one sent by startRefreshTimer,
        // so a loading indicator started for a failed load is closed.
        getActivity().sendBroadcast(intent);

        // Avoid multiple error dialogs from showing
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }

        String message = getString(R.string.failed_server_connection);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setIcon(R.mipmap.ic_launcher);

        String okLabel = getString(R.string.ok);
        // OK does nothing beyond closing the dialog; cancel is handled by DialogClickHandler with
        // type 3.
        builder.setPositiveButton(okLabel, new NoOpDialogListener(28));

        String cancelLabel = getString(R.string.cancel);
        builder.setNegativeButton(cancelLabel, new DialogClickHandler(this, 3));

        // The dialog is not cancellable, so back or an outside tap cannot close it; one of the two
        // buttons must be pressed.
        builder.setCancelable(false);

        errorDialog = builder.create();
        errorDialog.show();
    }

    /**
     * Start refresh for this tab
     */
    public final void startRefreshTimer() {

        Context context = getActivity();
        if (context == null) {
            return;
        }

        // Tell listeners that a refresh is starting
        context.sendBroadcast(new Intent(DeviceSignals.ACTION_SHOW_LOADING));

        // Run the refresh shortly afterwards on a timer thread; a refresh still pending is
        // replaced, its timer cancelled.
        if (refreshTimer != null) refreshTimer.cancel();
        // A fresh Timer is needed each time because a cancelled Timer cannot schedule further
        // tasks.
        refreshTimer = new Timer();
        DelayedAction action = new DelayedAction(this, 4);
        // DelayedAction (type 4) runs 250 ms later on the Timer's own thread, not the UI thread,
        // so any view work it does has to be passed back to the UI thread.
        refreshTimer.schedule(action, 250);
    }
}
