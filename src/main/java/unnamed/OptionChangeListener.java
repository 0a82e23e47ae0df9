package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * Clicks in the sticker options panel: kind 0 the option row (opacity, blend, flip, ...), kind 1
 * the colour row, whose colour goes to the selected sticker; the last colour entry (colour 0)
 * opens the colour picker instead.
 */
public final class OptionChangeListener implements OnClickListener {
    public final StickerOptionsPanel panel;
    public final int kind;

    public OptionChangeListener(StickerOptionsPanel panel, int kind) {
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
                int colorRes = ((ColorOptionItem) item).option.getColor();
                if (colorRes == 0) {
                    StickerLayer layer = panel.host.getStickerLayer();
                    ServiceLocator.showColorPicker(layer != null ? layer.color : 0,
                            ((FragmentActivity) v.getContext()).getSupportFragmentManager(), this::applyColor);
                } else {
                    applyColor(ContextCompat.getColor(v.getContext(), colorRes));
                }
                return true;
        }
    }

    /** Colours the selected sticker and records the change in the history. */
    public final void applyColor(int color) {
        StickerLayer layer = panel.host.getStickerLayer();
        if (layer != null) {
            layer.color = color;
            layer.applyChanges();
        }
        panel.host.pushHistory();
    }
}
