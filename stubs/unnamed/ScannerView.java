/*
 * Decodes camera preview frames with ZXing's MultiFormatReader, one frame per one-shot callback. A
 * frame with no barcode requests the next one. The first result goes to the handler on the main
 * thread, which then clears the handler and stops the preview until resumeCameraPreview supplies a
 * handler again.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the barcode-scanner view library's ZXing view (not served): decodes camera preview frames with ZXing's
 * MultiFormatReader (served) and hands the first result to the ScanResultHandler on the main thread.
 */
public class ScannerView extends BaseScannerView {

    public static final List<BarcodeFormat> SUPPORTED_FORMATS = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    public MultiFormatReader reader;
    private List<BarcodeFormat> formats;
    private ScanResultHandler resultHandler;

    public ScannerView(Context context) {
        super(context);
    }

    public Collection<BarcodeFormat> getFormats() {
        return formats == null ? SUPPORTED_FORMATS : formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = new ArrayList<>(formats);
        if (reader != null) {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
            reader.setHints(hints);
        }
    }

    public void setResultHandler(ScanResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Scanning stops after a result; this starts it again. */
    public void resumeCameraPreview(ScanResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        if (cameraPreview != null) {
            cameraPreview.startPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || reader == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | RuntimeException ignored) {
            // no barcode in this frame
        } finally {
            reader.reset();
        }
        if (result == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        final Result found = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            ScanResultHandler handler = resultHandler;
            resultHandler = null;
            if (cameraPreview != null) {
                cameraPreview.stopPreview();
            }
            if (handler != null) {
                handler.handleResult(found);
            }
        });
    }
}
