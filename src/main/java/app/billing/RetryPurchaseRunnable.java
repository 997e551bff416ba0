/*
 * Posted with a delay by PurchaseAcknowledgeCallback after a failed acknowledgement. It calls
 * handlePurchase again with the attempt count raised by one.
 */
package app.billing;

public class RetryPurchaseRunnable implements Runnable {
    public final PurchaseAcknowledgeCallback callback;

    public RetryPurchaseRunnable(PurchaseAcknowledgeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.handlePurchase(callback.purchase, callback.attempt + 1);
    }
}
