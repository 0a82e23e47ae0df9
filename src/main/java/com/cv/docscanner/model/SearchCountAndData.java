package com.cv.docscanner.model;

import com.mikepenz.fastadapter.items.AbstractItem;
import java.util.ArrayList;
import java.util.List;

public class SearchCountAndData {
    public List<AbstractItem> allItems = new ArrayList<>();
    public int headerCount = 0;

    public int getResultCount() {
        // Every row but the headers is a result (the count row is not in the list): with 10 items
        // and 2 headers this gives 8.
        return allItems.size() - headerCount;
    }
}
