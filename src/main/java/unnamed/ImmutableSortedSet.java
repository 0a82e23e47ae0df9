/*
 * Sorted set over a PersistentTree. Insert and remove wrap the tree those calls return in a new
 * set, and the current instance keeps its final root. Iteration goes through SubIterator, either
 * from the start or from a given entry, and equality and hashing defer to the root. A set built
 * from a list picks a SortedArrayNode or FeatureFlags.buildTree depending on the list's size.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ImmutableSortedSet implements Iterable {
    public final PersistentTree root;

    public ImmutableSortedSet(PersistentTree persistentTree) {
        this.root = persistentTree;
    }

    public ImmutableSortedSet(List list, Comparator comparator) {
        Map map = Collections.emptyMap();
        // Lists under 25 items are kept as a sorted array.
        this.root = list.size() < 25 ? sortedArrayNode(list, comparator, map) : FeatureFlags.buildTree(list, map, comparator);
    }

    public final SubIterator subIterator(KeyedEntry entry) {
        return new SubIterator(0, this.root.iteratorFrom(entry));
    }

    @Override
    public final Iterator iterator() {
        return new SubIterator(0, this.root.iterator());
    }

    public final ImmutableSortedSet insert(Object key) {
        return new ImmutableSortedSet(this.root.insert(key, null));
    }

    public final ImmutableSortedSet remove(Object key) {
        PersistentTree persistentTree = this.root.remove(key);
        // Returning this when the tree gives back its own root avoids a new wrapper around an
        // unchanged tree.
        if (persistentTree == this.root) {
            return this;
        }
        return new ImmutableSortedSet(persistentTree);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableSortedSet)) {
            return false;
        }
        return this.root.equals(((ImmutableSortedSet) obj).root);
    }

    @Override
    public final int hashCode() {
        return this.root.hashCode();
    }

    /**
     * Sorts the caller's list in place, then copies the keys into one array and each key's map
     * value into a parallel array. The constructor passes an empty map, so every value slot ends
     * up null.
     */
    private static PersistentTree sortedArrayNode(List list, Comparator comparator, Map map) {
        Collections.sort(list, comparator);
        int size = list.size();
        Object[] objArr = new Object[size];
        Object[] objArr2 = new Object[size];
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            objArr[i] = next;
            objArr2[i] = map.get(next);
            i++;
        }
        return new SortedArrayNode(comparator, objArr, objArr2);
    }

}
