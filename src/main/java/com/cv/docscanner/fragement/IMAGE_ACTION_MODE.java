package com.cv.docscanner.fragement;

/** What a touch on the page list does: open a page, select pages, or drag pages to reorder them. */
public enum IMAGE_ACTION_MODE {
    NORMAL_MODE,
    MULTI_SELECT_MODE,
    DRAG_SORT_MODE
}
