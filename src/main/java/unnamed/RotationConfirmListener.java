package unnamed;

import android.content.DialogInterface;
import android.widget.Switch;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * OK of the camera settings' default-rotation dialog: the switch is stored as the camera's default
 * rotation setting (CameraPreferenceKeys.STORED_FLAG), which the capture and the settings grid read.
 */
public final class RotationConfirmListener implements DialogInterface.OnClickListener {
    public final Switch rotationSwitch;
    public final NewCameraXActivity activity;
    public final int kind;

    public RotationConfirmListener(Switch rotationSwitch, NewCameraXActivity activity, int kind) {
        this.rotationSwitch = rotationSwitch;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(CameraPreferenceKeys.STORED_FLAG, rotationSwitch.isChecked());
    }
}
