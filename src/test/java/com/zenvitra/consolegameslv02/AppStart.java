/*
 * Runs the app once on the desktop instead of testing it. main sets two system properties, starts
 * the local catalogue server and runs this class's single test through JUnitCore, and the test's
 * result decides the exit code. The test builds MainActivity under Robolectric and lets the main
 * looper finish its posted work. It then prints the window title, every tab with the selected one
 * marked, the texts of the current page and those of each dialog still open.
 */
package com.zenvitra.consolegameslv02;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;

import catalogue.CatalogueServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, not a test (surefire does not run it): starts the catalogue stub, launches
 * MainActivity under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        // Both properties must be set before runClasses loads the Robolectric runner and the app,
        // which read them only then.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("catalogue.url", CatalogueServer.CATALOGUE_URL);
        // The server is never stopped; System.exit below ends it along with the JVM.
        CatalogueServer.create(CatalogueServer.PORT).start();
        // wasSuccessful is false when start() throws, for example when a view it looks up is
        // missing, giving exit code 1.
        boolean started = JUnitCore.runClasses(AppStart.class).wasSuccessful();
        System.exit(started ? 0 : 1);
    }

    @Test
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the pages are laid out before
        // they are read.
        ShadowLooper.idleMainLooper();
        System.out.println("Window: " + activity.getTitle());
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++)
            System.out.println((tabs.getSelectedTabPosition() == i ? "[Tab] " : " Tab  ") + tabs.getTabAt(i).getText());
        // The pager's first child is the RecyclerView that holds its pages; the holder at the
        // current item is the page on screen.
        RecyclerView pages = (RecyclerView) activity.pager.getChildAt(0);
        print(pages.findViewHolderForAdapterPosition(activity.pager.getCurrentItem()).itemView, "  ");
        // getShownDialogs also returns dialogs that were already dismissed, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
    }

    /** Prints every visible text (captions, messages, buttons) below the view. */
    static void print(View view, String indent) {
        // A hidden or gone view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons and check boxes are TextViews too, so their labels print; views with empty text
        // are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
    }
}
