// Library cases of DelegatingAdapter that no app code reaches (not compiled).

    public DelegatingAdapter(float cameraWidth, float cameraHeight) {
        // Tag 5 is stored in the same classId field that run() switches on, where only 17 and 18
        // have their own cases.
        this.classId = 5;
        // The 0.01f spec built here is also what get(int) hands back for every index.
        this.delegate = new SpringFloatSpec(cameraWidth, cameraHeight, 0.01f);
    }

    public DelegatingAdapter(float cameraWidth, float cameraHeight, ScanTrack scanTrack) {
        this.classId = 6;
        FloatSpecProvider specProvider;
        // With no track given, a plain spring-backed adapter stands in as the provider. Either way
        // the provider ends up inside a FeatureFlags, which the duration, value, velocity and
        // end-velocity methods below cast the delegate to.
        if (scanTrack != null) {
            specProvider = new WrapperDelegate(cameraWidth, cameraHeight, scanTrack);
        } else {
            specProvider = new DelegatingAdapter(cameraWidth, cameraHeight);
        }
        this.delegate = new FeatureFlags(specProvider);
    }

    @Override
    public long getDurationNanos(ScanTrack scanTrack, ScanTrack scanTrack2, ScanTrack scanTrack3) {
        // Forwards unchanged to the FeatureFlags delegate built by the three-argument constructor;
        // any other delegate type fails the cast.
        return ((FeatureFlags) this.delegate).getDurationNanos(scanTrack, scanTrack2, scanTrack3);
    }

    @Override
    public Object getValue() {
        // Reads the context straight out of a ContextHolder delegate, so this only works for
        // adapters built around one.
        return ((ContextHolder) this.delegate).context;
    }

    /**
     * The getClass call only forces a null check on the delegate; the answer is false whatever the
     * delegate holds.
     */
    @Override
    public boolean isInfinite() {
        ((FeatureFlags) this.delegate).getClass();
        return false;
    }

    @Override
    public void onResult(ArrayList arrayList, boolean z) {
        // Calling size() makes a null list fail here, before any lock is taken.
        arrayList.size();
        // Items are removed only when the flag is set, and the removal holds the lock of the items
        // list itself, so other code synchronizing on that list never sees it half-done.
        if (z) {
            synchronized (((ItemQueue) this.delegate).items) {
                ((ItemQueue) this.delegate).items.removeAll(arrayList);
            }
        }
    }

    /**
     * Streams a ranged HTTP body into the shared RandomAccessFile. A null response fails with
     * 30002, a non-success response fails with the response's own code and message, and a missing
     * stream fails with 30003. contentLength is the absolute end position in the file: for
     * example, startOffset 1000 and a 10000-byte body give 11000. Completion is decided only in
     * the finally block, from the file length.
     */
    @Override
    public void ez(wuh_2 call, com.bytedance.sdk.component.wuh.ez.vu response) {
        ChunkDownloader downloader = (ChunkDownloader) this.delegate;
        if (response == null) {
            ChunkDownloader.fail(downloader, 30002, "response is empty");
            return;
        }
        InputStream inputStream = null;
        fvk body = null;
        try {
            downloader.successful = response.agm();
            if (!((ChunkDownloader) this.delegate).successful) {
                ChunkDownloader.fail((ChunkDownloader) this.delegate, response.hxw(), response.egr());
            } else {
                body = response.da();
                if (((ChunkDownloader) this.delegate).successful && body != null) {
                    ((ChunkDownloader) this.delegate).contentLength = body.ez() + ((ChunkDownloader) this.delegate).startOffset;
                    inputStream = body.hxw();
                }
                if (inputStream == null) {
                    ChunkDownloader.fail((ChunkDownloader) this.delegate, 30003, "input_stream is empty");
                } else {
                    int bufferSize = FileHelper.BUFFER_SIZE;
                    byte[] buffer = new byte[bufferSize];
                    // writeOffset is an absolute file position that starts at startOffset and
                    // grows by each flushed chunk.
                    long writeOffset = ((ChunkDownloader) this.delegate).startOffset;
                    ((ChunkDownloader) this.delegate).tracker.ux();
                    // Invariant: buffered is always the number of bytes read but not yet written,
                    // and it never exceeds bufferSize, because each read is limited to the free
                    // tail of the buffer.
                    int buffered = 0;
                    long totalRead = 0;
                    while (true) {
                        // Reads append at index buffered, so a short read leaves the earlier bytes
                        // in place. For example, with a buffer of 8 and reads of 5 and then 3, the
                        // second read fills indices 5 to 7.
                        int read = inputStream.read(buffer, buffered, bufferSize - buffered);
                        if (read == -1) {
                            break;
                        }
                        buffered += read;
                        totalRead += read;
                        // After a cancel, the bytes from this last read are dropped unwritten, and
                        // the loop ends without reaching the file.
                        if (((ChunkDownloader) this.delegate).cancelled) {
                            break;
                        }
                        // Flush when the buffer is full or the last byte of the range has arrived
                        if (totalRead % bufferSize == 0 || totalRead == ((ChunkDownloader) this.delegate).contentLength - ((ChunkDownloader) this.delegate).startOffset) {
                            // The same lock guards the file writes and the notify, so a thread
                            // waiting on it sees a consistent file.
                            synchronized (((ChunkDownloader) this.delegate).lock) {
                                RandomAccessFile randomAccessFile = ((ChunkDownloader) this.delegate).file;
                                // The write offset stays a long, so positions past
                                // Integer.MAX_VALUE reach seek unchanged.
                                long position = writeOffset;
                                ((ChunkDownloader) this.delegate).tracker.ze();
                                try {
                                    // Seeking to the absolute offset before every write lets
                                    // several ranges share one file without depending on its
                                    // current pointer.
                                    randomAccessFile.seek(position);
                                    randomAccessFile.write(buffer, 0, buffered);
                                } catch (Throwable writeError) {
                                    com.bytedance.sdk.openadsdk.uzo.hxw.ez(writeError, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrU8UuI=", "becpkAyaYMuFWeJJhR2z", "Wv49kA24", 69, "4648c66349247523d1a6c97d43fdc4bc");
                                    // Rethrowing lets the outer catch report this as failure 30001
                                    // after it is logged here.
                                    throw writeError;
                                }
                                ChunkDownloader current = (ChunkDownloader) this.delegate;
                                // A waiting thread is woken only when a target is set (above -1)
                                // and the absolute end of the data written so far, totalRead plus
                                // startOffset, has reached it. For example, a notifyOffset of 5000
                                // with startOffset 1000 wakes it once 4000 bytes are on disk.
                                if (current.waiting && current.notifyOffset > -1 && totalRead + ((ChunkDownloader) this.delegate).startOffset >= ((ChunkDownloader) this.delegate).notifyOffset) {
                                    ((ChunkDownloader) this.delegate).lock.notify();
                                }
                                // Advancing by buffered, not by bufferSize, keeps the final
                                // partial chunk at the right position.
                                writeOffset += buffered;
                                buffered = 0;
                            }
                        }
                    }
                }
            }
        } catch (Throwable error) {
            // Any throwable from reading, writing or the response calls ends up as failure code
            // 30001, carrying its message.
            com.bytedance.sdk.openadsdk.uzo.hxw.ez(error, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5O1kmNAq89Se0o2wC9as+F", "duspnAKYZtCORthciCGsKULNLJYLuUDKkEaTDA==", "VOAfkBCsZsmTTw==", 184, "e61c123d76f640f6a5d5781d48934374");
            ChunkDownloader.fail((ChunkDownloader) this.delegate, 30001, error.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (body != null) {
                    body.close();
                }
                response.close();
                // A download completes only when the file length exactly matches the expected end
                // position. A cancelled or short transfer leaves it incomplete, and an
                // unsuccessful response never completes.
                if (((ChunkDownloader) this.delegate).successful && ((ChunkDownloader) this.delegate).targetFile.length() == ((ChunkDownloader) this.delegate).contentLength) {
                    ChunkDownloader.complete((ChunkDownloader) this.delegate);
                }
            } catch (Throwable closeError) {
                // Failures while closing or checking completion are only logged, so they never
                // reach the failure callback.
                com.bytedance.sdk.openadsdk.uzo.hxw.ez(closeError, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5O1kmNAq89Se0o2wC9as+F", "duspnAKYZtCORthciCGsKULNLJYLuUDKkEaTDA==", "VOAfkBCsZsmTTw==", 203, "9f444faacb28b5f126b6c099d0bb62e6");
            }
        }
    }

    @Override
    public void ez(wuh_2 call, IOException iOException) {
        // Transport-level errors, before any response exists, are reported with code 30000.
        ChunkDownloader.fail((ChunkDownloader) this.delegate, 30000, iOException.getMessage());
    }

    public Object fromJson(JsonElement jsonElement, Class cls) {
        com.google.gson.a gson = ((TreeTypeAdapter) this.delegate).c;
        gson.getClass();
        TypeToken typeToken = TypeToken.get((Type) cls);
        // A null element yields null without calling the converter; otherwise the element is read
        // through a JsonElementReader with a TypeToken built from cls.
        if (jsonElement != null) {
            return gson.b(new JsonElementReader(jsonElement), typeToken);
        }
        return null;
    }

    @Override
    public FloatAnimSpec get(int i) {
        // The index is ignored, and the same spec instance comes back for every position.
        return (SpringFloatSpec) this.delegate;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public ScanTrack getEndVelocity(ScanTrack scanTrack, ScanTrack scanTrack2, ScanTrack scanTrack3) {
        return ((FeatureFlags) this.delegate).getEndVelocity(scanTrack, scanTrack2, scanTrack3);
    }

    @Override
    public ScanTrack getValueFromNanos(long playTimeNanos, ScanTrack scanTrack, ScanTrack scanTrack2, ScanTrack scanTrack3) {
        return ((FeatureFlags) this.delegate).getValueFromNanos(playTimeNanos, scanTrack, scanTrack2, scanTrack3);
    }

    @Override
    public boolean goToPreviousPage(View view) {
        // The index comes from the view passed in, but the scroll goes to the pager held by the
        // callback. For example, current item 3 targets item 2.
        ViewPager2 viewPager2 = (ViewPager2) view;
        BannerFetchCallback bannerFetchCallback = (BannerFetchCallback) this.delegate;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 targetPager = (ViewPager2) bannerFetchCallback.viewPager;
        // Index and true are passed to e only while that pager's r flag is set; true is returned
        // either way.
        if (targetPager.r) {
            targetPager.e(currentItem, true);
        }
        return true;
    }

    public void disableFaviconDownload() {
        ((WebSettingsBoundaryInterface) this.delegate).setDownloadFaviconsEnabled(false);
    }

    @Override
    public ScanTrack getVelocityFromNanos(long playTimeNanos, ScanTrack scanTrack, ScanTrack scanTrack2, ScanTrack scanTrack3) {
        return ((FeatureFlags) this.delegate).getVelocityFromNanos(playTimeNanos, scanTrack, scanTrack2, scanTrack3);
    }

    /**
     * Writes the field as a length-delimited entry: first the tag with wire type 2, then the
     * message's serialized size, and then the body through this adapter. The constructor that
     * takes a CodedOutput registers this adapter as that output's writer, so nested fields flow
     * back through the same path.
     */
    public void writeMessageField(int i, Object obj, ProtoSchema schema) throws zzz {
        CodedOutput output = (CodedOutput) this.delegate;
        ProtoMessage message = (ProtoMessage) obj;
        output.writeTag(i, 2);
        output.writeUInt32(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) DelayUtils.castToBoundary(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        WrapperDelegate[] messagePorts = new WrapperDelegate[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            WrapperDelegate messagePort = new WrapperDelegate(13, false);
            messagePort.state = (WebMessagePortBoundaryInterface) DelayUtils.castToBoundary(WebMessagePortBoundaryInterface.class, portHandler);
            messagePorts[i] = messagePort;
        }
        WebMessageData message;
        // With payload support, type 0 is read as a string and type 1 as an array buffer. Any
        // other type leaves message null, and then the listener is not called. Without that
        // support, the older getData string is used.
        if (WebViewFeatures.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) DelayUtils.castToBoundary(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                message = new WebMessageData(webMessagePayloadBoundaryInterface.getAsString());
            } else if (type != 1) {
                message = null;
            } else {
                message = new WebMessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            }
        } else {
            message = new WebMessageData(webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            // The reply proxy is obtained through getOrCreatePeer, with a SupplierTask of kind 16
            // supplied to build one.
            IsomorphicObjectBoundaryInterface boundaryInterface = (JsReplyProxyBoundaryInterface) DelayUtils.castToBoundary(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ReplyProxy replyProxy = (ReplyProxy) boundaryInterface.getOrCreatePeer(new SupplierTask(boundaryInterface, 16));
            ((WebMessageListener) this.delegate).onPostMessage(webView, message, uri, z, replyProxy);
        }
    }

    @Override
    public void onSuccess(InvocationHandler invocationHandler) {
        WebViewStartUpResultBoundaryInterface boundaryInterface = (WebViewStartUpResultBoundaryInterface) DelayUtils.castToBoundary(WebViewStartUpResultBoundaryInterface.class, invocationHandler);
        boundaryInterface.getClass();
        // Each blocking start-up location is wrapped in an ExceptionHolder. Async locations are
        // gathered only when that feature is supported and stay null otherwise, so the
        // StartUpResult receiver must accept a null second list.
        List<Throwable> blockingStartUpLocations = boundaryInterface.getBlockingStartUpLocations();
        ArrayList blockingLocations = new ArrayList();
        for (Throwable location : blockingStartUpLocations) {
            blockingLocations.add(new ExceptionHolder(location));
        }
        ArrayList asyncLocations = null;
        if (WebViewFeatures.ASYNC_STARTUP_LOCATIONS.isSupported()) {
            List<Throwable> asyncStartUpLocations = boundaryInterface.getAsyncStartUpLocations();
            ArrayList collected = new ArrayList();
            for (Throwable location : asyncStartUpLocations) {
                collected.add(new ExceptionHolder(location));
            }
            asyncLocations = collected;
        }
        ((CallbackAdapter) this.delegate).postResult(new StartUpResult(blockingLocations, asyncLocations, boundaryInterface));
    }

    @Override
    public Object create() {
        WrapperDelegate wrapper = (WrapperDelegate) this.delegate;
        Context context = ((ContextHolder) wrapper.state).context;
        Utils2.formatIds(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat("AppUpdateListenerRegistry");
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        // Each call builds and returns a new registry instance.
        AppUpdateListenerRegistry registry = new AppUpdateListenerRegistry();
        new HashSet<>();
        context.getApplicationContext();
        return registry;
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.delegate;
        // getStatSize returns -1 when the descriptor is not a regular file. In that case the
        // descriptor is closed here and null is returned, so callers must handle null.
        if (parcelFileDescriptor.getStatSize() != -1) {
            // The channel comes from an auto-close stream, so closing that stream also closes the
            // descriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        parcelFileDescriptor.close();
        CoroutineUtils.logError("Not a file: ".concat(String.valueOf(parcelFileDescriptor)));
        return null;
    }

    @Override
    public void run() {
        try {
            // The classId set by the constructor selects the task: 17 pumps upload data, 18 opens
            // or reopens the HTTP connection, and every other value is treated as a
            // response-started notification.
            switch (this.classId) {
                case 17:
                    CounterHolder counterHolder = (CounterHolder) this.delegate;
                    ByteBuffer uploadBuffer = counterHolder.buffer;
                    // The upload provider fills the shared buffer, and only then is the follow-up
                    // PendingTask (kind 28) queued on the counter's executor.
                    counterHolder.uploadProvider.read(counterHolder, uploadBuffer);
                    counterHolder.executor.execute(new PendingTask(counterHolder, 28));
                    return;
                case 18:
                    UrlRequestTask request = (UrlRequestTask) this.delegate;
                    int state = request.state.get();
                    // State 8 skips the whole connection step, leaving the request untouched.
                    if (state != 8) {
                        URL url = new URL(request.currentUrl);
                        Network targetNetwork = null;
                        // Any earlier connection is disconnected before a new one is opened for
                        // currentUrl.
                        if (request.connection != null) {
                            request.connection.disconnect();
                            request.connection = null;
                        }
                        long networkHandle = request.networkHandle;
                        // A handle of -1 uses the default route. Otherwise the request must be
                        // bound to a network whose handle matches exactly, and if none matches it
                        // fails with zzej rather than falling back.
                        if (networkHandle != -1) {
                            for (Network network : ((ConnectivityManager) request.engine.context.getSystemService("connectivity")).getAllNetworks()) {
                                if (network.getNetworkHandle() == networkHandle) {
                                    targetNetwork = network;
                                    break;
                                }
                            }
                            if (targetNetwork != null) {
                                request.connection = (HttpURLConnection) targetNetwork.openConnection(url);
                            } else {
                                throw new zzej();
                            }
                        } else {
                            request.connection = (HttpURLConnection) url.openConnection();
                        }
                        // Redirects are not followed automatically, so each hop returns to this
                        // request, which tracks them in urlChain.
                        request.connection.setInstanceFollowRedirects(false);
                        TreeMap headers = request.headers;
                        // A caller-supplied User-Agent header is kept; the engine's default is
                        // added only when it is absent.
                        if (!headers.containsKey("User-Agent")) {
                            headers.put("User-Agent", request.userAgent);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                            request.connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                        }
                        request.connection.setRequestMethod(request.method);
                        UploadBody uploadBody = request.uploadProvider;
                        if (uploadBody != null) {
                            Executor userExecutor = request.userExecutor;
                            RequestExecutor requestExecutor = request.executor;
                            UploadSink uploadSink = new UploadSink(request, userExecutor, requestExecutor, request.connection, uploadBody);
                            request.uploadSink = uploadSink;
                            // firstUrl is true only while urlChain holds a single entry, that is,
                            // before any redirect hop.
                            boolean firstUrl = request.urlChain.size() == 1;
                            uploadSink.runStep(new FlagTask(uploadSink, firstUrl, 12), "start");
                        } else {
                            // Without an upload body, status moves to 10 before the blocking
                            // connect and to 13 after it, and then the headers callback is fired.
                            request.status = 10;
                            request.connection.connect();
                            request.status = 13;
                            WrapperDelegate headersTask = new WrapperDelegate(request, 23);
                            GuardedTask guardedTask = new GuardedTask(request, headersTask, 0);
                            request.fireCallback(guardedTask, "fireGetHeaders");
                        }
                    }
                    return;
                default:
                    ResponseStartedTask startedTask = (ResponseStartedTask) this.delegate;
                    UrlRequestTask startedRequest = startedTask.request;
                    // The compare-and-set from 1 to 4 lets onResponseStarted fire only once, and
                    // only if no other transition has happened first.
                    if (startedRequest.state.compareAndSet(1, 4)) {
                        startedTask.callback.onResponseStarted(startedRequest, startedRequest.responseInfo);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is passed to sneakyThrow, and what it
            // returns is thrown.
            throw sneakyThrow(thrown);
        }
    }

import com.bytedance.sdk.component.wuh.ez.fvk;
import com.bytedance.sdk.component.wuh.ez.hxw;
import com.bytedance.sdk.component.wuh.ez.wuh_2;

    public DelegatingAdapter(CodedOutput output) {
        this.classId = 16;
        this.delegate = output;
        // Registering this adapter as the output's writer is what lets writeMessageField hand
        // nested messages back to the schema with this as the writer.
        output.writer = this;
    }

import org.chromium.net.impl.zzej;
import org.chromium.net.internal.com.google.protobuf.zzz;

// DelegatingAdapter.onChanged (ColorChangeListener, the tune panel's slider; implements ColorChangeListener dropped with it): no file builds a DelegatingAdapter with a TuneComponentView; TuneComponentView has no applyValue and PackedInts exists nowhere
    @Override
    public void onChanged(int i, int i2) {
        TuneComponentView tuneComponentView = (TuneComponentView) this.delegate;
        tuneComponentView.applyValue(null, PackedInts.pack(i2, i));
    }

