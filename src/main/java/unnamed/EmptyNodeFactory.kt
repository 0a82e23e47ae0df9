/*
 * A stateless singleton element that creates a fresh EmptyNode each time and leaves an existing
 * node unchanged on update; it is equal only to itself.
 */
package unnamed

internal object EmptyNodeFactory : ModifierNodeElement<EmptyNode>() {
    override fun create(): EmptyNode = EmptyNode()

    override fun update(node: EmptyNode) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572
}
