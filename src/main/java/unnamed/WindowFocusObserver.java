/*
 * On each window focus change, recomputes a value on a shared tracker. Only when the value differs
 * from the stored one does it store the value and pass it to the tracker and an optional callback.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusObserver implements ViewTreeObserver.OnWindowFocusChangeListener {
    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        ads_mobile_sdk.rh2.a();
        ads_mobile_sdk.x9 tracker = ads_mobile_sdk.x9.d;
        boolean a = tracker.a();
        // only report actual changes of the tracked state
        if (tracker.b != a) {
            tracker.b = a;
            if (tracker.a) {
                tracker.a(a);
                FocusChangeCallback callback = tracker.c;
                // The callback may be null; in that case only the tracker receives the new value.
                if (callback != null) {
                    callback.onFocusChanged(a);
                }
            }
        }
    }
}
