package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraXHeaderMenuEnum;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * A button of the camera screen's header list (back, flash, grid, lens, settings); FlashModeViewHolder
 * shows its icon (the flash button shows the stored flash mode) and CameraMenuClickListener handles it.
 */
public final class HeaderMenuItem extends com.mikepenz.fastadapter.items.AbstractItem<HeaderMenuItem, FlashModeViewHolder> {
    public final IIcon icon;
    public final CameraXHeaderMenuEnum menuEnum;

    public HeaderMenuItem(IIcon icon, CameraXHeaderMenuEnum menuEnum) {
        this.icon = icon;
        this.menuEnum = menuEnum;
    }

    @Override
    public int getType() {
        return R.id.header_menu_icon;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.camera_header_menu_item;
    }

    @Override
    public FlashModeViewHolder getViewHolder(View view) {
        return new FlashModeViewHolder(view);
    }
}
