package unnamed;

/**
 * Told after the camera's crop option (CAMERA_CROP_DIALOG_MANUAL_KEY) was chosen in
 * CropSelection.showCropOptionsDialog.
 */
public interface CropOptionListener {
    void onCropOptionChanged();
}
