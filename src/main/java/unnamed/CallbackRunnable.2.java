// Library cases of CallbackRunnable that no app code reaches (not compiled).
            case 2:
                ((SubchannelOwner) this.owner).listener.dispatch((ImageSettings) this.payload, (MediaItemInfo) this.extra);
                return;
            case 3:
                ((DeferredSubject) this.owner).delegate
                        .onSubscribe((GrpcStatus) this.payload, (MediaItemInfo) this.extra);
                return;
            /**
             * Delivers a Volley request's outcome. Payload is the request, extra is the SyncHolder
             * with the result, the error and the intermediate flag, and owner is an optional
             * Runnable to run once delivery is done.
             */
            case 4:
                /**
                 * A request cancelled before delivery is finished with this marker and gets
                 * neither its response nor its error listener. Because this returns early, the
                 * trailing runnable is skipped too.
                 */
                if (((BaseVolleyRequest) this.payload).isCanceled()) {
                    ((BaseVolleyRequest) this.payload).finish("canceled-at-delivery");
                    return;
                }
                SyncHolder syncHolder = (SyncHolder) this.extra;
                VolleyError volleyError = (VolleyError) syncHolder.error;
                /**
                 * A null error means success, so the result goes to deliverResponse. Otherwise the
                 * error listener is read under the request's lock and called outside it; if the
                 * listener has been cleared, the error is dropped.
                 */
                if (volleyError == null) {
                    ((BaseVolleyRequest) this.payload)
                            .deliverResponse(syncHolder.result);
                } else {
                    RequestErrorListener errorListener;
                    synchronized (((BaseVolleyRequest) this.payload).lock) {
                        errorListener = ((BaseVolleyRequest) this.payload).errorListener;
                    }
                    if (errorListener != null) {
                        errorListener.onError(volleyError);
                    }
                }
                /**
                 * An intermediate response only adds a marker and leaves the request open for a
                 * later delivery; any other response finishes it with "done".
                 */
                boolean intermediate = ((SyncHolder) this.extra).intermediate;
                BaseVolleyRequest volleyRequest = (BaseVolleyRequest) this.payload;
                if (intermediate) {
                    volleyRequest.addMarker("intermediate-response");
                } else {
                    volleyRequest.finish("done");
                }
                /**
                 * The optional runnable runs last, after the request has been finished or marked.
                 */
                Runnable runnable = (Runnable) this.owner;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            /**
             * One animation frame of a header fling. While the scroller still computes an offset,
             * the header view is moved to the scroller's current Y and this runnable is posted
             * again for the next frame.
             */
            case 5:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
                ScrollingHeaderBehavior headerBehavior = (ScrollingHeaderBehavior) this.owner;
                View view = (View) this.extra;
                /**
                 * A null view or a null scroller makes the frame do nothing, which ends the loop.
                 */
                if (view != null && headerBehavior.scroller != null) {
                    if (headerBehavior.scroller.computeScrollOffset()) {
                        headerBehavior.applyOffset(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                        view.postOnAnimation(this);
                        return;
                    }
                    // Once the scroller has stopped, the behaviour is treated as an AppBarLayout
                    // behaviour and the view as the app bar for the closing calls. The last call
                    // is made only when the app bar's k flag is set.
                    AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                    AppBarLayout appBarLayout = (AppBarLayout) view;
                    baseBehavior.m(coordinatorLayout, appBarLayout);
                    if (appBarLayout.k) {
                        appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.j(coordinatorLayout)));
                        return;
                    }
                    return;
                }
                return;
            /**
             * Registers a gRPC connectivity-state callback. Payload is the runnable to run, extra
             * is the state it watches, and the executor is taken from the channel.
             */
            case 6:
                io.grpc.internal.f channel = (io.grpc.internal.f) this.owner;
                LazyHolder lazyHolder = channel.A;
                ChannelRunnable channelRunnable = (ChannelRunnable) this.payload;
                Executor executor = channel.q;
                ConnectivityState connectivityState = (ConnectivityState) this.extra;
                /**
                 * getClass() here only forces a NullPointerException if the holder is null, before
                 * any work is done.
                 */
                lazyHolder.getClass();
                /**
                 * Both the executor and the state are checked before anything is queued, so a null
                 * value fails here rather than later when the state changes.
                 */
                ObjectUtils.checkNotNull(executor, "executor");
                ObjectUtils.checkNotNull(connectivityState, "source");
                SchedulerExecutorPair pair = new SchedulerExecutorPair(channelRunnable, executor);
                /**
                 * If the current state already differs from the watched one, the callback runs at
                 * once. Otherwise the pair is queued in the holder's list for a later change. For
                 * example, watching IDLE while the state is READY runs it now.
                 */
                if (((ConnectivityState) lazyHolder.value) != connectivityState) {
                    executor.execute(channelRunnable);
                    return;
                } else {
                    ((ArrayList) lazyHolder.provider).add(pair);
                    return;
                }
            /**
             * Applies a new picker coming from the load-balancer helper held in owner to the
             * channel.
             */
            case 7:
                ConnectivityState connectivityState2 = (ConnectivityState) this.extra;
                ChannelPicker picker = (ChannelPicker) this.payload;
                HedgeAttempt hedgeAttempt = (HedgeAttempt) this.owner;
                io.grpc.internal.f channel2 = (io.grpc.internal.f) hedgeAttempt.channel;
                /**
                 * When the attempt is not the same object the channel holds, nothing changes, so
                 * an update from a replaced helper cannot install its picker.
                 */
                if (hedgeAttempt != channel2.F) {
                    return;
                }
                /**
                 * The picker is stored and passed on before any state transition.
                 */
                channel2.G = picker;
                channel2.M.h(picker);
                ConnectivityState connectivityState3 = ConnectivityState.SHUTDOWN;
                /**
                 * For any state but SHUTDOWN the transition is logged at INFO and the state is
                 * set. A SHUTDOWN update only installs the picker.
                 */
                if (connectivityState2 != connectivityState3) {
                    ((io.grpc.internal.f) hedgeAttempt.channel).W
                            .I(ChannelLogger.ChannelLogLevel.INFO, "Entering {0} state with picker: {1}", connectivityState2, picker);
                    ((io.grpc.internal.f) hedgeAttempt.channel).A.setState(connectivityState2);
                    return;
                }
                return;
            /**
             * Opens the transport's socket on this thread, but only after the latch in payload has
             * been released.
             */
            case 8:
                try {
                    ((CountDownLatch) this.payload).await();
                } catch (InterruptedException unused2) {
                    // An interrupt during the wait restores the thread's interrupt flag, and
                    // connecting still goes ahead.
                    Thread.currentThread().interrupt();
                }
                /**
                 * The source starts as an empty buffer, so the frame reader built in finally has a
                 * source even when the socket never opens.
                 */
                BufferedByteSource source = new BufferedByteSource(new DataBuffer());
                SSLSession session = null;
                try {
                    HttpTransportConnection transport = (HttpTransportConnection) this.owner;
                    ProxyParameters proxyParameters = transport.proxiedAddress;
                    Socket socket;
                    // Without proxy parameters the socket connects straight to the target address.
                    // With them, only an InetSocketAddress proxy is accepted, and the tunnel is
                    // built to the target with the proxy username and password.
                    if (proxyParameters == null) {
                        socket = transport.socketFactory.createSocket(transport.address.getAddress(), ((HttpTransportConnection) this.owner).address.getPort());
                    } else {
                        SocketAddress address = proxyParameters.proxyAddress;
                        if (!(address instanceof InetSocketAddress)) {
                            GrpcStatus status = GrpcStatus.defaultStatus.withDescription("Unsupported SocketAddress implementation " + ((HttpTransportConnection) this.owner).proxiedAddress.proxyAddress.getClass());
                            throw new StatusException(status);
                        }
                        socket = HttpTransportConnection.createProxySocket(transport, proxyParameters.targetAddress, (InetSocketAddress) address, proxyParameters.username, proxyParameters.password);
                    }
                    HttpTransportConnection tlsTransport = (HttpTransportConnection) this.owner;
                    SSLSocketFactory sSLSocketFactory = tlsTransport.sslSocketFactory;
                    // With an SSL socket factory, the plain socket is upgraded to TLS. The host
                    // name used is the authority's host when it parses as a URI, and the raw
                    // authority string otherwise. The session is kept for the attributes and the
                    // lock block below.
                    if (sSLSocketFactory != null) {
                        URI authorityUri = UriParser.parse(tlsTransport.authority);
                        SSLSocket sslSocket = TlsUpgrader.upgrade(
                                sSLSocketFactory,
                                socket,
                                authorityUri.getHost() != null ? authorityUri.getHost() : tlsTransport.authority,
                                ((HttpTransportConnection) this.owner).tlsOptions(),
                                ((HttpTransportConnection) this.owner).connectionSpec);
                        socket = sslSocket;
                        session = sslSocket.getSession();
                    }
                    // Nagle's algorithm is turned off, so small frames are sent at once instead of
                    // being held back to be combined.
                    socket.setTcpNoDelay(true);
                    source = DrawableLoader.buffer(DrawableLoader.source(socket));
                    ((AsyncSink) this.extra).becomeConnected(DrawableLoader.sink(socket), socket);
                    // The attributes are rebuilt with the remote and local addresses, the SSL
                    // session and a security level: NONE without TLS, and PRIVACY_AND_INTEGRITY
                    // with it.
                    HttpTransportConnection attributeTransport = (HttpTransportConnection) this.owner;
                    TransportAttributes transportAttributes = attributeTransport.attributes;
                    transportAttributes.getClass();
                    BottomMenuHost moreBottomSheetFragment2Builder = new BottomMenuHost(transportAttributes, 26);
                    moreBottomSheetFragment2Builder.set(ColorUtils.remoteAddress, socket.getRemoteSocketAddress());
                    moreBottomSheetFragment2Builder.set(ColorUtils.localAddress, socket.getLocalSocketAddress());
                    moreBottomSheetFragment2Builder.set(ColorUtils.sslSession, session);
                    moreBottomSheetFragment2Builder.set(BackupFileUtils.securityLevel, session == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
                    attributeTransport.attributes = moreBottomSheetFragment2Builder.build();
                } catch (StatusException e2) {
                    ((HttpTransportConnection) this.owner).startGoAway(0, ErrorCode.INTERNAL_ERROR, e2.a);
                    // A status failure starts a go-away with INTERNAL_ERROR and that status, while
                    // any other exception goes to the transport's exception handler. Both paths
                    // return only after the finally block has run.
                    return;
                } catch (Exception e3) {
                    ((HttpTransportConnection) this.owner).onException(e3);
                    return;
                } finally {
                    // the frame handler is installed on every path, even when connecting failed
                    HttpTransportConnection readerTransport = (HttpTransportConnection) this.owner;
                    readerTransport.frameVariant.getClass();
                    FrameReader frameReader = new FrameReader(source);
                    readerTransport.frameHandler = new io.grpc.okhttp.d(readerTransport, frameReader);
                }
                /**
                 * A TLS session is wrapped while the transport lock is held; without TLS, nothing
                 * is created here.
                 */
                Object objK = ((HttpTransportConnection) this.owner).lock;
                synchronized (objK) {
                    if (session != null) {
                        new io.grpc.InternalChannelz.Tls(session);
                    }
                    return;
                }
            /**
             * Runs a load callable on this thread, then posts its result to the handler, wrapped
             * for the main-thread callback.
             */
            case 10:
                Object result = null;
                try {
                    result = ((AsyncLoadCallable) this.payload).call();
                } catch (Exception unused3) {
                    // a failed load is delivered as a null result
                }
                ((Handler) this.owner).post(new TaskRunnable((MainThreadCallback) this.extra, result, false, 20));
                return;
            /**
             * Hands the once-only runnable to the sequential executor.
             */
            case 11:
                ((SequentialExecutor) this.owner).execute((OnceRunnable) this.payload);
                return;
            /**
             * Completes a continuation task from the mapper's value on the source task. A
             * cancellation cancels the task, and any other exception becomes its error.
             */
            case 12:
                TaskResultSource resultSource = (TaskResultSource) this.payload;
                TaskResult task = (TaskResult) resultSource.task;
                try {
                    // trySetResult returns false only for an already completed task. That
                    // IllegalStateException is caught by the generic handler below and set as the
                    // task's exception.
                    if (!task.trySetResult(((ValueMapper) this.extra).map((TaskResult) this.owner))) {
                        throw new IllegalStateException("Cannot set the result of a completed task.");
                    }
                } catch (CancellationException unused4) {
                    if (!task.trySetCanceled()) {
                        CoroutineErrors.throwIllegalStateMessage("Cannot cancel a completed task.");
                    }
                } catch (Exception e4) {
                    resultSource.setException(e4);
                }
                return;
            /**
             * Ends a typing session: an event named typing_stopped with the current time goes to
             * the listener, and then the typing flag is cleared.
             */
            case 13:
                ResultCallback12 analyticsListener1 = (ResultCallback12) this.payload;
                ((TypingSession) this.extra).clock.getClass();
                Date date = new Date();
                analyticsListener1.onEvent(new DateProperty("typing_stopped", date));
                ((TypingState) this.owner).isTyping = false;
                return;
            /**
             * Applies the bundle through the state store. Only when the store reports a change is
             * a pending task posted to the handler and the install task started.
             */
            case 14:
                ObserverHolder observerHolderA = (ObserverHolder) this.payload;
                Bundle bundle2 = (Bundle) this.extra;
                com.google.android.play.core.assetpacks.bs bsVar = (com.google.android.play.core.assetpacks.bs) this.owner;
                StateStore stateStore2 = observerHolderA.stateStore;
                stateStore2.getClass();
                if (((Boolean) stateStore2.run(new BundleStateUpdate(stateStore2, bundle2, 1))).booleanValue()) {
                    observerHolderA.handler.post(new PendingTask(observerHolderA, bsVar, 17));
                    ((SplitInstallTask) observerHolderA.taskProvider.get())
                            .start();
                    return;
                }
                return;
            /**
             * The same steps as the previous kind, except that the pending task is posted through
             * the updater's notifier handler.
             */
            case 15:
                PackStateUpdater packStateUpdater = (PackStateUpdater) this.payload;
                Bundle bundle3 = (Bundle) this.extra;
                com.google.android.play.core.assetpacks.bs bsVar2 = (com.google.android.play.core.assetpacks.bs) this.owner;
                StateStore stateStore = packStateUpdater.stateStore;
                stateStore.getClass();
                if (((Boolean) stateStore.run(new BundleStateUpdate(stateStore, bundle3, 1))).booleanValue()) {
                    UpdateNotifier updateNotifier = packStateUpdater.notifier;
                    updateNotifier.getClass();
                    updateNotifier.handler.post(
                            new PendingTask(updateNotifier, bsVar2, 18));
                    ((SplitInstallTask) packStateUpdater.taskProvider.get())
                            .start();
                    return;
                }
                return;
            /**
             * Sends an end-session call over the service binder by writing the bundle and the
             * listener binder into a parcel.
             */
            case 16:
                HsdpClient hsdpClient = (HsdpClient) this.payload;
                Bundle bundle4 = (Bundle) this.extra;
                HsdpListenerStub hsdpListenerStub = (HsdpListenerStub) this.owner;
                try {
                    HsdpService hsdpService = (HsdpService) hsdpClient.connection.service;
                    // A service that is not connected yet makes this a no-op. A dead or failing
                    // binder is only logged, never thrown.
                    if (hsdpService == null) {
                        return;
                    }
                    HsdpServiceProxy hsdpServiceProxy = (HsdpServiceProxy) hsdpService;
                    Parcel parcelZza2 = hsdpServiceProxy.zza();
                    zzc.zzc(parcelZza2, bundle4);
                    parcelZza2.writeStrongBinder(hsdpListenerStub);
                    hsdpServiceProxy.zzb(4, parcelZza2);
                    return;
                } catch (DeadObjectException e5) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e5);
                    return;
                } catch (RemoteException e6) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e6);
                    return;
                }
            /**
             * Shows the UI for the string in extra over the client activity's window, sized to the
             * width and height of the window in owner.
             */
            case 17:
                HpoaClient hpoaClient = (HpoaClient) ((HpoaLauncher) this.payload).component.clientProvider.get();
                String str5 = (String) this.extra;
                Activity activity = (Activity) this.owner;
                int windowWidth = DisplayUtils.getWindowWidth(activity);
                int windowHeight = DisplayUtils.getWindowHeight(activity);
                HpoaSessionClient sessionClient = (HpoaSessionClient) hpoaClient;
                Activity activity2 = sessionClient.activity;
                String packageName = activity2.getPackageName();
                View decorView = activity2.getWindow().getDecorView();
                IBinder windowToken = decorView.getWindowToken();
                /**
                 * A window without a token, such as one not yet attached, cannot host the UI, so
                 * the call logs and stops.
                 */
                if (windowToken == null) {
                    Log.e("HpoaClientImpl", "Window token is null, cannot show HPOA UI.");
                    return;
                }
                sessionClient.showUi(str5, packageName, windowToken, windowWidth, windowHeight);
                return;
            /**
             * Runs an upload callback on the upload executor inside a trace section named after
             * extra.
             */
            case 20:
                TraceUtils.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + ((String) this.extra) + " running callback");
                UploadSink uploadSink = (UploadSink) this.payload;
                UploadAction uploadAction = (UploadAction) this.owner;
                try {
                    HttpUrlRequestTask urlRequest = uploadSink.request;
                    try {
                        // A throwable from the upload provider puts the request into its error
                        // state instead of propagating. The trace section is closed in every case.
                        uploadAction.run();
                    } catch (Throwable th2) {
                        urlRequest.enterErrorState(new zzx("Exception received from UploadDataProvider", th2));
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 22:
                HttpUrlRequestTask redirectRequest = (HttpUrlRequestTask) this.payload;
                String location = (String) this.extra;
                RedirectInfo redirectInfo = (RedirectInfo) this.owner;
                String string = URI.create(redirectRequest.currentUrl).resolve(location).toString();
                redirectRequest.pendingRedirectUrl = string;
                redirectRequest.urlChain.add(string);
                redirectRequest.transitionStates(
                        2,
                        3,
                        new DispatchTask3(
                                24,
                                redirectRequest,
                                redirectInfo));
                return;
            /**
             * Reports a failure to the user callback. An exception thrown by onFailed goes to the
             * request's handler, and the terminal step and the engine's active-request decrement
             * run either way.
             */
            case 23:
                CallbackWrapper callbackWrapper = (CallbackWrapper) this.payload;
                UrlResponseInfo responseInfo = (UrlResponseInfo) this.extra;
                CronetException cronetException1 = (CronetException) this.owner;
                try {
                    callbackWrapper.callback
                            .onFailed(callbackWrapper.request, responseInfo, cronetException1);
                } catch (Exception e7) {
                    HttpUrlRequestTask.onCallbackException(callbackWrapper.request, "onFailed", e7);
                }
                callbackWrapper.onTerminal();
                callbackWrapper.request.engine.activeRequestCount.decrementAndGet();
                return;
            case 24:
                // running the task inline on the submitting thread is refused
                if (Thread.currentThread() == ((Thread) this.extra)) {
                    // The exception is stored in owner rather than thrown, and the payload does
                    // not run.
                    this.owner = new InlineExecutionProhibitedException();
                    return;
                } else {
                    ((Runnable) this.payload).run();
                    return;
                }
            /**
             * Starts a session with the bundle, the client and the listener held in this runnable.
             */
            case 25:
                startSession();
                return;

    /**
     * Writes the bundle and the listener binder to a parcel and sends it to the service. A null
     * connection raises a NullPointerException through throw null, a null service makes this a
     * no-op, and a RemoteException is only logged.
     */
    private final void startSession() {
        Bundle bundle = (Bundle) this.extra;
        HpoaSessionClient sessionClient = (HpoaSessionClient) this.payload;
        HpoaSessionListener sessionListener = (HpoaSessionListener) this.owner;
        try {
            ServiceHolder serviceHolder = sessionClient.connection;
            if (serviceHolder == null) {
                throw null;
            }
            HpoaService hpoaService = (HpoaService) serviceHolder.service;
            if (hpoaService == null) {
                return;
            }
            HpoaServiceProxy serviceProxy = (HpoaServiceProxy) hpoaService;
            Parcel parcelZza = serviceProxy.zza();
            zzc.zzc(parcelZza, bundle);
            parcelZza.writeStrongBinder(sessionListener);
            serviceProxy.zzb(1, parcelZza);
        } catch (RemoteException e) {
            Log.e("HpoaClientImpl", "Failed to call hpoaService.startSession", e);
        }
    }
import com.google.android.gms.internal.playcore_hsdp.zzc;
import org.chromium.net.impl.zzx;
            /**
             * Reports a page render failure, but only while the handler is running and the failure
             * belongs to the document the view currently holds; failures for any other document
             * are dropped.
             */
            case 9:
                PageRenderHandler renderHandler = (PageRenderHandler) this.owner;
                if (renderHandler.running) {
                    PDFView pDFView = renderHandler.pdfView;
                    if (pDFView.E == ((PdfDocumentHandle) this.payload)) {
                        PageRenderingException pageRenderingException = (PageRenderingException) this.extra;
                        int arrowHeight = pageRenderingException.a;
                        PdfCallbacks callbacks = pDFView.P;
                        Throwable cause = pageRenderingException.getCause();
                        PageErrorHandler errorHandler = (PageErrorHandler) callbacks.pageErrorListener;
                        // Without an error listener, the failure is only logged together with the
                        // page number.
                        if (errorHandler == null) {
                            Log.e("PDFView", "Cannot open page " + arrowHeight, pageRenderingException.getCause());
                            return;
                        }
                        AdvancePDFActivity advancePDFActivity = errorHandler.activity;
                        int radius = errorHandler.requestId;
                        int dimension = AdvancePDFActivity.DEFAULT_VALUE;
                        Log.w("PdfOpen", "page_render_failed page=" + arrowHeight, cause);
                        // The warning is always logged first. The activity then handles the error
                        // only when the listener's request id equals its current generation and
                        // its timeout task is still set; a stale request stops at the log.
                        if (radius == advancePDFActivity.generation && advancePDFActivity.timeoutTask != null) {
                            advancePDFActivity.handleOpenError(radius, cause);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            // moved from CallbackRunnable.run(): library default; no app code builds a kind that reaches it (CallbackAdapter's 3-arg calls match no constructor)
            default:
                /**
                 * Prewarm call. Each entry becomes a parcelable with its name, a string composed
                 * from the name, prefix and suffix, and its binder. The package name, this list
                 * and a new listener stub then go to the service.
                 */
                HsdpClient hsdpClient2 = (HsdpClient) this.payload;
                List list = (List) this.extra;
                ads_mobile_sdk.o81 prewarmListener = (ads_mobile_sdk.o81) this.owner;
                try {
                    HsdpService hsdpService2 = (HsdpService) hsdpClient2.connection.service;
                    // When no service is connected, nothing is sent. A dead or failing binder is
                    // logged, not thrown.
                    if (hsdpService2 == null) {
                        return;
                    }
                    String packageName2 = hsdpClient2.context.getPackageName();
                    ArrayList arrayList4 = new ArrayList();
                    for (PrewarmEntry entry : (List<PrewarmEntry>) list) {
                        String name = entry.name;
                        String formatted = StringFormatter.compose(name, entry.prefix, entry.suffix).toString();
                        IBinder iBinder = entry.binder;
                        arrayList4.add(new ParcelableObject(name, formatted, iBinder));
                    }
                    HsdpListenerStub hsdpListenerStub2 = new HsdpListenerStub(hsdpClient2, prewarmListener);
                    HsdpServiceProxy hsdpServiceProxy2 = (HsdpServiceProxy) hsdpService2;
                    Parcel parcelZza3 = hsdpServiceProxy2.zza();
                    parcelZza3.writeString(packageName2);
                    parcelZza3.writeTypedList(arrayList4);
                    int i2 = zzc.zza;
                    parcelZza3.writeStrongBinder(hsdpListenerStub2);
                    hsdpServiceProxy2.zzb(1, parcelZza3);
                    return;
                } catch (DeadObjectException e8) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e8);
                    return;
                } catch (RemoteException e9) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e9);
                    return;
                }

// Kinds and methods of CallbackRunnable that no app code constructs or calls (not compiled).
            case 0:
                /**
                 * The current index is reset to -1 before bind runs with the recycler view and the
                 * indicator config.
                 */
                CircularIndicatorHelper circularIndicatorHelper = (CircularIndicatorHelper) this.owner;
                circularIndicatorHelper.currentIndex = -1;
                circularIndicatorHelper.bind((RecyclerView) this.payload, (IndicatorConfig) this.extra);
                return;
            /**
             * Adds the image view to the collage. Only a view added while showControls is set
             * enters edit mode, and the flag is cleared so later views do not.
             */
            case 1:
                CollageView collageView = (CollageView) this.owner;
                CollageImageView collageImageView = (CollageImageView) this.payload;
                collageView.addView(collageImageView, (RelativeLayout.LayoutParams) this.extra);
                if (collageView.showControls) {
                    collageImageView.setEditMode(true);
                    collageView.showControls = false;
                    return;
                }
                return;
            /**
             * Kinds 18, 19 and 21 pass payload, extra and owner to the matching static step of the
             * request handler.
             */
            case 18:
                RequestHandler.processImage((RequestHandler) this.payload, (ImageInput) this.extra, (DialogCallback2) this.owner);
                return;
            case 19:
                RequestHandler.processOptions((RequestHandler) this.payload, (ModelOptions) this.extra, (ProcessCallback) this.owner);
                return;
            case 21:
                RequestHandler.completeOptions((RequestHandler) this.payload, (ModelOptions) this.extra, (DialogCallback) this.owner);
                return;
