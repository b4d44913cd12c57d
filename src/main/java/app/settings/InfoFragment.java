/*
 * Builds an information page from a layout with three tappable rows and four text labels. All
 * three rows share one ClickDispatcher of kind 6 bound to this fragment, so the dispatcher has to
 * tell them apart. The labels are kept in fields and set to inter-word justification. The root's
 * background takes the theme's primary color only here in onCreateView.
 */
package app.settings;

import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ads.ThemeConfig;

public class InfoFragment extends Fragment
{
  public View rootView = null;
  public TextView labelOne = null;
  public TextView labelTwo = null;
  public TextView labelThree = null;
  public TextView labelFour = null;
  /**
   * Created together with the fragment, so the same listener instance serves each row every time
   * the view is inflated.
   */
  public final ClickDispatcher itemClickListener = new ClickDispatcher(this, 6);

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated with attachToRoot false, because the fragment manager adds the returned view to the
    // container itself.
    rootView = inflater.inflate(2131492929,container,false);

    LinearLayout buttonOne = (LinearLayout)rootView.findViewById(2131296656);
    buttonOne.setOnClickListener(itemClickListener);

    LinearLayout buttonTwo = (LinearLayout)rootView.findViewById(2131296652);
    buttonTwo.setOnClickListener(itemClickListener);

    LinearLayout buttonThree = (LinearLayout)rootView.findViewById(2131296658);
    buttonThree.setOnClickListener(itemClickListener);

    labelOne = (TextView)rootView.findViewById(2131297170);
    labelTwo = (TextView)rootView.findViewById(2131297086);
    labelThree = (TextView)rootView.findViewById(2131297082);
    labelFour = (TextView)rootView.findViewById(2131297088);

    labelOne.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    labelTwo.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    labelThree.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    labelFour.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

    rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);
    return rootView;
  }
}
