/*
 * Creates and releases drawing layers for a host view, picking the implementation by Android
 * version. API 29 and up get ModernLayerImpl. Older versions try NativeLayerImpl and switch for
 * good to view-based layers once that constructor throws. View-based layers all live in one
 * container view that is added lazily. createLayer and release lock the same object, so checking
 * and setting a layer's release flag cannot interleave with another creation or release. On
 * construction, memory callbacks are registered with the application context if the view is
 * already attached, and an attach-state listener is added.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.graphics.R;

public final class ComposeLayerHost implements LayerProvider {
    /**
     * Static, so it is shared by every host. After the first failed native-layer construction,
     * later creations in any host go straight to view-based layers.
     */
    public static boolean useNativeLayers = true;
    public LayerContainerView singleLayerContainerView;
    public final HostView view;
    public final Object lock;
    public final MemoryCallbacks callbacks;
    /**
     * Keeps the callbacks from being registered twice with the application context.
     */
    public boolean isRegisteredForCallbacks;

    @Override
    public final void release(LayerHandle layer) {
        synchronized (this.lock) {
            // A second release of the same layer sees isReleased and does nothing, so resources
            // are freed at most once.
            if (!layer.isReleased) {
                layer.isReleased = true;
                layer.releaseResources();
            }
        }
    }

    public ComposeLayerHost(HostView hostView) {
        this.view = hostView;
        this.lock = new Object();
        this.callbacks = new MemoryCallbacks();
        if (hostView.isAttachedToWindow()) {
            Context context = hostView.getContext();
            if (!this.isRegisteredForCallbacks) {
                context.getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.isRegisteredForCallbacks = true;
            }
        }
        hostView.addOnAttachStateChangeListener(new ViewAttachListener(this, 0));
    }

    @Override
    public final LayerHandle createLayer() {
        LayerHandle layer;
        synchronized (this.lock) {
            LayerImpl layerImpl;
            HostView hostView = this.view;
            if (Build.VERSION.SDK_INT >= 29) {
                LayerCompat.prepare(hostView);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                layerImpl = new ModernLayerImpl();
            } else if (useNativeLayers) {
                try {
                    layerImpl = new NativeLayerImpl(this.view, new CanvasWrapper(), new DrawScopeState());
                } catch (Throwable error) {
                    // Native layers are unavailable; fall back to view-based layers from now on.
                    useNativeLayers = false;
                    layerImpl = new ViewBasedLayerImpl(getOrCreateLayerView(this.view));
                }
            } else {
                layerImpl = new ViewBasedLayerImpl(getOrCreateLayerView(this.view));
            }
            // Every implementation is wrapped in a LayerHandle, whose isReleased flag release()
            // checks.
            layer = new LayerHandle(layerImpl);
        }
        return layer;
    }

    /**
     * Builds the container only on the first call. It is added to the host view with child and
     * padding clipping off and a tag that hides it in the inspector. Later calls return the same
     * container whatever hostView is passed.
     */
    public final ChildDrawingContainer getOrCreateLayerView(HostView hostView) {
        LayerContainerView containerView = this.singleLayerContainerView;
        if (containerView == null) {
            containerView = new LayerContainerView(hostView.getContext());
            containerView.setClipChildren(false);
            containerView.setClipToPadding(false);
            containerView.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            hostView.addView(containerView, -1);
            this.singleLayerContainerView = containerView;
        }
        return containerView;
    }
}
