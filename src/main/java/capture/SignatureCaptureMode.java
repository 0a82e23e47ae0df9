package capture;

import android.app.Activity;
import android.content.Intent;

import com.cv.docscanner.cameraX.NewCameraXActivity;

import java.io.File;

import unnamed.CameraFeature;
import unnamed.FileDataModel;

/**
 * Signature mode of the camera screen: the signature screen (SignatureImportActivity) starts the
 * camera for result 4 and reads the captured or picked image from "SIGNATURE_SELECTION".
 */
public final class SignatureCaptureMode extends CameraFeature {
    public SignatureCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    /** A signature is captured without a document: the camera saves it all the same. */
    @Override
    public boolean isStandaloneCapture() {
        return true;
    }

    /**
     * Hands the image back to the signature screen, which opens its crop dialog on it; with
     * finish set the camera closes.
     */
    /**
     * A shot (on the screen's save thread) adds no page to a document: it goes back to the signature screen, and the
     * camera closes.
     */
    @Override
    public FileDataModel saveImage(File file, CaptureFile captureFile) {
        activity.runOnUiThread(() -> openSignatureEditor(activity, file, true));
        return null;
    }

    public static void openSignatureEditor(Activity activity, File file, boolean finish) {
        Intent intent = new Intent();
        intent.putExtra("SIGNATURE_SELECTION", file.getPath());
        activity.setResult(Activity.RESULT_OK, intent);
        if (finish)
            activity.finish();
    }
}
