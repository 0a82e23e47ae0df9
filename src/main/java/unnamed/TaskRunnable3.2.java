// Library cases of TaskRunnable3 that no app code reaches (not compiled).

                case 0:
                    /**
                     * Each case casts target and argument back to the types its constructor call
                     * stored. A kind number paired with the wrong objects throws
                     * ClassCastException.
                     */
                    Of.b((WeakReference) this.target, (kotlin.jvm.functions.Function1) this.argument);
                    return;

                /**
                 * The listener receives Unit as its second argument, because this kind stores only
                 * one value.
                 */
                case 1:
                    ((ProgressListener3) this.target).onProgress((LongValue) this.argument, kotlin.Unit.INSTANCE);
                    return;

                case 5:
                    ((EventListener) this.target).onEvent((CaptureRequest2) this.argument);
                    return;

                case 6:
                    androidx.camera.view.d dVar = (androidx.camera.view.d) this.target;
                    CaptureRequest2 captureRequest = (CaptureRequest2) this.argument;
                    dVar.a.l.a(captureRequest);
                    return;

                case 7:
                    /**
                     * The main-thread check runs before the aborted flag is read. An aborted
                     * request drops the postview bitmap; otherwise the bitmap goes to the session
                     * executor as kind 8.
                     */
                    ProcessingRequest processingRequest = (ProcessingRequest) this.target;
                    Bitmap bitmap2 = (Bitmap) this.argument;
                    DebugFlags.logDebug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId);
                    ProcessingRequestState processingRequestState = processingRequest.state;
                    CameraKeyMapper.checkMainThread();
                    if (!processingRequestState.aborted) {
                        CaptureSession captureSession = processingRequestState.session;
                        captureSession.executor.execute(new DeferredTask2(8, captureSession, bitmap2));
                    }
                    return;

                case 8:
                    ProcessingRequest processingRequest2 = (ProcessingRequest) this.target;
                    /**
                     * On an aborted request the image proxy is closed here, because no later step
                     * receives it.
                     */
                    ImageProxyHolder imageProxyHolder = (ImageProxyHolder) this.argument;
                    DebugFlags.logDebug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + processingRequest2.requestId);
                    ProcessingRequestState processingRequestState2 = processingRequest2.state;
                    CameraKeyMapper.checkMainThread();
                    if (processingRequestState2.aborted) {
                        imageProxyHolder.close();
                        return;
                    }
                    /**
                     * The state check requires the completion to be done, which means the
                     * image-captured step must run before the final result. The request is marked
                     * captured only after that check passes.
                     */
                    ThreadUtil.checkState("onImageCaptured() must be called before onFinalResult()", processingRequestState2.completion.isDone());
                    processingRequestState2.markCaptured();
                    CaptureSession captureSession2 = processingRequestState2.session;
                    captureSession2.executor.execute(new DeferredTask2(10, captureSession2, imageProxyHolder));
                    return;

                case 9:
                    /**
                     * This follows the same ordering rule as the image result. The saved-file
                     * result is then passed on as kind 22, which runs the capture callback below;
                     * on an aborted request the result is dropped.
                     */
                    ProcessingRequest processingRequest3 = (ProcessingRequest) this.target;
                    FontTimeoutHelper fontTimeoutHelper = (FontTimeoutHelper) this.argument;
                    DebugFlags.logDebug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + processingRequest3.requestId);
                    ProcessingRequestState processingRequestState3 = processingRequest3.state;
                    CameraKeyMapper.checkMainThread();
                    if (!processingRequestState3.aborted) {
                        ThreadUtil.checkState("onImageCaptured() must be called before onFinalResult()", processingRequestState3.completion.isDone());
                        processingRequestState3.markCaptured();
                        CaptureSession captureSession3 = processingRequestState3.session;
                        captureSession3.executor.execute(new TaskRunnable3(22, captureSession3, fontTimeoutHelper));
                        return;
                    }
                    return;

                case 10:
                    /**
                     * The failure is logged before the aborted check, so it appears in the log
                     * even for aborted requests. Non-aborted requests are forwarded as kind 21,
                     * which delivers onError.
                     */
                    ProcessingRequest processingRequest4 = (ProcessingRequest) this.target;
                    ImageCaptureException imageCaptureException = (ImageCaptureException) this.argument;
                    DebugFlags.logError("ProcessingRequest", "onProcessFailure: request ID = " + processingRequest4.requestId, imageCaptureException);
                    ProcessingRequestState processingRequestState4 = processingRequest4.state;
                    CameraKeyMapper.checkMainThread();
                    if (!processingRequestState4.aborted) {
                        ThreadUtil.checkState("onImageCaptured() must be called before onFinalResult()", processingRequestState4.completion.isDone());
                        processingRequestState4.markCaptured();
                        CameraKeyMapper.checkMainThread();
                        CaptureSession captureSession4 = processingRequestState4.session;
                        captureSession4.executor.execute(new TaskRunnable3(21, captureSession4, imageCaptureException));
                        return;
                    }
                    return;

                case 11:
                    /**
                     * The hub's lock is held for the whole loop, so every listener runs under it
                     * and receives the work id with false.
                     */
                    ResultHub resultHub = (ResultHub) this.target;
                    cmb workId = (cmb) this.argument;
                    synchronized (resultHub.lock) {
                        for (ValueCallback2 listener : (ArrayList<ValueCallback2>) resultHub.listeners) {
                            listener.onResult(workId, false);
                        }
                    }
                    return;

                case 12:
                    androidx.media3.exoplayer.source.b bVar2 = (androidx.media3.exoplayer.source.b) this.target;
                    y89 seekMap = (y89) this.argument;
                    bVar2.A(seekMap);
                    return;

                case 13:
                    ConnectionManager connectionManager = (ConnectionManager) this.target;
                    ConnectivityMonitor$NetworkStatus connectivityMonitor$NetworkStatus = (ConnectivityMonitor$NetworkStatus) this.argument;
                    SnapshotHolder snapshotHolder = connectionManager.onlineStateTracker;
                    /**
                     * z is cleared unless the reported status agrees with the tracked state,
                     * meaning REACHABLE with ONLINE or UNREACHABLE with OFFLINE. For example,
                     * UNREACHABLE while the state is ONLINE clears z, so the streams restart if
                     * the network is enabled.
                     */
                    if ((!connectivityMonitor$NetworkStatus.equals(ConnectivityMonitor$NetworkStatus.REACHABLE) || !((OnlineState) snapshotHolder.state).equals(OnlineState.ONLINE)) && (!connectivityMonitor$NetworkStatus.equals(ConnectivityMonitor$NetworkStatus.UNREACHABLE) || !((OnlineState) snapshotHolder.state).equals(OnlineState.OFFLINE))) {
                        z = false;
                    }
                    if (connectionManager.networkEnabled && !z) {
                        GrpcLog.debug("RemoteStore", "Restarting streams for network reachability change.");
                        connectionManager.restartStreams();
                        return;
                    }
                    return;

                /**
                 * The consumer is read from the AtomicReference when the task runs, not when it is
                 * queued. Whichever consumer is set at that moment receives the adapter.
                 */
                case 19:
                    ((ResultConsumer) ((AtomicReference) this.argument).get()).accept(new ConsumerAdapter((ConsumerHolder) this.target));
                    return;

                case 20:
                    ((RequestRegistry) this.target).requests.remove((ProcessingRequestState) this.argument);
                    return;

                case 21:
                    /**
                     * The error goes to the session callback. When no callback is set, the branch
                     * goes to CoroutineUtils.throwIllegalStateMessage instead.
                     */
                    CaptureSession captureSession5 = (CaptureSession) this.target;
                    ImageCaptureException imageCaptureException2 = (ImageCaptureException) this.argument;
                    CaptureCallback2 captureCallback2 = captureSession5.callback;
                    if (captureCallback2 != null) {
                        captureCallback2.onError(imageCaptureException2);
                    } else {
                        CoroutineUtils.throwIllegalStateMessage("One and only one callback is allowed.");
                    }
                    return;

                case 22:
                    /**
                     * Both requireNonNull calls throw NullPointerException before any UI state
                     * changes if the callback or the result is missing.
                     */
                    CaptureSession captureSession6 = (CaptureSession) this.target;
                    FontTimeoutHelper fontTimeoutHelper2 = (FontTimeoutHelper) this.argument;
                    CaptureCallback2 captureCallback22 = captureSession6.callback;
                    Objects.requireNonNull(captureCallback22);
                    Objects.requireNonNull(fontTimeoutHelper2);
                    DocScannerUtils2.logMessage("CameraX: Capture Img end");
                    NewCameraXActivity newCameraXActivity = (NewCameraXActivity) captureCallback22.activity;
                    /**
                     * The capturing and processing flags are cleared and the capture state
                     * refreshed before processing starts, so the screen shows the capture as
                     * finished straight away.
                     */
                    newCameraXActivity.isCapturing = false;
                    newCameraXActivity.isProcessing = false;
                    newCameraXActivity.refreshCaptureState();
                    CaptureContext captureContext = (CaptureContext) captureCallback22.captureContext;
                    Log.e("mytag", "completeImageProcessing: called");
                    int i2 = CaptureFlags.mode;
                    /**
                     * z2 is true only for a positive target id. For example, null or 0 gives false
                     * and 5 gives true; the value is handed to the completion callback.
                     */
                    boolean z2 = (newCameraXActivity.captureTargetId == null || newCameraXActivity.captureTargetId.longValue() <= 0) ? false : true;
                    DocumentEditSession executor = ComparatorUtils.getExecutor();
                    ImageProcessingTask imageProcessingTask = new ImageProcessingTask(newCameraXActivity, captureContext, i2, executor);
                    /**
                     * Image processing runs on the background executor and its completion callback
                     * on the UI executor. The mode is the static CaptureFlags value read at this
                     * moment.
                     */
                    TaskResult.submit(TaskResult.BACKGROUND_EXECUTOR, imageProcessingTask).onComplete(new CameraCaptureCallback(newCameraXActivity, z2), TaskResult.UI_THREAD_EXECUTOR);
                    /**
                     * The UI callback is posted right after submission, so it does not wait for
                     * processing to finish.
                     */
                    newCameraXActivity.runOnUiThread(new UiCallback(captureCallback22, 0));
                    return;

                case 23:
                    RequestHolder requestHolder = (RequestHolder) this.target;
                    CaptureRequest2 captureRequest2 = (CaptureRequest2) this.argument;
                    CaptureRequest2 captureRequest3 = requestHolder.activeRequest;
                    /**
                     * The active request and result are cleared only when the finished request is
                     * the same instance, compared by identity, so a newer request stays active.
                     * The dialog callback below is stopped and cleared either way.
                     */
                    if (captureRequest3 != null && captureRequest3 == captureRequest2) {
                        requestHolder.activeRequest = null;
                        requestHolder.activeResult = null;
                    }
                    DialogCallback dialogCallback = requestHolder.dialogCallback;
                    if (dialogCallback != null) {
                        dialogCallback.stopPreviewStream();
                        requestHolder.dialogCallback = null;
                        return;
                    }
                    return;

                case 24:
                    jj6.s((kotlinx.coroutines.CoroutineScope) ((ConsentState) this.target).scope, null);
                    jj6.s((kotlinx.coroutines.CoroutineScope) ((ConsentState) this.argument).scope, null);
                    return;

                case 27:
                    BillingHolder billingHolder = (BillingHolder) ((FeatureFlags) this.target).delegate;
                    Request4 request4 = (Request4) this.argument;
                    billingHolder.onRequest(request4, 3);
                    return;

                case 2:
                    ((StreamCallback) this.target).onBitmap((Bitmap) this.argument);
                    return;
                case 14:
                    ((DrawableLoader) this.target).setTypeface((Typeface) this.argument);
                    return;
                case 25:
                    PiniaPlugin2 piniaPlugin2 = (PiniaPlugin2) this.target;
                    /**
                     * The latch is counted down in the finally, so threads waiting on it are
                     * released even when run() throws.
                     */
                    CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                    try {
                        piniaPlugin2.run();
                        return;
                    } finally {
                        countDownLatch.countDown();
                    }
                case 26:
                    /**
                     * A semaphore permit is released after the runnable returns.
                     */
                    SemaphoreHolder semaphoreHolder = (SemaphoreHolder) this.target;
                    Runnable r = (Runnable) this.argument;
                    r.run();
                    ((Semaphore) semaphoreHolder.semaphore).release();
                    return;
                case 28:
                    ReleasableHolder releasableHolder = (ReleasableHolder) this.argument;
                    /**
                     * The holder is released in the finally, whether or not the task throws.
                     */
                    Runnable task = (Runnable) this.target;
                    try {
                        task.run();
                        return;
                    } finally {
                        releasableHolder.release();
                    }

                    /**
                     * On success the callback receives an outcome holding the open resource, which
                     * is closed as soon as the callback returns. If the callback throws, the
                     * resource is closed, any close error is added as suppressed and the original
                     * is rethrown; an IOException from open is reported to the callback as a
                     * failure outcome.
                     */
                    ResourceHolder3 resourceHolder3 = (ResourceHolder3) this.target;
                    ResultCallback14 callback = (ResultCallback14) this.argument;
                    try {
                        Closeable closeableB = resourceHolder3.resources.open(ResourceKey.class);
                        try {
                            Outcome outcomeSuccess = new Outcome(closeableB, null);
                            callback.invoke(outcomeSuccess);
                        } catch (Throwable th) {
                            try {
                                closeableB.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        closeableB.close();
                        return;
                    } catch (IOException e) {
                        callback.invoke(Outcome.failure(e));
                        return;
                    }

import com.google.firebase.firestore.remote.ConnectivityMonitor$NetworkStatus;
