/*
 * Robolectric tests for the purchase flow of MainActivity's billing object, with no Play store
 * connected. Helpers build store objects from JSON, read the latest dialog's texts and read the
 * full-access flag straight from SharedPreferences. Tests drive the listeners and callbacks
 * directly with chosen response codes, then check the dialog shown, the saved flag and the delay
 * of retries posted on the main looper.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.zenvitra.consolegameslv02.MainActivity;
import com.zenvitra.consolegameslv02.R;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Purchase state in the store's JSON: 0 purchased, 4 pending. */
    static List<Purchase> purchases(int state, boolean acknowledged) throws JSONException {
        // Every purchase carries the one product id, consolegameslv02.packet01; only the state and
        // the acknowledged flag vary.
        return Arrays.asList(new Purchase("{\"productId\":\"consolegameslv02.packet01\",\"purchaseState\":"
                + state + ",\"purchaseToken\":\"token\",\"acknowledged\":" + acknowledged + "}", "signature"));
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Reads the persisted flag, not the in-memory settings, so a passing check means the value was
     * saved.
     */
    static boolean savedFullAccess() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CONSOLE_GAMES_02", 0)
                .getBoolean("is_full_packet", false);
    }

    /** Milliseconds from now to the last task posted on the main thread. */
    static long lastPostIn() {
        // A retry posted 10 s ahead reads 10000 while the test clock stands still.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void withoutStoreBuyButtonShowsNoConnection() {
        MainActivity activity = start();
        // Start-up leaves the billing client unconnected, which the buy flow must report.
        assertFalse(activity.billing.connected);
        assertTrue(activity.tab1Parts[2].paid);
        activity.openPart(activity.tab1Parts[2], false);
        // Opening the paid part shows a dialog whose btnGoIntent leads to the buy dialog with
        // buyGroup; pressing btnGoIntent there attempts the purchase.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoIntent).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buyGroup));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoIntent).performClick();
        assertEquals(activity.getString(R.string.ooops), dialogText(R.id.caption));
        assertEquals(activity.getString(R.string.no_connect), dialogText(R.id.textMessage));
        // The failed attempt leaves full access off.
        assertFalse(activity.settings.isFullPacket);
    }

    @Test
    public void purchaseUpdatesGrantOrRevokeAccess() throws JSONException {
        MainActivity activity = start();
        PurchasesUpdatedListener listener = activity.billing.purchasesListener;
        // Codes are BillingClient responses: 7 (already owned) grants access, 0 with a pending
        // purchase revokes it, 1 (user cancelled) revokes it, and 3 (billing unavailable) and 6
        // (error) only show dialogs.
        listener.onPurchasesUpdated(result(7), null);
        assertEquals("Активация", dialogText(R.id.caption));
        assertTrue(savedFullAccess());
        listener.onPurchasesUpdated(result(0), purchases(4, false));
        assertEquals("Осталось немного", dialogText(R.id.caption));
        assertFalse(savedFullAccess());
        // Access is granted first so that the cancellation's revocation can be seen.
        BillingManager.grantFullAccess(activity.billing);
        listener.onPurchasesUpdated(result(1), null);
        assertEquals("Отмена", dialogText(R.id.caption));
        assertFalse(savedFullAccess());
        listener.onPurchasesUpdated(result(3), null);
        assertEquals("Опа, что такое...", dialogText(R.id.caption));
        listener.onPurchasesUpdated(result(6), null);
        assertTrue(dialogText(R.id.textMessage).startsWith("Непредвиденная ошибка сервиса Google Play"));
    }

    @Test
    public void purchasedIsAcknowledgedAndFailuresRetryFiveTimes() throws JSONException {
        MainActivity activity = start();
        // Runs the start-up tasks so the next scheduled task is the retry.
        shadowOf(Looper.getMainLooper()).idle();
        // Connected, but the store never answers: the client reports the acknowledgement failed.
        activity.billing.connected = true;
        activity.billing.purchasesListener.onPurchasesUpdated(result(0), purchases(0, false));
        // The first failure posts a retry 10000 ms ahead and grants nothing.
        assertEquals(10000, lastPostIn());
        assertFalse(savedFullAccess());

        Purchase purchase = purchases(0, false).get(0);
        // Attempt 4 failing with code 6 posts its retry 50000 ms ahead.
        new PurchaseAcknowledgeCallback(activity.billing, 4, purchase).onAcknowledgePurchaseResponse(result(6));
        assertEquals(50000, lastPostIn());
        // After attempt 5 the latest posted delay is still 50000 ms.
        new PurchaseAcknowledgeCallback(activity.billing, 5, purchase).onAcknowledgePurchaseResponse(result(6));
        assertEquals(50000, lastPostIn());

        // A successful acknowledgement shows buy_ok with the thank-you text and saves access.
        new PurchaseAcknowledgeCallback(activity.billing, 0, purchase).onAcknowledgePurchaseResponse(result(0));
        assertEquals(activity.getString(R.string.buy_ok), dialogText(R.id.caption));
        assertEquals(activity.getString(R.string.thank_for_purchase), dialogText(R.id.textMessage));
        assertTrue(savedFullAccess());
    }

    @Test
    public void ownedPurchasesSetFullAccess() throws JSONException {
        MainActivity activity = start();
        PurchasesResponseListener owned = new PurchasesResponseListener(activity.billing);
        // An acknowledged owned purchase sets access, and an empty owned list clears it again.
        owned.onQueryPurchasesResponse(result(0), purchases(0, true));
        assertTrue(savedFullAccess());
        owned.onQueryPurchasesResponse(result(0), new ArrayList<Purchase>());
        assertFalse(savedFullAccess());
    }

    @Test
    public void productAndPriceReachTheBuyDialog() throws JSONException {
        MainActivity activity = start();
        // The price is a free-form store string and reaches the button as given.
        SkuDetails details = new SkuDetails("{\"productId\":\"consolegameslv02.packet01\",\"type\":\"inapp\","
                + "\"price\":\"199,00 ₽\",\"price_currency_code\":\"RUB\"}");
        new SkuDetailsResponseListener(activity.billing).onSkuDetailsResponse(result(0), Arrays.asList(details));
        // Details are kept in a map keyed by product id.
        assertSame(details, activity.billing.skuDetails.get("consolegameslv02.packet01"));
        activity.showBuyDialog();
        // The button text is to_buy_button, then the price and the fixed discount label in
        // brackets.
        assertEquals(activity.getString(R.string.to_buy_button) + " (199,00 ₽, -25%)", dialogText(R.id.btnGoIntent));
    }
}
