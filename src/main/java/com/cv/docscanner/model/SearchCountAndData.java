package com.cv.docscanner.model;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;

public class SearchCountAndData {
    public List<AbstractItem> allItems = new ArrayList<>();
    public int headerCount = 0;

    public int getResultCount() {
        // The extra 1 subtracted beyond the headers is one more non-result row. With 10 items and
        // 2 headers this gives 7, and with an empty list it gives -1.
        return allItems.size() - headerCount - 1;
    }
}
