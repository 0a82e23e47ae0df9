/*
 * Moves billing results onto the main thread: each onResult posts a TaskRunner carrying the
 * result, the info and the stored callback to a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster implements ResultCallback7 {
    public final PurchaseObserver callback;

    public MainThreadPoster(PurchaseObserver callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(BillingResult result, ResultInfo info) {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(result, callback, info, 13));
    }
}
