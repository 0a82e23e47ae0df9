/*
 * Shows a filter preview drawn from a drawable resource, with the filter's name, as a FastAdapter
 * list row. On bind, the card gets a 3 dp primary stroke when selected or a 1 dp divider stroke
 * otherwise. The bind then sets the image resource and the name. Nothing runs in the background
 * and unbind does nothing.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.DocUtils;
import unnamed.ThemeColors;

public class FilterPreviewModel extends AbstractItem {
    /**
     * An Android drawable resource id handed to setImageResource, not a file path.
     */
    public int imageSrc;
    public ColorOptionEnum colorOptionEnum;

    public FilterPreviewModel(ColorOptionEnum colorOptionEnum, int imageSrc) {
        this.imageSrc = imageSrc;
        this.colorOptionEnum = colorOptionEnum;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.filter_preview_layout;
    }

    @Override
    public int getType() {
        // The card's view id doubles as this item's type id for the adapter.
        return R.id.filter_preview_card;
    }

    @Override
    public Viewholder getViewHolder(View v) {
        return new FilterPreviewModel.Viewholder(v);
    }

    public static class Viewholder extends FastAdapter.ViewHolder<FilterPreviewModel> {

        ImageView imageView;
        MaterialCardView filterPreviewCard;
        TextView filterName;


        public Viewholder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.filter_preview_image_view);
            filterPreviewCard = itemView.findViewById(R.id.filter_preview_card);
            filterName = itemView.findViewById(R.id.filter_name);

        }

        @Override
        public void bindView(FilterPreviewModel item, List<Object> list) {
            final boolean selected = item.isSelected();
            if (selected) {
                // Converts dp with the card's own context, so the stroke scales with that view's
                // display density.
                filterPreviewCard.setStrokeWidth(DocUtils.dpToPx(3, filterPreviewCard.getContext()));
                filterPreviewCard.setStrokeColor(ThemeColors.primaryColor);
            } else {
                filterPreviewCard.setStrokeWidth(DocUtils.dpToPx(1, filterPreviewCard.getContext()));
                filterPreviewCard.setStrokeColor(ThemeColors.dividerColor);
            }
            // Both the image and the name are set on every bind, so a recycled card never keeps
            // the previous filter's picture or label.
            imageView.setImageResource(item.imageSrc);
            filterName.setText(item.colorOptionEnum.getName());

        }

        @Override
        public void unbindView(FilterPreviewModel item) {

        }
    }
}
