/*
 * Holds a list of keyed items whose equality and hash depend on that list alone. The constructor
 * walks a LinkedHashMap of key groups in insertion order, requires each key to have exactly one
 * value, and copies those values into the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UniqueKeyedList {
    public final ArrayList items;

    public UniqueKeyedList(KeyedItem... items) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (items.length > 0) {
            KeyedItem first = items[0];

            throw null;
        }
        ArrayList objectList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            if (values.size() != 1) {
                // A key with zero or several values is reported with the key and all its values
                // joined.
                Errors.illegalArgument("'" + key + "' must be unique. Actual [ [" + CollectionJoining.joinToString(values, null, null, null, 0, null, 63) + ']');
                throw null;
            }
            CollectionOps.addAll(values, objectList);
        }
        // items is a fresh ArrayList built from the collected values.
        this.items = new ArrayList(objectList);
        if (!this.items.isEmpty()) {
            this.items.get(0).getClass();
            Failures.fail();
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof UniqueKeyedList) && ObjectChecks.areEqual(this.items, ((UniqueKeyedList) other).items);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
