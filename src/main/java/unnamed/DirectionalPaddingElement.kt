/*
 * Creates or updates a FractionSizeNode with this element's direction and a fraction fixed at 1.
 */
package unnamed

import androidx.compose.foundation.layout.Direction

internal class DirectionalPaddingElement(
    val direction: Direction,
) : NodeElement<FractionSizeNode>() {
    override fun create(): FractionSizeNode =
        FractionSizeNode().apply {
            this.direction = this@DirectionalPaddingElement.direction
            fraction = 1f
        }

    override fun update(node: FractionSizeNode) {
        node.direction = direction
        node.fraction = 1f
    }

    override fun hashCode(): Int = 31 * direction.hashCode() + 1f.hashCode()

    /**
     * Equality checks direction alone, which matches hashCode because the fraction is 1f in every
     * instance.
     */
    override fun equals(other: Any?): Boolean = other is DirectionalPaddingElement && other.direction == direction
}
