/*
 * Handles clicks on filter list items for a filter panel, in one of two modes chosen at
 * construction. In mode 0, a click is consumed with a toast while the activity's filter helper
 * reports work in progress; otherwise it returns false so normal handling continues. In any other
 * mode, the clicked item is taken as a FilterBatchModel and checked against the activity's current
 * filter item. Clicking the colour option already in use, when its config allows adjusting, opens
 * the adjust options. Otherwise the matching config is resolved and applied, and on success the
 * panel's selection, bound item and options are updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.FilterHelper;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.mikepenz.fastadapter.IItem;

import java.util.HashMap;

public final class FilterItemClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener {
    public final int mode;
    public final FilterPanelController owner;

    public FilterItemClickListener(FilterPanelController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onClick(View v, com.mikepenz.fastadapter.IAdapter adapter, IItem item, int position) {
        switch (mode) {
            case 0:
                NewBatchEditorActivity activity = owner.activity;
                FilterHelper filterHelper = activity.filterHelper;
                // A null filter helper counts as idle, so the click is not blocked.
                if (filterHelper != null && filterHelper.inProgress) {
                    Toast.makeText(activity, R.string.filter_in_progress, Toast.LENGTH_SHORT).show();
                    return true;
                }
                NewBatchEditorActivity editor = owner.editorActivity;
                return false;
            default:
                FilterBatchModel model = (FilterBatchModel) item;
                NewBatchEditorActivity activity2 = owner.activity;
                FilterItem filterItem = activity2.getCurrentFilterItem();
                if (filterItem != null) {
                    AbstractDocFilterConfig config;
                    // Re-clicking the active option does not re-apply the filter. It opens the
                    // adjust controls instead, and the method then returns false.
                    if (filterItem.colorOption == model.colorOptionEnum && filterItem.filterConfig.isConfigAdjustEnabled()) {
                        owner.showAdjustOptions();
                    } else {
                        // Configs are cached per colour option in the current item's map, so a
                        // later click on the same option reuses that stored config.
                        HashMap<ColorOptionEnum, AbstractDocFilterConfig> filterConfigMap = filterItem.configMap;
                        config = filterConfigMap.get(model.colorOptionEnum);
                        if (config == null) {
                            config = model.colorOptionEnum.getDocFilterConfig();
                            ColorOptionEnum clr = model.colorOptionEnum;
                            // The config built from the enum is only cached when both the option
                            // and the config are non-null. A null config is still passed to
                            // applyFilter.
                            if (clr != null && config != null) {
                                filterConfigMap.put(clr, config);
                            }
                        }
                        // The UI is only updated when applyFilter reports success; a failed apply
                        // falls through to return false.
                        if (owner.editorActivity.applyFilter(model.colorOptionEnum, config, null)) {
                            // Clearing first and then selecting the clicked position keeps exactly
                            // one filter highlighted.
                            owner.filterAdapter.clearSelection();
                            owner.filterAdapter.select(position, false);
                            owner.bindItem(filterItem);
                            owner.optionsPanel.refresh();
                            // The chosen option is only stored on the owner when the helper says
                            // filters should be remembered.
                            if (owner.activity.filterHelper.shouldRememberFilter())
                                owner.selectedColorOption = model.colorOptionEnum;
                            return true;
                        }
                    }
                }
        }
        return false;
    }
}
