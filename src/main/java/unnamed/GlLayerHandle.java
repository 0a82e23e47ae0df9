/*
 * Effect-chain entry that lazily builds one GL export view and holds it only through a weak
 * reference, so the view can be collected once nothing else keeps it. createLayer reuses the held
 * view while it is still reachable and otherwise builds and configures a new one; getLayer reads
 * the same reference. onDestroy releases the renderer's steps and empties the reference. Parceling
 * writes nothing, so a restored handle starts with no view and builds a fresh one on its first
 * createLayer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class GlLayerHandle implements EffectChain.Effect {
    /**
     * Reading from a parcel consumes no data, matching writeToParcel, which writes none.
     */
    public static final Parcelable.Creator<GlLayerHandle> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            GlLayerHandle handler = new GlLayerHandle();
            handler.layerRef = new WeakReference(null);
            return handler;
        }

        @Override
        public final Object[] newArray(int size) {
            return new GlLayerHandle[size];
        }
    };
    public WeakReference layerRef = new WeakReference(null);

    @Override
    public final OverlayView createLayer(Context context) {
        // A view still referenced is returned as-is, so repeated calls share one view until it is
        // collected or onDestroy runs.
        ExportImageView effectLayer = getLayer();
        if (effectLayer == null) {
            effectLayer = new ExportImageView(context, null);
            effectLayer.dirty = false;
            effectLayer.stateHolder = effectLayer.getStateHandler();
            float f = effectLayer.getResources().getDisplayMetrics().density;
            new ViewTransform();
            effectLayer.bounds = new Rect();
            effectLayer.renderRequested = true;
            effectLayer.frameCallback = new FrameRunnable(effectLayer);
            // Float.MIN_VALUE is the smallest positive float, so the ratio starts just above zero,
            // not negative.
            effectLayer.aspectRatio = (float) Float.MIN_VALUE;
            // The same state holder is stored on the view and installed as its EGL context
            // factory.
            EglStateHolder contextFactory = effectLayer.eglState = new EglStateHolder();
            effectLayer.setId(R.id.gdlMainView);
            // The config chooser and context factory are set before setRenderer, as GLSurfaceView
            // requires; setting them afterwards throws.
            effectLayer.setEGLConfigChooser(new GlConfigChooser());
            effectLayer.setEGLContextFactory(contextFactory);
            effectLayer.setRenderer(effectLayer);
            // The view renders itself; mode 0 is GLSurfaceView's when-dirty mode, so frames draw
            // only on request, and the EGL context is kept across pause.
            effectLayer.setRenderMode(0);
            effectLayer.setPreserveEGLContextOnPause(true);
            // Only a weak reference is kept, so the caller must hold the returned view for it to
            // survive.
            layerRef = new WeakReference(effectLayer);
        }
        return effectLayer;
    }

    @Override
    public final ExportImageView getLayer() {
        return (ExportImageView) this.layerRef.get();
    }

    @Override
    public final Class getLayerClass() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isParcelledByClass() {
        return true;
    }

    /**
     * Releases every render step of the renderer, clears the list, then drops the view reference.
     */
    @Override
    public final void onDestroy() {
        if (getLayer() != null) {
            SceneRenderer glRenderer = getLayer().renderer;
            if (glRenderer != null) {
                java.util.ArrayList<BaseRenderer> glEffect = glRenderer.renderers;
                Iterator iterator = glEffect.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        BaseRenderer renderer = (BaseRenderer) iterator.next();
                        renderer.release();
                    } else {
                        // The list is cleared after the loop, not inside it, so it is never
                        // changed while being iterated.
                        glEffect.clear();
                        break;
                    }
                }
            }
        }
        // Runs even when there was no view, so the handle always ends with an empty reference.
        layerRef = new WeakReference(null);
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
