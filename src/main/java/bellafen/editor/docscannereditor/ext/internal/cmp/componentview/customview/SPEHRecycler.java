/*
 * A horizontally scrolling RecyclerView that starts with a placeholder adapter and can
 * smooth-scroll to the entry after a given component, found in a list by matching id.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import bellafen.common.misc.PlaceholderAdapter;
import bellafen.editor.docscannereditor.ext.internal.cmp.model.ComponentItem;

public class SPEHRecycler extends RecyclerView {

    public SPEHRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPEHRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        manager.E2(LinearLayoutManager.HORIZONTAL);

        setLayoutManager(manager);

        setAdapter(new PlaceholderAdapter());
    }


    /**
     * Linear search that returns the first index whose id equals the item's id under ==, or -1
     * when nothing matches or the list is empty.
     */
    public int indexOfItem(ComponentItem itrm, List<ComponentItem> componentItems) {
        for (int i = 0; i < componentItems.size(); i++) {
            ComponentItem item2 = componentItems.get(i);
            if (itrm.id == item2.id) {
                return i;
            }
        }
        return -1;
    }

    public void scrollToItemAfter(ComponentItem item, com.mikepenz.fastadapter.r.a adapter) {
        List<ComponentItem> components = adapter.h();
        int indexOfAddedItem = indexOfItem(item, components);

        int totalAdapterItemCount = components.size();
        // Steps one past the found index, capped at the list size. With 5 items, a match at 2
        // targets 3, while a match at 4 gives 5 and returns without scrolling. A missing item
        // gives 0, so the view scrolls to the first entry when the list is non-empty.
        indexOfAddedItem = Math.min(indexOfAddedItem + 1, totalAdapterItemCount);

        // Scroll to the item following the given one, unless that is past the end.
        if (totalAdapterItemCount == indexOfAddedItem) return;

        this.smoothScrollToPosition(indexOfAddedItem);

    }

}
