/*
 * Builds a package list page. Three tappable rows share one ClickDispatcher of kind 4, and a
 * container is filled with one inflated row per PackageItem. The list holds three PackageItem
 * objects made with the default constructor, so the rows take their content from the row layout
 * alone.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.model.PackageItem;

public class PackageListFragment extends Fragment
{
  public View rootView = null;
  public LinearLayout listContainer = null;
  public final ClickDispatcher itemClickListener = new ClickDispatcher(this, 4);

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(2131492927,container,false);

    LinearLayout buttonOne = (LinearLayout)rootView.findViewById(2131296693);
    buttonOne.setOnClickListener(itemClickListener);

    LinearLayout buttonTwo = (LinearLayout)rootView.findViewById(2131296730);
    buttonTwo.setOnClickListener(itemClickListener);

    LinearLayout buttonThree = (LinearLayout)rootView.findViewById(2131296701);
    buttonThree.setOnClickListener(itemClickListener);

    listContainer = (LinearLayout)rootView.findViewById(2131296704);

    // Row ids start here, so the three items get ids 1, 2 and 3 in order.
    int pack_id = 1;
    ArrayList<PackageItem> alProduct = new ArrayList<>();

    alProduct.add(new PackageItem());
    alProduct.add(new PackageItem());
    alProduct.add(new PackageItem());

    // One inflated row per package item, numbered from 1
    for(PackageItem result : alProduct)
    {
      LinearLayout newButton = null;
      // The activity is checked again for each row. Without it, no row is inflated for that item.
      final Activity activity = getActivity();

      if(activity != null)
      {
        LayoutInflater newInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the row's own root layout parameters are ignored and the
        // container's defaults apply when the row is added.
        newButton = (LinearLayout)newInflater.inflate(2131492944,null);
        // Setting the id lets code that receives a row tell it apart through getId().
        newButton.setId(pack_id);
      }

      listContainer.addView(newButton);
      pack_id++;
    }

    return rootView;
  }
}
