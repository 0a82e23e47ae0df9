/*
 * A FastAdapter row for choosing a color filter option. It shows a preview drawable and the
 * option's name. Selected rows get a thicker stroke in the highlight color, taken from
 * FastAdapter's selection state.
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

public class ColorFilterRadioButtonListModel extends AbstractItem {
    /**
     * A drawable resource id, passed straight to setImageResource.
     */
    public int imageSrc;
    public ColorOptionEnum colorOptionEnum;

    public ColorFilterRadioButtonListModel(ColorOptionEnum colorOptionEnum, int imageSrc) {
        this.imageSrc = imageSrc;
        this.colorOptionEnum = colorOptionEnum;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_color_filter_list_layout;
    }

    @Override
    public int getType() {
        return R.id.imageCard;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Inner class. It reads only the item passed to bindView and none of the enclosing instance's
     * fields.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<ColorFilterRadioButtonListModel> {
        ImageView thumbnail;
        TextView pdfImageName;
        MaterialCardView imageCard;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            pdfImageName = (TextView) view.findViewById(R.id.pdfImageName);
            imageCard = (MaterialCardView) view.findViewById(R.id.imageCard);
        }

        public void bindView(ColorFilterRadioButtonListModel item, List payloads) {
            thumbnail.setImageResource(item.imageSrc);
            pdfImageName.setText(item.colorOptionEnum.getName());
            // Selected rows get a 2dp highlight-colored stroke and other rows a 1dp
            // divider-colored stroke. Both branches set width and color so a recycled card is
            // always reset.
            if (item.isSelected()) {
                imageCard.setStrokeWidth(DocUtils.dpToPx(2, imageCard.getContext()));
                imageCard.setStrokeColor(ThemeColors.highlightColor);
            } else {
                imageCard.setStrokeWidth(DocUtils.dpToPx(1, imageCard.getContext()));
                imageCard.setStrokeColor(ThemeColors.dividerColor);
            }
        }

        public void unbindView(ColorFilterRadioButtonListModel item) {

        }
    }
}
