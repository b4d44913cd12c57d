/*
 * Shows a settings screen that reads saved preferences into labels and toggle icons, applies the
 * current theme's colours and text sizes, and starts manual update requests. onCreateView inflates
 * the layout, sends every row click to one ClickDispatcher and the seek bar to a SeekBarListener,
 * then calls updateViews and applyTheme. onStart registers one StateReceiver for five app
 * broadcasts and onStop unregisters it. onResume starts a repeating timer when timerPending is
 * set, and posts a PendingUpdateTask when the static showUpdate or runUpdate flag is set.
 * checkForUpdate shows a progress dialog with a 30-second timeout timer and queues an UpdateTask;
 * cancelDialogs stops that timer and dialog. selectCity reads zones from the PrayerDatabase cached
 * by openDatabase, and onDestroy closes that database.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.internal.play_billing.C_2;

import ads.ThemeConfig;
import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import app.task.TaskQueueManager;
import app.update.ConnectionState;
import app.update.UpdateTask;
import app.util.Logger2;
import app.database.AppDatabaseHelper;
import app.database.PrayerDatabase;
import app.database.TaqwimQuery;
import app.tasks.UpdateTaskHolder;
import app.day.DayUpdateRunnable;
import runnables.PendingUpdateTask;
import style.TextSizes;

public class SettingsFragment2 extends Fragment
{
    /**
     * Set in onCreateView. applyTheme dereferences it without a check, so applyTheme may only run
     * after the layout has been inflated.
     */
    public View rootView = null;
    public LinearLayout titleLayout;
    public LinearLayout hijriLayout;
    public LinearLayout extraLayout;
    public TextView typeText;
    public TextView calendarText;
    public TextView methodText;
    public ImageView soundImage;
    public ImageView vibrateImage;
    public ImageView notifyImage;
    public ImageView silentImage;
    public ImageView autoImage;
    public TextView percentText;
    public SeekBar progressSeekBar;
    public TextView cityText;
    public TextView regionText;
    public TextView languageText;
    public ImageView alarmImage;
    public TextView alarmText;
    public TextView adjustText;
    public TextView fajrText;
    public ImageView asrImage;
    public TextView updateIntervalText;
    public ImageView forceUpdateImage;
    public ImageView autoUpdateImage;
    public ScrollView scrollView = null;

    /**
     * One dispatcher serves every clickable row wired in onCreateView. It is built with this
     * fragment, so it can reach the views and fields declared here.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 7);

    /**
     * Database.
     */
    public PrayerDatabase database = null;

    /**
     * Receiver for update and settings broadcasts.
     */
    public StateReceiver updateReceiver = null;

    /**
     * Update flag.
     */
    public boolean updateRequested = false;

    public String pendingCountry = "";

    /**
     * Progress dialog shown while an update is running.
     */
    public ProgressDialog progressDialog = null;

    /**
     * When true, the next onResume clears it and starts a new repeating timer. A timer request
     * therefore waits until the fragment is visible again.
     */
    public boolean timerPending = false;

    /**
     * Timer for the update timeout and status polling.
     */
    public Timer timer = null;

    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * instance.
     */
    public static int savedScrollY;

    /**
     * Restore previous instance state.
     *
     * @param savedInstanceState saved instance state.
     */
    @Override
    public final void setArguments(Bundle savedInstanceState) {
        // A fragment made with no arguments is restored with null; it takes the defaults.
        super.setArguments(savedInstanceState);
        // Static fields, so the values are shared by every instance of this fragment.
        showUpdate = savedInstanceState != null && savedInstanceState.getBoolean("showUpdate", false);
        runUpdate = savedInstanceState != null && savedInstanceState.getBoolean("runUpdate", false);
    }

    /**
     * Read and cleared by onResume. If either this flag or runUpdate is true, a PendingUpdateTask
     * is posted.
     */
    public static boolean showUpdate;

    /**
     * Its value at the time of onResume is handed to PendingUpdateTask, and then the flag is reset
     * to false.
     */
    public static boolean runUpdate;

    /**
     * Creates the settings view.
     *
     * @return root view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container (false), because the fragment manager adds the
        // returned view to the container itself.
        rootView = inflater.inflate(2131492936, container, false);
        scrollView = (ScrollView) rootView.findViewById(2131296984);
        titleLayout = (LinearLayout) rootView.findViewById(2131296821);
        titleLayout.setOnClickListener(clickListener);
        // The title row gets the shared listener but starts hidden, so it takes no clicks until
        // something makes it visible.
        titleLayout.setVisibility(View.GONE);
        ((LinearLayout) rootView.findViewById(2131296655)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296659)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296651)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296650)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296657)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296649)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296653)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296654)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296660)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296662)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296811)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296807)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296793)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296796)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296799)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296800)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296795)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296801)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296794)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296798)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296797)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296810)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296803)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296785)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296707)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296708)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296709)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296705)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296706)).setOnClickListener(clickListener);
        // Kept in a field, unlike the rows above, whose references are dropped once their listener
        // is set.
        hijriLayout = (LinearLayout) rootView.findViewById(2131296819);
        hijriLayout.setOnClickListener(clickListener);
        extraLayout = (LinearLayout) rootView.findViewById(2131296733);
        extraLayout.setOnClickListener(clickListener);
        // Starts hidden, like titleLayout, even though its listener is already attached.
        extraLayout.setVisibility(View.GONE);
        ((LinearLayout) rootView.findViewById(2131296817)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296820)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296818)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296816)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296780)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296698)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296728)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296720)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296690)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296688)).setOnClickListener(clickListener);
        ((LinearLayout) rootView.findViewById(2131296729)).setOnClickListener(clickListener);
        // These fields are read by updateViews, so every one of them must be assigned before
        // updateViews runs below.
        typeText = (TextView) rootView.findViewById(2131297089);
        calendarText = (TextView) rootView.findViewById(2131297081);
        methodText = (TextView) rootView.findViewById(2131297084);
        soundImage = (ImageView) rootView.findViewById(2131296406);
        vibrateImage = (ImageView) rootView.findViewById(2131296404);
        notifyImage = (ImageView) rootView.findViewById(2131296405);
        silentImage = (ImageView) rootView.findViewById(2131296407);
        autoImage = (ImageView) rootView.findViewById(2131296408);
        percentText = (TextView) rootView.findViewById(2131297098);
        cityText = (TextView) rootView.findViewById(2131297322);
        regionText = (TextView) rootView.findViewById(2131297318);
        languageText = (TextView) rootView.findViewById(2131297304);
        rootView.findViewById(2131297307);
        rootView.findViewById(2131297310);
        rootView.findViewById(2131297311);
        rootView.findViewById(2131297306);
        rootView.findViewById(2131297312);
        rootView.findViewById(2131297305);
        rootView.findViewById(2131297309);
        rootView.findViewById(2131297308);
        alarmImage = (ImageView) rootView.findViewById(2131296410);
        alarmText = (TextView) rootView.findViewById(2131297210);
        adjustText = (TextView) rootView.findViewById(2131297208);
        fajrText = (TextView) rootView.findViewById(2131297209);
        asrImage = (ImageView) rootView.findViewById(2131296409);
        updateIntervalText = (TextView) rootView.findViewById(2131297328);
        forceUpdateImage = (ImageView) rootView.findViewById(2131296412);
        autoUpdateImage = (ImageView) rootView.findViewById(2131296411);

        // This seek bar is the only control here that gets its own listener instead of the shared
        // click dispatcher.
        progressSeekBar = (SeekBar) rootView.findViewById(2131296997);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(2, this));

        // Both calls need the fields and views assigned above. updateViews fills in text and
        // toggle icons, and applyTheme then sets colours and sizes on the same views.
        updateViews();
        applyTheme();

        // Return
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns early when the fragment is detached. timerPending and the static flags are left
        // untouched, so a later onResume can still act on them.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (timerPending) {
            timerPending = false;
            timer = new Timer();
            // The first run comes after 50 ms and later runs every 5000 ms until the timer is
            // cancelled. A new Timer is needed because a cancelled Timer cannot take new tasks.
            timer.schedule(new TimerCancelTask(this, activity), 50L, 5000L);
        }

        if (showUpdate || runUpdate) {
            // The value is copied before both flags are cleared. The posted task still sees it,
            // and a second onResume before the post runs will not post again.
            boolean runUpdateLocal = runUpdate;
            showUpdate = false;
            runUpdate = false;

            // A Handler built with no arguments uses the current thread's looper. Here that is the
            // main thread, so the task runs after this lifecycle call returns.
            new Handler().post(new PendingUpdateTask(this, runUpdateLocal, 2));
        }
    }

    /**
     * Registers the broadcast receivers.
     */
    @Override
    public final void onStart() {
        super.onStart();

        Context context = getActivity();
        if (context != null) {
            // One receiver instance is registered for all five actions below. This lets the single
            // unregister call in onStop release every one of them together.
            updateReceiver = new StateReceiver(this, 11);

            // With RECEIVER_NOT_EXPORTED, other apps cannot deliver these actions to the receiver.
            context.registerReceiver(updateReceiver,
                    new IntentFilter(DeviceSignals.ACTION_HIDE_LOADING), Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(updateReceiver,
                    new IntentFilter(DeviceSignals.ACTION_UPDATE_STOPPED), Context.RECEIVER_NOT_EXPORTED);

            // Register update result receiver
            context.registerReceiver(updateReceiver,
                    new IntentFilter(DeviceSignals.ACTION_UPDATE_RESULT),
                    Context.RECEIVER_NOT_EXPORTED);

            context.registerReceiver(updateReceiver,
                    new IntentFilter(DeviceSignals.ACTION_THEME_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);

            context.registerReceiver(updateReceiver,
                    new IntentFilter(DeviceSignals.ACTION_SCROLL_TO_UPDATE),
                    Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Unregisters the broadcast receivers.
     */
    @Override
    public final void onStop() {

        super.onStop();

        Context context = getActivity();
        // A new receiver is created on every onStart, but only the most recent one is unregistered here.
        // onStart and onStop have to stay paired one to one.
        if ((context != null) && (updateReceiver != null)) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so calling onStop twice without an onStart in between would fail.
            context.unregisterReceiver(updateReceiver);
        }
    }

    /**
     * Closes the database.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();

        // Closes the instance cached by openDatabase and clears the field, so a later openDatabase
        // call builds a new one.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Update views.
     */
    public final void updateViews() {
        // Returns without touching any view while the fragment is detached, because preferences
        // and resources need a context.
        Context context = getActivity();
        if (context == null) {
            return;
        }

        // Get default SharedPreferences object
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        // Calendar type
        int typeIndex = sp.getInt(Logger2.themePrefKey, 0);
        String[] typeArray = getResources().getStringArray(2130903054);
        // Each stored int is used directly as an index into a string-array resource. The saved
        // value must stay within that array's bounds, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        typeText.setText(typeArray[typeIndex]);

        // Calendar
        int calendarIndex = sp.getInt(Logger2.PREF_CALENDAR, 0);
        String[] calendarArray = getResources().getStringArray(2130903043);
        calendarText.setText(calendarArray[calendarIndex]);

        // Method
        int methodIndex = sp.getInt(Logger2.PREF_METHOD, 0);
        String[] methodArray = getResources().getStringArray(2130903044);
        methodText.setText(methodArray[methodIndex]);

        // Sound check
        boolean sound = sp.getBoolean(Logger2.PREF_SOUND, true);
        // Every toggle in this method uses iconResFor to turn its stored boolean into the image
        // resource shown. Each toggle keeps its own default when the key was never saved.
        soundImage.setImageResource(ThemeConfig.iconResFor(sound));

        // Vibrate check
        boolean vibrate = sp.getBoolean(Logger2.PREF_VIBRATE, false);
        vibrateImage.setImageResource(ThemeConfig.iconResFor(vibrate));

        // Notification check
        boolean notify = sp.getBoolean(Logger2.PREF_NOTIFY, true);
        notifyImage.setImageResource(ThemeConfig.iconResFor(notify));

        // Silent check
        boolean silent = sp.getBoolean(Logger2.PREF_SILENT, false);
        silentImage.setImageResource(ThemeConfig.iconResFor(silent));

        // Auto check
        boolean auto = sp.getBoolean(Logger2.PREF_AUTO, true);
        autoImage.setImageResource(ThemeConfig.iconResFor(auto));

        // Sound volume
        int percent = sp.getInt(Logger2.PREF_VOLUME, 99);
        percentText.setText(percent + "%");
        progressSeekBar.setProgress(percent);

        // City
        boolean isTaqwimSet = sp.getBoolean(Logger2.PREF_CITY_SET, false);
        // With no city saved, a placeholder string is shown. Otherwise the base and the city name
        // are read from preferences.
        if (!isTaqwimSet) {
            cityText.setText(getString(2131887097));
        } else {
            String name = sp.getString(Logger2.PREF_CITY_BASE, Logger2.DEFAULT_CITY_BASE);
            String city = sp.getString(Logger2.PREF_CITY_NAME, Logger2.DEFAULT_CITY_NAME);

            // Set prayer city name
            if (name.compareTo(DeviceSignals.DB_BASE_HOME) == 0) {
                cityText.setText(city);
            } else {
                cityText.setText(city + ", " + name);
            }
        }

        // Region of country
        int regionIndex = sp.getInt(Logger2.PREF_REGION, 0);
        String[] regionArray = getResources().getStringArray(2130903053);
        regionText.setText(regionArray[regionIndex]);

        // Language name
        int langIndex = sp.getInt(Logger2.PREF_LANGUAGE, 1);
        String[] langArray = getResources().getStringArray(2130903045);
        languageText.setText(langArray[langIndex]);

        // Alarm check
        boolean onTime = sp.getBoolean(Logger2.PREF_ALARM, false);
        alarmImage.setImageResource(ThemeConfig.iconResFor(onTime));

        // Alarm
        boolean isListSet = sp.getBoolean(Logger2.PREF_ALARM_SET, false);
        // Same pattern as the city label: a placeholder until an alarm is saved. After that it
        // shows the name first and then the base, joined by ", ".
        if (!isListSet) {
            alarmText.setText(getString(2131887097));
        } else {
            String clock = sp.getString(Logger2.PREF_ALARM_BASE, Logger2.DEFAULT_ALARM_BASE);
            String classes = sp.getString(Logger2.PREF_ALARM_NAME, Logger2.DEFAULT_ALARM_NAME);

            alarmText.setText(classes + ", " + clock);
        }

        // Unlike the arrays above, these lookups use non-zero defaults: index 1 for the adjustment
        // and index 2 for fajr. The bounds rule still applies.
        int adjustIndex = sp.getInt(Logger2.PREF_ADJUST, 1);
        adjustText.setText(getResources().getStringArray(2130903052)[adjustIndex]);

        int fajr = sp.getInt(Logger2.PREF_FAJR, 2);
        fajrText.setText(getResources().getStringArray(2130903048)[fajr]);

        boolean asr = sp.getBoolean(Logger2.PREF_ASR, true);
        asrImage.setImageResource(ThemeConfig.iconResFor(asr));

        // Update interval
        int interval = sp.getInt(Logger2.PREF_UPDATE_INTERVAL, 10008);
        if (interval == 10001) {
            updateIntervalText.setText(context.getString(2131887430));
        } else if (interval == 10002) {
            updateIntervalText.setText(context.getString(2131887424));
        } else if (interval == 10003) {
            updateIntervalText.setText(context.getString(2131887427));
        } else if (interval == 10004) {
            updateIntervalText.setText(context.getString(2131887421));
        } else if (interval == 10005) {
            updateIntervalText.setText(context.getString(2131887425));
        } else if (interval == 10006) {
            updateIntervalText.setText(context.getString(2131887423));
        } else if (interval == 10007) {
            updateIntervalText.setText(context.getString(2131887420));
        } else if (interval == 10008) {
            updateIntervalText.setText(context.getString(2131887422));
        } else if (interval == 10009) {
            updateIntervalText.setText(context.getString(2131887426));
        } else if (interval == 10010) {
            updateIntervalText.setText(context.getString(2131887431));
        } else if (interval == 10011) {
            updateIntervalText.setText(context.getString(2131887428));
        } else if (interval == 10012) {
            updateIntervalText.setText(context.getString(2131887429));
        }

        // Force update state
        boolean forceUpdate = sp.getBoolean(Logger2.PREF_FORCE_UPDATE, false);
        Logger2.logDebug("checked = " + forceUpdate);
        forceUpdateImage.setImageResource(ThemeConfig.iconResFor(forceUpdate));

        // Auto update state
        boolean autoRespond = sp.getBoolean(Logger2.PREF_AUTO_UPDATE, true);
        autoUpdateImage.setImageResource(ThemeConfig.iconResFor(autoRespond));
    }

    /**
     * Update theme.
     */
    public final void applyTheme()
    {
        // Every colour, icon and size below comes from ThemeConfig.instance and TextSizes, so both
        // must be set before this method runs.
        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        // Section header ids. Each lookup is null-checked, so an id missing from this layout is
        // skipped instead of failing.
        int[] titles = {2131296769, 2131296770, 2131296774, 2131296771, 2131296775, 2131296773};

        for (int id : titles) {
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout != null) {
                titleLayout.setBackgroundColor(ThemeConfig.instance.fadeColor);

                // Only the header's direct TextView children get the hint colour and title size.
                // Views nested deeper are left unchanged.
                for (int i = 0; i < titleLayout.getChildCount(); i++) {
                    View view = titleLayout.getChildAt(i);
                    if (view instanceof TextView) {
                        TextView text = (TextView) view;
                        text.setTextColor(ThemeConfig.instance.hintColor);
                        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.titleSize);
                    }
                }
            }
        }

        // Every id is cast to LinearLayout. Any id found in the layout that belongs to another
        // view type would throw ClassCastException before the null check.
        int[] layouts = {2131296659, 2131296651, 2131296650, 2131296657, 2131296649, 2131296653, 2131296654,
                2131296660, 2131296662, 2131296664, 2131296811, 2131296807, 2131296793, 2131296796, 2131296799,
                2131296800, 2131296795, 2131296801, 2131296794, 2131296798, 2131296797, 2131296810, 2131296803,
                2131296785, 2131296707, 2131296708, 2131296709, 2131296706, 2131296705, 2131296819, 2131296733,
                2131296817, 2131296820, 2131296818, 2131296816, 2131296780, 2131296698, 2131296728, 2131296720,
                2131296690, 2131296688, 2131296729};

        for (int id : layouts) {
            LinearLayout layout = (LinearLayout) rootView.findViewById(id);
            if (layout != null) {
                layout.setBackgroundColor(ThemeConfig.instance.selectedColor);
                layout.setBackgroundResource(ThemeConfig.instance.iconRes);
            }
        }

        // Row title labels share the outline colour and the head text size.
        int[] labels = {2131297370, 2131297365, 2131297364, 2131297369, 2131297363, 2131297366, 2131297367,
                2131297371, 2131297372, 2131297375, 2131297098, 2131297442, 2131297438, 2131297424, 2131297427,
                2131297430, 2131297431, 2131297426, 2131297432, 2131297425, 2131297429, 2131297428, 2131297416,
                2131297441, 2131297394, 2131297395, 2131297396, 2131297393, 2131297392, 2131297446, 2131297449,
                2131297447, 2131297445, 2131297387, 2131297406, 2131297404, 2131297382, 2131297380, 2131297407};

        for (int id : labels) {
            TextView label = (TextView) rootView.findViewById(id);
            if (label != null) {
                label.setTextColor(ThemeConfig.instance.outlineColor);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.headSize);
            }
        }

        // Value labels, including typeText, cityText and updateIntervalText, get the shadow text
        // colour and footnote size. updateViews sets their text independently of this.
        int[] middles = {2131297089, 2131297081, 2131297080, 2131297087, 2131297079, 2131297083, 2131297084,
                2131297091, 2131297093, 2131297092, 2131297096, 2131297095, 2131297322, 2131297318, 2131297304,
                2131297307, 2131297310, 2131297311, 2131297306, 2131297312, 2131297305, 2131297309, 2131297308,
                2131297321, 2131297314, 2131297296, 2131297210, 2131297208, 2131297209, 2131297207, 2131297206,
                2131297330, 2131297231, 2131297328, 2131297331, 2131297329, 2131297327, 2131297265, 2131297164,
                2131297228, 2131297224, 2131297132, 2131297130, 2131297230};

        for (int id : middles) {
            TextView middle = (TextView) rootView.findViewById(id);
            if (middle != null) {
                middle.setTextColor(ThemeConfig.instance.shadowTextColor);
                middle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.footnoteSize);
            }
        }

        // These four lookups have no null check, so each of these views must exist in the inflated
        // layout. The first uses the warning colour; the others use the info and info-alt colours.
        TextView warning = (TextView) rootView.findViewById(2131297434);
        warning.setTextColor(ThemeConfig.instance.warningColor);
        warning.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.headSize);

        warning = (TextView) rootView.findViewById(2131297448);
        warning.setTextColor(ThemeConfig.instance.infoColor);
        warning.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.headSize);

        warning = (TextView) rootView.findViewById(2131297408);
        warning.setTextColor(ThemeConfig.instance.infoColor);
        warning.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.headSize);

        warning = (TextView) rootView.findViewById(2131297412);
        warning.setTextColor(ThemeConfig.instance.infoAltColor);
        warning.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.headSize);

        // These image ids differ from the toggle icon ids set in updateViews, so the two methods
        // never overwrite each other's images.
        int[] switches = {2131296564, 2131296562, 2131296563, 2131296588, 2131296587, 2131296586, 2131296580,
                2131296578, 2131296579, 2131296589};

        for (int id : switches) {
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image != null) {
                image.setImageResource(ThemeConfig.instance.backIconRes);
            }
        }
    }

    /**
     * Cancels the timer and dismisses the progress dialog.
     */
    public static void cancelDialogs(SettingsFragment2 fragment) {
        // Cancel timer
        if (fragment.timer != null) {
            // The timer is cancelled, but the field keeps the cancelled instance. That is why
            // onResume and checkForUpdate always build a new Timer instead of rescheduling this
            // one.
            fragment.timer.cancel();
        }

        // Dismiss progress dialog
        if (fragment.progressDialog != null) {
            // The field is cleared after dismissing, so checkForUpdate will not try to dismiss the
            // same dialog again.
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it shows a single-button alert whose
     * press goes to a NoOpDialogListener.
     */
    public static void showErrorDialog(SettingsFragment2 fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(fragment.getString(2131887131));
            builder.setPositiveButton(fragment.getString(2131886605), new NoOpDialogListener(13));
            // With cancelable set to false, the back key and taps outside do not close the dialog;
            // only the button does.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * Selects a city of the given database, optionally limited to a region.
     * A single-zone region is stored directly, otherwise the cities are offered in a list.
     */
    public static void selectCity(SettingsFragment2 fragment, String base, String region) {
        // openDatabase returns null when the base's file is missing or the fragment is detached.
        // In that case nothing is queried or shown.
        PrayerDatabase db = fragment.openDatabase(base);
        if (db != null) {
            boolean oneZone = false;
            Cursor cursor;
            // A null region lists every zone in the base. Otherwise the region is looked up by
            // name first, and only its zones are queried.
            if (region == null) {
                cursor = TaqwimQuery.queryAllZones(db);
            } else {
                Cursor regionCursor = TaqwimQuery.queryStateByName(db, region);
                // An empty or missing region returns early, closing regionCursor first.
                if (regionCursor == null || regionCursor.getCount() == 0 || !regionCursor.moveToFirst()) {
                    if (regionCursor != null) regionCursor.close();
                    return;
                }
                // "_id" and "OneZone" must both be columns of the state query result.
                // getColumnIndex returns -1 for a missing column, and reading -1 throws.
                long regionId = regionCursor.getLong(regionCursor.getColumnIndex("_id"));
                // Only the value 1 marks a single-zone region; any other value leads to the
                // chooser list below.
                if (regionCursor.getInt(regionCursor.getColumnIndex("OneZone")) == 1) {
                    oneZone = true;
                }
                regionCursor.close();
                cursor = TaqwimQuery.queryZonesByState(db, regionId);
            }
            // A null or empty zone result changes nothing and shows no dialog, and the cursor is
            // still closed below.
            if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
                if (oneZone) {
                    // In a single-zone region only the first row is read, and that city is saved
                    // without asking the user.
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    // apply updates the in-memory preferences at once and writes to disk later.
                    // Any reader woken by the broadcast below therefore already sees the new city.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
                    editor.putString(Logger2.PREF_CITY_BASE, base);
                    editor.putString(Logger2.PREF_CITY_NAME, name);
                    editor.putBoolean(Logger2.PREF_CITY_SET, true);
                    editor.apply();
                    // Uses the same label format as updateViews, so the text matches what a later
                    // refresh would show.
                    if (base.compareTo(DeviceSignals.DB_BASE_HOME) == 0) {
                        fragment.cityText.setText("" + name);
                    } else {
                        fragment.cityText.setText(name + ", " + base);
                    }
                    // Sent only on the single-zone path. The list path leaves the choice to
                    // StateChoiceListener.
                    Intent intent = new Intent(DeviceSignals.ACTION_CITY_CHANGED);
                    fragment.getActivity().sendBroadcast(intent);
                } else {
                    int count = cursor.getCount();
                    ArrayList<String> list = new ArrayList<>();
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    builder.setTitle(fragment.getString(2131887117));
                    // Reads exactly getCount rows starting from the first. The names are then
                    // sorted, so list order does not follow cursor order and StateChoiceListener
                    // has to receive this same sorted list.
                    for (int i = 1; i <= count; i++) {
                        list.add(cursor.getString(cursor.getColumnIndex("Name")));
                        cursor.moveToNext();
                    }
                    Collections.sort(list);
                    builder.setItems(list.toArray(new CharSequence[list.size()]),
                            new StateChoiceListener(fragment, list, base, 1));
                    builder.create().show();
                }
            }
            // Closed right after the dialog is shown; the dialog already holds its own array of
            // copied names. The missing-region path closed its cursor before returning.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Check for update.
     */
    public static void checkForUpdate(SettingsFragment2 fragment) {
        // Does nothing while detached, because preferences, dialogs and broadcasts all need the
        // activity.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        // Check database generation mode
        boolean isGDrive = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(Logger2.PREF_GENERATE_DATABASE, false);

        // When PREF_GENERATE_DATABASE is true, no network request is made. Instead the local
        // database files are removed and rebuilt.
        if (isGDrive) {
            // Delete Masjid.db
            String databaseDir = C_2.dataDir(activity);
            // Path is <dataDir>/databases/Masjid.db. It is deleted only if present, and whether
            // the delete succeeded is logged.
            File calFile = new File(databaseDir + File.separator + "databases" + File.separator +
                    "Masjid.db");
            if (calFile.exists()) {
                String status = calFile.delete() ? "success" : "failed";
                Logger2.logDebug("Delete database " + status + ": Masjid.db");
            }

            new AppDatabaseHelper(activity, 1);

            Logger2.logDebug("path = " + Environment.getExternalStorageDirectory());

            FragmentActivity context = fragment.getActivity();
            if (context != null) {
                // All five bases are deleted first. Each is then constructed and closed at once,
                // so this method keeps no handle open.
                PrayerDatabase.deleteDatabase(context, DeviceSignals.DB_BASE_MAIN);
                PrayerDatabase.deleteDatabase(context, DeviceSignals.DB_BASE_SECOND);
                PrayerDatabase.deleteDatabase(context, DeviceSignals.DB_BASE_THIRD);
                PrayerDatabase.deleteDatabase(context, DeviceSignals.DB_BASE_FOURTH);
                PrayerDatabase.deleteDatabase(context, DeviceSignals.DB_BASE_HOME);

                new PrayerDatabase(context, DeviceSignals.DB_BASE_MAIN).close();
                new PrayerDatabase(context, DeviceSignals.DB_BASE_THIRD).close();
                new PrayerDatabase(context, DeviceSignals.DB_BASE_FOURTH).close();
                new PrayerDatabase(context, DeviceSignals.DB_BASE_SECOND).close();
                new PrayerDatabase(context, DeviceSignals.DB_BASE_HOME).close();
            }
        } else {
            // Check network
            ConnectivityManager cm = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = null;
            if (cm != null) {
                netInfo = cm.getActiveNetworkInfo();
            }
            if (netInfo == null || !netInfo.isConnected()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(fragment.getString(2131887100));
                builder.setPositiveButton(fragment.getString(2131886605), new NoOpDialogListener(11));
                builder.setCancelable(false);
                builder.create().show();
                return;
            }

            // Check if update is busy
            if (ConnectionState.busy) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(fragment.getString(2131887120));
                builder.setPositiveButton(fragment.getString(2131886605), new NoOpDialogListener(12));
                builder.setCancelable(false);
                builder.create().show();
            } else {
                // Cancel existing progress dialog
                if (fragment.progressDialog != null) {
                    // The old dialog is closed before its field is replaced below, so it does not
                    // stay on screen orphaned.
                    fragment.progressDialog.hide();
                    fragment.progressDialog.dismiss();
                }

                // Create progress dialog
                FragmentActivity context = fragment.getActivity();
                if (context != null) {
                    fragment.progressDialog = new ProgressDialog(context);
                    fragment.progressDialog.setMessage(fragment.getString(2131887135));
                    fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    fragment.progressDialog.setCancelable(false);
                    fragment.progressDialog.show();

                    fragment.timer = new Timer();
                    // If no result arrives within 30 s, DelayedAction runs as a timeout. The
                    // UpdateTaskHolder that reports the result must cancel this timer.
                    fragment.timer.schedule(new DelayedAction(fragment, 3), 30000L);
                }

                // Send update request
                fragment.updateRequested = true;
                Logger2.logDebug("Send request for update...");
                ConnectionState updateHolder = new ConnectionState();
                updateHolder.task = null;
                // The callback wraps updateHolder. It is attached below as taskCollector.task, so
                // the running task reports back through it.
                UpdateTaskHolder callback = new UpdateTaskHolder(updateHolder, 8);
                updateHolder.force = true;
                updateHolder.context = activity;

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                sp.getBoolean(Logger2.PREF_FORCE_UPDATE, false);
                // last defaults to 0 when no update was ever recorded. In that case different
                // equals the current time in epoch milliseconds.
                long last = sp.getLong(Logger2.keyLastUpdateTime, 0L);
                long current = System.currentTimeMillis();
                long different = current - last;
                int intervalCode = C_2.updateIntervalCode(activity);
                // Maps each interval code to milliseconds. For example, 10008 gives 86,400,000 ms
                // (24 h), 10002 gives 60,000 ms (1 min), 10001 gives 31,536,000,000 ms (365 days),
                // and 10012 gives 2,592,000,000 ms (30 days). Unknown codes give 0.
                long interval = intervalCode == 10001 ? 31536000000L
                        : intervalCode == 10002 ? 60000L
                        : intervalCode == 10003 ? 300000L
                        : intervalCode == 10004 ? 900000L
                        : intervalCode == 10005 ? 1800000L
                        : intervalCode == 10006 ? 3600000L
                        : intervalCode == 10007 ? 43200000L
                        : intervalCode == 10008 ? 86400000L
                        : intervalCode == 10009 ? 259200000L
                        : intervalCode == 10010 ? 604800000L
                        : intervalCode == 10011 ? 1209600000L
                        : intervalCode == 10012 ? 2592000000L : 0L;
                // The timestamp, difference and interval are written only to this debug line; no
                // decision below depends on them.
                Logger2.logDebug(
                        String.format(Locale.getDefault(),
                                "Update timestamp (%s): last = %d, " +
                                        "current = %d, different = %d, interval = %d", "true",
                                last, current, different, interval));

                // Check if update is busy
                if (ConnectionState.busy) {
                    Logger2.logDebug("Update is busy...");
                    Intent messageIntent = new Intent(DeviceSignals.ACTION_UPDATE_RESULT);
                    messageIntent.putExtra("result", 16);
                    activity.sendBroadcast(messageIntent);
                } else {
                    // Check if network is ready
                    ConnectivityManager cm1 = (ConnectivityManager) activity
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo1 = null;
                    if (cm1 != null) {
                        netInfo1 = cm1.getActiveNetworkInfo();
                    }
                    // Reports a no-network result through the same broadcast, this time with code
                    // 5, and returns before the busy flag is set.
                    if (netInfo1 == null || !netInfo1.isConnected()) {
                        Logger2.logDebug("Network info is null, not connected!");
                        Intent messageIntent = new Intent(DeviceSignals.ACTION_UPDATE_RESULT);
                        messageIntent.putExtra("result", 5);
                        activity.sendBroadcast(messageIntent);
                        return;
                    }

                    // Force next update
                    updateHolder.force = true;

                    Logger2.logDebug("Requesting to update...");

                    // Set update busy
                    ConnectionState.busy = true;

                    // Read again from preferences at this point. When it is true, only a log line
                    // is written and nothing is queued.
                    if (PreferenceManager.getDefaultSharedPreferences(activity)
                            .getBoolean(Logger2.PREF_GENERATE_DATABASE, false)) {
                        Logger2.logDebug("Generate database mode, quit update!");
                    } else {
                        boolean force = updateHolder.force;
                        UpdateTask taskCollector = new UpdateTask(activity);
                        DayUpdateRunnable result = new DayUpdateRunnable(2);
                        result.mode = 2;

                        // Set task properties
                        taskCollector.result = result;
                        taskCollector.activity = activity;
                        taskCollector.stage = 1;
                        taskCollector.force = force;

                        // Links both ways: the holder points to the task, and the task points to
                        // the callback that wraps the holder.
                        updateHolder.task = taskCollector;
                        taskCollector.task = callback;

                        // Transfer to background thread
                        TaskQueueManager.submitTask("UpdateTask_" + System.currentTimeMillis(),
                                (UpdateTask) updateHolder.task);
                    }
                }
            }
        }
    }

    /**
     * Caches one PrayerDatabase at a time. It returns the cached instance when the base matches;
     * otherwise it closes that instance and opens the requested base if its file exists. It
     * returns null when the file is missing or the fragment is detached.
     */
    public final PrayerDatabase openDatabase(String base) {
        // Close it if base name changed
        if ((database != null) && !database.name.equals(base)) {
            database.close();
            database = null;
        }

        // Create database instance
        if (database == null) {
            FragmentActivity context = getActivity();
            if (context != null) {
                // Check if database exist
                String fileName = base.concat(".db");
                String databaseDir = C_2.dataDir(context);
                File file = new File(databaseDir + File.separator + "databases" + File.separator +
                        fileName);

                // The path is <dataDir>/databases/<base>.db. A missing file is logged as an error,
                // and the field stays null, so callers get null.
                if (!file.exists()) {
                    Log.e(DeviceSignals.logTag,
                            "Taqwim data (" + base + ") is not exist!");
                } else {
                    database = new PrayerDatabase(context, base);
                }
            }
        }

        // Return result
        return database;
    }
}
