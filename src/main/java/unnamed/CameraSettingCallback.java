package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The camera settings grid's answers: the colour filter picked becomes the camera's filter for the
 * next shots (and the stored default), and a new auto-capture timer sets the capture mode up again so
 * that its timer counts the stored seconds.
 */
public final class CameraSettingCallback implements ColorOptionCallback, AutoCaptureListener {
    public final CameraUiController uiController;

    public CameraSettingCallback(CameraUiController uiController) {
        this.uiController = uiController;
    }

    @Override
    public void onColorSelected(ColorOptionEnum colorOption) {
        // No filter row selected: the picker stays open and the camera keeps its filter.
        if (colorOption == null) {
            return;
        }
        ModuleAppConfig.instance.getPreferenceHelper().putString("LAST_SELECTED_COLOR_FILTER_V2", colorOption.name());
        uiController.activity.colorOption = colorOption;
    }

    @Override
    public void onValueSaved() {
        NewCameraXActivity activity = uiController.activity;
        activity.switchCaptureType(activity.captureType, activity.captureMode.autoSelect);
    }
}
