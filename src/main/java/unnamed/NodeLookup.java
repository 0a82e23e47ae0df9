/*
 * Looks up the slot state stored for key in owner and decides from kind whether it counts as
 * focusable.
 */
package unnamed;

public final class NodeLookup {

    public final int kind;
    public final SubcomposeSlots owner;
    public final Object key;

    public NodeLookup(SubcomposeSlots slots, Object obj, int i) {
        this.kind = i;
        this.owner = slots;
        this.key = obj;
    }

    private final void clearState() {
    }

    /**
     * Two map lookups: key to layout node through nodesBySlotId, then node to SlotState through
     * statesByNode; returns null when the key has no node.
     */
    public SlotState getNode() {
        SubcomposeSlots slots = this.owner;
        androidx.compose.ui.node.b layoutNode = (androidx.compose.ui.node.b) slots.nodesBySlotId.get(this.key);
        if (layoutNode != null) {
            return (SlotState) slots.statesByNode.get(layoutNode);
        }
        return null;
    }

    public final boolean isFocusable() {
        // Kind 0 is always true; other kinds are false only when a state exists whose composition
        // is present and not active, and a missing state or composition counts as true.
        switch (this.kind) {
            case 0:
                return true;
            default:
                SlotState node = getNode();
                if (node != null) {
                    SlotComposition composition = node.composition;
                    if (composition != null) {
                        return composition.isActive();
                    }
                    return true;
                }
                return true;
        }
    }
}
