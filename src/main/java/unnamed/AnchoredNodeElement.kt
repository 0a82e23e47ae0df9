/*
 * Mirrors six display settings onto an AdState node: create builds a new node from them, and
 * update compares each field with the node's current value and copies over only what changed.
 * Changed settings trigger side effects: a new anchor resets interactions, a toggled shadow
 * attaches or detaches the child delegate, and several changes mark the indication node for
 * rebuilding. equals and hashCode cover all six fields, comparing shape by reference.
 */
package unnamed

internal class AnchoredNodeElement(
    @JvmField val anchor: EventEmitter?,
    @JvmField val padding: IndicationFactory?,
    @JvmField val clipToBounds: Boolean,
    @JvmField val shadowed: Boolean,
    @JvmField val inset: SemanticRole?,
    @JvmField val shape: ValueSupplier
) : ModifierElement() {

    override fun create() = AdState(anchor, padding, clipToBounds, shadowed, inset, shape)

    /**
     * The node must come from create, so the cast to AdState holds. invalidateParameters collects
     * whether any change requires dropping the current indication node.
     */
    override fun update(node: LazyListNode) {
        (node as AdState).apply {
            val child = childNode
            var invalidateParameters = false
            if (currentAnchor != anchor) {
                resetInteractions()
                currentAnchor = anchor
                interactionAnchor = anchor
                invalidateParameters = true
            }
            if (currentPadding != padding) {
                currentPadding = padding
                invalidateParameters = true
            }
            if (clipEnabled != clipToBounds) {
                clipEnabled = clipToBounds
                // Measurements are invalidated only when clipping turns on. A change in either
                // direction still marks the parameters dirty.
                if (clipToBounds) invalidateMeasurements()
                invalidateParameters = true
            }
            if (shadowEnabled != shadowed) {
                // Turning the shadow on attaches the child as a delegate. Turning it off detaches
                // it and resets interactions. In both cases the node is invalidated.
                if (shadowed) attachDelegate(child) else {
                    detachDelegate(child)
                    resetInteractions()
                }
                CommonUtils2.invalidateNode(this)
                shadowEnabled = shadowed
            }
            if (currentInset != inset) {
                currentInset = inset
                CommonUtils2.invalidateNode(this)
            }
            currentShape = shape
            // When an anchor appears and no indication node exists yet, the parameters are marked
            // dirty so the block below builds one.
            if (anchorAbsent != (currentAnchor == null)) {
                anchorAbsent = currentAnchor == null
                if (!anchorAbsent && indicationNode == null) {
                    invalidateParameters = true
                }
            }

            if (invalidateParameters) {
                val localIndicationNode = indicationNode
                // With neither an indication node nor an anchor there is nothing to rebuild, so
                // the outline is left alone.
                if (localIndicationNode != null || !anchorAbsent) {
                    localIndicationNode?.let { detachDelegate(it) }
                    indicationNode = null
                    invalidateOutline()
                }
            }

            // This runs on every update, so the child always receives the current interaction
            // anchor.
            child.updateAnchor(interactionAnchor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        other as AnchoredNodeElement
        return anchor == other.anchor &&
                padding == other.padding &&
                clipToBounds == other.clipToBounds &&
                shadowed == other.shadowed &&
                inset == other.inset &&
                shape === other.shape
    }

    override fun hashCode(): Int {
        var result = anchor?.hashCode() ?: 0
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + shadowed.hashCode()
        // slot that always hashes as an absent value
        result = 31 * result
        result = 31 * result + (inset?.value?.hashCode() ?: 0)
        result = 31 * result + shape.hashCode()
        return result
    }
}
