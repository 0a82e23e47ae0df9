// Library cases of VariantHolder that no app code reaches (not compiled).

                case 9:
                    /**
                     * Kind 9 keeps a single object, built with the argument 8, in primary;
                     * secondary and tertiary are left untouched.
                     */
                    this.primary = new BoundedCache(8);
                    return;
                case 15:
                    /**
                     * Kind 15 holds three independent WeakHashMaps, so their entries can disappear
                     * once their keys are no longer strongly reachable elsewhere.
                     */
                    this.primary = new WeakHashMap<>();
                    this.secondary = new WeakHashMap<>();
                    this.tertiary = new WeakHashMap<>();
                    return;
                case 22: {
                    // Kind 22 is the instance built by getSharedInstance: primary is an X.509
                    // certificate factory, secondary the platform CA key store and tertiary the
                    // system cacerts directory.
                    this.primary = CertificateFactory.getInstance("X.509");
                    try {
                        // A KeyStoreException here is swallowed, which leaves secondary and
                        // tertiary unset; the receiver below is registered either way.
                        KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                        this.secondary = keyStore;
                        try {
                            // Loading with a null parameter supplies no stream or password. An
                            // IOException is ignored, so secondary still refers to the store even
                            // when loading failed.
                            keyStore.load(null);
                        } catch (IOException ignored) {
                        }
                        this.tertiary = new File(System.getenv("ANDROID_ROOT") + "/etc/security/cacerts");
                    } catch (KeyStoreException ignored) {
                    }
                    // Listen for key chain and trust store changes.
                    TrustStoreChangeReceiver receiver = new TrustStoreChangeReceiver(1);
                    IntentFilter filter = new IntentFilter();
                    // From API 26 the filter listens for three separate keychain and trust-store
                    // actions. Older releases get only the single storage-changed action.
                    if (Build.VERSION.SDK_INT >= 26) {
                        filter.addAction("android.security.action.KEYCHAIN_CHANGED");
                        filter.addAction("android.security.action.KEY_ACCESS_CHANGED");
                        filter.addAction("android.security.action.TRUST_STORE_CHANGED");
                    } else {
                        filter.addAction("android.security.STORAGE_CHANGED");
                    }
                    ContextHelper.registerReceiver(ContextHelper.applicationContext, receiver, filter, 0);
                    return;
                }
                case 23:
                    /**
                     * Kind 23 backs countEntry. A non-fair read/write lock guards the key-to-list
                     * map in secondary, and tertiary counts every value that could not be stored.
                     */
                    this.primary = new ReentrantReadWriteLock(false);
                    this.secondary = new HashMap<>();
                    this.tertiary = new AtomicInteger();
                    new ArrayList<>();
                    return;

    /**
     * Kind 0 stores the owner and the lambda, and tertiary starts as Defaults.NONE.
     */
    public VariantHolder(StoreOwner viewModelStoreOwner, Function3Lambda function3Lambda) {
        this.kind = 0;
        this.primary = viewModelStoreOwner;
        this.secondary = function3Lambda;
        this.tertiary = Defaults.NONE;
    }

    /**
     * Kind 5 opens the upload at once. The body stream is wrapped in primary for copyFrom, and
     * secondary keeps the connection for finishUpload and closeConnection.
     */
    public VariantHolder(UploadRequest uploadRequest, HttpURLConnection httpURLConnection) throws IOException {
        this.kind = 5;
        this.tertiary = uploadRequest;
        this.secondary = httpURLConnection;
        // Output has to be enabled before getOutputStream. HttpURLConnection refuses a request
        // body on a connection that is not set for output.
        httpURLConnection.setDoOutput(true);
        OutputStream outputStream = httpURLConnection.getOutputStream();
        BufferedBodyWriter bufferedBodyWriter = new BufferedBodyWriter();
        bufferedBodyWriter.stream = outputStream;
        this.primary = bufferedBodyWriter;
        httpURLConnection.connect();
    }

    public VariantHolder(NamingViewModel namingViewModel, StringArrayConsumer stringArrayConsumer, Activity activity) {
        this.kind = 1;
        this.tertiary = namingViewModel;
        this.primary = stringArrayConsumer;
        this.secondary = activity;
    }

    /**
     * Kind 2 serves scheduleEvent. The notifier receives lifecycle events through a handler on the
     * main looper, and tertiary later tracks the last posted task.
     */
    public VariantHolder(SystemForegroundService systemForegroundService) {
        this.kind = 2;
        this.primary = new ForegroundNotifier(systemForegroundService, true);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    public VariantHolder(SourceHolder sourceHolder) {
        this.kind = 3;
        this.primary = sourceHolder;
        this.secondary = AtomicFlagFactory.create(1);
        this.tertiary = AtomicFlagFactory.createWith(DefaultSource.INSTANCE);
    }

    /**
     * Kind 6 serves linkOutputEdge, which attaches the camera in secondary only to edges that need
     * a camera transform.
     */
    public VariantHolder(CameraInternal cameraInternal, FlagHolder flagHolder) {
        this.kind = 6;
        this.secondary = cameraInternal;
        this.primary = flagHolder;
    }

    /**
     * Kind 13 creates its own listener in tertiary next to the given context and location manager.
     */
    public VariantHolder(Context context, LocationManager locationManager) {
        this.kind = 13;
        this.tertiary = new LocationListenerImpl();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 20 is the reading direction of the transfer methods: values are read from the reader
     * under prefix+key and collected into the fresh Bundle in tertiary under the bare key.
     */
    public VariantHolder(String prefix, KeyValueReader reader) {
        this.kind = 20;
        this.tertiary = new Bundle();
        this.primary = prefix;
        this.secondary = reader;
    }

    /**
     * Kind 10 wraps styled attributes for the resolve methods. The TypedArray must be released
     * through recycleAttributes once the caller is done.
     */
    public VariantHolder(Context context, TypedArray typedArray) {
        this.kind = 10;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Kind 18 serves removeLastItem. The plain Object in secondary is the lock guarding the deque
     * in primary, which is created with initial capacity 3.
     */
    public VariantHolder(ErrorLogger2 errorLogger2) {
        this.kind = 18;
        this.secondary = new Object();
        this.primary = new ArrayDeque(3);
        this.tertiary = errorLogger2;
    }

    /**
     * Kind 21 serves buildCombined and keeps the first three arguments.
     */
    public VariantHolder(DoubleCheck doubleCheck, Source source, DoubleCheck doubleCheck2, DoubleCheck doubleCheck3) {
        this.kind = 21;
        this.primary = doubleCheck;
        this.secondary = source;
        this.tertiary = doubleCheck2;
    }

    /**
     * Kind 17 indexes timed entries. For entries [10,20) and [15,30), secondary becomes
     * {10,20,15,30} in entry order, and tertiary becomes the sorted copy {10,15,20,30} used by
     * findIndexForTime, valueAt and size.
     */
    public VariantHolder(ArrayList<TimedEntry> timeline) {
        this.kind = 17;
        // The list is copied and wrapped unmodifiable, so later changes to the caller's list
        // cannot shift indexes that must line up with secondary.
        this.primary = Collections.unmodifiableList(new ArrayList(timeline));
        this.secondary = new long[timeline.size() * 2];
        for (int i = 0; i < timeline.size(); i++) {
            TimedEntry entry = timeline.get(i);
            // Entry i owns slot 2i for its start and slot 2i+1 for its end. collectLayoutsAt
            // relies on this pairing.
            int index = i * 2;
            ((long[]) this.secondary)[index] = entry.start;
            long[] bounds = (long[]) this.secondary;
            bounds[index + 1] = entry.end;
        }
        long[] bounds = (long[]) this.secondary;
        // Sorting works on a copy so that secondary keeps its per-entry start/end pairs.
        long[] sortedBounds = new long[bounds.length];
        System.arraycopy(bounds, 0, sortedBounds, 0, bounds.length);
        this.tertiary = sortedBounds;
        Arrays.sort((long[]) this.tertiary);
    }

    /**
     * Kind 25 keeps the activity for isDarkMode and hideLoading. Tertiary starts null, so
     * hideLoading does nothing until a view is stored there.
     */
    public VariantHolder(Activity activity) {
        this.kind = 25;
        this.tertiary = null;
        this.primary = activity;
        this.secondary = (WindowManager) activity.getSystemService("window");
    }

    /**
     * The parameter order matters: exitAnimator is loaded first into secondary with a 1000 ms
     * start delay, while enterAnimator goes into tertiary. Both animator sets target the same
     * view.
     */
    public VariantHolder(View view, int enterAnimator, int exitAnimator) {
        this.kind = 16;
        this.primary = view;
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), exitAnimator);
        this.secondary = animatorSet;
        animatorSet.setStartDelay(1000L);
        animatorSet.setTarget((View) this.primary);
        AnimatorSet animatorSet2 = (AnimatorSet) AnimatorInflater.loadAnimator(((View) this.primary).getContext(), enterAnimator);
        this.tertiary = animatorSet2;
        animatorSet2.setTarget((View) this.primary);
        // Only the delayed exit set gets this listener.
        animatorSet.addListener(new ViewAnimatorListener((View) this.primary, 2));
        // The pivot comes from the measured size. If the view has not been measured yet, both
        // pivots are 0.
        setPivotToBottomRight();
    }

    /**
     * Both factories return a kind 10 holder. The TypedArray they obtain must later be freed with
     * recycleAttributes.
     */
    public static VariantHolder obtainStyled(Context context, AttributeSet attributeSet, int[] attrs) {
        return new VariantHolder(context, context.obtainStyledAttributes(attributeSet, attrs));
    }

    /**
     * defStyleAttr and defStyleRes come first in this signature but are passed last to
     * obtainStyledAttributes.
     */
    public static VariantHolder obtainStyledWithStyle(int defStyleAttr, int defStyleRes, Context context, AttributeSet attributeSet, int[] attrs) {
        return new VariantHolder(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Lazy creation uses a double check while synchronized on X509Util.sLock. The inner null check
     * stops two threads that both saw null from building two kind 22 instances.
     */
    public static VariantHolder getSharedInstance() {
        Object lock;
        if (sharedInstance == null) {
            lock = X509Util.sLock;
            synchronized (lock) {
                if (sharedInstance == null) {
                    sharedInstance = new VariantHolder(22);
                }
            }
        }
        return sharedInstance;
    }

    public void setPivotToBottomRight() {
        ((View) this.primary).setPivotX(((View) this.primary).getMeasuredWidth() * 1.0f);
        ((View) this.primary).setPivotY(1.0f * ((View) this.primary).getMeasuredHeight());
    }

    /**
     * Kind 4 returns a per-thread value: the main thread reads tertiary directly, and any other
     * thread looks up its id in the keyed array and gets null if it has none. Every other kind
     * builds a new TransportRuntime from the three providers on each call.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                long threadId = Preconditions3.currentThreadId();
                if (threadId == MainThread.mainThreadId) {
                    return this.tertiary;
                }
                // Reads take no lock. New thread ids arrive through a replacement array set on the
                // atomic reference, while ids already present are updated in place.
                KeyedArray keyedArray = (KeyedArray) ((AtomicReference) this.primary).get();
                int indexOf = keyedArray.indexOf(threadId);
                return indexOf >= 0 ? keyedArray.values[indexOf] : null;
            default:
                return new TransportRuntime(new SubtitleFactoryStub(), new ExecutorFactory(8), (FetchHandle) ((OptionalSource) this.primary).get(), (Cache) ((PasswordCheckCallback) this.secondary).get(), (TaskRunner3) ((Lazy) this.tertiary).get());
        }
    }

    @Override
    public Object buildCombined() {
        // Each call builds a fresh Combined. Primary and tertiary are resolved through their
        // DoubleCheck, and secondary is wrapped in a new DoubleCheck every time.
        PackStorage storage = (PackStorage) ((DoubleCheck) this.primary).buildCombined();
        return new Combined(storage, new DoubleCheck(new WrapperDelegate((Source) this.secondary, 17)), (CompoundResult) ((DoubleCheck) this.tertiary).buildCombined());
    }

    @Override
    public void onSuccess(Object result) {
        Surface surface = (Surface) result;
        FutureUtils.propagate(true, (Future2) this.primary, (Completer) this.secondary, Dispatcher.defaultExecutor());
    }

    /**
     * The fast path adds to an existing list under the shared read lock; only a missing key falls
     * through to the exclusive write lock. A value that tryAdd refuses is counted in tertiary
     * instead of being stored.
     */
    public void countEntry(int value, String key) {
        AtomicInteger counter = (AtomicInteger) this.tertiary;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.primary;
        lock.readLock().lock();
        HashMap hashMap;
        try {
            hashMap = (HashMap) this.secondary;
            BoundedIntList itemSet = (BoundedIntList) hashMap.get(key);
            if (itemSet != null) {
                if (!itemSet.tryAdd(value)) {
                    counter.incrementAndGet();
                }
                return;
            }
        } finally {
            lock.readLock().unlock();
        }
        lock.writeLock().lock();
        try {
            // The key is looked up again because another thread may have inserted it between
            // releasing the read lock and taking the write lock.
            BoundedIntList itemSet = (BoundedIntList) hashMap.get(key);
            if (itemSet == null) {
                // Distinct keys are capped at 256. Once the map holds 256 keys, a value for any
                // new key is counted and dropped rather than growing the map.
                if (hashMap.size() >= 256) {
                    counter.incrementAndGet();
                    return;
                }
                itemSet = new BoundedIntList();
                hashMap.put(key, itemSet);
            }
            if (!itemSet.tryAdd(value)) {
                counter.incrementAndGet();
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Collects the layouts of entries whose half-open interval [start, end) contains now. With now
     * = 15, an entry spanning 10 to 20 is included, but one spanning 5 to 15 is not.
     */
    @Override
    public List collectLayoutsAt(long now) {
        List<TimedEntry> samples = (List<TimedEntry>) this.primary;
        ArrayList out = new ArrayList();
        ArrayList live = new ArrayList();
        for (int i = 0; i < samples.size(); i++) {
            long[] interval = (long[]) this.secondary;
            if (interval[i * 2] <= now && now < interval[(i * 2) + 1]) {
                TimedEntry sample = samples.get(i);
                TextLayoutInfo entry = sample.layout;
                // Layouts whose marginHint equals -3.4028235E38f, the negative of Float.MAX_VALUE,
                // are held back and rebuilt below. All others go straight into the result in entry
                // order.
                if (entry.marginHint == -3.4028235E38f) {
                    live.add(sample);
                } else {
                    out.add(entry);
                }
            }
        }
        // The held-back entries are sorted with FileSortComparator(7) and appended after the
        // pass-through layouts.
        Collections.sort(live, new FileSortComparator(7));
        for (int i2 = 0; i2 < live.size(); i2++) {
            TextLayoutInfo entry2 = ((TimedEntry) live.get(i2)).layout;
            // The i-th sorted entry gets -1 - i and 1 as the fifth and sixth constructor
            // arguments, so three entries get -1, -2 and -3. Every other field is copied
            // unchanged.
            out.add(new TextLayoutInfo(entry2.text, entry2.alignment, entry2.secondaryAlignment, entry2.image, -1 - i2, 1, entry2.lineCount, entry2.spacingMult, entry2.maxLines, entry2.ellipsizeCount, entry2.spacingAdd, entry2.ellipsizeWidth, entry2.indent, entry2.flagged, entry2.gravity, entry2.flags, entry2.radius, entry2.rank));
        }
        return out;
    }

    /**
     * Searches the sorted times with binarySearchCeil, passing false. Any result at or past the
     * array end, which happens when now lies beyond the searched times, becomes -1.
     */
    @Override
    public int findIndexForTime(long now) {
        long[] positions = (long[]) this.tertiary;
        int index = MathUtil.binarySearchCeil(positions, now, false);
        if (index < positions.length) {
            return index;
        }
        return -1;
    }

    /**
     * The index must lie in [0, size()); both bounds are checked before the sorted array is read.
     */
    @Override
    public long valueAt(int index) {
        long[] positions = (long[]) this.tertiary;
        ObjectUtils.checkArgument(index >= 0);
        ObjectUtils.checkArgument(index < positions.length);
        return positions[index];
    }

    @Override
    public int size() {
        return ((long[]) this.tertiary).length;
    }

    /**
     * The main thread writes tertiary without locking, matching the fast path in get.
     */
    public void storeValue(Object value) {
        long threadId = Preconditions3.currentThreadId();
        if (threadId == MainThread.mainThreadId) {
            this.tertiary = value;
            return;
        }
        // Writers from other threads serialize on secondary. A known id is overwritten in place;
        // otherwise the array returned by withEntry is published through the atomic reference.
        synchronized (this.secondary) {
            KeyedArray keyedArray = (KeyedArray) ((AtomicReference) this.primary).get();
            int idx = keyedArray.indexOf(threadId);
            if (idx >= 0) {
                keyedArray.values[idx] = value;
            } else {
                ((AtomicReference) this.primary).set(keyedArray.withEntry(threadId, value));
            }
        }
    }

    /**
     * A non-zero resource id is resolved through ApiCompat first. With no value, a zero id or a
     * null result, the TypedArray's own getColorStateList is the fallback.
     */
    public ColorStateList resolveColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ApiCompat.getColorStateList((Context) this.primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * A non-zero id goes through DrawableLoader, and its result is returned as is. The TypedArray
     * is read directly only when there is no value or the id is 0.
     */
    public Drawable resolveDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableLoader.getDrawable((Context) this.primary, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike resolveDrawable, there is no fallback to the TypedArray: a missing value or a zero id
     * gives null. The shared holder is locked around the lookup.
     */
    public Drawable resolveCachedDrawable(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManagerHolder holder = DrawableManagerHolder.get();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (holder) {
                    drawable = holder.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * The TypedValue in tertiary is created once on first use and then reused. A zero id or a
     * restricted context returns null without loading anything.
     */
    public Typeface resolveTypeface(int index, int style, TypefaceCallback callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            if (((TypedValue) this.tertiary) == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue typedValue = (TypedValue) this.tertiary;
            ThreadLocal typedValueCache = FontResources.typedValueCache;
            if (!context.isRestricted()) {
                return FontResources.loadFont(context, resourceId, typedValue, style, callback, true, false);
            }
        }
        return null;
    }

    /**
     * Returns true when primary's current value is no longer the same object as the snapshot in
     * tertiary (a reference comparison), or when any holder further along the secondary chain
     * reports a change.
     */
    public boolean hasChanged() {
        if (((ValueHolder) this.primary).getValue() == this.tertiary) {
            VariantHolder node = (VariantHolder) this.secondary;
            if (node == null || !node.hasChanged()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Masks uiMode with 48 (Configuration.UI_MODE_NIGHT_MASK) and compares the result with 32
     * (UI_MODE_NIGHT_YES). Both "no" and "undefined" night modes give false.
     */
    public boolean isDarkMode() {
        return (((Activity) this.primary).getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * After recycling, the resolve methods must not read secondary again.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Closes only the request body stream, and only when output was enabled. Secondary is then
     * cleared, so a later finishUpload logs a warning and returns null.
     */
    public void closeConnection() {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.secondary;
        if (httpURLConnection == null) {
            return;
        }
        if (httpURLConnection.getDoOutput()) {
            try {
                StreamUtils.closeQuietly(((HttpURLConnection) this.secondary).getOutputStream());
            } catch (IOException unused) {
            }
        }
        this.secondary = null;
    }

    /**
     * Copies in 16384-byte chunks until read returns -1. Read and write failures are wrapped in
     * different exception types, and the writer is closed on every exit, including normal end of
     * input.
     */
    public void copyFrom(InputStream inputStream) throws IOException {
        BufferedBodyWriter bufferedBodyWriter = (BufferedBodyWriter) this.primary;
        try {
            byte[] buffer = new byte[16384];
            int bufferSize = StreamUtils.bufferSize;
            while (true) {
                int read;
                try {
                    read = inputStream.read(buffer);
                } catch (IOException e) {
                    throw new IOUtil.ReadException(e);
                }
                if (read == -1) {
                    return;
                }
                try {
                    bufferedBodyWriter.write(buffer, 0, read);
                } catch (IOException e) {
                    throw new IOUtil.WriteException(e);
                }
            }
        } finally {
            bufferedBodyWriter.close();
        }
    }

    /**
     * Only a CancellationException fails the completer, with tertiary's text plus " cancelled." as
     * the message. Any other failure completes it with null.
     */
    @Override
    public void onFailure(Throwable throwable) {
        boolean cancelled = throwable instanceof CancellationException;
        Completer completer = (Completer) this.secondary;
        if (cancelled) {
            ThreadUtil.checkState(null, completer.failWith(new ExceptionWrapper(((String) this.tertiary).concat(" cancelled."), throwable)));
            return;
        }
        completer.complete(null);
    }

    /**
     * Status codes of 400 and above, or -1 when the response is not valid HTTP, return the error
     * stream. Other codes return the normal input stream.
     */
    public LogSink finishUpload() throws IOException {
        InputStream responseStream;
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.secondary;
        if (httpURLConnection == null) {
            CoroutineErrors.warn("Can't finish().  Uploader already closed.");
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) this.secondary;
            ((UploadRequest) this.tertiary).getClass();
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400 || responseCode == -1) {
                responseStream = connection.getErrorStream();
            } else {
                responseStream = connection.getInputStream();
            }
            return new LogSink(responseCode, responseStream, connection.getHeaderFields());
        } finally {
            // Clearing secondary in finally means an upload can be finished only once, even when
            // getResponseCode throws.
            this.secondary = null;
        }
    }

    /**
     * Builds the node parameters from the output spec's size and the key's crop, rotation and
     * mirroring. The camera is included only when the output needs a camera transform.
     */
    public void linkOutputEdge(OutputNode outputNode, Map.Entry<InputKey, OutputNode> entry) {
        OutputNode value = entry.getValue();
        DebugFlags.log("SurfaceProcessorNode", "     -> outputEdge = " + value);
        Size size = outputNode.spec.size;
        Rect cropRect = entry.getKey().cropRect;
        CameraInternal camera = outputNode.hasCameraTransform ? (CameraInternal) this.secondary : null;
        NodeParams nodeParams = new NodeParams(size, cropRect, camera, entry.getKey().rotationDegrees, entry.getKey().mirroring);
        int format = entry.getKey().format;
        value.getClass();
        CameraKeyMapper.prepare();
        value.ensureOpen();
        // Marking the consumer linked before the asynchronous transform starts makes a second link
        // attempt fail immediately in checkState.
        ThreadUtil.checkState("Consumer can only be linked once.", !value.linked);
        value.linked = true;
        NodeBuffer outputBuffer = value.input;
        Deferred linkFuture = FutureUtils.transformAsync(outputBuffer.surfaceFuture(), new ConvertTask(value, outputBuffer, format, nodeParams, null), Dispatcher.directExecutor());
        PlanSelection planSelection = new PlanSelection(8, this, value);
        TaskExecutor executor = Dispatcher.directExecutor();
        linkFuture.addListener(new DispatchRunnable5(0, linkFuture, planSelection), executor);
    }

    /**
     * The deque is guarded by the lock in secondary. ArrayDeque.removeLast throws
     * NoSuchElementException when the deque is empty.
     */
    public Object removeLastItem() {
        Object removeLast;
        synchronized (this.secondary) {
            removeLast = ((ArrayDeque) this.primary).removeLast();
        }
        return removeLast;
    }

    /**
     * Every kind delegates to transferLong with a default of 0.
     */
    public void transferDefaultLong(String key) {
        switch (this.kind) {
            default:
                transferLong(0L, key);
                return;
        }
    }

    /**
     * Kind 19 copies a Bundle value into the writer map under prefix+key, using defaultValue when
     * the key is absent. Other kinds do the reverse: with prefix "p." and key "id", they read
     * "p.id" and store it in the Bundle as "id".
     */
    public void transferLong(long defaultValue, String key) {
        switch (this.kind) {
            case 19: {
                BaseBundle bundle = (Bundle) this.secondary;
                String prefix = (String) this.primary;
                KeyValueWriter writer = (KeyValueWriter) this.tertiary;
                String fullKey = prefix.concat(key);
                Long value = bundle.getLong(key, defaultValue);
                writer.values.put(fullKey, value);
                return;
            }
            default: {
                String prefix = (String) this.primary;
                long value = ((KeyValueReader) this.secondary).getLong(defaultValue, prefix.concat(key));
                ((Bundle) this.tertiary).putLong(key, value);
                return;
            }
        }
    }

    /**
     * A missing int reads as 0 in both directions.
     */
    public void transferInt(String key) {
        switch (this.kind) {
            case 19: {
                BaseBundle bundle = (Bundle) this.secondary;
                String prefix = (String) this.primary;
                KeyValueWriter writer = (KeyValueWriter) this.tertiary;
                String fullKey = prefix.concat(key);
                Integer value = bundle.getInt(key);
                writer.values.put(fullKey, value);
                return;
            }
            default: {
                String prefix = (String) this.primary;
                int value = ((KeyValueReader) this.secondary).getInt(0, prefix.concat(key));
                ((Bundle) this.tertiary).putInt(key, value);
                return;
            }
        }
    }

    /**
     * Kind 19 skips null strings, so absent keys are never written. The other direction stores
     * whatever the reader returns, including null.
     */
    public void transferString(String key) {
        switch (this.kind) {
            case 19: {
                String value = ((Bundle) this.secondary).getString(key);
                if (value != null) {
                    KeyValueWriter writer = (KeyValueWriter) this.tertiary;
                    String fullKey = ((String) this.primary).concat(key);
                    writer.values.put(fullKey, value);
                }
                return;
            }
            default: {
                String prefix = (String) this.primary;
                String value = ((KeyValueReader) this.secondary).getString(prefix.concat(key));
                ((Bundle) this.tertiary).putString(key, value);
                return;
            }
        }
    }

    /**
     * For kind 19, ["a", null] is written as the array {"a", ""} while the original list is
     * returned. The default branch maps empty strings back to null, so reading {"a", ""} yields
     * ["a", null].
     */
    public ArrayList getStringList(String key) {
        switch (this.kind) {
            case 19: {
                ArrayList<String> stringList = ((Bundle) this.secondary).getStringArrayList(key);
                // A missing list returns a new empty list and writes nothing to the writer.
                if (stringList == null) {
                    stringList = new ArrayList<>();
                } else {
                    String[] values = new String[stringList.size()];
                    for (int i = 0; i < stringList.size(); i++) {
                        String item = stringList.get(i);
                        if (item == null) {
                            item = "";
                        }
                        values[i] = item;
                    }
                    KeyValueWriter writer = (KeyValueWriter) this.tertiary;
                    String fullKey = ((String) this.primary).concat(key);
                    writer.values.put(fullKey, values);
                }
                return stringList;
            }
            default: {
                String prefix = (String) this.primary;
                String[] values = ((KeyValueReader) this.secondary).getStringArray(prefix.concat(key));
                ArrayList<String> list;
                if (values == null) {
                    list = new ArrayList<>();
                } else {
                    list = new ArrayList<>(values.length);
                    for (int i = 0; i < values.length; i++) {
                        String item = values[i];
                        // The Bundle is written only when the reader returned an array. A missing
                        // array yields an empty list and leaves the Bundle unchanged.
                        if (true == item.isEmpty()) {
                            item = null;
                        }
                        list.add(item);
                    }
                    ((Bundle) this.tertiary).putStringArrayList(key, list);
                }
                return list;
            }
        }
    }

    /**
     * Does nothing when tertiary holds no view; otherwise posts a task carrying this holder and
     * the view to the activity's UI thread.
     */
    public void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View view = (View) this.tertiary;
        if (view == null) {
            return;
        }
        ((Activity) this.primary).runOnUiThread(new DispatchTask3(17, this, view));
    }

    /**
     * Any task still held in tertiary is run synchronously first. The new task is then posted at
     * the front of the main queue.
     */
    public void scheduleEvent(Lifecycle.Event event) {
        LifecycleEventTask pending = (LifecycleEventTask) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        LifecycleEventTask task = new LifecycleEventTask((ForegroundNotifier) this.primary, event);
        this.tertiary = task;
        ((Handler) this.secondary).postAtFrontOfQueue(task);
    }

    /**
     * Kind 28 builds a BoundResponse from the primary supplier's result and the context held by
     * tertiary's wrapper target. Other kinds forward a read-completed callback with the wrapped
     * info and buffer, then return null.
     */
    @Override
    public Object createResponse() {
        switch (this.kind) {
            case 28: {
                Object source = ((ResponseSupplier) this.primary).createResponse();
                ResponseOptions options = (ResponseOptions) ((ResponseSupplier) this.secondary).createResponse();
                Context context = ((ContextHolder) ((WrapperDelegate) this.tertiary).target).context;
                return new BoundResponse((ResponseSource) source, context);
            }
            default: {
                HttpCallbackWrapper wrapper = (HttpCallbackWrapper) this.primary;
                UrlResponseInfo responseInfo = (UrlResponseInfo) this.secondary;
                ByteBuffer byteBuffer = (ByteBuffer) this.tertiary;
                ResponseInfoWrapper wrappedInfo = ResponseInfoWrapper.wrap(responseInfo);
                wrapper.callback.onReadCompleted(wrapper.request, wrappedInfo, byteBuffer);
                return null;
            }
        }
    }

    /**
     * Kind 26 delivers onReadCompleted only when the request state moves atomically from 5 to 4,
     * so at most one caller delivers it. Other kinds forward a redirect with the location held in
     * tertiary.
     */
    @Override
    public void notifyCallback() {
        switch (this.kind) {
            case 26: {
                RequestCallbackBridge bridge = (RequestCallbackBridge) this.primary;
                BridgedRequest request = bridge.request;
                if (request.state.compareAndSet(5, 4)) {
                    ByteBuffer byteBuffer = (ByteBuffer) this.tertiary;
                    org.chromium.net.UrlResponseInfo responseInfo = (org.chromium.net.UrlResponseInfo) this.secondary;
                    bridge.callback.onReadCompleted(request, responseInfo, byteBuffer);
                }
                return;
            }
            default: {
                RequestCallbackBridge bridge = (RequestCallbackBridge) this.primary;
                BridgedRequest request = bridge.request;
                BridgedResponseInfo responseInfo = (BridgedResponseInfo) this.secondary;
                String newLocation = (String) this.tertiary;
                bridge.callback.onRedirectReceived(request, responseInfo, newLocation);
                return;
            }
        }
    }

    /**
     * Kind 14 snapshots valueSource's current value into tertiary for hasChanged. The given holder
     * becomes the next link in the chain.
     */
    public VariantHolder(ValueSource valueSource, VariantHolder variantHolder) {
        this.kind = 14;
        this.primary = valueSource;
        this.secondary = variantHolder;
        this.tertiary = valueSource.getValue();
    }

import org.chromium.net.X509Util;

                    /**
                     * The per-thread storage used by get and storeValue starts from an empty keyed
                     * array. Secondary is the lock that storeValue takes for writes from other
                     * threads.
                     */
                    this.primary = new AtomicReference<>(KeyedArrays.EMPTY);
                    this.secondary = new Object();
