// Compose's TextStringSimpleElement (a copy of library internals under the name TextElement); no app code uses it, so the
// whole file is not compiled. The Java TextElement that FinalText/TextElementList implement is another type (a PDF element).

package unnamed

/**
 * Holds seven text settings; create copies them all onto a new TextLayoutNode, and update compares
 * them with the node's current values to decide which caches and invalidations are needed.
 */
internal class TextElement(
    val text: String,
    val style: TextStyle,
    val fontFamily: FontFamilyRef,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
) : ModifierNodeElement<LayoutNodeFlag>() {

    override fun create(): LayoutNodeFlag {
        val textNode = TextLayoutNode()
        textNode.text = text
        textNode.style = style
        textNode.fontFamilyResolver = fontFamily
        textNode.overflow = overflow
        textNode.softWrap = softWrap
        textNode.maxLines = maxLines
        textNode.minLines = minLines
        return textNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TextElement &&
            text == other.text &&
            style == other.style &&
            fontFamily == other.fontFamily &&
            overflow == other.overflow &&
            softWrap == other.softWrap &&
            maxLines == other.maxLines &&
            minLines == other.minLines
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontFamily.hashCode()
        result = 31 * result + overflow
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        return 31 * result
    }

    override fun update(node: LayoutNodeFlag) {
        val textNode = node as TextLayoutNode
        val previousStyle = textNode.style
        // True only when the new style is a different instance whose draw attributes also differ;
        // passing the same TextStyle object skips the attribute check.
        val drawChanged =
            style !== previousStyle && !style.drawStyle.hasSameDrawAttributes(previousStyle.drawStyle)

        var textChanged = false
        if (textNode.text != text) {
            textNode.text = text
            // New text drops any text substitution held on the node.
            textNode.textSubstitution = null
            textChanged = true
        }

        // Compared before the assignment below, so this tests the node's old style against the new
        // one.
        var layoutChanged = !textNode.style.hasSameLayoutAttributes(style)
        textNode.style = style
        if (textNode.minLines != minLines) {
            textNode.minLines = minLines
            layoutChanged = true
        }
        if (textNode.maxLines != maxLines) {
            textNode.maxLines = maxLines
            layoutChanged = true
        }
        if (textNode.softWrap != softWrap) {
            textNode.softWrap = softWrap
            layoutChanged = true
        }
        if (textNode.fontFamilyResolver != fontFamily) {
            textNode.fontFamilyResolver = fontFamily
            layoutChanged = true
        }
        if (textNode.overflow != overflow) {
            textNode.overflow = overflow
            layoutChanged = true
        }

        // Refreshed after every field is written, so the cache receives the node's final values,
        // not a mix of old and new.
        if (textChanged || layoutChanged) {
            val cache = textNode.layoutCache()
            cache.text = textNode.text
            cache.style = textNode.style
            cache.fontFamilyResolver = textNode.fontFamilyResolver
            cache.overflow = textNode.overflow
            cache.softWrap = textNode.softWrap
            cache.maxLines = textNode.maxLines
            cache.minLines = textNode.minLines
            // Record this update in the cache's two-bit history
            cache.updateHistory = cache.updateHistory shl 2 or 2L
            cache.markDirty()
        }

        // Invalidations happen only while attached; a detached node just keeps the new values.
        if (textNode.isAttached) {
            // && binds before ||, so a text change always invalidates semantics, while a draw-only
            // change does so only when semanticsLayoutResult is set.
            if (textChanged || drawChanged && textNode.semanticsLayoutResult != null) {
                SemanticsInvalidation.invalidateSemantics(textNode)
            }
            if (textChanged || layoutChanged) {
                MeasureInvalidation.invalidateMeasurement(textNode)
                DrawInvalidation.invalidateDraw(textNode)
            }
            // Draw attributes can change without layout, so this handles that case; when both
            // changed, invalidateDraw runs twice.
            if (drawChanged) {
                DrawInvalidation.invalidateDraw(textNode)
            }
        }
    }
}
