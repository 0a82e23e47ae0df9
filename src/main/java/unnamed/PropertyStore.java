/*
 * Named property access: a membership test, opening a handle with a value supplier, a snapshot and
 * lookup.
 */
package unnamed;

import java.util.Map;

public interface PropertyStore {
    boolean contains(Object key);

    PropertyHandle open(String propertyName, ValueSupplier valueSupplier);

    Map snapshot();

    Object get(String fileName);
}
