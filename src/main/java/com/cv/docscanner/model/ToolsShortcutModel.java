/*
 * List item that shows one tool shortcut on the home screen as an icon and a label. The item holds
 * only a ToolsShortcutEnum. The holder finds the two views once, and bindView draws the enum's
 * icon and translated name into them.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import unnamed.IconFactory;
import unnamed.ThemeColors;

public class ToolsShortcutModel extends AbstractItem<ToolsShortcutModel, ToolsShortcutModel.ViewHolder> {
    public ToolsShortcutEnum toolsShortcutEnum;

    public ToolsShortcutModel(ToolsShortcutEnum toolsShortcutEnum) {
        this.toolsShortcutEnum = toolsShortcutEnum;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.homescreen_tools_item;
    }

    @Override
    public int getType() {
        return R.id.tool_parent_layout;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ToolsShortcutModel> {
        TextView textView;
        IconicsImageView iconicsImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tool_text);
            iconicsImageView = itemView.findViewById(R.id.tool_icon);
        }

        @Override
        public void bindView(@NonNull ToolsShortcutModel o, @NonNull List<Object> payloads) {
            // IconFactory wraps the enum's icon using the colorSecondary attribute, resolved from
            // the view's context, and white as its two colors. The result is sized to 38dp with
            // 10dp padding and a 20dp corner radius.
            iconicsImageView.setIcon(IconFactory.createSizedIcon(
                    o.toolsShortcutEnum.getIcon()
                    , ThemeColors.resolveAttrResourceId(R.attr.colorSecondary, iconicsImageView.getContext())
                    , R.color.white)
                    .sizeDp(38).paddingDp(10).roundedCornersDp(20));
            // getName resolves the string on each bind, so the label follows the current language.
            textView.setText(o.toolsShortcutEnum.getName());
        }

        @Override
        public void unbindView(@NonNull ToolsShortcutModel o) {

        }
    }
}
