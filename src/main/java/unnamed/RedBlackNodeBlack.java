/*
 * A black red-black tree node whose size is computed once and cached, after which its left child
 * can no longer be replaced.
 */
package unnamed;

import com.google.firebase.database.collection.LLRBNode$Color;

public final class RedBlackNodeBlack extends RedBlackNode {
    public int cachedSize = -1;

    public RedBlackNodeBlack(
            Object key, Object value, RedBlackChild left, RedBlackChild right) {
        super(key, value, left, right);
    }

    @Override
    public final RedBlackNode copy(
            Object key, Object value, RedBlackChild left, RedBlackChild right) {
        // Each null argument keeps this node's current field, so a caller passes only what
        // changes.
        return new RedBlackNodeBlack(
                key == null ? this.key : key,
                value == null ? this.value : value,
                left == null ? this.left : left,
                right == null ? this.right : right);
    }

    @Override
    public final int size() {
        if (this.cachedSize == -1) {
            // Example: a left subtree of 2 and a right subtree of 3 give 2 + 1 + 3 = 6.
            this.cachedSize = this.left.size() + 1 + this.right.size();
        }

        return this.cachedSize;
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final void setLeft(RedBlackNode left) {
        // Changing the left child after caching would leave the cached size stale, so it is
        // allowed only while the cache is still -1.
        if (this.cachedSize == -1) {
            this.left = left;
            return;
        }
        ErrorHelper.illegalState("Can't set left after using size");
    }

    @Override
    public final LLRBNode$Color getColor() {
        return LLRBNode$Color.BLACK;
    }
}
