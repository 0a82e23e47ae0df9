package unnamed;

import java.util.ArrayList;

/**
 * The undo history of one editor: its entries in order and the selected one. A position outside
 * the list gives the manager's empty entry.
 */
public final class StateStackList extends ArrayList<HistoryEntry> {
    public final StateStackManager owner;
    public int currentIndex;

    public StateStackList(StateStackManager owner) {
        this.owner = owner;
    }

    @Override
    public HistoryEntry get(int index) {
        return index >= 0 && index < size() ? super.get(index) : owner.emptyEntry;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
