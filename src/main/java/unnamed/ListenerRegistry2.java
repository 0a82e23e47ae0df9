/*
 * Holds handler-listener pairs together with a priority and an owning event, and fans each payload
 * out to every pair through that pair's handler.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {

  public final CopyOnWriteArrayList listeners;
  public final int priority;
  public final BaseEvent owner;

  public ListenerRegistry2(CopyOnWriteArrayList copyOnWriteArrayList, int i, BaseEvent baseEvent) {
    this.listeners = copyOnWriteArrayList;
    this.priority = i;
    this.owner = baseEvent;
  }

  public void dispatch(EventPayload payload) {
    // The copy-on-write list lets listeners be added or removed during dispatch without disturbing
    // this loop.
    for (HandlerHolder holder : (CopyOnWriteArrayList<HandlerHolder>) this.listeners) {
      ListenerType listener = holder.listener;
      // Each listener gets its own DispatchRunnable of kind 12 carrying the payload, passed on
      // with the holder's handler.
      MathUtil.postOrRun(holder.handler, new DispatchRunnable(12, payload, listener));
    }
  }
}
