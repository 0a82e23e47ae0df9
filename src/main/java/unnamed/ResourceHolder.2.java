// Library cases of ResourceHolder that no app code reaches (not compiled).

    public ResourceHolder(byte marker, int i) {
        // Builds a holder whose meaning depends on the kind number stored in type; the three
        // untyped slots primary, secondary and tertiary are then read back with casts that match
        // that kind. The other methods assume the slot layout of the kind they serve, so a holder
        // built for one kind must not be handed to another kind's methods. Kinds 14 and 16 get
        // dedicated layouts and every other value falls to the default branch.
        this.type = i;
        switch (i) {
            // Kind 14 pairs an ISO-8859-1 charset in tertiary with an empty StringBuilder in
            // primary.
            case 14:
                this.tertiary = StandardCharsets.ISO_8859_1;
                this.primary = new StringBuilder();
                return;
            case 16:
                // Three empty field elements.
                this.primary = new long[10];
                this.secondary = new long[10];
                this.tertiary = new long[10];
                return;
            // Any kind other than 14 or 16 gets three MultiTypeHandler(24) instances, one per
            // slot.
            default:
                this.primary = new MultiTypeHandler(24);
                this.secondary = new MultiTypeHandler(24);
                this.tertiary = new MultiTypeHandler(24);
                return;
        }
    }

    /**
     * Kind 18 keeps the load job in tertiary, the request in secondary and the callback in
     * primary.
     */
    public ResourceHolder(com.bumptech.glide.load.engine.c job, com.bumptech.glide.request.a request, LoadCallback callback) {
        this.type = 18;
        this.tertiary = job;
        this.secondary = request;
        this.primary = callback;
    }

    /**
     * Returns true when the message is fully handled here, either because it asks for no UI or
     * because a notification was posted. It returns false only when the device is not
     * keyguard-locked and this process is reported with importance 100, the foreground value of
     * RunningAppProcessInfo, which leaves the message to the caller. Slots for this kind are:
     * tertiary the message parameters, secondary the messaging service, primary the executor used
     * for image downloads.
     */
    public boolean showNotification() {
        ImageDownload download;
        // A true "gcm.n.noui" flag ends the call at once with true and posts nothing.
        if (((MessageParams) this.tertiary).getBoolean("gcm.n.noui")) {
            return true;
        }
        // When the keyguard restricts input, the foreground check is skipped entirely and a
        // notification is always built.
        if (!((KeyguardManager) ((FirebaseMessagingService) this.secondary).getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            if (!PlatformVersion.isAtLeastLollipop()) {
                SystemClock.sleep(10L);
            }
            // Scans every running process for this process's pid. A null list or a missing entry
            // counts as not in the foreground, so the notification is still shown.
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) ((FirebaseMessagingService) this.secondary).getSystemService("activity")).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.pid == myPid) {
                        if (next.importance == 100) {
                            return false;
                        }
                    }
                }
            }
        }
        // An empty or absent image URL leaves download null. A malformed URL is logged and treated
        // the same, so a bad URL never blocks the notification.
        String imageUrl = ((MessageParams) this.tertiary).getString("gcm.n.image");
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException unused) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                download = null;
            }
        } else {
            download = null;
        }
        // The download is submitted before the notification is built, so fetching the image
        // overlaps with building; download.future and download.task are filled here and read by
        // the later await and close calls.
        if (download != null) {
            ExecutorService executorService = (ExecutorService) this.primary;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            download.future = executorService.submit(new ImageDownloadTask(13, download, taskCompletionSource));
            download.task = taskCompletionSource.getTask();
        }
        TaskContext notification = NotificationFactory.createNotification((FirebaseMessagingService) this.secondary, (MessageParams) this.tertiary);
        NotificationBuilder builder = (NotificationBuilder) notification.builder;
        // Waits at most 5 seconds for the bitmap. On success it becomes the large icon and a
        // picture style whose big large icon is explicitly cleared, with the set flag marking that
        // clearing as intentional.
        if (download != null) {
            try {
                Bitmap bitmap = (Bitmap) Tasks.await(Preconditions.checkNotNull(download.task), 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                PictureStyle style = new PictureStyle(5);
                IconCompat icon;
                // A null bitmap from the task leaves the picture style with a null icon rather
                // than failing.
                if (bitmap == null) {
                    icon = null;
                } else {
                    icon = new IconCompat(1);
                    icon.b = bitmap;
                }
                style.picture = icon;
                style.bigLargeIcon = null;
                style.bigLargeIconSet = true;
                builder.setStyle(style);
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException unused2) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                download.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException unused3) {
                // A timeout also closes the download, and the notification goes out without the
                // picture.
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                download.close();
            }
        }
        // Logs only at debug level, which is 3 in the Log priority scale. The notify call that
        // follows uses the factory's tag with id 0, so a later notification with the same tag
        // replaces this one.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((FirebaseMessagingService) this.secondary).getSystemService("notification")).notify((String) notification.tag, 0, ((NotificationBuilder) notification.builder).build());
        return true;
    }

    /**
     * Kind 6: tertiary is the request context, primary the header list and secondary the
     * serialized request body, all read back by execute(). The two enum locals are loaded but not
     * stored.
     */
    public ResourceHolder(RequestContext requestContext, ArrayList headers, byte[] body) {
        ToStringStyles voidStyle = ToStringStyles.VOID;
        Formatter2 errorFormat = Formatter2.ERROR;
        this.type = 6;
        this.tertiary = requestContext;
        this.primary = headers;
        this.secondary = body;
    }

    /**
     * Kind 9: tertiary is the cache manager, primary a fresh map from handles to cache keys filled
     * by callers, and secondary the entry key.
     */
    public ResourceHolder(CacheManager cacheManager, CacheEntryKey entryKey) {
        this.type = 9;
        this.tertiary = cacheManager;
        this.primary = new HashMap();
        this.secondary = entryKey;
    }

    /**
     * Fills the three ten-limb field elements of cl from a completed point. Each
     * FieldElementMath.multiply call writes its first argument as the product of the other two.
     * The result is cl.primary = point.primary·t, cl.secondary = point.secondary·point.tertiary
     * and cl.tertiary = point.tertiary·t, where t is completedPoint.t. cl must be a kind-16 holder
     * whose slots are long[10].
     */
    public static void combineCoordinates(ResourceHolder cl, CompletedPoint completedPoint) {
        long[] jArr = (long[]) cl.primary;
        ResourceHolder cl2 = completedPoint.point;
        long[] jArr2 = (long[]) cl2.primary;
        long[] jArr3 = completedPoint.t;
        FieldElementMath.multiply(jArr, jArr2, jArr3);
        FieldElementMath.multiply((long[]) cl.secondary, (long[]) cl2.secondary, (long[]) cl2.tertiary);
        FieldElementMath.multiply((long[]) cl.tertiary, (long[]) cl2.tertiary, jArr3);
    }

    /**
     * Converts the projective coordinates held in the slots to affine form by inverting tertiary
     * once and multiplying both primary and secondary by that inverse. Only the y coordinate is
     * serialized, and x contributes just its lowest bit.
     */
    public byte[] encodePublicKey() {
        long[] inverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        FieldElementMath.invert(inverse, (long[]) this.tertiary);
        FieldElementMath.multiply(x, (long[]) this.primary, inverse);
        FieldElementMath.multiply(y, (long[]) this.secondary, inverse);
        // Serializes y; the result is at least 32 bytes, since index 31 is written.
        byte[] h = FieldElementMath.toBytes(y);
        // Stores the low bit of x in the top bit of the last byte. For example, an x whose first
        // serialized byte is odd sets h[31] bit 7, so h[31] = 0x12 becomes 0x92.
        h[31] = (byte) (h[31] ^ ((FieldElementMath.toBytes(x)[0] & 1) << 7));
        return h;
    }

    /**
     * Kind 27, a file-descriptor source: primary is the byte pool, secondary the header parser
     * list, tertiary a rewinder over the descriptor. A null pool or list fails the checkNotNull
     * calls before any field is set.
     */
    public ResourceHolder(ParcelFileDescriptor parcelFileDescriptor, ArrayList list, ByteArrayPool byteArrayPool) {
        this.type = 27;
        ImageConfig.checkNotNull(byteArrayPool, "Argument must not be null");
        this.primary = byteArrayPool;
        ImageConfig.checkNotNull(list, "Argument must not be null");
        this.secondary = list;
        this.tertiary = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Kind 17: primary is the span factory, secondary the callback holding the code-point trie,
     * tertiary the glyph checker used by hasGlyphFor.
     */
    @SuppressWarnings("unchecked")
    public ResourceHolder(BannerFetchCallback bannerFetchCallback, SpanFactory spanFactory, GlyphChecker glyphChecker, Set set) {
        this.type = 17;
        this.primary = spanFactory;
        this.secondary = bannerFetchCallback;
        this.tertiary = glyphChecker;
        // Each code-point array in the set is turned into a string and scanned over its full
        // length. The scan is forced (z true) and limited to one match, with a TextMarker as the
        // callback. An empty set skips this loop.
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String str = new String(codePoints, 0, codePoints.length);
                TextMarker marker = new TextMarker(str, 9, false);
                segmentText(str, 0, str.length(), 1, true, marker);
            }
        }
    }

    /**
     * Kind 26, a stream source. The layout differs from kind 27: here secondary is the pool,
     * tertiary the parser list, and primary wraps the stream with the pool so the same buffered
     * stream can be reset and reused.
     */
    public ResourceHolder(StreamSource streamSource, ArrayList arrayList, ByteArrayPool byteArrayPool) {
        this.type = 26;
        ImageConfig.checkNotNull(byteArrayPool, "Argument must not be null");
        this.secondary = byteArrayPool;
        ImageConfig.checkNotNull(arrayList, "Argument must not be null");
        this.tertiary = arrayList;
        this.primary = new ItemClickListener2(streamSource, byteArrayPool);
    }

    /**
     * Kind 1, the call listener: tertiary is the call handler whose executor runs every callback
     * below, and primary the image config.
     */
    public ResourceHolder(CallHandler callHandler, ImageConfig imageConfig) {
        this.type = 1;
        this.tertiary = callHandler;
        this.primary = imageConfig;
    }

    /**
     * Creates a kind-16 holder with three zeroed field elements, then overwrites them from the
     * completed point.
     */
    public ResourceHolder(CompletedPoint completedPoint) {
        this((byte) 0, 16);
        combineCoordinates(this, completedPoint);
    }

    /**
     * Kind 8, an audio chain. The given processors are copied first, then a silence-skipping
     * processor and a sonic processor are appended. For example, 2 input processors give an array
     * of 4, with silence at index 2 and sonic at index 3. secondary and tertiary keep direct
     * references to those last two processors.
     */
    public ResourceHolder(AudioProcessor[] processors) {
        this.type = 8;
        SilenceSkippingProcessor silenceProcessor = new SilenceSkippingProcessor();
        SonicProcessor sonicProcessor = new SonicProcessor();
        sonicProcessor.speed = 1.0f;
        sonicProcessor.pitch = 1.0f;
        AudioFormatInfo notSet = AudioFormatInfo.NOT_SET;
        sonicProcessor.pendingInputFormat = notSet;
        sonicProcessor.pendingOutputFormat = notSet;
        sonicProcessor.inputFormat = notSet;
        sonicProcessor.outputFormat = notSet;
        AudioProcessor emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        sonicProcessor.outputBuffer = emptyBuffer;
        sonicProcessor.buffer = emptyBuffer;
        sonicProcessor.pendingOutputSampleRate = -1;
        // The sonic processor starts at neutral speed and pitch (1.0). Its formats are NOT_SET,
        // its buffers are empty and its pending output rate is -1, which gives it no configured
        // rate yet.
        AudioProcessor[] allProcessors = new AudioProcessor[processors.length + 2];
        this.primary = allProcessors;
        System.arraycopy(processors, 0, allProcessors, 0, processors.length);
        this.secondary = silenceProcessor;
        this.tertiary = sonicProcessor;
        allProcessors[processors.length] = silenceProcessor;
        allProcessors[processors.length + 1] = sonicProcessor;
    }

    /**
     * Returns true only when it deleted an atomic span, so the caller can treat the key as
     * consumed. Any modifier key, an unset selection or a non-empty selection returns false and
     * leaves the text alone.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean backSpace) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // This applies only to a collapsed cursor with no modifier keys. Backspace removes a
            // span that ends at the cursor, forward delete removes one that starts at the cursor,
            // and a cursor strictly inside a span removes the whole span.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                AtomicSpan[] spans = editable.getSpans(selectionStart, selectionEnd, AtomicSpan.class);
                if (spans != null && spans.length > 0) {
                    // The first span in getSpans order that qualifies is deleted and the scan
                    // stops. For example, with a span at 3..7: a cursor at 7 with backspace
                    // deletes 3..7; a cursor at 5 deletes it for either key; a cursor at 3 with
                    // backspace deletes nothing from this span.
                    for (AtomicSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        if (backSpace && spanEnd == selectionStart) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        } else if (!backSpace && spanStart == selectionStart) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        } else if (selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns an object to the pool. It marks a Poolable as recycled and runs the resetter before
     * handing the object to the underlying pool, whose boolean result is passed through. The
     * ordering means the pool never holds an object that has not been reset.
     */
    @Override
    public boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getVerifier().recycled = true;
        }
        ((Resetter) this.secondary).reset(obj);
        return ((SimplePool) this.tertiary).release(obj);
    }

    /**
     * Takes an instance from the underlying pool, or creates one with the factory in primary when
     * the pool returns null. Verbose logging records each new creation.
     */
    @Override
    public Object acquire() {
        Object instance = ((SimplePool) this.tertiary).acquire();
        if (instance == null) {
            instance = ((ObjectFactory) this.primary).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        // Clears the recycled flag on both paths, so a freshly created or a reused instance is
        // handed out as live.
        if (instance instanceof Poolable) {
            ((Poolable) instance).getVerifier().recycled = false;
        }
        return instance;
    }

    /**
     * Kind 3, camera zoom: primary holds the pair whose second element reads characteristics, and
     * tertiary the sensor's active array rectangle. The getClass calls act as null checks: a
     * camera without that characteristic throws here instead of later.
     */
    public ResourceHolder(NonNullPair nonNullPair) {
        this.type = 3;
        this.primary = nonNullPair;
        CameraCharacteristicsHolder characteristicsCompat = nonNullPair.second;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        key.getClass();
        Object characteristic = ((CameraInfoReader) characteristicsCompat).getCharacteristic(key);
        characteristic.getClass();
        this.tertiary = (Rect) characteristic;
    }

    /**
     * Returns the camera's maximum digital zoom, using 1.0 when the characteristic is absent. A
     * value smaller than two ulps in magnitude, such as 0.0f, is logged and replaced by 1.0. A
     * reported 8.0 is returned unchanged.
     */
    @Override
    public float getElevation() {
        CameraCharacteristicsHolder characteristicsCompat = ((NonNullPair) this.primary).second;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        key.getClass();
        Object characteristic = ((CameraInfoReader) characteristicsCompat).getCharacteristic(key);
        if (characteristic == null) {
            characteristic = Float.valueOf(1.0f);
        }
        float floatValue = ((Float) characteristic).floatValue();
        double abs = Math.abs(floatValue);
        if (abs < Math.ulp(Math.abs(floatValue)) * 2.0d) {
            if (CameraLogger.isWarnEnabled()) {
                Log.w("CXCP", "Invalid max zoom ratio of " + characteristic + " detected, defaulting to 1.0f");
            }
            return 1.0f;
        }
        return ((Float) characteristic).floatValue();
    }

    /**
     * Computes a crop centred in the active array for a fixed zoom ratio of 1.0. The width and
     * height are divided by 1.0 and the offsets are half the leftover space, so for a 4000x3000
     * array the crop is (0,0,4000,3000).
     */
    @Override
    public PendingResult resolveEnd(MeteringAction meteringAction) {
        meteringAction.getClass();
        Rect rect = (Rect) this.tertiary;
        double abs = Math.abs(1.0f);
        if (abs < Math.ulp(Math.abs(1.0f)) * 2.0d && CameraLogger.isWarnEnabled()) {
            Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
        }
        float width = rect.width() / 1.0f;
        float height = rect.height() / 1.0f;
        float width2 = (rect.width() - width) / 2.0f;
        float height2 = (rect.height() - height) / 2.0f;
        Rect rect2 = new Rect((int) width2, (int) height2, (int) (width2 + width), (int) (height2 + height));
        // The crop is kept in secondary so getBounds returns it in preference to the full active
        // array. It is then applied as the SCALER_CROP_REGION parameter of the action.
        this.secondary = rect2;
        Map singletonMap = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, rect2);
        singletonMap.getClass();
        return MeteringAction.setParameters(meteringAction, singletonMap);
    }

    /**
     * Walks the text from i to i2 through the code-point trie, reporting at most i3 matches to the
     * callback. When z is false, a match whose text the paint can already draw (hasGlyphFor) is
     * skipped and not counted. The callback can stop the walk by returning false from handleEmoji.
     */
    public Object segmentText(CharSequence charSequence, int i, int i2, int i3, boolean z, EmojiCallback callback) {
        EmojiMatcher matcher = new EmojiMatcher((EmojiNode) ((BannerFetchCallback) this.secondary).rootNode);
        int codePointAt = Character.codePointAt(charSequence, i);
        int handledCount = 0;
        boolean keepProcessing = true;
        outer:
        while (true) {
            // start marks where the current match attempt began. Every outer iteration, after a
            // failure or an emitted match, restarts from the current position.
            int start = i;
            while (i < i2 && handledCount < i3 && keepProcessing) {
                SparseArray children = ((EmojiNode) matcher.currentNode).children;
                EmojiNode child;
                if (children == null) {
                    child = null;
                } else {
                    child = (EmojiNode) children.get(codePointAt);
                }
                // 1: no match, restart after the start code point; 2: keep matching; 3: emit the matched emoji
                int action;
                // While not matching, a trie child begins a match of length 1; no child resets the
                // matcher and retries one code point later.
                if (matcher.state != 2) {
                    if (child == null) {
                        matcher.reset();
                        action = 1;
                    } else {
                        matcher.state = 2;
                        matcher.currentNode = child;
                        matcher.matchedCount = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    matcher.currentNode = child;
                    matcher.matchedCount++;
                    action = 2;
                } else if (codePointAt == 65038) {
                    matcher.reset();
                    action = 1;
                } else if (codePointAt != 65039) {
                    EmojiNode current = (EmojiNode) matcher.currentNode;
                    if (current.data != null) {
                        // A one-code-point match is emitted only when isEmojiStyle() holds; longer
                        // matches are always emitted.
                        if (matcher.matchedCount == 1) {
                            if (!matcher.isEmojiStyle()) {
                                matcher.reset();
                                action = 1;
                            } else {
                                matcher.flushNode = (EmojiNode) matcher.currentNode;
                                matcher.reset();
                                action = 3;
                            }
                        } else {
                            matcher.flushNode = current;
                            matcher.reset();
                            action = 3;
                        }
                    } else {
                        matcher.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                matcher.lastCodepoint = codePointAt;
                if (action == 1) {
                    // On failure it moves one code point past start, not past i. A partly matched
                    // sequence is therefore rescanned from its second code point, so no shorter
                    // match inside it is lost.
                    i = Character.charCount(Character.codePointAt(charSequence, start)) + start;
                    if (i < i2) {
                        codePointAt = Character.codePointAt(charSequence, i);
                    }
                    continue outer;
                }
                if (action == 2) {
                    // Advances by the current code point's char count, two for a surrogate pair.
                    // The next code point is read only while still inside the range.
                    i = Character.charCount(codePointAt) + i;
                    if (i < i2) {
                        codePointAt = Character.codePointAt(charSequence, i);
                    }
                    continue;
                }
                // After an emit action, i still points at the code point that ended the match, so
                // the next outer pass re-examines it as a possible new start.
                if (!z && hasGlyphFor(charSequence, start, i, ((EmojiNode) matcher.flushNode).data)) {
                    continue outer;
                }
                keepProcessing = callback.handleEmoji(charSequence, start, i, ((EmojiNode) matcher.flushNode).data);
                handledCount++;
                continue outer;
            }
            // A match still open when the range or the limit is reached is flushed under the same
            // length, style, limit and glyph rules as inside the loop. Its handleEmoji result is
            // ignored because nothing follows.
            if (matcher.state == 2 && ((EmojiNode) matcher.currentNode).data != null
                    && (matcher.matchedCount > 1 || matcher.isEmojiStyle()) && handledCount < i3 && keepProcessing
                    && (z || !hasGlyphFor(charSequence, start, i, ((EmojiNode) matcher.currentNode).data))) {
                callback.handleEmoji(charSequence, start, i, ((EmojiNode) matcher.currentNode).data);
            }
            return callback.getResult();
        }
    }

    /**
     * Kind 9: removes the handle's mapping and decrements the reference count of the cache entry
     * it pointed to.
     */
    public void releaseKey(KeyHandle handle) {
        CacheEntryKey entryKey = (CacheEntryKey) ((HashMap) this.primary).remove(handle);
        // Throws if the handle had no mapping, so releasing the same handle twice fails on the
        // second call.
        entryKey.getClass();
        CacheEntry entry = (CacheEntry) ((CacheManager) this.tertiary).entries.get(entryKey);
        // An entry already gone from the manager's table is skipped. The decrement happens under
        // the entry's own lock so it cannot interleave with other updates that lock the entry.
        if (entry != null) {
            synchronized (entry) {
                entry.refCount--;
            }
        }
    }

    @Override
    public Object getDefaultValue() {
        return null;
    }

    /**
     * Kind 6: sends the stored body as a file-download request to the Dropbox API content host and
     * wraps the response. Every failure, including checked exceptions, is rethrown through
     * sneakyThrow, so callers see the original exception type without a throws clause.
     */
    @Override
    public Object execute() {
        try {
            RequestContext requestContext = (RequestContext) this.tertiary;
            ArrayList headers = (ArrayList) this.primary;
            byte[] body = (byte[]) this.secondary;
            // The request context adds its headers to the list before the request starts, so the
            // list passed on already includes them.
            requestContext.addHeaders(headers);
            LogSink response = DownloadRequests.startRequest(requestContext.config, "content.dropboxapi.com", "2/files/download", body, headers);
            Map map = (Map) response.headers;
            DownloadRequests.getHeader(response, "X-Dropbox-Request-Id");
            DownloadRequests.getHeader(response, "Content-Type");
            try {
                int status = response.statusCode;
                // Statuses 200 and 206 both succeed. The first value of the "dropbox-api-result"
                // header is parsed as metadata and returned with the open response body. A missing
                // header, an empty list or a null first value each throw a BadResponseException
                // naming the full header map.
                if (status == 200 || status == 206) {
                    List list = (List) map.get("dropbox-api-result");
                    if (list == null) {
                        throw new BadResponseException("Missing Dropbox-API-Result header; " + map);
                    } else if (list.size() != 0) {
                        String str = (String) list.get(0);
                        if (str != null) {
                            return new DownloadResult(ToStringStyles.METADATA.deserialize(str), (InputStream) response.body);
                        }
                        throw new BadResponseException("Null Dropbox-API-Result header; " + map);
                    } else {
                        throw new BadResponseException("No Dropbox-API-Result header; " + map);
                    }
                }
                // 409 is decoded as an API error with the ERROR format; every other status becomes
                // an unexpected-response exception.
                if (status != 409) {
                    throw DownloadRequests.unexpectedResponse(response);
                }
                throw DbxWrappedException.a(Formatter2.ERROR, response, null);
            } catch (JsonProcessingException e) {
                throw new BadResponseException("Bad JSON: ".concat(e.getMessage()), e);
            } catch (IOException e2) {
                throw new NetworkIOException(e2);
            }
        } catch (Throwable th) {
            // JSON failures become BadResponseException and I/O failures NetworkIOException before
            // this outer catch rethrows them unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Undoes resolveEnd by removing the crop region parameter, which leaves the default request
     * type in charge of cropping.
     */
    @Override
    public PendingResult resolveStart(MeteringAction meteringAction) {
        meteringAction.getClass();
        return meteringAction.removeParameters(WorkQueryUtils.setOf(CaptureRequest.SCALER_CROP_REGION), UseCaseCameraRequestControl.Type.DEFAULT);
    }

    /**
     * Returns true as soon as any parser's hasAlpha reports true for the source, and false for an
     * empty parser list. The branch is chosen by type: 25 is a byte buffer, 26 a buffered stream,
     * and anything else is treated as a file-descriptor source.
     */
    public boolean hasMatchingParser() throws DefaultImageHeaderParser.Reader.EndOfFileException {
        boolean z = false;
        switch (this.type) {
            case 25: {
                List list = (List) this.secondary;
                // A null buffer gives false without consulting any parser.
                ByteBuffer buffer = BufferUtils.rewind((ByteBuffer) this.primary);
                ByteArrayPool byteArrayPool = (ByteArrayPool) this.tertiary;
                if (buffer != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ImageHeaderParser imageHeaderReader = (ImageHeaderParser) list.get(i);
                        boolean matches;
                        try {
                            matches = imageHeaderReader.hasAlpha(buffer, byteArrayPool);
                        } finally {
                            // Position 0 is restored after every parser, even when one throws, so
                            // each parser reads the header from the start.
                            buffer.position(0);
                        }
                        if (matches) {
                            return true;
                        }
                    }
                    return z;
                }
                return z;
            }
            case 26: {
                List list2 = (List) this.tertiary;
                BufferedImageStream stream = (BufferedImageStream) ((ItemClickListener2) this.primary).stream;
                stream.reset();
                ByteArrayPool byteArrayPool = (ByteArrayPool) this.secondary;
                // The mark allows up to 5242880 bytes (5 × 1024 × 1024) to be read before reset()
                // must still return to the start. Reset runs after each parser, like the position
                // reset in the buffer branch.
                stream.mark(5242880);
                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    ImageHeaderParser imageHeaderReader = (ImageHeaderParser) list2.get(i);
                    boolean matches;
                    try {
                        matches = imageHeaderReader.hasAlpha(stream, byteArrayPool);
                    } finally {
                        stream.reset();
                    }
                    if (matches) {
                        z = true;
                        break;
                    }
                }
                return z;
            }
            default: {
                List list3 = (List) this.secondary;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
                ByteArrayPool byteArrayPool2 = (ByteArrayPool) this.primary;
                int size2 = list3.size();
                int i2 = 0;
                while (true) {
                    if (i2 >= size2) {
                        break;
                    }
                    ImageHeaderParser imageHeaderReader2 = (ImageHeaderParser) list3.get(i2);
                    BufferedImageStream stream = null;
                    boolean matches;
                    try {
                        // A new stream is opened on the rewound descriptor for each parser and
                        // released afterwards. The descriptor is rewound again even on failure, so
                        // the next parser and later calls start at offset 0.
                        stream = new BufferedImageStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool2);
                        matches = imageHeaderReader2.hasAlpha(stream, byteArrayPool2);
                    } finally {
                        if (stream != null) {
                            stream.release();
                        }
                        rewinder.rewindAndGet();
                    }
                    if (!matches) {
                        i2++;
                        continue;
                    }
                    z = true;
                    break;
                }
                return z;
            }
        }
    }

    /**
     * Returns the first image type that a parser recognises, and UNKNOWN when none does or the
     * list is empty. The type field picks the source the same way as in hasMatchingParser.
     */
    public ImageHeaderParser.ImageType decodeImageType() {
        ImageHeaderParser.ImageType parse;
        switch (this.type) {
            case 25:
                // The buffer and stream branches delegate the parser loop to HeaderParserUtils
                // after rewinding or resetting the source.
                return HeaderParserUtils.getTypeFromBuffer((List) this.secondary, BufferUtils.rewind((ByteBuffer) this.primary));
            case 26: {
                List list2 = (List) this.tertiary;
                BufferedImageStream stream = (BufferedImageStream) ((ItemClickListener2) this.primary).stream;
                stream.reset();
                return HeaderParserUtils.getTypeFromStream(list2, stream, (ByteArrayPool) this.secondary);
            }
            default: {
                List list3 = (List) this.secondary;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.tertiary;
                ByteArrayPool byteArrayPool = (ByteArrayPool) this.primary;
                // Each parser gets a fresh stream on the rewound descriptor. Parsing stops at the
                // first type other than UNKNOWN.
                int size = list3.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        parse = ImageHeaderParser.ImageType.UNKNOWN;
                        break;
                    }
                    ImageHeaderParser imageHeaderReader = (ImageHeaderParser) list3.get(i);
                    BufferedImageStream stream = null;
                    try {
                        stream = new BufferedImageStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        parse = imageHeaderReader.getType(stream);
                    } finally {
                        if (stream != null) {
                            stream.release();
                        }
                        rewinder.rewindAndGet();
                    }
                    if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                        break;
                    }
                    i++;
                }
                return parse;
            }
        }
    }

    /**
     * Decodes from whichever source this kind holds, rewinding or resetting first so decoding
     * starts at byte 0. This holder is passed to the helper, which can call back into it.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.type) {
            case 25: {
                ByteBuffer buffer = BufferUtils.rewind((ByteBuffer) this.primary);
                return BitmapDecodeHelper.decodeStream(new ByteBufferStream(buffer), options, this);
            }
            case 26: {
                BufferedImageStream stream = (BufferedImageStream) ((ItemClickListener2) this.primary).stream;
                stream.reset();
                return BitmapDecodeHelper.decodeStream(stream, options, this);
            }
            default:
                return BitmapDecodeHelper.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.tertiary).rewindAndGet().getFileDescriptor(), options, this);
        }
    }

    /**
     * Each listener callback is wrapped in a trace task and only queued onto the call handler's
     * executor, so the listener itself never runs on the transport thread.
     */
    @Override
    public void onStart(CallMetadata metadata) {
        CallHandler callHandler = (CallHandler) this.tertiary;
        CallTrace.startTask();
        CallTrace.linkIn();
        try {
            callHandler.callExecutor.execute(new ListenerTask(this, metadata));
        } finally {
            CallTrace.stopTask();
        }
    }

    /**
     * Routes through closeCall, which may turn the status into a deadline status before queuing
     * the close.
     */
    @Override
    public void onClose(CallStatus status, ClientStreamListener.RpcProgress progress, CallMetadata metadata) {
        CallTrace.startTask();
        try {
            closeCall(status, metadata);
        } finally {
            CallTrace.stopTask();
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Readiness is forwarded only for methods where the client sends more than one message;
     * single-request calls get no ready callbacks.
     */
    @Override
    public void onReady() {
        CallHandler callHandler = (CallHandler) this.tertiary;
        if (!((MethodDescriptor.MethodType) callHandler.method.type).clientSendsOneMessage()) {
            CallTrace.startTask();
            CallTrace.linkIn();
            try {
                callHandler.callExecutor.execute(new ReadyTask(this));
            } finally {
                CallTrace.stopTask();
            }
        }
    }

    @Override
    public void start(CallMessage message) {
        CallHandler callHandler = (CallHandler) this.tertiary;
        CallTrace.startTask();
        CallTrace.linkIn();
        try {
            callHandler.callExecutor.execute(new ListenerTask(this, message));
        } finally {
            CallTrace.stopTask();
        }
    }

    /**
     * Queues the close on the call executor. A CANCELLED status with an expired call deadline is
     * reported instead as DEADLINE_EXCEEDED with the stream's timeout description added. The
     * original metadata is then replaced by empty metadata.
     */
    public void closeCall(CallStatus status, CallMetadata metadata) {
        CallHandler callHandler = (CallHandler) this.tertiary;
        CallDeadline deadline = callHandler.callOptions.deadline;
        callHandler.context.getClass();
        if (deadline == null) {
            deadline = null;
        }
        if (status.code == Status.Code.CANCELLED && deadline != null && deadline.isExpired()) {
            FlowParams insight = new FlowParams(2);
            callHandler.stream.describeTimeout(insight);
            status = CallStatus.DEADLINE_EXCEEDED.augmentDescription("ClientCall was cancelled at or after deadline. " + insight);
            metadata = new CallMetadata();
        }
        // linkIn comes right before the execute call so the queued close task is traced as part of
        // the current task.
        CallTrace.linkIn();
        callHandler.callExecutor.execute(new CloseTask(this, status, metadata));
    }

    @Override
    public Uri getUri() {
        return (Uri) this.primary;
    }

    @Override
    public Uri getFallbackUri() {
        return (Uri) this.tertiary;
    }

    /**
     * Prefers the crop computed by resolveEnd and falls back to the full active array when no crop
     * has been stored yet.
     */
    @Override
    public Rect getBounds() {
        Rect rect = (Rect) this.secondary;
        if (rect == null) {
            return (Rect) this.tertiary;
        }
        return rect;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public float getOpacity() {
        return 1.0f;
    }

    /**
     * Registers a cancellation listener that runs directly on the cancelling thread. It then
     * publishes the completer through the shared state's reference, which lets other code complete
     * the future. The returned label contains the callable's toString().
     */
    @Override
    public Object transform(FutureCompleter completer) {
        completer.addCancellationListener(new CancelTask(this, 8), DirectExecutors.directExecutor());
        ((ScheduledFutureState) this.tertiary).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.secondary).toString();
    }

    /**
     * Builds a camera session graph from the stored characteristics and config provider. The
     * calling thread blocks until the session task finishes, and the task's Boolean is returned.
     */
    @Override
    public boolean startSession(CaptureSessionConfig sessionConfig) {
        RequestProcessor requestProcessor = new RequestProcessor();
        FrameListener frameListener = new FrameListener();
        CameraCharacteristicsHolder characteristicsCompat = (CameraCharacteristicsHolder) this.primary;
        String cameraId = ((CameraInfoReader) characteristicsCompat).cameraId;
        CipherSpec cameraSpec = new CipherSpec(cameraId, 12);
        GraphConfigProvider configProvider = (GraphConfigProvider) this.tertiary;
        TimeSource timeSource = new TimeSource();
        GraphConfig graphConfig = configProvider.getConfig();
        ThreadConfig threadConfig = new ThreadConfig(graphConfig);
        GraphDefaults defaults = GraphDefaults.DEFAULT;
        CameraGraphResult result = new SessionBuilder(requestProcessor, frameListener, cameraSpec, configProvider, timeSource, threadConfig, characteristicsCompat, null, null).build(0, sessionConfig, true, null, null, defaults, defaults);
        SessionTask task = new SessionTask(this, result, null, 19);
        return (Boolean) ComparisonUtils.runBlocking(EmptyContext.INSTANCE, task);
    }

    /**
     * Caches whether the paint has a glyph for the text in the low two bits of glyphState: 0 not
     * yet checked, 1 no glyph, 2 glyph present. Bit 4 is kept as is. For example, a state of 4
     * with a glyph found becomes 6, and later calls return true without touching the paint.
     */
    public boolean hasGlyphFor(CharSequence charSequence, int i, int i2, GlyphInfo glyphInfo) {
        if ((glyphInfo.glyphState & 3) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.tertiary;
            FlatTable metadataItem = glyphInfo.metadataItem();
            int offset = metadataItem.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) metadataItem.buffer).getShort(offset + metadataItem.position);
            }
            int i3 = i;
            glyphChecker.getClass();
            // One StringBuilder per thread is reused and cleared before each check, so concurrent
            // callers never share a builder.
            ThreadLocal threadLocal = GlyphChecker.STRING_BUILDER;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            while (i3 < i2) {
                sb.append(charSequence.charAt(i3));
                i3++;
            }
            boolean hasGlyph = glyphChecker.paint.hasGlyph(sb.toString());
            int i4 = glyphInfo.glyphState & 4;
            glyphInfo.glyphState = hasGlyph ? i4 | 2 : i4 | 1;
        }
        return (glyphInfo.glyphState & 3) == 2;
    }

    /**
     * Kind 5: builds one request context from the header container and the given string, then
     * shares it among three route objects in the slots.
     */
    public ResourceHolder(HeaderContainer headerContainer, String str) {
        this.type = 5;
        HostConfig hostConfig = HostDefaults.DEFAULT;
        RequestConfig requestConfig = new RequestConfig(str, null, null, null, null);
        RequestContext requestContext = new RequestContext(headerContainer, requestConfig);
        this.primary = new FileRoutes(requestContext);
        this.secondary = new MultiTypeHandler(requestContext, 17);
        this.tertiary = new FileRoutes(requestContext);
    }

    /**
     * A bitmap drawable is wrapped as a pooled bitmap resource and passed to the transcoder. A GIF
     * frame drawable goes to the helper in tertiary. Any other drawable yields null, which the
     * caller has to handle.
     */
    @Override
    public ResourceHandle transform(ResourceHandle resource, DecodeOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapTranscoder transcoder = (BitmapTranscoder) this.secondary;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapStore bitmapStore = (BitmapStore) this.primary;
            return transcoder.transform(BitmapResourceFactory.obtain(bitmapStore, bitmap), options);
        } else if (drawable instanceof GifFrameDrawable) {
            return ((FontTimeoutHelper) this.tertiary).readBytes(resource, options);
        } else {
            return null;
        }
    }

    public boolean isPending(androidx.compose.ui.node.b node) {
        // Pending lookahead work: node.i is set and the node is in the measure or place set.
        int i = node.i == null ? 1 : 0;
        int i2 = (((NodeSet) ((MultiTypeHandler) this.primary).delegate).contains(node) || ((NodeSet) ((MultiTypeHandler) this.secondary).delegate).contains(node)) ? 1 : 0;
        return i == 0 && i2 != 0;
    }

    /**
     * Records a node needing work. Lookahead variants add it to both the measure or place set and
     * the lookahead set. For plain measurement or placement, the node goes to the lookahead set
     * when node.i is set, and to the measure or place set otherwise.
     */
    public void invalidateNode(androidx.compose.ui.node.b node, Invalidation invalidation) {
        MultiTypeHandler measureSet = (MultiTypeHandler) this.primary;
        MultiTypeHandler placeSet = (MultiTypeHandler) this.secondary;
        MultiTypeHandler lookaheadSet = (MultiTypeHandler) this.tertiary;
        switch (invalidation) {
            case LookaheadMeasurement:
                measureSet.add(node);
                lookaheadSet.add(node);
                return;
            case Measurement:
                if (node.i == null) {
                    measureSet.add(node);
                    return;
                } else {
                    lookaheadSet.add(node);
                    return;
                }
            case LookaheadPlacement:
                placeSet.add(node);
                lookaheadSet.add(node);
                return;
            case Placement:
                if (node.i == null) {
                    placeSet.add(node);
                    return;
                } else {
                    lookaheadSet.add(node);
                    return;
                }
            default:
                Errors.unreachable();
                return;
        }
    }

    /**
     * True while any of the three sets still holds a node; it becomes false only when all three
     * are empty.
     */
    public boolean hasPendingItems() {
        return (!(((NodeSet) ((MultiTypeHandler) this.primary).delegate).isEmpty() && ((NodeSet) ((MultiTypeHandler) this.tertiary).delegate).isEmpty() && ((NodeSet) ((MultiTypeHandler) this.secondary).delegate).isEmpty()));
    }

