/*
 * Feeds a ViewPager2 with six pages. Each of positions 0 to 4 gets a PartsFragment wrapping its
 * own card adapter over the matching tabParts array, and any later position gets the other-apps
 * page. The page count comes from tabParts, so the array list and the switch must agree on five
 * tabs.
 */
package adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenvitra.consolegameslv02.MainActivity;

import java.util.Vector;

import app.cards.CardAdapterA;
import app.cards.CardAdapterB;
import app.cards.CardAdapterC;
import app.cards.CardAdapterD;
import app.cards.CardAdapterE;
import app.otherapps.OtherAppsFragment;
import items.CardItem;

/**
 * Six pages: the parts of tabs 1 to 5 as cards, then the other apps.
 */
public class TabsAdapter extends FragmentStateAdapter {
    /**
     * One array of cards per tab, indexed 0 to 4 in tab order.
     */
    public Vector<CardItem[]> tabParts;
    public MainActivity activity;

    public TabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context,
                       String[] tabNames, Vector<CardItem[]> tabParts, MainActivity activity) {
        super(fragmentManager, lifecycle);
        this.tabParts = tabParts;
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each case pairs a position with its adapter class and its tabParts entry; position 5
        // falls to default.
        switch (position) {
            case 0:
                return new PartsFragment(new CardAdapterA(tabParts.get(0), activity));
            case 1:
                return new PartsFragment(new CardAdapterB(tabParts.get(1), activity));
            case 2:
                return new PartsFragment(new CardAdapterC(tabParts.get(2), activity));
            case 3:
                return new PartsFragment(new CardAdapterD(tabParts.get(3), activity));
            case 4:
                return new PartsFragment(new CardAdapterE(tabParts.get(4), activity));
            default:
                return new OtherAppsFragment(activity, activity.getSettings());
        }
    }

    @Override
    public int getItemCount() {
        // Five tab arrays give 5 + 1 = 6 pages, the extra one being the default branch.
        return tabParts.size() + 1;
    }
}
