package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.TagsAddNewModel;
import com.cv.bellafen.common.misc.UtilBusEvent.ApplyFilterOnDoc;

import java.util.ArrayList;

public final class TagLineItem extends AbstractItem<TagLineItem, TagLineViewHolder> implements Identifiable, DraggableItem {
    public ArrayList items;
    public BottomMenuHost tagAdapter;
    public boolean loaded;

    /**
     * Rebuilds the list from scratch. All-docs comes first, then the optional Recent and
     * Favourites entries, a divider and the stored categories. The add-new and footer items always
     * come last.
     */
    public final void loadItems() {
        boolean isRecentViewEnable = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("recent_item_key", true);
        boolean isFavouriteViewEnable = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("favourite_item_key", true);
        items.clear();
        items.add(new CategoryViewItem(DocumentFolderType.ALL_DOCS));
        if (isRecentViewEnable)
            items.add(new CategoryViewItem(DocumentFolderType.RECENT));
        else if (DATA.limits == DocumentFolderType.RECENT) {
            // A hidden view can't stay selected, so the filter falls back to ALL_DOCS and a filter
            // event is posted.
            DATA.limits = DocumentFolderType.ALL_DOCS;
            Bindings.getInstance().post(new UtilBusEvent.ApplyFilterOnDoc());
        }
        if (isFavouriteViewEnable)
            items.add(new CategoryViewItem(DocumentFolderType.FAVOURITES));
        else if (DATA.limits == DocumentFolderType.FAVOURITES) {
            DATA.limits = DocumentFolderType.ALL_DOCS;
            Bindings.getInstance().post(new UtilBusEvent.ApplyFilterOnDoc());
        }
        items.add(new DividerItem().withSelectable(false).withEnabled(false));
        ArrayList loadedFolders = CategoryDbUtils.loadCategories();
        items.addAll(loadedFolders);

        if (DATA.limits != null) {
            // The lookup relies on CategoryViewItem equality. When the selection is found,
            // DATA.limits is replaced with the list item's own tag and that item is marked
            // selected.
            int selectedItemIdx = items.indexOf(new CategoryViewItem(DATA.limits));
            if (selectedItemIdx != -1) {
                CategoryViewItem item = ((CategoryViewItem) items.get(selectedItemIdx));
                DATA.limits = item.tag;
                item.withSetSelected(true);
            }
        }

        items.add(new TagsAddNewModel().withSelectable(false));

        items.add(new TagLineFooterItem().withSelectable(false));
        // This is set only after the whole list has been built.
        loaded = true;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.tags_horinzontal_view;
    }

    @Override
    public final int getType() {
        return R.id.tag_line_view;
    }

    @Override
    public final boolean isDraggable() {
        return false;
    }

    /**
     * The row itself is never selectable. Selection happens in the inner adapter.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        TagLineViewHolder holder = new TagLineViewHolder(view);
        holder.recyclerView = view.findViewById(R.id.tags_horizontal_Recycle_view);
        ItemAdapter2 adapter = new ItemAdapter2();
        holder.adapter = adapter;
        // Orientation 0 is horizontal.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, 0, false));
        holder.recyclerView.setAdapter(adapter);
        // Multi-select is enabled, long click does not select, and the last selected tag can't be
        // deselected.
        adapter.withSelectable(true);
        adapter.selectionConfig.selectOnLongClick = false;
        SelectionConfig selectionConfig = adapter.selectionConfig;
        selectionConfig.multiSelect = true;
        selectionConfig.allowDeselection = false;
        holder.configured = true;
        return holder;
    }
}
