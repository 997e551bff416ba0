/*
 * Handles the store's reply to an acknowledgement request. Success shows the thank-you dialog and
 * grants access, while failure schedules a delayed call to handlePurchase through
 * RetryPurchaseRunnable.
 */
package app.billing;

import android.os.Handler;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public class PurchaseAcknowledgeCallback implements AcknowledgePurchaseResponseListener {


    public final BillingManager manager;
    public final int attempt;
    public final Purchase purchase;

    public PurchaseAcknowledgeCallback(BillingManager manager, int attempt, Purchase purchase) {
        this.manager = manager;

        this.attempt = attempt;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        int responseCode = result.getResponseCode();
        if (responseCode == 0) {
            // The dialog is posted to the UI thread, while the flag is set directly on the thread
            // running this callback.
            manager.activity.runOnUiThread(new ActivationDialogRunnable(this));
            BillingManager.grantFullAccess(manager);
            return;
        }

        // Retry with a growing delay, up to five times
        if (attempt < 5) {
            Handler mainThread = new Handler();
            // The delay grows linearly with the attempt count: attempt 0 waits 10 s, attempt 4
            // waits 50 s, and when attempt 5 fails no retry is posted. The Handler binds to the
            // looper of the current thread.
            mainThread.postDelayed(new RetryPurchaseRunnable(this), 10 * 1000L * (attempt + 1));
        }
    }
}
