// Library cases of MultiCallbackAdapter that no app code reaches (not compiled).

    public MultiCallbackAdapter(PlaybackEventTime eventTime, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ResultCallback2) this.target).complete(CoroutineUnit.INSTANCE);
    }

    @Override
    public final void onSeek(long timeUs, ByteBuffer2 buffer) {
        CaptionUtil.consume(timeUs, buffer, ((CaptionTrackReader) this.target).outputs);
    }

    @Override
    public final long timeUsToSampleIndex(long timeUs) {
        // The index is timeUs * sampleRate / 1,000,000, clamped to the range 0 to sampleCount - 1.
        // For example, 1,500,000 µs at 44,100 Hz gives 66,150, and with a sampleCount of 50,000 it
        // clamps to 49,999.
        AudioStreamInfo streamInfo = (AudioStreamInfo) this.target;
        return NumberUtils.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.sampleCount - 1L);
    }

    @Override
    public final void invoke(Object listener) {
        // The kind stored by the constructor picks the branch, and each branch casts target and
        // listener to the types it expects. A kind paired with the wrong target object fails with
        // a ClassCastException at the cast.
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 0: {
                PlaybackException error = (PlaybackException) owner;
                ((MetricsCollector) (AnalyticsCallback) listener).pendingPlayerError = error;
                return;
            }
            case 1: {
                FrameCounters counters = (FrameCounters) owner;
                MetricsCollector collector = (MetricsCollector) (AnalyticsCallback) listener;
                // The counters are added rather than assigned, so totals build up across events.
                // For example, 3 dropped buffers and then 2 more leave droppedFrames at 5.
                collector.droppedFrames += counters.droppedBufferCount;
                collector.playedFrames += counters.renderedOutputBufferCount;
                return;
            }
            case 11: {
                MediaDetails mediaDetails = (MediaDetails) owner;
                PlayerEventListener eventListener = (PlayerEventListener) listener;
                int instanceId = PlayerCore.INSTANCE_ID;
                eventListener.onMediaMetadataChanged(mediaDetails);
                return;
            }
            case 12: {
                CueGroupData cues = (CueGroupData) owner;
                ((PlayerEventListener) listener).onCues(cues);
                return;
            }
            case 13: {
                PlayerHolder playerHolder = (PlayerHolder) owner;
                ((PlayerEventListener) listener).onMediaMetadataChanged(playerHolder.player.mediaMetadata);
                return;
            }
            // Any kind other than 0, 1, 11, 12 and 13 lands here, and target is then cast to
            // MetadataEntry.
            default: {
                MetadataEntry metadata = (MetadataEntry) owner;
                ((PlayerEventListener) listener).onMetadata(metadata);
                return;
            }
        }
    }

    @Override
    public final void onValueAvailable(DeferredValue value) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 21:
                synchronized ((DeferredHolder) owner) {
                    if (value.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            default: {
                DeferredComponentHolder holder = (DeferredComponentHolder) owner;
                synchronized (holder) {
                    if (value.get() != null) {
                        throw new ClassCastException();
                    }
                    synchronized (holder) {
                        PendingAction pendingAction = holder.pendingAction;
                        if (pendingAction != null) {
                            synchronized (holder) {}
                            pendingAction.run();
                        }
                    }
                    throw null;
                }
            }
        }
    }

    @Override
    public final ReadOnlyList createTrackInfos(int rendererIndex, TrackGroupInfo trackGroup, int[] supports) {
        TrackParameters parameters = (TrackParameters) this.target;
        ListBuilder builder = FixedList.builder();
        // The loop builds one TrackSelectionInfo per track, pairing track i with supports[i] and
        // sharing the same parameters across all of them. supports needs at least
        // trackGroup.length entries, or an ArrayIndexOutOfBoundsException is thrown. An empty
        // group yields an empty list.
        for (int i = 0; i < trackGroup.length; i++) {
            builder.add(new TrackSelectionInfo(rendererIndex, trackGroup, i, parameters, supports[i]));
        }
        return builder.build();
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncWorker syncWorker = (TopicSyncWorker) result;
        // A sync is considered only when firebaseMessaging.e.u() is true and the topic store has a
        // pending operation. Otherwise the result is ignored.
        if (firebaseMessaging.e.u() && syncWorker.topicStore.nextOperation() != null) {
            boolean syncScheduled;
            // The flag is read while holding the worker's monitor, and the monitor is released
            // before syncWithDelay is called.
            synchronized (syncWorker) {
                syncScheduled = syncWorker.syncScheduledOrRunning;
            }
            if (!syncScheduled) {
                // A delay of 0 asks for the sync immediately, and only when none is already
                // scheduled or running.
                syncWorker.syncWithDelay(0L);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.firestore.a reference = (com.google.firebase.firestore.a) this.target;
        com.google.firebase.firestore.model.a document = (com.google.firebase.firestore.model.a) task.getResult();
        // The last argument is false when the task produced no document; otherwise it is
        // document.e(). Checking for null first means document.e() is never called on a missing
        // document.
        return new com.google.firebase.firestore.b(reference.b, reference.a, document, true, document != null && document.e());
    }

// MultiCallbackAdapter.onDialogConfirmed: no caller; ConfirmAction exists nowhere
    public final void onDialogConfirmed(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        ConfirmAction confirmAction = (ConfirmAction) this.target;
        // The dialog is dismissed before the action runs. A null target therefore just closes the
        // dialog.
        dialog.dismiss();
        if (confirmAction != null) {
            confirmAction.onConfirm();
        }
    }

// MultiCallbackAdapter.onClick(fastadapter) kinds 7-10 (QR editor layouts' item clicks): no file builds these kinds; the QR layouts wire their own private handlers with lambdas
            case 7:
                /**
                 * Each of kinds 7 to 10 delegates to a static handler on the matching layout
                 * class, passing the owner first and returning that handler's result.
                 */
                return EditColorBackgroundQrCodeLayout.onBackgroundColorClick((EditColorBackgroundQrCodeLayout) owner, view, itemAdapter, (ColorItem) adapterItem, position);
            case 8:
                return EditDotsQrCodeLayout.onItemClick((EditDotsQrCodeLayout) owner, view, itemAdapter, (EditDotsItem) adapterItem, position);
            case 9:
                return EditLogoQrCodeLayout.onItemClick((EditLogoQrCodeLayout) owner, view, itemAdapter, (EditLogoItem) adapterItem, position);
            case 10:
                return EditTemplatesQrCodeLayout.handleItemClick((EditTemplatesQrCodeLayout) owner, view, itemAdapter, (com.mikepenz.fastadapter.IItem) adapterItem, position);

// MultiCallbackAdapter.onValue (home import menu; implements BottomSheetItemListener dropped with it): no file builds a MultiCallbackAdapter for the import menu; ImportMenuHandler/DelayedTaskAdapter/cameraLauncher exist nowhere
    @Override
    public final void onValue(BottomSheetMenuItem bottomSheetMenuItem) {
        ImportMenuHandler menuHandler = (ImportMenuHandler) this.target;
        // getClass() throws a NullPointerException here if the target is null, before any menu
        // item is handled.
        menuHandler.getClass();
        BSMenu menu = bottomSheetMenuItem.menu;
        AppMainActivity appMainActivity = menuHandler.activity;
        // Menu values not listed below fall to the default branch and do nothing.
        switch (menu) {
            case IMPORT_GALLERY:
                FileHelper.openGallery(appMainActivity);
                return;
            case IMPORT_PDF_AS_IMAGE:
                // A GET_CONTENT picker limited to PDF files, with multiple selection allowed. The
                // result returns to the activity under request code 77.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("application/pdf");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                appMainActivity.startActivityForResult(intent, 77);
                return;
            case IMPORT_DOCUMENT:
                try {
                    // The task is posted to the main handler and runs after 2000 ms. An exception
                    // thrown while posting is logged, and the method then returns normally.
                    MainThreadHandler.mainHandler.postDelayed(new DelayedTaskAdapter(menuHandler, 20), 2000L);
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    return;
                }
            case SCAN_CAMERA:
                SelectionController selectionState = appMainActivity.selectionController;
                androidx.appcompat.view.ActionMode actionMode = (androidx.appcompat.view.ActionMode) selectionState.actionMode;
                // Any active action mode is finished and its reference cleared before the camera
                // launches, so the controller no longer holds a finished mode.
                if (actionMode != null) {
                    actionMode.finish();
                    selectionState.actionMode = null;
                }
                appMainActivity.cameraLauncher.launch();
                return;
            default:
                return;
        }
    }
