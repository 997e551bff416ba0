/*
 * Reconciles the stored full-access flag with the purchases the store reports for the account.
 * Each matching purchase is classified by state: pending shows a waiting dialog, purchased goes to
 * handlePurchase, and unspecified revokes access. After the scan, the flag is overwritten with the
 * result.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchasesResponseListener implements com.android.billingclient.api.PurchasesResponseListener {

    public final BillingManager manager;

    public PurchasesResponseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Stays false when no matching purchase is found, so an empty list clears access.
        boolean hasPurchase = false;

        for (int i = 0; i < purchases.size(); i++) {
            for (String skuInApp : purchases.get(i).getSkus()) {
                if (skuInApp == null) {

                } else if (!TextUtils.equals("consolegameslv02.packet01".toLowerCase(), skuInApp.toLowerCase())) {

                } else {
                    // A pending purchase resets hasPurchase to false. When several purchases
                    // match, the last one processed decides the final flag.
                    if (purchases.get(i).getPurchaseState() == 2) {
                        manager.activity.runOnUiThread(new WaitingDialogRunnable(manager));
                        manager.revokeFullAccess();
                        hasPurchase = false;
                    } else if (purchases.get(i).getPurchaseState() == 1) {
                        // A completed purchase counts as access immediately, even before its
                        // acknowledgement finishes.
                        manager.handlePurchase(purchases.get(i), 0);
                        hasPurchase = true;
                    } else if (purchases.get(i).getPurchaseState() == 0) {
                        // State 0 only revokes here and leaves hasPurchase as earlier entries set
                        // it, so the final write below decides the outcome.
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
