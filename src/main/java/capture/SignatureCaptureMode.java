package capture;

import android.app.Activity;
import android.content.Intent;

import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;

import java.io.File;

import unnamed.CameraFeature;
import unnamed.FileDataModel;

/**
 * Signature mode of the camera screen: a shot (or a picked image) opens the signature editor, the
 * signature list's crop dialog, whose Next saves it as a signature and lists it.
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
     * A shot (on the screen's save thread) adds no page to a document: it opens the signature
     * editor, and the camera closes.
     */
    @Override
    public FileDataModel saveImage(File file, CaptureFile captureFile) {
        activity.runOnUiThread(() -> openSignatureEditor(activity, file, true));
        return null;
    }

    /**
     * Opens the signature editor on the image; with finish set the camera closes and hands its
     * caller's answer to the editor, which answers with the saved signature.
     */
    public static void openSignatureEditor(Activity activity, File file, boolean finish) {
        // A picked image reaches here twice (saveImage, then the pick's own call): it opens once.
        if (activity.isFinishing())
            return;
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("SIGNATURE_SELECTION", file.getPath());
        if (finish)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        if (finish)
            activity.finish();
    }
}
