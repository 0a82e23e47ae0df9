package unnamed;

import android.util.SparseArray;

/** The undo histories of a StateStackManager by editor id; a history is made on first use. */
public final class StateStackArray {
    public final StateStackManager owner;
    public final SparseArray<StateStackList> stacks = new SparseArray<>();

    public StateStackArray(StateStackManager owner) {
        this.owner = owner;
    }

    public final StateStackList get(int editorId) {
        StateStackList stack = stacks.get(editorId);
        if (stack == null) {
            stack = new StateStackList(owner, editorId);
            stacks.put(editorId, stack);
        }
        return stack;
    }
}
