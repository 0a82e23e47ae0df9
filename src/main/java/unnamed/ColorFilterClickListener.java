package unnamed;

import android.view.View;

import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.SubFilterUIItemEnum;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * Clicks of the colour filter panel (ColorFilterFragment): kind 0 a filter of the filter list
 * (becomes the current filter with its config), kind 1 an entry of the sub-filter row (the slider
 * toggle shows or hides the sliders; a strength preset sets the current filter's config for that
 * strength). As the sibling panel ColorFilterComponent's FilterSelectionHandler does.
 */
public final class ColorFilterClickListener implements OnClickListener {
    public final ColorFilterFragment fragment;
    public final int kind;

    public ColorFilterClickListener(ColorFilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        ColorFilterFragment panel = this.fragment;
        if (kind == 0) {
            ColorModelItem model = (ColorModelItem) item;
            panel.colorState.setCurrentMode(model.colorOption);
            panel.colorState.docFilterConfig = model.docFilterConfig;
            panel.setupSliders();
            panel.updateSubFilterList();
            panel.refreshPreview();
            return true;
        }
        SubFilterItem subFilter = (SubFilterItem) item;
        if (subFilter.itemType == SubFilterUIItemEnum.SETTING) {
            if (panel.seekbarLayout != null) {
                panel.seekbarLayout.setVisibility(panel.seekbarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        } else if (subFilter.filterStrength != null) {
            ColorOptionEnum mode = panel.colorState.getCurrentMode();
            AbstractDocFilterConfig config = mode.getDocFilterConfig(subFilter.filterStrength);
            panel.colorState.docFilterConfig = config;
            int index = panel.indexOfColorOption(mode);
            if (index != -1) {
                ((ColorModelItem) panel.getColorFilterModels().get(index)).docFilterConfig = config;
            }
            panel.setupSliders();
            panel.refreshPreview();
        }
        return false;
    }
}
