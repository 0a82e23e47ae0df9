/*
 * Media source that owns child sources keyed by id and fans its own lifecycle out to them.
 * addChild wires each child's events back through a per-id forwarder and prepares the child, while
 * enable, disable, release and releaseChildren loop over every registered child. The handler field
 * must be set before addChild runs. Releasing the source unregisters each child's forwarder and
 * empties the map, so the same ids can then be added again.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ChildLifecycleRegistry extends MediaSourceBase {
   /**
    * Maps each child id to a ChildEntry holding the child source, its caller and the listener that
    * forwards its events.
    */
   public final HashMap children = new HashMap();
   public Handler handler;
   public TransferObserver dispatcher;

   public abstract void bindChild(Object childId, MediaSourceBase source, MediaTimeline timeline);

   public abstract PeriodId resolveChild(Object childId, PeriodId periodId);

   /**
    * Default returns the value unchanged for every child; subclasses can override it.
    */
   public long adjustTimestamp(long timestamp, Object childId) {
      return timestamp;
   }

   public int adjustIndex(int index, Object childId) {
      return index;
   }

   @Override
   public void releaseChildren() {
      Iterator iterator = this.children.values().iterator();

      while(iterator.hasNext()) {
         ChildEntry entry = (ChildEntry) iterator.next();
         entry.source.releaseChildren();
      }

   }

   @Override
   public final void disableInternal() {
      Iterator iterator = this.children.values().iterator();

      while(iterator.hasNext()) {
         ChildEntry entry = (ChildEntry) iterator.next();
         ((MediaSourceBase)entry.source).disable(entry.caller);
      }

   }

   @Override
   public final void enableInternal() {
      Iterator iterator = this.children.values().iterator();

      while(iterator.hasNext()) {
         ChildEntry entry = (ChildEntry) iterator.next();
         ((MediaSourceBase)entry.source).enable(entry.caller);
      }

   }

   @Override
   public void releaseSourceInternal() {
      // Each child is released and its forwarder is removed from both the event and DRM listener
      // lists before the map is cleared.
      Iterator iterator = this.children.values().iterator();

      while(iterator.hasNext()) {
         ChildEntry entry = (ChildEntry) iterator.next();
         ((MediaSourceBase)entry.source).releaseSource(entry.caller);
         ((MediaSourceBase)entry.source).removeEventListener(entry.listener);
         ((MediaSourceBase)entry.source).removeDrmEventListener(entry.listener);
      }

      this.children.clear();
   }

   public final void addChild(final Integer id, final PlayableSource source) {
      // Rejects a duplicate id: a second put would replace the entry, and the first child's
      // forwarder would then never be removed on release.
      Checks.checkArgument(!this.children.containsKey(id));
      ChildCaller caller = new ChildCaller(this, id);
      ChildEventForwarder forwarder = new ChildEventForwarder(this, id);
      this.children.put(id, new ChildEntry(source, caller, forwarder));
      Handler handler = this.handler;
      // These getClass() calls act only as null checks; each throws NullPointerException if the
      // handler, source, dispatchers or player id is missing.
      handler.getClass();
      MediaSourceBase base = (MediaSourceBase) source;
      base.getClass();
      ListenerRegistry events = base.eventDispatcher;
      events.getClass();
      CopyOnWriteArrayList eventListeners = events.listeners;
      // The event listener is registered together with the handler; the DRM holder below gets only
      // the forwarder.
      HandlerHolder eventHolder = new HandlerHolder();
      eventHolder.handler = handler;
      eventHolder.listener = forwarder;
      eventListeners.add(eventHolder);
      this.handler.getClass();
      ListenerRegistry drmEvents = base.drmEventDispatcher;
      drmEvents.getClass();
      CopyOnWriteArrayList drmListeners = drmEvents.listeners;
      SettingsHolder drmHolder = new SettingsHolder();
      drmHolder.listener = forwarder;
      drmListeners.add(drmHolder);
      TransferObserver dispatcher = this.dispatcher;
      PlayerIdentity playerId = this.playerId;
      playerId.getClass();
      base.prepareSource(caller, dispatcher, playerId);
      // With no enabled listeners, the newly prepared child is disabled right away.
      if (this.enabledListeners.isEmpty()) {
         base.disable(caller);
      }

   }

}
