package app.billing;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenvitra.consolegameslv02.MainActivity;

import e1.c_2;
import e1.e_2;
import e1.h_2;
import e1.i_2;
import e1.k_2;
import e1.m_2;
import e1.p_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager {
    public MainActivity activity;
    public boolean connected;
    public com.android.billingclient.api.a_2 billingClient;
    public h_2 purchasesListener;
    public String price = "";
    public Map<String, SkuDetails> skuDetailsById = new HashMap();

    public BillingManager(MainActivity context){
        activity = context;
        connected = false;
        purchasesListener = new h_2() {
            public void a(e_2 result, List<Purchase> purchases) {
                if (result == null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showDialog("Ошибка", "Невозможно получить список покупок. Проверьте соединение с интернетом, возможно требуется обновить Play Маркет.", "", "");
                        }
                    });


                    return;
                }

                int billingResponseCode = result.a;
                if (billingResponseCode == 0 && purchases != null) {
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = (Purchase) purchases.get(i);
                        for (String skuInApp : purchase.b()) {
                            if ( !skuInApp.toLowerCase().equals("consolegameslv02.packet01".toLowerCase())) {

                            } else if (purchase.a() == 1) {
                                BillingManager.this.handlePurchase((Purchase) purchases.get(i), 0);
                            } else if (purchase.a() == 2) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.showDialog("Осталось немного", "Ждём информацию от Google о зачислении средств. Обычно это занимает не больше 5-10 минут.", "", "");
                                    }
                                });
                                BillingManager.this.revokeFullAccess();
                            }
                        }
                    }
                } else if (billingResponseCode == 3) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showDialog("Опа, что такое...", "Сервисы Google Play недоступны. Проверьте соединение с интернетом и попробуйте позже! :)", "", "");
                        }
                    });
                } else if (billingResponseCode == 6) {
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
                    BillingManager.grantFullAccess(BillingManager.this);
                } else if (billingResponseCode == 1) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.analytics.sendEvent("Покупка", "Отмена", "Отмена покупки");
                            activity.showDialog("Отмена", "Отмена транзакции.", "", "");
                        }
                    });
                    BillingManager.this.revokeFullAccess();
                }
            }};

        // Create the billing client and connect
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = new com.android.billingclient.api.b_2(null, true, applicationContext, purchasesListener);
        startConnection();
    }

    public void startConnection(){
        billingClient.c(new c_2() {
            public void a(e_2 billingResult) {
                if (billingResult.a == 0) {
                    BillingManager.this.connected = true;
                    List<String> list = new ArrayList<>();

                    String skuInApp = "consolegameslv02.packet01";
                    list.add(skuInApp);

                    i_2 params = new i_2();
                    params.a = "inapp";
                    params.b = new ArrayList(list);

                    billingClient.b(params, new SkuDetailsResponseListener(BillingManager.this));
                }
            }
            public void b() {
                BillingManager.this.connected = false;
            }
        });
    }

    public final void revokeFullAccess(){
        activity.getSettings().isFullPacket = false;
        activity.getSettings().save();
    }

    public static void grantFullAccess(BillingManager billingManager){
        billingManager.activity.getSettings().isFullPacket = true;
        billingManager.activity.getSettings().save();
    }

    public final void handlePurchase(Purchase purchase, int attempts) {
        if (purchase.c()) {
            return;
        }
        if (purchase.a() == 1 && !purchase.c()) {
            String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            e1.a_2 params = new e1.a_2();
            params.a = purchaseToken;
            com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
            PurchaseAcknowledgeCallback callback = new PurchaseAcknowledgeCallback(this, attempts, purchase);

            if (client == null || !connected) {
                startConnection();
            } else {
                e_2 result;

                if (!client.a()) {
                    result = p_2.m;
                } else if (TextUtils.isEmpty(params.a)) {
                    h1.a_2.f("BillingClient", "Please provide a valid purchase token.");
                    result = p_2.j;
                } else if (!client.k) {
                    result = p_2.b;
                } else if (client.g(new k_2(client, params, callback), 30000L, new m_2(callback), client.d()) == null) {
                    result = client.f();
                } else {
                    return;
                }
                callback.a(result);
            }
        }
    }
}
