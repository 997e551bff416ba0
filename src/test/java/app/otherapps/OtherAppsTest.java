/*
 * Robolectric tests for the sixth tab, which loads an app catalogue over HTTP from a local server
 * on a fixed port and shows it as cards. The catalogue URL comes from a system property set before
 * each test. Each test stops its server afterwards so the port is free again. Helpers open the
 * tab, read the card names and poll the main looper until the loading card is replaced.
 */
package app.otherapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.zenvitra.consolegameslv02.MainActivity;
import com.zenvitra.consolegameslv02.R;

import catalogue.CatalogueServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest
{

    /**
     * Card names of the placeholder card and the failure card, matched as shown.
     */
    static final String LOADING = "Загрузка...";
    static final String NO_CONNECTION = "Нет связи с сервером";

    HttpServer server;

    @Before
    public void pointAtStub()
    {
        // Points the catalogue loader at CatalogueServer's URL before any activity starts.
        System.setProperty("catalogue.url", CatalogueServer.CATALOGUE_URL);
        // Android creates the manifest's providers at start, Robolectric's tests do not.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer()
    {
        // stop(0) stops the server at once, freeing the port for the next test.
        if (server != null)
            server.stop(0);
    }

    /** Starts MainActivity and selects the sixth tab. */
    static MainActivity openOtherApps()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 5 is the sixth tab; idling the looper lets the pager create its page.
        activity.tabLayout.getTabAt(5).select();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static RecyclerView list(MainActivity activity)
    {
        return activity.findViewById(R.id.recycler_view01);
    }

    /** The names on the cards shown. */
    static List<String> names(MainActivity activity)
    {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++)
            names.add(((TextView) list(activity).getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        return names;
    }

    /** Waits for the loader thread's answer to reach the list. */
    static List<String> awaitList(MainActivity activity) throws InterruptedException
    {
        // Polls at most 200 times at 50 ms, about 10 s, while only the loading card shows; idling
        // delivers the loader's posted result.
        for (int i = 0; i < 200 && names(activity).equals(List.of(LOADING)); i++)
        {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return names(activity);
    }

    @Test
    public void sixthTabLoadsCatalogueWithoutThisAppAndOpensLink() throws Exception
    {
        // bound but not started: the request waits, so the loading card stays
        server = CatalogueServer.create(CatalogueServer.PORT);
        MainActivity activity = openOtherApps();
        // Before the server answers, the list holds only the loading card.
        assertEquals(List.of(LOADING), names(activity));

        server.start();
        // Three cards arrive, without an entry for this app.
        assertEquals(List.of("Тренажёр SQL", "Задачи по Java", "Основы C"), awaitList(activity));
        for (int i = 0; i < list(activity).getChildCount(); i++)
        {
            ImageView icon = list(activity).getChildAt(i).findViewById(R.id.recycler_image);
            // Each icon gets up to 200 waits of 50 ms before it must be set.
            for (int wait = 0; wait < 200 && icon.getDrawable() == null; wait++)
            {
                Thread.sleep(50);
                // Picasso's dispatcher delivers its batch after a delay on the test's clock
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertNotNull(names(activity).get(i), icon.getDrawable());
        }

        // Clicking the first card must start an ACTION_VIEW intent on that app's store page.
        list(activity).getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sqltrainer", intent.getDataString());
    }

    @Test
    public void fragmentRebuiltBySystemRestartsMainActivityOnce()
    {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle saved = new Bundle();
        // Saving and then destroying mimics the system taking the activity down.
        first.saveInstanceState(saved).pause().stop().destroy();

        // as after the process was killed: the fragments come back through their empty constructors
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        // The restored activity finishes itself and starts a fresh MainActivity.
        assertTrue(restored.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
        // There is no second start, so the restart happens once.
        assertNull(shadowOf(restored).getNextStartedActivity());
    }

    @Test
    public void noConnectionCardOnServerErrorBadJsonOrOffline() throws Exception
    {
        // Rows are {status, body}: a 500 with an empty body, then a 200 whose body is not JSON.
        String[][] answers = {{"500", ""}, {"200", "не JSON"}};
        for (String[] answer : answers)
        {
            // The previous row's server is stopped first, since both bind the same port.
            if (server != null)
                server.stop(0);
            server = CatalogueServer.create(CatalogueServer.PORT, Integer.parseInt(answer[0]), answer[1]);
            server.start();
            // The body is the failure message, and each row opens a fresh activity.
            assertEquals(answer[1], List.of(NO_CONNECTION), awaitList(openOtherApps()));
        }

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network report disconnected over Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // names is used, not awaitList: when offline, the failure card shows without waiting for
        // any request.
        assertEquals(List.of(NO_CONNECTION), names(openOtherApps()));
    }

}
