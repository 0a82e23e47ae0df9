/*
 * A ReferenceBase entry registered with a reference queue that also keeps a fixed parent, which
 * getParent returns unchanged.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ParentedReference extends ReferenceBase {
    public final ReferenceBase parent;

    public ParentedReference(ReferenceQueue q, Object value, int hash, ReferenceBase parent) {
        super(q, value, hash);
        this.parent = parent;
    }

    @Override
    public final ReferenceNode getParent() {
        return parent;
    }
}
