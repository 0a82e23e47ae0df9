// Library cases of TaskRunner4 that no app code reaches (not compiled).
            case 2:
                /**
                 * Kind 2 passes a received message to the stream, and logs it first only when
                 * debug logging is on; %x prints the stream's identity hash so separate streams
                 * can be told apart.
                 */
                BottomMenuHost streamHost = (BottomMenuHost) this.target;
                Object response = this.argument;
                RemoteStream state = (RemoteStream) streamHost.stream;
                if (GrpcLog.isDebugEnabled()) {
                    GrpcLog.debug(state.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(state), response);
                }
                state.onNext(response);
                return;
            case 3:
                /**
                 * Kind 3 only logs. When debug logging is on, it collects the received header
                 * names and logs the values of those found in the allowed set, matched in lower
                 * case.
                 */
                BottomMenuHost headerHost = (BottomMenuHost) this.target;
                MediaItemInfo metadata = (MediaItemInfo) this.argument;
                RemoteStream headerStream = (RemoteStream) headerHost.stream;
                if (GrpcLog.isDebugEnabled()) {
                    HashMap hashMap = new HashMap();
                    Set set;
                    // With no entries an empty set is used. Otherwise each key is decoded with
                    // String(byte[], int hibyte), which maps every byte to a char whose high byte
                    // is 0.
                    if (metadata.size == 0) {
                        set = Collections.EMPTY_SET;
                    } else {
                        HashSet keys = new HashSet(metadata.size);
                        for (int i = 0; i < metadata.size; i++) {
                            keys.add(new String(metadata.keyAt(i), 0));
                        }
                        set = Collections.unmodifiableSet(keys);
                    }
                    for (String header : (Set<String>) set) {
                        if (DatastoreHeaders.allowedHeaders.contains(header.toLowerCase(Locale.ENGLISH))) {
                            PdfHelper bucketKey = MediaItemInfo.asciiMarshaller;
                            BitSet allowedChars = MetadataKey.allowedChars;
                            hashMap.put(header, (String) metadata.get(new LogTag(header, bucketKey)));
                        }
                    }
                    // Nothing is logged if none of the received headers is in the allowed set.
                    if (!hashMap.isEmpty()) {
                        GrpcLog.debug(headerStream.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(headerStream), hashMap);
                    }
                }
                return;
            case 4:
                /**
                 * Kind 4 handles a server close. It logs at debug level for an OK status and at
                 * warn level otherwise, requires the stream to have started, then closes it in the
                 * Error state with that status.
                 */
                BottomMenuHost closeHost = (BottomMenuHost) this.target;
                CallStatus twueStatus = (CallStatus) this.argument;
                boolean isOk = twueStatus.isOk();
                RemoteStream closedStream = (RemoteStream) closeHost.stream;
                if (isOk) {
                    GrpcLog.debug(closedStream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(closedStream));
                } else {
                    GrpcLog.warn(closedStream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(closedStream), twueStatus);
                }
                AssertUtil.hardAssert(closedStream.isStarted(), "Can't handle server close on non-started stream!");
                closedStream.close(Stream$State.Error, twueStatus);
                return;
            case 6:
                ((com.google.common.util.concurrent.c) this.target).r((PendingResult) this.argument);
                return;
            case 7:
                androidx.compose.ui.contentcapture.c accessibilityDataStructures = (androidx.compose.ui.contentcapture.c) this.target;
                ContentCaptureHelper.handleTranslationResponses(accessibilityDataStructures, (LongSparseArray) this.argument);
                return;
            case 8:
                HedgeAttempt hedgeAttempt = (HedgeAttempt) this.target;
                ((PayloadListener) this.argument).onEvent(hedgeAttempt);
                return;
            case 9:
                /**
                 * Kind 9 schedules the next task in a finally block, so it runs even when the
                 * runnable throws.
                 */
                SerialTask asControl = (SerialTask) this.target;
                Runnable adjuster = (Runnable) this.argument;
                try {
                    adjuster.run();
                    return;
                } finally {
                    asControl.scheduleNext();
                }
            case 10:
                /**
                 * Kind 10 completes the task source with the callable's result; an Exception
                 * becomes the failure and is also logged.
                 */
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                Callable callable = (Callable) this.argument;
                try {
                    taskCompletionSource.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    ErrorLogger.log(e);
                    return;
                }
            case 12:
                /**
                 * Kind 12 stores the audio service in a static field before calling onReady, so
                 * the service is already set when the callback runs.
                 */
                Context context = (Context) this.target;
                AudioInitCallback parent = (AudioInitCallback) this.argument;
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                parent.onReady();
                return;
            case 13:
                notifyFailure();
                return;
            case 14:
                AudioEventDispatcher workTimeoutHandler = (AudioEventDispatcher) this.target;
                AudioUpdate fakeGame = (AudioUpdate) this.argument;
                PlayerAudioListener workTimeout = workTimeoutHandler.listener;
                String mimeType = MathUtil.TAG;
                ImageCropDialog.deliver(workTimeout.player.listeners, fakeGame);
                return;
            case 15:
                /**
                 * Kind 15 posts kind 16 to the callback's handler only when a routed device
                 * exists, so the update runs on that handler's thread.
                 */
                BannerFetchCallback routeCallback = (BannerFetchCallback) this.target;
                AudioDeviceInfo audioDeviceInfo = ((AudioRouting) this.argument).getRoutedDevice();
                if (audioDeviceInfo != null) {
                    ((Handler) routeCallback.handler).post(new TaskRunner4(16, routeCallback, audioDeviceInfo));
                    return;
                }
                return;
            case 16:
                /**
                 * Kind 16 changes the tracked device only when a listener is set, a tracker exists
                 * and the device differs from the current one; capabilities are then recomputed
                 * from the context, attributes and new device.
                 */
                BannerFetchCallback routeCallback2 = (BannerFetchCallback) this.target;
                AudioDeviceInfo audioDeviceInfo2 = (AudioDeviceInfo) this.argument;
                if (((AudioListener) routeCallback2.audioListener) != null) {
                    DeviceStateHolder e2eeDeviceSelector = ((AudioOutput) ((UiDelegate) routeCallback2.delegate).target).capabilitiesTracker;
                    if (e2eeDeviceSelector != null && !audioDeviceInfo2.equals((AudioDeviceInfo) e2eeDeviceSelector.current)) {
                        e2eeDeviceSelector.current = audioDeviceInfo2;
                        e2eeDeviceSelector.update(AudioCapabilitiesHelper.fromDevice((Context) e2eeDeviceSelector.context, (AudioAttributesWrapper) e2eeDeviceSelector.audioAttributes, audioDeviceInfo2));
                        return;
                    }
                    return;
                }
                return;
            case 17:
                /**
                 * Kind 17 releases the semaphore once the runnable has returned, which lets a
                 * thread waiting on it continue.
                 */
                BlockingRunner blockingRunner = (BlockingRunner) this.target;
                ((Runnable) this.argument).run();
                blockingRunner.semaphore.release();
                return;
            case 18:
                /**
                 * Kind 18 stores the function's result as the new state, then posts an update
                 * carrying it only if the worker looper's thread is alive. If the thread is not
                 * alive, the state still changes and no update is posted.
                 */
                StateUpdater stateUpdater = (StateUpdater) this.target;
                StateFunction stateFunction = (StateFunction) this.argument;
                Object apply = stateFunction.apply(stateUpdater.state);
                stateUpdater.state = apply;
                StateUpdate stateUpdate = new StateUpdate(stateUpdater, apply, 1);
                MessagePoolHandler workerHandler = (MessagePoolHandler) stateUpdater.handlerWrapper;
                if (workerHandler.handler.getLooper().getThread().isAlive()) {
                    workerHandler.post(stateUpdate);
                }
                return;
            case 21:
                Callback callback = (Callback) this.target;
                Object obj = this.argument;
                Callback.a(callback, obj);
                return;
            case 22:
                /**
                 * Kind 22 reports the session as an aborted capture sequence and passes -1 as the
                 * sequence id.
                 */
                CaptureCallbackAdapter captureCallbackAdapter = (CaptureCallbackAdapter) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.argument;
                captureCallbackAdapter.callback.onCaptureSequenceAborted(cameraCaptureSession, -1);
                return;
            case 24:
                removeMatchingEntries();
                return;
            case 25:
                /**
                 * Kind 25 adds the callback to the camera control's request control.
                 */
                CameraInternal controller = (CameraInternal) this.target;
                Callback2 controlUpdateCallback = (Callback2) this.argument;
                controller.getCameraControl().getRequestControl().addCallback(controlUpdateCallback);
                return;
            case 26:
                CameraInfoBase message = (CameraInfoView) this.target;
                CameraStateObserver metadata2 = (CameraStateObserver) this.argument;
                message.getStateSource().dispatch(metadata2);
                return;
            case 27:
                removeSubscriber();
                return;
            case 28:
                ((Consumer3) this.target).accept((ResultData) this.argument);
                return;

