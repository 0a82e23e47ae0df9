/*
 * A red node of a red-black tree that reports itself red, computes its subtree size recursively,
 * and builds altered copies of itself.
 */
package unnamed;

import com.google.firebase.database.collection.LLRBNode$Color;

public final class RedNode extends RedBlackNode {
    @Override
    public final boolean isRed() {
        return true;
    }

    @Override
    public final int size() {
        // Counts this node plus both subtrees, so children of sizes 2 and 3 give 6; both children
        // must be non-null.
        return left.size() + 1 + right.size();
    }

    @Override
    public final LLRBNode$Color getColor() {
        return LLRBNode$Color.RED;
    }

    public RedNode(Object key, Object value, RedBlackChild left, RedBlackChild right) {
        super(key, value, left, right);
    }

    @Override
    public final RedBlackNode copy(
            Object key,
            Object value,
            RedBlackChild left,
            RedBlackChild right) {
        // Each null argument keeps this node's own value, so copy(null, null, newLeft, null)
        // replaces only the left child; a field can never be cleared to null this way, and the
        // copy is always red.
        if (key == null) {
            key = this.key;
        }
        if (value == null) {
            value = this.value;
        }
        if (left == null) {
            left = this.left;
        }
        if (right == null) {
            right = this.right;
        }
        return new RedNode(key, value, left, right);
    }
}
