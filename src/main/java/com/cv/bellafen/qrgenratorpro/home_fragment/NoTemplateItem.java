/*
 * Shows the "no template" choice as a FastAdapter item on its own. It uses the same layout and
 * type id as the "frame_00000.json" entry of HomeQRItem. Its ViewHolder draws a cancel icon and
 * marks selection with a background and the item's mEnabled flag.
 */
package com.cv.bellafen.qrgenratorpro.home_fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.ThemeColors;

public class NoTemplateItem extends AbstractItem {

    Context context;

    /**
     * The context is kept only so bindView can build the icon drawable.
     */
    public NoTemplateItem(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.no_template_item;
    }

    @Override
    public int getType() {
        return R.id.no_template;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<NoTemplateItem> {
        ImageView noTemplateImage;
        ConstraintLayout noTemplateConstraintLayout;

        public ViewHolder(View view) {
            super(view);
            noTemplateImage = view.findViewById(R.id.no_template_icon);
            noTemplateConstraintLayout = view.findViewById(R.id.no_template);
        }

        @Override
        public void bindView(NoTemplateItem item, List<Object> payloads) {
            // The cancel icon uses the theme icon colour and is set again on every bind.
            noTemplateImage.setImageDrawable(QRUtils.getIcons(item.context, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon.cmd_cancel));

            // Selection sets the highlight and mEnabled to false, and deselection clears both.
            // Both branches are needed because holders are recycled.
            if (item.isSelected()) {
                item.mEnabled = false;
                noTemplateConstraintLayout.setBackgroundResource(R.drawable.qr_type_item_background);
            } else {
                item.mEnabled = true;
                noTemplateConstraintLayout.setBackgroundResource(0);
            }

        }

        /**
         * Nothing to release, because bindView sets the icon and background again on every bind.
         */
        @Override
        public void unbindView(NoTemplateItem item) {
        }
    }
}
