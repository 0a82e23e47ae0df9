/*
 * Runnable that picks one of several deferred UI actions by the integer kind given at construction
 * and applies it to the stored target. The target is typed Object and cast inside each case, so a
 * caller must pair each kind with a target of the matching type or run throws ClassCastException.
 * The cases notify a callback, preselect the colour option in the batch editor, scroll a settings
 * fragment to a preference, or hide a layout.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.camera.core.impl.CameraRepository;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.experimental.BandwidthEstimator;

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

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Only dereferences the target: getClass on null throws NullPointerException, and
            // otherwise nothing happens.
            case 3:
                ((DispatchingCallback) this.target).getClass();
                return;
            case 8:
                // A null callback is ignored; otherwise it is notified with a null result.
                ResultCallback resultCallback = (ResultCallback) this.target;
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                    return;
                }
                return;
            case 18:
                NewBatchEditorActivity newBatchEditorActivity = (NewBatchEditorActivity) this.target;
                try {
                    // Skips the selection when the activity has no intent or the filter controller
                    // is still loading.
                    if (newBatchEditorActivity.getIntent() != null && !newBatchEditorActivity.filterController.loading) {
                        ArrayList bottomItems = newBatchEditorActivity.createBottomItems();
                        // Scans for the first COLOR bottom item; if it is the third item, index 2
                        // goes to the option adapter, and if none matches nothing is selected.
                        int index = 0;
                        while (true) {
                            if (index < bottomItems.size()) {
                                if (((BottomOption) bottomItems.get(index)).type == BottomItemsEnum.COLOR) {
                                    newBatchEditorActivity.optionAdapter.select(index);
                                    return;
                                }
                                index++;
                            } else {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    // Any exception from building or selecting is logged and swallowed, so the
                    // runnable returns normally.
                    ErrorLogger.log(e);
                    return;
                }
            case 21:
                OCRSetting.OcrSettingFragment ocrSettingFragment = (OCRSetting.OcrSettingFragment) this.target;
                // Scrolls the fragment's list to the preference key held by the host activity; the
                // cast requires the fragment to be attached to an OCRSetting.
                PreferenceScroller.scrollTo(ocrSettingFragment.recyclerView, ((OCRSetting) ocrSettingFragment.getActivity()).preferenceKey, ocrSettingFragment);
                return;
            case 27:
                PDFSettingActivity.PdfSettingFragment pdfSettingFragment = (PDFSettingActivity.PdfSettingFragment) this.target;
                // Same as the OCR case, but the host must be a PDFSettingActivity.
                PreferenceScroller.scrollTo(pdfSettingFragment.recyclerView, ((PDFSettingActivity) pdfSettingFragment.getActivity()).preferenceKey, pdfSettingFragment);
                return;
            // Any unlisted kind hides the target layout.
            default:
                RelativeLayout view = (RelativeLayout) this.target;
                view.setVisibility(View.GONE);
                return;
        }
    }
}
