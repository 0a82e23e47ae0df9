/*
 * A FastAdapter list row for one signature edit option. The constructor stores the option and
 * reads its icon once, getLayoutRes and getType tell the adapter which layout to inflate and how
 * to tell this row kind apart, and getViewHolder wraps the inflated view. The holder finds the
 * icon and label views once, and bindView paints the icon in the theme's primary icon color and
 * sets the option's name. Unbinding does nothing.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.SignatureEditOptionEnum;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.ThemeColors;

public class SignatureDialogModel extends AbstractItem {

    MaterialIcon iIcon;
    public SignatureEditOptionEnum signatureEditOptionEnum;

    public SignatureDialogModel(SignatureEditOptionEnum signatureEditOptionEnum) {
        this.signatureEditOptionEnum = signatureEditOptionEnum;
        // The icon is read once here, so bindView uses this cached value instead of asking the
        // enum on every bind.
        iIcon = signatureEditOptionEnum.getIcon();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.signature_dialog_view;
    }

    @Override
    public int getType() {
        // A layout id is returned as the view type, and items that share an adapter are told apart
        // by this value.
        return R.id.dialog_parent_layout;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder {

        IconicsImageView icon;
        TextView optionTxt;

        public ViewHolder(View parentView) {
            super(parentView);

            //cache views
            icon = parentView.findViewById(R.id.option_icon);
            optionTxt = parentView.findViewById(R.id.option_txt);
        }

        public void bindView(SignatureDialogModel signDialogModel, List<Object> payloads) {

            IconicsImageView img = ViewHolder.this.icon;
            // A new drawable is built on every bind, so a recycled row never keeps an earlier
            // item's icon.
            IconDrawable iconDrawable = new IconDrawable(ViewHolder.this.icon.getContext(), signDialogModel.iIcon);
            iconDrawable.color(ThemeColors.iconPrimaryColor);
            img.setIcon(iconDrawable);

            ViewHolder.this.optionTxt.setText(signDialogModel.signatureEditOptionEnum.getName());
        }

        @Override
        public void unbindView(IItem item) {
            unbindView((SignatureDialogModel) item);
        }

        public void unbindView(SignatureDialogModel signDialogModel) {

        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The generic adapter callback casts to this model, so binding any other item type to
            // this holder throws ClassCastException.
            bindView((SignatureDialogModel) item, payloads);
        }

    }
}
