/*
 * Bundles several unrelated no-argument callbacks into one bound function type, where the variant
 * fixed at construction picks which branch invoke runs against the stored receiver. The branches
 * set up a content capture session for a view, flush pending focus invalidations, move focus, tear
 * down a connection session, or finish a success activity. Each branch casts the receiver to the
 * type it needs, so variant and receiver must be paired correctly when the object is built. Any
 * throwable raised inside a branch leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.focus.FocusStateImpl;

import com.cv.docscanner.activity.SuccessActivity;

public final class DispatchingFunction extends BoundFunctionReference implements ValueSupplier {
    /**
     * Branch selector fixed at construction: 0 to 3 pick the explicit cases in invoke, and any
     * other value falls to the activity-finishing default.
     */
    public final int variant;

    /**
     * The receiver must match the type that the chosen variant casts to in invoke, or that branch
     * fails with ClassCastException; the remaining arguments are handed to the base reference in
     * its own parameter order.
     */
    public DispatchingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        try {
            int variant = this.variant;
            Unit unit = Unit.INSTANCE;
            switch (variant) {
                case 0: {
                    View view = (View) this.receiver;
                    // The two version gates are independent. On 30 and above the view is first
                    // enabled for content capture, and on 29 and above its session is then looked
                    // up; below 29, or when no session exists, the branch returns null.
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 30) {
                        ContentCaptureSetup.enableFor(view);
                    }
                    if (sdk >= 29) {
                        ContentCaptureSession session = ContentCaptureSessions.sessionOf(view);
                        if (session != null) {
                            return new ContentCaptureSessionWrapper(session, view);
                        }
                    }
                    return null;
                }
                case 1: {
                    FocusInvalidationTracker tracker = (FocusInvalidationTracker) this.receiver;
                    // The sets and the owner are read once up front, and every path through this
                    // branch ends by clearing both sets and resetting the scheduled flag.
                    NodeSet pendingTargets = tracker.pendingTargets;
                    NodeSet pendingEvents = tracker.pendingEvents;
                    FocusOwnerState focusOwner = tracker.focusOwner;
                    FocusTargetNode activeTarget = focusOwner.getActiveFocusTarget();
                    // With no active focus target there is no ancestor chain to walk, so only the
                    // pending event set is scanned.
                    if (activeTarget == null) {
                        Object[] elements = pendingEvents.elements;
                        long[] metadata = pendingEvents.metadata;
                        // Metadata is read one long at a time, each byte standing for a slot whose
                        // element sits at index word*8 plus the byte offset, and a byte below 128
                        // is treated as occupied. The per-word slot count i3 is 8 for every word
                        // before the last and 7 for the last: with length 0 and i2 0, ~(0) >>> 31
                        // is 1, so 7 slots are scanned, and the loop then stops because i3 is not
                        // 8.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i2 = 0;
                            while (true) {
                                long j = metadata[i2];
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        if ((j & 255) < 128) {
                                            FocusEventNode eventNode = (FocusEventNode) elements[(i2 << 3) + i4];
                                            FocusStateImpl active = FocusStateImpl.Active;
                                            eventNode.onFocusEvent();
                                            throw null;
                                        }
                                        j >>= 8;
                                    }
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i2 == length) {
                                    break;
                                }
                                i2++;
                            }
                        }
                    } else if (activeTarget.isAttached) {
                        // A target that is still pending is invalidated first, so its focus state
                        // and its ancestors are read after that update.
                        if (pendingTargets.contains(activeTarget)) {
                            activeTarget.invalidateFocus();
                        }
                        activeTarget.getFocusState();
                        // Walking ancestors requires an attached node; if the node is detached,
                        // throwIllegalState is called with the reason.
                        if (!activeTarget.node.isAttached) {
                            InlineChecks.throwIllegalState("visitAncestors called on an unattached node");
                        }
                        LazyListNode lazyListNode = activeTarget.node;
                        androidx.compose.ui.node.b layoutNode = NodeUtil.requireLayoutNode(activeTarget);
                        // Counts the nodes whose kinds carry the 1024 bit, starting from the
                        // active target's own node, and the count decides which onFocusEvent call
                        // a pending event node reaches.
                        int focusTargetCount = 0;
                        while (layoutNode != null) {
                            // When the head's aggregateChildKinds has none of the 5120 bits, the
                            // inner parent walk is skipped for this layout node.
                            if ((((LazyListNode) layoutNode.G.head).aggregateChildKinds & 5120) != 0) {
                                for (; lazyListNode != null; lazyListNode = lazyListNode.parent) {
                                    int kinds = lazyListNode.kinds;
                                    if ((kinds & 5120) != 0) {
                                        if ((kinds & 1024) != 0) {
                                            focusTargetCount++;
                                        }
                                        if (lazyListNode instanceof FocusEventNode && pendingEvents.contains(lazyListNode)) {
                                            if (focusTargetCount <= 1) {
                                                ((FocusEventNode) lazyListNode).onFocusEvent();
                                                throw null;
                                            }
                                            FocusEventNode eventNode = (FocusEventNode) lazyListNode;
                                            FocusStateImpl active = FocusStateImpl.Active;
                                            eventNode.onFocusEvent();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            // Moves to the parent layout node and restarts the walk at the tail of
                            // its chain. A missing chain sets the node to null, and a missing
                            // parent both nulls the node and ends the outer loop.
                            layoutNode = layoutNode.u();
                            if (layoutNode != null) {
                                NodeChain chain = layoutNode.G;
                                if (chain != null) {
                                    lazyListNode = (TailFlag) chain.tail;
                                    continue;
                                }
                            }
                            lazyListNode = null;
                        }
                        // After the ancestor walk, the pending event set is scanned the same way
                        // as in the no-target path above.
                        Object[] elements2 = pendingEvents.elements;
                        long[] metadata2 = pendingEvents.metadata;
                        int length2 = metadata2.length - 2;
                        if (length2 >= 0) {
                            int i6 = 0;
                            while (true) {
                                long j2 = metadata2[i6];
                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i7 = 8 - ((~(i6 - length2)) >>> 31);
                                    for (int i8 = 0; i8 < i7; i8++) {
                                        if ((j2 & 255) < 128) {
                                            FocusEventNode eventNode = (FocusEventNode) elements2[(i6 << 3) + i8];
                                            FocusStateImpl active = FocusStateImpl.Active;
                                            eventNode.onFocusEvent();
                                            throw null;
                                        }
                                        j2 >>= 8;
                                    }
                                    if (i7 != 8) {
                                        break;
                                    }
                                }
                                if (i6 == length2) {
                                    break;
                                }
                                i6++;
                            }
                        }
                    }
                    // Owner focus is cleared when the pass ends with no active target or with the
                    // root node reporting Inactive.
                    if (focusOwner.getActiveFocusTarget() == null || ((FocusTargetNode) focusOwner.rootNode).getFocusState() == FocusStateImpl.Inactive) {
                        focusOwner.clearOwnerFocus();
                    }
                    pendingTargets.clear();
                    pendingEvents.clear();
                    tracker.scheduled = false;
                    return unit;
                }
                case 2:
                    // Passes 7 to moveFocus on the holder's focus node and returns whatever that
                    // call returns.
                    return ((FocusedViewHolder) this.receiver).focusNode.moveFocus(7);
                case 3: {
                    ConnectionSession session = (ConnectionSession) this.receiver;
                    // Each field is checked before it is used, so running this before the scope or
                    // the manager is set fails through throwUninitialized instead of a
                    // NullPointerException.
                    TaskScope scope = session.coroutineScope;
                    if (scope == null) {
                        ObjectUtils.throwUninitialized("coroutineScope");
                        throw null;
                    }
                    // Teardown order is fixed: the session's scope is cancelled first, then the
                    // session is released, then the connection is closed.
                    CloseableKt.cancel(scope, null);
                    session.release();
                    ConnectionManager connectionManager = session.connectionManager;
                    if (connectionManager == null) {
                        ObjectUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    connectionManager.connection.close();
                    return unit;
                }
                default:
                    ((SuccessActivity) this.receiver).finish();
                    return unit;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged; the throw keyword only makes
            // this statement end the flow, because sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable object is thrown exactly as
        // caught.
        throw (T) thrown;
    }
}
