/*
 * A fixed list item that shows a round tag-plus icon as the entry for adding a new tag. It carries
 * no data, and every bind draws the same icon.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.ThemeColors;

public class TagsAddNewModel extends AbstractItem<TagsAddNewModel, TagsAddNewModel.ViewHolder> {
    @Override
    public int getLayoutRes() {
        return R.layout.add_new_tag_layout;
    }

    @Override
    public int getType() {
        return R.id.tag_add_new;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<TagsAddNewModel> {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.add_icon);
        }

        @Override
        public void bindView(@NonNull TagsAddNewModel o, @NonNull List<Object> payloads) {
            // A new drawable is built on each bind: a 24dp white tag-plus glyph with 5dp padding
            // on a background in the theme's secondary color. The 48dp corner radius is larger
            // than the 24dp size, which makes the background round.
            imageView.setImageDrawable(new IconDrawable(ModuleAppConfig.instance)
                    .icon(CommunityMaterial.Icon3.cmd_tag_plus)
                    .roundedCornersDp(48)
                    .backgroundColor(ThemeColors.secondaryColor)
                    .color(ResourceHelper.getColor(R.color.white))
                    .paddingDp(5)
                    .sizeDp(24));


        }

        @Override
        public void unbindView(@NonNull TagsAddNewModel o) {

        }
    }
}