// ResourceHolder.onSuccess / onError (ConsumeListener: the internal settings screen's consume result; implements ConsumeListener dropped with it): no app file builds a ResourceHolder for it (kind 29 is built only inside these methods); ConsumeRequest/PaymentState/TaskContext exist nowhere
    @Override
    public void onSuccess() {
        // Shows the consume result with the SKU held in tertiary. When a consume request is
        // present, it enqueues a fresh purchase-state query for a fixed SKU on the settings
        // activity's billing manager.
        FileUtils.showMessage((InternalSettingsActivity) this.secondary, null, "Successfully Consumed \n\n SKU:".concat((String) this.tertiary));
        ConsumeRequest consumeRequest = (ConsumeRequest) this.primary;
        if (consumeRequest != null) {
            InternalSettingsActivity internalSettingsActivity = (InternalSettingsActivity) consumeRequest.fragment.getActivity();
            BillingManager billingManager = internalSettingsActivity.billingManager;
            // The new kind-29 holder carries the activity and the fixed SKU. The query it joins is
            // added to the billing manager's queue rather than run immediately.
            ResourceHolder cl = new ResourceHolder(internalSettingsActivity, "com.cv.proversion", null, 29);
            billingManager.getClass();
            PaymentState k = new PaymentState(billingManager, "com.cv.proversion", cl);
            billingManager.enqueue(new TaskContext(9, billingManager, k));
        }
    }

    @Override
    public void onError(Exception ex) {
        // Handles the failure path with the exception message added to the shown text. It then
        // re-queries purchase state exactly as the success path does, so the screen's state is
        // refreshed either way.
        FileUtils.showMessage((InternalSettingsActivity) this.secondary, null, "Error in consume \n\n SKU:" + ((String) this.tertiary) + "\n\n\n" + ex.getMessage());
        ConsumeRequest consumeRequest = (ConsumeRequest) this.primary;
        if (consumeRequest != null) {
            InternalSettingsActivity internalSettingsActivity = (InternalSettingsActivity) consumeRequest.fragment.getActivity();
            BillingManager billingManager = internalSettingsActivity.billingManager;
            ResourceHolder cl = new ResourceHolder(internalSettingsActivity, "com.cv.proversion", null, 29);
            billingManager.getClass();
            PaymentState k = new PaymentState(billingManager, "com.cv.proversion", cl);
            billingManager.enqueue(new TaskContext(9, billingManager, k));
        }
    }

