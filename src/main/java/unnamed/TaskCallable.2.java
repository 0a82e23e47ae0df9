// Library cases of TaskCallable that no app code reaches (not compiled).
    public TaskCallable(
            ads_mobile_sdk.al3 subject, Context items, String name, View host, Activity target) {
        // Mode 3 has no case of its own, so it reaches the default branch, which casts the five
        // fields back in this same order: subject, items, name, host, target. A caller must pass
        // objects in exactly this order or those casts throw ClassCastException.
        this.mode = 3;
        this.subject = subject;
        this.items = items;
        this.name = name;
        this.host = host;
        this.target = target;
    }

            case 2: {
                // Case 2 reuses the same generic fields under other types: subject holds the
                // Context, items the executor, name the listener, host the messaging instance and
                // target the metadata. A caller building this mode has to place its objects to
                // match, since every field is cast without a check.
                Context context = (Context) this.subject;
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) this.items;
                FirebaseMessaging messraging = (FirebaseMessaging) this.host;
                AppMetadata timestampProvider = (AppMetadata) this.target;
                MessagingRpc idListener = (MessagingRpc) this.name;
                // One shared store per process, held weakly
                synchronized (PreferenceStore.class) {
                    // Holding the class lock makes the read, check and create steps one atomic
                    // sequence, so two threads cannot both build a store. Because the reference is
                    // weak, the store can be collected once nothing else holds it, and the next
                    // call then creates a fresh one.
                    Reference reference = PreferenceStore.instanceRef;
                    if (reference != null) {
                        // A cleared weak reference returns null here. That leads into the creation
                        // branch below, exactly as when no reference was ever stored.
                        appIdInstance = (PreferenceStore) reference.get();
                    }
                    if (appIdInstance == null) {
                        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only
                        // by this app.
                        SharedPreferences store =
                                context.getSharedPreferences("com.google.android.gms.appid", 0);
                        appIdInstance = new PreferenceStore(store, executor);
                        // The queue is assigned under the new store's own monitor, and the weak
                        // reference is published only after that. A later caller that finds the
                        // store through the reference therefore always gets one whose queue is
                        // already set.
                        synchronized (appIdInstance) {
                            appIdInstance.queue = SharedPrefsQueue.create(store, executor);
                        }
                        PreferenceStore.instanceRef = new WeakReference<>(appIdInstance);
                    }
                }
                // Each call returns a new SubscriptionManager, but all of them share the single
                // PreferenceStore found or created above.
                return new SubscriptionManager(messraging, timestampProvider, appIdInstance, idListener, context, executor);
            }

            // moved from TaskCallable.call(): library default; app code (CompressedPDFActivity) builds kind 0 only
            default: {
                ads_mobile_sdk.al3 signalClient = (ads_mobile_sdk.al3) this.subject;
                Context context2 = (Context) this.items;
                String str = (String) this.name;
                View view = (View) this.host;
                Activity activity4 = (Activity) this.target;
                // When the engine is missing, an event id is logged and the empty string is
                // returned. Together with the null check further down, this branch never returns
                // null.
                ads_mobile_sdk.sv1 engine = signalClient.a.a();
                String str2;
                if (engine == null) {
                    signalClient.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    str2 = "";
                } else {
                    // The collect, compose and encode steps all run under the engine's monitor.
                    // Concurrent calls therefore never interleave collector output, and one call
                    // cannot clear the map while another is still using it.
                    synchronized (engine) {
                        ads_mobile_sdk.qo0 composer = engine.b;
                        ads_mobile_sdk.oy3 loggingConfig = composer.c;
                        // The logging handle starts before collection and is ended in the finally.
                        // The timing event is closed even when a collector throws; in that case
                        // the exception propagates and none of the later steps run.
                        ads_mobile_sdk.lx3 eventLoggingHandle =
                                new ads_mobile_sdk.lx3(
                                        ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE,
                                        loggingConfig.b,
                                        loggingConfig.a);
                        HashMap map;
                        try {
                            eventLoggingHandle.b();
                            ads_mobile_sdk.cr3 collectors = composer.b;
                            map = new HashMap<>();
                            // Each collector writes into the same map. If two collectors use the
                            // same key, the later put replaces the earlier value.
                            for (SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                                collector.collect(map);
                            }
                            composer.a(map);
                        } finally {
                            eventLoggingHandle.a();
                        }
                        // These fixed keys are put after collection, so they override any
                        // collector entry with the same key. The "aid" key is present with a null
                        // value, which HashMap permits.
                        map.put("f", "c");
                        map.put("ctx", context2);
                        map.put("cs", str);
                        map.put("aid", null);
                        map.put("view", view);
                        map.put("act", activity4);
                        byte[] payload = engine.a(map);
                        // When the engine's d flag is set, the map is emptied after encoding, so
                        // it no longer holds the context, view or activity references.
                        if (engine.d) {
                            map.clear();
                        }
                        str2 = ads_mobile_sdk.sv1.a(payload);
                    }
                    // A null encoding logs a different event id from the missing-engine case, so
                    // the two failures can be told apart. Both still return the empty string.
                    if (str2 == null) {
                        signalClient.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                        str2 = "";
                    }
                }
                return str2;
            }

