// Library cases of MultiTypeHandler that no app code reaches (not compiled).
import com.google.firebase.firestore.core.DocumentViewChange$Type;
import com.dropbox.core.v2.files.DownloadArg;
import com.dropbox.core.v2.files.GetMetadataArg;
import com.dropbox.core.v2.files.ListFolderArg;
import com.dropbox.core.v2.files.ListFolderContinueArg;

    /**
     * Stores the kind code and builds the delegate that code needs; any code not listed here
     * leaves the shared EmptyState.INSTANCE as delegate. The methods below cast delegate to the
     * type they expect, so each one only works on a handler built with the matching kind, and a
     * wrong kind gives a ClassCastException.
     */
    public MultiTypeHandler(int i) {
        this.kind = i;
        switch (i) {
            case 22:
                this.delegate = Handlers.createAsync(Looper.getMainLooper());
                return;
            case 23:
                this.delegate = new SparseArray<>();
                return;
            case 24:
                this.delegate = new SortedNodeSet(NodeComparators.depthOrder);
                return;
            case 25:
                this.delegate = new ConcurrentHashMap<>(16);
                return;
            case 27:
                this.delegate = (SmallDisplaySizeQuirk) DeviceQuirks.getQuirks().get(SmallDisplaySizeQuirk.class);
                return;
            case 28:
                this.delegate = new TreeMap<>();
                return;
            default:
                this.delegate = EmptyState.INSTANCE;
                return;
        }
    }

    /**
     * Calling getClass() on the context throws a NullPointerException for a null argument, so a
     * null context is rejected before it is stored.
     */
    public MultiTypeHandler(ScopeContext context) {
        this.kind = 2;
        context.getClass();
        this.delegate = context;
    }

    /**
     * The null check comes before the back-link is set, so a null output fails early and no field
     * is touched. The output then keeps this handler as its writerWrapper, which writeGroup later
     * hands to the schema.
     */
    public MultiTypeHandler(CodedOutput output) {
        this.kind = 6;
        ProtoChecks.checkNotNull(output, "output");
        this.delegate = output;
        output.writerWrapper = this;
    }

    // Returns the use case type a feature needs when none of the given use cases provides it.
    public static MissingUseCaseIssue findMissingUseCase(GroupableFeature feature, List list) {
        // The list is scanned four times, and each loop stops at its first match. With an empty
        // list every flag stays false, so every feature type reports a missing use case except
        // stabilization modes other than PREVIEW and ON, which need none.
        List<UseCase> useCases = (List<UseCase>) list;
        boolean hasImageCapture = false;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageCaptureUseCase) {
                hasImageCapture = true;
                break;
            }
        }
        boolean hasPreviewOrVideo = false;
        for (UseCase useCase : useCases) {
            if ((useCase instanceof Preview) || DrawableLoader.isVideoCapture(useCase)) {
                hasPreviewOrVideo = true;
                break;
            }
        }
        boolean hasPreviewVideoOrAnalysis = false;
        for (UseCase useCase : useCases) {
            if ((useCase instanceof Preview) || (useCase instanceof ImageAnalysis) || DrawableLoader.isVideoCapture(useCase)) {
                hasPreviewVideoOrAnalysis = true;
                break;
            }
        }
        boolean hasVideoCapture = false;
        for (UseCase useCase : useCases) {
            if (DrawableLoader.isVideoCapture(useCase)) {
                hasVideoCapture = true;
                break;
            }
        }
        // Example: an FPS_RANGE feature with only an ImageCaptureUseCase in the list leaves
        // hasPreviewVideoOrAnalysis false. The result then names the preview, video-capture and
        // image-analysis types joined by " or ".
        FeatureTypeInternal featureType = feature.getFeatureType();
        String required;
        switch (featureType) {
            case IMAGE_FORMAT:
                required = hasImageCapture ? null : UseCaseType.IMAGE_CAPTURE.toString();
                break;
            case DYNAMIC_RANGE:
                required = hasPreviewOrVideo ? null : UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                break;
            case FPS_RANGE:
                required = hasPreviewVideoOrAnalysis ? null : UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                break;
            case VIDEO_STABILIZATION:
                // Stabilization depends on its mode. PREVIEW mode accepts the same use cases as
                // FPS_RANGE, ON needs a video capture, and any other mode asks for nothing.
                VideoStabilization mode = ((VideoStabilizationFeature) feature).mode;
                switch (mode) {
                    case PREVIEW:
                        required = hasPreviewVideoOrAnalysis ? null : UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                        break;
                    case ON:
                        required = hasVideoCapture ? null : UseCaseType.VIDEO_CAPTURE.toString();
                        break;
                    default:
                        required = null;
                        break;
                }
                break;
            case RECORDING_QUALITY:
                required = hasVideoCapture ? null : UseCaseType.VIDEO_CAPTURE.toString();
                break;
            default:
                KotlinErrors.noWhenBranchMatched();
                return null;
        }
        // A null required means the group already has a use case that serves the feature, so no
        // issue is built.
        if (required != null) {
            return new MissingUseCaseIssue(required, feature);
        }
        return null;
    }

    @Override
    public void onCancel() {
        ((CancellableTask) this.delegate).cancel(true);
    }

    /**
     * An unattached node is rejected before it can enter the depth-ordered set built for kind 24.
     */
    public void addNode(LayoutNode node) {
        if (!node.isAttached()) {
            StateErrors.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((SortedNodeSet) this.delegate).add(node);
    }

    /**
     * Folds a new change for one document into the pending change kept in the TreeMap, keyed by
     * document key (the kind 28 delegate), so each key holds at most one net change.
     */
    public void addChange(ViewChange change) {
        ViewChange merged;
        com.google.firebase.firestore.model.a document = change.document;
        DocKey key = document.a;
        ViewChange existing = (ViewChange) ((TreeMap) this.delegate).get(key);
        // The first change seen for a key is stored as it is.
        if (existing == null) {
            ((TreeMap) this.delegate).put(key, change);
            return;
        }
        DocumentViewChange$Type type = existing.type;
        DocumentViewChange$Type type2 = change.type;
        DocumentViewChange$Type documentViewChange$Type = DocumentViewChange$Type.ADDED;
        // A pending METADATA change is replaced by any newer change except ADDED.
        if (type2 != documentViewChange$Type && type == DocumentViewChange$Type.METADATA) {
            ((TreeMap) this.delegate).put(key, change);
            return;
        }
        DocumentViewChange$Type documentViewChange$Type2 = DocumentViewChange$Type.METADATA;
        // A METADATA change after anything but REMOVED keeps the older type and only takes the
        // newer document.
        if (type2 == documentViewChange$Type2 && type != DocumentViewChange$Type.REMOVED) {
            ((TreeMap) this.delegate).put(key, new ViewChange(type, document));
            return;
        }
        DocumentViewChange$Type documentViewChange$Type3 = DocumentViewChange$Type.MODIFIED;
        // MODIFIED after MODIFIED stays MODIFIED. MODIFIED after ADDED stays ADDED, because the
        // document is still new to the view.
        if (type2 == documentViewChange$Type3 && type == documentViewChange$Type3) {
            merged = new ViewChange(DocumentViewChange$Type.MODIFIED, document);
        } else if (type2 == documentViewChange$Type3 && type == documentViewChange$Type) {
            merged = new ViewChange(documentViewChange$Type, document);
        } else {
            DocumentViewChange$Type documentViewChange$Type4 = DocumentViewChange$Type.REMOVED;
            // ADDED then REMOVED cancels out, so the key is dropped and no change is reported.
            if (type2 == documentViewChange$Type4 && type == documentViewChange$Type) {
                ((TreeMap) this.delegate).remove(key);
                return;
            } else if (type2 == documentViewChange$Type4 && type == documentViewChange$Type3) {
                // REMOVED after MODIFIED reports the removal with the document from the earlier
                // change rather than the new one.
                com.google.firebase.firestore.model.a previousDocument = existing.document;
                merged = new ViewChange(documentViewChange$Type4, previousDocument);
            } else if (type2 == documentViewChange$Type && type == documentViewChange$Type4) {
                // REMOVED then ADDED nets out to a MODIFIED change with the new document.
                merged = new ViewChange(documentViewChange$Type3, document);
            } else {
                // Every other pairing fails here. For example, ADDED after ADDED, ADDED after
                // METADATA, or METADATA after REMOVED matches no branch above.
                Preconditions3.fail("Unsupported combination of changes %s after %s", type2, type);
                throw null;
            }
        }
        ((TreeMap) this.delegate).put(key, merged);
    }

    /**
     * The cast throws a ClassCastException for a delegate of another type, and getClass() throws a
     * NullPointerException for a null one; nothing else happens.
     */
    public void requireDelegate() {
        ((ScopeTarget) this.delegate).getClass();
    }

    /**
     * An error from the call is turned into a typed DeleteErrorException that carries e.b and e.a
     * cast to DeleteError. The outer catch then sends every throwable, including that typed
     * exception, through rethrowUnchecked, so the method declares no checked exception.
     */
    public void delete(String str) {
        try {
            DeleteArg arg = new DeleteArg(str, null);
            try {
                ((DropboxClient) this.delegate).rpcStyle("api.dropboxapi.com", "2/files/delete_v2", arg, FilesSerializers.deleteArg, FilesSerializers.deleteResult, FilesErrorSerializers.deleteError);
            } catch (DbxWrappedException e) {
                throw new DeleteErrorException(e.b, (DeleteError) e.a);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Unlike the other file calls, this one declares its typed exception and has no outer
     * rethrowUnchecked wrapper. The downloader returned is whatever the client builds for the arg.
     */
    public FileDownloader download(String str) throws DownloadErrorException {
        DownloadArg arg = new DownloadArg(str, null);
        try {
            return ((DropboxClient) this.delegate).download(arg);
        } catch (DbxWrappedException e) {
            throw new DownloadErrorException(e.b, (DownloadError) e.a);
        }
    }

    /**
     * Recursive search over optional items in priority order. At index i it first tries the group
     * with item i added and, only if that does not resolve, tries again without it. Example with
     * items A and B: the groups tried are {A,B}, {A}, {B}, then {}, and the first that resolves
     * wins, so n items can cost up to 2^n checks.
     */
    public FeatureGroupResolution resolveByPriority(UseCaseGroupSpec spec, ArrayList arrayList, int i, List list) {
        if (i >= arrayList.size()) {
            // Base case: spec.features merged with the items chosen so far. LinkedHashSet keeps
            // insertion order for the logs and checks below.
            LinkedHashSet features = SetUtils.union((Set) spec.features, (Iterable) list);
            DebugFlags.log("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + ((List) spec.useCases));
            ArrayList arrayList2 = new ArrayList(Iterables.collectionSizeOrDefault(features, 10));
            Iterator it = features.iterator();
            while (it.hasNext()) {
                arrayList2.add(((GroupableFeature) it.next()).getFeatureType());
            }
            // at most one feature of each type may be in the group
            for (Object obj : (Iterable) CollectionUtils.toList(CollectionUtils.toSet(arrayList2))) {
                FeatureTypeInternal featureTypeInternal = (FeatureTypeInternal) obj;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : features) {
                    if (((GroupableFeature) obj2).getFeatureType() == featureTypeInternal) {
                        arrayList3.add(obj2);
                    }
                }
                if (arrayList3.size() > 1) {
                    return UnsupportedFeatureGroup.INSTANCE;
                }
            }
            // Every feature must report itself supported on this camera. The first one that fails
            // ends the search for this candidate with UnsupportedFeatureGroup.
            CameraControlHandle cameraInfo = (CameraControlHandle) this.delegate;
            LockedSet lockedSet = new LockedSet(features, 3);
            for (Object obj3 : features) {
                GroupableFeature feature = (GroupableFeature) obj3;
                if (!feature.isSupported(cameraInfo, spec)) {
                    DebugFlags.log("CameraInfoInternal", feature + " is not supported.");
                    return UnsupportedFeatureGroup.INSTANCE;
                }
            }
            // Checks the whole combination against the camera. An IllegalArgumentException or
            // CameraException marks the group unsupported, and the exception is logged at debug
            // level only when that tag is loggable.
            try {
                BackupFileUtils.checkSupported(cameraInfo, spec, lockedSet);
            } catch (IllegalArgumentException | CameraUseCaseAdapter.CameraException e) {
                String tag = DebugFlags.getTag("CameraInfoInternal");
                if (DebugFlags.isLoggable(3, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return UnsupportedFeatureGroup.INSTANCE;
            }
            return new ResolvedFeatureGroup(new LockedSet(features, 3));
        }
        int i2 = i + 1;
        FeatureGroupResolution resolution = resolveByPriority(spec, arrayList, i2, CollectionUtils.concat(arrayList.get(i), (Collection) list));
        if (resolution instanceof ResolvedFeatureGroup) {
            return resolution;
        }
        return resolveByPriority(spec, arrayList, i2, list);
    }

    /**
     * If the loader's state is already 1, a fixed true state is returned. Otherwise a mutable
     * state that starts false is returned, and it is handed to an init callback registered on the
     * loader.
     */
    public ValueHolder observeEmojiLoadState() {
        EmojiLoader loader = EmojiLoader.get();
        if (loader.getLoadState() == 1) {
            return new FixedBoolState(true);
        }
        StateHolderRef state = StateFactory.mutableStateOf(Boolean.FALSE);
        loader.registerInitCallback(new EmojiInitCallback(state, this));
        return state;
    }

    /**
     * Same error handling as delete: the typed GetMetadataErrorException is then passed through
     * rethrowUnchecked.
     */
    public Metadata getMetadata(String str) {
        try {
            GetMetadataArg arg = new GetMetadataArg(str, false, false, false, null);
            try {
                return (Metadata) ((DropboxClient) this.delegate).rpcStyle("api.dropboxapi.com", "2/files/get_metadata", arg, FilesSerializers.getMetadataArg, FilesSerializers.metadata, FilesErrorSerializers.getMetadataError);
            } catch (DbxWrappedException e) {
                throw new GetMetadataErrorException(e.b, (GetMetadataError) e.a);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Shrinks the drawing area by left f, top f2, right f3 and bottom f4, then moves the origin to
     * the new top-left. Example: a 100x50 size with inset(10, 5, 20, 5) gives 70x40, and the
     * canvas is translated by (10, 5).
     */
    public void inset(float f, float f2, float f3, float f4) {
        CollectorFactory drawContext = (CollectorFactory) this.delegate;
        DrawCanvas canvas = drawContext.getCanvas();
        float width = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - (f3 + f);
        float height = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) - (f4 + f2);
        // width in the high 32 bits, height in the low 32 bits
        long size = (Float.floatToRawIntBits(height) & 4294967295L) | (((long) Float.floatToRawIntBits(width)) << 32);
        // Written as !(x >= 0) so that a NaN width or height is rejected along with a negative
        // one.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0f)) {
            ArgumentErrors.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        drawContext.setSize(size);
        canvas.translate(f, f2);
    }

    /**
     * Requests the first page of a folder listing with fixed flags. Its error exception also
     * records the route name, unlike the other calls.
     */
    public EntryPage listFolder(String str) {
        try {
            ListFolderArg arg = new ListFolderArg(str, false, false, false, false, true, null, null, null, true);
            try {
                return (EntryPage) ((DropboxClient) this.delegate).rpcStyle("api.dropboxapi.com", "2/files/list_folder", arg, FilesSerializers.listFolderArg, FilesSerializers.listFolderResult, FilesErrorSerializers.listFolderError);
            } catch (DbxWrappedException e) {
                throw new ListFolderErrorException("2/files/list_folder", e.b, (ListFolderError) e.a);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * str is used as the cursor for the next page; errors follow the same path as listFolder.
     */
    public EntryPage listFolderContinue(String str) {
        try {
            ListFolderContinueArg arg = new ListFolderContinueArg(str);
            try {
                return (EntryPage) ((DropboxClient) this.delegate).rpcStyle("api.dropboxapi.com", "2/files/list_folder/continue", arg, FilesSerializers.listFolderContinueArg, FilesSerializers.listFolderResult, FilesErrorSerializers.listFolderContinueError);
            } catch (DbxWrappedException e) {
                throw new ListFolderContinueErrorException(e.b, (ListFolderContinueError) e.a);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Like addNode, it rejects unattached nodes. It returns whether the set held the node.
     */
    public boolean removeNode(LayoutNode node) {
        if (!node.isAttached()) {
            StateErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedNodeSet) this.delegate).remove(node);
    }

    /**
     * Scales about the pivot packed in j (x in the high 32 bits, y in the low). Translating to the
     * pivot, scaling, then translating back keeps the pivot fixed. Example: with pivot (50, 20)
     * and scale 2, the point (50, 20) does not move.
     */
    public void scale(float f, float f2, long j) {
        DrawCanvas canvas = ((CollectorFactory) this.delegate).getCanvas();
        canvas.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        canvas.scale(f, f2);
        canvas.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    public void translate(float f, float f2) {
        ((CollectorFactory) this.delegate).getCanvas().translate(f, f2);
    }

    /**
     * This and the following write methods forward to the CodedOutput delegate, so they need a
     * handler built from a CodedOutput (kind 6).
     */
    public void writeBytes(int i, ByteString byteString) throws IOException {
        ((CodedOutput) this.delegate).writeBytes(i, byteString);
    }

    public void writeInt32(int i, int i2) throws IOException {
        ((CodedOutput) this.delegate).writeInt32(i, i2);
    }

    public void writeInt64(int i, long j) throws IOException {
        ((CodedOutput) this.delegate).writeInt64(i, j);
    }

    /**
     * Passing output.writerWrapper, which the constructor set to this handler, means the group's
     * own fields are written back through these same forwarding methods.
     */
    public void writeGroup(int i, Object obj, MessageSchema schema) throws IOException {
        CodedOutput output = (CodedOutput) this.delegate;
        ProtoMessage message = (ProtoMessage) obj;
        // start-group tag, group body, end-group tag
        output.writeTag(i, 3);
        schema.writeTo(message, output.writerWrapper);
        output.writeTag(i, 4);
    }

    public void writeUInt32(int i, int i2) throws IOException {
        ((CodedOutput) this.delegate).writeUInt32(i, i2);
    }

    public void writeUInt64(int i, long j) throws IOException {
        ((CodedOutput) this.delegate).writeUInt64(i, j);
    }

    public void writeMessage(int i, Object obj, MessageSchema schema) throws IOException {
        ((CodedOutput) this.delegate).writeMessage(i, (ProtoMessage) obj, schema);
    }

    /**
     * Each call builds a new ResourceHolder from the held context; nothing is cached.
     */
    @Override
    public Object get() {
        ContextHolder holder = (ContextHolder) this.delegate;
        return new ResourceHolder((Context) holder.context, new SubtitleFactoryStub(), new ExecutorFactory(8), 2);
    }

    /**
     * Acts as a timeline with one event at time 0. A time before it gets index 0, and a time at or
     * after it gets -1, meaning no later event.
     */
    @Override
    public int getNextEventTimeIndex(long j) {
        return j < 0 ? 0 : -1;
    }

    @Override
    public ScopeContext getCoroutineContext() {
        return (ScopeContext) this.delegate;
    }

    /**
     * The held cue list is shown from time 0 onward; before that, no cues.
     */
    @Override
    public List getCues(long j) {
        return j >= 0 ? (List) this.delegate : Collections.EMPTY_LIST;
    }

    /**
     * The float arguments are unboxed, and velocity goes into the animation spec. A suspension
     * marker is passed back unchanged; any other result is cast to AnimationResult.
     */
    @Override
    public Object animate(AnimationScope scope, Float value, Float velocity, ActionFunction function, ContinuationRef continuation) {
        Object result = ImageSettings.animateTo(scope, value.floatValue(), BitmapDecoder.createSpec(28, 0.0f, velocity.floatValue()), (AnimationConfig) this.delegate, function, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimationResult) result;
    }

    /**
     * Only index 0 is accepted, matching the single event at time 0.
     */
    @Override
    public long getEventTime(int i) {
        ObjectUtils.checkArgument(i == 0);
        return 0;
    }

    /**
     * Only kind 24 prints its node set; every other kind uses Object's default string.
     */
    @Override
    public String toString() {
        String str;
        switch (this.kind) {
            case 24:
                str = ((SortedNodeSet) this.delegate).toString();
                break;
            default:
                str = super.toString();
                break;
        }
        return str;
    }

// onClick(MaterialDialog, DialogAction) kind 8: material-dialogs commons ColorChooserDialog's negative button (leave the
// sub-colour page, else cancel); no app code builds MultiTypeHandler kind 8.
        FolderPickerDialog folderPicker = (FolderPickerDialog) this.delegate;
        /**
         * Inside a sub-folder, the negative button is relabelled with the current folder's name,
         * the in_sub flag is cleared, openFolder(-1) is called and the list is refreshed, so the
         * dialog stays open.
         */
        if (folderPicker.isInSubFolder()) {
            dialog.setActionButton(DialogAction.NEGATIVE, folderPicker.getCurrentFolder().name);
            folderPicker.getArguments().putBoolean("in_sub", false);
            folderPicker.openFolder(-1);
            folderPicker.refreshList();
            return;
        }
        /**
         * At the top level, the same button closes the dialog.
         */
        dialog.cancel();
