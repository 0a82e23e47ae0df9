/*
 * Node of a concurrent doubly linked list whose next and prev links are read and swapped through
 * atomic field updaters. getNext reports the closed marker as null. unlink splices this node out
 * by linking its nearest live predecessor to its nearest live successor, and retries when a
 * neighbour is removed meanwhile. Subclasses decide removal through isRemoved.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    
    /**
     * The assembled name is "_next$volatile", which must match the private volatile field exactly,
     * or class initialisation fails.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next" + '$' + "volatile");
    
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev" + '$' + "volatile");
    
    private volatile Object _next$volatile;
    
    private volatile Object _prev$volatile;

    public LinkedNode(SegmentCancelToken _prev$volatile) {
        this._prev$volatile = _prev$volatile;
    }

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }
    
    public final LinkedNode getNext() {
        Object obj = nextUpdater.get(this);
        return obj != NodeMarkers.CLOSED ? (LinkedNode) obj : null;
    }
    
    public abstract boolean isRemoved();

    public final void unlink() {
        // A node whose next is null or the closed marker has nothing to splice, so it returns at
        // once.
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater prevField = LinkedNode.prevUpdater;
            // nearest predecessor that is not removed
            LinkedNode _prev = (LinkedNode) prevField.get(this);
            while (_prev != null && _prev.isRemoved()) {
                _prev = (LinkedNode) prevField.get(_prev);
            }

            // nearest successor that is not removed, or the last node
            LinkedNode lockFreeLinkedListNode = this.getNext();
            // Throws NullPointerException if the next link became null or closed concurrently.
            lockFreeLinkedListNode.getClass();

            // Stops at the last node even if that node is removed, because its next is null.
            while (lockFreeLinkedListNode.isRemoved()) {
                LinkedNode following = lockFreeLinkedListNode.getNext();
                if (following == null)
                    break;
                lockFreeLinkedListNode = following;
            }

            while (true) {
                Object obj = prevField.get(lockFreeLinkedListNode);
                // A successor with no prev keeps null, and otherwise its prev is pointed at the
                // live predecessor.
                LinkedNode newPrev = (LinkedNode) obj == null ? null : _prev;
                do {
                    // While the successor's prev still holds the value read, the same CAS is
                    // retried; once it changes, the outer loop reads it again.
                    if (prevField.compareAndSet(lockFreeLinkedListNode, obj, newPrev)) {
                        if (_prev != null) {
                            nextUpdater.set(_prev, lockFreeLinkedListNode);
                        }
                        // a neighbour was removed meanwhile, start over
                        if (lockFreeLinkedListNode.isRemoved() && lockFreeLinkedListNode.getNext() != null
                                || _prev != null && _prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevField.get(lockFreeLinkedListNode) == obj);
            }
        }
    }
}
