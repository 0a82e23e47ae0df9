/*
 * Binds a camera header menu item to its icon view, tinted white. For the flashlight entry, the
 * icon follows the flash mode read from preferences on every bind, with AUTO when nothing is
 * stored. Every other entry uses the item's own icon. Unbinding only casts the item.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraFlashModeEnum;
import com.cv.docscanner.cameraX.CameraXHeaderMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

public final class FlashModeViewHolder extends BaseBindableViewHolder {
    /**
     * This is the whole item view, cast in the constructor, so the view passed in must be an
     * IconicsImageView or construction throws ClassCastException.
     */
    public IconicsImageView flashIcon;

    @Override
    public final void bindView(IItem item, List payloads) {
        HeaderMenuItem menuItem = (HeaderMenuItem) item;
        IconicsImageView v = this.flashIcon;
        CameraXHeaderMenuEnum callback = menuItem.menuEnum;
        // Only the flashlight entry reads the preference; the enum constants are compared by
        // identity.
        if (callback == CameraXHeaderMenuEnum.FLASHLIGHT) {
            CommunityMaterial.Icon2 flashIcon;
            try {

                // A stored name that matches no constant makes valueOf throw, and the catch then
                // shows the plain flash icon; a missing key yields AUTO.
                CameraFlashModeEnum flashMode = CameraFlashModeEnum.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(CameraPreferenceKeys.flashModeKey, CameraFlashModeEnum.AUTO.name()));

                if (flashMode == CameraFlashModeEnum.ON) {
                    flashIcon = CommunityMaterial.Icon2.cmd_flash;
                } else if (flashMode == CameraFlashModeEnum.OFF) {
                    flashIcon = CommunityMaterial.Icon2.cmd_flash_off;
                } else if (flashMode == CameraFlashModeEnum.AUTO) {
                    flashIcon = CommunityMaterial.Icon2.cmd_flash_auto;
                } else if (flashMode == CameraFlashModeEnum.FLASHLIGHT) {
                    flashIcon = CommunityMaterial.Icon2.cmd_flashlight;
                } else {
                    // Any mode not matched above also gets the plain flash icon.
                    flashIcon = CommunityMaterial.Icon2.cmd_flash;
                }
            } catch (Exception e) {
                // The error is logged under the HeaderMenuItem tag and the bind still sets an
                // icon.
                Log.e(HeaderMenuItem.class.getSimpleName(), "Error:", e);
                flashIcon = CommunityMaterial.Icon2.cmd_flash;

            }
            // A new drawable is built and tinted white on each bind before it replaces the current
            // image.
            IconDrawable icon = new IconDrawable(v.getContext(), flashIcon);
            icon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            v.setImageDrawable(icon);
        } else {
            IconDrawable icon = new IconDrawable(v.getContext(), menuItem.icon);
            icon.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            v.setImageDrawable(icon);
        }

    }

    @Override
    public final void unbindView(IItem item) {
        HeaderMenuItem menuItem = (HeaderMenuItem) item;
    }

    public FlashModeViewHolder(View view) {
        super(view);
        this.flashIcon = (IconicsImageView) view;
    }
}