// Kinds and methods of TaskCallable that no app code constructs or calls (not compiled).
            // Mode 1 renders the edited image, saves it, updates the stored models and returns the
            // saved file.
            case 1: {
                // In this mode subject is the activity, items the image model, host the progress
                // helper, target the requested export mode and name the handle that is closed in
                // the finally.
                PESEditActivity activity2 = (PESEditActivity) this.subject;
                BitmapUtils currentImageDaModal =
                        (BitmapUtils) this.items;
                ProgressDialogHelper activity3 = (ProgressDialogHelper) this.host;
                ExportModeEnum exportMode = (ExportModeEnum) this.target;
                ResourceHandle imgDataCloseable = (ResourceHandle) this.name;
                try {
                    // An image whose decode failed is rejected before any rendering. The
                    // DSException still passes through the catch below and is wrapped, and the
                    // finally still closes the handle.
                    if (currentImageDaModal.decodeFailed) {
                        throw DSException.fromMessage(
                                ModuleAppConfig.instance
                                        .getString(R.string.unable_to_load_image_file),
                                false);
                    }
                    activity3.update(1, PESEditActivity.getSavingMessage(), true);
                    System.currentTimeMillis();
                    // There are at most three export attempts: the requested mode, then one step
                    // lower, then two steps lower, each step taken only after an OutOfMemoryError.
                    // For example, if the requested mode has no lower quality, the first error is
                    // rethrown at once.
                    ExportModeEnum fallbackMode = exportMode;
                    Bitmap finalBitmapReq;
                    // Retry with lower quality modes when the bitmap does not fit in memory
                    try {
                        finalBitmapReq = ((EffectChain) activity2.getStateHandler().getState(EffectChain.class)).getOutputLayer().exportBitmap(fallbackMode);
                    } catch (OutOfMemoryError firstOom) {
                        AppLog.log("PESEditActivity: saving image failed 1st attempt");
                        fallbackMode = fallbackMode.getLowerQuality();
                        if (fallbackMode == null) {
                            throw firstOom;
                        }
                        try {
                            finalBitmapReq = ((EffectChain) activity2.getStateHandler().getState(EffectChain.class)).getOutputLayer().exportBitmap(fallbackMode);
                        } catch (OutOfMemoryError secondOom) {
                            AppLog.log("PESEditActivity: saving image failed 2nd attempt");
                            fallbackMode = fallbackMode.getLowerQuality();
                            if (fallbackMode == null) {
                                // After a second failure, the error rethrown is still the first
                                // one, so callers see the OutOfMemoryError from the requested
                                // mode.
                                throw firstOom;
                            }
                            // The third attempt has no catch of its own. An OutOfMemoryError here
                            // goes straight to the outer catch.
                            finalBitmapReq = ((EffectChain) activity2.getStateHandler().getState(EffectChain.class)).getOutputLayer().exportBitmap(fallbackMode);
                        }
                    }
                    // A null bitmap skips saving entirely and falls through to the DSException
                    // thrown below.
                    if (finalBitmapReq != null) {
                        AppLog.log(
                                "PESEditActivity: saving image got bitmap-"
                                        + finalBitmapReq.getWidth()
                                        + "|"
                                        + finalBitmapReq.getHeight());
                        // The scaled bitmap replaces the reference, so the scaled image is the one
                        // written to disk and later recycled.
                        finalBitmapReq = activity2.scaleBitmap(finalBitmapReq);
                        activity3.update(1, PESEditActivity.getSavingMessage(), true);
                        Locale locale = ModuleAppConfig.currentLocale;
                        // The file is named from the model id. The boolean passed is true only
                        // when the source mime type is PNG or GIF.
                        File currentImageFileToCreate =
                                CommonUtilsKt.Companion.saveBitmapToFile(
                                        currentImageDaModal.fileDataModel.id,
                                        finalBitmapReq,
                                        (currentImageDaModal.mimeType == FileMimeType.PNG
                                                || currentImageDaModal.mimeType == FileMimeType.GIF));
                        activity2.getEventBus().post(new ProgressEvent(R.string.saving_image, 75));
                        System.currentTimeMillis();
                        PdfExportUtils.registerFile(
                                ImageDataRepositoryHolder.savedFiles, currentImageFileToCreate.getPath());
                        // The bitmap is recycled once the file has been written and its path
                        // registered. No later step reads it.
                        ActivityUtils.recycleQuietly(finalBitmapReq);
                        activity2
                                .getEventBus()
                                .post(new ProgressEvent(R.string.saved_successfully, 100));
                        // The saved flag is set before the counter and database updates, so it
                        // stays true even if one of those later steps throws.
                        currentImageDaModal.saved = true;
                        try {
                            // SCAN_COUNT defaults to 0, so the first save stores 1. Any exception
                            // is swallowed, so a counter failure never fails the save.
                            int i2 =
                                    ModuleAppConfig.instance
                                                    .getPreferenceHelper()
                                                    .prefs
                                                    .getInt("SCAN_COUNT", 0)
                                            + 1;
                            ModuleAppConfig.instance
                                    .getPreferenceHelper()
                                    .putInt(i2, "SCAN_COUNT");
                        } catch (Exception ignored) {
                        }
                        // Without an editor state, the file is still saved, but the edit time, the
                        // folder's last-used value and the stored model are left unchanged.
                        if (activity2.editorState != null) {
                            CVDatabaseHandler.getInstance()
                                    .updateImageEditTime(currentImageDaModal.fileDataModel.id);
                            CVDatabaseHandler.getInstance()
                                    .updateFolderLastUsed(
                                            currentImageDaModal.fileDataModel.folderId);
                            ColorOptionEnum colorOptionEnum = activity2.editorState.document.colorOptionEnum;
                            // filterApplied is overwritten only when a color option is set.
                            // Otherwise the model keeps its earlier value and is stored with it.
                            if (colorOptionEnum != null) {
                                currentImageDaModal.fileDataModel.filterApplied =
                                        colorOptionEnum.name();
                            }
                            CVDatabaseHandler.getInstance()
                                    .updateImageEdit(
                                            currentImageDaModal.fileDataModel);
                        }
                        BillingUtils.logEvent(
                                "Edit Document Saved");
                        return currentImageFileToCreate;
                    }
                    // This is reached only when every export attempt that ran returned null.
                    throw new DSException(
                            ModuleAppConfig.instance
                                    .getString(R.string.unable_to_process_request),
                            new Exception("Bitmap found null"),
                            true);
                } catch (Throwable saveError) {
                    // Every throwable from the block, including the DSExceptions and
                    // OutOfMemoryErrors above, is passed to ErrorLogger.wrap, and whatever that
                    // returns is thrown.
                    throw ErrorLogger.wrap(saveError);
                } finally {
                    // The nested finally closes the handle even if TraceScope.end() throws, on
                    // both the success path and the failure path.
                    try {
                        TraceScope.end();
                    } finally {
                        imgDataCloseable.close();
                    }
                }
            }
