/*
 * Map segment that owns a reference queue. expungeStaleEntries only empties the queue,
 * expungeFromQueue hands it to drainQueue, and asWeakMap returns this segment.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakReferenceMap extends MapSegment {
    public final ReferenceQueue referenceQueue = new ReferenceQueue<>();

    public WeakReferenceMap(com.google.common.collect.f map, int expectedSize) {
        super(map, expectedSize);
    }

    @Override
    public final void expungeStaleEntries() {
        // Polls until the queue is empty and acts on none of the references it removes.
        while (referenceQueue.poll() != null) {
        }
    }

    @Override
    public final void expungeFromQueue() {
        drainQueue(referenceQueue);
    }

    @Override
    public final MapSegment asWeakMap() {
        return this;
    }
}
