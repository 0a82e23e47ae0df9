/*
 * Holds fifteen values captured at construction. When invoked with a RenderState receiver, it
 * passes them, together with that receiver, to ComposableCalls.render and returns the unit value.
 * The second invoke argument is ignored.
 */
package unnamed;

public final class ComposableInvoker implements CoroutineFunction {
    public final ProgressiveTask text;
    public final ComposableFilter textStyle;
    public final ComposeShape colors;
    public final ParameterSet parameters;
    public final int maxLines;
    public final float scale;
    public final ShapeSpec shape;
    public final ModifierChain modifiers;
    public final boolean enabled;
    public final InteractionState interaction;
    public final TransformSpec transformation;
    public final RippleSpec keyboard;
    public final ComposableFunction actions;
    /**
     * Change bitmask supplied by the creator; invoke sets its lowest bit before normalising it.
     */
    public final int changed;
    /**
     * Passed to render unchanged on every invocation.
     */
    public final int defaults;

    public ComposableInvoker(ProgressiveTask text, ComposableFilter textStyle, ComposeShape colors, ParameterSet parameters, int maxLines, float scale, ShapeSpec shape, ModifierChain modifiers, boolean enabled, InteractionState interaction, TransformSpec transformation, RippleSpec keyboard, ComposableFunction actions, int changed, int defaults) {
        this.text = text;
        this.textStyle = textStyle;
        this.colors = colors;
        this.parameters = parameters;
        this.maxLines = maxLines;
        this.scale = scale;
        this.shape = shape;
        this.modifiers = modifiers;
        this.enabled = enabled;
        this.interaction = interaction;
        this.transformation = transformation;
        this.keyboard = keyboard;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object receiver2, Object param2) {
        RenderState $this$null = (RenderState)receiver2;
        // ORs in 1 before DelayUtils.updateChangedFlags, so a stored value of 4 goes into that
        // call as 5, and a value already odd is unchanged.
        int $changed = DelayUtils.updateChangedFlags(changed | 1);
        ComposableCalls.render(text, textStyle, colors, parameters, maxLines, scale, shape, modifiers, enabled, interaction, transformation, keyboard, actions, $this$null, $changed, defaults);

        return UnitValue.INSTANCE;
    }

}
