/*
 * Checks the first screen of MainActivity and holds the helpers that the other tests import
 * statically. prefs opens the app's preferences, and start builds a resumed activity. page,
 * cardText and dialogText reach into the tab pages, the cards and the latest dialog. The tests
 * cover the title, tabs and cards, how loadParts turns resources into part cards, which start
 * window each run count and purchase state brings, the don't-show-again box and the reselected
 * tab. Preferences written before start() are the ones the new activity reads.
 */
package com.zenvitra.consolegameslv02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import items.CardItem;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the file name must match the app's own, or seeded values would
        // never be read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("CONSOLE_GAMES_02", 0);
    }

    static MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the dialogs and tabs from
        // onCreate already exist.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the view with this id in the last dialog shown, or null. */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when the latest dialog is missing, closed or lacks the id. A view with that
        // id that is not a TextView would throw ClassCastException.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(id) == null)
            return null;
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The message of the start window shown last, or null. */
    static String startWindowText() {
        // The start window is told apart from other dialogs by its windowCaption view; only then
        // is its message read.
        return dialogText(R.id.windowCaption) == null ? null : dialogText(R.id.textMessage);
    }

    /** The card list of a part tab. */
    static RecyclerView page(MainActivity activity, int position) {
        RecyclerView pages = (RecyclerView) activity.pager.getChildAt(0);
        // position must name a page that is laid out, such as the current one, or the holder is
        // null and this throws NullPointerException.
        return (RecyclerView) ((ViewGroup) pages.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    static String cardText(RecyclerView cards, int position, int id) {
        TextView view = cards.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void startShowsTitleTabsCardsAndFirstRunDialog() {
        MainActivity activity = start();
        assertEquals(string(R.string.titleAPP), activity.getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals(string(R.string.tab01), tabs.getTabAt(0).getText().toString());
        assertEquals(string(R.string.tab06), tabs.getTabAt(5).getText().toString());
        RecyclerView cards = page(activity, 0);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("1. Первая программа", cardText(cards, 0, R.id.textTitle));
        // Card 2 is a paid part, so while nothing is bought its comment ends with the
        // access-denied note.
        assertTrue(cardText(cards, 2, R.id.textComment).endsWith(string(R.string.access_in_part_denied)));
        // Empty preferences mean a first run, which shows the first start window.
        assertEquals(string(R.string.screen01_text), startWindowText());
    }

    @Test
    public void loadPartsNumbersMarksAndLocksParts() {
        MainActivity activity = start();
        CardItem[] parts = activity.loadParts(1);
        assertEquals("2. Переменные", parts[1].title);
        assertTrue(parts[1].hasQuest);
        assertFalse(parts[3].done);
        assertTrue(parts[3].comment.endsWith(string(R.string.material_in_work)));
        assertTrue(parts[2].paid);
        assertEquals(R.drawable.ico_basics_key, parts[2].icon);
        // isFullPacket is changed on the live settings object, so the next loadParts call already
        // treats paid parts as bought.
        activity.settings.isFullPacket = true;
        CardItem bought = activity.loadParts(1)[2];
        assertEquals(R.drawable.ico_basics, bought.icon);
        assertFalse(bought.comment.contains(string(R.string.access_in_part_denied)));
        // A number with no part list gives null rather than an empty array.
        assertNull(activity.loadParts(6));
        // 28 strings in parts of 5 give 5 parts; the 3 left over are dropped.
        activity.fieldsPerPart = 5;
        assertEquals(5, activity.loadParts(1).length);
    }

    @Test
    public void startDialogFollowsRunCountAndPurchase() {
        // A stored countRun of 5 makes this start run 6, as the run 7 that follows confirms; run 6
        // brings the second window.
        prefs().edit().putInt("countRun", 5).commit();
        start();
        assertEquals(string(R.string.screen02_text), startWindowText());
        // reset forgets the dialogs shown so far, so a null below means this start showed none.
        ShadowDialog.reset();
        start(); // run 7: no window
        assertNull(startWindowText());
        prefs().edit().putInt("countRun", 0).putBoolean("checked0", true).commit();
        start(); // first window dismissed for good, run 1: no window
        assertNull(startWindowText());
        // Once bought, a thank-you window shows although checked0 is still set.
        prefs().edit().putBoolean("is_full_packet", true).commit();
        start();
        assertEquals(string(R.string.screen_thank_for_buy), startWindowText());
    }

    @Test
    public void dontShowAgainIsSaved() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The click ticks the box, and checked0 is expected to be saved at once, not when the
        // dialog closes.
        dialog.findViewById(R.id.checkBoxView).performClick();
        assertTrue(prefs().getBoolean("checked0", false));
        ShadowDialog.reset();
        start();
        assertNull(startWindowText());
    }

    @Test
    public void savedTabIsReselected() {
        MainActivity activity = start();
        ((TabLayout) activity.findViewById(R.id.sliding_tabs)).getTabAt(3).select();
        assertEquals(3, prefs().getInt("numberLayout", 0));
        assertEquals(3, start().pager.getCurrentItem());
    }
}
