/*
 * Mutable holder whose only state is a public ArrayList of items, which starts as null.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public ArrayList items;
}
