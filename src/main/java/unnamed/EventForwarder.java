/*
 * Turns each value passed to accept into a TaskRunnable of kind 13, which carries this forwarder
 * and the value, and hands it to the runner's execute2. tag, handler and holder are fixed at
 * construction, and lastValue starts as null.
 */
package unnamed;

public final class EventForwarder implements Callback2 {

    public final TaskRunner3 runner;
    public final Object tag;
    public final EventHandler handler;
    public final CallbackHolder holder;
    public Object lastValue;

    public EventForwarder(TaskRunner3 runner, Object tag, EventHandler handler, CallbackHolder holder) {
        this.runner = runner;
        this.tag = tag;
        this.handler = handler;
        this.holder = holder;
        this.lastValue = null;
    }

    @Override 
    public final void accept(Object option) {
        TaskRunnable task = new TaskRunnable(13, this, option);
        this.runner.execute2(task);
    }
}
