/*
 * Shared empty tree node: every sibling or child lookup returns this same instance, and iteration
 * returns EmptyIterator.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements TreeNode, ItemNavigator {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final TreeNode getSibling(int i) {
        return INSTANCE;
    }

    @Override
    public final TreeNode getChild(int relativeDepth) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
