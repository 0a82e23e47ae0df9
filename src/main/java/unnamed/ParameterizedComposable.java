/*
 * Holds the arguments of one BackupNameParser.render call and replays that call, with the given
 * render state, each time invoke runs.
 */
package unnamed;

public final class ParameterizedComposable
implements CoroutineFunction {
    public final ActionFunction enterTransition;

    public final ActionFunction exitTransition;

    public final int changedFlags;

    public final int defaultFlags;
    public final String tags;
    public final ComposableFilter theme;
    public final Scale2 scale;
    public final ItemAlignment tintColor;
    public final ContentState stateHolder;

    public ParameterizedComposable(ContentState contentState, String tags, ComposableFilter composableFilter, ActionFunction actionFunction, ActionFunction actionFunction2, ItemAlignment itemAlignment, Scale2 scale2, int changedFlags, int defaultFlags) {
        this.stateHolder = contentState;
        this.tags = tags;
        this.theme = composableFilter;
        this.enterTransition = actionFunction;
        this.exitTransition = actionFunction2;
        this.tintColor = itemAlignment;
        this.scale = scale2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RenderState renderState = (RenderState)object;
        ((Integer)object2).getClass();
        // Bit 0 of changedFlags is forced on before DelayUtils.updateChangedFlags, so stored flags
        // of 6 become 7; the default flags go through the same function without that bit.
        int changed = DelayUtils.updateChangedFlags(this.changedFlags | 1);
        int defaults = DelayUtils.updateChangedFlags(this.defaultFlags);
        BackupNameParser.render(this.stateHolder, this.tags, this.theme, this.enterTransition, this.exitTransition, this.tintColor, this.scale, renderState, changed, defaults);
        // Always returns the shared UnitResult instance.
        return UnitResult.INSTANCE;
    }
}
