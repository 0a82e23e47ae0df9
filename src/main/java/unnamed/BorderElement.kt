/*
 * Holds a border's width, brush and shape, builds a BorderNode from them and, on update, copies
 * into an existing node only the values that differ, invalidating the node's draw cache for each
 * changed value. equals and hashCode cover the same three values, with width compared through
 * DpValues.equal.
 */
package unnamed

class BorderElement(
    val width: Float,
    val brush: BorderBrush,
    val shape: OutlineShape
) : ModifierElement<BorderNode>() {
    override fun createNode() = BorderNode(width, brush, shape)

    override fun update(node: BorderNode) {
        if (!DpValues.equal(node.width, width)) {
            node.width = width
            node.drawCache.invalidate()
        }
        if (node.brush != brush) {
            node.brush = brush
            node.drawCache.invalidate()
        }
        // A shape change is the only one that also passes the node to NodeUpdates.invalidateNode
        // after the cache is cleared.
        if (node.shape != shape) {
            node.shape = shape
            node.drawCache.invalidate()
            NodeUpdates.invalidateNode(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        if (!DpValues.equal(width, other.width)) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=${DpValues.format(width)}, brush=$brush, shape=$shape)"
    }
}
