/*
 * Creates a StyleNode for one StyleSource and, on update, swaps in a different source,
 * invalidating only when the node's state value differs from its lastValue.
 */
package unnamed

/**
 * Element that creates a [StyleNode] for a [StyleSource]. Equality by reference.
 */
internal class StyleNodeElement(
    val paintSource: StyleSource,
) : ModifierNodeElement<LazyListNode>() {
    override fun create(): LazyListNode =
        StyleNode(ErrorLogger.DEFAULT).apply { source = paintSource }

    override fun update(node: LazyListNode) {
        val style = node as StyleNode
        // Sources are compared by reference, so an equal but distinct instance is still assigned.
        if (style.source !== paintSource) {
            style.source = paintSource
            val scope = style.state
            if (scope != null && scope.value != style.lastValue) {
                style.lastValue = scope.value
                style.invalidate()
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is StyleNodeElement && paintSource === other.paintSource)

    override fun hashCode(): Int = paintSource.hashCode()
}
