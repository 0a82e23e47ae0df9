/*
 * Effect whose overlay view is a FocusOverlayView, created lazily and held only through a weak
 * reference. createLayer reuses the view while it is still reachable and builds a new one
 * otherwise. getLayer returns that view or null, and onDestroy drops the reference. writeToParcel
 * writes nothing, and CREATOR rebuilds an instance with an empty reference, so a view never
 * travels through a Parcel.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.WeakReference;

public class OverlayLayer implements EffectChain.Effect {
    public static final Parcelable.Creator<OverlayLayer> CREATOR = new Parcelable.Creator<OverlayLayer>() {
        @Override
        public OverlayLayer createFromParcel(Parcel parcel) {
            OverlayLayer layer = new OverlayLayer();
            // The restored instance starts with no view, so the next createLayer call builds one.
            layer.layerRef = new WeakReference(null);
            return layer;
        }

        @Override
        public OverlayLayer[] newArray(int size) {
            return new OverlayLayer[size];
        }
    };
    public WeakReference layerRef = new WeakReference(null);

    @Override
    public final Class getLayerClass() {
        return null;
    }

    @Override
    public final OverlayView getLayer() {
        // Returns null before createLayer has run, after onDestroy, or once the view has been
        // garbage collected.
        return (FocusOverlayView) layerRef.get();
    }

    @Override
    public final OverlayView createLayer(Context context) {
        FocusOverlayView layer = (FocusOverlayView) this.layerRef.get();
        // If the collector has cleared the weak reference, a new view is built with the given
        // context and stored for reuse.
        if (layer == null) {
            layer = new FocusOverlayView(context);
            this.layerRef = new WeakReference(layer);
        }

        return layer;
    }

    @Override
    public final boolean isParcelledByClass() {
        return true;
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void onDestroy() {
        this.layerRef = new WeakReference(null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
