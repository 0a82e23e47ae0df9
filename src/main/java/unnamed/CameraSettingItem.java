package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * One row of the camera screen's settings sheet (CameraMenuClickListener): the setting and its
 * icon. ItemViewHolder4 (mode 6) binds it and tints the settings that are switched on.
 */
public final class CameraSettingItem extends AbstractItem {
    public final MaterialIcon icon;
    public final CameraSettingEnum setting;

    public CameraSettingItem(MaterialIcon icon, CameraSettingEnum setting) {
        this.icon = icon;
        this.setting = setting;
    }

    @Override
    public int getType() {
        return R.id.camera_setting_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.camera_setting_item;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder4(view, 6);
    }
}
