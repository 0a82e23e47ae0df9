/*
 * Captures the arguments of a layout render call so it can be run again: invoke passes them, with
 * the given composer, to the renderer.
 */
package unnamed;

public final class ScreenLayoutAction implements CoroutineFunction {
    public final LayoutModifier modifier;
    public final String text;
    public final LayoutStyle style;
    public final long value;
    public final int changed;

    public ScreenLayoutAction(LayoutModifier modifier, String text, LayoutStyle style, long value, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The low bit is set in the saved change bits before they are updated and passed on.
        ScreenLayouts.render(this.modifier, this.text, this.style, this.value, (RenderState) composer, DelayUtils.updateFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
