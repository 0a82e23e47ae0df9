/*
 * A FastAdapter list item that shows one color option from a ColorSubMenuOptionEnum in a color
 * picker. The item names the row layout and its view type, and the adapter builds one ViewHolder
 * per row from getViewHolder. The holder looks up the image, the check icon and the card once, in
 * its constructor, and bindView redraws them from the option's color and from whether the item is
 * selected.
 */
package com.cv.docscanner.model;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.ColorSubMenuOptionEnum;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.MaterialIcon;

public class ColorSelectorModel extends AbstractItem {

    public ColorSelectorModel(ColorSubMenuOptionEnum colorSubMenuOptionEnum) {

        this.colorSubMenuOptionEnum = colorSubMenuOptionEnum;
    }

    /**
     * Binding reads only this enum's color and icon, and a color of 0 is handled as a separate
     * case with no tint.
     */
    public ColorSubMenuOptionEnum colorSubMenuOptionEnum;


    @Override
    public int getLayoutRes() {
        return R.layout.inflate_color_view;
    }

    /**
     * The parent view's id also serves as the view type, which FastAdapter uses to tell kinds of
     * rows apart.
     */
    @Override
    public int getType() {
        return R.id.color_inflater_parent;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder {
        ImageView imageSourceView;
        IconicsImageView selectedColorIcon;
        MaterialCardView materialCardView;

        public ViewHolder(View view) {
            super(view);
            this.imageSourceView = view.findViewById(R.id.image);
            this.selectedColorIcon = view.findViewById(R.id.selected_color_icon);
            materialCardView = view.findViewById(R.id.materialCardView_color);
        }

        /**
         * These generic overrides cast to this model, so any other item bound to this holder would
         * throw ClassCastException.
         */
        @Override
        public void bindView(IItem listItem, List payloads) {
            bindView((ColorSelectorModel) listItem, payloads);
        }

        @Override
        public void unbindView(IItem listItem) {
            unbindView((ColorSelectorModel) listItem);
        }

        public void bindView(ColorSelectorModel model, List<Object> payloads) {

            // A color of 0 draws the untinted icon inside a 1-pixel grey stroke. Any other color
            // draws the icon tinted with that color at 48dp, with no stroke.
            if(model.colorSubMenuOptionEnum.color==0){
                imageSourceView.setImageDrawable(IconFactory.create(model.colorSubMenuOptionEnum.getIcon()));
                materialCardView.setStrokeWidth(1);
                materialCardView.setStrokeColor(Color.GRAY);
            }else {
                MaterialIcon iconSource=model.colorSubMenuOptionEnum.getIcon();
                IconDrawable iconDrawable =IconFactory.createColoredIcon(model.colorSubMenuOptionEnum.color,iconSource);
                iconDrawable.sizeDp(48);
                imageSourceView.setImageDrawable(iconDrawable);
                materialCardView.setStrokeWidth(0);
            }
            // The check mark shows only on a selected item with a real color, so a selected
            // color-0 option never shows it.
            if(model.isSelected() &&  model.colorSubMenuOptionEnum.color!=0){
                selectedColorIcon.setVisibility(View.VISIBLE);
            }else {
                selectedColorIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Nothing needs to be reset here because bindView sets the drawable, the stroke width and
         * the check visibility in every branch.
         */
        public void unbindView(ColorSelectorModel model) {

        }
    }
}
