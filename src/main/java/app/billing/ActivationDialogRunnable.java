/*
 * Runs on the UI thread once a purchase acknowledgement succeeds. It logs an analytics event and
 * shows the thank-you dialog, reaching the activity through the callback's manager.
 */
package app.billing;

import com.zenvitra.consolegameslv02.R;

public class ActivationDialogRunnable implements Runnable {
    public final PurchaseAcknowledgeCallback callback;

    public ActivationDialogRunnable(PurchaseAcknowledgeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.activity.analytics.sendEvent("Покупка", "Диалог покупки", "Активация устройства");
        callback.manager.activity.showDialog(callback.manager.activity.getString(R.string.buy_ok), callback.manager.activity.getString(R.string.thank_for_purchase), "", "");
    }
}
