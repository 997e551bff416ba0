package app.billing;

import android.os.Handler;

import com.android.billingclient.api.Purchase;

import e1.b_2;
import e1.e_2;

public class PurchaseAcknowledgeCallback implements b_2 {


    public final BillingManager manager;
    public final int attempt;
    public final Purchase purchase;

    public PurchaseAcknowledgeCallback(BillingManager manager, int attempt, Purchase purchase) {
        this.manager = manager;

        this.attempt = attempt;
        this.purchase = purchase;
    }

    @Override
    public void a(e_2 result) {
        int responseCode = result.a;
        if (responseCode == 0) {
            manager.activity.runOnUiThread(new ActivationDialogRunnable(this));
            BillingManager.grantFullAccess(manager);
            return;
        }

        // Retry with a growing delay, up to five times
        if (attempt < 5) {
            Handler mainThread = new Handler();
            mainThread.postDelayed(new RetryPurchaseRunnable(this), 10 * 1000L * (attempt + 1));
        }
    }
}
