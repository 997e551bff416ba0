/*
 * Writes the selected pager page into the activity's settings and saves them on every change.
 */
package listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvitra.consolegameslv02.MainActivity;

/**
 * Stores the selected page, so the next start reselects it.
 */
public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position runs from 0 to 5 with the six-page TabsAdapter.
        activity.settings.numberLayout = position;
        activity.settings.save();
    }
}
