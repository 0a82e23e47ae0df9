/*
 * List view over a backing list that pairs it with an ExceptionMapper. Size, emptiness and range
 * removal go straight to the backing list, and all positional access inherited from
 * AbstractSequentialList goes through a TransformingListIterator wrapped around the backing list's
 * iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformingList extends AbstractSequentialList implements Serializable {
    public final List backingList;
    public final ExceptionMapper transform;

    public TransformingList(List list, ExceptionMapper exceptionMapper) {
        // Rejects a null list at once with a NullPointerException.
        list.getClass();
        this.backingList = list;
        this.transform = exceptionMapper;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean isEmpty() {
        return this.backingList.isEmpty();
    }

    @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        // The wrapping iterator starts at the same index as the backing iterator, so get(i), set
        // and add inherited from AbstractSequentialList all act on the backing list at that
        // position.
        return new TransformingListIterator(this, this.backingList.listIterator(i), 1);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        // Removes backing indices from i up to but not including i2 in one call; removeRange(1, 3)
        // drops the elements at 1 and 2.
        this.backingList.subList(i, i2).clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.backingList.size();
    }
}
