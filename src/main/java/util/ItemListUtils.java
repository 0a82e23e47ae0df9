package util;

import java.util.List;

import unnamed.BucketItem2;

/**
 * Search result lists: the rows are shown one per line whatever layout the folder list uses.
 */
public final class ItemListUtils {

    private ItemListUtils() {
    }

    /** Folder rows among the results take their list layout (BucketItem2.forceList). */
    public static void prepareItems(List<?> items) {
        for (Object item : items) {
            if (item instanceof BucketItem2) {
                ((BucketItem2) item).forceList = true;
            }
        }
    }
}
