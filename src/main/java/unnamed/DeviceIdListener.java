/*
 * Registers a device-id change listener on a context when constructed, with callbacks run through
 * an executor built on a handler for the owner's looper, and unregisters it later while holding
 * the context only weakly.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceIdListener {
    public final IntValueConsumer listener;
    public final WeakReference contextRef;
    public final ImageEditor owner;

    public DeviceIdListener(ImageEditor imageEditor, Context context) {
        this.owner = imageEditor;
        // The weak reference keeps this object from holding the context alive.
        this.contextRef = new WeakReference(context);
        this.listener = new IntValueConsumer(this, 0);
        HandlerWrapper handlerWrapper = imageEditor.clock.createHandler(imageEditor.looper, null);
        context.registerDeviceIdChangeListener(new ExecutorAdapter(handlerWrapper, 2), this.listener);
    }

    public static void unregister(DeviceIdListener deviceIdListener) {
        Context context = (Context) deviceIdListener.contextRef.get();
        // If the context has already been collected, unregistering is skipped.
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(deviceIdListener.listener);
    }
}
