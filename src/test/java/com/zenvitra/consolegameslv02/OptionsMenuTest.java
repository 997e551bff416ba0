/*
 * Drives MainActivity's options menu by hand. A RoboMenu is filled through onCreateOptionsMenu,
 * and its items are passed to onOptionsItemSelected. The tests then check window flags, saved
 * preferences, started intents and dialogs. They cover the keep-screen-on toggle, the greeting
 * item, the theme switch that restarts the activity, the review and donate items that depend on
 * the purchase, sharing and the Telegram window.
 */
package com.zenvitra.consolegameslv02;

import static com.zenvitra.consolegameslv02.StartScreenTest.dialogText;
import static com.zenvitra.consolegameslv02.StartScreenTest.prefs;
import static com.zenvitra.consolegameslv02.StartScreenTest.start;
import static com.zenvitra.consolegameslv02.StartScreenTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * Builds a new menu on every call, so its items reflect the activity's state at that moment.
     * Only onCreateOptionsMenu runs here, not onPrepareOptionsMenu.
     */
    static RoboMenu menu(MainActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static boolean keepsScreenOn(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void menuSwitchesThemeScreenFlagAndGreeting() {
        // With style_number 0, the theme item is expected to offer the switch to the dark theme.
        prefs().edit().putInt("style_number", 0).commit();
        MainActivity activity = start();
        RoboMenu menu = menu(activity);
        assertEquals(string(R.string.theme_toDark), menu.findItem(R.id.theme).getTitle().toString());

        // Keep-screen-on is expected to be on by default, and each nowake selection flips it.
        assertTrue(keepsScreenOn(activity));
        activity.onOptionsItemSelected(menu.findItem(R.id.nowake));
        assertFalse(keepsScreenOn(activity));
        activity.onOptionsItemSelected(menu.findItem(R.id.nowake));
        assertTrue(keepsScreenOn(activity));

        activity.onOptionsItemSelected(menu.findItem(R.id.celebre));
        assertFalse(menu.findItem(R.id.celebre).isChecked());

        // The theme switch saves style_number 1, finishes the activity and restarts it with
        // load_page "false", so the restart does not reopen the last part.
        activity.onOptionsItemSelected(menu.findItem(R.id.theme));
        assertEquals(1, prefs().getInt("style_number", -1));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("false", restart.getStringExtra("load_page"));
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        RoboMenu restartedMenu = menu(restarted);
        // The restarted menu now offers the way back to the light theme, and celebre stays
        // unchecked across the restart.
        assertEquals(string(R.string.theme_toWhite), restartedMenu.findItem(R.id.theme).getTitle().toString());
        assertFalse(restartedMenu.findItem(R.id.celebre).isChecked());
    }

    @Test
    public void reviewAndDonateFollowThePurchase() {
        // Each start() builds a new activity, so the second menu sees the is_full_packet value
        // written in between.
        RoboMenu menu = menu(start());
        assertFalse(menu.findItem(R.id.otzyv).isVisible());
        assertTrue(menu.findItem(R.id.donate).isEnabled());
        prefs().edit().putBoolean("is_full_packet", true).commit();
        menu = menu(start());
        assertTrue(menu.findItem(R.id.otzyv).isVisible());
        assertFalse(menu.findItem(R.id.donate).isEnabled());
        assertEquals(string(R.string.thank_for_purchase_message), menu.findItem(R.id.donate).getTitle().toString());
    }

    @Test
    public void shareSendsTheAppsTextAndLink() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(menu(activity).findItem(R.id.sending));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser, and the ACTION_SEND intent it offers travels in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the name string followed directly by the store link, with nothing between
        // them.
        assertEquals(string(R.string.nameToLink) + string(R.string.linkPlayMarket),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void telegramWindowHasNoLinkButtonWhileNotBought() {
        MainActivity activity = start();
        // Robolectric starts each test with empty preferences, so nothing is bought here. The
        // window is therefore expected to show no_telega and hide button1.
        activity.onOptionsItemSelected(menu(activity).findItem(R.id.tlgrGroup));
        assertEquals(string(R.string.no_telega), dialogText(R.id.textMessage));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.button1).getVisibility());
    }
}
