/*
 * Value reference that also links to the next reference in its chain, built from a reference
 * queue, a referent and a hash.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ChainedReference extends ValueReference {
    public final ValueReference next;

    public ChainedReference(ReferenceQueue queue, Object referent, int hash, ValueReference next) {
        super(queue, referent, hash);
        this.next = next;
    }

    @Override
    public final ReferenceNode getNext() {
        return this.next;
    }
}
