// Library cases of DeferredActionRunnable that no app code reaches (not compiled).
import com.inmobi.ads.InMobiAudio;
            /**
             * Each case casts the shared target to the type its kind expects, so a runnable built
             * with a kind and a target of another type throws ClassCastException when it runs.
             */
            case 0:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 1:
                ThemeManager themeManager = (ThemeManager) this.target;
                Object[] objArr = new Object[1];
                IndexBackfillTask backfillTask = (IndexBackfillTask) themeManager.backfiller;
                /**
                 * The backfill runs as one persistence transaction labelled "Backfill Indexes";
                 * its Integer result is the number of documents written.
                 */
                Integer numValueOf = (Integer) ((PersistenceLayer) backfillTask.persistence).runTransaction("Backfill Indexes", new DeferredSupplier(backfillTask, 7));
                /**
                 * Calling getClass on the result throws NullPointerException if the transaction
                 * returned null, so no null count reaches the log.
                 */
                numValueOf.getClass();
                objArr[0] = numValueOf;
                /**
                 * After logging, the same kind 1 runnable is queued again on the INDEX_BACKFILL
                 * timer 60000 ms ahead, so backfill repeats about once a minute for as long as the
                 * queue keeps running.
                 */
                DebugLog.debug("IndexBackfiller", "Documents written: %s", objArr);
                ((SharedHelper) themeManager.asyncQueue).schedule(AsyncQueue.TimerId.INDEX_BACKFILL, 60000L, new DeferredActionRunnable(themeManager, 1));
                return;
            case 4:
                ((androidx.javascriptengine.a) this.target).s();
                return;
            case 5:
                Kb.b((Kb) this.target);
                return;
            case 6:
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.target);
                return;
            case 10:
                GarbageCollectionScheduler scheduler = (GarbageCollectionScheduler) this.target;
                final LocalDocumentStore localStore = (LocalDocumentStore) scheduler.localStore;
                final GarbageCollector collector = (GarbageCollector) scheduler.collector;
                /**
                 * Collection runs inside one transaction; if it throws, the next two lines never
                 * run, so hasRun stays unchanged and no further collection is scheduled.
                 */
                CollectionResults results = (CollectionResults) ((PersistenceLayer) localStore.persistence).runTransaction("Collect garbage", new DeferredCallable(11, localStore, collector));
                /**
                 * Only a finished pass sets hasRun; the next pass is then queued 300000 ms (five
                 * minutes) ahead on the GARBAGE_COLLECTION timer.
                 */
                scheduler.hasRun = true;
                ((SharedHelper) scheduler.asyncQueue).schedule(AsyncQueue.TimerId.GARBAGE_COLLECTION, 300000L, new DeferredActionRunnable(scheduler, 10));
                return;
            case 11:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 16:
                Ne.g((Ne) this.target);
                return;
            case 17:
                NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                /**
                 * If the reference yields no listener, the network change is dropped and nothing
                 * else happens.
                 */
                BandwidthListener listener = (BandwidthListener) observer.listenerRef.get();
                if (listener != null) {
                    int networkType = observer.networkInfo.getNetworkType();
                    BandwidthEstimator estimator = listener.estimator;
                    // Every read and reset of the estimator's fields below happens while holding
                    // the estimator's monitor.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // The update goes ahead only when no type was recorded yet (0) or
                        // reset-on-change is enabled, and also the type really changed or the
                        // country code is still unknown; for example previous 0, new 2 and country
                        // null pass.
                        if ((previousType == 0 || estimator.resetOnTypeChange) && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // For types 1, 0 and 8 only the new type is stored; the country
                            // lookup, the new estimate and the sample reset are skipped.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is looked up only once: the telephony network
                                // country when a context, the service and a non-empty value exist,
                                // otherwise the default locale's country, upper-cased either way.
                                if (estimator.countryCode == null) {
                                    Context context = estimator.context;
                                    String networkCountryIso;
                                    TelephonyManager telephonyManager;
                                    String countryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(countryIso = telephonyManager.getNetworkCountryIso())) {
                                        networkCountryIso = AbstractValueEncoder.toUpperCaseAscii(countryIso);
                                    } else {
                                        networkCountryIso = AbstractValueEncoder.toUpperCaseAscii(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = networkCountryIso;
                                }
                                // The new bitrate estimate for this type is set before the sample
                                // is reported, so listeners get the new estimate.
                                estimator.bitrateEstimate = estimator.estimateFor(networkType);
                                estimator.clock.getClass();
                                long jElapsedRealtime = SystemClock.elapsedRealtime();
                                // Elapsed time counts only while streams are active (streamCount >
                                // 0), otherwise 0; for example sampleStartMs 1000, now 4500 and
                                // one stream give 3500 ms, reported with the bytes gathered so
                                // far.
                                estimator.notifySample(estimator.streamCount > 0 ? (int) (jElapsedRealtime - estimator.sampleStartMs) : 0, estimator.sampleBytes, estimator.bitrateEstimate);
                                // The sample window restarts now and all byte and time counters
                                // plus the sliding samples are cleared, so later estimates use
                                // only traffic on the new network.
                                estimator.sampleStartMs = jElapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalBytes = 0L;
                                estimator.totalElapsedMs = 0L;
                                SlidingSamples samples = estimator.samples;
                                ((ArrayList) samples.entries).clear();
                                samples.sortOrder = -1;
                                samples.nextIndex = 0;
                                samples.totalWeight = 0;
                            }
                        }
                    }
                    return;
                }
                return;
            case 22:
                Oe.b((IronSourceError) this.target);
                return;
            case 23:
                Oe.c((com.ironsource.cf) this.target);
                return;
            case 24:
                Oe.i((Fe) this.target);
                return;
            case 25:
                OnlineStateTracker tracker = (OnlineStateTracker) this.target;
                /**
                 * The timer that just fired is cleared first so the tracker holds no pending
                 * timer.
                 */
                tracker.onlineStateTimer = null;
                /**
                 * Reaching here in any state other than UNKNOWN breaks the rule that a state
                 * change cancels this timer, and the check reports it.
                 */
                StateAssert.check(((OnlineState) tracker.state) == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                tracker.logWarning("Backend didn't respond within 10 seconds\n");
                /**
                 * With no backend reply before the timer fired, the state is forced to OFFLINE.
                 */
                tracker.updateState(OnlineState.OFFLINE);
                return;
            case 7:
                CameraTask cameraTask = (CameraTask) this.target;
                /**
                 * With no camera set the task does nothing; otherwise the camera is unbound before
                 * its repository entries are deactivated.
                 */
                if (((androidx.camera.core.b) cameraTask.camera) != null) {
                    cameraTask.unbind();
                    CameraRepository repository = (CameraRepository) cameraTask.repository;
                    repository.getClass();
                    Set productConfigs = (HashSet) cameraTask.keys;
                    Object lock = repository.lock;
                    synchronized (lock) {
                        // A null key set means every camera in the repository; keys missing from
                        // the map are skipped, and the whole loop runs under the repository lock.
                        Iterator it = (productConfigs == null ? repository.cameras.keySet() : productConfigs).iterator();
                        while (it.hasNext()) {
                            CameraKey cameraKey = (CameraKey) it.next();
                            if (repository.cameras.containsKey(cameraKey)) {
                                repository.deactivate((CameraEntry) repository.cameras.get(cameraKey));
                            }
                        }
                    }
                    return;
                }
                return;

// Kinds and methods of DeferredActionRunnable that no app code constructs or calls (not compiled).
            case 2:
                AdapterHolder adapterHolder = (AdapterHolder) this.target;
                RecyclerViewAdapter adapter = adapterHolder.adapter;
                /**
                 * With no adapter attached nothing is refreshed.
                 */
                if (adapter != null) {
                    adapter.refresh();
                    return;
                }
                return;

            case 9:
                AnimationHost animationHost = (AnimationHost) this.target;
                /**
                 * The animator is created and started only once; later runs while one exists do
                 * nothing.
                 */
                if (animationHost.animator == null) {
                    animationHost.animator = new PropertyAnimator(animationHost.config.source);
                    PropertyAnimator animator = animationHost.animator;
                    animator.running = true;
                    animator.start();
                }
                return;
            case 12:
                PageScroller pageScroller = (PageScroller) this.target;
                try {
                    CallHolder callHolder = pageScroller.callHolder;
                    // With no call holder there is nothing to scroll; otherwise the list scrolls
                    // toward the position given by the model's entry count.
                    if (callHolder != null) {
                        ListPage listPage = (ListPage) callHolder.owner;
                        listPage.recyclerView.smoothScrollToPosition(((ArrayList) listPage.model.data.entries).size());
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    // Scrolling is best effort; failures are ignored.
                    return;
                }
            case 13:
                CameraCallback cameraCallback = (CameraCallback) this.target;
                /**
                 * Starting the camera may fail; any Throwable is logged and swallowed so the
                 * callback never propagates it.
                 */
                try {
                    NewCameraXActivity newCameraXActivity = cameraCallback.owner.activity;
                    newCameraXActivity.startCamera();
                    return;
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                    return;
                }
            case 14:
                androidx.fragment.app.Fragment fragment = (BatchEditFragment) this.target;
                fragment.getClass();
                CVDatabaseHandler databaseHandler = CVDatabaseHandler.getInstance();
                /**
                 * Null batch items and items without a file model are skipped, and the rest are
                 * saved in a single call while the database handler's monitor is held.
                 */
                ArrayList<BatchItem> images = ((BatchEditorActivity) fragment.getActivity()).imageList;
                synchronized (databaseHandler) {
                    ArrayList arrayList = new ArrayList();
                    for (BatchItem entry : images) {
                        if (entry != null) {
                            FileDataModel image = entry.fileDataModel;
                            if (image != null) {
                                arrayList.add(image);
                            }
                        }
                    }
                    databaseHandler.saveImages(arrayList);
                }
                return;
            case 15:
                ((StringResourcesHolder) this.target).busy = false;
                return;

            case 19:
                PendingUpdate.apply((PendingUpdate) this.target);
                return;
            case 20:
                ((NewGalleryActivity) this.target).isLoading = false;
                return;

            case 26:
                LanguageListController languageList = (LanguageListController) this.target;
                /**
                 * The selection defaults to index 0 when no item matches the saved mode.
                 */
                int i6 = 0;
                for (int i7 = 0; i7 < ((ArrayList) languageList.itemAdapter.itemList.items).size(); i7++) {
                    com.mikepenz.fastadapter.IItem item = languageList.itemAdapter.getAdapterItem(i7);
                    if (item instanceof OtherLanguageModel) {
                        // The saved OCR mode, empty when unset, is read again for each language
                        // item; the first item whose identifier equals it wins, so a match at
                        // index 3 selects and scrolls to 3.
                        String currentOcrMode = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_MODE", "");
                        OtherLanguageModel otherLanguageModel = (OtherLanguageModel) item;
                        if (TextUtils.equals(currentOcrMode, otherLanguageModel.identifier)) {
                            i6 = i7;
                            break;
                        }
                    }
                }
                languageList.selection.select(i6);
                languageList.recyclerView.smoothScrollToPosition(i6);
                return;

            case 28:
                WatermarkController watermarkController = (WatermarkController) this.target;
                try {
                    // A refresh failure skips the type change below; the exception is logged and
                    // dropped.
                    watermarkController.refresh();
                    synchronized (watermarkController.watermarkData) {
                        WaterMarkDataModel waterMarkDataModel = watermarkController.watermarkData;
                        // Under the watermark data's lock, an image watermark type is switched to
                        // text, while a text type is left as it is.
                        if (waterMarkDataModel.watermarkType == CommonMenuEnums.IMAGE_WATERMARK) {
                            waterMarkDataModel.watermarkType = CommonMenuEnums.TEXT_WATERMARK;
                        }
                    }
                    return;
                } catch (Exception e2) {
                    ErrorLogger.log(e2);
                    return;
                }
