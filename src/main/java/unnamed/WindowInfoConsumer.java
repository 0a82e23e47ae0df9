/*
 * Receives window info values and, holding the owner registry's lock, walks the registry's
 * entries; with an empty map, accept returns with no effect. The lock is taken before the try and
 * released in finally, so it is freed on the throwing paths as well.
 */
package unnamed;

import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowInfoConsumer implements Consumer2 {
    public final WindowInfoListenerRegistry owner;

    public WindowInfoConsumer(WindowInfoListenerRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        WindowInfoListenerRegistry owner = this.owner;
        // The value must be an EmbeddedActivityWindowInfo, or the cast throws before the lock is
        // taken.
        EmbeddedActivityWindowInfo windowInfo = (EmbeddedActivityWindowInfo) value;
        ReentrantLock lock = owner.lock;
        lock.lock();
        try {
            Iterator iterator = owner.windowInfoMap.values().iterator();
            // Any registered entry fails: a null one with an NPE, any other with a ClassCastException.
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        } finally {
            lock.unlock();
        }
    }
}
