/*
 * Tracks a drag gesture for a DragGestureHost, reusing one lazily created state object per phase
 * and pointing activeState at the current one. trackVelocity follows movement of the host node
 * itself in root coordinates, feeds velocity samples for large enough deltas, and sends the mean
 * of the last three deltas as a VelocityEvent. endDrag records a final sample, clears drift and
 * delta history, and sends a DragStopEvent with the total delta.
 */
package unnamed;

import androidx.compose.foundation.gestures.IndirectPointerInputDragCycleDetector$DragDetectionState$AwaitDown$AwaitTouchSlop;
import androidx.compose.foundation.gestures.Orientation;

import java.util.ArrayList;

public final class VelocityDragTracker {
    /**
     * Holds at most three recent drag deltas as packed FloatVectors; index marks the next slot to
     * overwrite.
     */
    public final SampleBuffer samples;
    /**
     * Host position in root coordinates at the last check, used to detect movement of the host
     * itself between calls.
     */
    public long lastPosition;
    /**
     * Sum of host movement since the last endDrag, passed with each velocity sample.
     */
    public long accumulatedDrag;
    public AwaitDownState awaitDownState;
    public WrapperDelegate velocityTracker;
    public DragOffsetState dragDeltaState;
    public TouchSlopState touchSlopState;
    public DragStartState dragStartState;
    public DragState activeState;
    public LongStampedEntry dragEndState;
    public final DragGestureHost owner;
    public final SampleBuffer startBuffer;

    public VelocityDragTracker(DragGestureHost dragGestureHost) {
        this.owner = dragGestureHost;
        // packed value marking an unspecified position
        this.lastPosition = 9205357640488583168L;
        SampleBuffer sampleBuffer = new SampleBuffer();
        sampleBuffer.entries = new ArrayList();
        this.startBuffer = sampleBuffer;
        SampleBuffer sampleBuffer2 = new SampleBuffer();
        sampleBuffer2.entries = new ArrayList();
        this.samples = sampleBuffer2;
        this.accumulatedDrag = 0L;
    }

    /**
     * Rewrites shared state. When mask has the 4 bit set, the passed delta is replaced with 0, so
     * a mask of 4 with a delta of 5 still stores 0.
     */
    public static void startDrag(VelocityDragTracker velocityDragTracker, TailEntry tailEntry, long stamp, long delta, int mask) {
        if ((mask & 4) != 0) {
            delta = 0L;
        }
        DragGestureHost owner = velocityDragTracker.owner;
        DragStartState dragStartState = velocityDragTracker.dragStartState;
        if (dragStartState == null) {
            dragStartState = new DragStartState();
            dragStartState.firstDown = null;
            dragStartState.stamp = Long.MAX_VALUE;
            dragStartState.tookMoreThanTouchSlop = false;
            velocityDragTracker.dragStartState = dragStartState;
        }
        dragStartState.firstDown = tailEntry;
        dragStartState.stamp = stamp;
        DragOffsetState dragOffsetState = velocityDragTracker.dragDeltaState;
        Orientation orientation = owner.orientation;
        if (dragOffsetState == null) {
            dragOffsetState = new DragOffsetState(orientation);
            velocityDragTracker.dragDeltaState = dragOffsetState;
        } else {
            dragOffsetState.orientation = orientation;
        }
        dragOffsetState.delta = delta;
        dragStartState.tookMoreThanTouchSlop = false;
        velocityDragTracker.activeState = dragStartState;
    }

    /**
     * Within this class only endDrag creates the tracker, so trackVelocity needs it to exist
     * already; otherwise the failure path runs.
     */
    public final WrapperDelegate getVelocityTracker() {
        WrapperDelegate wrapperDelegate = this.velocityTracker;
        if (wrapperDelegate != null) {
            return wrapperDelegate;
        }
        CoroutineErrors.fail("Velocity Tracker not initialized.");
        return null;
    }

    public final void endDrag(TailEntry tailEntry, TailEntry lastEntry, DragPointerEvent pointerEvent, long origin) {
        if (this.velocityTracker == null) {
            this.velocityTracker = new WrapperDelegate(9);
        }
        WrapperDelegate tracker = getVelocityTracker();
        DragGestureHost owner = this.owner;
        FileHelper.trackSample(tracker, tailEntry, owner.orientation, pointerEvent, this.startBuffer, this.accumulatedDrag);
        // Drift is cleared after the final sample, so the next drag starts with a zero offset.
        this.accumulatedDrag = 0L;
        // Total delta is the position resolved from the last entry along the host's orientation,
        // minus origin.
        long totalDelta = FloatVector.minus(FileHelper.resolvePosition(lastEntry, owner.orientation, pointerEvent), origin);
        owner.config.getClass();
        // Rebasing lastPosition here means the next trackVelocity counts host movement only from
        // the end of this drag.
        this.lastPosition = NodeUtil.coordinatesOf(owner).toRootPosition(0L);
        owner.sendEvent(new DragStopEvent(totalDelta));
        SampleBuffer sampleBuffer = this.samples;
        // Clearing the history keeps the next drag's mean from mixing in this drag's deltas.
        sampleBuffer.index = 0;
        sampleBuffer.entries.clear();
    }

