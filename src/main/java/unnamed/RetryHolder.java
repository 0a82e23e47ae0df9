/*
 * Runnable whose two behaviours, chosen by kind, both act on the HedgedCall in the CacheOwner's
 * value. Kind 0 hands a new PendingTask to that call's executor, and any other kind calls onReady
 * only if the call has not finished.
 */
package unnamed;

public final class RetryHolder implements Runnable {
	public final int kind;
	public final CacheOwner holder;

	public RetryHolder(int i, CacheOwner cacheOwner) {
		this.kind = i;
		this.holder = cacheOwner;
	}

	@Override
	public final void run() {
		int i = this.kind;
		CacheOwner cacheOwner = this.holder;
		switch (i) {
			case 0:
				((HedgedCall) cacheOwner.value).executor.execute(new PendingTask(this, 1));
				return;
			default:
				HedgedCall hedgedCall = (HedgedCall) cacheOwner.value;
				if (!hedgedCall.finished) {
					hedgedCall.callback.onReady();
				}
				return;
		}
	}
}
