/*
 * Holds one raw, mutable ArrayList of items, empty when created.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    
    public ItemList() {
        this.items = new ArrayList();
    }
}
