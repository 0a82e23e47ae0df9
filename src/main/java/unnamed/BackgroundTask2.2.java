// Library cases of BackgroundTask2 that no app code reaches (not compiled).
    public BackgroundTask2(ads_mobile_sdk.al3 signalContext, Context context, String cs, View view, Activity act) {
        // The five untyped slots are filled in a fixed order (first, second, fifth, third,
        // fourth), and the signal branch reads them back with matching casts. Storing a value in a
        // different slot here would raise ClassCastException there.
        this.kind = 3;
        this.first = signalContext;
        this.second = context;
        this.fifth = cs;
        this.third = view;
        this.fourth = act;
    }
                /**
                 * Each slot is cast back to the type this constructor stored in it. A null from
                 * signalContext.a.a() is reported through signalContext.d with the null-handle
                 * event id, and the method then returns an empty string rather than null.
                 */
                ads_mobile_sdk.al3 signalContext = (ads_mobile_sdk.al3) this.first;
                Context context2 = (Context) this.second;
                String str = (String) this.fifth;
                View view = (View) this.third;
                Activity activity3 = (Activity) this.fourth;
                ads_mobile_sdk.sv1 engine = signalContext.a.a();
                String encode;
                if (engine == null) {
                    signalContext.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    encode = "";
                } else {
                    // The steps from composing the map to encoding the bytes all run while holding
                    // the monitor of the object that signalContext.a.a() returned. Concurrent
                    // calls that share it therefore cannot interleave their map building and
                    // signing.
                    synchronized (engine) {
                        ads_mobile_sdk.qo0 engineConfig = engine.b;
                        ads_mobile_sdk.oy3 stateHolder = engineConfig.c;
                        // The lx3 object brackets the composition step: b() is called before the
                        // sources run, and a() runs in the finally block. So a() is reached even
                        // when a contribute call or engineConfig.a throws.
                        ads_mobile_sdk.lx3 stateEvent = new ads_mobile_sdk.lx3(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE, stateHolder.b, stateHolder.a);
                        HashMap mutableDependencyMap;
                        try {
                            stateEvent.b();
                            ads_mobile_sdk.cr3 signalSources = engineConfig.b;
                            // A new map is built on each call. Every SignalSource in the set
                            // writes into it, and the filled map is then passed to engineConfig.a
                            // before the fixed entries are added.
                            mutableDependencyMap = new HashMap<>();
                            for (SignalSource signalSource : (Set<SignalSource>) signalSources.a) {
                                signalSource.contribute(mutableDependencyMap);
                            }
                            engineConfig.a(mutableDependencyMap);
                        } finally {
                            stateEvent.a();
                        }
                        // The fixed keys are written after the sources and engineConfig.a have
                        // run, so they replace any value stored earlier under the same key. "aid"
                        // gets an explicit null, which HashMap accepts.
                        mutableDependencyMap.put("f", "c");
                        mutableDependencyMap.put("ctx", context2);
                        mutableDependencyMap.put("cs", str);
                        mutableDependencyMap.put("aid", null);
                        mutableDependencyMap.put("view", view);
                        mutableDependencyMap.put("act", activity3);
                        // engine.a turns the whole map into a byte array. When engine.d is set,
                        // the map is cleared right after signing, which drops its references to
                        // the context, view and activity.
                        byte[] sign = engine.a(mutableDependencyMap);
                        if (engine.d) {
                            mutableDependencyMap.clear();
                        }
                        encode = ads_mobile_sdk.sv1.a(sign);
                    }
                    // A null from sv1.a is logged with the null-click-signals event id and
                    // replaced by an empty string. With the engine-null case above, this branch
                    // therefore always returns a non-null string.
                    if (encode == null) {
                        signalContext.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                        encode = "";
                    }
                }
                return encode;
