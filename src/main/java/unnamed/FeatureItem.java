/*
 * Shows a FeatureInfo as a FastAdapter row. getType and getLayoutRes choose the
 * premium_detail_item layout, and getViewHolder wraps the inflated view. The nested holder does
 * the binding, not the item. feature must be set before the row binds, because bindView reads it
 * with no null check.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One premium feature row of the premium screen's details list (InAppActivity adds one per
 * FeatureInfo): the feature's icon, title and description.
 */
public final class FeatureItem extends AbstractItem<FeatureItem, FeatureItem.ViewHolder> {
    public FeatureInfo feature;

    @Override
    public int getType() {
        return R.id.premium_detail_row;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.premium_detail_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static final class ViewHolder extends FastAdapter.ViewHolder<FeatureItem> {
        final ImageView icon;
        final TextView title;
        final TextView description;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.premium_detail_icon);
            title = view.findViewById(R.id.premium_detail_title);
            description = view.findViewById(R.id.premium_detail_description);
        }

        @Override
        public void bindView(FeatureItem item, List<Object> payloads) {
            icon.setImageResource(item.feature.iconRes);
            title.setText(item.feature.title);
            description.setText(item.feature.description);
        }

        /**
         * Clears the texts when the row is recycled. The icon is left alone because the next
         * bindView always replaces it with the new feature's icon.
         */
        @Override
        public void unbindView(FeatureItem item) {
            title.setText(null);
            description.setText(null);
        }
    }
}
