/*
 * Returns the platform back callback as a BackInvokedCallbackImpl wrapping this provider and the
 * given callback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackProvider {

    @Override
    public final OnBackInvokedCallback createOnBackInvokedCallback(BackEvent2 callback) {
        return new BackInvokedCallbackImpl(this, callback);
    }
}
