/*
 * List row that shows a horizontal strip of tag chips and drives the document filter kept in
 * UsageValidator.limits. loadItems rebuilds items from preferences and the category database, and
 * resets the filter to ALL_DOCS when that filter's view is turned off. getViewHolder sets up the
 * inner RecyclerView and its adapter. bindView hands items to that adapter and makes a chip click
 * set the filter and post a full refresh. items must be assigned before loadItems, which clears it
 * first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.ApplyFilterOnDoc;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.TagActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.TagsAddNewModel;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class TagLineItem extends AbstractItem<TagLineItem, TagLineItem.TagLineViewHolder> implements Identifiable, DraggableItem {
    public ArrayList items;
    public ToolPanel tagAdapter;
    public boolean loaded;

    public final void loadItems() {
        // Both views count as shown when their preference is missing.
        boolean isRecentViewEnable = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("recent_item_key", true);
        boolean isFavouriteViewEnable = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("favourite_item_key", true);
        items.clear();
        items.add(new CategoryViewItem(DocumentFolderType.ALL_DOCS));
        if (isRecentViewEnable)
            items.add(new CategoryViewItem(DocumentFolderType.RECENT));
        else if (UsageValidator.limits == DocumentFolderType.RECENT) {
            UsageValidator.limits = DocumentFolderType.ALL_DOCS;
            EventBus.getDefault().post(new ApplyFilterOnDoc());
        }
        if (isFavouriteViewEnable)
            items.add(new CategoryViewItem(DocumentFolderType.FAVOURITES));
        else if (UsageValidator.limits == DocumentFolderType.FAVOURITES) {
            UsageValidator.limits = DocumentFolderType.ALL_DOCS;
            EventBus.getDefault().post(new ApplyFilterOnDoc());
        }
        items.add(new DividerItem().withSelectable(false).withEnabled(false));
        ArrayList loadedFolders = CategoryDbUtils.loadCategories();
        items.addAll(loadedFolders);

        if (UsageValidator.limits != null) {
            // The lookup relies on CategoryViewItem equality. When the selection is found,
            // UsageValidator.limits is replaced with the list item's own tag and that item is marked
            // selected.
            int selectedItemIdx = items.indexOf(new CategoryViewItem(UsageValidator.limits));
            // An index of -1 leaves the filter as it is and selects no chip.
            if (selectedItemIdx != -1) {
                CategoryViewItem item = ((CategoryViewItem) items.get(selectedItemIdx));
                UsageValidator.limits = item.tag;
                item.withSetSelected(true);
            }
        }

        items.add(new TagsAddNewModel().withSelectable(false));

        items.add(new TagLineFooterItem().withSelectable(false));
        // loaded turns true only after the whole list, footer included, has been built.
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

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final TagLineViewHolder getViewHolder(View view) {
        TagLineViewHolder holder = new TagLineViewHolder(view);
        holder.recyclerView = view.findViewById(R.id.tags_horizontal_Recycle_view);
        FastItemAdapter adapter = new FastItemAdapter();
        holder.adapter = adapter;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout unreversed.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, 0, false));
        holder.recyclerView.setAdapter(adapter);
        // Chips are selected by tap only, and withAllowDeselection(false) keeps a tapped chip from
        // being unselected by tapping it again.
        adapter.withSelectable(true);
        adapter.withSelectOnLongClick(false);
        adapter.withMultiSelect(true);
        adapter.withAllowDeselection(false);
        holder.configured = true;
        return holder;
    }

    /**
     * Fills the inner list with the tags. Choosing a tag makes it the home list's filter, and the
     * home list reloads with only that tag's documents.
     */
    @Override
    public final void bindView(TagLineViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The adapter is refilled from items, and the click listener is replaced, on every bind.
        holder.adapter.set(items);
        holder.adapter.withOnClickListener((v, adapter, item, position) -> {
            // The "+" chip opens the tags screen, where a new tag is made.
            if (item instanceof TagsAddNewModel) {
                v.getContext().startActivity(new Intent(v.getContext(), TagActivity.class));
                return true;
            }
            // Dividers and the footer fall through with false, leaving the click unhandled.
            if (!(item instanceof CategoryViewItem)) {
                return false;
            }
            // The filter is set before the RefreshMainList event is posted.
            UsageValidator.limits = ((CategoryViewItem) item).tag;
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
            return true;
        });
    }

    /** The row's holder: the inner horizontal list of tags and its adapter. */
    public static final class TagLineViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public FastItemAdapter adapter;
        public boolean configured;

        public TagLineViewHolder(View view) {
            super(view);
        }
    }
}
