// Library cases of BackupManager that no app code reaches (not compiled).

    public static MeasuredItem resolveValue(BackupManager manager, int i) {
        ScanTrack track = (ScanTrack) manager.delegate;
        // Read the provider state without registering it as an observed read.
        StateSnapshot snapshot = ComparisonUtils.currentSnapshot();
        // The read observer is captured before switching, because restoreNonObservable needs both
        // it and the previous snapshot to put things back as they were. A null current snapshot
        // gives a null observer.
        ActionFunction readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        // The finally block restores the previous snapshot even when getValue throws, so later
        // reads on this thread are observed again.
        StateSnapshot previous = ComparisonUtils.makeCurrentNonObservable(snapshot);
        ValueSupplier state;
        try {
            state = (ValueSupplier) ((MutableStateHolder) track.itemProviderState).getValue();
        } finally {
            ComparisonUtils.restoreNonObservable(snapshot, previous, readObserver);
        }
        // The factory receives the index, the state's key index map and the measure parameters.
        // ComponentContext carries the same index and state.
        return track.itemFactory.create(i, state.keyIndexMap, track.measureParams, new ComponentContext(i, state));
    }

    public static ArrayList toFieldIndexSegments(PlanSelection memoizedSerializedSize) {
        ArrayList result = new ArrayList();
        // Each index field becomes one segment, kept in list order. An array-config field maps to
        // CONTAINS; otherwise ASCENDING order maps to ASCENDING, and every other order maps to
        // DESCENDING.
        for (FieldIndexEntry segment : (Iterable<FieldIndexEntry>) memoizedSerializedSize.getFieldsList()) {
            FieldValue fieldPath = FieldValue.fromServerFormat(segment.getFieldPath());
            FieldIndex.Segment.Kind segmentKind = segment.getValueModeCase().equals(Index.IndexField.ValueModeCase.ARRAY_CONFIG) ? FieldIndex.Segment.Kind.CONTAINS : segment.getOrder().equals(Index.IndexField.Order.ASCENDING) ? FieldIndex.Segment.Kind.ASCENDING : FieldIndex.Segment.Kind.DESCENDING;
            result.add(new IndexSegment(fieldPath, segmentKind));
        }
        return result;
    }

    public void releaseBuffer() {
        // The delegate must be a StreamCharReader, which the InputStream constructor sets up. Its
        // backing byte array is offered to the shared pool.
        StreamCharReader streamCharReader = (StreamCharReader) this.delegate;
        ByteArrayPool pool = ByteArrayPool.instance;
        byte[] array = streamCharReader.buffer.array();
        // Hand the buffer back to the shared pool while the pool has room for it.
        synchronized (pool) {
            // The pool keeps the array only when its running total plus this array's length stays
            // under PoolLimits.maxBytes; otherwise the array is simply not kept.
            if (pool.totalBytes + array.length < PoolLimits.maxBytes) {
                pool.totalBytes += array.length / 2;
                pool.arrays.addLast(array);
            }
        }
    }

    @Override
    public SnapshotResult buildSnapshot(TransformSpec filter) {
        // The snapshot collects every key of the items table into an int list, with the filter
        // applied to each value, and makes sure 0 and anchorIndex are in the list before sorting
        // it.
        PositionedItems pair = (PositionedItems) this.delegate;
        IntKeyedMap pairBase = pair.items;
        GrowableIntList intList = new GrowableIntList(pairBase.size + 2);
        IntObjectTable idList = new IntObjectTable(pairBase.size);
        int[] keys = pairBase.keys;
        Object[] values = pairBase.values;
        long[] metadata = pairBase.metadata;
        // length is the index of the last control word that is scanned. When metadata has fewer
        // than two words it is negative, and the walk is skipped.
        int length = metadata.length - 2;
        // Walk the occupied slots of the table, eight control bytes per group.
        if (length >= 0) {
            int i = 0;
            while (true) {
                long group = metadata[i];
                // The mask tests the top bit of each of the eight bytes. The word is skipped only
                // when every byte has its top bit set and its lowest bit clear; otherwise its
                // bytes are checked one by one.
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    // shift is 8 for every word except the one at i == length, where it is 7.
                    // Example with length 2: at i = 0, ~(0 − 2) = 1 and 1 >>> 31 = 0, so shift is
                    // 8; at i = 2, ~0 = −1 and −1 >>> 31 = 1, so shift is 7.
                    int shift = 8 - ((~(i - length)) >>> 31);
                    for (int slot = 0; slot < shift; slot++) {
                        // A byte below 128 has its top bit clear and marks an occupied slot. The
                        // slot's index is the word index times eight plus the byte's position
                        // within the word.
                        if ((255 & group) < 128) {
                            int index = (i << 3) + slot;
                            int sortedPosition = keys[index];
                            ItemEntry doc = (ItemEntry) values[index];
                            intList.add(sortedPosition);
                            // The filter's function maps each entry's data, and the result is
                            // stored with the entry's tag under the same key.
                            idList.put(sortedPosition, new MappedEntry((MappedValue) ((ActionFunction) filter.function).invoke(doc.data), doc.tag));
                        }
                        group >>= 8;
                    }
                    if (shift != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // When the table lacks key 0, the existing ints are shifted one place right and 0 is
        // written into the first position.
        if (!pairBase.containsKey(0)) {
            if (intList.size < 0) {
                ErrorHelper.throwIndexOutOfBounds("Index must be between 0 and size");
                return null;
            }
            intList.ensureCapacity(intList.size + 1);
            int[] content = intList.content;
            int currentSize = intList.size;
            if (currentSize != 0) {
                ArrayHelpers.copyRange(1, 0, content, content, currentSize);
            }
            content[0] = 0;
            intList.size++;
        }
        // anchorIndex is appended when it is absent, and the sort puts it in place. Example: keys
        // {5, 2} with anchor 9 give [0, 5, 2, 9], which sorts to [0, 2, 5, 9].
        if (!pairBase.containsKey(pair.anchorIndex)) {
            intList.add(pair.anchorIndex);
        }
        int size = intList.size;
        if (size != 0) {
            int[] sorted = intList.content;
            // Only the first size entries are sorted, because the backing array can be longer than
            // the list.
            Arrays.sort(sorted, 0, size);
        }
        return new SnapshotResult(intList, idList, pair.anchorIndex, EmptyValues.DEFAULT);
    }

    public com.google.firebase.firestore.model.a fromMaybeDocumentProto(MaybeDocumentProto maybeDocument) {
        ProtoSerializer serializer = (ProtoSerializer) this.delegate;
        // Each document type maps to one model object. An unknown type goes to
        // Preconditions3.fail, and the throw null after it ends the method in case fail returns.
        switch (maybeDocument.getDocumentTypeCase()) {
            case DOCUMENT: {
                DocumentProto document = maybeDocument.getDocument();
                boolean hasCommittedMutations = maybeDocument.getHasCommittedMutations();
                DocKey key = serializer.decodeKey(document.getName());
                VersionStamp version = ProtoSerializer.decodeVersion(document.getUpdateTime());
                FieldValues fields = FieldValues.fromMap(document.getFieldsMap());
                com.google.firebase.firestore.model.a result = new com.google.firebase.firestore.model.a(key);
                result.a(version, fields);
                // l() is called only when the proto records committed mutations.
                if (hasCommittedMutations) {
                    result.l();
                }
                return result;
            }
            case NO_DOCUMENT: {
                NoDocumentProto noDocument = maybeDocument.getNoDocument();
                boolean hasCommittedMutations = maybeDocument.getHasCommittedMutations();
                // A missing document takes its read time, not an update time, as its version.
                com.google.firebase.firestore.model.a result = com.google.firebase.firestore.model.a.k(serializer.decodeKey(noDocument.getName()), ProtoSerializer.decodeVersion(noDocument.getReadTime()));
                if (hasCommittedMutations) {
                    result.l();
                }
                return result;
            }
            case UNKNOWN_DOCUMENT: {
                UnknownDocumentProto unknownDocument = maybeDocument.getUnknownDocument();
                DocKey key = serializer.decodeKey(unknownDocument.getName());
                VersionStamp version = ProtoSerializer.decodeVersion(unknownDocument.getVersion());
                com.google.firebase.firestore.model.a result = new com.google.firebase.firestore.model.a(key);
                // An unknown document gets only its version through c(version), with no field
                // data.
                result.c(version);
                return result;
            }
            default:
                Preconditions3.fail("Unknown MaybeDocument %s", maybeDocument);
                throw null;
        }
    }

    @Override
    public Object transform(FutureCompleter input) {
        ListFuture listenableFuture = (ListFuture) this.delegate;
        // The completer can be set only once; a second call fails checkState because completer is
        // no longer null.
        ThreadUtil.checkState("The result can only set once!", listenableFuture.completer == null);
        listenableFuture.completer = input;
        return "ListFuture[" + this + "]";
    }

    public MutationBatchRecord fromBatchProto(WriteBatchProto maybeDocument) {
        int batchId = maybeDocument.getBatchId();
        ProtoSerializer serializer = (ProtoSerializer) this.delegate;
        com.google.protobuf.o timestamp = maybeDocument.getLocalWriteTime();
        WriteTimestamp localWriteTime = new WriteTimestamp(timestamp.j(), timestamp.i());
        int baseCount = maybeDocument.getBaseWritesCount();
        // Base writes decode one to one. In the main list, a write that is followed by a transform
        // write is merged with it into a single mutation.
        ArrayList baseMutations = new ArrayList(baseCount);
        for (int i = 0; i < baseCount; i++) {
            baseMutations.add(serializer.decodeMutation(maybeDocument.getBaseWrites(i)));
        }
        ArrayList mutations = new ArrayList(maybeDocument.getWritesCount());
        for (int i2 = 0; i2 < maybeDocument.getWritesCount(); i2++) {
            WriteProto mutation = maybeDocument.getWrites(i2);
            int i3 = i2 + 1;
            // Example: writes [set A, transform A, patch B] give two mutations: set A carrying A's
            // field transforms, then patch B.
            if (i3 >= maybeDocument.getWritesCount() || !maybeDocument.getWrites(i3).hasTransform()) {
                mutations.add(serializer.decodeMutation(mutation));
            } else {
                // A transform write is merged into the set or patch write before it.
                Preconditions3.hardAssert(maybeDocument.getWrites(i2).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation");
                WriteProtoBuilder builder = WriteProto.newBuilder(mutation);
                Iterator it = maybeDocument.getWrites(i2 + 1).getTransform().getFieldTransformsList().iterator();
                while (it.hasNext()) {
                    builder.addUpdateTransforms((FieldTransformProto) it.next());
                }
                mutations.add(serializer.decodeMutation((WriteProto) builder.build()));
                // Setting i2 to i3, together with the loop's own increment, steps over the
                // transform write that was just merged.
                i2 = i3;
            }
        }
        return new MutationBatchRecord(batchId, localWriteTime, baseMutations, mutations);
    }

    public TargetRecord toTargetData(TargetProto target) {
        QueryTarget target2;
        int targetId = target.getTargetId();
        VersionStamp snapshotVersion = ProtoSerializer.decodeVersion(target.getSnapshotVersion());
        VersionStamp lastLimboFreeVersion = ProtoSerializer.decodeVersion(target.getLastLimboFreeSnapshotVersion());
        ByteString resumeToken = target.getResumeToken();
        long sequenceNumber = target.getLastListenSequenceNumber();
        switch (target.getTargetTypeCase()) {
            case DOCUMENTS: {
                DocumentsTargetProto documents = target.getDocuments();
                int count = documents.getDocumentsCount();
                // A documents target must name exactly one document; any other count fails the
                // assertion.
                Preconditions3.hardAssert(count == 1, "DocumentsTarget contained other than 1 document %d", count);
                PathValue path = ProtoSerializer.decodeResourceName(documents.getDocument());
                // A resource name with exactly four segments maps to the empty path; longer names
                // have their local part extracted. The query branch below uses the same rule.
                target2 = QueryRef.atPath(path.segments.size() == 4 ? PathValue.EMPTY : ProtoSerializer.extractLocalPath(path)).toTarget();
                break;
            }
            case QUERY: {
                QueryTargetProto queryTarget = target.getQuery();
                String parent = queryTarget.getParent();
                String str = null;
                StructuredQueryProto query = queryTarget.getStructuredQuery();
                PathValue queryPath = ProtoSerializer.decodeResourceName(parent);
                if (queryPath.segments.size() == 4) {
                    queryPath = PathValue.EMPTY;
                } else {
                    queryPath = ProtoSerializer.extractLocalPath(queryPath);
                }
                int fromCount = query.getFromCount();
                // Only one collection selector is accepted. An all-descendants selector supplies
                // the collection group id in str and leaves the path unchanged; otherwise the
                // collection id is appended to the path.
                if (fromCount > 0) {
                    Preconditions3.hardAssert(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                    CollectionSelectorProto selector = query.getFrom();
                    if (selector.getAllDescendants()) {
                        str = selector.getCollectionId();
                    } else {
                        queryPath = (PathValue) queryPath.append(selector.getCollectionId());
                    }
                }
                List filters;
                if (query.hasWhere()) {
                    FilterValue existing = ProtoSerializer.decodeFilter(query.getWhere());
                    // A conjunction without nested composites is flattened into its parts.
                    boolean flatConjunction = false;
                    CompositeFilter compositeFilter = null;
                    if (existing instanceof CompositeFilter) {
                        compositeFilter = (CompositeFilter) existing;
                        flatConjunction = true;
                        Iterator it = compositeFilter.filters.iterator();
                        while (it.hasNext()) {
                            if (((FilterValue) it.next()) instanceof CompositeFilter) {
                                flatConjunction = false;
                                break;
                            }
                        }
                        // Example: an AND of two field filters becomes a list of those two
                        // filters. An OR, or an AND that holds a nested composite, stays as a
                        // single-entry list containing the whole filter.
                        flatConjunction = flatConjunction && compositeFilter.isConjunction();
                    }
                    if (flatConjunction) {
                        filters = Collections.unmodifiableList(compositeFilter.filters);
                    } else {
                        filters = Collections.singletonList(existing);
                    }
                } else {
                    filters = Collections.EMPTY_LIST;
                }
                int orderByCount = query.getOrderByCount();
                List orderBys;
                if (orderByCount > 0) {
                    ArrayList orderByList = new ArrayList(orderByCount);
                    orderBys = orderByList;
                    // Order clauses keep their positions. A direction other than ascending or
                    // descending fails.
                    for (int i = 0; i < orderByCount; i++) {
                        OrderProto orderBy = query.getOrderBy(i);
                        FieldValue elem = FieldValue.fromServerFormat(orderBy.getField().getFieldPath());
                        OrderBy.Direction direction;
                        switch (orderBy.getDirection()) {
                            case ASCENDING:
                                direction = OrderBy.Direction.ASCENDING;
                                break;
                            case DESCENDING:
                                direction = OrderBy.Direction.DESCENDING;
                                break;
                            default:
                                Preconditions3.fail("Unrecognized direction %d", orderBy.getDirection());
                                throw null;
                        }
                        orderByList.add(new SortOrder(direction, elem));
                    }
                } else {
                    orderBys = Collections.EMPTY_LIST;
                }
                // A query with no limit is given −1.
                long limit = query.hasLimit() ? query.getLimit().getValue() : -1L;
                QueryBound startAt = query.hasStartAt() ? new QueryBound(query.getStartAt().getValuesList(), query.getStartAt().getBefore()) : null;
                // The end bound inverts the proto's before flag, while the start bound uses it as
                // it is.
                QueryBound endAt = query.hasEndAt() ? new QueryBound(query.getEndAt().getValuesList(), !query.getEndAt().getBefore()) : null;
                target2 = new QueryTarget(queryPath, str, filters, orderBys, limit, startAt, endAt);
                break;
            }
            default:
                Preconditions3.fail("Unknown targetType %d", target.getTargetTypeCase());
                throw null;
        }
        // Every decoded target is given the purpose LISTEN.
        return new TargetRecord(target2, targetId, sequenceNumber, QueryPurpose.LISTEN, snapshotVersion, lastLimboFreeVersion, resumeToken);
    }

    public SelectionManager getKeysForTarget(int targetId) {
        TargetSyncState syncState = ((BackupFileUtils) this.delegate).getTargetState();
        HashMap queryViews = syncState.queryViews;
        HashMap queriesByTarget = syncState.queriesByTarget;
        LimboResolution limboResolution = (LimboResolution) syncState.limboResolutions.get(targetId);
        SelectionManager keys;
        // A limbo resolution that has received its document yields a set holding only that key.
        // Otherwise the result is the union of the synced keys of each query view mapped to this
        // target, and it is empty when there are none.
        if (limboResolution != null && limboResolution.receivedDocument) {
            keys = DocKey.EMPTY_KEY_SET.insert(limboResolution.key);
        } else {
            keys = DocKey.EMPTY_KEY_SET;
            if (queriesByTarget.containsKey(targetId)) {
                for (QueryRef query : (List<QueryRef>) queriesByTarget.get(targetId)) {
                    if (queryViews.containsKey(query)) {
                        SelectionManager viewKeys = (SelectionManager) ((QueryView) queryViews.get(query)).view.syncedKeys;
                        // Insert the smaller set into the larger one.
                        if (keys.entries.size() >= viewKeys.entries.size()) {
                            // After the swap, keys is the smaller set, so the loop inserts the
                            // fewer entries into viewKeys, which then becomes the running union.
                            SelectionManager swap = viewKeys;
                            viewKeys = keys;
                            keys = swap;
                        }
                        Iterator it = keys.iterator();
                        while (true) {
                            KeyIterator keyIterator = (KeyIterator) it;
                            if (!((Iterator) keyIterator.iterator).hasNext()) {
                                break;
                            }
                            viewKeys = viewKeys.insert(keyIterator.next());
                        }
                        keys = viewKeys;
                    }
                }
            }
        }
        return keys;
    }

import com.google.firebase.firestore.core.OrderBy;

import com.google.firebase.firestore.model.FieldIndex;

import com.google.firestore.admin.v1.Index;

    public BackupManager(int kind) {
        this.kind = kind;
        // Kind 17 gets a pool built with 500L, and kind 22 gets no delegate. Every other kind gets
        // the ExtraCroppingQuirk looked up in the shared store.
        switch (kind) {
            case 17:
                this.delegate = new RecycledObjectPool(500L);
                return;
            case 22:
                this.delegate = null;
                return;
            default:
                this.delegate = (ExtraCroppingQuirk) SharedStore.getInstance().get(ExtraCroppingQuirk.class);
                return;
        }
    }

    public BackupManager(InputStream readerIn) {
        this.kind = 0;
        // Kind 0 wraps the stream in a StreamCharReader with the default buffer config;
        // releaseBuffer later hands that reader's array to the pool.
        this.delegate = new StreamCharReader(readerIn, BufferConfig.DEFAULT);
    }

    @Override
    public void onFailure(Throwable error) {
        BackupFileUtils backupFileUtils = (BackupFileUtils) this.delegate;
        // Future2 is run directly when already on the main thread. Otherwise it is posted there,
        // and the caller waits up to 30 seconds: a timeout throws IllegalStateException, and an
        // interrupt becomes InterruptedRuntimeException.
        Future2 future2 = new Future2(backupFileUtils, 8);
        if (CameraKeyMapper.isMainThread()) {
            future2.run();
        } else {
            // Run on the main thread and wait for it to finish.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // checkState fails when the main-thread Handler rejects the post, so the wait is never
            // started for a task that will not run.
            ThreadUtil.checkState("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(new LatchTask(25, future2, countDownLatch)));
            try {
                if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw new IllegalStateException("Timeout to wait main thread execution");
                }
            } catch (InterruptedException e) {
                throw new InterruptedRuntimeException(e);
            }
        }
        androidx.camera.core.b useCase = (androidx.camera.core.b) backupFileUtils.cameraUseCase;
        SurfaceTracker surfaceTracker;
        // With a camera use case present, a SurfaceCallback is queued on its executor and the
        // tracker is taken from the use case. Without one, the NONE tracker is used.
        if (useCase != null) {
            CameraContext n = useCase.n;
            ExecutorHelper.execute(n.executor, new SurfaceCallback(backupFileUtils, 4));
            androidx.camera.core.b currentUseCase = (androidx.camera.core.b) backupFileUtils.cameraUseCase;
            surfaceTracker = currentUseCase.b();
        } else {
            surfaceTracker = SurfaceTrackers.NONE;
        }
        // The pending request, the tracker and both entry collections are reset together under the
        // lock. update(null, null) runs only after the lock is released.
        synchronized (backupFileUtils.lock) {
            backupFileUtils.pendingRequest = null;
            backupFileUtils.surfaceTracker = surfaceTracker;
            ((HashMap) backupFileUtils.entryMap).clear();
            ((HashSet) backupFileUtils.entrySet).clear();
        }
        backupFileUtils.update(null, null);
    }

// Kinds and methods of BackupManager that no app code constructs or calls (not compiled).
    @Override
    public void onResult(String pdfPass) {
        BackupFileUtils2 backupFileUtils2 = (BackupFileUtils2) this.delegate;
        ((AdvancePDFActivity) backupFileUtils2.host).pdfOptions.getSaveConfig().password = pdfPass;
        AdvancePDFActivity activity = (AdvancePDFActivity) backupFileUtils2.host;
        activity.pdfOptions.getShareConfig().password = pdfPass;
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
        builder.setMessage(ModuleAppConfig.instance.getString(R.string.add_pdf_password_msg));
        builder.setNegativeButton(R.string.close, new DismissListener(1));
        // The two PasswordActionListener instances differ only in their code, 0 for the save
        // button and 1 for the share button.
        builder.setPositiveButton(R.string.save, new PasswordActionListener(this, 0));
        builder.setNeutralButton(R.string.share, new PasswordActionListener(this, 1));
        builder.create().show();
    }


    public void hideView() {
        View view = ((MoveDocumentsActivity) this.delegate).progressView;
        if (view != null) {
            // 8 is View.GONE. A null progress view is ignored.
            view.setVisibility(8);
        }
    }


    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
        com.mikepenz.fastadapter.items.AbstractItem tool = (com.mikepenz.fastadapter.items.AbstractItem) item;
        ToolEditor editor = (ToolEditor) this.delegate;
        // Items that are not ComponentModel are consumed by returning true, with nothing else
        // done.
        if (!(tool instanceof ComponentModel)) {
            return true;
        }
        ComponentModel itemHolder = (ComponentModel) tool;
        int titleId = itemHolder.titleRes;
        String title = null;
        // Resolve the tool title in English for logging.
        try {
            // The title is resolved through an English copy of the current configuration, so log
            // lines and event names do not change with the user's language. Any failure leaves
            // title null, which only skips the logging.
            Configuration configuration = ModuleAppConfig.instance.getResources().getConfiguration();
            Configuration config = new Configuration(configuration);
            config.setLocale(new Locale("en"));
            title = ModuleAppConfig.instance.createConfigurationContext(config).getResources().getString(titleId);
        } catch (Throwable th) {
        }
        if (!TextUtils.isEmpty(title)) {
            AppLog.log("Opening tool:" + title);
            BillingUtils.logEvent("TOOL_" + title);
        }
        // Edit tools open a bottom-sheet menu whose choices go to a DispatchingCallback; the
        // multi-side entry is added only while FeatureFlags.hideMultiSideDoc is false. Collage
        // tools post an OpenCollage event, and all other tools go to the editor's tool handler.
        if (tool instanceof EditToolItem) {
            BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(editor.context, "");
            bottomSheetMenu.addItem(BSMenu.ADJUST, IconFactory.createColoredIcon(R.color.red_500, CommunityMaterial.Icon3.cmd_tune_vertical), false);
            bottomSheetMenu.addItem(BSMenu.PICTURE, IconFactory.createColoredIcon(R.color.green_500, CommunityMaterial.Icon2.cmd_image_plus), false);
            IconDrawable shapesIcon = IconFactory.createColoredIcon(R.color.orange_500, CommunityMaterial.Icon3.cmd_sticker_emoji);
            shapesIcon.paddingDp(12);
            bottomSheetMenu.addItem(BSMenu.SHAPES, shapesIcon, false);
            bottomSheetMenu.addItem(BSMenu.OVERLAY, IconFactory.createColoredIcon(R.color.blue_500, CommunityMaterial.Icon2.cmd_folder_multiple_image), false);
            bottomSheetMenu.addItem(BSMenu.COLOR_EFFECT, IconFactory.createColoredIcon(R.color.yellow_500, CommunityMaterial.Icon.cmd_cards), false);
            if (!FeatureFlags.hideMultiSideDoc) {
                bottomSheetMenu.addItem(BSMenu.MULTI_SIDE_DOC, IconFactory.createColoredIcon(R.color.pink_500, CommunityMaterial.Icon.cmd_collage), false);
            }
            bottomSheetMenu.listener = new DispatchingCallback(editor, 12);
            bottomSheetMenu.build().show();
            return true;
        } else if (tool instanceof CollageToolItem) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.OpenCollage());
            return true;
        } else {
            editor.toolHandler.onToolSelected(itemHolder);
            return true;
        }
    }

