// Library cases of WrapperDelegate that no app code reaches (not compiled).

    public WrapperDelegate(float dampingRatio, float stiffness, AnimVector thresholds) {
        // Kind 7 makes get(i) index the spring array built below. Every other kind returns the
        // whole state as a single FloatSpec.
        this.kind = 7;
        int size = thresholds.size();
        SpringFloatSpec[] specs = new SpringFloatSpec[size];
        // One SpringFloatSpec per threshold entry, and all share the same damping ratio and
        // stiffness. A two-entry vector gives specs[0] with thresholds.get(0) and specs[1] with
        // thresholds.get(1). An empty vector leaves an empty array.
        for (int i = 0; i < size; i++) {
            specs[i] = new SpringFloatSpec(dampingRatio, stiffness, thresholds.get(i));
        }
        this.state = specs;
    }

    public WrapperDelegate(KeyParams sm, byte[][] bArr) {
        this.kind = 12;
        // The checks run in a fixed order: null params, then each null element, then the element
        // count against sm.keyCount, then each length against sm.keyLength. The first failure ends
        // construction, so a null element is reported before a wrong count. If a reporting helper
        // returns, `throw null` still raises a NullPointerException.
        if (sm == null) {
            NullChecks.reportNull("params == null");
            throw null;
        }
        for (int i = 0; i < bArr.length; i++) {
            if (bArr[i] == null) {
                NullChecks.reportNull("publicKey byte array == null");
                throw null;
            }
        }
        // With keyCount 3, an array of two keys fails here even if each key has exactly keyLength
        // bytes.
        if (bArr.length != sm.keyCount) {
            Failures.illegalArgument("wrong publicKey size");
            throw null;
        }
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (bArr[i2].length != sm.keyLength) {
                Failures.illegalArgument("wrong publicKey format");
                throw null;
            }
        }
        // State is assigned, from ResultUtils.cloneArrays, only after every check has passed.
        this.state = ResultUtils.cloneArrays(bArr);
    }

    @Override
    public final Object provide() {
        // Kind 17 forwards to the InstanceProvider held as state. Kind 18 builds a fresh provider
        // chain on each call. Any other kind expects a CachingProvider whose result is a
        // PackStorage, and wraps that result in a handle.
        int i = this.kind;
        if (i == 17) {
            InstanceProvider provider = (InstanceProvider) this.state;

            return provider.provide();
        }
        if (i == 18) {
            // The inner wrapper is built with kind 17, so its own provide() takes the first branch
            // and casts this ModuleSource to InstanceProvider.
            return new ProviderHolder(new CachingProvider(new WrapperDelegate((ModuleSource) this.state, 17)));
        }

        return new PackStorageHandle((PackStorage) ((CachingProvider) this.state).provide());
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // These boundary methods share one shape: cast state to the factory interface, call it,
        // then pass the result through DelayUtils.castTo with the target interface class before
        // the Java cast.
        return (WebViewProviderBoundaryInterface) DelayUtils.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.state).createWebView(webView));
    }

    @Override
    public FloatSpec get(int i) {
        switch (kind) {
            case 7:
                return ((SpringFloatSpec[]) state)[i];
            default:
                return (FloatSpec) state;
        }
    }

    @Override
    public final Executor getBackgroundExecutor() {
        // This accessor and the two StartUpConfig ones below serve the kind-15 wrapper that
        // registerCallback builds around the start-up config.
        return ((StartUpConfig) this.state).backgroundExecutor;
    }

    @Override
    public final Set getProfileNamesToLoad() {
        return ((StartUpConfig) this.state).profileNames;
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) DelayUtils.castTo(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.state).getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) DelayUtils.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.state).getStatics());
    }

    @Override
    public final String[] getSupportedFeatures2() {
        // Unlike the other boundary getters, the feature array is returned as the factory gives
        // it, with no castTo step.
        return ((WebViewProviderFactoryBoundaryInterface) this.state).getSupportedFeatures();
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) DelayUtils.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.state).getWebkitToCompatConverter());
    }

    @Override
    public final void onMenuModeChange(ActionMenu menu) {
        Object stateObject;

        // Kind 2 holds a Toolbar. Every other kind holds a MenuHost.
        int i = this.kind;
        if (i == 2) {
            Toolbar toolbar = (Toolbar) this.state;
            OverflowPresenter presenter = toolbar.a.e;
            // Menu providers prepare the menu only when there is no overflow presenter or its
            // overflow is not showing.
            if (presenter == null || !presenter.isOverflowShowing()) {
                Iterator it = ((CopyOnWriteArrayList) toolbar.G.b).iterator();
                while (it.hasNext()) {
                    ((FragmentManagerHolder) it.next()).fragmentManager.prepareMenu(menu);
                }
            }
            // The toolbar's nested delegate, if one is set, receives the same call whether or not
            // the providers ran.
            WrapperDelegate wrapperDelegate = toolbar.O;
            if (wrapperDelegate != null) {
                wrapperDelegate.onMenuModeChange(menu);

                return;
            }
            return;
        }
        // When the overflow menu is showing, the window callback is told the panel closed.
        // Otherwise onMenuOpened is sent only if onPreparePanel returns true.
        stateObject = this.state;
        MenuHost menuHost = (MenuHost) stateObject;
        boolean isShowing = menuHost.decorToolbar.toolbar.isOverflowMenuShowing();
        Window.Callback callback = menuHost.windowCallback;
        if (isShowing) {
            callback.onPanelClosed(108, menu);

            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public final BarcodeMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map hints) {
        // UPC-A is encoded as EAN-13 with a leading zero. For example, "036000291452" becomes
        // "0036000291452" and is handed to the Ean13Encoder held as state.
        BarcodeFormat upcA = BarcodeFormat.UPC_A;
        if (barcodeFormat == upcA) {
            Ean13Encoder ean13Encoder = (Ean13Encoder) this.state;
            String paddedContents = Utils2.concatTwo("0", str);
            BarcodeMatrix result = ean13Encoder.encode(paddedContents, BarcodeFormat.EAN_13, width, height, hints);

            return result;
        }
        // For any other format, AppLog.invalidFormat is called, and if it returns, the result is
        // null.
        AppLog.invalidFormat(barcodeFormat, "Can only encode UPC-A, but got ");

        return null;
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu menu, MenuItem menuItem) {
        // Every kind returns false, so item selection is never consumed here.
        switch (this.kind) {
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        PackStorage packStorage = (PackStorage) this.state;

        List list = (List) obj;

        // A pack directory is deleted only when its name is absent from the list and its stored
        // version differs from the current one. With current version 5 and list ["a"], directory
        // "a" is kept, "b" at version 5 is kept, and "c" at version 4 is deleted.
        int count = packStorage.versionSource.currentVersion();
        for (File file : (ArrayList<File>) packStorage.listPackDirs()) {
            if (!list.contains(file.getName()) && PackStorage.readVersion(file) != count) {
                PackStorage.deleteRecursively(file);
            }
        }
        return;
    }

    @Override
    public final void registerCallback(StartUpConfig backgroundConfig, CallbackAdapter callbackAdapter) {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.state;
        // Start-up gets two boundary handlers. The first is a kind-15 wrapper over the config,
        // whose accessors supply the executor, profile names and UI-thread flag. The second is the
        // caller's callback adapter, wrapped in two further adapters.
        factory.startUpWebView(
                new BoundaryHandler(
                        new WrapperDelegate(
                                backgroundConfig, 15)),
                new BoundaryHandler(
                        new DelegatingAdapter(
                                new CallbackAdapter(
                                        callbackAdapter, 8), 10)));
    }

    @Override
    public final boolean shouldRunUiThreadStartUpTasks() {
        return ((StartUpConfig) this.state).runUiThreadTasks;
    }

    @Override
    public final Object createInstance() {
        // Kind 25 returns the context directly. Other kinds expect state to be another
        // WrapperDelegate whose state is a ContextHolder, and build a new StorageSizer from that
        // context.
        switch (this.kind) {
            case 25:
                return ((ContextHolder) state).context;

            default: {
                WrapperDelegate wrapper = (WrapperDelegate) this.state;
                Context context = ((ContextHolder) wrapper.state).context;
                return new StorageSizer(context);
            }

        }
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        // A new stream is opened on each call, and a missing file throws FileNotFoundException.
        // Closing the returned channel also closes the stream.
        FileInputStream input = new FileInputStream((File) state);
        return input.getChannel();
    }

    @Override
    public void runTask() {
        try {
            // Kind 21 starts or continues an upload, kind 22 closes the held resource, and any
            // other kind processes an HTTP response.
            switch (this.kind) {
                case 21: {
                    CounterHolder holder = (CounterHolder) state;
                    UploadSink sink = (UploadSink) holder;
                    // The connection is set up only on the first call. That call enables output,
                    // connects, and keeps the output stream and its channel, moving request.state
                    // before and after connect.
                    if (sink.channel == null) {
                        HttpRequestTask request = sink.request;
                        request.state = 10;
                        URLConnection connection = sink.connection;
                        connection.setDoOutput(true);
                        connection.connect();
                        request.state = 12;
                        sink.channel = Channels.newChannel(sink.outputStream = connection.getOutputStream());
                    }

                    // The pending-read counter is reset to 0 on every call before the next
                    // readFromProvider task is posted.
                    holder.pendingReads.set(0);
                    holder.post(new DelegatingAdapter(holder, 17), "readFromProvider");
                    return;
                }
                case 22: {
                    RequestResource resource = (RequestResource) state;
                    resource.close();
                    return;
                }

                default: {
                    HttpRequestTask task = (HttpRequestTask) state;
                    HttpURLConnection httpURLConnection = task.connection;
                    CallbackDispatcher dispatcher = task.callbackDispatcher;
                    // With no connection, the task does nothing.
                    if (httpURLConnection != null) {
                        List<Map.Entry> headerList = new ArrayList();
                        String protocol = "http/1.1";
                        int index = 0;
                        // Header keys are read by index until null; X-Android headers are left out
                        // of the list, but the selected-protocol one sets the protocol, which
                        // defaults to http/1.1.
                        while (true) {
                            String headerKey = task.connection.getHeaderFieldKey(index);
                            if (headerKey == null) {
                                break;
                            }

                            // The protocol match ignores case, but the X-Android filter below is
                            // case-sensitive. A lower-case "x-android-selected-protocol" header
                            // therefore sets the protocol and is also kept in the list.
                            if ("X-Android-Selected-Protocol".equalsIgnoreCase(headerKey)) {
                                protocol = task.connection.getHeaderField(index);
                            }

                            if (!headerKey.startsWith("X-Android")) {
                                headerList.add(new AbstractMap.SimpleEntry(headerKey, task.connection.getHeaderField(index)));
                            }

                            ++index;
                        }
                        int responseCode = task.connection.getResponseCode();

                        // The URL chain is copied into a new list and the headers are wrapped
                        // read-only, so the response info does not follow later changes to
                        // task.urlChain or to the local list.
                        ArrayList<String> urlChain = new ArrayList<>(task.urlChain);
                        List headersCopy = Collections.unmodifiableList(headerList);
                        HttpResponseInfo response = new HttpResponseInfo(urlChain, responseCode, task.connection.getResponseMessage(), headersCopy, protocol);
                        // A 3xx response with a location header is handed to redirect handling
                        // with the first location value, and no body is opened. For example, a 302
                        // with one location takes this branch. A 3xx response without that header
                        // falls through and is treated as final.
                        if (responseCode >= 300 && responseCode < 400) {
                            List locations = (List) response.headers.getAsMap().get("location");
                            if (locations != null) {
                                String location = (String) locations.get(0);
                                task.advanceState(1, 2, new CallbackRunnable(task, location, response, false, 22));
                                return;
                            }
                        }
                        // responseInfo is set before onResponseInfoReady runs, so that callback
                        // can read it.
                        task.responseInfo = response;
                        task.onResponseInfoReady();
                        HttpURLConnection connection = task.connection;
                        InputStream inputStream;
                        CallbackDispatcher dispatcher2;
                        // For codes of 400 and above, the body comes from getErrorStream, which
                        // may be null and then leaves no channel. Below 400, getInputStream is
                        // used. A FileInputStream gives its own channel, and any other stream is
                        // wrapped in a StreamChannel. Both branches then post onResponseStarted.
                        if (responseCode >= 400) {
                            InputStream errorStream = connection.getErrorStream();
                            if (errorStream == null) {
                                task.responseChannel = null;
                            } else if (errorStream instanceof FileInputStream) {
                                task.responseChannel = (((FileInputStream) errorStream).getChannel());
                            } else {
                                task.responseChannel = (new StreamChannel(errorStream));
                            }

                            dispatcher2 = dispatcher;
                            // getClass() throws NullPointerException here if the task has no
                            // dispatcher, before anything is posted.
                            dispatcher2.getClass();
                            dispatcher2.post(new DelegatingAdapter(dispatcher, 20), "onResponseStarted");
                        } else {
                            inputStream = connection.getInputStream();

                            if (inputStream instanceof FileInputStream) {
                                task.responseChannel = (((FileInputStream) inputStream).getChannel());
                            } else {
                                task.responseChannel = (new StreamChannel(inputStream));
                            }

                            dispatcher2 = dispatcher;
                            dispatcher2.getClass();
                            dispatcher2.post(new DelegatingAdapter(dispatcher, 20), "onResponseStarted");
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable from the cases is passed to sneakyThrow, and whatever that returns is
            // thrown.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        BannerFetchCallback bannerFetchCallback = (BannerFetchCallback) this.state;
        // The target page is one past the current item of the view passed in. It is applied to the
        // callback's pager, and only when that pager's r flag is set. The action reports true
        // either way.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 targetPager = (ViewPager2) bannerFetchCallback.viewPager;
        if (targetPager.r) {
            targetPager.e(currentItem, true);
        }
        return true;
    }
            case 6:
                /**
                 * This stores the encoder that encode() later casts state back to.
                 */
                state = new Ean13Encoder(0);
                return;
            case 9:
                /**
                 * This stores the tracker that computeMaxVelocity later casts state back to.
                 */
                state = new PlanarVelocityTracker();
                return;

    public final long computeMaxVelocity(long j) {
        PlanarVelocityTracker tracker = (PlanarVelocityTracker) this.state;
        tracker.getClass();
        // Both components must be strictly positive, and NaN fails because the comparison is
        // false. For example, a maximum of (0, 100) is rejected.
        if (!(PackedVelocity.getX(j) > 0.0f) || !(PackedVelocity.getY(j) > 0.0f)) {
            String message = "maximumVelocity should be a positive value. You specified=" +
                    PackedVelocity.format(j);
            InlineErrors.throwIllegalArgument(message.toString());
        }

        // Each axis tracker computes its velocity against its own component of the maximum, and
        // the two results are packed back into one long.
        return VelocityPacking.pack(((AxisVelocityTracker) tracker.xAxis).calculateVelocity(PackedVelocity.getX(j)), ((AxisVelocityTracker) tracker.yAxis).calculateVelocity(PackedVelocity.getY(j)));
    }

    public byte[] toXmpPacket() throws IOException {
        // The packet is built in order: header with the byte-order mark, the first x:xmpmeta
        // element serialized through a writer over the same byte stream, whitespace padding, then
        // the trailer.
        DelegatingAdapter serializer = new DelegatingAdapter(12);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF8");
        serializer.writer = new PrintWriter(writer);
        stream.write("<?xpacket begin=\"\ufeff\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n".getBytes(StandardCharsets.UTF_8));
        stream.flush();
        NodeList nodeList = ((Document) state).getElementsByTagName("x:xmpmeta");
        int i = 0;
        serializer.writeNode(nodeList.item(0));
        stream.flush();
        // whitespace padding between the packet body and its trailer
        for (; i < 20; i++) {
            stream.write("                                                                                                   \n"
                    .getBytes());
        }
        stream.write("<?xpacket end=\"w\"?>".getBytes());
        stream.close();
        return stream.toByteArray();
    }
