package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;

import e1.e_2;
import e1.j_2;
import e1.m_2;
import e1.p_2;

import h1.n_2;
import h1.o_2;

import java.util.List;

public class SkuDetailsResponseListener implements j_2 {

    public final BillingManager manager;

    public SkuDetailsResponseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(e_2 result, List<SkuDetails> listSkuDetails) {
        int responseCode = result.a;
        if (responseCode == 0) {
            for (SkuDetails skuDetails : listSkuDetails) {
                manager.skuDetailsById.put(skuDetails.c(), skuDetails);
                if (skuDetails.c().equals("consolegameslv02.packet01")) {
                    String desc = skuDetails.c() + " / " + skuDetails.b.optString("price") + " / " + skuDetails.b.optString("price_currency_code");
                    manager.price = skuDetails.b.optString("price");
                }


                // Query the owned in-app purchases
                com.android.billingclient.api.a_2 billingClient = manager.billingClient;
                PurchasesResponseListener listener = new PurchasesResponseListener(manager);
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
                e_2 result1;

                if (!client.a()) {
                    result1 = p_2.m;

                } else if (TextUtils.isEmpty("inapp")) {
                    h1.a_2.f("BillingClient", "Please provide a valid SKU type.");
                    result1 = p_2.f;
                } else if (client.g(new com.android.billingclient.api.c_2(client, "inapp", listener), 30000L, new m_2(listener), client.d()) == null) {
                    result1 = client.f();

                } else {
                    continue;

                }


                o_2<Object> emptyList = h1.m_2.b;
                listener.a(result1, (List) n_2.d);
            }

        }
    }
}
