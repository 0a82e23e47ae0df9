// Library cases of MultiTaskRunnable that no app code reaches (not compiled).

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

                case 26:
                    com.inmobi.media.ag0.b((InMobiUnifiedIdInterface) this.first, (JSONObject) this.second, (Error) third);
                    return;

                /**
                 * The try/finally completes taskCompletionSource with null even when b(intent)
                 * throws, so anything waiting on its task is released while the exception still
                 * propagates to the caller.
                 */
                case 0: {
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                    Intent intent = (Intent) this.second;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                    try {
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
                    // The new target id is the generator's current counter, and the counter then
                    // advances by 2, so ids keep the parity of their start value; for example,
                    // counter 4 yields id 4 and leaves the counter at 6.
                    int newTargetId = ((WorkLogger) allocator.idGenerator).counter;
                    ((WorkLogger) allocator.idGenerator).counter += 2;
                    holder.targetId = newTargetId;
                    // The entry is stamped with the persistence layer's current sequence number
                    // and tagged LISTEN, and it is stored on the holder before the store is
                    // touched.
                    TargetEntry target = new TargetEntry(queryTarget, newTargetId, ((PersistenceLayer) allocator.persistence).getSequenceTracker().currentSequence(), QueryPurpose.LISTEN);
                    holder.targetEntry = target;
                    TargetStore targetStore = (TargetStore) allocator.targetStore;
                    targetStore.addTarget(target);
                    int entryTargetId = target.targetId;
                    // highestTargetId and highestSequenceNumber only ever grow; adding a target
                    // with a lower id or sequence leaves them unchanged.
                    if (entryTargetId > targetStore.highestTargetId) {
                        targetStore.highestTargetId = entryTargetId;
                    }
                    long sequenceNumber = target.sequenceNumber;
                    if (sequenceNumber > targetStore.highestSequenceNumber) {
                        targetStore.highestSequenceNumber = sequenceNumber;
                    }
                    // The count is bumped after both maxima are updated, and writeMetadata runs
                    // last so the persisted metadata reflects all three changes together.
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
                    // The tracker's queue is rebuilt from the playback queue's current periods on
                    // every call.
                    tracker.queue = PeriodQueue.copyOf(periods);
                    // head and reading change only when there is at least one period; an empty
                    // list keeps their previous values while the queue becomes empty.
                    if (!periods.isEmpty()) {
                        tracker.head = (MediaPeriodKey) periods.get(0);
                        // getClass() acts as a null check: a null readingPeriod throws here before
                        // it can be stored.
                        readingPeriod.getClass();
                        tracker.reading = readingPeriod;
                    }
                    // current is resolved from player, queue, head and primary only when it is
                    // still unset; an existing current period is kept.
                    if ((MediaPeriodKey) tracker.current == null) {
                        tracker.current = StateHolder.resolveCurrent(player, (PeriodQueue) tracker.queue, (MediaPeriodKey) tracker.head, (TimelinePeriod) tracker.primary);
                    }
                    // The timeline update runs after queue, head and current are set, so it sees
                    // the new state.
                    tracker.updateTimeline(((PlayerImpl) player).getTimeline());
                    return;
                }

                case 9: {
                    MediaEventForwarder forwarder = (MediaEventForwarder) this.first;
                    // The Pair carries an Integer in first and a period key in second, which are
                    // unpacked as the first two arguments of onLoadEvent.
                    Pair method = (Pair) this.second;
                    MediaLoadInfo underlinedTileView = (MediaLoadInfo) third;
                    ((PlaybackAnalytics) forwarder.source.eventListener).onLoadEvent((Integer) method.first, (MediaPeriodKey) method.second, underlinedTileView);
                    return;
                }

                case 11: {
                    WorkProcessor workLauncherImpl = (WorkProcessor) this.first;
                    WorkJob workJob = (WorkJob) this.second;
                    WorkerRunner workerRunner = (WorkerRunner) third;
                    // getClass() only forces a NullPointerException if the processor is null.
                    workLauncherImpl.getClass();

                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // reschedule takes the job's Boolean result; on interruption or failure
                        // the exception is swallowed and reschedule keeps whatever value it
                        // already held.
                        reschedule = (Boolean) workJob.future.get();
                    } catch (InterruptedException | ExecutionException unused) {
                    }
                    // Removal, logging and listener calls all happen under the processor lock,
                    // which case 20 also holds while registering runners.
                    synchronized (workLauncherImpl.lock) {
                        WorkId workId = WorkSpecs.toWorkId(workerRunner.workSpec);
                        String workSpecId = workId.workSpecId;
                        // The runner is removed only if the one registered for this spec id is
                        // this exact runner, so a finished old run cannot unregister a newer
                        // runner started for the same id.
                        if (workLauncherImpl.getWorkerRunner(workSpecId) == workerRunner) {
                            workLauncherImpl.removeWorkerRunner(workSpecId);
                        }
                        WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                        // Each listener gets the id and reschedule flag while the lock is still
                        // held.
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
                    // Any earlier request is cancelled before the new one is examined.
                    surfaceCallback.cancelPreviousRequest();
                    // With a release pending, the new request is refused: the flag is cleared, the
                    // request is told no surface will come and its completer is set to null, so no
                    // state from it is kept.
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
                        // surfaceProvided is reset so tryToComplete treats this request as not yet
                        // served.
                        surfaceCallback.surfaceProvided = false;
                        // If no usable surface exists yet, the SurfaceView's holder is fixed to
                        // the requested resolution (e.g. 1920x1080) so a surface of that size is
                        // created and can complete the request later.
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
                    // Files are fetched even when no callback is given; with a null callback the
                    // list is simply dropped.
                    List<File> list = fetchTask.fileProvider.fetchFilesFromUris(arrayList);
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
                    // Thread verification runs before either branch.
                    ThreadChecks.verify();
                    // With the async flag on, initTask is submitted to the shared executor with a
                    // kind-7 runnable for the listener; otherwise the work happens inline below.
                    if (SdkFlags.asyncInit.isEnabled()) {
                        SdkExecutors.instance.submit(initTask, new IndexedAdRunnable(listener, 7));
                        return;
                    } else {
                        if (initTask.preloadUserAgent) {
                            // The default user agent is fetched for its side effect only; its
                            // return value is discarded.
                            WebSettings.getDefaultUserAgent(context2.getApplicationContext());
                        }
                        // The listener callback is posted to the main looper regardless of which
                        // thread ran this code.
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
                    // The spec is read through the database with a callable that receives the tags
                    // list, and that same list is later handed to the builder.
                    WorkSpecEntry workSpec = (WorkSpecEntry) processor.workDatabase.o(new IndexedWorkCallable(processor, tags, workSpecId2, 13));
                    // With no spec found, a warning is logged and a kind-11 runnable carrying the
                    // id is posted to the main executor instead of starting work.
                    if (workSpec == null) {
                        WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + workGenerationalId2);
                        ((UiExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(11, processor, workGenerationalId2));
                    } else {
                        Object lock = processor.lock;
                        // The whole start decision runs under the processor lock; the nested
                        // synchronized on the same lock is reentrant.
                        synchronized (lock) {
                            synchronized (processor.lock) {
                                if (processor.getWorkerRunner(workSpecId2) != null) {
                                    isRunning = 1;
                                }
                            }
                            // If a runner already exists, the request never starts a second one: a
                            // same-generation token joins the existing token set, and a different
                            // generation gets the kind-11 runnable.
                            if (isRunning != 0) {
                                Set set = (Set) processor.workTokens.get(workSpecId2);
                                // Only the first token's generation is compared; this relies on
                                // workTokens holding a non-empty set whenever a runner is
                                // registered, which holds because both are put together at the end
                                // of this case.
                                if (((StartStopToken) set.iterator().next()).id.generation == workGenerationalId2.generation) {
                                    set.add(startStopToken);
                                    WorkLogger.get().debug(WorkProcessor.TAG, "Work " + workGenerationalId2 + " is already enqueued for processing");
                                } else {
                                    ((UiExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(11, processor, workGenerationalId2));
                                }
                                return;
                            }
                            // A stored generation that differs from the token's (for example
                            // stored 2, requested 1) rejects the request through the kind-11
                            // runnable.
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
                            // The builder gathers configuration, executor, processor, database,
                            // spec, tags and application context before the runner is constructed.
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
                            new RunExtras();
                            WorkerRunner mWorkerWrapper = new WorkerRunner(builder);
                            // The runner's block is launched on the executor's dispatcher combined
                            // with a fresh job, giving a future that completes when the worker
                            // finishes.
                            WorkJob future5 = FutureLaunchers.launchFuture(((TaskDispatcher) mWorkerWrapper.taskExecutor.dispatcher).plus(Jobs.newJob()), new WorkerRunBlock(mWorkerWrapper, null, 1));
                            // On completion, kind 11 (above) runs on the main executor: it reads
                            // the reschedule result, unregisters this runner and notifies
                            // listeners.
                            MultiTaskRunnable onFinished = new MultiTaskRunnable(processor, future5, mWorkerWrapper, 11);
                            UiExecutor executor = (UiExecutor) processor.taskExecutor.mainThreadExecutor;
                            future5.future.addListener(onFinished, executor);
                            // The runner and a new token set holding only this token are
                            // registered before the lock is released, so later starts and the
                            // kind-11 identity check see them.
                            processor.runningWork.put(workSpecId2, mWorkerWrapper);
                            HashSet workInfoIds = new HashSet<>();
                            workInfoIds.add(startStopToken);
                            processor.workTokens.put(workSpecId2, workInfoIds);
                        }
                        // The processing log is written after the lock is released and only on the
                        // branch that did not return early.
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

                /**
                 * The call becomes a javascript: URL of the form name(args), with the list joined
                 * by commas and inserted unescaped; for example, name "cb" with ["1","'x'"] gives
                 * "javascript:cb(1,'x')", so each element must already be a valid script
                 * expression.
                 */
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
                    // A g44 thrown while handling the event is caught and reported under a fixed
                    // code; any other exception propagates.
                    try {
                        gestureReporter.a(motionEvent);
                    } catch (ads_mobile_sdk.g44 e) {
                        ads_mobile_sdk.oy3 reporter = touchHandler.d;
                        ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                        // The report passes -1 and null alongside the caught exception; the
                        // eventId local is not used.
                        reporter.a.a(15004, -1L, null, e);
                    } finally {
                        // The MotionEvent is always recycled here, so it must not be read after
                        // this runnable runs.
                        motionEvent.recycle();
                    }
                    return;
                }

                case 28:
                    com.ironsource.b9.c((com.ironsource.b9) this.first, (String) this.second, (LevelPlayImpressionDataListener) third);
                    return;

                    com.inmobi.media.cp.a((com.inmobi.media.d70) this.first, (com.inmobi.media.cp) this.second, (String) third);

// MultiTaskRunnable.run kinds 13/14 (pen text image; 14 is posted only by 13) and 15 (cloud sort preference): no file constructs kinds 13 or 15; DocScannerPenHelper/FontType/SortPreferences exist nowhere
                case 13: {
                    DocScannerPenHelper docScannerPenHelper = (DocScannerPenHelper) this.first;
                    com.afollestad.materialdialogs.MaterialDialog wDataForPen = (com.afollestad.materialdialogs.MaterialDialog) this.second;
                    FontType fontType = (FontType) third;
                    Context context = docScannerPenHelper.context;
                    // With empty pen text the dialog is dismissed and no image or callback is
                    // produced.
                    if (FontType.penText.isEmpty()) {
                        wDataForPen.dismiss();
                    } else {
                        String str = FontType.penText;
                        Paint paint = new Paint();
                        // The text is drawn at size 300 in a fixed color and typeface from the
                        // font type.
                        paint.setTextSize(300);
                        paint.setColor(androidx.core.content.ContextCompat.getColor(ModuleAppConfig.instance, R.color.penRoyalBlue));
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setAntiAlias(true);
                        paint.setTypeface(fontType.typeface);
                        paint.setStyle(Paint.Style.FILL);
                        Rect rect = new Rect();
                        paint.getTextBounds(str, 0, str.length(), rect);
                        // The bitmap is twice the text bounds plus 40 pixels of padding on each
                        // side; bounds of 500x120 give a 1080x320 bitmap.
                        int width = rect.width() * 2;
                        int height = rect.height() * 2;
                        Bitmap createBitmap = Bitmap.createBitmap(width + 80, height + 80, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        float descent = paint.descent();
                        // x = width/2 + 40 centers the text because the paint aligns CENTER; y
                        // subtracts (ascent+descent)/2 to center the glyphs vertically. For
                        // example, height 240, ascent -280 and descent 70 give 120 + 105 + 40 =
                        // 265.
                        canvas.drawText(str, width / 2.0f + 40.0f, height / 2.0f - (paint.ascent() + descent) / 2.0f + 40.0f, paint);
                        // The saved file is passed to kind 14 on the UI thread, which needs
                        // context to be an Activity; any other context fails the cast.
                        File file = DocScannerPenHelper.saveBitmap(context, createBitmap, false);
                        ((Activity) context).runOnUiThread(new MultiTaskRunnable(docScannerPenHelper, file, wDataForPen, 14));
                    }
                    return;
                }
                case 14: {
                    DocScannerPenHelper penHelper = (DocScannerPenHelper) this.first;
                    File file = (File) this.second;
                    com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) third;
                    FileResultCallback iCallResult = penHelper.resultCallback;
                    // The dialog is dismissed whether or not a result callback is set.
                    if (iCallResult != null) {
                        iCallResult.onResult(file);
                    }
                    dialog.dismiss();
                    return;
                }
                case 15: {
                    SORTBY sortbyCloud = (SORTBY) this.first;
                    String str = (String) this.second;
                    String str2 = (String) third;
                    // A null sort mode only logs; nothing is stored.
                    if (sortbyCloud != null) {
                        // With a preference key, the value goes to the sync_preferences table;
                        // without one it goes to the preference helper under str2 as the enum
                        // name.
                        if (str != null) {
                            CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                            String sortValue = SortPreferences.toPreferenceValue(sortbyCloud);
                            // Holding the handler's monitor keeps the read, compare and write as
                            // one step among threads that lock the same handler.
                            synchronized (handler) {
                                // If the stored value already matches, nothing is written and no
                                // change notification is sent.
                                if (!sortValue.equals(handler.getSyncPreference(str))) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("preference_key", str);
                                    contentValues.put("preference_value", sortValue);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    Cursor query = handler.getDatabase().query("sync_preferences", new String[]{"new_modification_date"}, "preference_key=?", new String[]{str}, null, null, null);
                                    long modificationDate;
                                    try {
                                        // The new modification date is always later than the
                                        // stored one: max(now, stored + 1); stored 1000 with now
                                        // 990 gives 1001, and with no row it is just now.
                                        modificationDate = query.moveToFirst()
                                                ? Math.max(currentTimeMillis, query.getLong(0) + 1L)
                                                : currentTimeMillis;
                                    } catch (Throwable th) {
                                        // If reading fails, the cursor is closed and any close
                                        // error is attached as suppressed before the original is
                                        // rethrown.
                                        if (query != null) {
                                            try {
                                                query.close();
                                            } catch (Throwable th2) {
                                                th.addSuppressed(th2);
                                            }
                                        }
                                        throw th;
                                    }
                                    query.close();
                                    contentValues.put("new_modification_date", Long.valueOf(modificationDate));
                                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so an
                                    // existing row for the key is replaced; a negative row id
                                    // means the insert failed and is turned into an exception.
                                    if (handler.getDatabase().insertWithOnConflict("sync_preferences", null, contentValues, 5) < 0) {
                                        throw new IllegalStateException("Cannot save sort preference");
                                    }
                                    // The table change is announced only after a successful write.
                                    CVDatabaseHandler.notifyTableChanged(1, "sync_preferences");
                                }
                            }
                        } else {
                            ModuleAppConfig.instance.getPreferenceHelper().putString(str2, sortbyCloud.name());
                        }
                    } else {
                        AppLog.log("Missing sort mode");
                    }
                    return;
                }

// MultiTaskRunnable.run kinds 2 (folder highlight), 3 (banner refresh), 6 (local backup outcome), 10 (page grid thumbnail): no file constructs them; FolderListAdapter/BannerRefreshListener/SyncTask/PageGridView exist nowhere (local backup reports through LocalBackupDBSync.BackupCallback)
                case 2: {
                    MaterialCardView materialCardView = (MaterialCardView) this.first;
                    ColorStateList colorStateList = (ColorStateList) this.second;
                    FolderListAdapter folderListAdapter = (FolderHighlightAdapter) third;
                    // The card's stroke color is restored, its highlight key is removed from the
                    // shared static set, and the card's tag is cleared.
                    materialCardView.setStrokeColor(colorStateList);
                    FolderListAdapter.highlightedKeys.remove(folderListAdapter.highlightKey);
                    materialCardView.setTag(R.id.folder_list_highlight_runnable_tag, null);
                    return;
                }
                case 3: {
                    BannerRefreshListener refreshListener = (BannerRefreshListener) this.first;
                    LoadedAd loadedAd = (LoadedAd) this.second;
                    LoadAdError loadAdError = (LoadAdError) third;
                    BannerAdController controller = refreshListener.loader.controller;
                    // Only a failure for the ad that is still current is logged; failures for a
                    // replaced ad are ignored.
                    if (controller.currentAd == loadedAd) {
                        Log.d("DocScannerAds", "refresh_failed placement=" + controller.placement + " code=" + loadAdError.getCode());
                        return;
                    }
                    return;
                }
                case 6: {
                    SyncTask syncTask = (SyncTask) this.first;
                    Throwable error = (Throwable) this.second;
                    Runnable runnable = (Runnable) third;
                    LocalBackupManager dlpLocalBackup = syncTask.manager;
                    ProgressHandle cancelSignal = syncTask.cancelSignal;
                    // The progress handle is hidden and cleared before the activity check, so it
                    // is dismissed even when no message follows.
                    if (cancelSignal != null) {
                        cancelSignal.hide();
                        syncTask.cancelSignal = null;
                    }
                    BaseActivity activity = dlpLocalBackup.activity;
                    // Nothing is shown if the activity is finishing or destroyed.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    if (error == null) {
                        String message;
                        // The success runnable, when given, runs only when there was no error,
                        // before the message is built.
                        if (runnable != null) {
                            runnable.run();
                        }
                        DLPCallbackType type = syncTask.type;
                        if (type == DLPCallbackType.RESTORE) {
                            int restoredCount = syncTask.restoredCount;
                            // A restore of zero items shows the nothing-to-restore text; otherwise
                            // the count is formatted in.
                            message = restoredCount == 0 ? activity.getString(R.string.local_backup_nothing_to_restore) : activity.getString(R.string.local_backup_restored_count, restoredCount);
                        } else if (type == DLPCallbackType.BACKUP) {
                            message = activity.getString(R.string.local_backup_saved_summary, syncTask.savedCount, syncTask.skippedCount);
                        } else if (type == DLPCallbackType.DELETE) {
                            message = ModuleAppConfig.instance.getString(R.string.local_backup_deleted_successfully);
                        } else {
                            message = ModuleAppConfig.instance.getString(R.string.operation_completed_successfully);
                        }
                        FileUtils.showMessage(activity, null, message);
                        return;
                    }
                    // A failed delete is reported and shows no message.
                    if (syncTask.type == DLPCallbackType.DELETE) {
                        LocalBackupManager.reportSyncError(error);
                        return;
                    }
                    // A failed restore is reported and still falls through to show a message; a
                    // failed backup is not reported.
                    if (syncTask.type == DLPCallbackType.RESTORE) {
                        LocalBackupManager.reportSyncError(error);
                    }
                    // BACKUP uses the update-failed text; every other type reaching this point
                    // uses restore-failed.
                    int exc = syncTask.type == DLPCallbackType.BACKUP ? R.string.local_backup_update_failed : R.string.local_backup_restore_failed;
                    String exception_message = null;
                    // The exception's own message is shown only for a DSException that does not
                    // suppress it and whose message is non-empty; otherwise the generic text is
                    // used.
                    if (error instanceof DSException && !((DSException) error).suppressMessage && !TextUtils.isEmpty(error.getMessage())) {
                        exception_message = error.getMessage();
                    }
                    FileUtils.showMessage(activity, null, exception_message == null ? activity.getString(exc) : exception_message);
                    return;
                }
                case 10: {
                    PageGridView pageGridView = (PageGridView) this.first;
                    File source = (File) this.second;
                    BitmapCallback rawBitmapCallback = (BitmapCallback) third;
                    // The file is decoded on the calling thread with the view's three configs and
                    // 300x300 bounds, then the bitmap goes to the callback on the main looper
                    // through a kind-2 runnable.
                    Bitmap bitmap = BitmapDecoder.decode(source, pageGridView.decodeConfig, pageGridView.editConfig, pageGridView.displayConfig, 300, 300, null, null, null);
                    new Handler(Looper.getMainLooper()).post(new IndexedRunnable(2, rawBitmapCallback, bitmap));
                    return;
                }
