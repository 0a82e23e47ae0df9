/*
 * Collects flow values into one of four targets, picked by variant. The target is kept as a plain
 * object and cast on each emit, so a variant and target that do not match throw
 * ClassCastException. Each branch returns unit. The exception is when a forwarded emit suspends:
 * then the suspension marker is passed back so the caller's coroutine waits.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowEmitterAdapter implements ValueCollector {
    /**
     * Fixed at construction: 0 selects a velocity list, 1 camera events, 2 camera state, and any
     * other value selects zoom.
     */
    public final int variant;
    public final Object target;

    public FlowEmitterAdapter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        switch (this.variant) {
            case 0:
                // add started entries to the list and drop the ones that ended
                Velocity velocity = (Velocity) value;
                MutableVelocityList mutableVelocityList = (MutableVelocityList) this.target;
                // Linear, spring and long-value entries are added. Linear and spring removals,
                // DelayWrapper and DelayRemoval each remove the item they carry.
                if (velocity instanceof LinearVelocity) {
                    mutableVelocityList.add(velocity);
                    return UnitValue.INSTANCE;
                } else if (velocity instanceof LinearVelocityRemoval) {
                    mutableVelocityList.remove(((LinearVelocityRemoval) velocity).item);
                    return UnitValue.INSTANCE;
                } else if (velocity instanceof SpringVelocity) {
                    mutableVelocityList.add(velocity);
                    return UnitValue.INSTANCE;
                } else if (velocity instanceof SpringVelocityRemoval) {
                    mutableVelocityList.remove(((SpringVelocityRemoval) velocity).item);
                    return UnitValue.INSTANCE;
                } else if (velocity instanceof LongValueWrapper) {
                    mutableVelocityList.add(velocity);
                    return UnitValue.INSTANCE;
                } else if (velocity instanceof DelayWrapper) {
                    mutableVelocityList.remove(((DelayWrapper) velocity).item);
                    return UnitValue.INSTANCE;
                } else if (velocity instanceof DelayRemoval) {
                    mutableVelocityList.remove(((DelayRemoval) velocity).item);
                    return UnitValue.INSTANCE;
                } else {
                    // A velocity of any other type leaves the list unchanged.
                    return UnitValue.INSTANCE;
                }
            case 1:
                CameraEvent cameraEvent = (CameraEvent) value;
                CameraEventHandler cameraEventHandler = (CameraEventHandler) this.target;
                EventEmitter eventEmitter = cameraEventHandler.emitter;
                Object unit = UnitValue.INSTANCE;
                if (cameraEvent instanceof CameraStartedEvent) {
                    Object started = eventEmitter.emit(cameraEvent, continuation);
                    // COROUTINE_SUSPENDED is returned as is so the caller suspends until the
                    // emitter resumes it; any other result completes with unit.
                    return started == CoroutineSingletons.COROUTINE_SUSPENDED ? started : unit;
                } else if (cameraEvent instanceof CameraStoppedEvent) {
                    Object stopped = eventEmitter.emit(cameraEvent, continuation);
                    return stopped == CoroutineSingletons.COROUTINE_SUSPENDED ? stopped : unit;
                } else if (!(cameraEvent instanceof CameraPrioritiesChangedEvent)) {
                    // Events other than start, stop or priority changes are ignored.
                    return UnitValue.INSTANCE;
                } else {
                    // A priority change is not forwarded itself; the state collector receives the
                    // unit value as a signal instead.
                    Object emit = cameraEventHandler.stateCollector.emit(unit, continuation);
                    return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : unit;
                }
            case 2:
                CameraStateEvent cameraStateEvent = (CameraStateEvent) value;
                CameraStateHolder cameraStateHolder = (CameraStateHolder) this.target;
                // Holding the lock keeps the cache replacement and the dispatch of its event
                // together for other code that takes the same lock.
                synchronized (cameraStateHolder.lock) {
                    if (cameraStateEvent instanceof CameraStateChanged) {
                        // A state change is rewrapped around a fresh cache of its source, stored,
                        // then dispatched in place of the original event.
                        CameraStateCache cameraStateCache = new CameraStateCache((CameraStateSource) ((CameraStateChanged) cameraStateEvent).value);
                        cameraStateHolder.cache = cameraStateCache;
                        cameraStateHolder.dispatch(new CameraStateChanged(cameraStateCache));
                    } else {
                        cameraStateHolder.dispatch(cameraStateEvent);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                // Any Number is accepted and applied as a float zoom value.
                float floatValue = ((Number) value).floatValue();
                ZoomHolder zoomHolder = (ZoomHolder) this.target;
                zoomHolder.zoomState.setZoom(floatValue);
                return UnitValue.INSTANCE;
        }
    }
}
