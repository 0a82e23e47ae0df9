/*
 * Runs one of many deferred actions, chosen by taskType, with payload and argument as that
 * action's inputs. Each case casts them to the types it needs, so a mismatched pair throws
 * ClassCastException only when run. The actions include completing a pending task from a Callable,
 * refreshing a video list, showing a scan-result dialog, and posting surface and frame messages to
 * a handler. Others write storage records, deliver billing timeout and setup callbacks, remove a
 * loading view, finish a service binding, start a Cronet request context with timing, dispatch
 * upload and redirect work, and report package entries to a bound service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.util.TraceUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingResult;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.qrcode.FullScannerActivity;
import com.cv.bellafen.helpvideolibrary.YoutubeVideoListActivity;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

import internal.J.N;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.chromium.net.impl.CronetUrlRequestContext;

public final class DispatchTask3 implements Runnable {
    /**
     * Selects the switch case: values 0 to 26 each have their own case, and any other value,
     * negatives included, runs the default package-report branch.
     */
    public final int taskType;
    public final Object payload;
    public final Object argument;

    public DispatchTask3(int taskType, Object payload, Object argument) {
        this.taskType = taskType;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Fixes taskType to 15, the branch that reports result code 4 with a timeout reason to the
     * billing client and then passes the default result to the dialog callback.
     */
    public DispatchTask3(BillingClientImpl payload, DialogCallback2 argument, OutputVariant variant) {
        this.taskType = 15;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Takes argument before payload, the reverse of the general constructor, so callers must keep
     * that order.
     */
    public DispatchTask3(Object argument, Object payload, boolean flag, int taskType) {
        this.taskType = taskType;
        this.argument = argument;
        this.payload = payload;
    }

    /**
     * Every case returns after its own action, so no case falls through to another.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            // Completes the wrapped task with the Callable's value. If setResult returns false,
            // the IllegalStateException thrown is caught by the general Exception handler below
            // and passed to setException. A CancellationException from the Callable instead tries
            // to cancel the task, and reports an error only if cancel returns false.
            case 0:
                WrapperDelegate wrapperDelegate = (WrapperDelegate) this.payload;
                PendingTask pendingTask = (PendingTask) wrapperDelegate.task;
                try {
                    if (!pendingTask.setResult(((Callable) this.argument).call())) {
                        throw new IllegalStateException("Cannot set the result of a completed task.");
                    }
                    return;
                } catch (CancellationException unused) {
                    if (pendingTask.cancel()) {
                        return;
                    }
                    TaskErrors.reportError("Cannot cancel a completed task.");
                    return;
                } catch (Exception e) {
                    wrapperDelegate.setException(e);
                    return;
                }
            // Does nothing once swipeRefreshLayout is null. Otherwise it replaces the adapter
            // contents with the payload list, stops the refresh spinner and calls onLoadFinished.
            case 1:
                YoutubeVideoListActivity activity = ((YoutubeVideoCallback) this.argument).activity;
                if (activity.swipeRefreshLayout != null) {
                    activity.videoAdapter.clear();
                    activity.videoAdapter.addAll((ArrayList) this.payload);
                    activity.swipeRefreshLayout.setRefreshing(false);
                    activity.onLoadFinished();
                    return;
                }
                return;
            // Error path for the same screen: it finishes loading, stops the spinner if present,
            // and shows the payload string in a toast with duration 0, Toast.LENGTH_SHORT.
            case 2:
                YoutubeVideoListActivity activity2 = ((YoutubeVideoCallback) this.argument).activity;
                activity2.onLoadFinished();
                SwipeRefreshLayout swipeRefreshLayout = activity2.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(activity2, (String) this.payload, 0).show();
                return;
            // activityRef is read and cleared before the progress dialog is dismissed, so a second
            // run of this task finds no listener and shows nothing. The scanned text is linkified
            // for web URLs and shown in a non-cancelable dialog with OK, Close and Search buttons.
            case 3:
                ScanResultHolder scanResultHolder = (ScanResultHolder) this.argument;
                ScanResultListener scanResultListener = scanResultHolder.activityRef;
                scanResultHolder.activityRef = null;
                DialogHolder dialogHolder = scanResultHolder.dialogHolder;
                if (dialogHolder != null) {
                    dialogHolder.dismiss();
                }
                if (scanResultListener != null) {
                    ScanResult scanResult = (ScanResult) this.payload;
                    FullScannerActivity fullScannerActivity = (FullScannerActivity) scanResultListener;
                    String scannedText = scanResult.text;
                    View dialogView = LayoutInflater.from(fullScannerActivity).inflate(R.layout.qr_scanner_dialoge_layout, null);
                    TextView messageView = (TextView) dialogView.findViewById(R.id.qr_message);
                    SpannableString spannableString = new SpannableString(scannedText);
                    Linkify.addLinks(spannableString, Linkify.WEB_URLS);
                    messageView.setText(spannableString);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    RoundedDialogBuilder dialogBuilder = new RoundedDialogBuilder(fullScannerActivity, R.style.RoundShapeAppearance);
                    dialogBuilder.setTitle(R.string.scan_results);
                    DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                    dialogParams.view = dialogView;
                    dialogParams.cancelable = false;
                    dialogBuilder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok), new IndexedClickListener(26));
                    dialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.close), new IndexedClickListener(27));
                    dialogBuilder.setNeutralButton(ModuleAppConfig.instance.getString(R.string.search), new SearchTextListener(scannedText, fullScannerActivity, 1));
                    dialogBuilder.show();
                }
                return;
            // Cases 4 to 6 follow one pattern: ensureSetup first, then post the payload as the
            // message object with codes 111, 110 or 107 for a SurfaceTexture, SurfaceHolder or
            // FrameInfo. The message is dropped if the handler is still null.
            case 4:
                TimerUtil timerUtil = (TimerUtil) this.argument;
                TimerUtil.ensureSetup(timerUtil);
                if (TimerUtil.getHandler(timerUtil) != null) {
                    TimerUtil.getHandler(timerUtil).obtainMessage(111, (SurfaceTexture) this.payload).sendToTarget();
                    return;
                }
                return;
            case 5:
                TimerUtil timerUtil2 = (TimerUtil) this.argument;
                TimerUtil.ensureSetup(timerUtil2);
                if (TimerUtil.getHandler(timerUtil2) != null) {
                    TimerUtil.getHandler(timerUtil2).obtainMessage(110, (SurfaceHolder) this.payload).sendToTarget();
                    return;
                }
                return;
            case 6:
                TimerUtil timerUtil3 = (TimerUtil) this.argument;
                TimerUtil.ensureSetup(timerUtil3);
                if (TimerUtil.getHandler(timerUtil3) != null) {
                    TimerUtil.getHandler(timerUtil3).obtainMessage(107, (FrameInfo) this.payload).sendToTarget();
                    return;
                }
                return;
            // The bundle is handed to the executor through an ExecutorTask, and the listener's
            // onReady runs only when the returned value, cast to Boolean, is true.
            case 7:
                ObserverHolder observerHolder = (ObserverHolder) this.payload;
                Bundle bundle = (Bundle) this.argument;
                TaskExecutor taskExecutor = observerHolder.executor;
                taskExecutor.getClass();
                if (((Boolean) taskExecutor.submit(new ExecutorTask(taskExecutor, bundle, 0))).booleanValue()) {
                    observerHolder.listener.onReady();
                    return;
                }
                return;
            case 8:
                IntentHandler intentHandler = (IntentHandler) this.payload;
                intentHandler.handler.handle((Intent) this.argument);
                return;
            // Cases 9 and 10 write a three-part record into the writer's storage, passing the
            // record's string key or name last.
            case 9:
                StorageWriter storageWriter = (StorageWriter) this.payload;
                KeyValueRecord keyValueRecord = (KeyValueRecord) this.argument;
                storageWriter.storage.store(keyValueRecord.first, keyValueRecord.second, (String) keyValueRecord.key);
                return;
            case 10:
                RecordWriter recordWriter = (RecordWriter) this.payload;
                VersionedRecord versionedRecord = (VersionedRecord) this.argument;
                recordWriter.storage.store(versionedRecord.minorVersion, versionedRecord.expiryTime, (String) versionedRecord.name);
                return;
            // Shows the argument string with duration 1, Toast.LENGTH_LONG.
            case 11:
                ToastNotifier toastNotifier = (ToastNotifier) this.payload;
                String str = (String) this.argument;
                Toast.makeText(toastNotifier.context, str, 1).show();
                return;
            // Timeout completion: it reports code 3 with the default result and
            // EXECUTE_ASYNC_TIMEOUT to the billing client, then gives the callback the same
            // default result. Cases 15, 16 and 18 do the same with codes 4, 7 and 9.
            case 12:
                CaptureCallback executionCallback = (CaptureCallback) this.argument;
                ((BillingClientImpl) this.payload).reportResult(3, BillingConstants.DEFAULT_RESULT, zzjd.EXECUTE_ASYNC_TIMEOUT);
                executionCallback.onEvent(BillingConstants.DEFAULT_RESULT);
                return;
            // The purchase listener lives in broadcastManager.secondary; when it is null the
            // result is only logged and not delivered.
            case 13:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.payload;
                BillingResult billingResult = (BillingResult) this.argument;
                if (((PurchaseListener) billingClientImpl.broadcastManager.secondary) != null) {
                    ((PurchaseListener) billingClientImpl.broadcastManager.secondary).onResult(billingResult, null);
                    return;
                } else {
                    zzc.zzo("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            // Timeout watchdog: if the future has not finished, it is cancelled with interruption
            // and the optional argument runnable runs afterwards. A future that is already done or
            // cancelled is left alone.
            case 14:
                Future future = (Future) this.payload;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                Runnable onTimeout = (Runnable) this.argument;
                future.cancel(true);
                zzc.zzo("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                    return;
                }
                return;
            case 15:
                DialogCallback2 dialogCallback2 = (DialogCallback2) this.argument;
                ((BillingClientImpl) this.payload).reportResult(4, BillingConstants.DEFAULT_RESULT, zzjd.EXECUTE_ASYNC_TIMEOUT);
                dialogCallback2.onResult(BillingConstants.DEFAULT_RESULT);
                return;
            case 16:
                ResultCallback7 resultCallback7 = (ResultCallback7) this.argument;
                ((BillingClientImpl) this.payload).reportResult(7, BillingConstants.DEFAULT_RESULT, zzjd.EXECUTE_ASYNC_TIMEOUT);
                resultCallback7.onResult(BillingConstants.DEFAULT_RESULT, new SkuDetailsResult(zzbw.zzk(), zzbw.zzk()));
                return;
            // The view is removed only while it still has a parent, and a RuntimeException from
            // WindowManager is logged rather than thrown. tertiary is cleared in every case.
            case 17:
                VariantHolder variantHolder = (VariantHolder) this.payload;
                View view = (View) this.argument;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    if (view.getParent() != null) {
                        ((WindowManager) variantHolder.secondary).removeView(view);
                    }
                } catch (RuntimeException e2) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e2);
                }
                variantHolder.tertiary = null;
                return;
            case 18:
                BillingClientImpl billingClientImpl2 = (BillingClientImpl) this.payload;
                ProductListener productListener = (ProductListener) this.argument;
                billingClientImpl2.reportResult(9, BillingConstants.DEFAULT_RESULT, zzjd.EXECUTE_ASYNC_TIMEOUT);
                productListener.onResponse(BillingConstants.DEFAULT_RESULT, zzbw.zzk());
                return;
            // Any Throwable from the setup listener is logged and swallowed, so it never reaches
            // the thread running this task.
            case 19:
                BillingHolder billingHolder = (BillingHolder) this.payload;
                BillingResult billingResult2 = (BillingResult) this.argument;
                try {
                    ((BillingClientImpl) billingHolder.client).billingListener.onBillingSetupFinished(billingResult2);
                    return;
                } catch (Throwable th) {
                    zzc.zzp("BillingClient", "Exception calling onBillingSetupFinished.", th);
                    return;
                }
            // Hands the argument runnable to the manager's post.
            case 20:
                ((ServiceConnectionManager) this.payload).post((Runnable) this.argument);
                return;
            // Finishes a binding: it resets connectionState to 0, wraps the binder through the
            // stub, and has each listener post an HsdpReportTask on its handler. It then links the
            // death recipient, where a RemoteException is only logged.
            case 21:
                ServiceConnectionManager serviceConnectionManager = ((ServiceConnectionAdapter) this.payload).connectionManager;
                IBinder iBinder = (IBinder) this.argument;
                serviceConnectionManager.connectionState = 0;
                serviceConnectionManager.service = (IInterface) serviceConnectionManager.serviceStub.zza(iBinder);
                Log.i("ServiceConnMgrImpl", "notifyOnConnected");
                for (HsdpClientImpl hsdpClientImpl : (CopyOnWriteArrayList<HsdpClientImpl>) serviceConnectionManager.listeners) {
                    hsdpClientImpl.getClass();
                    Log.i("HsdpClientImpl", "HSDP bound service connected");
                    hsdpClientImpl.holder.getHandler().post(new HsdpReportTask(hsdpClientImpl, 1));
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "linkToDeath");
                }
                try {
                    IInterface iInterface = serviceConnectionManager.service;
                    Objects.requireNonNull(iInterface);
                    ((IInterface) iInterface).asBinder().linkToDeath(serviceConnectionManager.deathRecipient, 0);
                } catch (RemoteException e3) {
                    Log.e("ServiceConnMgrImpl", "linkToDeath failed", e3);
                }
                // binding is cleared before the queued tasks run. Those tasks run on this thread
                // while the pendingTasks lock is held, and the list is emptied afterwards so none
                // runs twice.
                serviceConnectionManager.binding = false;
                // Run tasks queued while the service was not yet bound
                synchronized (serviceConnectionManager.pendingTasks) {
                    for (Runnable runnable : (ArrayList<Runnable>) serviceConnectionManager.pendingTasks) {
                        runnable.run();
                    }
                    serviceConnectionManager.pendingTasks.clear();
                }
                return;
            // Initializes the native request context under mLock inside a trace section.
            // endSection runs on both the normal and the failing path, and an endSection failure
            // while an error propagates is attached as suppressed.
            case 22:
                CronetUrlRequestContext cronetUrlRequestContext = (CronetUrlRequestContext) this.argument;
                synchronized (cronetUrlRequestContext.mLock) {
                    TraceUtil.beginSection("CronetUrlRequestContext#CronetUrlRequestContext initializing request context");
                    try {
                        N.M6Dz0nZ5(cronetUrlRequestContext.mUrlRequestContextAdapter, cronetUrlRequestContext);
                    } catch (Throwable th2) {
                        try {
                            Trace.endSection();
                        } catch (Throwable th3) {
                            th2.addSuppressed(th3);
                        }
                        throw th2;
                    }
                    Trace.endSection();
                }
                TimingTask timingTask = (TimingTask) this.payload;
                if (timingTask != null) {
                    // Elapsed time is now minus startUptime, cast to int: a startUptime of 1000
                    // with an uptime of 1250 stores 250.
                    int iUptimeMillis = (int) (SystemClock.uptimeMillis() - timingTask.startUptime);
                    synchronized (((TimingData) timingTask.timing)) {
                        ((TimingData) timingTask.timing).elapsedMs = iUptimeMillis;
                        TimingData timingData = (TimingData) timingTask.timing;
                        // The timing is recorded only when both startMs and elapsedMs are zero or
                        // more, and the check runs while the timing object's lock is held.
                        if (timingData.startMs >= 0 && timingData.elapsedMs >= 0) {
                            ((CoroutineContextCheck) timingTask.sink).record(timingData);
                        }
                    }
                    return;
                }
                return;
            // Wraps the upload callback in a trace section named with the payload string, with the
            // same endSection handling on failure as case 22.
            case 23:
                String str2 = (String) this.payload;
                TraceUtil.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + str2 + " running callback");
                UploadTask uploadTask = (UploadTask) this.argument;
                try {
                    uploadTask.run();
                } catch (Throwable th4) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
                Trace.endSection();
                return;
            // Sends the redirect to the dispatcher as a VariantHolder with mode 27, labelled
            // onRedirectReceived.
            case 24:
                UrlRequestHandler urlRequestHandler = (UrlRequestHandler) this.payload;
                urlRequestHandler.dispatcher.dispatch(new VariantHolder(urlRequestHandler.dispatcher, (RedirectInfo) this.argument, urlRequestHandler.url, 27), "onRedirectReceived");
                return;
            // Schedules an UploadTask of kind 0 for the holder, labelled read.
            case 25:
                UrlRequestHandler urlRequestHandler2 = (UrlRequestHandler) this.payload;
                BillingHolder billingHolder2 = (BillingHolder) this.argument;
                urlRequestHandler2.execute(new UploadTask(urlRequestHandler2, billingHolder2, 0), "read");
                return;
            // An exception from the request-finished observer is logged and not rethrown.
            case 26:
                DelegatingRequestListener delegatingRequestListener = (DelegatingRequestListener) this.payload;
                RequestFinishedInfo requestFinishedInfo = (RequestFinishedInfo) this.argument;
                try {
                    delegatingRequestListener.onRequestFinished(requestFinishedInfo);
                    return;
                } catch (Exception e4) {
                    Log.e("cn_HttpEngineWrapper", "Exception thrown from observation task", e4);
                    return;
                }
            // Skipped entirely while the bound service is null. Otherwise each package entry
            // becomes a ParcelablePackageInfo stamped with one shared currentTimeMillis value.
            default:
                HsdpClientImpl hsdpClient = (HsdpClientImpl) this.payload;
                ArrayList arrayList = (ArrayList) this.argument;
                try {
                    HsdpService hsdpService = (HsdpService) hsdpClient.holder.service;
                    if (hsdpService != null) {
                        Context context = hsdpClient.context;
                        String packageName = context.getPackageName();
                        ArrayList arrayList2 = new ArrayList();
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        for (PackageEntry packageEntry : (ArrayList<PackageEntry>) arrayList) {
                            arrayList2.add(new ParcelablePackageInfo(packageEntry.versionCode, jCurrentTimeMillis, packageEntry.flags, packageEntry.version));
                        }
                        HsdpServiceStub hsdpServiceStub = (HsdpServiceStub) hsdpService;
                        // The package name is written first and the typed list second, then sent
                        // as transaction 5; HsdpReportLog.record runs only if that call did not
                        // throw.
                        Parcel parcelZza = hsdpServiceStub.zza();
                        parcelZza.writeString(packageName);
                        parcelZza.writeTypedList(arrayList2);
                        hsdpServiceStub.zzb(5, parcelZza);
                        HsdpReportLog.record(context, arrayList);
                    }
                    return;
                } catch (DeadObjectException e5) {
                    // DeadObjectException is a subclass of RemoteException, so it must be caught
                    // first to get its own log message.
                    Log.e("HsdpClientImpl", "hsdpService is dead", e5);
                    return;
                } catch (RemoteException e6) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.report", e6);
                    return;
                }
        }
    }
}
