/*
 * Runs one of twenty-one coroutine bodies, chosen by a task number fixed at construction. A caller
 * builds an instance with two captured values. invoke calls create to copy it with the coroutine's
 * continuation, then runs invokeSuspend on the copy. invokeSuspend switches on the same number to
 * run that body. The bodies cover camera setup and control, lifecycle and queue plumbing, editor
 * save completion, Compose state and banner view attachment. The instance fields are the only
 * state shared across the create, invoke and invokeSuspend steps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.lifecycle.Lifecycle;

import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.AutoAddCloudSync;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.pdfeditor.WEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineStart;

// Suspend lambda shared by several call sites; taskId selects the body that runs.
public final class MultiTaskSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend; any value outside 0 to 19 is handled
     * by the default branches as task 20.
     */
    public final int taskId;
    /**
     * Not final, because tasks 5, 6, 12, 13 and 14 fill it after construction with the value
     * create receives as its argument. For those tasks it stays null until create runs.
     */
    public Object firstArg;
    /**
     * Captured input that create passes unchanged into every copy; each task casts it to its own
     * expected type.
     */
    public final Object secondArg;

    /**
     * Used by most tasks; the arity 2 passed to the superclass matches the two-argument invoke
     * this class implements.
     */
    public MultiTaskSuspendLambda(Object firstArg, Object secondArg, kotlin.coroutines.Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Leaves firstArg null; create assigns it right after construction for tasks that take their
     * first value from the create argument.
     */
    public MultiTaskSuspendLambda(Object secondArg, kotlin.coroutines.Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.secondArg = secondArg;
    }

    /**
     * Same effect as the first constructor with the parameters in a different order; only tasks 15
     * and 16 use it.
     */
    public MultiTaskSuspendLambda(kotlin.coroutines.Continuation continuation, Object firstArg, Object secondArg, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Builds a fresh instance bound to the given continuation, so each run has its own state
     * object. Tasks 5, 6, 12, 13 and 14 store the create argument as firstArg; for example, task 6
     * stores the CoroutineScope it is launched in. All other tasks ignore the argument and copy
     * both captured fields.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object argument, kotlin.coroutines.Continuation continuation) {
        // The cast in each branch fixes the type the matching invokeSuspend branch later reads
        // back from the fields.
        switch (this.taskId) {
            case 0:
                return new MultiTaskSuspendLambda((uo) this.firstArg, (wa0) this.secondArg, continuation, 0);
            case 1:
                return new MultiTaskSuspendLambda((va0) this.firstArg, (wa0) this.secondArg, continuation, 1);
            case 2:
                return new MultiTaskSuspendLambda((androidx.camera.camera2.pipe.compat.b) this.firstArg, (eeb) this.secondArg, continuation, 2);
            case 3:
                return new MultiTaskSuspendLambda((String) this.firstArg, (p91) this.secondArg, continuation, 3);
            case 4:
                return new MultiTaskSuspendLambda((x91) this.firstArg, (String) this.secondArg, continuation, 4);
            case 5: {
                MultiTaskSuspendLambda lambda = new MultiTaskSuspendLambda((g1) this.secondArg, continuation, 5);
                lambda.firstArg = argument;
                return lambda;
            }
            case 6: {
                MultiTaskSuspendLambda lambda = new MultiTaskSuspendLambda((jz5) this.secondArg, continuation, 6);
                lambda.firstArg = argument;
                return lambda;
            }
            case 7:
                return new MultiTaskSuspendLambda((u96) this.firstArg, (List) this.secondArg, continuation, 7);
            case 8:
                return new MultiTaskSuspendLambda((WEditorActivity) this.firstArg, (FolderListItem) this.secondArg, continuation, 8);
            case 9:
                return new MultiTaskSuspendLambda((WEditorActivity) this.firstArg, (BatchEditorData) this.secondArg, continuation, 9);
            case 10:
                return new MultiTaskSuspendLambda((Uri) this.firstArg, (jz2) this.secondArg, continuation, 10);
            case 11:
                return new MultiTaskSuspendLambda((y90) this.firstArg, (a81) this.secondArg, continuation, 11);
            case 12: {
                MultiTaskSuspendLambda lambda = new MultiTaskSuspendLambda((gj) this.secondArg, continuation, 12);
                lambda.firstArg = argument;
                return lambda;
            }
            case 13: {
                MultiTaskSuspendLambda lambda = new MultiTaskSuspendLambda((kotlin.jvm.functions.Function2) this.secondArg, continuation, 13);
                lambda.firstArg = argument;
                return lambda;
            }
            case 14: {
                MultiTaskSuspendLambda lambda = new MultiTaskSuspendLambda((xt9) this.secondArg, continuation, 14);
                lambda.firstArg = argument;
                return lambda;
            }
            case 15:
                return new MultiTaskSuspendLambda(continuation, (Set) this.firstArg, (au9) this.secondArg, 15);
            case 16:
                return new MultiTaskSuspendLambda(continuation, (au9) this.firstArg, (wm8) this.secondArg, 16);
            case 17:
                return new MultiTaskSuspendLambda((androidx.compose.runtime.MutableState) this.firstArg, (androidx.compose.runtime.MutableState) this.secondArg, continuation, 17);
            case 18:
                return new MultiTaskSuspendLambda((od9) this.firstArg, (DeferrableSurface.SurfaceClosedException) this.secondArg, continuation, 18);
            case 19:
                return new MultiTaskSuspendLambda((kotlin.jvm.functions.Function1) this.firstArg, (String) this.secondArg, continuation, 19);
            default:
                // Reached for task 20 and for any unlisted number.
                return new MultiTaskSuspendLambda((gf) this.firstArg, (em0) this.secondArg, continuation, 20);
        }
    }

    /**
     * Always creates a new instance, then resumes it with Unit as the result, so throwOnFailure in
     * invokeSuspend passes on the first step.
     */
    @Override
    public final Object invoke(Object argument, Object continuation) {
        // Tasks 3, 4, 5, 7, 10, 13 and 14 return the body's own value, such as a Boolean or a
        // setup object. The others discard it and return Unit.
        switch (this.taskId) {
            case 0:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                return ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 7:
                return ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 8:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 9:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 10:
                return ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 11:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 12:
                ((MultiTaskSuspendLambda) create(argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 13:
                return ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 14:
                // The argument is the xt9 value that task 14 compares against the captured one.
                return ((MultiTaskSuspendLambda) create((xt9) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 15:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 16:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 17:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 18:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 19:
                ((MultiTaskSuspendLambda) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                // Constructs the instance directly instead of calling create; this matches
                // create's default branch.
                new MultiTaskSuspendLambda((gf) this.firstArg, (em0) this.secondArg, (kotlin.coroutines.Continuation) continuation, 20).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Each branch first calls throwOnFailure, so a failed resume result is rethrown before any
     * work is done.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.taskId) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                ((uo) this.firstArg).K(((wa0) this.secondArg).a);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                // Applies the same call as task 0 to every nb1 held in the va0's e collection, in
                // iteration order.
                Iterator it = ((va0) this.firstArg).e.iterator();
                it.getClass();
                while (it.hasNext()) {
                    ((nb1) it.next()).K(((wa0) this.secondArg).a);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                androidx.camera.camera2.pipe.compat.b compat = (androidx.camera.camera2.pipe.compat.b) this.firstArg;
                // Both captured values may be null; each step is skipped on its own, so the
                // completion is still called when there is nothing to call o on.
                if (compat != null) {
                    compat.o();
                }
                eeb completion = (eeb) this.secondArg;
                if (completion != null) {
                    // Completes with a null value once o has run.
                    completion.a(null);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(result);
                String cameraId = (String) this.firstArg;
                Log.d("CXCP", "Initializing CameraDeviceSetupCompat for " + rc1.b(cameraId));
                p91 cameraSource = (p91) this.secondArg;
                // Taken before the try so the catch block can report through it.
                u91 errorHandler = cameraSource.c;
                try {
                    // The providers come from a lazy holder, so the first call to getValue builds
                    // them.
                    mb1 setupProviders = (mb1) cameraSource.l.getValue();
                    setupProviders.getClass();
                    ArrayList setups = new ArrayList();
                    w81 primary = setupProviders.a;
                    if (primary != null) {
                        // A primary provider, when present, always comes first in the list.
                        setups.add(new v81(primary.a, cameraId));
                    }
                    w81 secondary = setupProviders.b;
                    if (secondary != null) {
                        try {
                            setups.add(new v81(secondary.a, cameraId));
                        } catch (UnsupportedOperationException unused) {
                            // the second setup is skipped when it is not supported
                        }
                    }
                    // The list may hold zero, one or two entries. With no providers it is empty
                    // but still wrapped.
                    return new ul(setups);
                } catch (Exception e) {
                    // Handled failures return null instead of throwing. Only exception types not
                    // listed below propagate to the coroutine.
                    if (e instanceof CameraAccessException) {
                        Log.w("CXCP", "Failed to execute call: Camera encountered an error: " + e.getMessage());
                        // map the CameraAccessException reason to an error code
                        int reason = ((CameraAccessException) e).getReason();
                        int errorCode;
                        // The branches follow the platform reason constants CAMERA_DISABLED (1),
                        // CAMERA_DISCONNECTED (2), CAMERA_ERROR (3), CAMERA_IN_USE (4) and
                        // MAX_CAMERAS_IN_USE (5). For example, reason 4 is reported as code 1.
                        if (reason == 1) {
                            errorCode = 3;
                        } else if (reason == 2) {
                            errorCode = 6;
                        } else if (reason == 3) {
                            errorCode = 0;
                        } else if (reason == 4) {
                            errorCode = 1;
                        } else if (reason == 5) {
                            errorCode = 2;
                        } else {
                            Log.w("CXCP", "Unexpected CameraAccessException: " + e);
                            errorCode = 11;
                        }
                        // The third argument is true only on this CameraAccessException path and
                        // false on the argument, security, unsupported and null-pointer path.
                        errorHandler.a(errorCode, cameraId, true);
                    } else if ((e instanceof IllegalArgumentException) || (e instanceof SecurityException) || (e instanceof UnsupportedOperationException) || (e instanceof NullPointerException)) {
                        Log.w("CXCP", "Failed to execute call: Unexpected exception: " + e.getMessage());
                        errorHandler.a(9, cameraId, false);
                    } else if (e instanceof IllegalStateException) {
                        // Only logged: nothing goes to the error handler, and the branch still
                        // returns null.
                        Log.d("CXCP", "Failed to execute call: Camera may be closed");
                    } else {
                        throw e;
                    }
                    return null;
                }
            case 4:
                kotlin.ResultKt.throwOnFailure(result);
                // Returns whatever d on the x91 yields for the captured string.
                return ((x91) this.firstArg).d((String) this.secondArg);
            case 5:
                kotlin.ResultKt.throwOnFailure(result);
                kotlin.coroutines.CoroutineContext coroutineContext = ((kotlinx.coroutines.CoroutineScope) this.firstArg).getCoroutineContext();
                g1 blockingTask = (g1) this.secondArg;
                // runs the blocking call so that thread interruption maps to cancellation
                try {
                    // makes the InterruptedException handler below legal
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The field f holds the result of o87.H called with the hga itself, built from
                    // the coroutine context taken from the scope.
                    hga threadState = new hga();
                    threadState.f = o87.H(o87.z(coroutineContext), true, threadState);
                    AtomicIntegerFieldUpdater stateUpdater = hga.g;
                    while (true) {
                        // A state of 0 is swapped by compareAndSet, retrying on contention. States
                        // 2 and 3 fall straight through to the call. Any other state goes to hga.n
                        // and then throws.
                        int state = stateUpdater.get(threadState);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                hga.n(state);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue;
                        }
                        try {
                            // The blocking call's value is the task's result. m in the finally
                            // block runs whether the call returns or throws.
                            return bt0.a((bt0) blockingTask.b);
                        } finally {
                            threadState.m();
                        }
                    }
                } catch (InterruptedException interrupted) {
                    CancellationException cancellation = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cancellation.initCause(interrupted);
                    throw cancellation;
                }
            case 6:
                kotlin.ResultKt.throwOnFailure(result);
                kotlinx.coroutines.CoroutineScope lifecycleScope = (kotlinx.coroutines.CoroutineScope) this.firstArg;
                jz5 lifecycleObserver = (jz5) this.secondArg;
                dz5 lifecycle = lifecycleObserver.a;
                // Lifecycle states are ordered DESTROYED below INITIALIZED, so the test passes for
                // any state except DESTROYED. The observer is added only while the lifecycle is
                // not destroyed.
                if (lifecycle.b().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleObserver);
                } else {
                    // For a destroyed lifecycle, the scope's context is passed to o87.g with a
                    // null second argument instead of registering.
                    o87.g(lifecycleScope.t(), null);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure(result);
                kd9 configBuilder = new kd9();
                Iterator useCases = ((Iterable) ((List) this.secondArg)).iterator();
                // Every use case's p config goes into one builder, so the check below sees their
                // combined result.
                while (useCases.hasNext()) {
                    configBuilder.a(((androidx.camera.core.e) useCases.next()).p);
                }
                boolean aboveThirty = true;
                // Reads the upper bound of the combined range. For example, an upper bound of 60
                // gives true, and exactly 30 gives false.
                if (((Number) configBuilder.b().g.a().getUpper()).intValue() <= 30) {
                    aboveThirty = false;
                }
                return Boolean.valueOf(aboveThirty);
            case 8:
                kotlin.ResultKt.throwOnFailure(result);
                WEditorActivity editorActivity = (WEditorActivity) this.firstArg;
                // The three scripts run in order: the loading bar is set to 100, then closed, then
                // the exit dialog is opened. trimIndent leaves this single-line script unchanged.
                editorActivity.getWebView().evaluateJavascript(kotlin.text.StringsKt.trimIndent("window.ea.appController.updateSaveShareLoadingBar(100);"), null);
                editorActivity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null);
                editorActivity.getWebView().evaluateJavascript("ea.appController.openExitDialog();", null);
                // The document's id goes to ig5.c after the scripts are queued, and the cloud-sync
                // event is posted last.
                ig5.c(((FolderListItem) this.secondArg).documentId);
                hw6.c(fu3.b()).i(new UtilBusEvent.AutoAddCloudSync());
                return kotlin.Unit.INSTANCE;
            case 9:
                kotlin.ResultKt.throwOnFailure(result);
                WEditorActivity batchEditorActivity = (WEditorActivity) this.firstArg;
                batchEditorActivity.getWebView().evaluateJavascript(kotlin.text.StringsKt.trimIndent("window.ea.appController.updateSaveShareLoadingBar(100);"), null);
                batchEditorActivity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null);
                batchEditorActivity.getWebView().evaluateJavascript("ea.appController.openExitDialog();", null);
                BatchEditorData batchEditorData = (BatchEditorData) this.secondArg;
                // Uses the folder bean's id where task 8 uses a document id, and also records that
                // id in the shared activeIds collection before the sync event is posted.
                ig5.c(batchEditorData.getFolderBean().id);
                FolderListItem.activeIds.add(Long.valueOf(batchEditorData.getFolderBean().id));
                hw6.c(fu3.b()).i(new UtilBusEvent.AutoAddCloudSync());
                return kotlin.Unit.INSTANCE;
            case 10:
                kotlin.ResultKt.throwOnFailure(result);
                // Passes the URI and the Activity held in the jz2's d field to ara.w, then hands
                // that result and the ".pdf" suffix to h0b.n, whose value is returned.
                return h0b.n(ara.w((Uri) this.firstArg, (Activity) ((jz2) this.secondArg).d, false), ".pdf");
            case 11:
                a81 listener = (a81) this.secondArg;
                y90 presenceSource = (y90) this.firstArg;
                // The two casts run before throwOnFailure, so a type mismatch fails before a
                // failed result would be reported.
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    String[] cameraIdList = ((CameraManager) presenceSource.j).getCameraIdList();
                    cameraIdList.getClass();
                    ArrayList cameraIds = new ArrayList();
                    for (String systemId : cameraIdList) {
                        sc1 identifier;
                        try {
                            // A system ID rejected with IllegalArgumentException is logged and
                            // dropped. For example, IDs "0" and "1" where "1" is rejected yield a
                            // list holding only the identifier for "0".
                            identifier = b7c.k(systemId, null, null);
                        } catch (IllegalArgumentException invalidId) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + systemId, invalidId);
                            identifier = null;
                        }
                        // Null identifiers, whether returned or set by the catch, never enter the
                        // list.
                        if (identifier != null) {
                            cameraIds.add(identifier);
                        }
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + cameraIds);
                    // On success the source gets a null error with the list, then the listener
                    // receives the same list.
                    presenceSource.g(null, cameraIds);
                    listener.b(cameraIds);
                } catch (Exception refreshError) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", refreshError);
                    presenceSource.g(refreshError, null);
                    listener.d(refreshError);
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                kotlin.ResultKt.throwOnFailure(result);
                Object element = this.firstArg;
                gj queue = (gj) this.secondArg;
                p40 batch = (p40) queue.f;
                // The triggering element goes in first, so it stays ahead of anything drained from
                // the channel and arrival order is kept.
                batch.addLast(element);
                v11 channel = (v11) queue.e;
                // drain everything already queued in the channel into the batch
                for (Object next = channel.j(); !(next instanceof vn1); next = channel.j()) {
                    wn1.b(next);
                    batch.addLast(next);
                }
                Log.d("CXCP", "PruningProcessingQueue: Pruning " + batch);
                ((kotlin.jvm.functions.Function1) queue.a).invoke(batch);
                return kotlin.Unit.INSTANCE;
            case 13:
                kotlin.ResultKt.throwOnFailure(result);
                // Reads the ve4.d element from the scope's context. The zd2 cast requires that
                // element to be present and of that type.
                vd2 dispatcherElement = ((kotlinx.coroutines.CoroutineScope) this.firstArg).t().get(ve4.d);
                dispatcherElement.getClass();
                zd2 dispatcher = (zd2) dispatcherElement;
                l02 deferred = new l02();
                // Started with UNDISPATCHED, so the j2 body begins running on the current thread
                // before this call returns; it carries the captured function and the deferred.
                ig5.R(ip4.a, dispatcher, CoroutineStart.UNDISPATCHED, new j2(deferred, (kotlin.jvm.functions.Function2) this.secondArg, null, 21));
                Object blockingResult;
                // wait for the deferred result, retrying when the blocking wait is interrupted
                while (!deferred.P()) {
                    try {
                        // makes the InterruptedException handler below legal
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        blockingResult = ig5.e0(dispatcher, new m81(deferred, null, 2));
                    } catch (InterruptedException interruptedWait) {
                        continue;
                    }
                    return blockingResult;
                }
                // Reached when P is already true before or between waits; the result is then read
                // from E without blocking.
                blockingResult = deferred.E();
                return blockingResult;
            case 14:
                kotlin.ResultKt.throwOnFailure(result);
                xt9 current = (xt9) this.firstArg;
                xt9 candidate = (xt9) this.secondArg;
                boolean sameTarget = true;
                // True only when both values are the same reference and the candidate is neither
                // an fn2 nor an m64. An identical fn2 still gives false.
                if (candidate instanceof fn2 || (candidate instanceof m64) || current != candidate) {
                    sameTarget = false;
                }
                return Boolean.valueOf(sameTarget);
            case 15:
                kotlin.ResultKt.throwOnFailure(result);
                Object sessionSet = this.firstArg;
                // An empty set skips all work and returns Unit without touching the control.
                if (!((Set) sessionSet).isEmpty()) {
                    Set sessions = (Set) sessionSet;
                    od9 sessionValidator = new od9((Collection) sessions, true);
                    // The md9 config is taken only when c on the validator's kd9 reports true;
                    // otherwise the value stays at the default of 1.
                    md9 sessionConfig = ((kd9) sessionValidator.e.getValue()).c() ? (md9) sessionValidator.f.getValue() : null;
                    int intValue = 1;
                    if (sessionConfig != null) {
                        yh1 frameRateConfig = sessionConfig.g;
                        if (frameRateConfig != null) {
                            int configured = frameRateConfig.c;
                            // A value of -1 is treated as unset and keeps the default. For
                            // example, a configured 30 gives 30, and -1 gives 1.
                            if (configured != -1) {
                                intValue = configured;
                            }
                        }
                    }
                    au9 control = (au9) this.secondArg;
                    boolean changed = true;
                    // Compare and store happen under the control's lock, so two concurrent runs
                    // cannot both miss a change.
                    synchronized (control.d) {
                        au9 lockedControl = (au9) this.secondArg;
                        if (lockedControl.i != intValue) {
                            lockedControl.i = intValue;
                        } else {
                            changed = false;
                        }
                    }
                    // f runs outside the lock and only when i actually changed. For example,
                    // setting 30 twice triggers f once.
                    if (changed) {
                        control.f();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            case 16:
                kotlin.ResultKt.throwOnFailure(result);
                au9 focusControl = (au9) this.firstArg;
                long requestedId = ((wm8) this.secondArg).a;
                zya requestControl = focusControl.e;
                // With no active request control, the operation is failed with
                // OperationCanceledException instead of being dropped.
                if (requestControl == null) {
                    focusControl.c(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    boolean isCurrent;
                    synchronized (focusControl.d) {
                        // Only a run whose id still matches g proceeds. A stale id ends silently,
                        // without reporting success or failure.
                        isCurrent = requestedId == focusControl.g;
                    }
                    if (isCurrent) {
                        int aeState;
                        int afState;
                        boolean aeFlag;
                        Integer aeOverride;
                        Integer afOverride;
                        // All five settings are read in one locked block, so they form a
                        // consistent snapshot even if they change afterwards.
                        synchronized (focusControl.d) {
                            aeState = focusControl.h;
                            afState = focusControl.i;
                            aeFlag = focusControl.j;
                            aeOverride = focusControl.k;
                            afOverride = focusControl.l;
                        }
                        int computedAeMode = focusControl.d(aeState, aeOverride, aeFlag);
                        int requestedAfMode;
                        // An explicit override wins. Otherwise AF state 3 keeps mode 3,
                        // CONTINUOUS_VIDEO, and anything else asks for 4, CONTINUOUS_PICTURE.
                        if (afOverride != null) {
                            requestedAfMode = afOverride;
                        } else if (afState == 3) {
                            requestedAfMode = 3;
                        } else {
                            requestedAfMode = 4;
                        }
                        kotlin.Pair aeEntry = new kotlin.Pair(CaptureRequest.CONTROL_AE_MODE, wmc.A(focusControl.a.b, computedAeMode));
                        ed1 afCharacteristics = focusControl.a.b;
                        afCharacteristics.getClass();
                        // fall back to a supported AF mode when the requested one is unavailable
                        int afMode;
                        // An unsupported request falls back to 4 when supported, else to AUTO (1),
                        // else to OFF (0). For example, requesting 3 on a camera offering only 1
                        // and 0 yields 1.
                        if (wmc.x(afCharacteristics).contains(requestedAfMode)) {
                            afMode = requestedAfMode;
                        } else if (!wmc.x(afCharacteristics).contains(4)) {
                            afMode = wmc.x(afCharacteristics).contains(1) ? 1 : 0;
                        } else {
                            afMode = 4;
                        }
                        kotlin.Pair afEntry = new kotlin.Pair(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(afMode));
                        ed1 awbCharacteristics = focusControl.a.b;
                        awbCharacteristics.getClass();
                        int awbMode = wmc.y(awbCharacteristics).contains(1) || wmc.y(awbCharacteristics).contains(1) ? 1 : 0;
                        kotlin.Pair awbEntry = new kotlin.Pair(CaptureRequest.CONTROL_AWB_MODE, Integer.valueOf(awbMode));
                        // All three entries go into one map, so AE, AF and AWB are submitted in
                        // the same request.
                        Map requestOptions = gh6.T(new kotlin.Pair[]{aeEntry, afEntry, awbEntry});
                        try {
                            qj5 pending = requestControl.m(requestOptions, UseCaseCameraRequestControl.Type.DEFAULT, yya.b);
                            List listeners;
                            synchronized (focusControl.d) {
                                // The listener list is copied under the lock, so the g2 callback
                                // works on a snapshot unaffected by later changes to f.
                                listeners = yv1.e1(focusControl.f);
                            }
                            pending.z(new g2(29, listeners, focusControl));
                        } catch (Exception requestError) {
                            // Any exception thrown while submitting is reported through c, the
                            // same path used for the inactive case.
                            focusControl.c(requestError);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 17:
                kotlin.ResultKt.throwOnFailure(result);
                // Only ever moves the second state to false, and only while the first state reads
                // true; otherwise nothing changes.
                if (((Boolean) ((androidx.compose.runtime.MutableState) this.firstArg).getValue()).booleanValue()) {
                    ((androidx.compose.runtime.MutableState) this.secondArg).setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                kotlin.ResultKt.throwOnFailure(result);
                od9 surfaceOwner = (od9) this.firstArg;
                // The a value carried by the exception is handed to the od9's a method.
                ew2 closedSurface = ((DeferrableSurface.SurfaceClosedException) this.secondArg).a;
                closedSurface.getClass();
                surfaceOwner.a(closedSurface);
                return kotlin.Unit.INSTANCE;
            case 19:
                kotlin.ResultKt.throwOnFailure(result);
                ((kotlin.jvm.functions.Function1) this.firstArg).invoke((String) this.secondArg);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                gf adView = (gf) this.firstArg;
                em0 ad = (em0) this.secondArg;
                Context context = adView.getContext();
                // Null when the view's context is not an Activity, which skips the lifecycle
                // notification below.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                // Old children are removed before the new ad is stored, so the container ends up
                // holding only the banner added at the end.
                adView.removeAllViews();
                adView.a = ad;
                ads_mobile_sdk.b63 bannerAd = (ads_mobile_sdk.b63) ad;
                // Reads the backing field through a that carries the message "The backing field
                // has not yet been initialized."; its l value becomes the ad size.
                bf adSize = ((ads_mobile_sdk.hm1) bannerAd.e.u.a("The backing field has not yet been initialized.")).l();
                View bannerView = bannerAd.c;
                adView.b = adSize;
                // b runs after both the ad and its size are stored in the view's fields.
                adView.b();
                if (activity != null) {
                    fub.a.getClass();
                    ((ads_mobile_sdk.i0) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).G.get()).a(activity, ads_mobile_sdk.u.CREATED);
                }
                ViewParent parent = bannerView.getParent();
                // Android's addView rejects a child that already has a parent, so the banner is
                // detached from any old ViewGroup first, with a log that names the response id.
                if (parent instanceof ViewGroup) {
                    String responseId = ((u0c) bannerAd.e.u.a("The backing field has not yet been initialized.")).getResponseInfo().b();
                    ads_mobile_sdk.f11.c("Banner view provided from " + responseId + " already has a parent view. Removing its old parent.", null);
                    ((ViewGroup) parent).removeView(bannerView);
                }
                // Adding the banner is the last step, after the old children are cleared and the
                // banner is free of any parent.
                adView.addView(bannerView);
                return kotlin.Unit.INSTANCE;
        }
    }
}
