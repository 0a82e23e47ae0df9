/*
 * requireOwner returns a layout node's owner and throws IllegalStateException when the node is not
 * attached; defaultLocal$ui_release is one shared DensityImpl built with 1.0f and 1.0f.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class OwnerUtils {
    public final static DensityImpl defaultLocal$ui_release = new DensityImpl(1.0f, 1.0f);

    public static final ComposeOwner requireOwner(LayoutNode layoutNode) {
        ComposeOwner owner = layoutNode.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }

}
