/*
 * An entry in the singly linked chains kept by a TrackUpdateHelper: a chain either hangs off the
 * owner's IntEntryMap under key or belongs to the owner's activeSegment list. dispatchDraw builds
 * a RectInfo for the tracked node and passes it to the callback, first mapping the position into
 * the outer coordinator when the node's own coordinator is a different one. detach unlinks this
 * entry from whichever chain holds it and clears its next link.
 */
package unnamed;

public final class NodeChainEntry {
    public final TrackUpdateHelper owner;
    public final int key;
    public final TrackedNode node;
    public final EventCallback callback;

    public long segmentStart;
    public long segmentEnd;
    public long lastTime;
    public NodeChainEntry next;

    public NodeChainEntry(TrackUpdateHelper owner, int key, TrackedNode node, EventCallback callback) {
        this.owner = owner;
        this.key = key;
        this.node = node;
        this.callback = callback;
        this.lastTime = Long.MIN_VALUE;
    }

    /**
     * heldTime is read from the owner's startTime at each call; the payload also carries the
     * padding values, the style array and the host node.
     */
    public final void dispatchDraw(long x, long y, long paddingBefore, long paddingAfter, float[] styleArray) {
        long heldTime = owner.startTime;
        TrackedNode host = this.node;
        LayoutCoordinator hostLayout = NodeUtil.requireCoordinator(host, 2);
        androidx.compose.ui.node.b part = NodeUtil.requireLayoutNode(host);

        RectInfo payload = null;
        if (part.H()) {
            NodeChainInfo bridge = part.G;

            // When the host's coordinator is already the outer one, x and y are passed on
            // unchanged.
            if ((LayoutCoordinator) bridge.outerCoordinator != hostLayout) {
                // Both int halves of x become float bits of a packed position.
                long xPos = (long) Float.floatToRawIntBits((int) (x >> 32)) << 32;
                long yPos = (long) Float.floatToRawIntBits((int) (x & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                // For example, an x holding the ints 5 and 7 becomes the packed float offset (5.0,
                // 7.0).
                long position = xPos | yPos;

                long size = hostLayout.size;

                LayoutCoordinator targetLayout = (LayoutCoordinator) bridge.outerCoordinator;
                // Maps the position from the host coordinator into the outer one and rounds it to
                // an integer offset.
                long mappedPosition = DrawableLoader.roundToIntOffset(targetLayout.localPositionOf(hostLayout, position));

                // End corner: mapped position plus the layout size, per packed half.
                int endX = (int) (mappedPosition >> 32) + (int) (size >> 32);
                int endY = (int) (mappedPosition & 0xFFFFFFFFL) + (int) (size & 0xFFFFFFFFL);
                // A mapped offset of (10, 20) and a size of (100, 50) give an end of (110, 70);
                // masking the low half keeps a negative endY from overwriting endX.
                long endPosition = (long) endX << 32 | endY & 0xFFFFFFFFL;

                payload = new RectInfo(mappedPosition, endPosition, paddingBefore, paddingAfter, heldTime, styleArray, host);
            } else {
                payload = new RectInfo(x, y, paddingBefore, paddingAfter, heldTime, styleArray, host);
            }
        }

        // No payload is built when H() returns false, so the callback is skipped.
        if (payload == null) {
            return;
        }

        this.callback.invoke(payload);
    }

    /**
     * Removes the chain head for key from the map, then puts back either the rest of the chain or
     * the unchanged head.
     */
    public final void detach() {
        TrackUpdateHelper owner = this.owner;
        IntEntryMap slotMap = owner.buffer;
        int lookupKey = this.key;
        NodeChainEntry head = (NodeChainEntry) slotMap.remove(lookupKey);

        if (head != null) {
            // This entry was the head, so the rest of its chain takes its slot.
            if (head == this) {
                NodeChainEntry tail = this.next;
                this.next = null;

                if (tail != null) {
                    // Reinserts by writing the key and value arrays directly at the slot that
                    // findIndex returns for the key.
                    int slotIndex = slotMap.findIndex(lookupKey);
                    Object previous = slotMap.values[slotIndex];
                    slotMap.keys[slotIndex] = lookupKey;
                    slotMap.values[slotIndex] = tail;
                    return;
                }

                // With no entries left for this key, updateFlag is called with false for the
                // layout node, but only when h is set.
                androidx.compose.ui.node.b owner0 = NodeUtil.requireLayoutNode(this.node.node);

                if (owner0.h) {
                    ((Clock2) OwnerUtils.requireOwner(owner0)).getRectManager().rects.updateFlag(owner0.b, false);
                }
                return;
            }

            // This entry is not the head, so the head is put back and the chain is walked to
            // splice this entry out.
            int slotIndex = slotMap.findIndex(lookupKey);
            Object previous = slotMap.values[slotIndex];
            slotMap.keys[slotIndex] = lookupKey;
            slotMap.values[slotIndex] = head;

            NodeChainEntry cursor = head;
            NodeChainEntry next;

            // If the chain ends without finding this entry, the loop exits and the search goes on
            // in activeSegment.
            while ((next = cursor.next) != null) {
                if (next == this) {
                    cursor.next = this.next;
                    this.next = null;
                    return;
                }

                cursor = next;
            }
        }

        // Not chained under its key: look in the owner's own list.
        NodeChainEntry cursor = owner.activeSegment;

        if (cursor == this) {
            owner.activeSegment = cursor.next;
            this.next = null;
            return;
        }

        // Walks with cursor one step behind next, so that a match can be bypassed by relinking
        // cursor.
        NodeChainEntry next = cursor != null ? cursor.next : null;

        while (next != null) {
            if (next == this) {
                if (cursor != null) {
                    cursor.next = next.next;
                }

                this.next = null;
                return;
            }

            cursor = next;
            next = next.next;
        }
    }
}
