/*
 * A FastAdapter row for a signature edit option in a bottom list, whose text and icon change color
 * when the row is selected. The model keeps the option and its icon. The inner holder caches the
 * image and text views, and bindView first paints both in the primary icon color, then overrides
 * them by selection state. Unbinding clears nothing, so each bind must set every color again.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.SignatureEditOptionEnum;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.ThemeColors;

public class SignaturePreviewIconModel extends AbstractItem {

    public SignatureEditOptionEnum signatureEditOptionEnum;
    public MaterialIcon iIcon;

    //custom constructor
    public SignaturePreviewIconModel(SignatureEditOptionEnum signatureEditOptionEnum) {
        this.signatureEditOptionEnum = signatureEditOptionEnum;
        iIcon = signatureEditOptionEnum.getIcon();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_list;
    }

    @Override
    public int getType() {
        return R.id.bottom_list_layout;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * This is an inner, non-static class, so each holder also keeps a reference to the model
     * instance that created it.
     */
    public class ViewHolder extends FastAdapter.ViewHolder {

        ImageView icon;
        TextView text;

        public ViewHolder(View parentView) {
            super(parentView);

            //cache views
            icon = parentView.findViewById(R.id.bottom_list_image);
            text = parentView.findViewById(R.id.bottom_list_text);
        }

        public void bindView(SignaturePreviewIconModel iconModel, List<Object> payloads) {

            //bind data to views
            ViewHolder.this.text.setText(iconModel.signatureEditOptionEnum.getName());
            // Either branch below replaces this text color, so the selection check decides the
            // final text color.
            ViewHolder.this.text.setTextColor(ThemeColors.iconPrimaryColor);

            ImageView img = ViewHolder.this.icon;
            // Unselected rows keep this primary-colored icon, and selected rows get a second
            // drawable below.
            IconDrawable iconDrawable = new IconDrawable(ViewHolder.this.text.getContext(), iconModel.iIcon);
            iconDrawable.color(ThemeColors.iconPrimaryColor);
            img.setImageDrawable(iconDrawable);

            // Selected rows get text and icon in the secondary color. Unselected rows keep the
            // primary-colored icon but get surface-colored text.
            if (iconModel.isSelected()) {
                ViewHolder.this.text.setTextColor(ThemeColors.secondaryColor);

                IconDrawable selectedIconDrawable = new IconDrawable(ViewHolder.this.text.getContext(), iconModel.iIcon);
                selectedIconDrawable.color(ThemeColors.secondaryColor);
                img.setImageDrawable(selectedIconDrawable);
            } else {
                ViewHolder.this.text.setTextColor(ThemeColors.onSurfaceColor);
            }

        }

        @Override
        public void unbindView(IItem item) {
            unbindView((SignaturePreviewIconModel) item);
        }

        public void unbindView(SignaturePreviewIconModel iconModel) {

        }

        @Override
        public void bindView(IItem item, List payloads) {
            // Casts the generic item to this model, so only SignaturePreviewIconModel items may be
            // bound here.
            bindView((SignaturePreviewIconModel) item, payloads);
        }

    }
}
