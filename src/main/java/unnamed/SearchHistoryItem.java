/*
 * A list item that holds its own adapter of recent search texts, and whose view holder sets up a
 * horizontal list for them. The constructor loads the history at once. Under a lock on the shared
 * database handler it reads the 50 newest search_history rows by search_date and wraps each
 * search_text in a SearchHistoryEntry. That list then replaces the adapter's contents.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;

public final class SearchHistoryItem extends AbstractItem {
    public final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter itemAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter();

    public final com.cv.docscanner.common.SearchManager callback;
    public int count = 0;
    public boolean loaded = false;
    public SearchHistoryItem(com.cv.docscanner.common.SearchManager callback) {
        this.callback = callback;
        // Loading in the constructor runs a database query on whatever thread creates the item.
        loadHistory();
    }
    public final void loadHistory() {
        // Clearing first makes each call replace the shown history instead of appending to it.
        itemAdapter.clear();
        CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
        ArrayList list;
        // Locking the shared handler instance orders this query with any other code that
        // synchronizes on the same handler.
        synchronized (handler) {
            list = new ArrayList<>();
            Cursor cursor = handler.getDatabase()
                    .rawQuery(" SELECT * FROM search_history ORDER BY search_date DESC LIMIT 50", null);
            // An empty table makes moveToFirst return false, so an empty list is added.
            if (cursor.moveToFirst()) {
                do {
                    String text = cursor.getString(cursor.getColumnIndex("search_text"));
                    SearchHistoryEntry entry = new SearchHistoryEntry();
                    entry.text = text;
                    list.add(entry);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // The adapter is filled and notified only after the lock is released.
        itemAdapter.add(list);
        itemAdapter.notifyAdapterDataSetChanged();
        // Set only after a load finishes without an exception.
        loaded = true;
    }
    @Override
    public final int getLayoutRes() {
        return R.layout.search_history_recycleview;
    }

    @Override
    public final int getType() {
        return R.id.history_search_card_view;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View v) {
        SearchHistoryViewHolder vh = new SearchHistoryViewHolder(v);
        vh.recyclerView = v.findViewById(R.id.search_history_recycleview);
        vh.countText = v.findViewById(R.id.search_count_txt);
        CardView materialCardView = v.findViewById(R.id.history_search_card_view);

        //to manage the icon of information
        vh.infoIcon = v.findViewById(R.id.information_iconic_img);
        vh.infoIcon.setIcon(IconFactory.createPrimaryDarkIcon(CommunityMaterial.Icon2.cmd_information));

        //setup recycler view
        vh.recyclerView.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, LinearLayoutManager.HORIZONTAL, false));

        return vh;
    }

}
