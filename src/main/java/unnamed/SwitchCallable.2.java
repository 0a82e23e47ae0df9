// Library cases of SwitchCallable that no app code reaches (not compiled).
    public SwitchCallable(ads_mobile_sdk.al3 al3Var, Context context, String str, View view, Activity activity) {
        // Kind 4 keeps the engine holder, context, view and activity in the four generic slots,
        // which case 4 of call() casts back in this same order.
        this.kind = 4;
        this.first = al3Var;
        this.second = context;
        this.third = view;
        this.fourth = activity;
    }
                case 4:
                    /**
                     * Produces the view-signal string, which is never null: a missing engine or a
                     * null encoding each report an event and give an empty string.
                     */
                    ads_mobile_sdk.al3 al3Var = (ads_mobile_sdk.al3) this.first;
                    Context context = (Context) this.second;
                    View view = (View) this.third;
                    Activity activity4 = (Activity) this.fourth;
                    ads_mobile_sdk.sv1 engine = al3Var.a.a();
                    String signals;
                    if (engine == null) {
                        al3Var.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                        signals = "";
                    } else {
                        // Collects the view signals while holding the engine lock
                        synchronized (engine) {
                            ads_mobile_sdk.qo0 collector = engine.b;
                            ads_mobile_sdk.oy3 timing = collector.c;
                            LatencyClock clock = timing.b;
                            ads_mobile_sdk.hw1 reporter = timing.a;
                            // The latency measurement starts before the sources run and is closed
                            // in finally, so it ends even when a source throws.
                            ads_mobile_sdk.lx3 latency = new ads_mobile_sdk.lx3(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE, clock, reporter);
                            HashMap map;
                            try {
                                latency.b();
                                ads_mobile_sdk.cr3 sources = collector.b;
                                Context sourceContext = collector.a;
                                map = new HashMap<>();
                                // Every registered source adds its entries to the same map, using
                                // the collector's context. collector.a then receives the filled
                                // map.
                                for (SignalSource source : (Set<SignalSource>) sources.a) {
                                    source.collect(map, sourceContext, null);
                                }
                                collector.a(map);
                            } finally {
                                latency.a();
                            }
                            // These fixed entries go in after the sources, so HashMap.put replaces
                            // any equal keys a source wrote. HashMap also accepts the null value
                            // stored for "aid".
                            map.put("f", "v");
                            map.put("ctx", context);
                            map.put("aid", null);
                            map.put("view", view);
                            map.put("act", activity4);
                            byte[] bytes = engine.a(map);
                            // When engine.d is set, the map is emptied after encoding, so it no
                            // longer holds the context, view and activity.
                            if (engine.d) {
                                map.clear();
                            }
                            signals = ads_mobile_sdk.sv1.a(bytes);
                        }
                        if (signals == null) {
                            al3Var.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_VIEW_SIGNALS);
                            signals = "";
                        }
                    }
                    return signals;
                    ads_mobile_sdk.wr3 wr3Var = (ads_mobile_sdk.wr3) this.first;
                    ads_mobile_sdk.zx2 zx2Var = (ads_mobile_sdk.zx2) this.second;
                    byte[] bArr = (byte[]) this.third;
                    byte[] bArr2 = (byte[]) this.fourth;
                    wr3Var.a.a(zx2Var, bArr, bArr2);
