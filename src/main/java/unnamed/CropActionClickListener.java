package unnamed;

import android.view.View;

import com.cv.docscanner.cameraX.NewCameraXActivity;

/**
 * The buttons of the camera's crop dialog (CameraXCropFragment2): kind 0 continue (saves the crop
 * and filter with the progress shown), 1 retake (the next shot replaces this page, the dialog
 * closes), 3 rotate left. Kind 2 (the rename button) is not written: the page rename dialog's
 * result type (RenameListener) exists nowhere yet.
 */
public final class CropActionClickListener implements View.OnClickListener {
    public final CameraXCropFragment2 fragment;
    public final int kind;

    public CropActionClickListener(CameraXCropFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.saveCroppedImage(true);
                return;
            case 1: {
                NewCameraXActivity activity = fragment.getCameraActivity();
                if (activity != null && fragment.imageData != null) {
                    activity.setRetakeImageId(fragment.imageData.id);
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 3:
                fragment.cropController.rotateLeft();
                return;
            default:
        }
    }
}
