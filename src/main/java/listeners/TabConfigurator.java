/*
 * Supplies TabLayoutMediator with tab titles taken by position from a name array.
 */
package listeners;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenvitra.consolegameslv02.MainActivity;

/**
 * Names each tab from tabNames.
 */
public class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public String[] tabNames;

    public TabConfigurator(MainActivity activity, String[] tabNames) {
        this.tabNames = tabNames;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // tabNames needs an entry for every pager position, or this index throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(tabNames[position]);
    }
}
