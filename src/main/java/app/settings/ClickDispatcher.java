/*
 * Routes clicks from many screens through one listener: the integer given at construction picks a
 * branch in onClick, and the stored target is cast to the class that branch expects. Most branches
 * read the clicked view's id and then send a broadcast intent, flip a boolean preference and its
 * icon, open an AlertDialog, or drive playback state held in the target. Three branches throttle
 * repeated clicks with a timestamp field on their target, and the settings branch writes a static
 * scroll offset before asking for another screen. Shared state lives in the targets, the default
 * SharedPreferences and AudioService's static running flag.
 */
package app.settings;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.widget.Toolbar;

import app.audio.AudioService;
import app.singleton.DeviceSignals;

import ads.StringTable;
import ads.ThemeConfig;

import ui.DialogHolder;

import holder.ViewHolderAction;

import menu.ActionViewHandle;

import toolbar.ToolbarMenu;

import lifecycle.ActivityFinisher;

import app.util.Logger2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Click listener shared by several screens; {@code type} selects how the click on {@code target} is handled.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the onClick branch: values 0 through 11 each have their own case, and every other
     * value, negative ones included, reaches the default branch that finishes an activity. Because
     * the field is final, a dispatcher's behaviour is fixed when it is built.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen type casts to, for example a
     * VideoControlsFragment for type 0 or a DialogHolder for type 9. A mismatch is only detected
     * when the first click arrives, as a ClassCastException from that cast.
     */
    public final Object target;

    /**
     * Arguments come target first, then type, the reverse of the field order. The settings branch
     * hands this same instance to several dialog listeners, so the target and type those listeners
     * can reach are the ones set here.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each case first casts target, and most then compare the clicked view's id against fixed
     * resource ids in an if-else chain. An id that matches none of them is ignored, except in the
     * settings case, which shows a toast.
     */
    @Override
    public final void onClick(View view) {
        // The cast happens at the top of each case, before any id is compared, so a target of the
        // wrong class fails even on a click whose id no branch handles.
        Object obj = this.target;
        switch (type) {
            case 0: {
                // Type 0 drives playback only through broadcasts: locally it changes just the play
                // icon and which of the rewind and forward buttons is visible. Nothing happens at
                // all when the fragment has no activity.
                VideoControlsFragment fragment = (VideoControlsFragment) obj;
                Context context = fragment.getActivity();
                if (context != null) {
                    long currentTime = System.currentTimeMillis();
                    // fragment.position holds the time of the last accepted click, not of the last
                    // attempt. With an accepted click at 1000 ms, a click at 1050 gives diff 50
                    // and is only logged; a click at 1100 gives diff 100, which is not below 100,
                    // so it is accepted and position becomes 1100. A clock set backwards gives a
                    // negative diff, which also counts as too fast.
                    long diff = currentTime - fragment.position;
                    // Clicks arriving within 100 ms of the previous one are ignored
                    if (diff < 100) {
                        // The log records last, current and difference so that rejected clicks can
                        // be traced. The audio and main-menu throttles below build the same
                        // message text.
                        StringBuilder sb = new StringBuilder("Too fast place info request, last = ");
                        sb.append(fragment.position);
                        sb.append(", current = ");
                        sb.append(currentTime);
                        sb.append(", different = ");
                        sb.append(diff);
                        Logger2.logDebug(sb.toString());
                    } else {
                        // The timestamp is stored before the id is examined, so a click on an id
                        // that no branch handles still blocks the next click for 100 ms.
                        fragment.position = currentTime;
                        // The cast assumes only ImageButtons are wired to this dispatcher for type
                        // 0; any other View class throws here, after position has already been
                        // updated.
                        ImageButton imageButton = (ImageButton) view;
                        if (imageButton.getId() == 2131296381) {
                            // XOR with true flips the static flag on AudioService, so every other
                            // reader of that field sees the new value. The icon below is chosen
                            // after the flip, and getIconRes is called statically on
                            // VideoControlsFragment, whereas the audio case calls an instance
                            // method.
                            AudioService.running = AudioService.running ^ true;
                            int iconRes = VideoControlsFragment.getIconRes(imageButton.getId(), true);
                            fragment.playButton.setImageResource(iconRes);
                            context.sendBroadcast(new Intent(DeviceSignals.actionToggle));
                        } else if (imageButton.getId() == 2131296378) {
                            context.sendBroadcast(new Intent(DeviceSignals.actionPause));
                            // Pausing hides rewindButton and shows forwardButton, and resuming
                            // does the reverse. Either click therefore leaves exactly one of the
                            // two visible, whatever was shown before.
                            fragment.rewindButton.setVisibility(View.GONE);
                            fragment.forwardButton.setVisibility(View.VISIBLE);
                        } else if (imageButton.getId() == 2131296379) {
                            context.sendBroadcast(new Intent(DeviceSignals.actionResume));
                            fragment.forwardButton.setVisibility(View.GONE);
                            fragment.rewindButton.setVisibility(View.VISIBLE);
                        } else if (imageButton.getId() == 2131296384) {
                            // Stop only sends a broadcast; neither AudioService.running nor the
                            // button visibility is reset here.
                            context.sendBroadcast(new Intent(DeviceSignals.actionStop));
                        }
                    }
                    break;
                }
                break;
            }
            // Type 1 controls a player held directly by the fragment instead of broadcasting. Its
            // throttle reads and writes lastPosition exactly as type 0 uses position, and it runs
            // without checking that the fragment is attached.
            case 1: {
                long currentTime = System.currentTimeMillis();
                AudioPlayerFragment audioFragment = (AudioPlayerFragment) obj;
                long diff = currentTime - audioFragment.lastPosition;
                if (diff < 100) {
                    StringBuilder sb = new StringBuilder("Too fast place info request, last = ");
                    sb.append(audioFragment.lastPosition);
                    sb.append(", current = ");
                    sb.append(currentTime);
                    sb.append(", different = ");
                    sb.append(diff);
                    Logger2.logDebug(sb.toString());
                } else {
                    audioFragment.lastPosition = currentTime;
                    ImageButton imageButton = (ImageButton) view;
                    if (imageButton.getId() == 2131296381) {
                        // For the play button only isPaused and the icon change; the mediaPlayer
                        // is not touched in this branch.
                        audioFragment.isPaused = audioFragment.isPaused ^ true;
                        int iconRes = audioFragment.getIconRes(imageButton.getId(), true);
                        audioFragment.playButton.setImageResource(iconRes);
                    } else if (imageButton.getId() == 2131296378) {
                        // With mediaPlayer null, the pause and resume clicks change nothing,
                        // buttons included, although the click has already been counted by the
                        // throttle above.
                        if (audioFragment.mediaPlayer != null) {
                            audioFragment.rewindButton.setVisibility(View.GONE);
                            audioFragment.forwardButton.setVisibility(View.VISIBLE);
                            // isPrepared becomes true when pausing and false when resuming, and it
                            // is set just before the player call.
                            audioFragment.isPrepared = true;
                            audioFragment.mediaPlayer.pause();
                        }
                    } else if (imageButton.getId() == 2131296379) {
                        if (audioFragment.mediaPlayer != null) {
                            audioFragment.forwardButton.setVisibility(View.GONE);
                            audioFragment.rewindButton.setVisibility(View.VISIBLE);
                            audioFragment.isPrepared = false;
                            audioFragment.mediaPlayer.start();
                        }
                    } else if (imageButton.getId() == 2131296384) {
                        // Stopping is delegated entirely to stopPlayback on the fragment, so any
                        // reset of buttons or flags happens there.
                        audioFragment.stopPlayback();
                    }
                }
                break;
            }
            case 2: {
                int id = view.getId();
                // Type 2 has no throttle and handles only two ids: one refreshes the displayed
                // information, the other sends it out as a feedback broadcast.
                SettingsInfoFragment infoFragment = (SettingsInfoFragment) obj;
                if (id == 2131296669) {
                    infoFragment.refresh(true);
                } else if (view.getId() == 2131296668) {
                    FragmentActivity activity = infoFragment.getActivity();
                    if (activity != null) {
                        // Every extra except DataTimestamp copies whatever a TextView shows at
                        // click time, so the values sent are only as current as the last refresh;
                        // an empty view sends an empty string.
                        Intent intent = new Intent(DeviceSignals.ACTION_SEND_FEEDBACK);
                        intent.putExtra("AndroidVersion", infoFragment.versionTextView.getText().toString());
                        intent.putExtra("Manufacturer", infoFragment.manufacturerTextView.getText().toString());
                        intent.putExtra("Model", infoFragment.deviceTextView.getText().toString());
                        intent.putExtra("DeviceId", infoFragment.deviceIdTextView.getText().toString());
                        intent.putExtra("MacAddress", infoFragment.macAddressTextView.getText().toString());
                        intent.putExtra("TaqwimVersion", infoFragment.taqwimVersionTextView.getText().toString());
                        intent.putExtra("MasjidVersion", infoFragment.masjidVersionTextView.getText().toString());
                        intent.putExtra("VideoVersion", infoFragment.videoVersionTextView.getText().toString());
                        intent.putExtra("AudioVersion", infoFragment.audioVersionTextView.getText().toString());
                        intent.putExtra("AutoUpdateTimestamp", infoFragment.firstUseTextView.getText().toString());
                        intent.putExtra("NextUpdateTimestamp", infoFragment.nextUpdateTextView.getText().toString());
                        intent.putExtra("SuccessUpdateTimestamp", infoFragment.lastSyncTextView.getText().toString());
                        // DataTimestamp is the only value computed at click time, from the
                        // activity and a fresh Calendar.getInstance() in the default time zone and
                        // locale.
                        intent.putExtra("DataTimestamp",
                                com.google.android.gms.internal.play_billing.C_2.dateTimeText(activity, Calendar.getInstance()));
                        activity.sendBroadcast(intent);
                    }
                }
                break;
            }
            case 3: {
                JustifiedTextFragment navFragment = (JustifiedTextFragment) obj;
                Context context = navFragment.getActivity();
                // All four actions require an attached activity; ids other than the four listed
                // are ignored without any log.
                if (context != null) {
                    if (view.getId() == 2131296735) {
                        // actionPrimary and actionSecondary are also sent by the info screen under
                        // type 6 for other view ids, so a receiver cannot tell which screen sent
                        // them.
                        context.sendBroadcast(new Intent(DeviceSignals.actionPrimary));
                    } else if (view.getId() == 2131296694) {
                        context.sendBroadcast(new Intent(DeviceSignals.actionSecondary));
                    } else if (view.getId() == 2131296780) {
                        context.sendBroadcast(new Intent(DeviceSignals.ACTION_SHARE_APP));
                    } else if (view.getId() == 2131296824) {
                        // navFragment.startActivity launches the intent; the number is fixed in the URI, so
                        // changing the contact means editing this literal.
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=600000000000"));
                        navFragment.startActivity(whatsappIntent);
                    }
                }
                break;
            }
            case 4: {
                // Type 4 only acts for the first id; the reload and history ids just write a debug
                // line.
                Context context = ((PackageListFragment) obj).getActivity();
                if (context != null) {
                    if (view.getId() == 2131296693) {
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        // The fragment extra is a screen index read by the receiver of
                        // ACTION_SHOW_FRAGMENT; 21 here must agree with the same index used in the
                        // settings case below.
                        intent.putExtra("fragment", 21);
                        context.sendBroadcast(intent);
                    } else if (view.getId() == 2131296730) {
                        Logger2.logDebug("reload");
                    } else if (view.getId() == 2131296701) {
                        Logger2.logDebug("history");
                    }
                }
                break;
            }
            case 5: {
                long currentTime = System.currentTimeMillis();
                // Type 5 applies the same 100 ms throttle, with lastClickTime playing the role of
                // the timestamp. It is updated before the id is examined, so an unhandled id still
                // blocks the next click.
                MainMenuFragment menuFragment = (MainMenuFragment) obj;
                long diff = currentTime - menuFragment.lastClickTime;
                if (diff < 100) {
                    StringBuilder sb = new StringBuilder("Too fast place info request, last = ");
                    sb.append(menuFragment.lastClickTime);
                    sb.append(", current = ");
                    sb.append(currentTime);
                    sb.append(", different = ");
                    sb.append(diff);
                    Logger2.logDebug(sb.toString());
                } else {
                    menuFragment.lastClickTime = currentTime;
                    ImageButton imageButton = (ImageButton) view;
                    if (imageButton.getId() == 2131296370) {
                        // navigateToPage receives fixed page numbers 1, 2, 6, 11 and 9 from
                        // different buttons; page 2 is reached only once the database-ready flag
                        // is stored as true.
                        menuFragment.navigateToPage(1);
                    } else if (imageButton.getId() == 2131296385) {
                        // getDefaultSharedPreferences is called with getActivity() before any null check, so
                        // this branch assumes the fragment is attached.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(menuFragment.getActivity());
                        // The database-ready flag defaults to false, so while the key has never
                        // been written the dialog path is taken and page 2 stays out of reach.
                        boolean databaseExist = preferences.getBoolean(Logger2.keyDatabaseReady, false);
                        Logger2.logDebug("Taqwin database is ".concat(databaseExist ? "ready" : "not ready"));
                        if (!databaseExist) {
                            FragmentActivity activity = menuFragment.getActivity();
                            if (activity != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                String message = menuFragment.getString(2131887131);
                                builder.setMessage(message);
                                builder.setPositiveButton(menuFragment.getString(2131886605), new NoOpDialogListener(2));
                                // The negative button is the one wired to menuFragment, through
                                // DialogClickHandler with 0; the positive button only gets
                                // NoOpDialogListener with 2.
                                builder.setNegativeButton(menuFragment.getString(2131886608), new DialogClickHandler(menuFragment, 0));
                                // Cancelable false means the dialog can only be left through one
                                // of its buttons.
                                builder.setCancelable(false);
                                builder.create().show();
                            }
                        } else {
                            menuFragment.navigateToPage(2);
                        }
                    } else if (imageButton.getId() == 2131296371) {
                        // These three ids build dialogs that differ only in the integer given to
                        // NoOpDialogListener (3, 4 and 5). Unlike the database dialog they use
                        // getActivity() directly, so they assume the fragment is attached.
                        AlertDialog.Builder builder = new AlertDialog.Builder(menuFragment.getActivity());
                        builder.setMessage(menuFragment.getString(2131887065));
                        builder.setPositiveButton(menuFragment.getString(2131886605), new NoOpDialogListener(3));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (imageButton.getId() == 2131296380) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(menuFragment.getActivity());
                        builder.setMessage(menuFragment.getString(2131887065));
                        builder.setPositiveButton(menuFragment.getString(2131886605), new NoOpDialogListener(4));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (imageButton.getId() == 2131296376) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(menuFragment.getActivity());
                        builder.setMessage(menuFragment.getString(2131887065));
                        builder.setPositiveButton(menuFragment.getString(2131886605), new NoOpDialogListener(5));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (imageButton.getId() == 2131296373) {
                        menuFragment.navigateToPage(6);
                    } else if (imageButton.getId() == 2131296383) {
                        // Share, rate and privacy only send broadcasts and are skipped silently
                        // when the fragment is detached.
                        Context context = menuFragment.getActivity();
                        if (context != null) {
                            context.sendBroadcast(new Intent(DeviceSignals.ACTION_SHARE_APP));
                        }
                    } else if (imageButton.getId() == 2131296375) {
                        menuFragment.navigateToPage(11);
                    } else if (imageButton.getId() == 2131296389) {
                        Context context = menuFragment.getActivity();
                        if (context != null) {
                            context.sendBroadcast(new Intent(DeviceSignals.ACTION_RATE_APP));
                        }
                    } else if (imageButton.getId() == 2131296382) {
                        menuFragment.navigateToPage(9);
                    } else if (imageButton.getId() == 2131296372) {
                        Context context = menuFragment.getActivity();
                        if (context != null) {
                            context.sendBroadcast(new Intent(DeviceSignals.ACTION_SHOW_PRIVACY));
                        }
                    }
                }
                break;
            }
            case 6: {
                // Type 6 mirrors type 3 with different view ids and without the external web link.
                Context context = ((InfoFragment) obj).getActivity();
                if (context != null) {
                    if (view.getId() == 2131296656) {
                        context.sendBroadcast(new Intent(DeviceSignals.actionPrimary));
                    } else if (view.getId() == 2131296652) {
                        context.sendBroadcast(new Intent(DeviceSignals.actionSecondary));
                    } else if (view.getId() == 2131296658) {
                        context.sendBroadcast(new Intent(DeviceSignals.ACTION_SHARE_APP));
                    }
                }
                break;
            }
            case 7: {
                // Type 7 serves the settings screen: preference toggles, pick lists, message
                // dialogs and requests to show other screens, all behind a single
                // attached-activity check.
                SettingsFragment2 settingsFragment2 = (SettingsFragment2) obj;
                // All branches below run only when the fragment has an activity; several then
                // fetch getActivity() again and recheck it although it was just checked.
                FragmentActivity activity = settingsFragment2.getActivity();
                if (activity != null) {
                    // The message dialog built here repeats for many ids below. Each is
                    // non-cancelable and passes its own integer to NoOpDialogListener.
                    if (view.getId() == 2131296821) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(14));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296655) {
                        Context context = settingsFragment2.getActivity();
                        if (context != null) {
                            // Index 12 is requested without recording savedScrollY, unlike most
                            // other screen switches in this branch.
                            Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                            intent.putExtra("fragment", 12);
                            context.sendBroadcast(intent);
                        }
                    } else if (view.getId() == 2131296659) {
                        FragmentActivity currentActivity = settingsFragment2.getActivity();
                        if (currentActivity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                            builder.setTitle(settingsFragment2.getString(2131887114));
                            String[] languages = settingsFragment2.getResources().getStringArray(2130903054);
                            // The item labels come from a string array resource.
                            // ChoiceClickListener receives the fragment, that same array, the
                            // activity and 0 here (1 for the next list), so a clicked position can
                            // be mapped back to the labels shown.
                            builder.setItems(languages, new ChoiceClickListener(settingsFragment2, languages, currentActivity, 0));
                            builder.create().show();
                        }
                    } else if (view.getId() == 2131296651) {
                        FragmentActivity currentActivity = settingsFragment2.getActivity();
                        if (currentActivity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                            builder.setTitle(settingsFragment2.getString(2131887105));
                            String[] firstDayOfWeek = settingsFragment2.getResources().getStringArray(2130903043);
                            builder.setItems(firstDayOfWeek, new ChoiceClickListener(settingsFragment2, firstDayOfWeek, currentActivity, 1));
                            builder.create().show();
                        }
                    } else if (view.getId() == 2131296650) {
                        // savedScrollY is static and is written just before the switches to
                        // indexes 19, 20, 21, 13, 14, 15, 16 and 18. The switches to 12 and 17
                        // leave it unchanged, so it keeps whatever an earlier switch wrote.
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 19);
                        activity.sendBroadcast(intent);
                    } else if (view.getId() == 2131296657) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settingsFragment2.getActivity());
                        // Each toggle reads the stored boolean with its own default, inverts it,
                        // updates the icon, then writes the new value. PREF_SOUND defaults to
                        // true, so with nothing stored the first click stores false. apply()
                        // updates the in-memory preferences at once and writes to disk in the
                        // background, so a quick second click reads the new value.
                        boolean soundState = !preferences.getBoolean(Logger2.PREF_SOUND, true);
                        settingsFragment2.soundImage.setImageResource(ThemeConfig.iconResFor(soundState));
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settingsFragment2.getActivity()).edit();
                        editor.putBoolean(Logger2.PREF_SOUND, soundState);
                        editor.apply();
                    } else if (view.getId() == 2131296649) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settingsFragment2.getActivity());
                        // PREF_VIBRATE defaults to false, the opposite of sound, so its first
                        // click stores true.
                        boolean vibrateState = !preferences.getBoolean(Logger2.PREF_VIBRATE, false);
                        settingsFragment2.vibrateImage.setImageResource(ThemeConfig.iconResFor(vibrateState));
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settingsFragment2.getActivity()).edit();
                        editor.putBoolean(Logger2.PREF_VIBRATE, vibrateState);
                        editor.apply();
                    } else if (view.getId() == 2131296653) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settingsFragment2.getActivity());
                        // PREF_NOTIFY defaults to true, like sound, so its first click stores
                        // false.
                        boolean eventState = !preferences.getBoolean(Logger2.PREF_NOTIFY, true);
                        settingsFragment2.notifyImage.setImageResource(ThemeConfig.iconResFor(eventState));
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settingsFragment2.getActivity()).edit();
                        editor.putBoolean(Logger2.PREF_NOTIFY, eventState);
                        editor.apply();
                    } else if (view.getId() == 2131296654) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(settingsFragment2.getString(2131887106));
                        String[] intervals = settingsFragment2.getResources().getStringArray(2130903044);
                        // OptionChoiceListener is given this dispatcher rather than the fragment,
                        // together with the labels, the activity and a list number. The numbers 0
                        // to 4 used across this branch each pair with one string array.
                        builder.setItems(intervals, new OptionChoiceListener(this, intervals, activity, 2));
                        builder.create().show();
                    } else if (view.getId() == 2131296660) {
                        FragmentActivity currentActivity = settingsFragment2.getActivity();
                        if (currentActivity != null) {
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
                            // silentEnabled keeps the value from before the click, and the
                            // start/stop choice below branches on it rather than on silentMode. A
                            // previous false means the service is started if it is stopped; a
                            // previous true means it is looked up and stopped.
                            boolean silentEnabled = preferences.getBoolean(Logger2.PREF_SILENT, false);
                            boolean silentMode = !silentEnabled;
                            settingsFragment2.silentImage.setImageResource(ThemeConfig.iconResFor(silentMode));
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(currentActivity).edit();
                            editor.putBoolean(Logger2.PREF_SILENT, silentMode);
                            editor.apply();
                            // The change broadcast is sent in both directions, before the service
                            // is started or stopped.
                            currentActivity.sendBroadcast(new Intent(DeviceSignals.actionAudioServiceChanged));
                            if (!silentEnabled) {
                                AudioService.startServiceIfStopped(currentActivity);
                            } else {
                                boolean service = AudioService.running;
                                ActivityManager manager = (ActivityManager) currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
                                if (manager != null) {
                                    // On newer Android versions getRunningServices returns only
                                    // the caller's own services. That is enough here, because the
                                    // loop only looks for AudioService by class name.
                                    List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
                                    if (services != null && services.size() > 0) {
                                        Iterator<ActivityManager.RunningServiceInfo> iterator = services.iterator();
                                        while (iterator.hasNext()) {
                                            ActivityManager.RunningServiceInfo runningServiceInfo = iterator.next();
                                            // The first matching service stops AudioService, and
                                            // the return leaves onClick entirely. The "already
                                            // stopped" line below is therefore logged only when no
                                            // match was found or the manager or list was
                                            // unavailable.
                                            if (AudioService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                                                Logger2.logInfo("ServiceAudio is running, stop the service...");
                                                currentActivity.stopService(new Intent(currentActivity, AudioService.class));
                                                return;
                                            }
                                        }
                                    }
                                }
                                Logger2.logInfo("ServiceAudio is already stopped...");
                            }
                        }
                    } else if (view.getId() == 2131296662) {
                        FragmentActivity currentActivity = settingsFragment2.getActivity();
                        if (currentActivity != null) {
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
                            // PREF_AUTO defaults to true, so its first click stores false.
                            boolean bootEnabled = preferences.getBoolean(Logger2.PREF_AUTO, true);
                            boolean bootMode = !bootEnabled;
                            settingsFragment2.autoImage.setImageResource(ThemeConfig.iconResFor(bootMode));
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(currentActivity).edit();
                            editor.putBoolean(Logger2.PREF_AUTO, bootMode);
                            editor.apply();
                        }
                    } else if (view.getId() == 2131296811) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        // This list uses the same database-ready flag as the main menu; without
                        // it, a non-cancelable message dialog is shown instead of the list.
                        if (!preferences.getBoolean(Logger2.keyDatabaseReady, false)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage(settingsFragment2.getString(2131887131));
                            builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(23));
                            builder.setCancelable(false);
                            builder.create().show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(settingsFragment2.getString(2131887104));
                            ArrayList dayNames = new ArrayList<>();
                            String daysString = preferences.getString(Logger2.keyTaqwimCountries, "");
                            // StringTokenizer treats tab and pipe each as a delimiter and skips
                            // empty tokens: "A|B\tC" yields A, B and C, while "" or "||" yields
                            // nothing and leads to the error dialog. Each token is shown as its
                            // StringTable.lookupValue, and ChoiceClickListener2 gets that mapped
                            // list, so positions match what was shown.
                            StringTokenizer tokenizer = new StringTokenizer(daysString, "\t|");
                            while (tokenizer.hasMoreTokens()) {
                                dayNames.add(StringTable.lookupValue(tokenizer.nextToken()));
                            }
                            if (dayNames.size() == 0) {
                                // showErrorDialog is a static method taking the fragment; the
                                // builder created above is then never shown.
                                SettingsFragment2.showErrorDialog(settingsFragment2);
                            } else {
                                builder.setItems((CharSequence[]) dayNames.toArray(new CharSequence[dayNames.size()]), new ChoiceClickListener2(this, dayNames, activity, 1));
                                builder.create().show();
                            }
                        }
                    } else if (view.getId() == 2131296807) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(settingsFragment2.getString(2131887116));
                        String[] firstTimes = settingsFragment2.getResources().getStringArray(2130903053);
                        builder.setItems(firstTimes, new OptionChoiceListener(this, firstTimes, activity, 3));
                        builder.create().show();
                    } else if (view.getId() == 2131296793) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(settingsFragment2.getString(2131887107));
                        String[] firstDay = settingsFragment2.getResources().getStringArray(2130903045);
                        builder.setItems(firstDay, new OptionChoiceListener(this, firstDay, activity, 4));
                        builder.create().show();
                    } else if (view.getId() == 2131296796) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(24));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296799) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(25));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296800) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(26));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296795) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(27));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296801) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(16));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296794) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(17));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296798) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(18));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296797) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment2.getActivity());
                        builder.setMessage(settingsFragment2.getString(2131887065));
                        builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(19));
                        builder.setCancelable(false);
                        builder.create().show();
                    } else if (view.getId() == 2131296810) {
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 20);
                        activity.sendBroadcast(intent);
                    } else if (view.getId() == 2131296803) {
                        // The settings command broadcast carries no extras.
                        activity.sendBroadcast(new Intent(DeviceSignals.actionSettingsCommand));
                    } else if (view.getId() == 2131296785) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        // PREF_ALARM defaults to false, so its first click stores true.
                        boolean alarmState = preferences.getBoolean(Logger2.PREF_ALARM, false);
                        boolean alarmMode = !alarmState;
                        settingsFragment2.alarmImage.setImageResource(ThemeConfig.iconResFor(alarmMode));
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        editor.putBoolean(Logger2.PREF_ALARM, alarmMode);
                        editor.apply();
                    } else if (view.getId() == 2131296707) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(settingsFragment2.getString(2131887104));
                        ArrayList<String> contentDays = new ArrayList<>();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        String daysString = preferences.getString(Logger2.keyContentDays, "");
                        // The tokens are split by the same rule as above but are shown as stored,
                        // after Collections.sort in natural String order, which is case-sensitive:
                        // "b|A|a" becomes A, a, b. ZoneChoiceListener receives this sorted list
                        // with mode 0, matching the order shown.
                        StringTokenizer tokenizer = new StringTokenizer(daysString, "\t|");
                        while (tokenizer.hasMoreTokens()) {
                            contentDays.add(tokenizer.nextToken());
                        }
                        if (contentDays.size() == 0) {
                            SettingsFragment2.showErrorDialog(settingsFragment2);
                        } else {
                            Collections.sort(contentDays);
                            builder.setItems(contentDays.toArray(new CharSequence[contentDays.size()]), new ZoneChoiceListener(this, contentDays, 0));
                            builder.create().show();
                        }
                    } else if (view.getId() == 2131296708) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(settingsFragment2.getString(2131887109));
                        String[] times = settingsFragment2.getResources().getStringArray(2130903052);
                        builder.setItems(times, new OptionChoiceListener(this, times, activity, 0));
                        builder.create().show();
                    } else if (view.getId() == 2131296709) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(settingsFragment2.getString(2131887108));
                        String[] firstDay = settingsFragment2.getResources().getStringArray(2130903048);
                        builder.setItems(firstDay, new OptionChoiceListener(this, firstDay, activity, 1));
                        builder.create().show();
                    } else if (view.getId() == 2131296705) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(settingsFragment2.getString(2131887096));
                        // This confirmation is cancelable, unlike the informational dialogs. Its
                        // positive button gets an ActionClickListener built from this dispatcher,
                        // 0 and the activity; the negative one only gets NoOpDialogListener with
                        // 20.
                        builder.setPositiveButton(settingsFragment2.getString(2131886609), new ActionClickListener(this, 0, activity));
                        builder.setNegativeButton(settingsFragment2.getString(2131886600), new NoOpDialogListener(20));
                        builder.setCancelable(true);
                        builder.create().show();
                    } else if (view.getId() == 2131296706) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        // PREF_ASR defaults to true, so its first click stores false.
                        boolean asrState = !preferences.getBoolean(Logger2.PREF_ASR, true);
                        settingsFragment2.asrImage.setImageResource(ThemeConfig.iconResFor(asrState));
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        editor.putBoolean(Logger2.PREF_ASR, asrState);
                        editor.apply();
                    } else if (view.getId() == 2131296819) {
                        // The update check is a static method on SettingsFragment2 that takes the
                        // fragment.
                        SettingsFragment2.checkForUpdate(settingsFragment2);
                    } else if (view.getId() == 2131296733) {
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 21);
                        activity.sendBroadcast(intent);
                    } else if (view.getId() == 2131296817) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        boolean contentResetState = preferences.getBoolean(Logger2.keyContentReset, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(settingsFragment2.getString(2131887115));
                        ArrayList<String> contentOptions = new ArrayList<>();
                        // With the reset flag off, the list holds 6 labels, the first plus the
                        // final five; with it on, it holds 12. ZoneChoiceListener receives the
                        // same list that is shown, with mode 1.
                        contentOptions.add(activity.getString(2131887430));
                        // The six extra entries appear only when the reset flag is set, so item
                        // indexes after the first shift by six between the two states;
                        // ZoneChoiceListener must resolve by the list it is given, not by fixed
                        // positions.
                        if (contentResetState) {
                            contentOptions.add(activity.getString(2131887424));
                            contentOptions.add(activity.getString(2131887427));
                            contentOptions.add(activity.getString(2131887421));
                            contentOptions.add(activity.getString(2131887425));
                            contentOptions.add(activity.getString(2131887423));
                            contentOptions.add(activity.getString(2131887420));
                        }
                        contentOptions.add(activity.getString(2131887422));
                        contentOptions.add(activity.getString(2131887426));
                        contentOptions.add(activity.getString(2131887431));
                        contentOptions.add(activity.getString(2131887428));
                        contentOptions.add(activity.getString(2131887429));
                        builder.setItems(contentOptions.toArray(new CharSequence[contentOptions.size()]), new ZoneChoiceListener(this, contentOptions, 1));
                        builder.create().show();
                    } else if (view.getId() == 2131296820) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        // PREF_FORCE_UPDATE defaults to false, while PREF_AUTO_UPDATE below
                        // defaults to true, so their first clicks store true and false
                        // respectively.
                        boolean forceState = !preferences.getBoolean(Logger2.PREF_FORCE_UPDATE, false);
                        settingsFragment2.forceUpdateImage.setImageResource(ThemeConfig.iconResFor(forceState));
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        editor.putBoolean(Logger2.PREF_FORCE_UPDATE, forceState);
                        editor.apply();
                    } else if (view.getId() == 2131296818) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        boolean autoUpdateState = !preferences.getBoolean(Logger2.PREF_AUTO_UPDATE, true);
                        settingsFragment2.autoUpdateImage.setImageResource(ThemeConfig.iconResFor(autoUpdateState));
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        editor.putBoolean(Logger2.PREF_AUTO_UPDATE, autoUpdateState);
                        editor.apply();
                    } else if (view.getId() == 2131296816) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(settingsFragment2.getString(2131887095));
                        // DialogClickHandler here gets this dispatcher with 2, whereas the main
                        // menu passes its fragment with 0, so the handler receives different kinds
                        // of target.
                        builder.setPositiveButton(settingsFragment2.getString(2131886609), new DialogClickHandler(this, 2));
                        builder.setNegativeButton(settingsFragment2.getString(2131886600), new NoOpDialogListener(21));
                        builder.setCancelable(true);
                        builder.create().show();
                    } else if (view.getId() == 2131296780) {
                        // This id is the same one type 3 uses for sharing, and it sends the same
                        // action.
                        activity.sendBroadcast(new Intent(DeviceSignals.ACTION_SHARE_APP));
                    } else if (view.getId() == 2131296698) {
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 13);
                        activity.sendBroadcast(intent);
                    } else if (view.getId() == 2131296728) {
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 14);
                        activity.sendBroadcast(intent);
                    } else if (view.getId() == 2131296720) {
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 15);
                        activity.sendBroadcast(intent);
                    } else if (view.getId() == 2131296690) {
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 16);
                        activity.sendBroadcast(intent);
                    } else if (view.getId() == 2131296688) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        // The history screen opens only when keyHistoryEnabled is stored as true,
                        // which it is not by default; otherwise a non-cancelable message dialog is
                        // shown.
                        if (!preferences.getBoolean(Logger2.keyHistoryEnabled, false)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage(settingsFragment2.getString(2131887133));
                            builder.setPositiveButton(settingsFragment2.getString(2131886605), new NoOpDialogListener(22));
                            builder.setCancelable(false);
                            builder.create().show();
                        } else {
                            Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                            intent.putExtra("fragment", 17);
                            activity.sendBroadcast(intent);
                        }
                    } else if (view.getId() == 2131296729) {
                        SettingsFragment2.savedScrollY = settingsFragment2.scrollView.getScrollY();
                        Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                        intent.putExtra("fragment", 18);
                        activity.sendBroadcast(intent);
                    } else {
                        // Any id that reaches this else shows a long toast of a resource string
                        // with the numeric id appended, which identifies the unhandled view.
                        String message = settingsFragment2.getString(2131887119);
                        Toast.makeText(activity, message + view.getId(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case 8: {
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) obj;
                // Type 8 swaps the picker's integer between 2 and 1 by passing the other value to
                // Q; any other value of c0 is left as it is.
                int toggleMode = picker.c0;
                if (toggleMode == 2) {
                    picker.Q(1);
                } else if (toggleMode == 1) {
                    picker.Q(2);
                }
                break;
            }
            case 9: {
                DialogHolder dialogHolder = (DialogHolder) obj;
                Message positiveMessage;
                Message neutralMessage;
                Message negativeMessage;
                Message message;
                // A button counts only when its stored message is non-null.
                // Message.obtain(Message) returns a copy, so the stored message can be used again
                // on later clicks after the copy is sent.
                if (view == dialogHolder.positiveButton && (positiveMessage = dialogHolder.positiveMessage) != null) {
                    message = Message.obtain(positiveMessage);
                } else if (view == dialogHolder.neutralButton && (neutralMessage = dialogHolder.neutralMessage) != null) {
                    message = Message.obtain(neutralMessage);
                } else if (view == dialogHolder.negativeButton && (negativeMessage = dialogHolder.negativeMessage) != null) {
                    message = Message.obtain(negativeMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whatever button was pressed, even one with no message, the handler then receives
                // what 1 with the dialog as obj, queued after the button's own message.
                dialogHolder.handler.obtainMessage(1, dialogHolder.dialog).sendToTarget();
                break;
            }
            case 10: {
                ((ViewHolderAction) obj).perform();
                break;
            }
            case 11: {
                // Type 11 skips the collapse when either the menu held by the toolbar or its
                // expanded item is null.
                ToolbarMenu toolbarMenu = ((Toolbar) obj).Q;
                ActionViewHandle actionViewHandle = toolbarMenu == null ? null : toolbarMenu.expandedItem;
                if (actionViewHandle != null) {
                    actionViewHandle.collapseActionView();
                }
                break;
            }
            default: {
                // Any type other than 0 through 11 lands here: state is set to 2, and then
                // finish() is called on the held activity.
                ActivityFinisher ctx = (ActivityFinisher) obj;
                ctx.state = 2;
                ctx.activity.finish();
                break;
            }
        }
    }
}
