/*
 * Runs one of two updates chosen by kind, on a target and a boolean fixed at construction. Kind 0
 * works on the owner of a TaskRunnable. Any other kind stores the boolean in a SyncHolder and
 * tells its listener only on a change.
 */
package unnamed;

public final class StateUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public StateUpdateRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.value = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                io.grpc.internal.a stream = (io.grpc.internal.a) ((TaskRunnable) this.target).owner;
                boolean z = this.value;
                // When value is true, l is set and, if i is positive, timer k is stopped and
                // started again. q is cleared in both cases.
                if (z) {
                    stream.l = true;
                    if (stream.i > 0) {
                        ElapsedTimer timer = stream.k;
                        timer.running = false;
                        timer.start();
                    }
                }
                stream.q = false;
                return;
            default:
                NetworkCallbackAdapter networkCallbackAdapter = (NetworkCallbackAdapter) this.target;
                BitmapUtils2.checkMainThread();
                SyncHolder callbackDispatchWrapper = (SyncHolder) networkCallbackAdapter.target;
                boolean z2 = this.value;
                // The old state is read before it is overwritten, so the listener fires only on a
                // real change: true after true stays silent, while true after false calls
                // onStateChanged(true).
                boolean z3 = callbackDispatchWrapper.state;
                callbackDispatchWrapper.state = z2;
                if (z3 != z2) {
                    ((StateListener) callbackDispatchWrapper.listener).onStateChanged(z2);
                    return;
                }
                return;
        }
    }
}
