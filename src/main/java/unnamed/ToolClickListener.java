package unnamed;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * Clicks in the sticker options panel: kind 0 the title-bar tools (add, delete), kind 1 the blend
 * modes, which are set on the selected sticker.
 */
public final class ToolClickListener implements OnClickListener {
    public final StickerOptionsPanel panel;
    public final int kind;

    public ToolClickListener(StickerOptionsPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        switch (kind) {
            case 0:
                panel.selectOption(((StickerSettingsItem) item).option);
                return true;
            default:
                StickerLayer layer = panel.host.getStickerLayer();
                if (layer != null) {
                    layer.blendMode = ((BlendModeItem) item).blendMode;
                    layer.applyChanges();
                }
                panel.host.pushHistory();
                return true;
        }
    }
}
