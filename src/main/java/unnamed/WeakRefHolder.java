/*
 * Keeps an owner reachable only weakly, together with a numeric owner id and a released flag that
 * starts false.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
        public final WeakReference ref;
        public int ownerId;
        public boolean released;

        public WeakRefHolder(int ownerHandle, final RefOwner owner) {
            this.ref = new WeakReference(owner);
            this.ownerId = ownerHandle;
        }
}
