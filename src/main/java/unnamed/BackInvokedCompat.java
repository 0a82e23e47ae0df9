/*
 * Wraps Android's back-invocation API in static helpers: find a view's dispatcher, adapt a
 * Runnable into a callback, then register or unregister that callback on the dispatcher.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher findDispatcher(final View view) {
        return view.findOnBackInvokedDispatcher();
    }
    
    public static OnBackInvokedCallback createCallback(final Runnable runnable) {
        // A null runnable fails here with NullPointerException, not later when back is invoked.
        return new BackCallbackAdapter(Objects.requireNonNull(runnable), 5);
    }
    
    /**
     * Both arguments are Objects cast at use, so anything but a dispatcher and a callback throws
     * ClassCastException; registration uses overlay priority.
     */
    public static void registerCallback(final Object o, final Object o2) {
        ((OnBackInvokedDispatcher)o).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback)o2);
    }
    
    public static void unregisterCallback(final Object o, final Object o2) {
        ((OnBackInvokedDispatcher)o).unregisterOnBackInvokedCallback((OnBackInvokedCallback)o2);
    }
}
