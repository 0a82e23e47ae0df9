/*
 * Calls one fixed callback on an AdLifecycleDispatcher, chosen by the type code given at
 * construction, so a single instance can be passed wherever a Consumer of listeners is expected.
 */
package unnamed;

import java.util.function.Consumer;

public final class LifecycleEventConsumer implements Consumer {
    public final int type;

    public LifecycleEventConsumer(int type) {
        this.type = type;
    }

    /**
     * The listener is cast unchecked, so an object of any other type throws ClassCastException.
     */
    public final void accept(Object listener) {
        switch (this.type) {
            case 0:
                ((AdLifecycleDispatcher)listener).onCreateEvent();
                return;
            case 1:
                ((AdLifecycleDispatcher)listener).onStop();
                return;
            case 2:
                ((AdLifecycleDispatcher)listener).onPause();
                return;
            case 3:
                ((AdLifecycleDispatcher)listener).onStart();
                return;
            case 4:
                ((AdLifecycleDispatcher)listener).onCustomEvent();
                return;
            case 5:
                ((AdLifecycleDispatcher)listener).onResume();
                return;
            case 6:
                ((AdLifecycleDispatcher)listener).onLoadEvent();
                return;
            // Every code outside 0 to 6, negatives included, calls onDestroy.
            default:
                ((AdLifecycleDispatcher)listener).onDestroy();
        }
    }
}
