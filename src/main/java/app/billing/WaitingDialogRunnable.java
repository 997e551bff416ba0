/*
 * Shows the dialog saying that a pending payment is still awaiting confirmation from Google Play.
 * PurchasesResponseListener posts it to the UI thread when it finds a pending purchase.
 */
package app.billing;

public class WaitingDialogRunnable implements Runnable {
    public final BillingManager manager;

    public WaitingDialogRunnable(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.activity.showDialog("Полный доступ",
                "Ожидание информации от Google Play о зачислении средств. Пожалуйста, подождите немного.\n\n" +
                        "Если дело затянется, то напишите на почту разработчика с указанием номера квитанции.", "", "");
    }
}
