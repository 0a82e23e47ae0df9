package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * The crop-mode toggle of the camera's crop dialog (CameraXCropFragment2, kind 0): switches between
 * the whole image and the detected document edges, as the editor's crop screen toggle
 * (CropClickListener) does; the icon and label show the mode the next tap gives.
 */
public final class CropModeClickListener implements View.OnClickListener {
    public final CameraXCropFragment2 fragment;
    public final IconicsImageView icon;
    public final TextView label;
    public final int kind;

    public CropModeClickListener(CameraXCropFragment2 fragment, IconicsImageView icon, TextView label, int kind) {
        this.fragment = fragment;
        this.icon = icon;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CropImageController controller = fragment.cropController;
        if (controller.isDocDetectionEnabled) {
            // Whole image.
            controller.isDocDetectionEnabled = false;
            controller.setPointsOrDefault(CropPointUtils.defaultPoints());
            icon.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_crop_free));
            label.setText(ModuleAppConfig.instance.getString(R.string.auto_detect));
        } else {
            // Detected edges, found off the main thread.
            controller.isDocDetectionEnabled = true;
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new ConfigLoader(controller, 0))
                    .continueWith(new CropTaskCallback(controller, 1), TaskResult.UI_THREAD_EXECUTOR);
            icon.setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_arrow_collapse_all));
            label.setText(ModuleAppConfig.instance.getString(R.string.crop_free));
        }
    }
}
