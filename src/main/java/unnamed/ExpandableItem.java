/*
 * Contract for a list item that has sub-items and an expanded state it can report and change.
 */
package unnamed;

import java.util.List;

public interface ExpandableItem {
    List getSubItems();

    boolean isAutoExpanding();

    boolean isExpanded();

    Object withIsExpanded(boolean expanded);
}
