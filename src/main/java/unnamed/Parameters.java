/*
 * Wraps a map of named entries as an iterable parameter set. Equality and hashing come from the
 * map, and a shared EMPTY instance is built from tq3.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Parameters implements Iterable, CollectionMarker
{
    public static final Parameters EMPTY;
    public final Map entries;
    
    static {
        EMPTY = new Parameters(tq3.a);
    }
    
    public Parameters(final Map entries) {
        this.entries = entries;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Identical references match at once; otherwise ig5.e compares the two maps.
        return this == o || (o instanceof Parameters && ig5.e(this.entries, ((Parameters)o).entries));
    }
    
    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
    
    @Override
    public final Iterator iterator() {
        final Map entries = this.entries;
        // Iteration copies the entries into a new list, so later changes to the map do not reach
        // an iterator already returned.
        final ArrayList list = new ArrayList(entries.size());
        for (final Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            final String s = (String)entry.getKey();
            final Object value = entry.getValue();
            // A key with a null value becomes a ParameterEntry carrying that key and a null value.
            if (value == null) {
                list.add(new ParameterEntry(s, null));
            } else {
                Errors.fail();
                return null;
            }
        }
        return list.iterator();
    }
    
    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ')';
    }
}
