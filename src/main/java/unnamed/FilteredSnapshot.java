/*
 * Captures a node's frame and, in child order, the elements of its children that the filter
 * accepts, into a new list.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class FilteredSnapshot {
    public final SampleFrame source;
    public final ElementList filtered;

    public FilteredSnapshot(TreeNode node, ElementFilter filter) {
        this.source = node.frame;
        // The list is sized to the child count, the most elements the filter can accept.
        filtered = new ElementList(TreeNode.childrenOf(4, node).size());
        List children = TreeNode.childrenOf(4, node);
        int size = ((Collection) children).size();
        for (int i = 0; i < size; i++) {
            TreeNode child = (TreeNode) children.get(i);
            if (filter.accepts(child.element)) {
                filtered.add(child.element);
            }
        }
    }
}
