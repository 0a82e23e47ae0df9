// Library cases of DispatchRunnable that no app code reaches (not compiled).

    public DispatchRunnable(ReportOwner reporter, int unused) {
        // The second argument is ignored; kind is always 15, and that case in run reads reporter
        // from the ReportOwner.
        this.kind = 15;
        target = reporter;
    }

    /**
     * Returns early when processor.callback is null, since there is no one to notify. Otherwise it
     * fetches the font, builds a typeface and memory-maps the font file to build the metadata
     * repository, then passes the result to callback.onLoaded. Any failure goes to
     * callback.onFailed, and finish runs on both paths.
     */
    private final void loadEmojiTypeface() {
        EmojiProcessor processor = (EmojiProcessor)target;
        synchronized (processor.lock) {
            if (processor.callback == null) {
                return;
            }
        }
        try {
            FontResult result = processor.fetchFonts();
            if (result.statusCode == 2) {
                synchronized (processor.lock) {

                }
            }
            // Any non-zero status becomes a RuntimeException that the catch at the end turns into
            // onFailed, with the status in the message, for example "(1)".
            if (result.statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + result.statusCode + ")");
            }
            BannerFetchCallback metadataRepo;
            try {
                Method synthetic = ReflectionHelper.buildMethod;
                // Every Trace.beginSection is paired with an endSection in a finally, so the trace
                // nesting stays balanced even when building the typeface or the repository throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                processor.config.getClass();
                Trace.beginSection(TraceLabels.truncate("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.instance.createFromFontInfo(processor.context, new FontResult[] {result}, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = DocNameHolder.open(processor.context, result.path);
                // A null mapped buffer or a null typeface ends in "Unable to open file.", which
                // the outer catch reports as a failure.
                if (buffer != null && typeface != null) {
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = new BannerFetchCallback(typeface, ThemeSettings.parse(buffer));
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    throw new RuntimeException("Unable to open file.");
                }
            } finally {
                Trace.endSection();
            }
            // callback is read again under the lock each time rather than held from the first
            // check, and onLoaded or onFailed is called only if it is still set.
            synchronized (processor.lock) {
                ServiceLocator callback = processor.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            processor.finish();
        } catch (Throwable th) {
            synchronized (processor.lock) {
                ServiceLocator callback = processor.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            processor.finish();
        }
    }

            case 0:
                ControllerActivity.b((ControllerActivity)this.target);
                return;

            case 3: {
                ReportController reportController = (ReportController)this.target;
                // Logs event 1028 with ReportEvent(21) for the current session and then flushes
                // the sender, so the report goes out at once.
                reportController.log(reportController.getSession(), 1028, new ReportEvent(21));
                reportController.sender.flush();
                return;
            }

            case 4: {
                PlaybackTracker playbackTracker = (PlaybackTracker)this.target;
                // At 300000 or above, the player state is marked stalled and lastUpdate is reset
                // to 0; below that, nothing changes.
                if (playbackTracker.lastUpdate >= 300000L) {
                    ((PlayerState) playbackTracker.holder.state).stalled = true;
                    playbackTracker.lastUpdate = 0L;
                }
                return;
            }

            case 5: {
                androidx.fragment.app.h container = (androidx.fragment.app.h)target;
                // The verbose message is written only when FragmentManager logging is enabled at
                // level 2 (Log.VERBOSE).
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Each operation in c has its effect's onComplete called with the container.
                for (Object operation : container.c) {
                    ((FragmentOperation) operation).effect.onComplete(container);
                }
                return;
            }

            case 6: {
                SnapshotCallback callback = (SnapshotCallback)target;
                callback.fail(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            }

            case 7:
                ((ResourceHolder)target).close();
                return;

            case 8: {
                FlagHolder flagHolder = (FlagHolder)target;
                // ready is set before refresh, so refresh already sees the new value; kind 12
                // below follows the same order with enabled.
                flagHolder.ready = true;
                flagHolder.refresh();
                return;
            }

            case 9:
                ((TimerHolder)target).timer.stop();
                return;

            case 12: {
                FlagRunner flagRunner = (FlagRunner)this.target;
                flagRunner.enabled = true;
                flagRunner.refresh();
                return;
            }

            case 15: {
                ReportController reportController = ((ReportOwner) this.target).reporter;
                // Unlike kind 3, this logs event 1034 with ReportEvent(13) without flushing the
                // sender.
                reportController.log(reportController.getSession(), 1034, new ReportEvent(13));
                return;
            }

            case 18:
                IntentHelper.handle((Intent)this.target);
                return;

            case 21:
                loadEmojiTypeface();
                return;

            case 22:
                /**
                 * Each listener in o is told that the back-stack change was cancelled.
                 */
                for (BackStackChangeListener back : ((androidx.fragment.app.z) target).o) {
                    back.onBackStackChangeCancelled();
                }
                return;

            case 26: {
                CloseableResultHolder holder3 = (CloseableResultHolder)target;
                synchronized (holder3.lock) {
                    // Under the lock, pendingTask is cleared and pendingCloseable is nulled before
                    // it is released, so a second run finds null and returns without releasing
                    // twice.
                    holder3.pendingTask = null;
                    CloseableTask bc = (CloseableTask)holder3.pendingCloseable;
                    if (bc == null) {
                        return;
                    }
                    holder3.pendingCloseable = null;
                    holder3.release(bc);
                }
                return;
            }

            case 11: {
                PopupHolder holder = (PopupHolder)this.target;
                // The popup's state is read once, then both passed to setShowing and stored in
                // showing.
                boolean showing = holder.popup.isPopupShowing();
                holder.setShowing(showing);
                holder.showing = showing;
                return;
            }
            case 13: {
                MapHolder holder2 = (MapHolder)this.target;
                ExpiringLongMap map = (ExpiringLongMap)holder2.map;

                // With no map there is nothing to expire; otherwise every value in it is expired.
                if (map == null) {
                    return;
                }
                Collection<Expirable> values = (Collection<Expirable>) map.values();

                for (Expirable expirable: values) {
                    expirable.expire();
                }
                return;
            }
            case 14: {
                ImageEditor owner = (ImageEditor)target;
                AudioState state = owner.audioState;
                Context ctx = owner.context;
                String str = MathUtil.TAG;
                int id = AudioUtils.audioManager(ctx).generateAudioSessionId();

                // generateAudioSessionId returns -1 (AudioManager.ERROR) on failure, which is
                // stored as session id 0.
                if (id == -1) {
                    id = 0;
                }
                state.sessionId = Integer.valueOf(id);

                AudioCallback task = new AudioCallback(state,(Integer) state.sessionId, 0);
                MessagePoolHandler handler = (MessagePoolHandler)state.handler;

                // The task is posted only while the handler's looper thread is alive, so nothing
                // is queued on a thread that has ended.
                if (handler.handler.getLooper().getThread().isAlive()) {
                    handler.post(task);
                }
                return;
            }
            case 16: {
                DeferredMessage owner = (DeferredMessage) this.target;
                try {
                    synchronized (owner) {
                    }
                    try {
                        int i = owner.type;
                        Object obj = owner.payload;
                        // The payload is delivered with its type, and markProcessed(true) runs in
                        // the finally, so the message counts as processed even when deliver
                        // throws; an ExoPlaybackException is logged and not rethrown.
                        owner.target.deliver(i, obj);
                    } finally {
                        owner.markProcessed(true);
                    }
                } catch (ExoPlaybackException e2) {
                    CoroutineContextCheck.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    ErrorLogger.log(e2);
                    return;
                }
                return;
            }
            case 19: {
                SyncHolder owner = (SyncHolder) this.target;
                UserIdentity newUser = UserIdentity.user;
                // Throws if the sync engine hasn't been set up yet, before anything else changes.
                Preconditions3.checkArgument(owner.syncEngine != null, "SyncEngine not yet initialized");
                GrpcLog.log("FirestoreClient", "Credential changed. Current user: %s", new Object[]{null});
                SyncManager syncEngine = owner.syncEngine;
                // When the user changes, every pending waitForPendingWrites task fails with
                // CANCELLED and the map is cleared. The local store then switches to the new user,
                // and starting the index manager and the mutation queue is scheduled.
                boolean sameUser = syncEngine.currentUser.equals(newUser);
                syncEngine.currentUser = newUser;
                if (!sameUser) {
                    // Fail all pending user callbacks
                    HashMap hashMap = syncEngine.pendingWrites;
                    for (Iterator iterator = hashMap.entrySet().iterator(); iterator.hasNext(); ) {
                        for (TaskCompletionSource result: (List<TaskCompletionSource>)((Map.Entry) iterator.next()).getValue()) {
                            result.setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.Code.CANCELLED));
                        }
                    }
                    hashMap.clear();
                    StoreCoordinator coordinator = syncEngine.coordinator;
                    DisplayUtils displayUtils = (DisplayUtils)coordinator.indexer;

                    List<PendingBatch> batchesBefore = ((BatchStore)coordinator.localStore).allBatches();
                    coordinator.updateUser(newUser);
                    displayUtils.schedule(new CoordinatorTask(coordinator, 0), "Start IndexManager");
                    displayUtils.schedule(new CoordinatorTask(coordinator, 1), "Start MutationQueue");
                    List<PendingBatch> batchesAfter = ((BatchStore)coordinator.localStore).allBatches();
                    KeySet keySet = RankedComparable.emptyKeys;
                    // The keys written by both the old user's and the new user's batches are
                    // collected, so documents with local writes from either user are resolved
                    // again and applied.
                    for (List<PendingBatch> list : Arrays.asList(batchesBefore, batchesAfter)) {
                        for (PendingBatch batch : list) {
                            for (PendingWrite write : (ArrayList<PendingWrite>) batch.mutations) {
                                keySet = keySet.insert(write.key);
                            }
                        }
                    }
                    SelectionManager executorService = (SelectionManager) coordinator.selection;
                    syncEngine.applyChanges(executorService.resolve(keySet), null);
                }
                RemoteChannel remoteStore = syncEngine.remoteStore;
                // The streams are restarted whenever the remote store is enabled, whether or not
                // the user changed.
                if (remoteStore.enabled) {
                    GrpcLog.log("RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restart();
                }
                return;
            }

// DispatchRunnable.run default (settings import): the kinds that fall here are built only by library copies (5 FragmentAnimationTask, 12 ListenerRegistry2, 13 ResultConsumer2, 15 MediaEventForwarder, 18 MessagingLifecycleCallbacks); no file builds one with an ImportExportSettings.SettingsFragment, whose importSource/importLauncher/SettingsImporter exist nowhere
            // Any kind not listed, including values above 28, runs the settings import.
            default: {
                // The cast throws ClassCastException unless target is a SettingsFragment, and the
                // fragment's activity must be an ImportExportSettings for the launcher to be read.
                ImportExportSettings.SettingsFragment settingsFragment = (ImportExportSettings.SettingsFragment) target;
                SettingsImporter.run(settingsFragment.importSource, ((ImportExportSettings) settingsFragment.getActivity()).importLauncher, settingsFragment);
                return;
            }

// DispatchRunnable.run kind 24 (help-video list shown): built only by VideoListCallback, which no file constructs or names; VideoListFragment exists nowhere
            case 24: {
                VideoListFragment presenter = ((VideoListCallback) target).fragment;

                SwipeRefreshLayout sw = presenter.refreshLayout;
                ArrayList results = presenter.items;

                if (sw != null) {
                    // A non-empty list shows contentView and hides emptyView; the adapter is
                    // refilled and the spinner stopped only when the refresh layout exists.
                    if (results.size() > 0) {
                        presenter.emptyView.setVisibility(View.GONE);
                        presenter.contentView.setVisibility(View.VISIBLE);
                    } else {
                        presenter.emptyView.setVisibility(View.VISIBLE);
                        presenter.contentView.setVisibility(View.GONE);
                    }

                    // The adapter is cleared before it is filled, so rows replace the old ones
                    // rather than being added to them; for example, three items give three rows.
                    presenter.adapter.clear();
                    presenter.adapter.populate(results);
                    // The refresh spinner is stopped only after the rows are in place.
                    presenter.refreshLayout.setRefreshing(false);
                }
                return;
            }

// DispatchRunnable.run kinds 17 (fast scroller hide), 20 (document type filter), 23 (cloud sync enable): no file constructs them; FastScroller/FileTypeFilter/CloudSync exist nowhere
            case 17: {
                FastScroller scroller = (FastScroller)this.target;
                // Whether or not the thumb is pressed, a non-null hideTimer is cancelled and both
                // thumb and track are hidden; with no timer, both views keep their visibility.
                if (scroller.thumbView.isPressed()) {
                    Timer timer = scroller.hideTimer;

                    if (timer != null) {
                        timer.cancel();
                    }
                }

                Timer timer = scroller.hideTimer;

                if (timer != null) {
                    timer.cancel();

                    scroller.thumbView.setVisibility(View.GONE);
                    scroller.trackView.setVisibility(View.GONE);
                }
                return;
            }
            case 20: {
                AppMainActivity owner = (AppMainActivity) ((ActivityHolder)target).activity;
                MiscHelper misc = owner.miscHelper;
                FileTypeFilter filter = owner.fileTypeFilter;

                misc.getClass();

                String[] extensions = null;
                try {
                    // Nine MIME types are passed to the filter: PDF, PowerPoint, Excel and Word in
                    // both old and OpenXML forms, OpenDocument text and plain text.
                    extensions = new String[] { "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.oasis.opendocument.text", "text/plain" };
                } catch (Exception e2) {
                    // Suppress
                }

                if (extensions != null && extensions.length > 0) {
                    filter.apply(extensions);
                }
                return;
            }
            case 23: {
                // A disabled owner, or a stored setting of "DISABLED", turns sync off. An empty
                // setting is replaced by a value looked up from userKey. Sync then starts only
                // when an account exists and the setting isn't empty; otherwise it is cleared.
                CloudSync owner = (CloudSync) this.target;
                if (!owner.isEnabled()) {
                    owner.disable();
                } else {
                    String zoneSetting = CloudSync.readSetting(owner.userKey, false);

                    if ("DISABLED".equals(zoneSetting)) {
                        owner.disable();
                    } else {
                        if (TextUtils.isEmpty(zoneSetting)) {
                            String timeZone = owner.userKey;
                            try {
                                if (TextUtils.isEmpty(timeZone)) {
                                } else {
                                    String bo = ThemeSettings.getId();

                                    if (bo != null) {
                                        String package_name = ModuleAppConfig.instance.getPackageName();
                                        try {
                                            // The package name is Base64-encoded from its UTF-8
                                            // bytes without line breaks; if that fails, the error
                                            // is logged and null is passed on.
                                            package_name = Base64.encodeToString(package_name.getBytes("UTF-8"), Base64.NO_WRAP);
                                        } catch (Exception e2) {
                                            ErrorLogger.log(e2);
                                            package_name = null;
                                        }
                                        String result = null;
                                        // userKey chooses the AppNative call, and several keys
                                        // share one call; a key that matches no case leaves result
                                        // null, so nothing is decoded.
                                        switch (timeZone) {
                                            case "IMAGE_VIEWPAGER_LIST":
                                            case "FRC_TEST_ADMOB_ID":
                                                result = AppNative.GBID(bo, package_name);
                                                break;
                                            case "SUCCESS_SCREEN_VDO":
                                            case "SUCCESS_SCREEN":
                                                result = AppNative.SuccessScreenInlineBn(bo, package_name);
                                                break;
                                            case "IMAGE_ACTIVITY":
                                                result = AppNative.ImageActivityBn(bo, package_name);
                                                break;
                                            case "THEME_SETTING_OTHER":
                                                result = AppNative.ThemeSettingOther(bo, package_name);
                                                break;
                                            case "APP_MAIN_ACTIVITY":
                                                result = AppNative.AppMainActivityBn(bo, package_name);
                                                break;
                                            case "FOLDER_ACTIVITY":
                                                result = AppNative.FolderActivityBn(bo, package_name);
                                                break;

                                        }
                                        if (result != null) {
                                            try {
                                                // The native result is Base64-decoded and read as
                                                // UTF-8 text; a decoding failure is logged and does
                                                // not stop the method.
                                                byte[] d = Base64.decode(result, Base64.NO_WRAP);
                                                string = new String(d, "UTF-8");
                                            } catch (Throwable e) {
                                                ErrorLogger.log(e);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                ErrorLogger.log(e);
                            }
                            zoneSetting = string;
                        }

                        SyncAccount account = owner.getAccount(false);

                        if (account != null && !TextUtils.isEmpty(zoneSetting)) {
                            // The same setting is passed as both of the first two arguments.
                            owner.startSync(zoneSetting, zoneSetting, account, false);
                        } else {
                            owner.clearSync();
                        }
                    }
                }
                return;
            }
