/*
 * Supplies a list of items and creates an item from an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ItemLoader {
    Object createItem(Context context);

    List getItems();
}
