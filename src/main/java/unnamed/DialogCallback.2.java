// Library cases of DialogCallback that no app code reaches (not compiled).

    @Override
    public Object apply(Object input) {
        // Selects by kind what apply does with its input: kind 15 writes one event and returns its
        // row id, kind 16 reads event rows from a Cursor into the list held in firstArg, and every
        // other kind turns a Cursor of dropped-event counts into a SnapshotResult. The input is a
        // SQLiteDatabase for kind 15 and a Cursor for the other two.
        switch (this.kind) {
            case 15: {
                SqliteEventStore store = (SqliteEventStore) this.owner;
                PersistedEvent event = (PersistedEvent) this.firstArg;
                EventPayload payload = event.payload;
                String transportName = event.transportName;
                BackendRequest transportContext = (BackendRequest) this.secondArg;
                SQLiteDatabase database = (SQLiteDatabase) input;
                Integer zero = 0;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long dbSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = store.config;
                Long eventId;
                // At or above maxStorageSize nothing is written: one drop with reason CACHE_FULL
                // is recorded against the transport name, and -1 is returned in place of a row id.
                if (dbSize >= config.maxStorageSize) {
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, transportName);
                    eventId = -1L;
                } else {
                    // Reuses the transport_contexts row that matches this context when there is
                    // one; otherwise a new row is inserted with next_request_ms 0, and with extras
                    // Base64-encoded using flag 0 (DEFAULT) only when extras is non-null.
                    Long existingContextId = SqliteEventStore.getTransportContextId(database, transportContext);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", transportContext.backendName);
                        contextValues.put("priority", Integer.valueOf(PriorityMapper.toValue(transportContext.priority)));
                        contextValues.put("next_request_ms", zero);
                        byte[] extras = transportContext.extras;
                        if (extras != null) {
                            contextValues.put("extras", Base64.encodeToString(extras, 0));
                        }
                        // insert returns the new row's id, which becomes the event's context_id.
                        contextId = database.insert("transport_contexts", null, contextValues);
                    }
                    int maxBlobSize = config.maxBlobSize;
                    byte[] bytes = payload.bytes;
                    boolean inline;
                    // A payload exactly maxBlobSize bytes long still counts as inline; only longer
                    // payloads are split.
                    if (bytes.length <= maxBlobSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    values.put("payload_encoding", payload.encoding.name);
                    values.put("code", event.code);
                    values.put("num_attempts", zero);
                    values.put("inline", Boolean.valueOf(inline));
                    // A non-inline event keeps an empty payload column, and its bytes go to
                    // event_payloads under the event's id.
                    values.put("payload", inline ? bytes : new byte[0]);
                    // The new event id is the key that the chunk rows and metadata rows below
                    // refer to.
                    long newEventId = database.insert("events", null, values);
                    if (!inline) {
                        // Payloads larger than the blob limit are stored in numbered chunks
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                        for (int chunk = 1; chunk <= chunkCount; chunk++) {
                            // Chunk n covers bytes (n-1)*limit up to min(n*limit, length). With
                            // 2500 bytes and limit 1000 that is 0–1000, 1000–2000 and 2000–2500,
                            // and sequence_num runs 1 to 3, which is the order in which kind 16
                            // reads the chunks back.
                            byte[] part = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize,
                                    Math.min(chunk * maxBlobSize, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(newEventId));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", part);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Writes one event_metadata row per metadata entry, each keyed by the new
                    // event id; an event with no metadata gets no rows.
                    for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(newEventId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    eventId = newEventId;
                }
                return eventId;
            }
            // Cursor columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime,
            // 4 encoding name, 5 inline payload, 6 code, 7 inline flag.
            case 16: {
                SqliteEventStore store = (SqliteEventStore) this.owner;
                ArrayList events = (ArrayList) this.firstArg;
                BackendRequest transportContext = (BackendRequest) this.secondArg;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder(0);
                    builder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name is reported and ends the whole loop, so the rows after
                    // it are not read, while events already added stay in the list.
                    if (transportName == null) {
                        ErrorLogger2.reportNull("Null transportName");
                        break;
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A NULL encoding column falls back to SqliteEventStore.DEFAULT_ENCODING;
                        // the same rule applies to chunked payloads below.
                        PayloadEncoding encoding = encodingName == null ? SqliteEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EventPayload(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        PayloadEncoding encoding = encodingName == null ? SqliteEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Rebuilds a non-inline payload from its event_payloads rows, ordered by
                        // sequence_num so that the chunks join in the order kind 15 wrote them.
                        Cursor payloadCursor = store.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            // The first pass collects the chunks and sums their lengths, and the
                            // second copies them into one array. Chunks of 1000, 1000 and 500
                            // bytes give a 2500-byte array filled at offsets 0, 1000 and 2000.
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // Closing in finally releases the chunk cursor even when reading a
                            // blob throws.
                            payloadCursor.close();
                        }
                        builder.payload = new EventPayload(encoding, bytes);
                    }
                    // The code column may be NULL, and in that case the builder keeps its default
                    // code.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    PersistedEvent event = builder.build();
                    // Each rebuilt event is stored together with its row id and with the context
                    // passed in through secondArg.
                    events.add(new EventWithContext(id, transportContext, event));
                }
                return null;
            }
            // Groups dropped counts by log source, then reads the last metrics upload time and the
            // current database size, and packs all of it into a SnapshotResult.
            default: {
                SqliteEventStore store = (SqliteEventStore) this.owner;
                HashMap droppedByLogSource = (HashMap) this.firstArg;
                BannerFetchCallback metrics = (BannerFetchCallback) this.secondArg;
                ArrayList logSourceMetrics = (ArrayList) metrics.store;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonNumber = cursor.getInt(1);
                    // Turns the stored reason number into a Reason by checking it against each
                    // known reason's getNumber in turn. A number that matches none is logged as a
                    // warning and stays REASON_UNKNOWN.
                    LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
                    if (reasonNumber != reason.getNumber()) {
                        LogEventDropped.Reason candidate = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                        if (reasonNumber != candidate.getNumber()) {
                            candidate = LogEventDropped.Reason.CACHE_FULL;
                            if (reasonNumber != candidate.getNumber()) {
                                candidate = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                                if (reasonNumber != candidate.getNumber()) {
                                    candidate = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                                    if (reasonNumber != candidate.getNumber()) {
                                        candidate = LogEventDropped.Reason.INVALID_PAYLOD;
                                        if (reasonNumber != candidate.getNumber()) {
                                            candidate = LogEventDropped.Reason.SERVER_ERROR;
                                            if (reasonNumber != candidate.getNumber()) {
                                                IntentUtils.logWarning(reasonNumber, "SQLiteEventStore",
                                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        } else {
                            reason = candidate;
                        }
                    }
                    long count = cursor.getLong(2);
                    // The first row for a log source creates its list, and later rows for the same
                    // source add to it, so one source can hold several records with different
                    // reasons.
                    if (!droppedByLogSource.containsKey(logSource)) {
                        droppedByLogSource.put(logSource, new ArrayList<>());
                    }
                    ((List) droppedByLogSource.get(logSource)).add(new EventDropRecord(count, reason));
                }
                // Each log source becomes one MetricBucket that holds an unmodifiable view of its
                // records.
                for (Map.Entry entry : (Set<Map.Entry>) droppedByLogSource.entrySet()) {
                    int defaultCount = MetricBucket.defaultCount;
                    new ArrayList<>();
                    String logSource = (String) entry.getKey();
                    List records = Collections.unmodifiableList((List) entry.getValue());
                    logSourceMetrics.add(new MetricBucket(logSource, records));
                }
                // The current time taken here and last_metrics_upload_ms together make the
                // GlobalLogState window.
                long now = store.clock.getTime();
                SQLiteDatabase database = store.getDatabase();
                // The global state is read inside a transaction, and only the first row is used
                // because of LIMIT 1.
                database.beginTransaction();
                GlobalLogState globalState;
                try {
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        globalState = new GlobalLogState(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metrics.owner = globalState;
                // Same page_size times page_count size as kind 15, but here the limit paired with
                // it comes from StoreConfig.DEFAULT and not from store.config.
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long dbSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxStorageSize = StoreConfig.DEFAULT.maxStorageSize;
                WindowConfig windowConfig = new WindowConfig(dbSize, maxStorageSize);
                metrics.queue = new StoreSnapshot(windowConfig);
                metrics.lock = (String) store.packageNameSupplier.get();
                // The metrics object's owner, queue and lock fields hold the global state, the
                // store snapshot and the package name until they are passed to SnapshotResult
                // together with an unmodifiable list of the buckets.
                return new SnapshotResult((GlobalLogState) metrics.owner, Collections.unmodifiableList(logSourceMetrics),
                        (StoreSnapshot) metrics.queue, (String) metrics.lock);
            }
        }
    }

    /**
     * Hands the response and the list, together with the stored owner string and the two
     * arguments, to a static handler.
     */
    @Override
    public void onSkuDetailsResponse(SkuResponse response, List list) {
        com.inmobi.media.k40.a((String) this.owner, (com.inmobi.media.k40) this.firstArg,
                (SkuResultHandler) this.secondArg, response, list);
    }

    @Override
    public void onTransformationChanged(TransformInfo info) {
        // Copies the new transform info into the preview view's transform fields, and sets the
        // view's e flag from the target rotation and the surface type.
        androidx.camera.view.d previewHost = (androidx.camera.view.d) this.owner;
        CameraHandle camera = (CameraHandle) this.firstArg;
        ViewSizeInfo sizeInfo = (ViewSizeInfo) this.secondArg;
        PreviewView previewView = previewHost.a;
        CameraLog.debug("PreviewView", "Preview transformation info updated. " + info);
        boolean frontFacing;
        // frontFacing is true only when the camera reports lens facing 0.
        if (camera.getCameraInfo().getLensFacing() == 0) {
            frontFacing = true;
        } else {
            frontFacing = false;
        }
        androidx.camera.view.c transform = previewView.d;
        Size resolution = sizeInfo.resolution;
        CameraLog.debug("PreviewTransform", "Transformation info set: " + info + " " + resolution + " " + frontFacing);
        transform.b_3 = info.cropRect;
        transform.c = info.rotationDegrees;
        int targetRotation = transform.e = info.targetRotation;
        transform.a = resolution;
        transform.f = frontFacing;
        transform.g = info.hasCameraTransform;
        transform.d = info.sensorToBufferTransform;
        // With a target rotation of -1 the flag is set to true. Otherwise it is true only when the
        // current surface is a TextureSurface, so a null surface gives false.
        if (targetRotation != -1) {
            PreviewSurface surface = previewView.b;
            if (surface == null || !(surface instanceof TextureSurface)) {
                previewView.e = false;
            } else {
                previewView.e = true;
            }
        } else {
            previewView.e = true;
        }
        previewView.a();
    }

    /**
     * Detaches streamObserver from the preview: it clears the active-observer reference only if
     * the reference still holds this observer, cancels the observer's pending future, and stops it
     * listening to the camera state.
     */
    public void stopPreviewStream() {
        androidx.camera.view.d previewHost = (androidx.camera.view.d) this.owner;
        androidx.camera.view.a streamObserver = (androidx.camera.view.a) this.firstArg;
        CameraHandle camera = (CameraHandle) this.secondArg;
        AtomicReference activeObserver = previewHost.a.g;
        // compareAndSet fails only when the reference does not hold streamObserver at that moment.
        // The loop then retries only while it still does, so an observer set in the meantime by
        // another caller is left in place, and IDLE is sent only after a successful swap.
        do {
            if (activeObserver.compareAndSet(streamObserver, null)) {
                streamObserver.b(PreviewView.StreamState.IDLE);
                break;
            }
        } while (activeObserver.get() == streamObserver);
        Future pending = streamObserver.e;
        if (pending != null) {
            // cancel(false) stops a future that has not started but does not interrupt one that is
            // running; the field is then cleared so the same future is not cancelled twice.
            pending.cancel(false);
            streamObserver.e = null;
        }
        camera.getStateObservable().removeObserver(streamObserver);
    }

// Kinds and methods of DialogCallback that no app code constructs or calls (not compiled).
            case 3: {
                ActivityTaskHelper helper = (ActivityTaskHelper) this.owner;
                TaskRequest request = (TaskRequest) this.firstArg;
                TaskListener listener = (TaskListener) this.secondArg;
                // Starts the request through the helper, using the helper's host cast to Activity
                // and reporting to the stored listener.
                helper.start((Activity) helper.host, request, listener);
                return;
            }

    public void onBannerListLoaded(int offset, ArrayList banners) {
        BooleanHolder2 holder = (BooleanHolder2) this.owner;
        Activity activity = (SuccessActivity) this.firstArg;
        LiveDataHolder liveData = (LiveDataHolder) this.secondArg;
        // Publishes nothing unless the holder's flag is set, the activity is neither finishing nor
        // destroyed, and the banner list is non-null and non-empty.
        if (holder.value && !activity.isFinishing() && !activity.isDestroyed() && banners != null && !banners.isEmpty()) {
            ArrayList models = new ArrayList<>(CollectionsMapper.sizeOrDefault(banners, 10));
            for (BannerImageAdapter adapter : (ArrayList<BannerImageAdapter>) banners) {
                models.add(adapter.adsBannerDataModel);
            }
            // Before the offset is published together with each adapter's banner data model, it
            // passes through RangeUtil.clamp with bounds -300 and 300.
            int clampedOffset = RangeUtil.clamp(offset, -300, 300);
            liveData.setValue(new BannerState(clampedOffset, models));
        }
    }

    public void startLoading() {
        SettingsState state = (SettingsState) this.owner;
        CropImageController controller = (CropImageController) this.firstArg;
        ItemHolder item = (ItemHolder) this.secondArg;
        // The enabled setting is read once here, so the loader task uses the value from when
        // loading started.
        boolean enabled = state.settings.enabled;
        controller.setLoadingVisible(true);
        LoaderTask task = new LoaderTask(controller, item, enabled, 1);
        // The loader runs on the background executor; its result is handled on the UI thread by
        // ResultHandler, and ResultHandler2 then gets the item for the completion step.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task)
                .continueWith(new ResultHandler(controller, 3), TaskResult.UI_THREAD_EXECUTOR)
                .onComplete(new ResultHandler2(17, controller, item));
    }

    public void runInBackground() {
        // Kind 6 passes the request and sheet to the session's presenter; every other kind runs
        // BackgroundJob over the items behind a loading dialog.
        switch (this.kind) {
            case 6: {
                PresenterHolder holder = (PresenterHolder) this.owner;
                ActionRequest request = (ActionRequest) this.firstArg;
                ShareBottomSheet sheet = (ShareBottomSheet) this.secondArg;
                ((DocumentSession) holder.session).presenter.handleAction(request, sheet);
                return;
            }
            default: {
                ArrayList items = (ArrayList) this.owner;
                String label = (String) this.firstArg;
                Activity activity = (Activity) this.secondArg;
                // The loading dialog is created before the job starts, so that the ProgressUpdater
                // running on the UI thread can receive it.
                com.afollestad.materialdialogs.MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(activity);
                BackgroundJob job = new BackgroundJob(items, label, activity, 14);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, job)
                        .continueWith(new ProgressUpdater(progressDialog, items, activity), TaskResult.UI_THREAD_EXECUTOR);
                return;
            }
        }
    }



// Kinds and methods of DialogCallback that no app code constructs or calls (not compiled).
    public void execute() {
        switch (this.kind) {
            default: {
                DocumentSession session = (DocumentSession) this.owner;
                ArrayList files = (ArrayList) this.firstArg;
                ShareBottomSheet sheet = (ShareBottomSheet) this.secondArg;
                String title = ModuleAppConfig.instance.getString(R.string.name);
                // The flag is true only when there is exactly one file, its name is non-empty and
                // the session is not restricted; two files, or one file with an empty name, give
                // false.
                boolean singleNamedFile = false;
                if (files.size() == 1 && !((FileDataModel) files.get(0)).name.isEmpty() && !session.restricted) {
                    singleNamedFile = true;
                }
                // Opens the share dialog with the options built from the sheet and the app name as
                // title, and passes the same flag to the dialog and to the ShareItemCallback that
                // handles the chosen item.
                ShareDialogHelper.show(session.context, session.buildShareOptions(sheet), title, singleNamedFile,
                        new ShareItemCallback(session, sheet, files, singleNamedFile));
                return;
            }
        }
    }

