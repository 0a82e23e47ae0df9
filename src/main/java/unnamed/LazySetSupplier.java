/*
 * Lazily builds a set by calling get() on each stored supplier, the first time get() is called.
 * Double-checked locking on the volatile instances field makes only one thread do the build. After
 * the build the suppliers are dropped, and every call returns a read-only view of the shared set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements ValueSupplier2 {
    public volatile Set instances;
    public volatile Set suppliers;

    @Override
    public final Object get() {
        if (instances == null) {
            synchronized (this) {
                if (instances == null) {
                    // A concurrent-map-backed set, so duplicate results from several suppliers
                    // collapse into one entry.
                    Set built = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        Iterator iterator = suppliers.iterator();
                        while (iterator.hasNext()) {
                            built.add(((ValueSupplier2) iterator.next()).get());
                        }
                        instances = built;
                        // Suppliers are released after the build, so later calls must rely only on
                        // instances being non-null.
                        suppliers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(instances);
    }
}
