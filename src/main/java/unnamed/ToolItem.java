package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.StickerSettingsOptionEnum;
import com.cv.docscanner.R;

/**
 * A sticker option shown as a tool: style 1 is a title-bar tool (add, delete), style 0 a row of
 * the option list (colour).
 */
public final class ToolItem extends StickerSettingsItem {
    public final int style;

    public ToolItem(StickerSettingsOptionEnum option, int style) {
        super(option);
        this.style = style;
    }

    @Override
    public final int getLayoutRes() {
        return style == 1 ? R.layout.pes_titlebar_tool_item : R.layout.pes_list_item_quick_option;
    }
}
