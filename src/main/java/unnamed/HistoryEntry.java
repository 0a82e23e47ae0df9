package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One step of an editor's undo history (StateStackManager): the snapshot of each state model type
 * saved at that step.
 */
public final class HistoryEntry {
    public final StateStackManager owner;
    public final HashMap<Class, RevertibleSnapshot> states = new HashMap<>();

    public HistoryEntry(StateStackManager owner) {
        this.owner = owner;
    }

    /** Puts every saved snapshot back into its state model, whose actions (its redraw) run when it changed. */
    public final void restore() {
        for (Map.Entry<Class, RevertibleSnapshot> entry : states.entrySet()) {
            ((LayerBase) owner.getStateModel(entry.getKey())).revertState(entry.getValue());
        }
    }
}
