/*
 * A two-argument function object that, when invoked with a RenderState and an int, passes its
 * captured receiver, modifier, content and flags to one of two render methods chosen by kind, then
 * returns Unit.
 */
package unnamed;

public final class ComposeLambdaWrapper extends LambdaBase implements CoroutineFunction {
    public final int kind;
    public final Object receiver;
    public final ComposableFilter modifier;
    public final Marker2 content;
    public final int flags;

    public ComposeLambdaWrapper(Object receiver, ComposableFilter modifier, Marker2 content,
            int flags, int kind) {
        // Passes 2, matching the two parameters invoke takes.
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Marker2 content = this.content;
        ComposableFilter modifier = this.modifier;
        Object receiver = this.receiver;
        RenderState composer = (RenderState) arg1;
        ((Number) arg2).intValue();

        // Kind 0 goes to FileHelper.render with ActionFunction casts, and any other value goes to
        // ActivityUtils.render with ContentState and CoroutineFunction casts. A receiver or
        // content of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                // The lowest bit of flags is set before updateChangedFlags runs.
                FileHelper.render((ActionFunction) receiver, modifier, (ActionFunction) content, composer,
                        DelayUtils.updateChangedFlags(flags | 1));
                return unit;
            default:
                ActivityUtils.render((ContentState) receiver, modifier, (CoroutineFunction) content, composer,
                        DelayUtils.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
