/*
 * Weak-keyed entry that also holds a volatile value next to the key and hash kept by its parent.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class ValueReference extends WeakKeyEntry {

    public volatile Object value;

    public ValueReference(ReferenceQueue queue, Object key, int hash) {
        super(queue, key, hash);
        // The value starts as null, and getValue returns null until something assigns it.
        this.value = null;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
