/*
 * List item for one camera flash mode, holding the mode and its icon and binding the flash layout
 * through ItemViewHolder4.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraFlashModeEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class SelectableItem extends AbstractItem {
    public final CameraFlashModeEnum flashMode;

    public final MaterialIcon icon;

    @Override
    public int getType() {
        // The view id serves as the item type, so every instance reports the same type.
        return R.id.parent_layout;
    }

    public SelectableItem(CommunityMaterial.Icon2 iconEnum, CameraFlashModeEnum flashMode) {
        this.flashMode = flashMode;
        // Calling name() makes a null mode throw NullPointerException at construction.
        this.flashMode.name();
        this.icon = iconEnum;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_camera_flash_custom_layout;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder4(this, view);
    }
}
