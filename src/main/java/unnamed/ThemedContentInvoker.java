/*
 * Two-argument function that replays a themed content call. The constructor stores color, shape,
 * elevation, border, enabled flag, height bounds, padding and content, and invoke passes them,
 * with the render state taken from its first argument, to DisplayUtils.themedContent.
 */
package unnamed;

public final class ThemedContentInvoker implements CoroutineFunction {
    public final MutatorScrollState $color;
    public final SurfaceShape $shape;
    public final float $tonalElevation;
    public final BorderSpec $border;
    public final boolean $enabled;
    public final float $minHeight;
    public final float $maxHeight;
    public final PaddingSpec $contentPadding;
    public final ComposableFunction $content;

    public ThemedContentInvoker(final MutatorScrollState color, final SurfaceShape shape, final float tonalElevation, final BorderSpec border, final boolean enabled, final float minHeight, final float maxHeight, final PaddingSpec contentPadding, final ComposableFunction content, final int n) {
        this.$color = color;
        this.$shape = shape;
        this.$tonalElevation = tonalElevation;
        this.$border = border;
        this.$enabled = enabled;
        this.$minHeight = minHeight;
        this.$maxHeight = maxHeight;
        this.$contentPadding = contentPadding;
        this.$content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final RenderState renderState = (RenderState)o;
        // The flags are rebuilt on each call from a fixed constant rather than stored.
        final int changed = ChangedFlags.update(805309497);
        DisplayUtils.themedContent(this.$color, this.$shape, this.$tonalElevation, this.$border, this.$enabled, this.$minHeight, this.$maxHeight, this.$contentPadding, this.$content, renderState, changed);
        // Returns the unit value, so callers get no result from the call.
        return UnitValue.VALUE;
    }
}
