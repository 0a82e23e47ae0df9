/*
 * Suspendable task that builds the success screen's PreviewResult for an output type and pixel
 * size, and yields a result unless it is cancelled. create copies the captured inputs into a fresh
 * instance bound to a new continuation, invoke creates that instance and runs it at once, and
 * invokeSuspend does the work in a single step. Any failure other than cancellation falls back to
 * a placeholder PreviewResult, so callers never receive null.
 */
package com.cv.docscanner.activity;

import com.cv.docscanner.model.SuccessInfoModel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.PreviewResult;
import unnamed.c4a;
import unnamed.gva;
import unnamed.he2;
import unnamed.lo4;
import unnamed.sb2;
import unnamed.uj4;

public final class LoadSuccessInfoCoroutine extends c4a implements uj4 {
    public final SuccessActivity activity;

    public final SuccessInfoModel info;

    public final OutputType outputType;

    public final int widthPx;

    public final int heightPx;

    public LoadSuccessInfoCoroutine(SuccessActivity successActivity, SuccessInfoModel successInfoModel, OutputType outputType, int width, int height, sb2 continuation) {
        super(2, continuation);
        this.activity = successActivity;
        this.info = successInfoModel;
        this.outputType = outputType;
        this.widthPx = width;
        this.heightPx = height;
    }

    @Override
    public final sb2 create(Object obj, sb2 continuation) {
        // Each run gets its own instance with the same inputs, so continuations are not shared
        // between invocations.
        int width = this.widthPx;
        int height = this.heightPx;
        return new LoadSuccessInfoCoroutine(this.activity, this.info, this.outputType, width, height, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSuccessInfoCoroutine) create((he2) obj, (sb2) obj2)).invokeSuspend(gva.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        lo4.S(obj);
        PreviewResult previewResult = null;
        try {
            previewResult = SuccessScreenKt.buildSuccessInfo(this.activity, this.info, this.outputType, this.widthPx, this.heightPx);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception ignored) {
        }
        if (previewResult != null) {
            return previewResult;
        }
        // Placeholder result made of null, zero and false arguments, returned when building
        // failed.
        return new PreviewResult(null, 0, false, null, null, null);
    }
}
