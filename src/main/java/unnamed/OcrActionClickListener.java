package unnamed;

import android.view.View;

import com.cv.docscanner.cameraX.NewCameraXActivity;

/**
 * Buttons of the camera's OCR result dialog: kind 0 retakes the page (the camera replaces this
 * image with the next capture), 1 shares the recognised text and 2 copies it.
 */
public final class OcrActionClickListener implements View.OnClickListener {
    public final OcrResultFragment fragment;
    public final NewCameraXActivity activity;
    public final int kind;

    public OcrActionClickListener(OcrResultFragment fragment, NewCameraXActivity activity, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.setRetakeImageId(fragment.imageModel.id);
                fragment.dismiss();
                return;
            case 1:
                OcrResultFragment.shareText(activity, fragment.ocrText.getText().toString());
                return;
            default:
                OcrResultFragment.copyText(activity, fragment.ocrText.getText().toString());
                return;
        }
    }
}
