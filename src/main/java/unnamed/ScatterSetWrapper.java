/*
 * Presents an OpenHashSet as a java.util.Set. set and mutableSet refer to the same object: queries
 * go through set and changes through mutableSet, so every change is visible through both the
 * wrapper and the underlying set. Bulk add and remove report a change by comparing the element
 * count before and after. retainAll walks the hash set's metadata words directly and removes, in
 * place, each occupied slot whose element the given collection lacks.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetWrapper implements MutableSetMarker, Set, MappedMarker {
    public final OpenHashSet set;
    public final OpenHashSet mutableSet;

    public ScatterSetWrapper(OpenHashSet set) {
        this.set = set;
        this.mutableSet = set;
    }

    @Override
    public final boolean add(Object element) {
        return this.mutableSet.add(element);
    }

    @Override
    public final boolean addAll(Collection elements) {
        // Adding only duplicates leaves size unchanged, so the result is false; with size 3,
        // adding {a, b} where only a is new gives size 4 and true.
        int currentSize = this.mutableSet.size;
        Iterator iterator = ((Iterable) elements).iterator();
        while (iterator.hasNext()) {
            this.mutableSet.addElement(iterator.next());
        }
        return currentSize != this.mutableSet.size;
    }

    @Override
    public final void clear() {
        this.mutableSet.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.set.contains(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (!this.set.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact ScatterSetWrapper class, so a wrapper never equals another Set
        // implementation, even one with the same elements.
        if (other == null || ScatterSetWrapper.class != other.getClass()) {
            return false;
        }
        return this.set.equals(((ScatterSetWrapper) other).set);
    }

    @Override
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new SetWrapperIterator(this);
    }

    @Override
    public final boolean remove(Object elm) {
        return this.mutableSet.remove(elm);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        int currentSize = this.mutableSet.size;
        Iterator iterator = ((Iterable) elements).iterator();
        while (iterator.hasNext()) {
            this.mutableSet.removeElement(iterator.next());
        }
        return currentSize != this.mutableSet.size;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        OpenHashSet target = this.mutableSet;
        Object[] slotElements = target.elements;
        int oldSize = target.size;
        long[] metadata = target.metadata;
        // With fewer than two metadata words lastGroup is negative, the scan is skipped and the
        // result is false.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slot = metadata[group];
                // each metadata word covers 8 slots; skip groups with no occupied slot
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before the last scan 8 slots and the last group scans 7: for group <
                    // lastGroup, ~(group - lastGroup) is non-negative and >>> 31 gives 0, while at
                    // group == lastGroup it is -1 and gives 1.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int offset = 0; offset < slotCount; offset++) {
                        // A low byte below 128 (high bit clear) marks an occupied slot; the shift
                        // below brings the next slot's byte down into place.
                        if ((0xffL & slot) < 128L) {
                            // Slot index is group * 8 + offset; for example, group 2 with offset 3
                            // is slot 19.
                            int index = (group << 3) + offset;
                            if (!CollectionUtils.contains((Iterable) elements, slotElements[index])) {
                                // Later offsets in this group still read the local copy of the
                                // word taken before any removal, not the updated metadata.
                                target.removeElementAt(index);
                            }
                        }
                        slot >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return oldSize != target.size;
    }

    @Override
    public final int size() {
        return this.set.size;
    }

    @Override
    public final Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }

    @Override
    public final String toString() {
        return this.set.toString();
    }
}