// --- moved later:
// (kind 2 = Firebase Messaging's TokenTask/InstanceIdStore factory; the app builds only kind 1, PESEditActivity)
            case 2: {
                // Each slot is read back as the type this kind stores in it: context, executor,
                // messaging instance, sender options and channel holder.
                Context context = (Context) this.first;
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) this.second;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.third;
                SenderOptions senderOptions = (SenderOptions) this.fourth;
                ChannelHolder channelHolder = (ChannelHolder) this.fifth;
                // Holding the class lock makes the check-and-create step atomic, so two threads
                // cannot both find no live store and each build their own.
                synchronized (InstanceIdStore.class) {
                    // The store is cached only through a WeakReference. Once nothing else holds
                    // it, it can be collected, and the next call rebuilds it from the same
                    // preferences file.
                    Reference weakReference = InstanceIdStore.instanceRef;
                    if (weakReference != null) {
                        instanceIdStore = (InstanceIdStore) weakReference.get();
                    }
                    if (instanceIdStore == null) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                        instanceIdStore = new InstanceIdStore(sharedPreferences, scheduledThreadPoolExecutor);
                        // The store field is set while holding the new instance's monitor, and
                        // this happens before the instance is published in instanceRef. A thread
                        // that finds it through the reference therefore sees it with its store
                        // assigned.
                        synchronized (instanceIdStore) {
                            instanceIdStore.store = PreferenceLoader.build(sharedPreferences, scheduledThreadPoolExecutor);
                        }
                        InstanceIdStore.instanceRef = new WeakReference<>(instanceIdStore);
                    }
                }
                // A new TokenTask is created on every call, whether the store was reused or
                // freshly built; only the store is shared between calls.
                return new TokenTask(firebaseMessaging, senderOptions, instanceIdStore, channelHolder, context, scheduledThreadPoolExecutor);
            }
// --- moved later:
// (kind 2's local, declared at the top of call())
        InstanceIdStore instanceIdStore = null;


