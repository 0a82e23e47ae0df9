/*
 * Keeps per-pointer hit-test state for one pointer-input modifier chain and its child nodes, and
 * delivers pointer events to the handlers it finds in that chain. updateHitTest converts the
 * incoming changes into local coordinates and stores them in hitResults, then adjusts the result
 * type for bounds changes and decides whether to dispatch. processPointerPass then sends the
 * Initial pass down through the children and the Main pass back up after them. processFinalPass
 * sends the Final pass and calls finishDispatch, which resets the per-event flags. hitResults and
 * layoutCoords are cleared at the end of every processFinalPass, while pointerIds and
 * lastHitResult carry over between events.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PointerHitTestNode extends PointerNodeBase {
    /**
     * Head of the modifier chain whose pointer-input handlers every traversal walks; its attached
     * flag gates each pass.
     */
    public final LayoutNodeFlag modifierNode;
    /**
     * Pointer ids routed to this node, kept in a hand-managed array: content holds the ids and
     * size is the live count, so only the first size slots are meaningful.
     */
    public final LongList pointerIds;
    /**
     * Per-pointer changes for the current event, converted to local coordinates and keyed by
     * pointer id.
     */
    public final LongMap hitResults;

    // Coordinates of the pointer-input node.
    public LayoutNodeRef layoutCoords;

    // Whether the pointer is inside the bounds of this node. The previous value is kept to detect a change in bounds.
    public boolean inBounds;
    public boolean previousInBounds;

    // Whether the last dispatched result had type 5.
    public boolean hadUpEvent = true;

    // The result from last event pass.
    public HitTestResult lastHitResult;

    /**
     * Both pointer collections start with room for two entries, and inBounds starts as true while
     * previousInBounds starts as false.
     */
    public PointerHitTestNode(LayoutNodeFlag modifierNode) {
        super();
        this.modifierNode = modifierNode;
        hitResults = new LongMap(2);
        LongList ids = new LongList();
        ids.content = new long[2];
        pointerIds = ids;
        inBounds = true;
    }

    /**
     * Returns true when the super call reports a change, the chain is detached, no layout
     * coordinates were found, or no tracked pointer produced a usable change. Otherwise it returns
     * the outcome of the type and position comparison at the end.
     */
    @Override
    public final boolean updateHitTest(LongMap changes, PointerInputContext parentCoordinates, HedgeAttempt internalEvent, boolean isInBounds) {
        boolean changed = super.updateHitTest(changes, parentCoordinates, internalEvent, isInBounds);
        LayoutNodeFlag node = modifierNode;
        if (node.attached) {
            NodeList2 stack = null;
            // Visits this node and its delegates of kind 0x10 (pointer input)
            while (node != null) {
                // Each handler found overwrites layoutCoords, so the last handler visited decides
                // the coordinates.
                if (node instanceof PointerInputHandler) {
                    layoutCoords = PdfUtils.findLayoutCoords((PointerInputHandler) node, 16);
                } else if ((node.kindSet & 0x10) != 0 && node instanceof BranchNode) {
                    LayoutNodeFlag delegate = ((BranchNode) node).delegate;
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 0x10) != 0) {
                            // The first matching delegate becomes node. On the second match that
                            // first one is pushed and node is cleared, and every further match is
                            // pushed, so all matches are later visited through pop.
                            if (++count == 1) {
                                node = delegate;
                            } else {
                                if (stack == null) {
                                    stack = new NodeList2(new LayoutNodeFlag[16]);
                                }
                                if (node != null) {
                                    stack.add(node);
                                    node = null;
                                }
                                stack.add(delegate);
                            }
                        }
                    }
                    // With exactly one match the walk continues from it without the stack. With no
                    // match or several, node comes from pop, and the walk ends once that is null.
                    if (count == 1) {
                        continue;
                    }
                }
                node = PdfUtils.pop(stack);
            }

            // Without coordinates no local positions can be computed, so the method returns true
            // and leaves hitResults as it was.
            if (layoutCoords != null) {
                int changeCount = changes.size();

                for (int index = 0; index < changeCount; ++index) {
                    long pointerId = changes.keyAt(index);
                    MergedEntry change = (MergedEntry) changes.valueAt(index);
                    // Only pointers this node already tracks are converted; the other ids in
                    // changes are ignored here.
                    if (pointerIds.contains(pointerId)) {
                        long previousPosition = change.previousPosition;
                        List historical = change.historical;
                        long position = change.position;
                        // Both positions must have no NaN coordinate
                        if (((previousPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
                                && ((position & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                            List history;
                            // A null history is replaced with DropboxAppConfig.EMPTY so the loop
                            // below always has a list.
                            if (historical == null) {
                                history = DropboxAppConfig.EMPTY;
                            } else {
                                history = historical;
                            }

                            ArrayList localHistory = new ArrayList(history.size());
                            int historySize = ((Collection) history).size();
                            for (int i = 0; i < historySize; ++i) {
                                HistoricalChange historicalChange = (HistoricalChange) history.get(i);
                                long historicalPosition = historicalChange.position;
                                // Historical samples with a NaN coordinate are dropped, so
                                // localHistory can be shorter than history.
                                if (((historicalPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                                    long uptime = historicalChange.uptimeMillis;
                                    LayoutNodeRef coords = layoutCoords;
                                    localHistory.add(new HistoricalChange(uptime, coords.localPositionOf(parentCoordinates, historicalPosition), historicalChange.originalEventPosition));
                                }
                            }

                            LayoutNodeRef coords = layoutCoords;
                            // The previous and current positions are both mapped from
                            // parentCoordinates into this node's coordinates; every other field is
                            // copied unchanged.
                            long localPreviousPosition = coords.localPositionOf(parentCoordinates, previousPosition);
                            coords = layoutCoords;
                            long localPosition = coords.localPositionOf(parentCoordinates, position);
                            MergedEntry localChange = new MergedEntry(change.id, change.uptimeMillis, localPosition, change.pressed, change.pressure, change.previousUptimeMillis, localPreviousPosition, change.previousPressed, change.type, (List) localHistory, change.scrollDelta, change.originalEventPosition);
                            // origin ends up as the change's own origin when it has one, otherwise
                            // the change itself, so copies of copies all point back to one root
                            // entry.
                            MergedEntry origin = change.origin;
                            if (origin == null) {
                                origin = change;
                            }

                            localChange.origin = origin;
                            MergedEntry original = change.origin;
                            if (original != null) {
                                change = original;
                            }

                            localChange.origin = change;
                            hitResults.put(pointerId, localChange);
                        }
                    }
                }

                // No tracked pointer gave a usable change, so the tracked ids and the children are
                // dropped and the node still reports true.
                if (hitResults.isEmpty()) {
                    pointerIds.size = 0;
                    children.clear();
                    return true;
                }

                // Walks backwards so removals don't skip entries; an id with no entry in changes
                // is removed by shifting the later ids down one slot. Example: with ids [7, 9, 12]
                // and changes only for 7 and 12, at i = 1 the 12 moves to slot 1 and size drops to
                // 2, leaving [7, 12].
                for (int i = pointerIds.size - 1; -1 < i; --i) {
                    if (changes.indexOfKey(pointerIds.content[i]) < 0) {
                        int last = pointerIds.size;
                        if (i < last) {
                            last--;
                            for (int j = i; j < last; ++j) {
                                pointerIds.content[j] = pointerIds.content[j + 1];
                            }

                            --pointerIds.size;
                        }
                    }
                }

                // Results are copied in the map's index order, and this list is what handlers
                // receive.
                ArrayList resultList = new ArrayList(hitResults.size());
                int resultCount = hitResults.size();

                for (int i = 0; i < resultCount; ++i) {
                    resultList.add(hitResults.valueAt(i));
                }

                HitTestResult result = new HitTestResult(resultList, internalEvent);
                int resultSize = resultList.size();
                MergedEntry first = null;

                // first is the earliest result whose pointer the internal event still holds; if
                // there is none, the bounds and the type are left alone.
                for (int i = 0; i < resultSize; ++i) {
                    MergedEntry candidate = (MergedEntry) resultList.get(i);
                    if (internalEvent.hasPointer(candidate.id)) {
                        first = candidate;
                        break;
                    }
                }

                if (first != null) {
                    boolean pressed = first.pressed;
                    // Leaving the parent bounds forces inBounds to false. Re-entry is checked only
                    // while inBounds is false and the pointer is or was pressed.
                    if (!isInBounds) {
                        inBounds = false;
                    } else if (!inBounds && (pressed || first.previousPressed)) {
                        Measured measured = layoutCoords;
                        long size = measured.size;
                        long firstPosition = first.position;
                        // position packs x in the high 32 bits and y in the low 32 bits as float
                        // bits, and size packs width high and height low as ints. Example: with a
                        // size of 100 by 50, position (120, 10) has x > 100, so inBounds becomes
                        // false, while (40, 10) gives true.
                        float x = Float.intBitsToFloat((int) (firstPosition >> 32));
                        float y = Float.intBitsToFloat((int) (firstPosition & 0xffffffffL));
                        inBounds = true ^ (y > (int) (size & 0xffffffffL) | x > (int) (size >> 32) | x < 0.0F | y < 0.0F);
                    }

                    // A bounds change turns a type 3, 4 or 5 result into 5 when now outside and 4
                    // when inside. Without one, a 4 that follows an in-bounds event not of type 5
                    // becomes 3, and so does a 5 while inside and pressed.
                    if (inBounds != previousInBounds && (result.type == 3 || result.type == 4 || result.type == 5)) {
                        result.type = inBounds ^ true ? 5 : 4;
                    } else if (result.type == 4 && previousInBounds && !hadUpEvent) {
                        result.type = 3;
                    } else if (result.type == 5 && inBounds && pressed) {
                        result.type = 3;
                    }
                }

                boolean shouldDispatch;
                // A type 3 result with no reported change is dispatched only when there is no
                // earlier result, the change counts differ, or some pointer's position differs at
                // the same list index.
                if (changed || result.type != 3) {
                    shouldDispatch = true;
                } else {
                    HitTestResult previousResult = lastHitResult;
                    if (previousResult == null) {
                        shouldDispatch = true;
                    } else {
                        List previousChanges = previousResult.changes;
                        List currentChanges = result.changes;
                        if (previousChanges.size() != currentChanges.size()) {
                            shouldDispatch = true;
                        } else {
                            int size = currentChanges.size();
                            shouldDispatch = false;

                            for (int i = 0; i < size; ++i) {
                                MergedEntry previousChange = (MergedEntry) previousChanges.get(i);
                                MergedEntry currentChange = (MergedEntry) currentChanges.get(i);
                                if (!FloatVector.areEqual(previousChange.position, currentChange.position)) {
                                    shouldDispatch = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // Stored whether or not it is dispatched, so the next comparison is always against
                // this event.
                lastHitResult = result;
                return shouldDispatch;
            }
        }

        return true;
    }

    /**
     * Copies inBounds into previousInBounds and drops each pointer that is released and either
     * gone from the event or outside the bounds. It then resets inBounds to false and records
     * whether this result had type 5. If no result was ever stored, only the super call runs.
     */
    @Override
    public final void finishDispatch(HedgeAttempt internalEvent) {
        super.finishDispatch(internalEvent);
        HitTestResult hitResult = lastHitResult;
        if (hitResult == null) {
            return;
        }

        previousInBounds = inBounds;
        List changes = hitResult.changes;
        int size = changes.size();

        for (int i = 0; i < size; ++i) {
            MergedEntry change = (MergedEntry) changes.get(i);
            boolean pressed = change.pressed;
            long pointerId = change.id;
            boolean active = internalEvent.hasPointer(pointerId);
            boolean currentInBounds = inBounds;
            if (!pressed && !active || !pressed && !currentInBounds) {
                pointerIds.remove(pointerId);
            }
        }

        boolean exited;
        if (hitResult.type == 5) {
            exited = true;
        } else {
            exited = false;
        }

        // Because inBounds resets here, the next updateHitTest sets it true again only through the
        // re-entry check, which needs a pointer that is or was pressed.
        inBounds = false;
        hadUpEvent = exited;
    }

    /**
     * Recurses into the children first, then calls onCancelPointerInput on every pointer-input
     * handler in this chain, using the same delegate walk as updateHitTest. Tracked pointers and
     * results are not touched.
     */
    public final void resetNodes() {
        NodeList2 childList = children;
        Object[] content = childList.content;
        int count = childList.size;

        for (int i = 0; i < count; ++i) {
            ((PointerHitTestNode) content[i]).resetNodes();
        }

        NodeList2 stack = null;
        LayoutNodeFlag node = modifierNode;
        while (node != null) {
            if (node instanceof PointerInputHandler) {
                ((PointerInputHandler) node).onCancelPointerInput();
            } else if ((node.kindSet & 0x10) != 0 && node instanceof BranchNode) {
                LayoutNodeFlag delegate = ((BranchNode) node).delegate;
                int delegateCount = 0;
                for (; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 0x10) != 0) {
                        if (++delegateCount == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeList2(new LayoutNodeFlag[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(delegate);
                        }
                    }
                }

                if (delegateCount == 1) {
                    continue;
                }
            }
            node = PdfUtils.pop(stack);
        }
    }

    /**
     * This chain's handlers get the Final pass before the children, and each child runs its own
     * finishDispatch before this node runs its own. Returns true only when the handlers were
     * reached.
     */
    public final boolean processFinalPass(HedgeAttempt internalEvent) {
        LongMap results = hitResults;
        boolean dispatched = false;
        if (!results.isEmpty()) {
            LayoutNodeFlag node = modifierNode;
            if (node.attached) {
                HitTestResult hitResult = lastHitResult;
                Measured coords = layoutCoords;
                long size = coords.size;
                LayoutNodeFlag current = node;
                NodeList2 stack = null;
                while (current != null) {
                    if (current instanceof PointerInputHandler) {
                        ((PointerInputHandler) current).onPointerEvent(hitResult, PointerEventPass.Final, size);
                    } else if ((current.kindSet & 0x10) != 0 && current instanceof BranchNode) {
                        LayoutNodeFlag delegate = ((BranchNode) current).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 0x10) != 0) {
                                if (++count == 1) {
                                    current = delegate;
                                } else {
                                    if (stack == null) {
                                        stack = new NodeList2(new LayoutNodeFlag[16]);
                                    }
                                    if (current != null) {
                                        stack.add(current);
                                        current = null;
                                    }
                                    stack.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    current = PdfUtils.pop(stack);
                }

                if (node.attached) {
                    NodeList2 childList = children;
                    Object[] content = childList.content;
                    int count = childList.size;

                    for (int i = 0; i < count; ++i) {
                        ((PointerHitTestNode) content[i]).processFinalPass(internalEvent);
                    }
                }

                dispatched = true;
            }
        }

        // Runs even for an empty or detached node, so hitResults and layoutCoords are cleared
        // after every event.
        finishDispatch(internalEvent);
        results.clear();
        layoutCoords = null;
        return dispatched;
    }

    /**
     * Handlers here get the Initial pass before the children and the Main pass after them, so
     * ancestors see Initial first and descendants see Main first. Returns false when there are no
     * results or the chain is detached; isInBounds is only passed on to the children.
     */
    public final boolean processPointerPass(HedgeAttempt internalEvent, boolean isInBounds) {
        if (!hitResults.isEmpty()) {
            LayoutNodeFlag node = modifierNode;
            if (node.attached) {
                HitTestResult hitResult = lastHitResult;
                Measured coords = layoutCoords;
                long size = coords.size;
                LayoutNodeFlag current = node;
                NodeList2 stack = null;
                while (current != null) {
                    if (current instanceof PointerInputHandler) {
                        ((PointerInputHandler) current).onPointerEvent(hitResult, PointerEventPass.Initial, size);
                    } else if ((current.kindSet & 0x10) != 0 && current instanceof BranchNode) {
                        LayoutNodeFlag delegate = ((BranchNode) current).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 0x10) != 0) {
                                if (++count == 1) {
                                    current = delegate;
                                } else {
                                    if (stack == null) {
                                        stack = new NodeList2(new LayoutNodeFlag[16]);
                                    }
                                    if (current != null) {
                                        stack.add(current);
                                        current = null;
                                    }
                                    stack.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    current = PdfUtils.pop(stack);
                }

                if (node.attached) {
                    NodeList2 childList = children;
                    Object[] content = childList.content;
                    int count = childList.size;

                    for (int i = 0; i < count; ++i) {
                        PointerHitTestNode child = (PointerHitTestNode) content[i];
                        child.processPointerPass(internalEvent, isInBounds);
                    }
                }

                // attached is read again after the children have run and before the Main pass is
                // sent.
                if (node.attached) {
                    NodeList2 mainStack = null;
                    while (node != null) {
                        if (node instanceof PointerInputHandler) {
                            ((PointerInputHandler) node).onPointerEvent(hitResult, PointerEventPass.Main, size);
                        } else if ((node.kindSet & 0x10) != 0 && node instanceof BranchNode) {
                            LayoutNodeFlag delegate = ((BranchNode) node).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x10) != 0) {
                                    if (++count == 1) {
                                        node = delegate;
                                    } else {
                                        if (mainStack == null) {
                                            mainStack = new NodeList2(new LayoutNodeFlag[16]);
                                        }
                                        if (node != null) {
                                            mainStack.add(node);
                                            node = null;
                                        }
                                        mainStack.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        node = PdfUtils.pop(mainStack);
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Stops tracking pointerId here when hitTestTarget.indexOf gives a negative index for this
     * node, then applies the same check in every child.
     */
    public final void removePointer(long pointerId, HitTestTarget hitTestTarget) {
        if (pointerIds.contains(pointerId) && hitTestTarget.indexOf(this) < 0) {
            pointerIds.remove(pointerId);
            hitResults.remove(pointerId);
        }

        NodeList2 childList = children;
        Object[] content = childList.content;
        int count = childList.size;

        for (int i = 0; i < count; ++i) {
            ((PointerHitTestNode) content[i]).removePointer(pointerId, hitTestTarget);
        }

    }

    /**
     * Lists modifierNode, children and pointerIds; hitResults and the bounds flags are left out.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Node(modifierNode=");
        builder.append(modifierNode);
        builder.append(", children=");
        builder.append(children);
        builder.append(", pointerIds=");
        builder.append(pointerIds);
        builder.append(')');
        return builder.toString();
    }
}
