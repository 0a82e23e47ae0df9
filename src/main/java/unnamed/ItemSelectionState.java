/*
 * Selectable entry holding a position, a list of items, and markers and float bounds that all
 * start null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemSelectionState implements SelectableEntry {

    public final int position;
    public final List items;
    public Object startMarker;
    public Object endMarker;
    public Float maxValue;
    public Float minValue;

    public ItemSelectionState(int position, ArrayList items) {
        this.position = position;
        this.items = items;
        this.maxValue = null;
        this.minValue = null;
        this.startMarker = null;
        this.endMarker = null;
    }

    /**
     * Because this class keeps Object.equals, contains is true only if this exact instance is in
     * items. The check scans the list linearly.
     */
    @Override
    public final boolean isMember() {
        List list = this.items;
        return list.contains(this);
    }
}
