package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;

/**
 * One document of CompressedPDFActivity's document strip: its pages (images), shown by
 * ImageGridViewHolder as the first page's thumbnail with a selection mark.
 */
public final class ImageGroupItem extends AbstractItem<ImageGroupItem, ImageGridViewHolder> {
    public ArrayList images = new ArrayList();

    @Override
    public int getType() {
        return R.id.image_group_card;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_group_item_layout;
    }

    @Override
    public ImageGridViewHolder getViewHolder(View v) {
        ImageGridViewHolder holder = new ImageGridViewHolder(v);
        holder.cardView = v.findViewById(R.id.image_group_card);
        holder.container = v.findViewById(R.id.image_group_container);
        holder.thumbnail = v.findViewById(R.id.image_group_thumbnail);
        holder.checkOverlay = v.findViewById(R.id.image_group_check_overlay);
        return holder;
    }
}
