/*
 * Grid row for one logo choice. A null path shows a cancel icon as the no-logo option; otherwise
 * the logo picture is loaded from the bundled assets. bindView draws the image, plus a highlighted
 * background when the row is selected. The item reuses the dot row's layout, view IDs and type ID.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_logo_qr;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.ThemeColors;

public class EditLogoItem extends AbstractItem<EditLogoItem, EditLogoItem.ViewHolder> {
    Context context;
    /**
     * Asset-relative path such as logo/logo3.webp, or null for the no-logo row; it is sent
     * unchanged to the editor on click.
     */
    String logoImgPath;

    @Override
    public int getType() {
        return R.id.edit_dots;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.edit_dots_item;
    }

    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }


    public static class ViewHolder extends FastAdapter.ViewHolder<EditLogoItem> {

        ImageView imageView;
        FrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.edit_dots_img_view);
            frameLayout = itemView.findViewById(R.id.edit_dots_frame);
        }

        @Override
        public void bindView(EditLogoItem item, List<Object> payloads) {

            // a null path is the "no logo" entry
            if (item.logoImgPath == null)
                imageView.setImageDrawable(QRUtils.getIcons(item.context, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon.cmd_cancel));
            else
                Glide.with(item.context).load("file:///android_asset/" + item.logoImgPath).into(imageView);

            // Unlike the dot row, this leaves the enabled flag alone, so tapping the selected logo
            // still reaches the click listener.
            if (item.isSelected()) {
                frameLayout.setBackgroundResource(R.drawable.qr_type_item_background);
            } else {
                frameLayout.setBackgroundResource(0);
            }
        }

        @Override
        public void unbindView(EditLogoItem item) {
            // Clears the image so a recycled holder does not show this row's logo or icon before
            // the next bind.
            imageView.setImageBitmap(null);
        }
    }

    /**
     * Returns the same item, so it can be built and set up in one expression.
     */
    public EditLogoItem withLogoPath(Context context, String logoImgPath) {
        this.context = context;
        this.logoImgPath = logoImgPath;

        return this;
    }


}
