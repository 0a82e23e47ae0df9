/*
 * Click handler for the colour filter lists, where the kind chosen at construction decides whether
 * clicks come from the main colour option list or the sub-filter list. Both paths write into the
 * shared ColorFilterComponent (its colour item, the colour state's mode and its filter config),
 * then refresh the sliders and the preview.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.SubFilterUIItemEnum;
import com.mikepenz.fastadapter.IItem;

public final class FilterSelectionHandler implements ItemClickListener {
    public final int kind;
    public final ColorFilterComponent component;

    public FilterSelectionHandler(ColorFilterComponent color, int i) {
        this.kind = i;
        this.component = color;
    }

    @Override
    public final boolean onFilterItemClick(View v, RecyclerAdapter adapter, IItem item, int position) {
        final ColorFilterComponent filterComponent = this.component;
        switch (this.kind) {
            case 0:
                // Kind 0 logs the option name, stores the clicked model as the current colour item
                // and switches the mode to its option.
                ColorFilterModel colorFilterModel = (ColorFilterModel) item;
                ColorOptionEnum selectedColorOpt = colorFilterModel.colorOption;
                if (selectedColorOpt != null) {
                    BillingUtils.logEvent("DOC_FILTER name " + selectedColorOpt.name());
                }
                filterComponent.colorFilterItem = colorFilterModel;
                AppLog.log("Click Color/BW's " + (selectedColorOpt != null ? selectedColorOpt.name() : "null") + " option");
                filterComponent.colorState.setCurrentMode(selectedColorOpt);
                // The model's own config is reused, so a config picked earlier from a sub-filter
                // of this model is restored.
                filterComponent.colorState.docFilterConfig = colorFilterModel.filterConfig;
                filterComponent.updateSliderVisibility();
                // Sub-filters are rebuilt after the mode changes so they match the new option,
                // then the preview is marked dirty.
                filterComponent.refreshSubFilters();
                filterComponent.settingsModel.previewHandler.callPreviewDirty();
                return true;
            default:
                SubFilterItem selectedItem = (SubFilterItem) item;
                // A SETTING item only toggles the seekbar, and an item without a strength does
                // nothing.
                if (selectedItem.itemType == SubFilterUIItemEnum.SETTING) {
                    ViewHelper.toggleVisibility(filterComponent.seekbarLayout);
                } else if (selectedItem.filterStrength != null) {
                    selectedItem.withSetSelected(true);
                    filterComponent.subFilterAdapter.notifyItemChanged(position);
                    // The config comes from the current mode and the item's strength, and it is
                    // copied onto the current colour item so reselecting that colour keeps it.
                    AbstractDocFilterConfig config = filterComponent.colorState.getCurrentMode().getDocFilterConfig(selectedItem.filterStrength);
                    filterComponent.colorState.docFilterConfig = config;
                    ColorFilterModel selectedModel = filterComponent.colorFilterItem;
                    if (selectedModel != null) {
                        selectedModel.filterConfig = config;
                    }
                    filterComponent.updateSliderVisibility();
                    filterComponent.notifyColorChanged();
                }
                // The sub-filter path reports false to the adapter, while the colour path reports
                // true.
                return false;
        }
    }
}
