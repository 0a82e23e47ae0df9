package capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;
import androidx.documentfile.provider.DocumentFile;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

import unnamed.CameraFeature;
import unnamed.CameraXActivityCallbacks;
import unnamed.ErrorLogger;
import unnamed.OcrResultFragment;

/**
 * QR reader mode of the camera screen: the camera's analysis frames are searched for a code, and an image picked from the
 * gallery (request 5) is decoded (ZXing); the text is shown with a copy action. Frames are skipped while a result shows.
 */
public final class QrCaptureMode extends CameraFeature {
    /** A result dialog is open: frames are not decoded until it closes. */
    public volatile boolean showing;

    public QrCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    @Override
    public void onShow(CameraXActivityCallbacks view) {
        super.onShow(view);
        bindAnalyzer();
    }

    @Override
    public void onCameraReady() {
        super.onCameraReady();
        bindAnalyzer();
    }

    @Override
    public void onHide() {
        super.onHide();
        if (activity.imageAnalysis != null) {
            activity.imageAnalysis.clearAnalyzer();
        }
    }

    /** Does nothing before the camera is bound (no analysis use case yet): onCameraReady binds then. */
    private void bindAnalyzer() {
        if (activity.imageAnalysis != null) {
            activity.imageAnalysis.setAnalyzer(activity.AUTO_CAPTURE_IMAGE_ANALYSIS_EXECUTOR, this::analyze);
        }
    }

    /** One analysis frame (on the analysis thread): the first code found is shown on the UI thread. */
    public void analyze(ImageProxy image) {
        String text = null;
        try {
            if (!showing) {
                text = decode(image.toBitmap());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            image.close();
        }
        if (text != null) {
            showing = true;
            final String found = text;
            activity.runOnUiThread(() -> showText(found, null));
        }
    }

    /** The code's text in file, or null when the image holds no readable code. */
    public static String decode(NewCameraXActivity activity, DocumentFile file) {
        try (InputStream in = activity.getContentResolver().openInputStream(file.getUri())) {
            return decode(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /** The code's text in bitmap (recycled here), or null when it holds none. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            bitmap.recycle();
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Decodes file and shows the text (title, when given, heads the dialog); with showMessage an
     * image without a code says so.
     */
    public void decodeImage(DocumentFile file, String title, boolean showMessage) {
        String text = decode(activity, file);
        if (text == null) {
            if (showMessage) {
                Toast.makeText(activity, R.string.no_text_found, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        showing = true;
        showText(text, title);
    }

    /** The code's text in a dialog (title, when given, heads it) with Copy and Close; closing it lets frames be read again. */
    public void showText(String text, String title) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            showing = false;
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(title != null ? title : activity.getString(R.string.qr_reader))
                .content(text)
                .positiveText(R.string.copy)
                .onPositive((dialog, which) -> OcrResultFragment.copyText(activity, text))
                .negativeText(R.string.close)
                .dismissListener(dialog -> showing = false)
                .show();
    }
}
