package unnamed;

/**
 * Tries the billing connection again for a task after the client was still connecting.
 */
public final class ConnectRetryTask implements Runnable {
    public final BillingManager billingManager;
    public final BillingTask task;
    public final int attempt;
    public final int step;

    public ConnectRetryTask(BillingManager billingManager, BillingTask task, int attempt, int step) {
        this.billingManager = billingManager;
        this.task = task;
        this.attempt = attempt;
        this.step = step;
    }

    @Override
    public void run() {
        billingManager.connectWithRetry(task, attempt + step);
    }
}
