/*
 * Runs one of several actions on the channel object it was given, picked by type: types 0 to 5
 * each have their own branch and any other value takes the default branch. Every branch works only
 * through the channel's own fields and methods, and several of them test a field first and do
 * nothing when the test fails.
 */
package unnamed;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;

public final class ChannelTask implements Runnable {
    // Selects which channel action run() performs.
    public final int type;
    public final io.grpc.internal.f channel;

    public ChannelTask(io.grpc.internal.f channel, int type) {
        this.type = type;
        this.channel = channel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Passes true to n0; type 1 passes false to the same method.
                this.channel.n0(true);
                return;
            case 1:
                io.grpc.internal.f channel1 = this.channel;
                // Does nothing when O is set or F is null; otherwise n0(false) runs before the
                // static k0.
                if (!channel1.O.get() && channel1.F != null) {
                    channel1.n0(false);
                    io.grpc.internal.f.k0(channel1);
                    return;
                }
                return;
            case 2:
                this.channel.o0();
                if (this.channel.G != null) {
                    this.channel.G.getClass();
                }
                HedgeAttempt hedgeAttempt = this.channel.F;
                if (hedgeAttempt != null) {
                    ((Connectable) ((StateWrapper) hedgeAttempt.state).delegate).connect();
                    return;
                }
                return;
            case 3:
                io.grpc.internal.f channel2 = this.channel;
                // Logs at INFO before handing ConnectivityState.SHUTDOWN to A.b.
                channel2.W.H(ChannelLogger.ChannelLogLevel.INFO, "Entering SHUTDOWN state");
                channel2.A.b(ConnectivityState.SHUTDOWN);
                return;
            case 4:
                io.grpc.internal.f channel3 = this.channel;
                // P makes this branch act once: the first run sets it before calling l0, and later
                // type-4 runs return at once.
                if (!channel3.P) {
                    channel3.P = true;
                    io.grpc.internal.f.l0(channel3);
                    return;
                }
                return;
            case 5:
                io.grpc.internal.f channel4 = this.channel;
                // i0 is cleared and v.d() is called on every run; D.d() is called only when E is
                // true.
                channel4.i0 = null;
                channel4.v.d();
                if (channel4.E) {
                    channel4.D.d();
                    return;
                }
                return;
            default:
                io.grpc.internal.f channel5 = this.channel;
                // Any type outside 0 to 5 lands here and calls k0 only when F is non-null.
                if (channel5.F != null) {
                    io.grpc.internal.f.k0(channel5);
                    return;
                }
                return;
        }
    }
}
