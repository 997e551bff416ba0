/*
 * Receives product details after billing setup and records them in the manager's map and price
 * field. It then queries the account's owned in-app purchases so that access can be reconciled by
 * PurchasesResponseListener.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener {

    public final BillingManager manager;

    public SkuDetailsResponseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> listSkuDetails) {
        int responseCode = result.getResponseCode();
        // A non-OK code leaves the map and price unchanged and skips the purchase query.
        if (responseCode == 0) {
            for (SkuDetails skuDetails : listSkuDetails) {
                manager.skuDetails.put(skuDetails.getSku(), skuDetails);
                if (skuDetails.getSku().equals("consolegameslv02.packet01")) {
                    String desc = skuDetails.getSku() + " / " + skuDetails.getPrice() + " / " + skuDetails.getPriceCurrencyCode();
                    // Only the known product's price string is copied into the manager.
                    manager.price = skuDetails.getPrice();
                }


                // Query the owned in-app purchases
                BillingClient billingClient = manager.billingClient;
                PurchasesResponseListener listener = new PurchasesResponseListener(manager);
                // The query sits inside the loop, so it runs once per returned product, and an
                // empty details list triggers no purchase query.
                billingClient.queryPurchasesAsync("inapp", listener);
            }

        }
    }
}
