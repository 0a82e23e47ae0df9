/*
 * Delayed event-loop task that runs a wrapped Runnable when its delay ends; the superclass holds
 * the timing, and toString appends the Runnable.
 */
package unnamed;

public final class DelayedTask extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {

    public final Runnable block;

    public DelayedTask(long nanos, Runnable block) {
        super(nanos);

        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.block;
    }
}
