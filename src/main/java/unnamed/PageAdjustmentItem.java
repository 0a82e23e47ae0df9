/*
 * A draggable FastAdapter list item for one row of the pdf_page_adjustment_view_layout layout; it
 * holds a name, the activity and a page provider given at construction. The adapter calls
 * getLayoutRes to inflate the row, getType to tell row kinds apart, and getViewHolder to wrap the
 * inflated row. isDraggable always returns true.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class PageAdjustmentItem extends AbstractItem implements DraggableItem {
    public final String name;
    public final Activity activity;
    public final PageItemProvider pageItems;

    public PageAdjustmentItem(FragmentActivity fragmentActivity, PageItemProvider pageItemProvider, String name) {
        this.name = name;
        this.activity = fragmentActivity;
        this.pageItems = pageItemProvider;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pdf_page_adjustment_view_layout;
    }

    @Override
    public final int getType() {
        // Every instance reports the same type id, so all rows of this item share one view type
        // and can reuse each other's holders.
        return R.id.parent_layout;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        // Each child view is looked up once here, when a row's holder is created, and kept on the
        // holder.
        PageAdjustmentViewHolder holder = new PageAdjustmentViewHolder(view);
        holder.imageView = (ImageView) view.findViewById(R.id.imageView);
        holder.nameText = (TextView) view.findViewById(R.id.name_txt);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        holder.closeButton = (RelativeLayout) view.findViewById(R.id.close_btn);
        holder.restoreButton = (LinearLayout) view.findViewById(R.id.restore_btn);
        holder.rotateButton = (RelativeLayout) view.findViewById(R.id.rotate_btn);
        holder.restoreLayout = (FrameLayout) view.findViewById(R.id.restore_layout);
        holder.deleteRotateLayout = (LinearLayout) view.findViewById(R.id.delete_rotate_layout);
        return holder;
    }

    @Override
    public final boolean isDraggable() {
        return true;
    }
}