import com.google.firebase.firestore.remote.Stream$State;

    /**
     * Used by kind 13. The empty synchronized block also orders this thread after any earlier
     * holder of the stats monitor, so writes made under that lock are visible here. Event 1013 is
     * then sent for the reading period.
     */
    private void notifyFailure() {

        AudioEventDispatcher workTimeoutHandler = (AudioEventDispatcher) this.target;
        DecoderStats baseListener = (DecoderStats) this.argument;
        // waits for pending updates of the stats
        synchronized (baseListener) {

        }
        PlayerAudioListener workTimeout = workTimeoutHandler.listener;
        String mimeType = MathUtil.TAG;

        EventLogger arvLogger = workTimeout.player.eventLogger;
        arvLogger.sendEvent(arvLogger.createEventTime((PeriodId) arvLogger.periodQueue.readingPeriod), 1013, new EventCallback(28));
    }

    /**
     * Used by kind 24. On the main thread and under the registry lock, every entry whose id string
     * matches an id in the set is removed. Keys are collected first and removed afterwards,
     * because removing while iterating the key set would throw ConcurrentModificationException.
     */
    private void removeMatchingEntries() {

        ListenerWrapper wrapper = (ListenerWrapper) this.target;
        Set cameraList = (Set) this.argument;
        CameraStateRegistry cameraDevice = wrapper.listener;
        CameraKeyMapper.assertMainThread();
        synchronized (cameraDevice.lock) {
            Iterator<CameraId> iterator = cameraList.iterator();
            while (iterator.hasNext()) {
                final CameraId cameraKey = iterator.next();
                // remove all the keys with the same camera id from the map
                ArrayList<CameraId> idsToRemove = new ArrayList<>();
                Iterator<CameraId> iterator2 = ((HashMap<CameraId, ?>) cameraDevice.entries).keySet().iterator();
                while (iterator2.hasNext()) {
                    final CameraId key = iterator2.next();
                    if (key.id.equals(cameraKey.id)) {
                        idsToRemove.add(key);
                    }
                }
                Iterator<CameraId> iterator3 = idsToRemove.iterator();
                while (iterator3.hasNext()) {
                    final CameraId cameraKeys = iterator3.next();
                    ((HashMap<CameraId, ?>) cameraDevice.entries).remove(cameraKeys);
                }
            }
        }
    }

    /**
     * Used by kind 27. The camera is removed under the lock, and when the last camera is gone the
     * release completer is set with null and both completer and future are cleared.
     */
    private void removeSubscriber() {

        CameraRepository pubObservableChecker = (CameraRepository) this.target;
        CameraInternal cameraDevice = (CameraInternal) this.argument;
        synchronized (pubObservableChecker.lock) {
            pubObservableChecker.cameras.remove(cameraDevice);
            if (pubObservableChecker.cameras.isEmpty()) {
                // getClass() acts as a null check here: a null completer throws
                // NullPointerException before set is called.
                pubObservableChecker.releaseCompleter.getClass();

                pubObservableChecker.releaseCompleter.set(null);
                pubObservableChecker.releaseCompleter = null;
                pubObservableChecker.releaseFuture = null;
            }
        }
    }

            // moved from TaskRunner4.run(): library default; app code builds kinds 0, 1, 5, 20 only (EventForwarder2's 2/3/4 are gRPC library code)
            default:
                androidx.camera.core.b video2Queue = (androidx.camera.core.b) this.target;
                CompletionSignal surface = (CompletionSignal) this.argument;
                CameraCoordinator coordinator = video2Queue.g;
                /**
                 * getAndSet(true) lets only the first run do the stop steps inside this block;
                 * later runs skip straight to the steps after it.
                 */
                if (!((AtomicBoolean) coordinator.shutdown).getAndSet(true)) {
                    CameraStateTracker stateTracker = (CameraStateTracker) coordinator.stateTracker;
                    stateTracker.getClass();
                    stateTracker.enabled = false;
                    // The tracker is disabled before its fields are reset under its lock.
                    synchronized (stateTracker.lock) {
                        stateTracker.current = null;
                        stateTracker.count = 0;
                        stateTracker.pending.clear();
                    }
                    DeviceStateHolder presenceSource = (DeviceStateHolder) coordinator.presenceSource;
                    presenceSource.getClass();
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                    // compareAndSet lets only one caller that finds the source active cancel the
                    // collection job and clear it.
                    if (((AtomicBoolean) presenceSource.active).compareAndSet(true, false)) {
                        CancellableJob collectionJob = (CollectionJob) presenceSource.current;
                        if (collectionJob != null) {
                            collectionJob.cancel(null);
                        }
                        presenceSource.current = null;
                    }
                    if (((LazyValue) coordinator.repository).isInitialized()) {
                        CameraResources resources = (CameraResources) ((LazyValue) coordinator.repository).getValue();
                        synchronized (resources.lock) {
                            // The released flag allows one release; a second attempt throws
                            // IllegalStateException.
                            if (!resources.released) {
                                ((ReleasableComponent) ((CustomLayerMarker) resources.owner.provider).get()).release();
                                resources.released = true;
                            } else {
                                throw new IllegalStateException("Check failed.");
                            }
                        }
                    }
                }
                /**
                 * These steps run on every call: when f is non-null, the executor in d is shut
                 * down if it is a WrappedExecutor that is not yet shut down, and then quit is
                 * called on f.
                 */
                if (video2Queue.f != null) {
                    Executor executor = video2Queue.d;
                    if (executor instanceof WrappedExecutor) {
                        WrappedExecutor wrappedExecutor = (WrappedExecutor) executor;
                        synchronized (wrappedExecutor.lock) {
                            if (!wrappedExecutor.executor.isShutdown()) {
                                wrappedExecutor.executor.shutdown();
                            }
                        }
                    }
                    video2Queue.f.quit();
                }
                /**
                 * The signal is completed with null last, after every step above has run.
                 */
                surface.set(null);
                return;

// Kinds and methods of TaskRunner4 that no app code constructs or calls (not compiled).
            case 11:
                /**
                 * Kind 11 marks the task as started, then calls prepare and runs the task while
                 * holding the adapter lock, so other holders of that lock cannot interleave.
                 */
                SchedulerTask scheduledTask = (SchedulerTask) this.target;
                PendingTask pendingTask = (PendingTask) this.argument;
                scheduledTask.tracker.onTaskStarted();
                SchedulerAdapter schedulerAdapter = scheduledTask.adapter;
                synchronized (schedulerAdapter.lock) {
                    schedulerAdapter.prepare();
                    pendingTask.run();
                }
                return;
            case 19:
                /**
                 * Kind 19 shows the billing error dialog for the exception, using the activity of
                 * the theme holder found in the source's argument.
                 */
                CropSelection errorSource = (CropSelection) this.target;
                GlobalException globalException = (GlobalException) this.argument;
                FeatureFlags themeHolder = (FeatureFlags) errorSource.argument;
                BillingErrorDialog.show((ApplyCustomTheme) themeHolder.activity, globalException);
                return;
