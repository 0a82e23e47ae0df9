/*
 * Defines a filter-panel item for document color. attachView fetches the shared DocColorState from
 * the StateHandler, and deselecting the item saves that state under a fixed key. The item names
 * DocColorState as both its history class and its dependency class. It also supplies its layout,
 * its view type and its view holders, and builds the icon drawable it hands to the superclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public class DocColorFilterItem extends ComponentModel {

    /**
     * Stays null until attachView runs, and withSetSelected dereferences it.
     */
    public DocColorState colorState;

    public DocColorFilterItem(int titleRes, IconDrawable filterIcon) {
        // The icon given to the superclass comes from createIconDrawable, while titleRes and the
        // fragment class are passed on unchanged.
        super(titleRes, createIconDrawable(), ColorFilterFragment.class);
    }
    @Override
    public final AttachedComponent attachView(final ViewGroup parent, StateHandler stateHandler) {
        // Set before the panel is built: its bindView reads colorState. withSetSelected needs
        // attachView to have run first.
        colorState = (DocColorState) stateHandler.getState(DocColorState.class);
        return super.attachView(parent, stateHandler);
    }

    @Override
    public final com.mikepenz.fastadapter.IItem withSetSelected(boolean selected) {
        // The superclass result is returned as is; this override only adds the save on
        // deselection.
        com.mikepenz.fastadapter.IItem item = (com.mikepenz.fastadapter.IItem) super.withSetSelected(selected);
        if (!selected) {
            // Only deselection persists the current color as its default under this key; selecting
            // saves nothing.
            colorState.saveToDefaultValue("DOC_COLOR_STATE_KEY_V4");
        }
        return item;
    }
    @Override
    public final Class[] getHistoryClasses() {
        // The same single state class is returned as the dependency in getDependencies.
        return new Class[]{DocColorState.class};
    }

    public final int getSpanSize() {
        return 1;
    }

    public final Class[] getDependencies() {
        return new Class[]{DocColorState.class};
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_doc_filter_component_item;
    }

    @Override
    public final int getType() {
        return R.id.docFilterContainer;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        // Both holder factories build the same ItemViewHolder4 type with the same arguments, so
        // the two paths bind identically.
        return new ItemViewHolder4(v,8);
    }

    @Override
    public final BaseBindableViewHolder createViewHolder(View v) {
        return new ItemViewHolder4(v, 8);
    }

    /**
     * Creates an IconDrawable for the item with specific configurations.
     */
    private static IconDrawable createIconDrawable() {
        IconDrawable icon = new IconDrawable(ModuleAppConfig.instance);
        icon.icon(CommunityMaterial.Icon3.cmd_set_left_center);
        icon.paddingDp(3);
        icon.color(ThemeColors.secondaryColor);
        icon.sizeDp(32);
        return icon;
    }
}
