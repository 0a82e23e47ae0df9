/*
 * Iterates one of three views of a multimap whose values are collections, chosen by tag. Tag 0
 * walks the map entries and yields wrapped entries, tag 1 walks entries and yields their keys, and
 * tag 2 walks a single value collection. The current field holds what remove needs. That is the
 * value collection for tag 0 and the entry for tag 1. For tag 2 it is the collection first seen,
 * used to detect that collection being swapped out. Every remove keeps the multimap's totalSize in
 * step with the values dropped.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class NestedCollectionIterator implements Iterator {
    public final Iterator delegate;
    public final int tag;
    public final Object owner;
    public Object current;

    /**
     * Tag 0 iterates the entries of the owner's backing map directly.
     */
    public NestedCollectionIterator(final MapCollectionOwner multimap) {
        this.tag = 0;
        this.owner = multimap;
        this.delegate = multimap.map.entrySet().iterator();
    }

    /**
     * Tag 1 takes its entry iterator from the caller; next and remove expect it to yield Map.Entry
     * objects whose values are Collections.
     */
    public NestedCollectionIterator(final SetCollectionOwner multimap, final Iterator delegate) {
        this.tag = 1;
        this.delegate = delegate;
        this.owner = multimap;
    }

    /**
     * Tag 2 uses a list iterator when the collection is a List, and records that collection as the
     * reference for later comodification checks.
     */
    public NestedCollectionIterator(final ListCollectionOwner listOwner) {
        this.tag = 2;
        this.owner = listOwner;
        final Collection collection = listOwner.collection;
        this.current = collection;
        this.delegate = (collection instanceof List) ? ((List) collection).listIterator() : collection.iterator();
    }

    public NestedCollectionIterator(final ListCollectionOwner listOwner, final ListIterator delegate) {
        this.tag = 2;
        this.owner = listOwner;
        this.current = listOwner.collection;
        this.delegate = delegate;
    }

    /**
     * Lets the owner refresh its collection reference, then calls Checks.fail if that reference is
     * no longer the same object recorded at construction.
     */
    public void checkForComodification() {
        final ListCollectionOwner listOwner = (ListCollectionOwner) this.owner;
        listOwner.refresh();
        if (listOwner.collection == (Collection) this.current) {
            return;
        }
        Checks.fail();
    }

    @Override
    public final boolean hasNext() {
        switch (this.tag) {
            // Any tag other than 0 or 1 is treated as the single-collection view.
            default: {
                this.checkForComodification();
                return this.delegate.hasNext();
            }
            case 1: {
                return this.delegate.hasNext();
            }
            case 0: {
                return this.delegate.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.tag) {
            default: {
                this.checkForComodification();
                return this.delegate.next();
            }
            case 1: {
                final Map.Entry current = (Map.Entry) this.delegate.next();
                this.current = current;
                return current.getKey();
            }
            case 0: {
                // Keeps the entry's value collection so that remove can subtract its size and
                // clear it.
                final Map.Entry entry = (Map.Entry) this.delegate.next();
                this.current = entry.getValue();
                return ((MapCollectionOwner) this.owner).entryFor(entry);
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.tag) {
            // Removes one value, so totalSize drops by exactly one, and then the owner may drop
            // its emptied collection; unlike hasNext and next, this path runs no comodification
            // check.
            default: {
                this.delegate.remove();
                final ListCollectionOwner listOwner = (ListCollectionOwner) this.owner;
                final CustomMultimap multimap = listOwner.multimap;
                --multimap.totalSize;
                listOwner.removeIfEmpty();
                return;
            }
            case 1: {
                // current is null before the first next and after every remove, so two removes in
                // a row fail this check.
                ObjectUtils.checkState("no calls to next() since the last call to remove()", this.current != null);
                final Collection collection = (Collection) ((Map.Entry) this.current).getValue();
                this.delegate.remove();
                final SetCollectionOwner t = (SetCollectionOwner) this.owner;
                final CustomMultimap multimap2 = t.multimap;
                // The collection is read from the entry before the removal; a key holding 3 values
                // lowers totalSize by 3, and its collection is then emptied.
                multimap2.totalSize -= collection.size();
                collection.clear();
                this.current = null;
                return;
            }
            case 0: {
                ObjectUtils.checkState("no calls to next() since the last call to remove()", this.current != null);
                this.delegate.remove();
                final MapCollectionOwner u = (MapCollectionOwner) this.owner;
                final CustomMultimap multimap3 = u.multimap;
                multimap3.totalSize -= ((Collection) this.current).size();
                ((Collection) this.current).clear();
                this.current = null;
                return;
            }
        }
    }
}
