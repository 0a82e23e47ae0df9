/*
 * Final subclass of BackDispatcherBase that hands the back-invoked dispatcher and priority
 * unchanged to the base constructor.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherCallback extends BackDispatcherBase {
    public BackDispatcherCallback(OnBackInvokedDispatcher dispatcher, int priority) {
        super(dispatcher, priority);
    }
}
