/*
 * A zero-argument callback that marks the placeholder's range state inactive and stores the
 * captured start and end in it. It then passes that same range state to the listener provider's
 * current ActionFunction, if any, and returns Unit.INSTANCE.
 */
package unnamed;

public final class RangeUpdateAction extends Lambda implements Function0 {

    public final PlaceholderState state;
    public final long start;
    public final long end;
    public final ListenerProvider listenerProvider;

    public RangeUpdateAction(PlaceholderState placeholderState, long start, long end, ListenerProvider listenerProvider) {
        super(0);
        this.state = placeholderState;
        this.start = start;
        this.end = end;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object invoke() {
        PlaceholderState placeholderState = this.state;
        placeholderState.rangeState().active = false;
        placeholderState.rangeState().start = this.start;
        placeholderState.rangeState().end = this.end;
        // The holder is read when the callback runs, not at construction, so the latest value is
        // used; a null value skips notification.
        ActionFunction actionFunction = this.listenerProvider.holder.getValue();
        if (actionFunction != null) {
            actionFunction.invoke(placeholderState.rangeState());
        }
        return Unit.INSTANCE;
    }
}
