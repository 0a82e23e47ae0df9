/*
 * Walks a JsonMembers map's linked nodes from the node after header until it comes back to header.
 * Mode 1 yields keys, and other modes yield the nodes. A saved modCount catches changes made
 * outside remove.
 */
package unnamed;

import java.util.Iterator;

public final class HashMapIterator implements Iterator {
    public final int mode;

    public HashMapIterator(JsonMembers map, int mode) {
        this.mode = mode;
        this.map = map;
        this.next = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    public final Object nextValue() {
        return nextNode();
    }

    public final MapNode nextNode() {
        MapNode v = this.next;
        JsonMembers l = this.map;
        if (v != l.header) {
            // If modCount has changed since construction or the last remove, the call throws
            // through Checks instead of advancing.
            if (l.modCount == this.expectedModCount) {
                this.next = v.next;
                this.lastReturned = v;
                return v;
            }
            Checks.throwConcurrentModification();
            return null;
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    public final JsonMembers map;
    public int expectedModCount;
    public MapNode next;
    public MapNode lastReturned;

    @Override
    public final boolean hasNext() {
        return this.next != this.map.header;
    }

    @Override
    public Object next() {
        switch (mode) {
            case 1:
                return nextNode().key;
            default:
                return nextValue();
        }
    }

    @Override
    public final void remove() {
        MapNode v = this.lastReturned;
        if (v != null) {
            JsonMembers l = this.map;
            // After removing the last returned node, expectedModCount is resynced so iteration can
            // go on. A second remove, or a remove before next, finds lastReturned null and takes
            // the illegal-state path.
            l.removeInternal(v, true);
            this.lastReturned = null;
            this.expectedModCount = l.modCount;
        } else {
            ErrorLogger2.throwIllegalState();
        }
    }
}
