/*
 * Holds an immutable pairing of a Compose layout node with two boolean flags, enabled and flagged.
 */
package unnamed;

public final class LayoutNodeState {
    public final androidx.compose.ui.node.b layoutNode;
    public final boolean enabled;
    public final boolean flagged;

    public LayoutNodeState(final androidx.compose.ui.node.b layoutNode, final boolean enabled, final boolean flagged) {
        this.layoutNode = layoutNode;
        this.enabled = enabled;
        this.flagged = flagged;
    }
}
