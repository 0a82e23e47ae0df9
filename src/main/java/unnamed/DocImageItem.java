/*
 * List item for one document image in a FastAdapter RecyclerView. It names the doc_images layout,
 * uses the doc_image_layout id as its view type, and builds a holder that keeps the image view and
 * the selection checkbox from that layout.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class DocImageItem extends AbstractItem {
    public FileDataModel selectionListener;

    @Override
    public final int getLayoutRes() {
        return R.layout.doc_images;
    }

    @Override
    public final int getType() {
        return R.id.doc_image_layout;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        // findViewById returns null for an id that is not in the layout, and the casts throw
        // ClassCastException if the ids point at other view types.
        MultiTypeViewHolder viewHolder = new MultiTypeViewHolder(view, 2);
        viewHolder.primaryView = (ImageView) view.findViewById(R.id.doc_image);
        viewHolder.secondaryView = (CheckBox) view.findViewById(R.id.select_image);
        return viewHolder;
    }
}
