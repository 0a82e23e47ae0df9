/*
 * Runs one of two deferred jobs chosen by type: rendering a color filter thumbnail for a list row
 * (2), or completing a saved export (17). The four Object fields carry that job's inputs and are
 * cast in run() to the types the chosen case expects, so the caller must pair them with the
 * matching type. For a thumbnail, the renderer is set up and run under a shared lock, the frame
 * buffer is exported to a bitmap and saved, and showThumbnail posts it to the row's icon.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.C2;
import com.ironsource.D;
import com.ironsource.D2;
import com.ironsource.He;
import com.ironsource.Ma;
import com.ironsource.Ne;
import com.ironsource.U2;
import com.ironsource.V0;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    // selects which action run() performs
    public final int type;
    /**
     * Case 2 reads these as holder, ExportImageView, source bitmap and ColorModelItem; case 17
     * reads them as SignatureHelper, File, Bitmap and MaterialDialog.
     */
    public final Object target;
    public final Object arg;
    public final Object extra;
    public final Object callback;

    /**
     * Fields are filled by position rather than by parameter name: the first argument becomes
     * target, the second arg, the third extra and the fourth callback.
     */
    public DispatchRunnable2(Object arg, Object callback, Object extra, Object target, int type) {
        this.type = type;
        this.target = arg;
        this.arg = callback;
        this.extra = extra;
        this.callback = target;
    }

    @Override
    public final void run() {
        // Only types 2 and 17 do any work; any other value returns at once.
        switch(this.type) {
            case 2:

                ColorModelViewHolder colorModelViewHolder = (ColorModelViewHolder) target;
                ExportImageView docScannerRenderer = (ExportImageView) arg;
                Bitmap bitmap = (Bitmap) extra;
                final ColorModelItem colorModelItem = (ColorModelItem) callback;

                // Every type-2 run holds this class-wide monitor, so renderer setup, state changes
                // and rendering happen one thumbnail at a time.
                synchronized (ColorModelItem.lock) {

                    // Declared outside the try so the finally block can release whatever render
                    // returned, even when export or display throws.
                    BaseGlDrawable forMutipleOverlay = null;

                    try {

                        // The renderer is created lazily, sized to the first bitmap it sees, and
                        // then reused by later runs on the same view.
                        if (docScannerRenderer.previewRenderer == null) {
                            SceneRenderer mSurfaceRenderer = new SceneRenderer(colorModelViewHolder.icon.getContext(), bitmap.getWidth(), bitmap.getHeight());

                            docScannerRenderer.previewRenderer = mSurfaceRenderer;
                            mSurfaceRenderer.registerTypes(DocFilterRenderer.class);
                        }

                        // Assumes the first registered renderer is the DocFilterRenderer; a failed
                        // cast lands in the Throwable handler below.
                        DocFilterRenderer renderer = (DocFilterRenderer)(docScannerRenderer.previewRenderer.renderers.get(0));
                        // The renderer is reset before it gets a fresh color state built from this
                        // item's option and filter config.
                        renderer.bitmapMode = true;
                        renderer.reset();
                        DocColorState colorState = new DocColorState();
                        colorState.setCurrentMode(colorModelItem.colorOption);
                        colorState.docFilterConfig = (colorModelItem.docFilterConfig);
                        renderer.colorState = (colorState);

                        forMutipleOverlay = docScannerRenderer.previewRenderer.render(null, true);;
                        // Only a GlFrameBuffer result is exported; any other non-null result
                        // yields no thumbnail and no fallback call.
                        if(forMutipleOverlay != null && forMutipleOverlay instanceof GlFrameBuffer)
                        {
                            Bitmap exportedBitmap =  ((GlFrameBuffer) forMutipleOverlay).exportBitmap(0);
                            ColorModelItem.saveThumbnail(exportedBitmap, colorModelItem);
                            // A display failure is logged here so that it does not reach the outer
                            // handler's fallback path.
                            try {
                                showThumbnail(colorModelViewHolder, colorModelItem, exportedBitmap);

                            }catch (Exception exep)
                            {
                                ErrorLogger.log(exep);
                            }
                        }

                    } catch (Throwable e) {
                        // Any failure during setup, render or save is logged, then showThumbnail
                        // runs with null, which leaves the placeholder in place.
                        ErrorLogger.log(e);
                        try {
                            showThumbnail(colorModelViewHolder, colorModelItem, null);
                        }catch (Exception exep)
                        {
                            ErrorLogger.log(exep);
                        }
                    } finally {
                        // Releases the render result on every path, including after an exception.
                        if(forMutipleOverlay!=null)
                            forMutipleOverlay.release();
                    }

                    // Logged on every type-2 run, whether or not rendering succeeded.
                    Log.e("TAG","Stoping " + colorModelItem.colorOption.name() + "|" + Thread.currentThread().getName());
                }
                break;
            case 17: {
                SignatureHelper exportView = (SignatureHelper) this.target;
                File file = (File) this.arg;
                Bitmap savedBitmap = (Bitmap) this.extra;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.callback;
                // The listener receives the file before the bitmap is recycled and the progress
                // dialog closed; without a listener the cleanup still happens.
                ActionDispatcher saveListener = exportView.saveListener;
                if (saveListener != null) {
                    saveListener.onFileSaved(file);
                }
                ActivityUtils.recycleQuietly(savedBitmap);
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 2's rendered filter thumbnail: on the UI thread the holder's
     * icon shows the bitmap, only while the row still shows the same option (as ResultHandler2
     * kind 5 does for bitmap filters); a null bitmap leaves the placeholder.
     */
    private static void showThumbnail(ColorModelViewHolder holder, ColorModelItem item, Bitmap bitmap) {
        holder.icon.post(() -> {
            Object tag = holder.label.getTag();
            // The tag is compared by reference with the item's option, so a recycled row that was
            // rebound to another option keeps its own image.
            if (bitmap != null && tag != null && tag == item.colorOption) {
                holder.icon.setImageBitmap(bitmap);
            }
        });
    }
}
