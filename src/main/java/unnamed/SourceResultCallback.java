/*
 * A completion handler that, when invoked, delivers a value from its source gate to its listener,
 * choosing the value by kind.
 */
package unnamed;

public final class SourceResultCallback extends CompletionHandlerNode {
    public final int kind;
    public final StateGate source;
    public final ProgressListener3 listener;

    public SourceResultCallback(StateGate source, ProgressListener3 listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final boolean isOnCancelling() {
        // Both branches return false, so the handler never asks to run on cancelling, whatever the
        // kind.
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable th) {
        // With kind 0 the gate's current state is delivered: a CompletedFailure goes to the
        // listener as is, and any other state is first unboxed. Any other kind ignores the state
        // and delivers UnitValue.INSTANCE.
        int i = this.kind;
        StateGate gate = this.source;
        ProgressListener3 listener = this.listener;
        switch (i) {
            case 0:
                // Throws NullPointerException here if the gate is null.
                gate.getClass();
                Object obj = StateGate.stateUpdater.get(gate);
                if (!(obj instanceof CompletedFailure)) {
                    obj = StateBoxing.unboxState(obj);
                }
                listener.deliver(gate, obj);
                return;
            default:
                listener.deliver(gate, UnitValue.INSTANCE);
                return;
        }
    }
}
