package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cv.docscanner.adapter.GridItemAdapter;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.model.ListItem;

import java.util.List;

/**
 * A horizontal {@link android.support.v7.widget.RecyclerView} backed by a {@link GridItemAdapter}.
 */
public class SPEHRecycler extends RecyclerView{
    public SPEHRecycler(Context context) {
        this(context, null);
    }

    public SPEHRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SPEHRecycler(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        layoutManager.b(0);
        setLayoutManager(layoutManager);
        setAdapter(new GridItemAdapter());
    }

    /**
     * Scroll to next adapter position relative to the given {@link ListItem}
     * @param selected A {@link ListItem} to scroll to its next adapter position.
     * @param adapter {@link com.mikepenz.a.a.a_2} to search for selected item.
     */
    public void scrollToNextItem(ListItem selected, com.mikepenz.a.a.a_2 adapter){
        List<ListItem> listItems = adapter.d();
        // indexOfItem returns -1 when selected is absent, so nextIndex becomes 0 and the list
        // scrolls to its first item.
        int selectedIndex = indexOfItem(selected, listItems);
        int listSize =  listItems.size();
        int nextIndex = selectedIndex + 1;
        // Never go past the end of the list
        int scrollToIndex = Math.min(nextIndex, listSize);
        // Don't scroll if we are already at the end
        if (listSize != scrollToIndex) c(scrollToIndex);
    }

    /**
     * Matches on id with ==, so a different instance carrying the same id is found; the first
     * match wins when ids repeat.
     */
    public int indexOfItem(ListItem item, List<ListItem> listItems){
        for (int i = 0; i < listItems.size(); i++){
            ListItem findItem = listItems.get(i);
            if (item.id == findItem.id){ // compare based on id
                return i;
            }
        }

        // Returned when no element has a matching id, including for an empty list.
        return -1;
    }


}