    public final void resetAwaitDown() {
        AwaitDownState awaitDownState = this.awaitDownState;
        if (awaitDownState == null) {
            IndirectPointerInputDragCycleDetector$DragDetectionState$AwaitDown$AwaitTouchSlop slop = IndirectPointerInputDragCycleDetector$DragDetectionState$AwaitDown$AwaitTouchSlop.NotInitialized;
            awaitDownState = new AwaitDownState();
            awaitDownState.parentState = slop;
            awaitDownState.tookMoreThanTouchSlop = false;
            this.awaitDownState = awaitDownState;
        }
        awaitDownState.parentState = IndirectPointerInputDragCycleDetector$DragDetectionState$AwaitDown$AwaitTouchSlop.NotInitialized;
        awaitDownState.tookMoreThanTouchSlop = false;
        this.activeState = awaitDownState;
    }

    public final void setPointerState(TailEntry tailEntry, long stamp, DragOffsetState dragOffsetState) {
        LongStampedEntry longStampedEntry = this.dragEndState;
        if (longStampedEntry == null) {
            longStampedEntry = new LongStampedEntry();
            longStampedEntry.pointer = null;
            longStampedEntry.stamp = Long.MAX_VALUE;
            this.dragEndState = longStampedEntry;
        }
        longStampedEntry.pointer = tailEntry;
        longStampedEntry.stamp = stamp;
        dragOffsetState.delta = 0L;
        this.activeState = longStampedEntry;
    }

    public final void trackVelocity(TailEntry tailEntry, DragPointerEvent pointerEvent, long delta) {
        DragGestureHost owner = this.owner;
        long position = NodeUtil.coordinatesOf(owner).toRootPosition(0L);
        // Host movement counts only when a previous position exists and differs from the current
        // one; the first call after construction just stores the position.
        if (!FloatVector.equalsPacked(this.lastPosition, 9205357640488583168L) && !FloatVector.equalsPacked(position, this.lastPosition)) {
            long moved = FloatVector.minus(position, this.lastPosition);
            this.accumulatedDrag = FloatVector.plus(this.accumulatedDrag, moved);
        }
        this.lastPosition = position;
        Orientation orientation = owner.orientation;
        orientation.getClass();
        int defaultValue = Defaults.value;
        // main-axis component of the packed delta
        if (!(Math.abs(Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? delta & 0xffffffffL : delta >> 32))) > 2.0f)) {
            // Here x sits in the high 32 bits and y in the low 32 bits. A vertical delta with a y
            // of 1.5 returns, while one with a y of -3 continues; host movement was recorded
            // either way.
            return;
        }
        FileHelper.trackSample(getVelocityTracker(), tailEntry, owner.orientation, pointerEvent, this.startBuffer, this.accumulatedDrag);
        // ring buffer of the last three deltas
        SampleBuffer sampleBuffer = this.samples;
        ArrayList arrayList = sampleBuffer.entries;
        // The first three calls append with index at 0. The fourth replaces slot 0 and sets index
        // to 1, and after slot 2 is replaced, index wraps back to 0.
        if (arrayList.size() == 3) {
            arrayList.set(sampleBuffer.index++, new FloatVector(delta));
        } else {
            arrayList.add(new FloatVector(delta));
        }
        if (sampleBuffer.index == 3) {
            sampleBuffer.index = 0;
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i3 = 0; i3 < size; i3++) {
            // Collects the x halves of the stored deltas for averaging; the next loop does the
            // same for the y halves.
            arrayList2.add(Float.valueOf(Float.intBitsToFloat((int) (((FloatVector) arrayList.get(i3)).packed >> 32))));
        }
        float meanX = (float) CollectionUtils.averageOf(arrayList2);
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        int size2 = arrayList.size();
        for (int i4 = 0; i4 < size2; i4++) {
            arrayList3.add(Float.valueOf(Float.intBitsToFloat((int) (((FloatVector) arrayList.get(i4)).packed & 0xffffffffL))));
        }
        float meanY = (float) CollectionUtils.averageOf(arrayList3);
        long xBits = Float.floatToRawIntBits(meanX);
        // Masking the y bits to 32 keeps a negative mean's sign extension from overwriting the x
        // half; a meanY of -1 would otherwise fill the high word with ones.
        long packedMean = Float.floatToRawIntBits(meanY) & 0xffffffffL | xBits << 32;
        owner.sendEvent(new VelocityEvent(packedMean, true));
    }
}
