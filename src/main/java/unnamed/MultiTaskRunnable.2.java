// library cases of MultiTaskRunnable that no app code reaches; kept out of the build

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

                case 26:
                    com.inmobi.media.ag0.b((InMobiUnifiedIdInterface) this.first, (JSONObject) this.second, (Error) third);
                    return;

                case 0: {
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                    Intent intent = (Intent) this.second;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                    try {
                        // The finally block completes the task even when message handling throws,
                        // so anything waiting on that task is never left blocked.
                        firebaseMessagingService.b(intent);
                    } finally {
                        taskCompletionSource.setResult(null);
                    }

                    return;
                }

                case 4:
                    K2.N((K2) this.first, (View) this.second, (FrameLayout.LayoutParams) third);
                    return;

                case 5:
                    Ka.s((LevelPlayAdInfo) this.first, (LevelPlayAdError) this.second, (Ka) third);
                    return;

                case 7: {
                    TargetAllocator allocator = (TargetAllocator) this.first;
                    TargetHolder holder = (TargetHolder) this.second;
                    QueryTarget queryTarget = (QueryTarget) third;
                    // New target ids step by 2 from the counter; for example a counter of 4 hands
                    // out 4 and leaves 6 for the next call.
                    int newTargetId = ((WorkLogger) allocator.idGenerator).counter;
                    ((WorkLogger) allocator.idGenerator).counter += 2;
                    holder.targetId = newTargetId;
                    TargetEntry target = new TargetEntry(queryTarget, newTargetId, ((PersistenceLayer) allocator.persistence).getSequenceTracker().currentSequence(), QueryPurpose.LISTEN);
                    holder.targetEntry = target;
                    TargetStore targetStore = (TargetStore) allocator.targetStore;
                    targetStore.addTarget(target);
                    int entryTargetId = target.targetId;
                    // The highest target id and the highest sequence number only grow, and the
                    // metadata is written after the count is raised.
                    if (entryTargetId > targetStore.highestTargetId) {
                        targetStore.highestTargetId = entryTargetId;
                    }
                    long sequenceNumber = target.sequenceNumber;
                    if (sequenceNumber > targetStore.highestSequenceNumber) {
                        targetStore.highestSequenceNumber = sequenceNumber;
                    }
                    targetStore.targetCount++;
                    targetStore.writeMetadata();
                    return;
                }

                case 8: {
                    PlaybackQueueListener queueListener = (PlaybackQueueListener) this.first;
                    PlaybackQueue playbackQueue = (PlaybackQueue) this.second;
                    MediaPeriodKey readingPeriod = (MediaPeriodKey) third;
                    PlaybackAnalytics analytics = queueListener.analytics;
                    PeriodList periods = playbackQueue.getPeriods();
                    StateHolder tracker = analytics.periodTracker;
                    PlayerState player = analytics.player;
                    player.getClass();
                    tracker.getClass();
                    tracker.queue = PeriodQueue.copyOf(periods);
                    // Head and reading are updated only for a non-empty queue; current is resolved
                    // only while it is still unset.
                    if (!periods.isEmpty()) {
                        tracker.head = (MediaPeriodKey) periods.get(0);
                        readingPeriod.getClass();
                        tracker.reading = readingPeriod;
                    }
                    if ((MediaPeriodKey) tracker.current == null) {
                        tracker.current = StateHolder.resolveCurrent(player, (PeriodQueue) tracker.queue, (MediaPeriodKey) tracker.head, (TimelinePeriod) tracker.primary);
                    }
                    tracker.updateTimeline(((PlayerImpl) player).getTimeline());
                    return;
                }

                case 9: {
                    MediaEventForwarder forwarder = (MediaEventForwarder) this.first;
                    Pair method = (Pair) this.second;
                    MediaLoadInfo underlinedTileView = (MediaLoadInfo) third;
                    ((PlaybackAnalytics) forwarder.source.eventListener).onLoadEvent((Integer) method.first, (MediaPeriodKey) method.second, underlinedTileView);
                    return;
                }

                case 11: {
                    WorkProcessor workLauncherImpl = (WorkProcessor) this.first;
                    WorkJob workJob = (WorkJob) this.second;
                    WorkerRunner workerRunner = (WorkerRunner) third;
                    workLauncherImpl.getClass();

                    try {
                        // This branch never runs; it only lets the catch below name
                        // ExecutionException.
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // Reschedule stays true when the future is interrupted or fails.
                        reschedule = (Boolean) workJob.future.get();
                    } catch (InterruptedException | ExecutionException unused) {
                    }
                    synchronized (workLauncherImpl.lock) {
                        WorkId workId = WorkSpecs.toWorkId(workerRunner.workSpec);
                        String workSpecId = workId.workSpecId;
                        // The runner is removed only if it is still the one stored for this id, so
                        // a newer runner that took its place is kept.
                        if (workLauncherImpl.getWorkerRunner(workSpecId) == workerRunner) {
                            workLauncherImpl.removeWorkerRunner(workSpecId);
                        }
                        WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                        for (ExecutionListener listener : (ArrayList<ExecutionListener>) workLauncherImpl.listeners) {
                            listener.onExecuted(workId, reschedule);
                        }
                    }
                    return;
                }

                case 16:
                    ((FieldSerializer) this.first).writeEntry((SerializerOutput) this.second, (Map.Entry) third);
                    return;

                case 17: {
                    SurfaceViewPreview preview = (SurfaceViewPreview) this.first;
                    PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) this.second;
                    SurfaceListener iSurfaceProcessor = (SurfaceListener) third;
                    SurfaceRequestCallback surfaceCallback = preview.surfaceCallback;
                    surfaceCallback.cancelPreviousRequest();
                    // When a release is pending, this request is declined and its completer
                    // finished instead of attaching a surface.
                    if (surfaceCallback.pendingRelease) {
                        surfaceCallback.pendingRelease = false;
                        surfaceRequest.willNotProvideSurface();
                        surfaceRequest.completer.set(null);
                        return;
                    } else {
                        surfaceCallback.surfaceRequest = surfaceRequest;
                        surfaceCallback.listener = iSurfaceProcessor;
                        Size bufferSize = surfaceRequest.resolution;
                        surfaceCallback.targetSize = bufferSize;
                        surfaceCallback.surfaceProvided = false;
                        // If no surface can be provided yet, the holder is sized to the request so
                        // that the next surface created matches it.
                        if (!surfaceCallback.tryToComplete()) {
                            CameraLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                            surfaceCallback.preview.surfaceView.getHolder().setFixedSize(bufferSize.getWidth(), bufferSize.getHeight());
                            return;
                        }
                        return;
                    }
                }

                case 18: {
                    FileFetchTask fetchTask = (FileFetchTask) this.first;
                    ArrayList arrayList = (ArrayList) this.second;
                    Callback callback = (Callback) third;
                    List<File> list = fetchTask.fileProvider.fetchFilesFromUris(arrayList);
                    // Files are fetched even when no callback is given; only the delivery is
                    // skipped.
                    if (callback != null) {
                        SupportLogger.debug("Sending to callback success");
                        callback.internalSuccess(list);
                        return;
                    }
                    return;
                }

                case 19: {
                    WebViewInitTask initTask = (WebViewInitTask) this.first;
                    ads_mobile_sdk.ra listener = (ads_mobile_sdk.ra) this.second;
                    Context context2 = (Context) third;
                    ThreadChecks.verify();
                    // With async init enabled the work goes to the SDK executor; otherwise the
                    // default user agent may be loaded here before the listener is posted to the
                    // main thread.
                    if (SdkFlags.asyncInit.isEnabled()) {
                        SdkExecutors.instance.submit(initTask, new IndexedAdRunnable(listener, 7));
                        return;
                    } else {
                        if (initTask.preloadUserAgent) {
                            WebSettings.getDefaultUserAgent(context2.getApplicationContext());
                        }
                        new Handler(Looper.getMainLooper()).post(new AdCallbackRunnable(listener, 1));
                        return;
                    }
                }

                case 20: {
                    WorkStartRequest startRequest = (WorkStartRequest) this.first;
                    StartStopToken startStopToken = (StartStopToken) this.second;
                    WorkProcessor processor = (WorkProcessor) startRequest.processor;
                    processor.getClass();
                    WorkId workGenerationalId2 = startStopToken.id;
                    String workSpecId2 = workGenerationalId2.workSpecId;
                    ArrayList tags = new ArrayList<>();
                    WorkSpecEntry workSpec = (WorkSpecEntry) processor.workDatabase.o(new IndexedWorkCallable(processor, tags, workSpecId2, 13));
                    // An unknown WorkSpec, or a mismatched generation, is handed to task 11 on the
                    // main thread instead of being started.
                    if (workSpec == null) {
                        WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + workGenerationalId2);
                        ((UiExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(11, processor, workGenerationalId2));
                    } else {
                        Object lock = processor.lock;
                        synchronized (lock) {
                            synchronized (processor.lock) {
                                if (processor.getWorkerRunner(workSpecId2) != null) {
                                    isRunning = 1;
                                }
                            }
                            if (isRunning != 0) {
                                Set set = (Set) processor.workTokens.get(workSpecId2);
                                // Tokens of the same generation join the running work; a different
                                // generation is not started beside it.
                                if (((StartStopToken) set.iterator().next()).id.generation == workGenerationalId2.generation) {
                                    set.add(startStopToken);
                                    WorkLogger.get().debug(WorkProcessor.TAG, "Work " + workGenerationalId2 + " is already enqueued for processing");
                                } else {
                                    ((UiExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(11, processor, workGenerationalId2));
                                }
                                return;
                            }
                            if (workSpec.generation != workGenerationalId2.generation) {
                                ((UiExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(11, processor, workGenerationalId2));
                                return;
                            }
                            Context appContext = processor.appContext;
                            WorkConfiguration configuration = processor.configuration;
                            WorkTaskExecutor taskExecutor = processor.taskExecutor;
                            WorkDatabase database = processor.workDatabase;
                            appContext.getClass();
                            processor.getClass();
                            WorkerRunnerBuilder builder = new WorkerRunnerBuilder();
                            builder.configuration = configuration;
                            builder.taskExecutor = taskExecutor;
                            builder.processor = processor;
                            builder.database = database;
                            builder.workSpec = workSpec;
                            builder.tags = tags;
                            Context applicationContext = appContext.getApplicationContext();
                            applicationContext.getClass();
                            builder.appContext = applicationContext;
                            // The RunExtras instance is created and discarded.
                            new RunExtras();
                            WorkerRunner mWorkerWrapper = new WorkerRunner(builder);
                            // The completion listener (task 11) is attached before the runner and
                            // its tokens are stored; both happen under the lock, so the listener's
                            // own locked removal runs only after they are in place.
                            WorkJob future5 = FutureLaunchers.launchFuture(((TaskDispatcher) mWorkerWrapper.taskExecutor.dispatcher).plus(Jobs.newJob()), new WorkerRunBlock(mWorkerWrapper, null, 1));
                            MultiTaskRunnable onFinished = new MultiTaskRunnable(processor, future5, mWorkerWrapper, 11);
                            UiExecutor executor = (UiExecutor) processor.taskExecutor.mainThreadExecutor;
                            future5.future.addListener(onFinished, executor);
                            processor.runningWork.put(workSpecId2, mWorkerWrapper);
                            HashSet workInfoIds = new HashSet<>();
                            workInfoIds.add(startStopToken);
                            processor.workTokens.put(workSpecId2, workInfoIds);
                        }
                        WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + workGenerationalId2);
                    }
                    return;
                }

                case 21:
                    Y9.d((InitRequest) this.first, (Context) this.second, (InitListener) third);
                    return;

                case 22:
                    Y9.b((Ae) this.first, (InitListener) this.second, (Ae) third);
                    return;

                case 23:
                    ((AdWebView) this.first).loadUrl("javascript:" + ((String) this.second) + "(" + CollectionUtils.joinToString((ArrayList) third, ",", null, null, 0, null, 62) + ")");
                    return;

                case 24:
                    com.ironsource.a2.c.c((com.ironsource.a2) this.first, (String) this.second, (com.ironsource.a2.d) third);
                    return;

                case 25:
                    com.ironsource.ac.a.c((com.ironsource.ac) this.first, (F2) this.second, (C2) third);
                    return;

                case 27: {
                    ads_mobile_sdk.al3 touchHandler = (ads_mobile_sdk.al3) this.first;
                    ads_mobile_sdk.sv1 gestureReporter = (ads_mobile_sdk.sv1) this.second;
                    MotionEvent motionEvent = (MotionEvent) third;
                    try {
                        gestureReporter.a(motionEvent);
                    } catch (ads_mobile_sdk.g44 e) {
                        ads_mobile_sdk.oy3 reporter = touchHandler.d;
                        ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                        reporter.a.a(15004, -1L, null, e);
                    } finally {
                        // The motion event is recycled whether or not reporting fails, so the
                        // caller must not use it afterwards.
                        motionEvent.recycle();
                    }
                    return;
                }

                case 28:
                    com.ironsource.b9.c((com.ironsource.b9) this.first, (String) this.second, (LevelPlayImpressionDataListener) third);
                    return;
                // Any taskId not listed above, 29 and up included, runs this call.

                    com.inmobi.media.cp.a((com.inmobi.media.d70) this.first, (com.inmobi.media.cp) this.second, (String) third);
