/*
 * List that is also a CollectionMarker; it declares no members of its own.
 */
package unnamed;

import java.util.List;

public interface ReadOnlyItemList extends List, CollectionMarker {
}
