/*
 * Tool item for one text-settings option; it inflates the pes_titlebar_tool_item layout and
 * otherwise acts as BaseToolItem.
 */
package unnamed;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.TextSettingsOptionEnum;

public class TitlebarToolItem extends BaseToolItem {
    @Override
    public final int getLayoutRes() {
        return R.layout.pes_titlebar_tool_item;
    }

    public TitlebarToolItem(TextSettingsOptionEnum textSettingsOptionEnum) {
        super(textSettingsOptionEnum);
    }
}
