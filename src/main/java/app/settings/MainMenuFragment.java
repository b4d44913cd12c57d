/*
 * Hosts the main menu, a set of eleven icon buttons. Each button gets a TouchListener of kind 3
 * and a ClickDispatcher of kind 5 bound to this fragment, and three of the buttons are hidden.
 * Navigation goes through navigateToPage, which broadcasts a page-change signal and then calls
 * showPage. showPage does nothing if the activity title already names the target page. Otherwise
 * it builds the matching fragment, sets the title and replaces the content container. While the
 * fragment is started, one StateReceiver of kind 8 listens for the update, update-and-run and
 * theme-change signals. updateButtonIcons repaints the background and every icon from the current
 * theme.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import ads.ThemeConfig;

public class MainMenuFragment extends Fragment
{
  public View rootView = null;
  public ImageButton firstButton = null;
  public ImageButton secondButton = null;
  public ImageButton thirdButton = null;
  public ImageButton fourthButton = null;
  public ImageButton fifthButton = null;
  public ImageButton sixthButton = null;
  public ImageButton seventhButton = null;
  public ImageButton eighthButton = null;
  public ImageButton ninthButton = null;
  public ImageButton tenthButton = null;
  public ImageButton eleventhButton = null;

  /**
   * A new receiver is created in each onStart and unregistered in onStop.
   */
  public StateReceiver networkReceiver = null;

  public long lastClickTime = 0L;

  // Maps a menu button id to its icon, themed or plain
  public static int getIconResource(int id, boolean themed)
  {
    // In themed mode, each known id chooses between two icons by ThemeConfig.themeIndex: index 0
    // takes the first and any other index takes the second. For example, id 2131296370 with index
    // 1 gives 2131230889. In plain mode, each id has a single icon.
    if(themed)
    {
      if(id == 2131296370)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131230888
            : 2131230889;
      }
      else if(id == 2131296385)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131231066
            : 2131231067;
      }
      else if(id == 2131296371)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131230892
            : 2131230893;
      }
      else if(id == 2131296380)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131231040
            : 2131231041;
      }
      else if(id == 2131296376)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131230954
            : 2131230955;
      }
      else if(id == 2131296373)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131230907
            : 2131230908;
      }
      else if(id == 2131296383)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131231056
            : 2131231057;
      }
      else if(id == 2131296375)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131230951
            : 2131230952;
      }
      else if(id == 2131296389)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131231082
            : 2131231083;
      }
      else if(id == 2131296382)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131231052
            : 2131231053;
      }
      else if(id == 2131296372)
      {
        return ThemeConfig.themeIndex == 0
            ? 2131230902
            : 2131230903;
      }
    }
    else
    {
      if(id == 2131296370)
      {
        return 2131230887;
      }
      else if(id == 2131296385)
      {
        return 2131231065;
      }
      else if(id == 2131296371)
      {
        return 2131230891;
      }
      else if(id == 2131296380)
      {
        return 2131231039;
      }
      else if(id == 2131296376)
      {
        return 2131230953;
      }
      else if(id == 2131296373)
      {
        return 2131230906;
      }
      else if(id == 2131296383)
      {
        return 2131231055;
      }
      else if(id == 2131296375)
      {
        return 2131230950;
      }
      else if(id == 2131296389)
      {
        return 2131231081;
      }
      else if(id == 2131296382)
      {
        return 2131231051;
      }
      else if(id == 2131296372)
      {
        return 2131230901;
      }
    }

    // Returned for any id outside the eleven listed, in either mode.
    return 0;
  }

  @Override
  public final void onStart()
  {
    // The base onStart runs first, as the base Fragment expects.
    super.onStart();

    // One receiver handles three actions, so one unregister call in onStop() removes all three.
    networkReceiver = new StateReceiver(this,8);

    // The app's own signals: the receiver is not exported, so broadcasts from outside the app
    // cannot reach it.
    getActivity().registerReceiver(networkReceiver, new IntentFilter(DeviceSignals.ACTION_GO_TO_UPDATE), Context.RECEIVER_NOT_EXPORTED);
    getActivity().registerReceiver(networkReceiver, new IntentFilter(DeviceSignals.ACTION_GO_TO_UPDATE_AND_RUN), Context.RECEIVER_NOT_EXPORTED);
    getActivity().registerReceiver(networkReceiver, new IntentFilter(DeviceSignals.ACTION_THEME_CHANGED), Context.RECEIVER_NOT_EXPORTED);
  }

  @Override
  public final void onStop()
  {
    super.onStop();

    // Null only if onStart never ran.
    if(networkReceiver != null)
    {
      // Every registration is undone here. Registering again in onStart() without this call would leave
      // the old receiver registered and leak it.
      getActivity().unregisterReceiver(networkReceiver);
    }
  }

  public final boolean matchesTitle(int who)
  {
    // Compares the activity title with the title string of page who. Only pages 1 to 6, 9 and 11
    // are checked, and any other number, including 10, returns false. For example, who 2 while the
    // title equals string 2131887173 returns true.
    String title = getActivity().getTitle().toString();

    if(who == 1 && title.compareTo(getString(2131887157)) == 0)
    {
      return true;
    }

    if(who == 2 && title.compareTo(getString(2131887173)) == 0)
    {
      return true;
    }

    if(who == 3 && title.compareTo(getString(2131887158)) == 0)
    {
      return true;
    }

    if(who == 4 && title.compareTo(getString(2131887168)) == 0)
    {
      return true;
    }

    if(who == 5 && title.compareTo(getString(2131887166)) == 0)
    {
      return true;
    }

    if(who == 6 && title.compareTo(getString(2131887162)) == 0)
    {
      return true;
    }

    if(who == 11 && title.compareTo(getString(2131887165)) == 0)
    {
      return true;
    }

    if(who == 9 && title.compareTo(getString(2131887172)) == 0)
    {
      return true;
    }

    return false;
  }

  public final void navigateToPage(int who)
  {
    final Context context = getActivity();

    if(context != null)
    {
      // Sent before every navigation attempt, even when showPage then finds the page already on
      // screen.
      Intent beepStopTone = new Intent(DeviceSignals.signalPageChange);
      context.sendBroadcast(beepStopTone);
    }

    // Passing null leaves refreshPending and timerPending unset. It also means page 10 cannot be
    // reached this way, because that branch unboxes value.
    showPage(who,null);
  }

  public final void showPage(int who, Object value)
  {
    // Returning early keeps the current fragment, so tapping the button for the page already shown
    // does not rebuild it.
    if(matchesTitle(who) == true)
    {
      return;
    }

    FragmentManager fragmentManager = getParentFragmentManager();
    Fragment navFragment = null;

    String strMenuTitle = "";

    if(who == 1)
    {
      strMenuTitle = getString(2131887157);
      PrayerGuideFragment prayerGuide = new PrayerGuideFragment();

      // Any non-null value, of any type, only sets refreshPending.
      if(value != null)
      {
        prayerGuide.refreshPending = true;
      }

      navFragment = prayerGuide;
    }
    else if(who == 2)
    {
      strMenuTitle = getString(2131887173);
      CalendarFragment townFragment = new CalendarFragment();
      navFragment = townFragment;
    }
    else if(who == 3)
    {
      strMenuTitle = getString(2131887158);
      JustifiedTextFragment navResultsFragment = new JustifiedTextFragment();
      navFragment = navResultsFragment;
    }
    else if(who == 4)
    {
      strMenuTitle = getString(2131887168);
      Fragment packagePager = new SkeletonFragment();
      navFragment = packagePager;
    }
    else if(who == 5)
    {
      strMenuTitle = getString(2131887166);
      Fragment multiFragment = new EmptyFragment();
      navFragment = multiFragment;
    }
    else if(who == 6)
    {
      strMenuTitle = getString(2131887162);
      WebViewFragment multiFragment = new WebViewFragment();
      navFragment = multiFragment;
    }
    else if(who == 11)
    {
      strMenuTitle = getString(2131887165);
      Fragment subscribeFragment = new PackageListFragment();
      navFragment = subscribeFragment;
    }
    else if(who == 9)
    {
      strMenuTitle = getString(2131887172);
      SettingsFragment2 settingsFragment = new SettingsFragment2();
      navFragment = settingsFragment;
      // Page 9 opens settings with showUpdate false. Page 10 opens the same fragment with
      // showUpdate true and uses the same title string.
      Bundle arguments = new Bundle();
      arguments.putBoolean("showUpdate",false);
      settingsFragment.setArguments(arguments);

      if(value != null)
      {
        settingsFragment.timerPending = true;
      }
    }
    else if(who == 10)
    {
      strMenuTitle = getString(2131887172);
      SettingsFragment2 settingsFragment = new SettingsFragment2();
      navFragment = settingsFragment;
      Bundle arguments = new Bundle();
      arguments.putBoolean("showUpdate",true);
      // value must be a Boolean here, since unboxing null throws NullPointerException.
      arguments.putBoolean("runUpdate",(boolean)value);
      settingsFragment.setArguments(arguments);
    }

    // An unknown page number leaves navFragment null, so neither the title nor the content
    // changes.
    if(navFragment != null)
    {
      getActivity().setTitle(strMenuTitle);
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // Replaces whatever fragment is in the content container. commit() schedules the transaction
      // rather than running it at once.
      fragmentTransaction.replace(2131296508,navFragment);
      fragmentTransaction.commit();
    }
  }

  public final void updateButtonIcons()
  {
    rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

    ImageButton buttonList[] = new ImageButton[] { firstButton, secondButton, thirdButton, fourthButton, fifthButton,
        sixthButton, seventhButton, eighthButton, ninthButton, tenthButton, eleventhButton    };
    // Always true here, so every icon follows ThemeConfig.themeIndex.
    final boolean themed = true;

    // Needs all eleven button fields set by onCreateView. The hidden buttons are repainted as
    // well.
    for(int buttonPos = 0; buttonPos < 11; buttonPos++)
    {
      int drawableIcon = getIconResource(buttonList[buttonPos].getId(),themed);
      buttonList[buttonPos].setImageResource(drawableIcon);
      // An alpha of 0x19 is 25 out of 255, so each button's background shows at about 10% opacity.
      buttonList[buttonPos].getBackground().setAlpha(0x19);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Each button gets its own TouchListener and ClickDispatcher instance, all bound to this
    // fragment with the same kinds.
    rootView = inflater.inflate(2131492928,container,false);

    firstButton = (ImageButton)rootView.findViewById(2131296370);
    firstButton.setOnTouchListener(new TouchListener(this,3));
    firstButton.setOnClickListener(new ClickDispatcher(this,5));

    secondButton = (ImageButton)rootView.findViewById(2131296385);
    secondButton.setOnTouchListener(new TouchListener(this,3));
    secondButton.setOnClickListener(new ClickDispatcher(this,5));

    thirdButton = (ImageButton)rootView.findViewById(2131296371);
    thirdButton.setOnTouchListener(new TouchListener(this,3));
    thirdButton.setOnClickListener(new ClickDispatcher(this,5));
    // GONE removes the button from the layout, but it still keeps its listeners and gets icon
    // updates.
    thirdButton.setVisibility(View.GONE);

    fourthButton = (ImageButton)rootView.findViewById(2131296380);
    fourthButton.setOnTouchListener(new TouchListener(this,3));
    fourthButton.setOnClickListener(new ClickDispatcher(this,5));
    fourthButton.setVisibility(View.GONE);

    fifthButton = (ImageButton)rootView.findViewById(2131296376);
    fifthButton.setOnTouchListener(new TouchListener(this,3));
    fifthButton.setOnClickListener(new ClickDispatcher(this,5));

    sixthButton = (ImageButton)rootView.findViewById(2131296373);
    sixthButton.setOnTouchListener(new TouchListener(this,3));
    sixthButton.setOnClickListener(new ClickDispatcher(this,5));

    seventhButton = (ImageButton)rootView.findViewById(2131296383);
    seventhButton.setOnTouchListener(new TouchListener(this,3));
    seventhButton.setOnClickListener(new ClickDispatcher(this,5));

    eighthButton = (ImageButton)rootView.findViewById(2131296375);
    eighthButton.setOnTouchListener(new TouchListener(this,3));
    eighthButton.setOnClickListener(new ClickDispatcher(this,5));
    eighthButton.setVisibility(View.GONE);

    ninthButton = (ImageButton)rootView.findViewById(2131296389);
    ninthButton.setOnTouchListener(new TouchListener(this,3));
    ninthButton.setOnClickListener(new ClickDispatcher(this,5));

    tenthButton = (ImageButton)rootView.findViewById(2131296382);
    tenthButton.setOnTouchListener(new TouchListener(this,3));
    tenthButton.setOnClickListener(new ClickDispatcher(this,5));

    eleventhButton = (ImageButton)rootView.findViewById(2131296372);
    eleventhButton.setOnTouchListener(new TouchListener(this,3));
    eleventhButton.setOnClickListener(new ClickDispatcher(this,5));

    // Called last because it reads all eleven button fields, and only now are they all set.
    updateButtonIcons();
    return rootView;
  }
}
