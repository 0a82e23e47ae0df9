/*
 * A draggable FastAdapter row for reordering pages in a batch. Each row shows the page thumbnail
 * from its ItemHolder and a 1-based page number taken from the holder's current adapter position.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter_extensions.drag.IDraggable;

import java.util.List;
import unnamed.DocScannerUtils2;
import unnamed.ItemHolder;

public class BatchPageAdjustmentViewModel extends AbstractItem<BatchPageAdjustmentViewModel, BatchPageAdjustmentViewModel.ViewHolder> implements IDraggable<BatchPageAdjustmentViewModel, BatchPageAdjustmentViewModel> {

    /**
     * Source of the image path for the thumbnail. It is public so the list owner can read which
     * page a row holds.
     */
    public ItemHolder newBatchEditModal;

    public BatchPageAdjustmentViewModel(ItemHolder batchEditModal) {
        this.newBatchEditModal = batchEditModal;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.batch_page_adjustment_view_layout;
    }

    @Override
    public int getType() {
        return R.id.parent_layout;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public boolean isDraggable() {
        // Every row can be dragged.
        return true;
    }

    public BatchPageAdjustmentViewModel withIsDraggable(boolean draggable) {
        return this;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<BatchPageAdjustmentViewModel> {
        ImageView thumbnail;
        TextView titleTxt;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imageView);
            titleTxt = (TextView) view.findViewById(R.id.name_txt);
        }

        public void bindView(BatchPageAdjustmentViewModel item, List payloads) {
            String image_id = item.newBatchEditModal.getImagePath();
            // Loads through the application-wide context. The signature from
            // DocScannerUtils2.cacheKeyFor(path) becomes part of Glide's cache key, so a changed
            // key reloads the image even when the path is the same.
            Glide.with(ModuleAppConfig.instance)
                    .load(image_id)
                    .signature(DocScannerUtils2.cacheKeyFor(image_id))
                    .into(thumbnail);
            // The number comes from the position, not from the model. For example, position 0
            // shows "1". After a drag the label changes only once the row is bound again.
            titleTxt.setText(String.valueOf(getAbsoluteAdapterPosition() + 1));
        }

        public void unbindView(BatchPageAdjustmentViewModel item) {

        }
    }
}
