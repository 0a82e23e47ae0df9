package unnamed;

import com.mikepenz.fastadapter.IItem;

/**
 * Marker interface that adds nothing to FastAdapter's IItem.
 */
public interface ListEntry extends IItem {
}
