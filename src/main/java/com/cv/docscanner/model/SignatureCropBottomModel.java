/*
 * Represents one action in a bottom action strip as a FastAdapter list item, pairing a material
 * icon with a CropActionEnum. The label is read from the enum's text once, when the item is built.
 * FastAdapter asks the item for its type and layout and creates a ViewHolder from the inflated
 * view. It then calls bindView, which writes the label and a theme-tinted icon drawable into the
 * held views.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.ThemeColors;

public class SignatureCropBottomModel extends AbstractItem<SignatureCropBottomModel, SignatureCropBottomModel.ViewHolder> {

    public MaterialIcon iIcon;
    public String name;
    public CropActionEnum actionEnum;

    /*If this variable is true,maintain all the actions required for the click event but just do nothing.*/
    public boolean disableClickForProcessing = false;

    public SignatureCropBottomModel(MaterialIcon iIcon, CropActionEnum actionEnum) {
        this.iIcon = iIcon;
        this.actionEnum = actionEnum;
        // The label is copied here only, so reassigning actionEnum later leaves name showing the
        // old enum's text.
        this.name = actionEnum.getText();
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the item's view type, so every item of this class shares one
        // kind of recycled holder.
        return R.id.signature_crop_bottom_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.signature_crop_bottom_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<SignatureCropBottomModel> {

        //defining the view of the view holder
        ImageView bottomActionImage;
        TextView bottomActionText;

        public ViewHolder(View view) {
            super(view);
            // The two views are looked up once per holder and reused for every item bound to it
            // later.
            this.bottomActionImage = view.findViewById(R.id.bottom_action_image);
            this.bottomActionText = view.findViewById(R.id.bottom_action_text);
        }

        /**
         * Both text and icon are set on every bind, because a recycled holder may still show a
         * previous item's values; the text view's context is used to build the drawable.
         */
        public void bindView(SignatureCropBottomModel model, List<Object> payloads) {

            //loading all the info
            bottomActionText.setText(model.name);

            //style the view
            bottomActionImage.setImageDrawable(new IconDrawable(bottomActionText.getContext(), model.iIcon).color(ThemeColors.iconPrimaryColor));
            bottomActionText.setTextColor(ThemeColors.onSurfaceColor);
        }

        public void unbindView(SignatureCropBottomModel model) {
        }
    }
}
