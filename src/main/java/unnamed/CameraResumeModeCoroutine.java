/*
 * Implements three small suspend lambdas in one class, and variant picks which body runs: 0 passes
 * a flag to PackageManagerHelper.setComponentEnabled for RescheduleReceiver in a Context, 1 stores
 * the flag as a camera's active resume mode unless the camera is closed, and 2 hides or shows a
 * view held by an s41 host. create makes a fresh instance bound to the given continuation, and
 * invoke calls create and then invokeSuspend on that copy. No body has a suspension point, so each
 * runs to completion at once and yields Unit.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CameraResumeModeCoroutine extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Set only by the constructor used: 0 for Context, 1 for UseCaseCamera, 2 for s41.
     */
    public final int variant;
    /**
     * Context, UseCaseCamera or s41 depending on variant; each body casts it back to that type.
     */
    public final Object target;
    public boolean active;

    public CameraResumeModeCoroutine(Continuation continuation, UseCaseCamera camera, boolean enabled) {
        super(2, continuation);
        this.variant = 1;
        this.target = camera;
        this.active = enabled;
    }

    public CameraResumeModeCoroutine(ads_mobile_sdk.s41 host, boolean enabled, Continuation completion) {
        super(2, completion);
        this.variant = 2;
        this.target = host;
        this.active = enabled;
    }

    /**
     * Variant 0 leaves active false here; create sets it from its first argument, so the flag
     * arrives at create time rather than construction time.
     */
    public CameraResumeModeCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.target = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.variant;
        Object enabled = this.target;
        switch (i) {
            case 0:
                CameraResumeModeCoroutine coroutine = new CameraResumeModeCoroutine((Context) enabled, continuation);
                // The first argument must be a Boolean for variant 0: any other type throws
                // ClassCastException, and a null throws NullPointerException on unboxing.
                coroutine.active = (Boolean) obj;
                return coroutine;
            case 1:
                // Variants 1 and 2 ignore the first argument and carry over this instance's stored
                // flag.
                return new CameraResumeModeCoroutine(continuation, (UseCaseCamera) enabled, this.active);
            default:
                return new CameraResumeModeCoroutine((ads_mobile_sdk.s41) enabled, this.active, continuation);

        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Boolean isStaleBoxVal = (Boolean) obj;

                // Each invoke works on a new instance, so this instance's fields are never changed
                // by running the body.
                CameraResumeModeCoroutine create = (CameraResumeModeCoroutine) create(isStaleBoxVal, (Continuation) obj2);
                create.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                CameraResumeModeCoroutine create2 = (CameraResumeModeCoroutine) create(coroutineScope, (Continuation) obj2);
                create2.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;

                Continuation adapterMap = (Continuation) obj2;
                // Builds the copy directly instead of through create; the result matches create's
                // default branch.
                CameraResumeModeCoroutine retriever = new CameraResumeModeCoroutine((ads_mobile_sdk.s41) this.target, this.active, adapterMap);
                retriever.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Object enabled = this.target;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                boolean isStaleBoxVal2 = this.active;
                PackageManagerHelper.setComponentEnabled((Context) enabled, RescheduleReceiver.class, isStaleBoxVal2);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // A closed camera only gets a debug log, written when the "CXCP" tag is loggable,
                // and its resume state stays as it was.
                if (((UseCaseCamera) enabled).closeState.isClosed()) {
                    if (DebugFlags.isLoggable("CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before setActiveResumeMode, skipping setup.");
                    }
                } else {
                    boolean isStaleBoxVal4 = this.active;
                    CameraRequestControl requestControl = ((UseCaseCamera) enabled).requestControl.get();
                    ResumeModeState resumeState = requestControl.resumeState;
                    // The write happens under resumeState.lock so that readers holding the same
                    // lock see a consistent value.
                    synchronized (resumeState.lock) {
                        resumeState.activeResumeMode = isStaleBoxVal4;
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ads_mobile_sdk.yz0 physicalFeatures = ((ads_mobile_sdk.s41) enabled).q;
                // With no q object, variant 2 does nothing.
                if (physicalFeatures != null) {
                    boolean z2 = this.active;
                    // && binds tighter than ||, so this is (active && !h()) || f(); for example,
                    // active false with f() true still hides the view. The value 8 is View.GONE, 0
                    // is View.VISIBLE, and u records whether the view was hidden.
                    if (z2 && !physicalFeatures.h() || physicalFeatures.f()) {
                        View clockFloat = physicalFeatures.s;
                        if (clockFloat != null) {
                            clockFloat.setVisibility(8);
                        }
                        physicalFeatures.u = true;
                    } else {
                        View clockFloat2 = physicalFeatures.s;
                        if (clockFloat2 != null) {
                            clockFloat2.setVisibility(Integer.valueOf(0).intValue());
                        }
                        physicalFeatures.u = false;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
