// library cases of ActionHandler2 that no app code reaches; kept out of the build

    @Override
    public Object create(ContextScope coroutineScope) {
        String str = (String) this.first;
        CaseDispatcher keyPath = (CaseDispatcher) this.second;
        Context appContext = (Context) ((ContextProvider) coroutineScope).get(Context.class);
        int kind = keyPath.kind;
        String versionName = "";
        switch (kind) {
            case 17:
                {
                    ApplicationInfo appInfo = appContext.getApplicationInfo();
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
                // Checked in this order and stops at the first match, so a device reporting
                // several features is labelled by the earliest one.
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
                // The embedded feature is only checked on API 26 and above.
                if (Build.VERSION.SDK_INT >= 26
                        && appContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    versionName = "embedded";
                }
                break;
            default:
                {
                    // Null when the installing package is unknown, e.g. a sideloaded app; the
                    // value then stays empty.
                    String installer = appContext.getPackageManager()
                            .getInstallerPackageName(appContext.getPackageName());
                    if (installer != null) {
                        versionName = FirebaseCommonRegistrar.safeValue(installer);
                    }
                    break;
                }
        }
        return new SetEntry(str, versionName);
    }

    @Override
    public void onEvent(PayloadEvent task) {
        PayloadData payloadData = (PayloadData) this.first;
        PayloadListener successListener = (PayloadListener) this.second;
        successListener.onEvent(payloadData);
    }

    @Override
    public Object transform(Completer completer) {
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
                        // A dead service fails just this future; other remote or runtime errors
                        // are reported and rethrown.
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
                    // Default mode: sends the script bytes through a pipe instead of the call
                    // itself, with the write side filled on the sandbox executor.
                    WebViewBridge webViewManager2 = (WebViewBridge) this.first;
                    byte[] dataZip = (byte[]) this.second;

                    AssetFileDescriptorStub callback2 =
                            new AssetFileDescriptorStub(webViewManager2, completer);
                    Executor writerThread =
                            ((SandboxIsolate) webViewManager2.sandbox)
                                    .connection
                                    .executor;

                    try {
                        ParcelFileDescriptor[] fileDescriptors =
                                ParcelFileDescriptor.createPipe();
                        ParcelFileDescriptor source = fileDescriptors[0];
                        ParcelFileDescriptor sink =
                                fileDescriptors[1];

                        ParcelFileDescriptor.AutoCloseOutputStream fileOutputStream =
                                new ParcelFileDescriptor.AutoCloseOutputStream(sink);
                        try {
                            writerThread.execute(
                                    new PipeWriter(2, dataZip, fileOutputStream));
                        } catch (RejectedExecutionException executionException) {
                            // When the writer cannot be scheduled, close the write end so the read
                            // side is not left waiting.
                            try {
                                fileOutputStream.close();
                            } catch (IOException iOException) {
                            }
                            throw executionException;
                        }

                        // The declared length must equal the bytes written, so the reader knows
                        // where the script ends.
                        try (AssetFileDescriptor asset = new AssetFileDescriptor(source, 0L, dataZip.length)) {
                            try {
                                ((SandboxServiceProxy) (SandboxService) webViewManager2.service).evaluateJavascriptWithFd(asset, callback2);
                                synchronized (webViewManager2.lock) {
                                    ((Set) webViewManager2.pendingCompleters).add(completer);
                                }
                            } catch (DeadObjectException deadObjectException2) {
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
