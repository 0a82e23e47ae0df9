/*
 * Adapter item for one page of the camera pager, holding the page's menu entry plus its
 * visibility, position and icon colour, and binding the camera_view_pager_item layout to a view
 * holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraOCRViewPagerEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class CameraPagerItem extends AbstractItem {

    public boolean visible = true;
    /** Icon colour of the brush-colour page; -1 (white) until a colour is picked. */
    public int color = -1;
    public int position;
    public final IconMenuItem pageEnum;

    public CameraPagerItem(IconMenuItem pageEnum) {
        this.pageEnum = pageEnum;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.camera_view_pager_item;
    }

    @Override
    public final int getType() {
        // The view type reuses the contentHolder id, so every item of this class shares one type.
        return R.id.contentHolder;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View v) {
        // The label and image views are looked up once, when the holder is created, and stored on
        // it.
        ItemViewHolder4 item = new ItemViewHolder4(v, 7, false);
        View labelView = v.findViewById(R.id.label);
        item.label = ((TextView) labelView);
        View imageView = v.findViewById(R.id.image);
        item.icon = ((ImageView) imageView);
        return item;
    }
}
