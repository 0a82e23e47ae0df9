/*
 * Extends ProtoMarker with one accessor that returns a raw List of items.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider extends ProtoMarker {
    List getItems();
}
