package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OtherLanguageModel;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.util.AsyncQueue;
import com.ironsource.Fe;
import com.ironsource.Kb;
import com.ironsource.Ne;
import com.ironsource.Oe;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import androidx.media3.exoplayer.upstream.experimental.BandwidthEstimator;
import androidx.camera.core.impl.CameraRepository;
import androidx.media3.common.util.NetworkTypeObserver;

/**
 * One Runnable class serves many posted tasks. kind picks the branch, and target must have the
 * type that branch casts to, or run throws ClassCastException.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object item, int i) {
        this.kind = i;
        this.target = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ThemeManager themeManager = (ThemeManager) this.target;
                Object[] objArr = new Object[1];
                // Backfills indexes in one transaction and logs the count of documents written. It
                // then reschedules itself 60000 ms (one minute) later, so it repeats.
                IndexBackfillTask backfillTask = (IndexBackfillTask) themeManager.backfiller;
                Integer numValueOf = (Integer) ((PersistenceLayer) backfillTask.persistence).runTransaction("Backfill Indexes", new DeferredSupplier(backfillTask, 7));
                // getClass() works as a null check here: a null count throws before anything is
                // logged.
                numValueOf.getClass();
                objArr[0] = numValueOf;
                DebugLog.debug("IndexBackfiller", "Documents written: %s", objArr);
                ((SharedHelper) themeManager.asyncQueue).schedule(AsyncQueue.TimerId.INDEX_BACKFILL, 60000L, new DeferredActionRunnable(themeManager, 1));
                return;
            case 2:
                AdapterHolder adapterHolder = (AdapterHolder) this.target;
                RecyclerViewAdapter adapter = adapterHolder.adapter;
                if (adapter != null) {
                    adapter.refresh();
                    return;
                }
                return;
            case 3:
                ((DispatchingCallback) this.target).getClass();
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
            case 7:
                CameraTask cameraTask = (CameraTask) this.target;
                // Runs only when a camera is set.
                if (((androidx.camera.core.b) cameraTask.camera) != null) {
                    cameraTask.unbind();
                    CameraRepository repository = (CameraRepository) cameraTask.repository;
                    repository.getClass();
                    // A null key set deactivates every registered camera. Otherwise only listed
                    // keys still present in the map are deactivated. The map is read under the
                    // repository lock.
                    Set productConfigs = (HashSet) cameraTask.keys;
                    Object lock = repository.lock;
                    synchronized (lock) {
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
            case 8:
                ResultCallback resultCallback = (ResultCallback) this.target;
                // A null callback makes this a no-op; otherwise the callback receives a null
                // result.
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                    return;
                }
                return;
            case 9:
                AnimationHost animationHost = (AnimationHost) this.target;
                // The animator is created and started at most once; later runs do nothing while
                // one exists.
                if (animationHost.animator == null) {
                    animationHost.animator = new PropertyAnimator(animationHost.config.source);
                    PropertyAnimator animator = animationHost.animator;
                    animator.running = true;
                    animator.start();
                }
                return;
            case 10:
                GarbageCollectionScheduler scheduler = (GarbageCollectionScheduler) this.target;
                final LocalDocumentStore localStore = (LocalDocumentStore) scheduler.localStore;
                final GarbageCollector collector = (GarbageCollector) scheduler.collector;
                // Collects garbage in one transaction and marks the scheduler as run. It then
                // reschedules itself 300000 ms (five minutes) later.
                CollectionResults results = (CollectionResults) ((PersistenceLayer) localStore.persistence).runTransaction("Collect garbage", new DeferredCallable(11, localStore, collector));
                scheduler.hasRun = true;
                ((SharedHelper) scheduler.asyncQueue).schedule(AsyncQueue.TimerId.GARBAGE_COLLECTION, 300000L, new DeferredActionRunnable(scheduler, 10));
                return;
            case 11:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 12:
                PageScroller pageScroller = (PageScroller) this.target;
                try {
                    CallHolder callHolder = pageScroller.callHolder;
                    // Nothing scrolls when no call holder is set.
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
                try {
                    NewCameraXActivity newCameraXActivity = cameraCallback.owner.activity;
                    newCameraXActivity.resumeCamera();
                    return;
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                    return;
                }
            case 14:
                androidx.fragment.app.Fragment fragment = (BatchEditFragment) this.target;
                fragment.getClass();
                // Collects the images of non-null entries, skipping null images, and saves them as
                // one batch while holding the database handler's lock.
                CVDatabaseHandler databaseHandler = CVDatabaseHandler.getInstance();
                ArrayList<ImageEntry> images = ((BatchEditorActivity) fragment.getActivity()).images;
                synchronized (databaseHandler) {
                    ArrayList arrayList = new ArrayList();
                    for (ImageEntry entry : images) {
                        if (entry != null) {
                            ImageDataModel image = entry.image;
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
            case 16:
                Ne.g((Ne) this.target);
                return;
            case 17:
                NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                BandwidthListener listener = (BandwidthListener) observer.listenerRef.get();
                if (listener != null) {
                    int networkType = observer.networkInfo.getNetworkType();
                    BandwidthEstimator estimator = listener.estimator;
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // A new type is taken only if no type was set before (0) or
                        // resetOnTypeChange is on. It must also differ from the previous type, or
                        // no country code may be known yet.
                        if ((previousType == 0 || estimator.resetOnTypeChange) && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // Types 0, 1 and 8 keep the previous estimate and sampling state; any
                            // other type refreshes both.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (estimator.countryCode == null) {
                                    Context context = estimator.context;
                                    String networkCountryIso;
                                    TelephonyManager telephonyManager;
                                    String countryIso;
                                    // The country is looked up only while countryCode is null. A
                                    // non-empty telephony network country is used first, else the
                                    // default locale, stored upper-cased.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(countryIso = telephonyManager.getNetworkCountryIso())) {
                                        networkCountryIso = AbstractValueEncoder.toUpperCaseAscii(countryIso);
                                    } else {
                                        networkCountryIso = AbstractValueEncoder.toUpperCaseAscii(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = networkCountryIso;
                                }
                                estimator.bitrateEstimate = estimator.estimateFor(networkType);
                                estimator.clock.getClass();
                                long jElapsedRealtime = SystemClock.elapsedRealtime();
                                // Elapsed time is reported only while streamCount > 0, otherwise
                                // 0. Example: start 5000 ms, now 5750 ms gives 750. The cast to
                                // int truncates.
                                estimator.notifySample(estimator.streamCount > 0 ? (int) (jElapsedRealtime - estimator.sampleStartMs) : 0, estimator.sampleBytes, estimator.bitrateEstimate);
                                // The sample window and totals restart from now, and the sliding
                                // samples are emptied. This keeps samples from the old type out of
                                // later estimates.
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
            case 18:
                NewBatchEditorActivity newBatchEditorActivity = (NewBatchEditorActivity) this.target;
                try {
                    // Does nothing without an intent or before the filter controller is ready.
                    // Otherwise it selects the first COLOR bottom item, if there is one.
                    if (newBatchEditorActivity.getIntent() != null && newBatchEditorActivity.filterController.isReady()) {
                        ArrayList arrayListCreateBottomItems = newBatchEditorActivity.createBottomItems();
                        int i4 = 0;
                        while (true) {
                            if (i4 < arrayListCreateBottomItems.size()) {
                                if (((BottomItem) arrayListCreateBottomItems.get(i4)).type == BottomItemsEnum.COLOR) {
                                    newBatchEditorActivity.optionAdapter.selectPosition(i4);
                                    return;
                                }
                                i4++;
                            } else {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    return;
                }
            case 19:
                PendingUpdate.apply((PendingUpdate) this.target);
                return;
            case 20:
                ((NewGalleryActivity) this.target).isLoading = false;
                return;
            case 21:
                OCRSetting.OcrSettingFragment ocrSettingFragment = (OCRSetting.OcrSettingFragment) this.target;
                PreferenceScroller.scrollTo(ocrSettingFragment.recyclerView, ((OCRSetting) ocrSettingFragment.getActivity()).preferenceKey, ocrSettingFragment);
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
                // The timer is cleared first. The state must still be UNKNOWN, because any state
                // change is expected to cancel this timer. Firing then forces OFFLINE.
                tracker.onlineStateTimer = null;
                StateAssert.check(((OnlineState) tracker.state) == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                tracker.logWarning("Backend didn't respond within 10 seconds\n");
                tracker.updateState(OnlineState.OFFLINE);
                return;
            case 26:
                LanguageListController languageList = (LanguageListController) this.target;
                // Falls back to position 0 when no OtherLanguageModel matches the saved
                // CURRENT_OCR_MODE, whose default is the empty string.
                int i6 = 0;
                for (int i7 = 0; i7 < ((ArrayList) languageList.itemAdapter.itemList.items).size(); i7++) {
                    com.mikepenz.fastadapter.IItem item = languageList.itemAdapter.getAdapterItem(i7);
                    if (item instanceof OtherLanguageModel) {
                        String currentOcrMode = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_MODE", "");
                        OtherLanguageModel otherLanguageModel = (OtherLanguageModel) item;
                        if (FileUtils.isEqual(currentOcrMode, otherLanguageModel.identifier)) {
                            i6 = i7;
                            break;
                        }
                    }
                }
                languageList.selection.select(i6);
                languageList.recyclerView.smoothScrollToPosition(i6);
                return;
            case 27:
                PDFSettingActivity.PdfSettingFragment pdfSettingFragment = (PDFSettingActivity.PdfSettingFragment) this.target;
                PreferenceScroller.scrollTo(pdfSettingFragment.recyclerView, ((PDFSettingActivity) pdfSettingFragment.getActivity()).preferenceKey, pdfSettingFragment);
                return;
            case 28:
                WatermarkController watermarkController = (WatermarkController) this.target;
                try {
                    watermarkController.refresh();
                    // After the refresh, an image watermark type is switched to text under the
                    // watermark data's lock.
                    synchronized (watermarkController.watermarkData) {
                        WaterMarkDataModel waterMarkDataModel = watermarkController.watermarkData;
                        if (waterMarkDataModel.watermarkType == CommonMenuEnums.IMAGE_WATERMARK) {
                            waterMarkDataModel.watermarkType = CommonMenuEnums.TEXT_WATERMARK;
                        }
                    }
                    return;
                } catch (Exception e2) {
                    ErrorLogger.log(e2);
                    return;
                }
            // Any unlisted kind hides the target layout; 8 is View.GONE.
            default:
                RelativeLayout view = (RelativeLayout) this.target;
                view.setVisibility(8);
                return;
        }
    }
}
