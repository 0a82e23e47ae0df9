/*
 * Wraps an onDown callback as a Compose modifier element: create builds a KeyedNode with it, and
 * update swaps in the new callback, passing it onward only while the node is attached.
 */
package unnamed

class KeyedNodeElement(val onDown: ActionFunction) :
    ModifierNodeElement<KeyedNode>() {

    override fun create(): KeyedNode {
        return KeyedNode(onDown)
    }

    override fun update(node: KeyedNode) {
        node.onDown = onDown

        if (node.node.isAttached) {
            // Hand the new block to the wrapped layout coordinator
            bb1.M(node, 2).p?.e1(onDown, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedNodeElement) return false
        // Reference identity, so a freshly created lambda makes the elements unequal and Compose
        // calls update.
        return onDown === other.onDown
    }

    override fun hashCode(): Int {
        return onDown.hashCode()
    }
}