// kind 0 of BackgroundTask2 (the compress screen's PDF save): app code builds it only in BannerFetchCallback.2.java; not compiled.
            case 0: {
                // The compressor supplies the activity and the watermark settings. The loop adds
                // one or more PendingFile results per input document to arrayList3, depending on
                // fileTypeEnum.
                WeakReferenceAsyncPDFCompressor weakReferenceAsyncPDFCompressor = (WeakReferenceAsyncPDFCompressor) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.third;
                FileTypeEnum fileTypeEnum = (FileTypeEnum) this.fourth;
                String str = (String) this.fifth;
                WatermarkSettings watermarkSettings2 = (WatermarkSettings) weakReferenceAsyncPDFCompressor.watermarkSettings;
                CompressedPDFActivity activity = (CompressedPDFActivity) weakReferenceAsyncPDFCompressor.activity;
                try {
                    // When the activity is flagged, its scanner state is cleaned and reset once.
                    // Clearing the flag makes later runs skip this step.
                    if (activity.needsReset) {
                        DocScannerUtils2.cleanup(activity);
                        DocScannerUtils2.reset(activity);
                        activity.needsReset = false;
                    }
                    // The working directory is emptied before the loop, because the file branch
                    // below moves its renamed outputs into this directory.
                    ActivityUtils.deleteFile(ScannerDirectories.getWorkingDirectory());
                    // arrayList2 records the PDF titles already used in this run so each one can
                    // be made distinct. arrayList3 is the list that gets returned.
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    int i3 = 0;
                    while (i3 < arrayList.size()) {
                        PdfDocument2 pdfDocument = (PdfDocument2) arrayList.get(i3);
                        DocumentMeta documentMeta = pdfDocument.meta;
                        ArrayList arrayList4 = pdfDocument.pages;
                        // The destroyed-activity checks on either side of the slow createPdf call
                        // stop the work early. They return only what has been collected so far,
                        // which can be an empty list.
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            return arrayList3;
                        }
                        AppLog.log("CompressedPDfActivity: Started Creating PDF:" + arrayList4.size());
                        ArrayList pdfCreator = activity.pdfCreator.createPdf(arrayList4, pdfDocument.config, progressDialogHelper, activity);
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            return arrayList3;
                        }
                        // INTERNAL_RAW_IMAGE returns the creator's files unchanged, and PDF writes
                        // one file per document. Every other type goes to the image or
                        // renamed-file branch.
                        if (fileTypeEnum == FileTypeEnum.INTERNAL_RAW_IMAGE) {
                            arrayList3.addAll(pdfCreator);
                        } else if (fileTypeEnum == FileTypeEnum.PDF) {
                            ArrayList extractFiles = PendingFile.extractFiles(pdfCreator);
                            // A document whose creator output holds no page files throws
                            // DSException with a localized message instead of writing an empty
                            // PDF.
                            if (extractFiles.isEmpty()) {
                                throw new DSException(ModuleAppConfig.instance.getString(R.string.document_has_no_pages), false);
                            }
                            String title = weakReferenceAsyncPDFCompressor.buildTitle(arrayList, arrayList4, str);
                            // watermarkSettings2 is one object shared by every document in the
                            // loop. Each field createPdfFile needs is overwritten before that
                            // call, so values from an earlier document do not carry over.
                            watermarkSettings2.createdAt = FileHelper.nowText();
                            watermarkSettings2.items = extractFiles;
                            // Example: three documents titled Scan produce Scan, Scan (1) and Scan
                            // (2). A numbered title is also checked against the list, so a later
                            // document cannot repeat it.
                            if (arrayList2.contains(title)) {
                                // Append a counter until the title is unique.
                                int i4 = 1;
                                while (true) {
                                    String numberedTitle = title + " (" + i4 + ")";
                                    if (!arrayList2.contains(numberedTitle)) {
                                        arrayList2.add(numberedTitle);
                                        title = numberedTitle;
                                        break;
                                    }
                                    i4++;
                                }
                            } else {
                                arrayList2.add(title);
                            }
                            watermarkSettings2.title = title;
                            watermarkSettings2.pageSettingsName = activity.settings.pageSettings.name;
                            watermarkSettings2.overlay = progressDialogHelper;
                            String createPdfFile = FileHelper.createPdfFile(watermarkSettings2);
                            File file = new File(createPdfFile);
                            AppLog.log("Created PDF file: info-\n" + ActivityUtils.describePath(createPdfFile));
                            WaterMarkDataModel watermark = null;
                            // A watermark is stamped only when the document meta exists,
                            // watermarking is enabled, and a watermark object is present.
                            if (documentMeta != null && documentMeta.watermarkEnabled) {
                                watermark = documentMeta.watermark;
                            }
                            if (watermark != null) {
                                // Stamp into a temporary file, then replace the created PDF with it.
                                File file2 = null;
                                try {
                                    WatermarkDrawer watermarkDrawer = new WatermarkDrawer(activity, watermark);
                                    // The temporary file is created in the PDF's own folder, so
                                    // renameTo only has to move it within one directory. A failed
                                    // rename throws, the catch logs it, and the unstamped PDF is
                                    // kept.
                                    file2 = File.createTempFile("watermark-", ".pdf", file.getParentFile());
                                    watermarkDrawer.stampPdf(createPdfFile, file2.getPath(), activity, progressDialogHelper);
                                    FileHelper.setPageCount(file2, extractFiles.size());
                                    if (!file2.renameTo(file)) {
                                        throw new IOException("Unable to apply the PDF watermark");
                                    }
                                } catch (Exception e) {
                                    // Any watermark failure is logged and swallowed, so the save
                                    // goes on with the plain PDF.
                                    ErrorLogger.log(e);
                                } finally {
                                    // After a successful rename the temporary path no longer
                                    // exists, so this delete only removes what a failed attempt
                                    // leaves behind.
                                    if (file2 != null) {
                                        file2.delete();
                                    }
                                }
                            }
                            try {
                                // If the page count cannot be written, the created PDF is deleted
                                // before the error is rethrown, so the result list never points at
                                // that file.
                                FileHelper.setPageCount(file, extractFiles.size());
                            } catch (Exception e) {
                                file.delete();
                                throw e;
                            }
                            PendingFile pendingFile = new PendingFile(file);
                            // pageCount takes the number of input pages of the document, not the
                            // number of extracted files.
                            pendingFile.pageCount = arrayList4.size();
                            arrayList3.add(pendingFile);
                        } else {
                            String documentTitle = PdfDocumentHolder.getFolderName(arrayList4);
                            // With exportAsImages, the document's compressed PDF is rendered to
                            // JPEG images and each image path is wrapped in a PendingFile.
                            // Otherwise each created file is renamed, moved into the working
                            // directory, and its PendingFile is updated to the new location.
                            if (watermarkSettings2.exportAsImages) {
                                Iterator it = ScanUtils.renderPdfToImages(Uri.fromFile(new File(pdfDocument.compressedPath)), null, progressDialogHelper, FileHelper2Name.uniqueName() + ".jpg", null).iterator();
                                while (it.hasNext()) {
                                    arrayList3.add(new PendingFile(new File(((Uri) it.next()).getPath())));
                                }
                            } else {
                                Iterator it2 = pdfCreator.iterator();
                                while (it2.hasNext()) {
                                    PendingFile pendingFile3 = (PendingFile) it2.next();
                                    String buildFileName = weakReferenceAsyncPDFCompressor.buildFileName(arrayList, arrayList4, str, pendingFile3, documentTitle);
                                    File file3 = pendingFile3.file;
                                    File file4 = new File(ScannerDirectories.getWorkingDirectory(), buildFileName);
                                    DocScannerUtils2.moveFile(file3, file4);
                                    pendingFile3.file = file4;
                                    // The progress dialog is updated once for every file that is
                                    // moved.
                                    progressDialogHelper.update(1, ModuleAppConfig.instance.getString(R.string.please_wait), true);
                                }
                                arrayList3.addAll(pdfCreator);
                            }
                        }
                        i3++;
                    }
                    return arrayList3;
                } catch (Exception e2) {
                    throw e2;
                } catch (Throwable th) {
                    throw ErrorLogger.wrap(th);
                }
            }
