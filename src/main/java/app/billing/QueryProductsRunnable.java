/*
 * Restarts the billing connection when run. Once setup succeeds, this repeats the product-details
 * and owned-purchase queries.
 */
package app.billing;

public class QueryProductsRunnable implements Runnable {
    public final BillingManager manager;

    public QueryProductsRunnable(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.startConnection();
    }
}
