package unnamed;

import java.util.ArrayList;

/**
 * The undo history of one editor (editorId, the key of its selected index in the manager): its
 * entries in order. A position outside the list gives the manager's empty entry.
 */
public final class StateStackList extends ArrayList<HistoryEntry> {
    public final StateStackManager owner;
    public final int editorId;

    public StateStackList(StateStackManager owner, int editorId) {
        this.owner = owner;
        this.editorId = editorId;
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
