// Library cases of MultiCallbackAdapter2 that no app code reaches (not compiled).

    @Override
    public void onImageFormatChanged(ImageFormatInfo outputImageFormat) {
        // first and second hold the two objects this adapter was built with, and their types
        // differ for each callback kind, so every cast in a method must match what the constructor
        // received for that kind.
        FlagHolder flagHolder = (FlagHolder) this.first;
        CameraSettings cameraSettings = (CameraSettings) this.second;
        GLUtils.InputFormat inputFormat = GLUtils.InputFormat.DEFAULT;
        // YUV input is chosen only when the camera settings enable YUV support and the new output
        // format asks for YUV. For example, a YUV request with support disabled still keeps
        // DEFAULT.
        if (cameraSettings.yuvSupport.isEnabled() && outputImageFormat.yuvRequested) {
            inputFormat = GLUtils.InputFormat.YUV;
        }
        FrameProcessor frameProcessor = flagHolder.processor;
        // The processor's running flag is checked against true, and the current thread against the
        // stored glThread, before any processor state is changed.
        ThreadChecks.checkFlag((AtomicBoolean) frameProcessor.running, true);
        ThreadChecks.checkThread((Thread) frameProcessor.glThread);
        // The processor is rebuilt only when the format actually differs, so repeated
        // notifications with the same format cost nothing. The field is updated before reconfigure
        // runs, and the current outputTarget is passed back in.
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
        // A new ShapeFactory is built for each request from the requested presentation and the
        // binder's config. The view, which must also be a BindableViewHolder, then binds the
        // requested item with it.
        ShapeFactory shapeFactory = new ShapeFactory(presentation, adapter.config);
        ((BindableViewHolder) bindableView).bind(provideItem, shapeFactory);
    }

    @Override
    public void invoke(Object object) {
        TextBinding textBinding = (TextBinding) this.first;
        FloatAnimationSpec floatAnimationSpec = (FloatAnimationSpec) this.second;
        BindableViewHolder viewHolder = (BindableViewHolder) ((BindableView) object);
        // The getClass() calls here only force a NullPointerException on a null holder, record or
        // language, before any slot is written.
        viewHolder.getClass();
        LanguageSpec language = textBinding.language;
        // Without a language nothing is resolved and no text slot changes.
        if (language != null) {
            TextRecord textRecord = (TextRecord) floatAnimationSpec.easing;
            textRecord.getClass();
            TextResolver textResolver = viewHolder.textResolver;
            TextKey textKey = textBinding.textKey;
            language.getClass();
            // The text key is resolved for the language, and the result goes into a new TextUpdate
            // together with the record from the animation spec.
            String languageCode = textResolver.resolve(textKey, language);
            TextUpdate textUpdate = new TextUpdate(10, textRecord, languageCode);
            int mode = floatAnimationSpec.mode;
            // modes 0 and 2 share the primary slot; 1 and 3 have their own
            if (mode != 0) {
                if (mode == 1) {
                    viewHolder.secondaryText = textUpdate;
                    return;
                }
                // Any mode outside 0 to 3 returns without storing the update. For example, mode 5
                // fails the checks for 1, 2 and 3 and just returns.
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
        // The previous stage's Void result is ignored. The snapshot is stored as an already
        // completed task while holding the store's lock, so code synchronizing on configStore sees
        // either the old or the new cached task. The caller gets a separate completed task with
        // the same snapshot.
        synchronized (configStore) {
            configStore.cachedTask = Tasks.forResult(configSnapshot);
        }
        return Tasks.forResult(configSnapshot);
    }

    @Override
    public Object then(Task task) {
        // Records the fetch outcome in the metadata preferences and returns the same task on every
        // path, so stages chained after this one still see the original success or failure.
        ConfigFetcher configFetcher = (ConfigFetcher) this.first;
        Date date = (Date) this.second;
        // On success, status -1 and the fetch time taken from the stored date are written in one
        // edit. Every write here happens under the metadata lock and is applied asynchronously by
        // SharedPreferences.apply().
        if (task.isSuccessful()) {
            FetchMetadata metadata = (FetchMetadata) configFetcher.metadataStore;
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return task;
        }
        Exception exception = task.getException();
        // A failed task that carries no exception leaves the stored status untouched.
        if (exception == null) {
            return task;
        }
        // Throttling is recorded as status 2, and any other exception falls through to status 1.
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

// MultiCallbackAdapter2.onClick(fastadapter) kinds 4 and 7 (horizontal/vertical menu strips): no file builds these kinds; HorizontalMenuHelper/VerticalMenuHelper exist nowhere
            case 4:
                /**
                 * The listener, if any, is told of the selection before the strip scrolls. A null
                 * listener only skips the notification, and the scroll to newIndex still happens.
                 */
                HorizontalMenuHelper horizontalMenuHelper = (HorizontalMenuHelper) this.first;
                HorizontalRecyclerView recyclerView2 = (HorizontalRecyclerView) this.second;
                com.mikepenz.fastadapter.IItem item = (com.mikepenz.fastadapter.IItem) targetItem;
                ValueChangeListener menuInterFace = horizontalMenuHelper.listener;
                if (menuInterFace != null) {
                    menuInterFace.onItemSelected(item);
                }
                CarouselSmoothScroller.smoothScrollToPosition(recyclerView2, newIndex);
                /**
                 * Both strip kinds return false after scrolling.
                 */
                return false;
            case 7:
                VerticalMenuHelper verticalMenuHelper = (VerticalMenuHelper) this.first;
                RecyclerView rv = (RecyclerView) this.second;
                com.mikepenz.fastadapter.IItem item2 = (com.mikepenz.fastadapter.IItem) targetItem;
                /**
                 * Only VerticalMenuItem entries reach the listener, but any item type still
                 * scrolls the list to newIndex.
                 */
                if (item2 instanceof VerticalMenuItem) {
                    VerticalMenuItem verticalMenuItem = (VerticalMenuItem) item2;
                    ValueChangeListener menuInterFace2 = verticalMenuHelper.listener;
                    if (menuInterFace2 != null) {
                        menuInterFace2.onItemSelected(verticalMenuItem);
                    }
                }
                CarouselSmoothScroller.smoothScrollToPosition(rv, newIndex);
                return false;

// MultiCallbackAdapter2.onDialogItemSelected default (SAF import conflict choice): the only kind handed to itemsCallbackSingleChoice is 14; WorkTask(7, ..) exists nowhere
            default:
                SAFImportModel importModel = (SAFImportModel) this.first;
                Activity activity = (Activity) this.second;
                /**
                 * Position 0 picks KEEP_LOCAL and every other position picks KEEP_REMOTE. For
                 * example, positions 1 and 2 both keep the remote copy.
                 */
                CONFLICT_MODE conflictMode = position == 0 ? CONFLICT_MODE.KEEP_LOCAL : CONFLICT_MODE.KEEP_REMOTE;
                ProgressDialogHelper lifecycleContext = new ProgressDialogHelper(activity);
                /**
                 * A cancelable progress dialog is shown before the background import starts. The
                 * same dialog is handed to ImportResultCallback, which runs on the UI thread once
                 * the work task ends.
                 */
                lifecycleContext.cancelable = true;
                lifecycleContext.show();
                WorkTask workTask = new WorkTask(7, importModel, conflictMode);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, workTask).continueWith(new ImportResultCallback(lifecycleContext, activity, 1), TaskResult.UI_THREAD_EXECUTOR);
                return true;

// MultiCallbackAdapter2.accept(String[]) body: kind 1 (OCR over documents; built only by the (Activity, String, ArrayList) constructor, which no file calls) and default (PDF selection of a DocumentSelectionCallback; no file builds one); PdfUtils2 exists nowhere
        // Kind 1 runs text recognition over the stored documents; every other kind passes the
        // chosen strings to PDF selection handling.
        switch (this.kind) {
            case 1:
                Activity activity = (Activity) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                // The confirm listener is built first because both paths end in it. An empty list
                // calls it at once with null, with no dialog and no background work.
                ConfirmClickListener confirmClickListener = new ConfirmClickListener(arrayList, activity, strings, 3);
                if (arrayList.isEmpty()) {
                    confirmClickListener.onResult(null);
                    return;
                }
                ProgressDialogHelper lifecycleContext = new ProgressDialogHelper(activity);
                lifecycleContext.show();
                // A non-empty list runs OCR on the background executor with the shown dialog
                // passed in. ResultCallback2 then gets the dialog, the listener and the activity
                // on the UI thread.
                OcrFileTask ocrFileTask = new OcrFileTask(arrayList, lifecycleContext);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, ocrFileTask).continueWith(new ResultCallback2(lifecycleContext, confirmClickListener, activity, 0), TaskResult.UI_THREAD_EXECUTOR);
                return;
            default:
                DocumentSelectionCallback documentSelectionCallback = (DocumentSelectionCallback) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                // The callback's activity, the stored list and the chosen strings are passed
                // together to selection handling.
                PdfUtils2.handleSelection(documentSelectionCallback.activity, arrayList2, strings);
                return;
        }

// MultiCallbackAdapter2.onTextSubmitted: no caller; DocumentActions exists nowhere

    public void onTextSubmitted(String text, String value) {
        DocumentActions documentActions = (DocumentActions) this.first;
        AppMainActivity appMainActivity = (AppMainActivity) this.second;
        documentActions.getClass();
        // The activity's currentBucketId is read at submit time, so the bucket open at that moment
        // is the one the text is applied to.
        documentActions.handleTextInput(text, appMainActivity.currentBucketId, value);
    }
