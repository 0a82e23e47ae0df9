/*
 * Mutable List view over the range from offset up to offset + viewSize of a StateList. Every read
 * and write is shifted by offset into the backing list. Each operation first compares the backing
 * list's mod count with the count saved here and fails if the list changed by other means. After
 * each write the view updates viewSize and saves the mod count again, so the view's own changes
 * never trip that check. retainAll rewrites the backing items through a snapshot record inside a
 * retry loop.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class PersistentSubList implements List, MutableListMarker {
    public final StateList list;
    public final int offset;
    /**
     * Backing list's mod count as of the last operation through this view; checkForComodification
     * compares against it.
     */
    public int modCount;
    /**
     * Number of elements in the view; the view ends in the backing list just before offset +
     * viewSize.
     */
    public int viewSize;

    public PersistentSubList(StateList list, int i, int i2) {
        this.list = list;
        this.offset = i;
        this.modCount = ColorFactory.getModCount(list);
        // Built from the exclusive end i2: a view from 2 to 5 has offset 2 and viewSize 3.
        this.viewSize = i2 - i;
    }

    // Fails when the backing list was changed outside this view
    public final void checkForComodification() {
        if (ColorFactory.getModCount(this.list) == this.modCount) {
            return;
        }
        Checks.throwConcurrentModification();
    }

    @Override
    public final void add(int i, Object obj) {
        checkForComodification();
        this.list.add(this.offset + i, obj);
        this.viewSize++;
        // Saving the count again after the write keeps the view's own change from being seen as an
        // outside one.
        this.modCount = ColorFactory.getModCount(this.list);
    }

    @Override
    public final boolean add(Object obj) {
        checkForComodification();
        // Appending inserts at the view's end, offset + viewSize, which may lie in the middle of
        // the backing list; elements after the view shift right.
        this.list.add(this.offset + this.viewSize, obj);
        this.viewSize++;
        this.modCount = ColorFactory.getModCount(this.list);
        return true;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        checkForComodification();
        // The size grows, by the collection's size, only when the backing list reports a change.
        boolean addAll = this.list.addAll(i + this.offset, collection);
        if (addAll) {
            this.viewSize = collection.size() + this.viewSize;
            this.modCount = ColorFactory.getModCount(this.list);
        }
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.viewSize, collection);
    }

    @Override
    public final void clear() {
        int i = this.viewSize;
        // An empty view returns without even checking for comodification.
        if (i > 0) {
            checkForComodification();
            StateList stateList = this.list;
            int i2 = this.offset;
            // removeRange takes an exclusive end: with offset 2 and viewSize 3 it removes backing
            // indices 2, 3 and 4.
            stateList.removeRange(i2, i + i2);
            this.viewSize = 0;
            this.modCount = ColorFactory.getModCount(this.list);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially; otherwise each element is checked by a
        // linear indexOf scan.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkForComodification();
        ColorFactory.checkIndex(i, this.viewSize);
        return this.list.get(this.offset + i);
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        int i = this.offset;
        // Scans backing indices from offset up to offset + viewSize while the iterator stays in
        // range, and returns a hit as a view index. With offset 4, a match at backing index 6
        // returns 2.
        IntStepIterator iterator = (IntStepIterator) CipherBase.range(i, this.viewSize + i).iterator();
        while (iterator.inRange) {
            int nextInt = iterator.nextInt();
            if (ObjectChecks.areEqual(obj, this.list.get(nextInt))) {
                return nextInt - i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.viewSize == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        int i = this.offset;
        // Scans from the view's last backing index down to offset; the loop stops once i2 reaches
        // offset - 1.
        for (int i2 = (this.viewSize + i) - 1; i - 1 < i2; i2--) {
            if (ObjectChecks.areEqual(obj, this.list.get(i2))) {
                return i2 - i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        checkForComodification();
        Object remove = this.list.remove(this.offset + i);
        this.viewSize--;
        this.modCount = ColorFactory.getModCount(this.list);
        return remove;
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes only the first equal element in the view.
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean z = false;
        while (it.hasNext()) {
            if (remove(it.next())) {
                z = true;
            }
        }
        // Reports true if any element was removed.
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        checkForComodification();
        StateList stateList = this.list;
        int i = this.offset;
        int i2 = this.viewSize + i;
        int size = stateList.size();
        boolean updated;
        // Retries until the filtered items are written against an unchanged record
        do {
            int modification;
            PersistentItems current;
            synchronized (ColorFactory.sync) {
                // Under ColorFactory.sync, the readable record's items and modification count are
                // read together as one pair.
                StateListRecord record = (StateListRecord) SnapshotSupport.readable(stateList.record);
                modification = record.modification;
                current = record.items;
            }
            ItemsBuilder builder = current.builder();
            // The filter runs on a builder copy of the whole item list but is limited to the
            // view's range, so only items from i up to i2 can be dropped.
            builder.subList(i, i2).retainAll(collection);
            PersistentItems result = builder.build();
            // An unchanged result means nothing in the range was dropped, so the loop ends without
            // writing.
            if (ObjectChecks.areEqual(result, current)) {
                break;
            }
            SnapshotHandle snapshot;
            synchronized (SnapshotSupport.LOCK) {
                snapshot = SnapshotSupport.currentSnapshot();
                // tryUpdate gets the modification count read above; a false result sends the loop
                // round to read and filter again.
                updated = ColorFactory.tryUpdate((StateListRecord) SnapshotSupport.writableRecord(stateList.record, stateList, snapshot), modification, result, true);
            }
            SnapshotSupport.notifyWrite(snapshot, stateList);
        } while (!updated);
        // The change is measured as the backing list's shrinkage from size. With 10 items before
        // and 7 after, removed is 3 and viewSize drops by 3.
        int removed = size - stateList.size();
        if (removed > 0) {
            this.modCount = ColorFactory.getModCount(this.list);
            this.viewSize -= removed;
        }
        return removed > 0;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unlike get, set checks the index before it checks for comodification.
        ColorFactory.checkIndex(i, this.viewSize);
        checkForComodification();
        Object obj2 = this.list.set(this.offset + i, obj);
        this.modCount = ColorFactory.getModCount(this.list);
        return obj2;
    }

    @Override
    public final int size() {
        return this.viewSize;
    }

    @Override
    public final List subList(int i, int i2) {
        // Bounds are checked in view indices and then shifted by offset. The child view shares
        // this view's backing list but keeps its own mod count, so a write through the child makes
        // this view fail its next check.
        if (i < 0 || i > i2 || i2 > this.viewSize) {
            Preconditions2.failIllegalArgument("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        return new PersistentSubList(this.list, i + this.offset, i2 + this.offset);
    }

    @Override
    public final Object[] toArray() {
        return ArrayConversions.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return ArrayConversions.toTypedArray(this, objArr);
    }

    @Override
    public final ListIterator listIterator(int index) {
        checkForComodification();
        ValueHolder valueHolder = new ValueHolder();
        // The position passed to SubListIterator is index - 1, so for listIterator(0) it is -1.
        valueHolder.value = index - 1;
        return new SubListIterator(valueHolder, this);
    }
}
