// library cases of MultiCallbackAdapter2 that no app code reaches; kept out of the build

    @Override
    public void onImageFormatChanged(ImageFormatInfo outputImageFormat) {
        FlagHolder flagHolder = (FlagHolder) this.first;
        CameraSettings cameraSettings = (CameraSettings) this.second;
        GLUtils.InputFormat inputFormat = GLUtils.InputFormat.DEFAULT;
        if (cameraSettings.yuvSupport.isEnabled() && outputImageFormat.yuvRequested) {
            inputFormat = GLUtils.InputFormat.YUV;
        }
        FrameProcessor frameProcessor = flagHolder.processor;
        // Must run while the processor is running and on its GL thread; these checks come before
        // any state is touched.
        ThreadChecks.checkFlag((AtomicBoolean) frameProcessor.running, true);
        ThreadChecks.checkThread((Thread) frameProcessor.glThread);
        // The processor is reconfigured only when the input format actually changes, so repeated
        // identical notifications cost nothing.
        if ((GLUtils.InputFormat) frameProcessor.inputFormat != inputFormat) {
            frameProcessor.inputFormat = inputFormat;
            frameProcessor.reconfigure(frameProcessor.outputTarget);
        }
    }

    @Override
    public void onContentRequested(Object menuItemView, PresentationSpec presentation) {
        ContentBinder adapter = (ContentBinder) this.first;
        ContentRequest provideItem = (ContentRequest) this.second;
        BindableView bindableView = (BindableView) menuItemView;
        ShapeFactory shapeFactory = new ShapeFactory(presentation, adapter.config);
        ((BindableViewHolder) bindableView).bind(provideItem, shapeFactory);
    }

    @Override
    public void invoke(Object object) {
        TextBinding textBinding = (TextBinding) this.first;
        FloatAnimationSpec floatAnimationSpec = (FloatAnimationSpec) this.second;
        BindableViewHolder viewHolder = (BindableViewHolder) ((BindableView) object);
        viewHolder.getClass();
        LanguageSpec language = textBinding.language;
        // Nothing is updated when the binding has no language.
        if (language != null) {
            TextRecord textRecord = (TextRecord) floatAnimationSpec.easing;
            textRecord.getClass();
            TextResolver textResolver = viewHolder.textResolver;
            TextKey textKey = textBinding.textKey;
            language.getClass();
            String languageCode = textResolver.resolve(textKey, language);
            TextUpdate textUpdate = new TextUpdate(10, textRecord, languageCode);
            int mode = floatAnimationSpec.mode;
            // modes 0 and 2 share the primary slot; 1 and 3 have their own
            if (mode != 0) {
                if (mode == 1) {
                    viewHolder.secondaryText = textUpdate;
                    return;
                }
                if (mode != 2) {
                    if (mode == 3) {
                        viewHolder.tertiaryText = textUpdate;
                    }
                    return;
                }
            }
            viewHolder.primaryText = textUpdate;
        }
    }

    @Override
    public void onComplete(Task task) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    @Override
    public Task then(Object obj) {
        ConfigStore configStore = (ConfigStore) this.first;
        ConfigSnapshot configSnapshot = (ConfigSnapshot) this.second;
        Void unused = (Void) obj;
        // Writing the cached task holds the store's lock so readers synchronised on the same store
        // never see a half-updated value.
        synchronized (configStore) {
            configStore.cachedTask = Tasks.forResult(configSnapshot);
        }
        // A fresh completed task is returned rather than the cached field, so the caller does not
        // depend on later writes to it.
        return Tasks.forResult(configSnapshot);
    }

    @Override
    public Object then(Task task) {
        ConfigFetcher configFetcher = (ConfigFetcher) this.first;
        Date date = (Date) this.second;
        // last_fetch_status records the outcome: -1 on success, together with the fetch time in
        // milliseconds, 2 when throttled and 1 for any other failure. A failed task with no
        // exception writes nothing.
        if (task.isSuccessful()) {
            FetchMetadata metadata = (FetchMetadata) configFetcher.metadataStore;
            // Preference edits take the metadata lock so status and time from concurrent fetches
            // do not interleave.
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return task;
        }
        Exception exception = task.getException();
        if (exception == null) {
            return task;
        }
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            FetchMetadata metadata2 = (FetchMetadata) configFetcher.metadataStore;
            synchronized (metadata2.lock) {
                metadata2.prefs.edit().putInt("last_fetch_status", 2).apply();
            }
            return task;
        }
        FetchMetadata metadata3 = (FetchMetadata) configFetcher.metadataStore;
        synchronized (metadata3.lock) {
            metadata3.prefs.edit().putInt("last_fetch_status", 1).apply();
        }
        return task;
    }
