/*
 * Weak reference to a value that also keeps the entry node that owns it. This lets code that polls
 * the reference queue find the entry to clear.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class EntryWeakReference extends WeakReference implements EntryReference {
    public final ReferenceNode entry;

    public EntryWeakReference(ReferenceQueue queue, Object referent, ReferenceNode entry) {
        super(referent, queue);
        this.entry = entry;
    }

    @Override
    public final EntryReference copyWithQueue(ReferenceQueue queue, ResultProvider2 entry) {
        // The copy points at the current referent, which is null if it has already been cleared,
        // and keeps the entry passed in, not this one's.
        return new EntryWeakReference(queue, get(), entry);
    }

    @Override
    public final ReferenceNode getEntry() {
        return this.entry;
    }
}
