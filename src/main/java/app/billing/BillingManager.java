/*
 * Connects to Google Play Billing for a single in-app product and keeps the activity's full-access
 * setting in step with what the store reports. The constructor builds a BillingClient, attaching
 * an update listener that reacts to purchase-flow results, and then starts a connection. When
 * setup succeeds, the product details are queried, and that response triggers a query of owned
 * purchases. Completed purchases go through handlePurchase for acknowledgement, while
 * grantFullAccess and revokeFullAccess write the isFullPacket flag into the activity's settings
 * and save it. All callbacks reach back through the shared activity field to show dialogs on the
 * UI thread.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.zenvitra.consolegameslv02.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager {
    public MainActivity activity;
    /**
     * Set true only when billing setup succeeds, and cleared on disconnect. While it is false,
     * handlePurchase reconnects instead of sending an acknowledgement.
     */
    public boolean connected;
    public BillingClient billingClient;
    public PurchasesUpdatedListener purchasesListener;
    /**
     * Price string of the product, filled by SkuDetailsResponseListener. It stays empty until the
     * details query succeeds.
     */
    public String price = "";
    /**
     * Product details keyed by product ID, filled by SkuDetailsResponseListener for every returned
     * entry.
     */
    public Map<String, SkuDetails> skuDetails = new HashMap();

    public BillingManager(MainActivity context){
        activity = context;
        connected = false;
        // Receives results of purchase flows. Each handled response code maps to a dialog posted
        // to the UI thread, and some codes also change the stored access flag.
        purchasesListener = new PurchasesUpdatedListener() {
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                // A null result carries no response code, so only the connection error dialog is
                // shown and the access flag is left untouched.
                if (result == null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showDialog("Ошибка", "Невозможно получить список покупок. Проверьте соединение с интернетом, возможно требуется обновить Play Маркет.", "", "");
                        }
                    });


                    return;
                }

                int billingResponseCode = result.getResponseCode();
                // Code 0 is OK in the billing library. If purchases is null despite an OK code,
                // nothing happens.
                if (billingResponseCode == 0 && purchases != null) {
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = (Purchase) purchases.get(i);
                        for (String skuInApp : purchase.getSkus()) {
                            // Product IDs are compared case-insensitively, and purchases of any
                            // other product are skipped.
                            if ( !skuInApp.toLowerCase().equals("consolegameslv02.packet01".toLowerCase())) {

                            } else if (purchase.getPurchaseState() == 1) {
                                // State 1 is PURCHASED, so acknowledgement starts with an attempt
                                // count of zero. Access is granted later, in
                                // PurchaseAcknowledgeCallback, once the store confirms.
                                BillingManager.this.handlePurchase((Purchase) purchases.get(i), 0);
                            } else if (purchase.getPurchaseState() == 2) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.showDialog("Осталось немного", "Ждём информацию от Google о зачислении средств. Обычно это занимает не больше 5-10 минут.", "", "");
                                    }
                                });
                                // State 2 is PENDING, meaning payment is not yet confirmed. Access
                                // is revoked until a later update reports the purchase as
                                // completed.
                                BillingManager.this.revokeFullAccess();
                            }
                        }
                    }
                } else if (billingResponseCode == 3) {
                    // Code 3 is BILLING_UNAVAILABLE. Only a dialog is shown, and the stored flag
                    // keeps its current value.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showDialog("Опа, что такое...", "Сервисы Google Play недоступны. Проверьте соединение с интернетом и попробуйте позже! :)", "", "");
                        }
                    });
                } else if (billingResponseCode == 6) {
                    // Code 6 is the generic ERROR. It is logged and reported, and the flag is
                    // unchanged.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.analytics.sendEvent("Покупка", "Отмена", "Ошибка сервисов Google Play");
                            activity.showDialog("Ошибка", "Непредвиденная ошибка сервиса Google Play или товар Вами уже оплачен (в этом случае программа ждёт подтверждения платежа, обычно занимает несколько минут).", "", "");
                        }
                    });
                } else if (billingResponseCode == 7) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.analytics.sendEvent("Покупка", "Отмена", "Есть на аккаунте");
                            activity.showDialog("Активация", "Покупка уже есть на аккаунте. Попробуйте перезагрузить или переустановить приложения для активации.", "", "");
                        }
                    });
                    // Code 7 is ITEM_ALREADY_OWNED, so access is granted directly without going
                    // through acknowledgement.
                    BillingManager.grantFullAccess(BillingManager.this);
                } else if (billingResponseCode == 1) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.analytics.sendEvent("Покупка", "Отмена", "Отмена покупки");
                            activity.showDialog("Отмена", "Отмена транзакции.", "", "");
                        }
                    });
                    // Code 1 is USER_CANCELED, and the flag is cleared even if an earlier purchase
                    // had set it.
                    BillingManager.this.revokeFullAccess();
                }
            }};

        // Create the billing client and connect
        Context applicationContext = activity.getApplicationContext();
        // Both checks run before the client is built, so a missing context makes construction fail
        // with IllegalArgumentException.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // enablePendingPurchases lets the store deliver purchases in the pending state, which the
        // listener handles as state 2.
        billingClient = BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(purchasesListener).build();
        // The connection starts from the constructor, so the product and purchase queries begin as
        // soon as the manager exists.
        startConnection();
    }

    public void startConnection(){
        billingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Setup is asynchronous. Nothing is queried unless the reported code is 0, and any
                // other code leaves connected unchanged.
                if (billingResult.getResponseCode() == 0) {
                    BillingManager.this.connected = true;
                    List<String> list = new ArrayList<>();

                    String skuInApp = "consolegameslv02.packet01";
                    list.add(skuInApp);

                    // Only the one in-app product is requested, and the list is copied into a new
                    // ArrayList for the builder.
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(new ArrayList(list)).build();

                    // The details response continues the chain by querying the account's owned
                    // purchases.
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener(BillingManager.this));
                }
            }
            public void onBillingServiceDisconnected() {
                // Only the flag is cleared here. Reconnection happens when handlePurchase or
                // QueryProductsRunnable calls startConnection again.
                BillingManager.this.connected = false;
            }
        });
    }

    /**
     * Clears the full-access flag in the activity's settings and saves the settings immediately.
     */
    public final void revokeFullAccess(){
        activity.getSettings().isFullPacket = false;
        activity.getSettings().save();
    }

    /**
     * Static counterpart of revokeFullAccess. It is called after acknowledgement succeeds and when
     * the store reports the item as already owned.
     */
    public static void grantFullAccess(BillingManager billingManager){
        billingManager.activity.getSettings().isFullPacket = true;
        billingManager.activity.getSettings().save();
    }

    /**
     * Acknowledges a completed purchase. The attempts argument counts earlier tries, and on
     * failure the callback retries through RetryPurchaseRunnable with attempts plus one.
     */
    public final void handlePurchase(Purchase purchase, int attempts) {
        // Purchases that are already acknowledged return at once, so repeated updates never send a
        // second acknowledgement.
        if (purchase.isAcknowledged()) {
            return;
        }
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            String purchaseToken = purchase.getPurchaseToken();
            // A missing token stops with IllegalArgumentException before any request is made.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            BillingClient client = billingClient;
            // The callback keeps the purchase and the attempt count so that a failed response can
            // schedule the next try.
            PurchaseAcknowledgeCallback callback = new PurchaseAcknowledgeCallback(this, attempts, purchase);

            // Without a live connection, no acknowledgement is sent and only a reconnection
            // starts. Its setup reruns the details and purchase queries, which call handlePurchase
            // again for any completed purchase.
            if (client == null || !connected) {
                startConnection();
            } else {
                client.acknowledgePurchase(params, callback);
            }
        }
    }
}
