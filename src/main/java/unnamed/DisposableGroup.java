/*
 * Releases every child held in its pending buffer, removing each one from the shared disposables
 * set before releasing it. activate and deactivate do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableGroup implements Releasable {
    public final Set disposables;
    public final ArrayBuffer pending = new ArrayBuffer(new ReleasableEntry[16]);

    public DisposableGroup(Set disposables) {
        this.disposables = disposables;
    }

    @Override
    public final void release() {
        ArrayBuffer buffer = this.pending;
        Object[] items = buffer.items;
        int size = buffer.size;
        // Only the first size slots of items hold entries, so a buffer with size 0 releases
        // nothing.
        for (int i = 0; i < size; i++) {
            Releasable child = ((ReleasableEntry) items[i]).target;
            this.disposables.remove(child);
            child.release();
        }
    }

    @Override
    public final void activate() {
    }

    @Override
    public final void deactivate() {
    }
}
