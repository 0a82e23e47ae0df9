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
                    newCameraXActivity.startCamera();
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
            case 18:
                NewBatchEditorActivity newBatchEditorActivity = (NewBatchEditorActivity) this.target;
                try {
                    // Does nothing without an intent or before the filter controller is ready.
                    // Otherwise it selects the first COLOR bottom item, if there is one.
                    if (newBatchEditorActivity.getIntent() != null && !newBatchEditorActivity.filterController.loading) {
                        ArrayList arrayListCreateBottomItems = newBatchEditorActivity.createBottomItems();
                        int i4 = 0;
                        while (true) {
                            if (i4 < arrayListCreateBottomItems.size()) {
                                if (((BottomOption) arrayListCreateBottomItems.get(i4)).type == BottomItemsEnum.COLOR) {
                                    newBatchEditorActivity.optionAdapter.select(i4);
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
                        if (TextUtils.equals(currentOcrMode, otherLanguageModel.identifier)) {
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
