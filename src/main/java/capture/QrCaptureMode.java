package capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

import unnamed.CameraFeature;
import unnamed.ErrorLogger;
import unnamed.OcrResultFragment;

/**
 * QR reader mode of the camera screen: an image picked from the gallery (request 5) is decoded
 * (ZXing) and its text shown, with a copy action.
 */
public final class QrCaptureMode extends CameraFeature {
    public QrCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    /** The code's text in file, or null when the image holds no readable code. */
    public static String decode(NewCameraXActivity activity, DocumentFile file) {
        try (InputStream in = activity.getContentResolver().openInputStream(file.getUri())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            bitmap.recycle();
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            ErrorLogger.log(e);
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
        new MaterialDialog.Builder(activity)
                .title(title != null ? title : activity.getString(R.string.qr_reader))
                .content(text)
                .positiveText(R.string.copy)
                .onPositive((dialog, which) -> OcrResultFragment.copyText(activity, text))
                .negativeText(R.string.close)
                .show();
    }
}
