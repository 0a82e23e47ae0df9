/*
 * Captures every argument of one ComposableFunctions.Content call so the same call can be replayed
 * later with a new composition writer. invoke only casts its Integer argument and always returns
 * UnitResult.INSTANCE.
 */
package unnamed;

public final class ComposableInvocation implements CoroutineFunction {
    public final ComposableFilter $modifier;
    public final LayoutPolicy $measurePolicy;
    public final BorderSpec $border;
    public final ClickHandler $onClick;
    public final ScrollConfig $scrollState;
    public final TextStyleSet $typography;
    public final boolean $useReference;
    public final ValueHolder $value;
    public final ActionFunction $content;
    public final int $changed;
    public final int $default;

    public ComposableInvocation(ComposableFilter modifier, LayoutPolicy measurePolicy, BorderSpec border, ClickHandler onClick, ScrollConfig scrollState, TextStyleSet typography, boolean z, ValueHolder value, ActionFunction content, int i, int i2) {
        this.$modifier = modifier;
        this.$measurePolicy = measurePolicy;
        this.$border = border;
        this.$onClick = onClick;
        this.$scrollState = scrollState;
        this.$typography = typography;
        this.$useReference = z;
        this.$value = value;
        this.$content = content;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState writer = (RenderState) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored changed mask is forced on before DelayUtils.updateChangedFlags,
        // while $default is passed unchanged. For example, a stored $changed of 6 becomes 7 before
        // the update.
        ComposableFunctions.Content(this.$modifier, this.$measurePolicy, this.$border, this.$onClick, this.$scrollState, this.$typography, this.$useReference, this.$value, this.$content, writer, DelayUtils.updateChangedFlags(this.$changed | 1), this.$default);
        return UnitResult.INSTANCE;
    }
}
