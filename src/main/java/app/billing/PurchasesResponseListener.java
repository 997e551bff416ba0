package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import e1.e_2;
import e1.g_2;

import java.util.List;

public class PurchasesResponseListener implements g_2 {

    public final BillingManager manager;

    public PurchasesResponseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(e_2 result, List<Purchase> purchases) {
        boolean hasPurchase = false;

        for (int i = 0; i < purchases.size(); i++) {
            for (String skuInApp : purchases.get(i).b()) {
                if (skuInApp == null) {

                } else if (!TextUtils.equals("consolegameslv02.packet01".toLowerCase(), skuInApp.toLowerCase())) {

                } else {
                    if (purchases.get(i).a() == 2) {
                        manager.activity.runOnUiThread(new WaitingDialogRunnable(manager));
                        manager.revokeFullAccess();
                        hasPurchase = false;
                    } else if (purchases.get(i).a() == 1) {
                        manager.handlePurchase(purchases.get(i), 0);
                        hasPurchase = true;
                    } else if (purchases.get(i).a() == 0) {
                        manager.revokeFullAccess();
                    }

                }
            }

        }
        // Store whether a completed purchase was found
        manager.activity.getSettings().isFullPacket = hasPurchase;
        manager.activity.getSettings().save();
    }
}
