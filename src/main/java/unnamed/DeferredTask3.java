/*
 * Runnable that defers a piece of work chosen by a numeric task id, with the work's inputs carried
 * in two untyped arguments. In run only id 27 does anything. It reopens a document image in the
 * OCR screen using the scan mode the user last chose, which is read from saved preferences. Every
 * other id, including the 23 set by the camera-activity constructor, makes run return without
 * effect.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.OcrActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;
import com.ironsource.Ae;
import com.ironsource.Fe;
import com.ironsource.Ie;
import com.ironsource.Mf;
import com.ironsource.Ne;
import com.ironsource.Oe;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DeferredTask3 implements Runnable {
    public final int taskId;

    public final Object firstArg;
    public final Object secondArg;

    public DeferredTask3(int taskId, Object firstArg, Object secondArg) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes taskId at 23 and stores the activity and the future as the two arguments.
     */
    public DeferredTask3(NewCameraXActivity activity, ListenableFuture future, MultiRoleDelegate fipsAlgorithmRegistry) {
        this.taskId = 23;
        this.firstArg = activity;
        this.secondArg = future;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // For this id firstArg must be an OcrActivity and secondArg a FileDataModel. The casts
            // sit outside the try, so wrong types throw ClassCastException out of run.
            case 27:
                OcrActivity ocrActivity = (OcrActivity) firstArg;
                FileDataModel fileDataModel = (FileDataModel) secondArg;
                int flags = OcrActivity.NO_FLAGS;
                // Errors from reading the preference or loading the image are logged here and not
                // rethrown.
                try {
                    // The stored choice selects FULL_SCAN or SELECTED_SCAN. A missing or
                    // unrecognized value matches neither branch, and no image is loaded.
                    if (ocrActivity.preferences.prefs.getString("OCR_LAST_CHOICE", "").equals("FULL_SCAN")) {
                        ocrActivity.loadDocumentImage(fileDataModel, "FULL_SCAN");
                    } else if (ocrActivity.preferences.prefs.getString("OCR_LAST_CHOICE", "").equals("SELECTED_SCAN")) {
                        ocrActivity.loadDocumentImage(fileDataModel, "SELECTED_SCAN");
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                break;
            default:
                break;
        }
    }
}
