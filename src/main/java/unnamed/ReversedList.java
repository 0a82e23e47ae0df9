/*
 * List view over a backing ArrayList that maps every position through CollectionUtils. Each read
 * and write goes straight to that list, so changes show up on both sides.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends IndexedList2 {
    public final ArrayList list;

    public ReversedList(ArrayList arrayList) {
        super(0);
        this.list = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        this.list.add(CollectionUtils.toReversedPosition(i, this), obj);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int i) {
        return this.list.get(CollectionUtils.toReversedIndex(i, this));
    }

    @Override
    public final int getCount() {
        return this.list.size();
    }

    @Override
    public final Object getItem(int i) {
        // Removes the element at the mapped index from the backing list and returns it, so the
        // list shrinks by one.
        return this.list.remove(CollectionUtils.toReversedIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        // Iterators are built over this view and not the backing list, so they walk in this view's
        // order; the forms without an argument start at 0.
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReversedListIterator(this, i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.list.set(CollectionUtils.toReversedIndex(i, this), obj);
    }
}
