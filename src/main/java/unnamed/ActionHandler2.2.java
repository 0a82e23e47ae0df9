// Library cases of ActionHandler2 that no app code reaches (not compiled).

    @Override
    public Object create(ContextScope coroutineScope) {
        String str = (String) this.first;
        CaseDispatcher keyPath = (CaseDispatcher) this.second;
        Context appContext = (Context) ((ContextProvider) coroutineScope).get(Context.class);
        int kind = keyPath.kind;
        String versionName = "";
        // The second value depends on keyPath.kind. Kind 17 gives the target SDK, 18 the minimum
        // SDK, 19 a device type, and any other kind the installer package. Whenever nothing is
        // found the value stays the empty string.
        switch (kind) {
            case 17:
                {
                    ApplicationInfo appInfo = appContext.getApplicationInfo();
                    // With no ApplicationInfo the value stays empty.
                    if (appInfo != null) {
                        versionName = String.valueOf(appInfo.targetSdkVersion);
                    }
                    break;
                }
            case 18:
                {
                    ApplicationInfo appInfo = appContext.getApplicationInfo();
                    if (appInfo != null) {
                        versionName = String.valueOf(appInfo.minSdkVersion);
                    }
                    break;
                }
            case 19:
                // Device types are tested in a fixed order and the first match wins. A device
                // reporting both television and automotive features yields "tv", and a device with
                // none of them yields an empty value.
                if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    versionName = "tv";
                    break;
                }
                if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    versionName = "watch";
                    break;
                }
                if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    versionName = "auto";
                    break;
                }
                // The embedded feature is tested only on API 26 and above.
                if (Build.VERSION.SDK_INT >= 26
                        && appContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    versionName = "embedded";
                }
                break;
            default:
                {
                    // getInstallerPackageName returns null when no installer is recorded, which
                    // leaves the value empty; otherwise the name goes through safeValue first.
                    String installer = appContext.getPackageManager()
                            .getInstallerPackageName(appContext.getPackageName());
                    if (installer != null) {
                        versionName = FirebaseCommonRegistrar.safeValue(installer);
                    }
                    break;
                }
        }
        // The key string from first is paired with the computed value.
        return new SetEntry(str, versionName);
    }

    @Override
    public void onEvent(PayloadEvent task) {
        PayloadData payloadData = (PayloadData) this.first;
        PayloadListener successListener = (PayloadListener) this.second;
        // The incoming task is not read; the listener is handed the stored payload.
        successListener.onEvent(payloadData);
    }

    @Override
    public Object transform(Completer completer) {
        // Mode 6 sends a script string straight to the sandbox service. Every other mode streams a
        // byte array through a pipe and sends the read end instead.
        switch (mode) {
            case 6:
                {
                    WebViewBridge webViewManager = (WebViewBridge) this.first;
                    String script = (String) this.second;

                    ScriptCallback callback = new ScriptCallback(webViewManager, completer);

                    try {
                        ((SandboxServiceProxy) (SandboxService) webViewManager.service).evaluateJavascript(script, callback);
                        synchronized (webViewManager.lock) {
                            ((Set) webViewManager.pendingCompleters).add(completer);
                        }
                    } catch (DeadObjectException deadObjectException) {
                        // DeadObjectException is a subclass of RemoteException, so it must be
                        // caught first; it fails the future with the exception built by
                        // onRemoteError. Other remote or runtime errors are reported and rethrown:
                        // runtime ones as they are, RemoteException wrapped.
                        completer.setException(webViewManager.onRemoteError(deadObjectException).toException());
                    } catch (RemoteException | RuntimeException remoteException) {
                        webViewManager.onRemoteError(remoteException);
                        if (remoteException instanceof RuntimeException) throw (RuntimeException)
                                remoteException;
                        throw new RuntimeException(remoteException);
                    }

                    return "evaluateJavascript Future";
                }
            default:
                {
                    WebViewBridge webViewManager2 = (WebViewBridge) this.first;
                    byte[] dataZip = (byte[]) this.second;

                    AssetFileDescriptorStub callback2 =
                            new AssetFileDescriptorStub(webViewManager2, completer);
                    Executor writerThread =
                            ((SandboxIsolate) webViewManager2.sandbox)
                                    .connection
                                    .executor;

                    try {
                        // createPipe returns the read end at index 0 and the write end at index 1.
                        ParcelFileDescriptor[] fileDescriptors =
                                ParcelFileDescriptor.createPipe();
                        ParcelFileDescriptor source = fileDescriptors[0];
                        ParcelFileDescriptor sink =
                                fileDescriptors[1];

                        // Closing this stream also closes the write end, which lets the read side
                        // see end of stream once all bytes are written.
                        ParcelFileDescriptor.AutoCloseOutputStream fileOutputStream =
                                new ParcelFileDescriptor.AutoCloseOutputStream(sink);
                        try {
                            // The bytes are written on the sandbox connection's executor rather
                            // than on this thread. A payload larger than the pipe buffer therefore
                            // cannot block here before the read end is handed over below.
                            writerThread.execute(
                                    new PipeWriter(2, dataZip, fileOutputStream));
                        } catch (RejectedExecutionException executionException) {
                            // If the executor refuses the task, the write end is closed, any close
                            // error is ignored, and the rejection is rethrown.
                            try {
                                fileOutputStream.close();
                            } catch (IOException iOException) {
                            }
                            throw executionException;
                        }

                        // The descriptor spans offset 0 to dataZip.length, so a 5000-byte array
                        // gives a 5000-byte asset. Try-with-resources closes this side's copy of
                        // the read end once the call below returns or throws.
                        try (AssetFileDescriptor asset = new AssetFileDescriptor(source, 0L, dataZip.length)) {
                            try {
                                ((SandboxServiceProxy) (SandboxService) webViewManager2.service).evaluateJavascriptWithFd(asset, callback2);
                                synchronized (webViewManager2.lock) {
                                    ((Set) webViewManager2.pendingCompleters).add(completer);
                                }
                            } catch (DeadObjectException deadObjectException2) {
                                // Errors are handled as in mode 6: a dead remote fails the future,
                                // and other errors are reported and rethrown.
                                completer.setException(webViewManager2.onRemoteError(deadObjectException2).toException());
                            } catch (RemoteException | RuntimeException remoteException2) {
                                webViewManager2.onRemoteError(remoteException2);
                                if (remoteException2 instanceof RuntimeException) throw (RuntimeException)
                                        remoteException2;
                                throw new RuntimeException(remoteException2);
                            }
                        }
                        return "evaluateJavascript Future";
                    } catch (IOException iOException2) {
                        // An IOException from creating the pipe or closing the descriptor is
                        // rethrown unchecked.
                        throw new UncheckedIOException(iOException2);
                    }
                }
        }
    }

    @Override
    public void accept(Object value) {
        ListenerRegistry2 sink = (ListenerRegistry2) this.first;
        FloatAnimationSpec supplier = (FloatAnimationSpec) this.second;
        ((Sink) value).onValue(sink.primary, sink.secondary, supplier);
    }

    @Override
    public Object get() {
        // Mode 11 runs a least-recently-used garbage collection on the local cache. Every other
        // mode applies an acknowledged mutation batch.
        switch (mode) {
            case 11:
                {
                    PdfWriter localCache = (PdfWriter) this.second;
                    StateHolder memoryCache = (StateHolder) this.first;
                    SparseArray activeTargets = (SparseArray) memoryCache.activeTargets;
                    Persistence persistence = (Persistence) localCache.persistence;
                    SqlDb db = (SqlDb) persistence.db;
                    // The cache size is page_count times page_size from SQLite. For example, 30000
                    // pages of 4096 bytes make 122880000 bytes, which is above the 104857600-byte
                    // threshold, so collection goes on.
                    SelectionManager byteCount = db.query("PRAGMA page_count");

                    Long cacheByteCount;
                    Cursor result = byteCount.toCursor();
                    // Each cursor is closed on both paths. On failure it is closed inside the
                    // catch, with any close error attached as suppressed; on success it is closed
                    // right after the read.
                    try {
                        cacheByteCount = result.moveToFirst() ? result.getLong(0) : null;
                    } catch (Throwable e) {
                        if (result != null) {
                            try {
                                result.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }
                        throw e;
                    }
                    result.close();

                    SelectionManager byteCount2 = db.query("PRAGMA page_size");

                    Long cacheByteSize;
                    Cursor result2 = byteCount2.toCursor();
                    try {
                        cacheByteSize = result2.moveToFirst() ? result2.getLong(0) : null;
                    } catch (Throwable e) {
                        if (result2 != null) {
                            try {
                                result2.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }
                        throw e;
                    }
                    result2.close();
                    long cacheByteSize2 = cacheByteCount * cacheByteSize;

                    // Below the threshold nothing is touched and an empty GcResults is returned.
                    if (cacheByteSize2 < 104857600L) {
                        GrpcLog.debug(
                                "LruGarbageCollector",
                                "Garbage collection skipped; Cache size "
                                        + cacheByteSize2
                                        + " is lower than threshold 104857600");
                        return new GcResults();
                    }

                    long now = System.currentTimeMillis();
                    LruInfo box = db.targetCache;
                    // The target count is added to the count of orphan documents (paths whose only
                    // row is in target 0) to size the collection.
                    long numUnownedDocsCollected = box.targetCount;
                    SqlDb db2 = (SqlDb) box.db;
                    SelectionManager assets = db.query(
                            "SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)");

                    Long orphanSequencesCount;
                    Cursor result3 = assets.toCursor();
                    try {
                        orphanSequencesCount = result3.moveToFirst() ? result3.getLong(0) : null;
                    } catch (Throwable e) {
                        if (result3 != null) {
                            try {
                                result3.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }
                        throw e;
                    }
                    result3.close();

                    // Ten percent of that sum is collected, truncated. 800 targets plus 4200
                    // orphans give 500, while 12000 plus 8000 give 2000, which the cap below
                    // lowers to 1000.
                    int percentile = (int)
                            ((orphanSequencesCount + numUnownedDocsCollected)
                                    * 0.1f);
                    if (percentile > 1000) {
                        GrpcLog.debug(
                                "LruGarbageCollector",
                                "Capping sequence numbers to collect down to the maximum of 1000 from "
                                        + percentile);
                        percentile = 1000;
                    }

                    long currTime = System.currentTimeMillis();
                    long upperBound;
                    int n = percentile;
                    // With nothing to collect, upperBound is -1, and that value is still bound
                    // into both removal queries.
                    if (n == 0) {
                        upperBound = -1;
                    } else {
                        // The queue holds at most n values. Once it is full, a new value replaces
                        // the head only when it is smaller than the head.
                        PriorityQueue priorityQueue = new PriorityQueue(n, ThemeSettings.comparator);
                        Cursor query =
                                db2.query("SELECT target_proto FROM targets")
                                        .toCursor();
                        try {
                            while (query.moveToNext()) {
                                // Each target's sequence number comes from decoding its stored
                                // proto.
                                long sequenceNumber = box.decodeTargetData(query.getBlob(0)).sequenceNumber;
                                Long value = Long.valueOf(sequenceNumber);
                                if (priorityQueue.size() < n) {
                                    priorityQueue.add(value);
                                } else {
                                    long currLeastRecentValue =
                                            ((Long) priorityQueue.peek()).longValue();
                                    if (sequenceNumber < currLeastRecentValue) {
                                        priorityQueue.poll();
                                        priorityQueue.add(value);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            if (query != null) {
                                try {
                                    query.close();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                            }
                            throw e;
                        }
                        query.close();
                        // Orphan documents' sequence numbers feed the same queue, so targets and
                        // documents compete for the same n slots.
                        SelectionManager query2 =
                                db.query(
                                        "select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0");
                        Cursor result4 = query2.toCursor();
                        try {
                            while (result4.moveToNext()) {
                                long sequenceNumber2 = result4.getLong(0);
                                Long value2 = Long.valueOf(sequenceNumber2);
                                if (priorityQueue.size() < n) {
                                    priorityQueue.add(value2);
                                } else {
                                    long currLeastRecentValue2 =
                                            ((Long) priorityQueue.peek()).longValue();
                                    if (sequenceNumber2 < currLeastRecentValue2) {
                                        priorityQueue.poll();
                                        priorityQueue.add(value2);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            if (result4 != null) {
                                try {
                                    result4.close();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                            }
                            throw e;
                        }
                        result4.close();
                        // After both scans, the head of the queue becomes the cutoff sequence
                        // number.
                        upperBound = ((Long) priorityQueue.peek()).longValue();
                    }

                    long now2 = System.currentTimeMillis();
                    // buf is a one-element array, so the visitor's count of removed targets can be
                    // read back after forEach.
                    int[] buf = new int[1];

                    SelectionManager byteCount3 =
                            db2.query(
                                    "SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                    // Only targets last listened to at or before the cutoff are visited, and
                    // target metadata is saved once after all of them.
                    byteCount3.bind(upperBound);
                    byteCount3.forEach(new CountVisitor(box, activeTargets, buf));
                    box.saveMetadata();
                    int targetsRemoved = buf[0];

                    long now3 = System.currentTimeMillis();
                    int[] buf2 = new int[1];
                    ArrayList arrayList = new ArrayList();
                    SelectionManager byteCount4;
                    // Removes orphaned documents in pages of 100 until a page comes back short.
                    do {
                        byteCount4 =
                                db.query(
                                        "select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                        byteCount4.bind(upperBound, 100);
                    } while (byteCount4.forEach(new CountVisitor(persistence, buf2, arrayList, 0)) == 100);
                    // The collected paths are removed from the remote document cache in one call
                    // after the loop.
                    db.remoteDocuments.removeAll(arrayList);

                    int docsRemoved = buf2[0];
                    long now4 = System.currentTimeMillis();
                    // The summary is built only when debug logging is on. Each interval is the
                    // difference of two timestamps taken between the phases.
                    if (GrpcLog.isDebugEnabled()) {
                        GrpcLog.debug(
                                "LruGarbageCollector",
                                "LRU Garbage Collection:\n\tCounted targets in "
                                        + (currTime - now)
                                        + "ms\n"
                                        + "\tDetermined least recently used "
                                        + percentile
                                        + " sequence numbers in "
                                        + (now2 - currTime)
                                        + "ms\n"
                                        + "\tRemoved "
                                        + targetsRemoved
                                        + " targets in "
                                        + (now3 - now2)
                                        + "ms\n"
                                        + "\tRemoved "
                                        + docsRemoved
                                        + " documents in "
                                        + (now4 - now3)
                                        + "ms\n"
                                        + "Total Duration: "
                                        + (now4 - now)
                                        + "ms");
                    }

                    return new GcResults();
                }
            default:
                {
                    // The default mode applies an acknowledged write batch. It saves the stream
                    // token, updates cached documents, drops the batch and its overlays,
                    // recomputes the overlays that need it, and returns the documents for the
                    // batch keys.
                    BatchHolder doc = (BatchHolder) this.second;
                    StateHolder mutation = (StateHolder) this.first;

                    BatchInfo mutationBatch = (BatchInfo) doc.batch;
                    ArrayList results = (ArrayList) doc.results;

                    DataHolder mutationQueue = (DataHolder) mutation.mutationQueue;

                    ByteString streamToken = (ByteString) doc.streamToken;
                    // getClass() is called only to throw NullPointerException on a null token
                    // before it is stored.
                    streamToken.getClass();
                    mutationQueue.lastStreamToken = streamToken;
                    // The stream token is written to metadata before any document is touched.
                    mutationQueue.writeMetadata();

                    SelectionManager remoteDocumentCache = (SelectionManager) mutation.remoteDocumentCache;

                    HashSet keys = mutationBatch.keys();
                    ArrayList mutations = mutationBatch.mutations;
                    for (RankedComparable key : (HashSet<RankedComparable>) keys) {
                        MutableDocument maybeDoc = remoteDocumentCache.get(key);

                        DocVersion docVersion = (DocVersion) ((DocVersionMap) doc.docVersions).get(key);
                        // Every key in the batch must have an acknowledged version; a missing one
                        // fails this state check.
                        Preconditions3.checkState(docVersion != null, "docVersions should contain every doc in the write.");
                        // Only a cached document older than the acknowledged version is updated.
                        // Cached version 5 with acknowledged version 7 applies the mutations,
                        // while a cached version of 7 or newer is left as it is.
                        if (maybeDoc.version.compareTo(docVersion) < 0) {
                            int duplicateVersions = mutations.size();
                            // results.get(i) pairs with mutations.get(i), so both lists must be
                            // the same length.
                            Preconditions3.checkState(
                                    results.size() == duplicateVersions,
                                    "Mismatch between mutations length (%d) and results length (%d)",
                                    duplicateVersions,
                                    results.size());
                            for (int i = 0; i < duplicateVersions; i++) {
                                MutationHolder mutation2 = (MutationHolder) mutations.get(i);
                                // Only mutations for this document's key are applied, in batch
                                // order.
                                if (mutation2.key.equals(maybeDoc.key)) {
                                    mutation2.applyToRemoteDocument(maybeDoc, (MutationResult) results.get(i));
                                }
                            }
                            // The document is written back with the commit version only if it is
                            // valid after the mutations.
                            if (maybeDoc.isValidDocument()) {
                                remoteDocumentCache.add(maybeDoc, (DocVersion) doc.commitVersion);
                            }
                        }
                    }

                    ((DataHolder) mutation.mutationQueue).removeMutationBatch(mutationBatch);
                    ((DataHolder) mutation.mutationQueue).performConsistencyCheck();
                    ((SelectionManager) mutation.overlayCache).removeOverlaysForBatchId(mutationBatch.batchId);

                    // The batch and its overlays have already been removed above, before any
                    // overlay is recalculated here.
                    SelectionManager cache = (SelectionManager) mutation.localDocuments;
                    HashSet affected = new HashSet<>();
                    // Overlays are recomputed only for keys whose mutation result carries
                    // non-empty transform results.
                    for (int i2 = 0; i2 < results.size(); i2++) {
                        if (!((MutationResult) results.get(i2)).transformResults.isEmpty()) {
                            affected.add(((MutationHolder) mutations.get(i2)).key);
                        }
                    }
                    cache.recalculateAndSaveOverlays(((SelectionManager) cache.remoteCache).getAll(affected));
                    // The returned documents cover every key in the batch, not just the
                    // recalculated ones.
                    return ((SelectionManager) mutation.localDocuments).getDocuments(mutationBatch.keys());
                }
        }
    }

    @Override
    public Object then(Task task) {
        ChannelHolder eventDispatcher = (ChannelHolder) this.first;
        MultiPurposeHolder state = (MultiPurposeHolder) this.second;
        // getClass() only forces a NullPointerException if the dispatcher is null.
        eventDispatcher.getClass();

        // The continuation returns an already-completed task. task.getResult rethrows when the
        // incoming task failed, so no result is built in that case.
        return Tasks.forResult(
                ((TaskResultHolder) task.getResult()).apply(state, (EventContext) eventDispatcher.context));
    }

// onSuccess(ValueSupplier2) body, kind 27: Firebase components' OptionalProvider waiter chain (both waiters get the value);
// built only by a copy of a library's LazyValue.
        ValueListener cb = (ValueListener) this.first;
        ValueListener fallbackCb = (ValueListener) this.second;
        /**
         * Both listeners receive the same value, cb before fallbackCb.
         */
        cb.onSuccess(virtualFile);
        fallbackCb.onSuccess(virtualFile);

// onConsentInfoUpdateFailure(IntStringPair) body: the UMP consent SDK's internal failure step; no app code builds this role.
        ConsentHolder consentHolder = (ConsentHolder) this.first;
        DialogCallback2 callback = (DialogCallback2) this.second;

        ((ConsentStore) consentHolder.store).update(consentHolder.currentState());
        /**
         * The store is updated with the holder's current state before the callback hears of the
         * failure.
         */
        callback.onFailure(intStringPair);

// ActionHandler2.onClick(MaterialDialog, DialogAction) default (DataHolder/SelectionHandler): the kinds app code hands to onPositive are 0, 4, 5 and 18, all cased; DataHolder/SelectionHandler exist nowhere
            default:
                {
                    DataHolder holder = (DataHolder) this.first;
                    SelectionHandler selectionHandler = (SelectionHandler) this.second;
                    // The dialog is dismissed before the holder's items are applied with false.
                    dialogInterface.dismiss();
                    selectionHandler.apply((ArrayList) holder.items, false);
                    break;
                }

// ActionHandler2.onClick(fastadapter) (last-path chooser: LastPathModal rows): no app file builds an ActionHandler2 as a FastAdapter click listener nor any LastPathModal; ClickListener has no onPathSelected. (implements com.mikepenz.fastadapter.listeners.OnClickListener dropped with it)
    @Override
    public boolean onClick(View v, com.mikepenz.fastadapter.IAdapter iListItem, com.mikepenz.fastadapter.IItem item, int position) {

        androidx.appcompat.app.AlertDialog dialog1 = (androidx.appcompat.app.AlertDialog) this.first;
        ClickListener itemClickCallback = (ClickListener) this.second;
        final com.mikepenz.fastadapter.items.AbstractItem fileModal = (com.mikepenz.fastadapter.items.AbstractItem) item;
        // The dialog closes for any clicked row, but only LastPathModal rows report a path. The
        // click is always consumed by returning true.
        dialog1.dismiss();
        if (fileModal instanceof LastPathModal) {
            Uri uri = ((LastPathModal) fileModal).pathStr;
            // The chosen Uri is wrapped in a UriFilePair with only its uri field set.
            UriFilePair pathParsePair = new UriFilePair();
            pathParsePair.uri = uri;
            itemClickCallback.onPathSelected(pathParsePair);
        }
        return true;
    }


// ActionHandler2.onComplete(Task) (image crop dialog task result): no app file hands an ActionHandler2 to a Task (implements OnCompleteListener dropped with it); ImageCropDialog.countOf/resultOf exist nowhere
    @Override
    public void onComplete(final Task task) {
        ImageCropDialog imageCropDialog = (ImageCropDialog) this.first;
        DialogCallback callback = (DialogCallback) this.second;
        try {
            // A null task or a null result reports 0 and null. Any throwable raised in this block
            // is logged and also reports 0 and null.
            if (task != null && task.getResult() != null) {
                callback.onResult(ImageCropDialog.countOf(task), imageCropDialog.resultOf(task));
            } else {
                callback.onResult(0, null);
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(ErrorLogger.wrap(throwable));
            callback.onResult(0, null);
        }
    }


// ActionHandler2 onAccountChanged / applyPreviewState / onRefreshRequested / onSuccess(ValueSupplier2) note / onUserInfo: called by no file (OneDrive sign-in is the OneDriveSignIn stand-in; PolygonView never reads cropListener); AuthTokenProvider/SignOutHandler/PageEditState/FeatureFlags(host) exist nowhere
    public void onAccountChanged(
            IAccount iAccount,
            ISingleAccountPublicClientApplication iSingleAccountPublicClientApplication) {

        AuthTokenProvider aadAuthManager = (AuthTokenProvider) this.first;
        FragmentActivity activity = (FragmentActivity) this.second;

        // The sign-out handler receives a DismissAction2 of kind 12 together with the activity.
        DismissAction2 cb = new DismissAction2(12);

        aadAuthManager.client.signOut(new SignOutHandler(cb, activity));
    }

    public void applyPreviewState() {
        BatchEditorPagerAdapter adapter = (BatchEditorPagerAdapter) this.first;
        PageEditState editState = (PageEditState) this.second;
        NewBatchEditorActivity activity = adapter.activity;
        try {
            // The preview is updated only while the pager has a ViewPager. Paging is turned back
            // on after the points and rotation are set, and any failure is only logged.
            if (activity.pager.viewPager != null) {
                editState.preview.setPreviewPoints(editState.cropState.quad.getPoints());
                // Rotation is truncated to an int, so 89.6 becomes 89.
                editState.preview.setPreviewRotation((int) editState.cropState.rotation);
                activity.pager.viewPager.setPagingEnabled(true);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void onRefreshRequested(boolean showLoader) {
        MoveDocumentsActivity moveDocumentsActivity = (MoveDocumentsActivity) this.first;
        com.mikepenz.fastadapter.IItem selectedItem = (com.mikepenz.fastadapter.IItem) this.second;

        // The list is refreshed before the folder named by the selected item's tag is loaded.
        moveDocumentsActivity.listView.refresh();

        moveDocumentsActivity.loadFolder(((TagHolder) selectedItem).tag, true);
    }

    public void onSuccess(ValueSupplier2 virtualFile) {
        // Kind 27 (Firebase components' provider waiter chain, built only by the library copy LazyValue) is kept
        // in ActionHandler2.2.java.
    }

    public void onUserInfo(Object res) {
        FeatureFlags aadAuthManager = (FeatureFlags) this.first;
        IAuthenticationResult authenticationResult = (IAuthenticationResult) this.second;

        JSONObject oneDriveUserInfo = (JSONObject) res;

        String email = null;
        String name = null;
        try {
            // displayName is read before userPrincipalName, so a missing displayName skips the
            // email read too and leaves both null.
            name = oneDriveUserInfo.getString("displayName").trim();
            email = oneDriveUserInfo.getString("userPrincipalName").trim();
        } catch (JSONException jsonException) {
            ErrorLogger.log(jsonException);
        }
        // The account is created with the access token from the authentication result; its other
        // fields are filled below.
        CloudAccount cloudAccount = new CloudAccount(SType.ONE_DRIVE, "", authenticationResult.getAccessToken());

        // The name falls back to the email before the email gets its placeholder, so a missing
        // name never becomes "No Email". With both missing, the account shows "No Email" and "No
        // Name".
        name = TextUtils.isEmpty(name) && !TextUtils.isEmpty(email) ? email : name;
        email = TextUtils.isEmpty(email) ? "No Email" : email;
        name = TextUtils.isEmpty(name) ? "No Name" : name;

        cloudAccount.suffix = email;
        cloudAccount.extraOne = ModuleAppConfig.instance.getString(R.string.one_drive);
        cloudAccount.title = "root";
        cloudAccount.alias = name;
        ((CloudLoginActivity) aadAuthManager.host).showAccountDetails(cloudAccount);
    }


// ActionHandler2.deliver(UriFilePair) (WEditor export to a picked folder, kind 16): kind 16 is built only by the PdfHelper constructor, which no file calls (implements ResultListener dropped with it); ImportCoroutine exists nowhere
    @Override
    public void deliver(final UriFilePair uriParsePair) {
        try {
            WEditorActivity activity = (WEditorActivity) this.first;
            ArrayList items = (ArrayList) this.second;
            Uri pathUri = uriParsePair.uri;
            // getClass() only forces a NullPointerException on a null Uri.
            pathUri.getClass();
            final androidx.documentfile.provider.DocumentFile descDoc = androidx.documentfile.provider.DocumentFile.fromTreeUri(activity, pathUri);
            // When the tree document exists, the export runs on the IO dispatcher in the
            // activity's lifecycle scope, which cancels it if the activity is destroyed.
            if (descDoc.exists()) {
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity);
                kotlinx.coroutines.BuildersKt.launch$default(
                        scope,
                        kotlinx.coroutines.Dispatchers.getIO(),
                        null,
                        new ImportCoroutine(items, descDoc, activity, null),
                        2, null);
            } else {
                // Otherwise the error names the path with the "/tree/primary:" prefix removed, so
                // "/tree/primary:Documents/Out" shows as "Documents/Out". trimIndent strips the
                // message's shared indentation.
                String filePath = pathUri.getPath();
                throw new DSException(kotlin.text.StringsKt.trimIndent("\n" +
                                "                Error : Destination folder not found. Please choose new location.\n" +
                                "                Location : " +
                                (!TextUtils.isEmpty(filePath) ? filePath.replace("/tree/primary:", "") : "") +
                                "\n" +
                                "                "),
                        false);
            }
        } catch (Throwable throwable) {
            // Any throwable, including that error, is passed to sneakyThrow and thrown from here.
            throw sneakyThrow(throwable);
        }
    }


// ActionHandler2(PdfHelper, WEditorActivity, ArrayList) constructor (kind 16): no file calls it; PdfHelper exists nowhere
    public ActionHandler2(PdfHelper pdfHelper, WEditorActivity editor, ArrayList items) {
        // Delegates to the main constructor with kind 16, the editor as first and the items as
        // second.
        this(16, editor, items);
    }

