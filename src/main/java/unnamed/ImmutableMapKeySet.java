/*
 * Set view over an ImmutableMap that answers contains by looking the object up in the map. Order,
 * iteration and array copying come from a supplied list, and the size comes from the map. The list
 * must therefore hold exactly the map's keys for the view to be consistent.
 */
package unnamed;

public final class ImmutableMapKeySet extends ImmutableSet
{
    public final transient ImmutableMap map;
    public final transient ImmutableList values;
    
    public ImmutableMapKeySet(final ImmutableMap map, final ImmutableList values) {
        this.map = map;
        this.values = values;
    }
    
    @Override
    public final ImmutableCollection asList() {
        return this.values;
    }
    
    @Override
    public final int copyIntoArray(final Object[] array, final int offset) {
        return this.values.copyIntoArray(array, offset);
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.map.get(o) != null;
    }
    
    @Override
    public final boolean isPartialView() {
        // Reported as a partial view because its contents are backed by the map and the list.
        return true;
    }
    
    @Override
    public final UnmodifiableListIterator iterator() {
        return this.values.listIterator(0);
    }
    
    @Override
    public final int size() {
        return this.map.size;
    }
}
