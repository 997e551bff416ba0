/*
 * Checks what opening a part card does, using the StartScreenTest helpers and a new MainActivity
 * for each launch. A ready part is expected to start HTMLViewer with its file name and finish
 * MainActivity. Back from the viewer, MainActivity is relaunched with load_page "false", and the
 * card then shows the read marker. Parts still in work, locked or carrying a quiz open dialogs
 * instead. The saved last part is reopened only on a launch whose intent lacks load_page.
 */
package com.zenvitra.consolegameslv02;

import static com.zenvitra.consolegameslv02.StartScreenTest.dialogText;
import static com.zenvitra.consolegameslv02.StartScreenTest.page;
import static com.zenvitra.consolegameslv02.StartScreenTest.prefs;
import static com.zenvitra.consolegameslv02.StartScreenTest.start;
import static com.zenvitra.consolegameslv02.StartScreenTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zenvitra.consolegameslv02.HTMLViewer.HTMLViewer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpenPartTest {

    @Before
    public void noViewerOpen() {
        // viewerOpened is static, so its value carries over from one test to the next in the same
        // JVM. The tests clear it before every launch that is expected to start the viewer.
        MainActivity.viewerOpened = false;
    }

    @Test
    public void readyCardOpensViewerAndCountsTheRead() throws Exception {
        MainActivity activity = start();
        // Card 0 of the first tab is the free first part, so this click is expected to open it.
        page(activity, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTMLViewer.class.getName(), intent.getComponent().getClassName());
        assertEquals("intro.html", intent.getStringExtra("FileName"));
        // MainActivity finishes when the viewer opens, so the way back is a new launch rather than
        // the back stack.
        assertTrue(activity.isFinishing());

        // The viewer is built from the very intent MainActivity sent, so it receives the same
        // FileName extra.
        HTMLViewer viewer = Robolectric.buildActivity(HTMLViewer.class, intent).setup().get();
        assertEquals("1. Первая программа", viewer.getTitle().toString());
        // Treats the WebView as the first child of the content frame, which holds only while the
        // viewer sets it as its whole content view.
        WebView web = (WebView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/intro.html", shadowOf(web).getLastLoadedUrl());
        // open throws IOException if intro.html is missing from the assets, which fails the test;
        // the stream is closed at once.
        viewer.getAssets().open("intro.html").close();
        // Back is expected to relaunch MainActivity with load_page "false", not merely to finish
        // the viewer.
        viewer.onBackPressed();
        assertFalse(MainActivity.viewerOpened);
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals("false", back.getStringExtra("load_page"));

        // The read marker on the relaunched card shows that the earlier click recorded the read.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        ImageView marker = page(again, 0).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imageReading);
        // getCreatedFromResId gives the drawable resource the marker's image was loaded from.
        assertEquals(R.drawable.little_icon_readthis, shadowOf(marker.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void partInWorkLockedOrWithQuizShowsDialogs() {
        MainActivity activity = start();
        // Indexes match the loadParts(1) checks in StartScreenTest: part 3 is in work, part 2 is
        // paid and part 1 has a quiz.
        activity.openPart(activity.tab1Parts[3], false);
        assertEquals(string(R.string.part_in_work), dialogText(R.id.caption));
        activity.openPart(activity.tab1Parts[2], false);
        assertEquals(string(R.string.access_denied), dialogText(R.id.caption));
        // btnGoIntent on the access-denied dialog is expected to open the purchase window,
        // recognised by its buyGroup view.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoIntent).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buyGroup));
        activity.openPart(activity.tab1Parts[1], false);
        boolean quiz = false;
        // The quiz dialog need not be the latest one shown, so every dialog still open is searched
        // for questDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            quiz |= dialog.isShowing() && dialog.findViewById(R.id.questDialog) != null;
        assertTrue(quiz);
        // None of the three cases may start the viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lastPartReopensOnPlainStartOnly() {
        // commit writes synchronously, so the activity built next already reads link and title.
        prefs().edit().putString("link", "variables.html").putString("title", "2. Переменные").commit();
        Intent reopened = shadowOf(start()).getNextStartedActivity();
        assertEquals("variables.html", reopened.getStringExtra("FileName"));
        // a launch whose extras lack load_page, as from a shortcut, is a plain start too
        MainActivity.viewerOpened = false;
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("shortcut", 1);
        reopened = shadowOf(Robolectric.buildActivity(MainActivity.class, shortcut).setup().get()).getNextStartedActivity();
        assertEquals("variables.html", reopened.getStringExtra("FileName"));

        MainActivity.viewerOpened = false;
        // load_page is present, as after back from the viewer, so nothing reopens although link is
        // still saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("load_page", "false");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
