/*
 * List item for one viewer mode option, with a title and a subtitle. It shows a radio button for
 * most modes and a fixed icon for continuous mode. bindView colors the texts by the item's
 * selection state and asks the enclosing model for the subtitle, which is chosen by comparing the
 * mode's text against the known modes.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cv.docscanner.R;
import com.cv.docscanner.ViewerModeEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.IconDrawable;
import unnamed.ThemeColors;

public class ViewModeOptionModel extends AbstractItem<ViewModeOptionModel, ViewModeOptionModel.ViewHolder> {

    public ViewerModeEnum viewMode;

    public ViewModeOptionModel(ViewerModeEnum modeEnum) {
        this.viewMode = modeEnum;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.radio_button_item_layout;
    }

    @Override
    public int getType() {
        return R.id.check_box_parent;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    /**
     * Non-static, so each holder is tied to the model that created it; bindView passes that model
     * to subTitleOf.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<ViewModeOptionModel> {

        TextView viewerModeText;
        TextView viewerModeSubText;
        IconicsImageView docOptImageView;

        /**
         * Both colors are read from ThemeColors once, when the holder is built: the secondary
         * color marks the selected row and the on-surface color marks the others.
         */
        int primaryColor = ThemeColors.secondaryColor;
        int surfaceColor = ThemeColors.onSurfaceColor;

        public RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);

            viewerModeText = itemView.findViewById(R.id.check_box_text);
            viewerModeSubText = itemView.findViewById(R.id.check_box_sub_text);
            radioButton = itemView.findViewById(R.id.radio_btn);
            docOptImageView = itemView.findViewById(R.id.doc_option_image);
            // The icon is set once here rather than on each bind, since every row shows the same
            // glyph and only its visibility changes.
            IconDrawable docOptIcon = new IconDrawable(docOptImageView.getContext(), CommunityMaterial.Icon3.cmd_view_day);
            docOptIcon.color(ThemeColors.onSurfaceColor);
            docOptIcon.paddingDp(7);

            docOptImageView.setIcon(docOptIcon);
        }

        @Override
        public void bindView(@NonNull ViewModeOptionModel item, @NonNull List<Object> payloads) {
            // The two visibility settings are complementary: CONTINUOUS shows the icon and hides
            // the radio button, and every other mode shows the radio button and hides the icon.
            radioButton.setVisibility(item.viewMode == ViewerModeEnum.CONTINUOUS ? View.GONE : View.VISIBLE);
            docOptImageView.setVisibility(item.viewMode != ViewerModeEnum.CONTINUOUS ? View.GONE : View.VISIBLE);

            viewerModeText.setTextColor(item.isSelected() ? primaryColor : surfaceColor);
            viewerModeSubText.setTextColor(item.isSelected() ? primaryColor : surfaceColor);
            viewerModeText.setText(item.viewMode.getModeText());
            radioButton.setChecked(item.isSelected());
            viewerModeSubText.setText(subTitleOf(ViewModeOptionModel.this,item));
        }

        @Override
        public void unbindView(@NonNull ViewModeOptionModel o) {

        }


    }

    /**
     * Static entry point that delegates to the private method of me; the result depends only on
     * otherModel's mode.
     */
    public static String subTitleOf(ViewModeOptionModel me, ViewModeOptionModel otherModel){
        return me.getSubTitleText(otherModel);
    }

    private String getSubTitleText(ViewModeOptionModel o) {
        // Modes are matched by their text rather than by enum identity, checked in the order
        // continuous, single, reading. For example, a READING item returns the focused-reading
        // string, and a mode whose text matches none of them falls back to add_sub_title.
        if (o.viewMode.getModeText().equals(ViewerModeEnum.CONTINUOUS.getModeText())) {
            return ModuleAppConfig.instance.getString(R.string.enable_vertical_page_nevigation);
        } else if (o.viewMode.getModeText().equals(ViewerModeEnum.SINGLE.getModeText())) {
            return ModuleAppConfig.instance.getString(R.string.enable_horizontal_page_nevigation);
        } else if (o.viewMode.getModeText().equals(ViewerModeEnum.READING.getModeText())) {
            return ModuleAppConfig.instance.getString(R.string.enable_focused_reading);

        } else {
            return ModuleAppConfig.instance.getString(R.string.add_sub_title);
        }
    }

}
