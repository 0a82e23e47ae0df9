/*
 * Represents one row in a FastAdapter list of OCR actions. The item carries a ViewerModeEnum, and
 * its ViewHolder shows that mode's text as the title. It then picks a subtitle and an icon by
 * comparing the mode text with three localized strings. Layout, view type and holder creation
 * reach the adapter through the three overrides, and all colours come from the shared ThemeColors
 * values.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.ViewerModeEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.ThemeColors;
import unnamed.IconDrawable;

public class OCROptionModel extends AbstractItem {
    /**
     * Mode whose getModeText() gives the row its title and, through exact string comparison in
     * bindView, also chooses its subtitle and icon.
     */
    public ViewerModeEnum viewMode;

    public OCROptionModel(ViewerModeEnum viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ocr_options_item_layout;
    }

    @Override
    public int getType() {
        // A view id serves as the adapter's item-type key, so FastAdapter groups rows of this
        // class under one type when it recycles holders.
        return R.id.ocr_option_parent;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends FastAdapter.ViewHolder<OCROptionModel> {
        IconicsImageView ocrImage;
        TextView ocrText, ocrSubText;


        public ViewHolder(View view) {
            super(view);
            ocrText = view.findViewById(R.id.ocr_option_text);
            ocrSubText = view.findViewById(R.id.ocr_option_sub_text);
            ocrImage = view.findViewById(R.id.ocr_image);
        }

        @Override
        public void bindView(OCROptionModel item, List<Object> payloads) {
            ocrText.setText(item.viewMode.getModeText());
            ocrText.setTextColor(ThemeColors.onSurfaceColor);
            ocrSubText.setTextColor(ThemeColors.onSurfaceColor);

            // Matching uses equality with the current locale's strings, so the mode text must come
            // from the same resources. A mode that matches none of the three branches gets a
            // title, but its subtitle and icon are not set here.
            if (item.viewMode.getModeText().equals(ModuleAppConfig.instance.getString(R.string.select_all_text))) {
                IconDrawable icon = new IconDrawable(ModuleAppConfig.instance, CommunityMaterial.Icon.cmd_check_all);
                icon.color(ThemeColors.onSurfaceColor);
                icon.sizeDp(7);
                ocrImage.setIcon(icon);
                ocrSubText.setText(ModuleAppConfig.instance.getString(R.string.select_all_ocr_text));
            } else if (item.viewMode.getModeText().equals(ModuleAppConfig.instance.getString(R.string.perform_new_ocr))) {
                ocrSubText.setText(ModuleAppConfig.instance.getString(R.string.refresh_ocr));
                IconDrawable icon = new IconDrawable(ModuleAppConfig.instance, CommunityMaterial.Icon3.cmd_text_search);
                icon.color(ThemeColors.onSurfaceColor);
                icon.sizeDp(7);
                ocrImage.setIcon(icon);
            } else if (item.viewMode.getModeText().equals(ModuleAppConfig.instance.getString(R.string.ocr_setting))) {
                ocrSubText.setText(ModuleAppConfig.instance.getString(R.string.change_ocr_settings));
                IconDrawable icon = new IconDrawable(ModuleAppConfig.instance, CommunityMaterial.Icon2.cmd_format_text);
                icon.color(ThemeColors.onSurfaceColor);
                icon.sizeDp(7);
                ocrImage.setIcon(icon);
            }
        }


        @Override
        public void unbindView(OCROptionModel item) {

        }

    }
}
