/*
 * Runs one deferred action on a PdfWriter. Kinds 0 and 1 call updateState with true and false. Any
 * other kind checks the writer's channel through StateChecks and then changes it.
 */
package unnamed;

public final class OwnerTaskRunner implements Runnable {

    public final int kind;

    public final PdfWriter owner;

    public OwnerTaskRunner(PdfWriter pdfWriter, int i) {
        this.kind = i;
        this.owner = pdfWriter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.updateState(true);
                return;
            case 1:
                this.owner.updateState(false);
                return;
            default:
                // The writer's channel field is cast to a specific type, so a writer holding any
                // other type throws ClassCastException here.
                io.grpc.internal.f channel = (io.grpc.internal.f) this.owner.channel;
                StateChecks.checkState("Channel must have been shut down", channel.O.get());
                channel.Q = true;
                channel.r0(false);
                io.grpc.internal.f.l0(channel);
                io.grpc.internal.f.m0(channel);
                return;
        }
    }
}
