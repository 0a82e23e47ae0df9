/*
 * Describes a shadow graphics layer as a modifier element. create wraps a block that calls
 * applyShadow with the stored elevation, clip and colors in a LayerBlockNode. update swaps in a
 * fresh block built from the new values, and equals compares those four stored values.
 */
package unnamed

internal class ShadowGraphicsLayerElement(
    val elevation: Float,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long,
) : ModifierNodeElement<LayoutNodeFlag>() {

    override fun create(): LayoutNodeFlag = LayerBlockNode(createBlock())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ShadowGraphicsLayerElement && Dp.areEqual(
            elevation,
            other.elevation
        ) && clip == other.clip && Color2.areEqual(
            ambientColor,
            other.ambientColor
        ) && Color2.areEqual(spotColor, other.spotColor)
    }

    override fun hashCode(): Int {
        var result = elevation.hashCode()
        // No shape is stored per element; the shared ShadowShapes.defaultShape goes into the hash
        // and the string, while equals leaves it out.
        result = 31 * result + ShadowShapes.defaultShape.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    override fun toString(): String =
        "ShadowGraphicsLayerElement(elevation=${Dp.format(elevation)}, shape=${ShadowShapes.defaultShape}, clip=$clip, " + "ambientColor=${Color2.format(ambientColor)}, spotColor=${Color2.format(spotColor)})"

    override fun update(node: LayoutNodeFlag) {
        val layerNode = node as LayerBlockNode
        // A new lambda is made so it captures this element's values rather than the previous
        // element's.
        val block = createBlock()
        layerNode.layerBlock = block
        // Hand the new block to the wrapped coordinator while the node is attached
        if (layerNode.node.isAttached) {
            NodeCoordinators.requireCoordinator(layerNode, 2).wrapped?.updateLayerBlock(block, true)
        }
    }

    private fun createBlock(): (ShadowLayerScope) -> Unit = { scope ->
        scope.applyShadow(elevation, ShadowShapes.defaultShape, clip, ambientColor, spotColor)
    }
}
