/*
 * Shows one entry of the home template grid. An entry whose jsonName is "frame_00000.json" uses
 * the no-template layout and view type, and any other entry uses the template layout.
 * getLayoutRes, getType, bindView and unbindView each test that same name, so the views touched
 * always match the layout inflated. Templates are loaded from app assets with Glide, and selection
 * sets a background highlight and the item's mEnabled flag. The context is the one passed to the
 * constructor and is used for Glide and icon drawables.
 */
package com.cv.bellafen.qrgenratorpro.home_fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.ThemeColors;

public class HomeQRItem extends AbstractItem {
    /**
     * imgPath is a file name under the asset folder "frame/", and jsonName is what HomeFragment
     * sends to the creator as "JSON_NAME".
     */
    String imgPath;
    Context context;
    public String jsonName;

    public HomeQRItem(Context context, String jsonName, String imgPath) {
        this.context = context;
        this.jsonName = jsonName;
        this.imgPath = imgPath;
    }

    // "frame_00000.json" is the entry for creating a QR code without a template
    @Override
    public int getLayoutRes() {
        return jsonName.equals("frame_00000.json") ? R.layout.no_template_item : R.layout.home_qr_item;
    }

    @Override
    public int getType() {
        // For example, "frame_00000.json" gives R.id.no_template and "frame_00012.json" gives
        // R.id.qrItem, so FastAdapter never rebinds a no-template holder to a template entry.
        return jsonName.equals("frame_00000.json") ? R.id.no_template : R.id.qrItem;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<HomeQRItem> {
        ImageView imageView;
        ImageView noTemplateImage;
        ConstraintLayout constraintLayout;
        ConstraintLayout noTemplateConstraintLayout;

        /**
         * Views from both layouts are looked up, but only those in the inflated layout are found
         * and the rest are null, so later code branches on jsonName before using them.
         */
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            noTemplateImage = view.findViewById(R.id.no_template_icon);
            constraintLayout = view.findViewById(R.id.qrItem);
            noTemplateConstraintLayout = view.findViewById(R.id.no_template);

        }

        @Override
        public void bindView(HomeQRItem item, List<Object> payloads) {

            if (item.jsonName.equals("frame_00000.json")) {
                noTemplateImage.setImageDrawable(QRUtils.getIcons(item.context, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon.cmd_cancel));
            } else {

                // Loads from the "frame/" asset folder and keeps the source bytes in Glide's disk
                // cache while skipping its memory cache.
                Glide.with(item.context).load("file:///android_asset/frame/" + item.imgPath).
                        diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .into(imageView);

            }

            // A selected entry is highlighted and marked disabled by setting mEnabled to false. An
            // unselected one loses the background and is enabled again, which also resets recycled
            // holders.
            if (item.jsonName.equals("frame_00000.json")) {
                if (item.isSelected()) {
                    item.mEnabled = false;
                    noTemplateConstraintLayout.setBackgroundResource(R.drawable.qr_type_item_background);
                } else {
                    item.mEnabled = true;
                    noTemplateConstraintLayout.setBackgroundResource(0);
                }
            } else {
                if (item.isSelected()) {
                    item.mEnabled = false;
                    constraintLayout.setBackgroundResource(R.drawable.qr_type_item_background);
                } else {
                    item.mEnabled = true;
                    constraintLayout.setBackgroundResource(0);
                }
            }
        }

        @Override
        public void unbindView(HomeQRItem item) {
            // Clears only the image view that exists in this entry's layout.
            if (item.jsonName.equals("frame_00000.json")) {
                noTemplateImage.setImageBitmap(null);
            } else {
                imageView.setImageBitmap(null);
            }
        }
    }
}
