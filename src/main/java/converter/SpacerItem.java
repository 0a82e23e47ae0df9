package converter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.helper.FullSpanItem;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * The first row of PDFConversionActivity's conversion grid: a full-width "Converted files" row;
 * tapping it opens ConversionListActivity. Its view type is the 123421 that the grid's span
 * lookup gives the whole row.
 */
public class SpacerItem extends AbstractItem<SpacerItem, RecyclerView.ViewHolder> implements FullSpanItem {
    public static final int VIEW_TYPE = 123421;

    @Override
    public int getType() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.conversion_spacer_item;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new RecyclerView.ViewHolder(v) {
        };
    }
}