// Case 2 of unnamed.SwitchCallable.call (PDF import into pages; no file constructs SwitchCallable with
// kind 2, and PdfImportState / MultiPurposeHolder's import fields exist nowhere), moved verbatim; not compiled.
                case 2:
                    /**
                     * Case 2 imports PDFs into pages. Its slots hold the import state, the holder
                     * of the URIs and the target folder, the activity, and a progress dialog whose
                     * cancelled flag stops the work.
                     */
                    PdfImportState importState = (PdfImportState) this.first;
                    MultiPurposeHolder multiPurposeHolder = (MultiPurposeHolder) this.second;
                    Activity activity2 = (Activity) this.third;
                    ProgressDialogHelper cancelSignal = (ProgressDialogHelper) this.fourth;
                    try {
                        Iterator it2 = ((HashSet) multiPurposeHolder.uriSet).iterator();
                        // The loop stops early when the activity is destroyed or the work is
                        // cancelled, and URIs not yet reached stay in uriSet.
                        while (it2.hasNext() && !ActivityUtils.isActivityDestroyed(activity2) && !cancelSignal.cancelled) {
                            Uri uri = (Uri) it2.next();
                            ArrayList renderPdfToImages = ScanUtils.renderPdfToImages(uri, (String) importState.password, cancelSignal, null, (ExportModeEnum) importState.exportMode);
                            // A password serves one render only: it and the retry count are
                            // cleared after each file, so the next file starts without either.
                            importState.password = null;
                            importState.retryCount = 0;
                            // Cancelling during a render discards the images it made and returns
                            // before the URI is removed, so that URI stays in the set.
                            if (cancelSignal.cancelled) {
                                PdfImportState.discard(renderPdfToImages);
                                return null;
                            }
                            // A file that renders no images creates no pages, but it is still
                            // removed from the set below.
                            if (!renderPdfToImages.isEmpty()) {
                                BatchEditorData batchEditorData = new BatchEditorData();
                                batchEditorData.mUris = renderPdfToImages;
                                batchEditorData.setFolderBean((FolderListItem) multiPurposeHolder.folderBean);
                                batchEditorData.setBucketDataModel((TagHolder) multiPurposeHolder.bucketData);
                                batchEditorData.isCamera = false;
                                batchEditorData.objCreatorName = "IMPORT_PDF";
                                // The name is taken in this order: the per-URI name, then
                                // defaultName, then the file name from the URI, then a generated
                                // document name.
                                String str2 = (String) ((HashMap) multiPurposeHolder.nameMap).getOrDefault(uri, (String) multiPurposeHolder.defaultName);
                                if (TextUtils.isEmpty(str2)) {
                                    try {
                                        str2 = DocScannerUtils2.getFileNameFromUri(activity2, uri);
                                        // Drop the file extension from the display name
                                        if (str2 == null) {
                                            str2 = "";
                                        } else {
                                            int lastDot = str2.lastIndexOf('.');
                                            // For "report.v2.pdf", lastDot is 9 and the name
                                            // becomes "report.v2". For ".notes", lastDot is 0, so
                                            // the name is kept whole.
                                            if (lastDot > 0) {
                                                str2 = str2.substring(0, lastDot);
                                            }
                                        }
                                    } catch (Throwable th) {
                                        // A failed lookup is only logged, and the empty check
                                        // below then falls back to a generated name.
                                        ErrorLogger.log(th);
                                    }
                                    if (TextUtils.isEmpty(str2)) {
                                        str2 = DocScannerUtils2.newDocName();
                                    }
                                }
                                batchEditorData.pdfUriName = str2;
                                ArrayList created = CaptureSessionStore.createPages(activity2, batchEditorData, cancelSignal);
                                // With failOnMismatch set, a created-page count that differs from
                                // the rendered-image count throws DSException before the URI is
                                // removed. Otherwise the created pages are added to
                                // importState.results, one list per file.
                                if (multiPurposeHolder.failOnMismatch) {
                                    if (created.size() != renderPdfToImages.size()) {
                                        throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_create_pdf_file_error), false);
                                    }
                                }
                                ((ArrayList) importState.results).add(created);
                            }
                            // Removing each finished URI through the iterator leaves uriSet
                            // holding only the files not yet imported.
                            it2.remove();
                        }
                        return null;
                    } catch (Exception e2) {
                        // Checked exceptions pass through unchanged, and any other Throwable is
                        // wrapped by ErrorLogger.wrap.
                        throw e2;
                    } catch (Throwable th2) {
                        throw ErrorLogger.wrap(th2);
                    }
