/*
 * Runnable that performs one of several small callbacks, chosen by the kind given to the
 * constructor, casting target and argument to the types that kind expects. The handled kinds
 * finish a donation purchase, attach loaded product details to the donation list, show a
 * save-as-image hint, turn a billing result into a listener call, and apply a map to a camera
 * polygon view. Any other kind returns without doing anything. A kind paired with the wrong target
 * or argument type fails with ClassCastException when run.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Handler;
import android.util.Log;
import android.util.LongSparseArray;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.cv.bellafen.editor.docscannereditor.view.CameraPolygonView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import zendesk.core.Callback;

public final class TaskRunner4 implements Runnable {
    /**
     * Selects the branch in run; only 0, 1, 5, 20 and 23 do any work.
     */
    public final int kind;
    public final Object target;
    public final Object argument;




    public TaskRunner4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UiDelegate delegate = (UiDelegate) this.target;
                Purchase purchase = (Purchase) this.argument;
                AbstractDonateActivity donateActivity = (AbstractDonateActivity) delegate.target;
                // The success message is shown before the purchase is checked, even for a null
                // purchase.
                FileUtils.showMessage(donateActivity, donateActivity.getString(R.string.transaction_successful), donateActivity.getString(R.string.success_support_development_info));
                // In the billing library, 1 is the purchased state. A null purchase or any other
                // state skips storing the products and handing the token to the billing helper.
                if (purchase != null && purchase.getPurchaseState() == 1) {
                    Iterator<String> it = purchase.getProducts().iterator();
                    while (it.hasNext()) {
                        String skuDetails = it.next();
                        // Each product id is stored as a preference, used as both the key and the
                        // value.
                        com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper().putString(skuDetails, skuDetails);
                    }
                    BillingHelper billingHelper = donateActivity.billingManager;
                    String token = purchase.getPurchaseToken();
                    // the consumed donation can be given again; its row is redrawn once consumed
                    PurchaseResultListener result = new PurchaseResultListener() {
                        public void onSuccess() { donateActivity.refreshList(); }
                        public void onError(Exception error) { ErrorLogger.log(error); }
                    };
                    billingHelper.getClass();
                    // The helper, token and listener are bundled and handed to connect through a
                    // CropSelection. The listener refreshes the list on success and logs any
                    // error.
                    MultiCallback disconnectAndDo = new MultiCallback(billingHelper, token, result, 7);
                    billingHelper.connect(new CropSelection(8, billingHelper, disconnectAndDo));
                }
                // Runs for every purchase, so the list is redrawn even when the purchased branch
                // was skipped.
                donateActivity.refreshList();
                return;
            case 1:
                LockedSet offerSource = (LockedSet) this.target;
                List list = (List) this.argument;
                AbstractDonateActivity donateActivity2 = (AbstractDonateActivity) offerSource.payload;
                Iterator<com.android.billingclient.api.ProductDetails> it2 = list.iterator();
                while (it2.hasNext()) {
                    com.android.billingclient.api.ProductDetails offer = it2.next();
                    // Each product's details go onto the donate item with the same product id, and
                    // that item's load-failed flag is cleared. The list is redrawn once after the
                    // loop.
                    donateActivity2.getDonateItem(offer.getProductId()).details = offer;
                    donateActivity2.getDonateItem(offer.getProductId()).loadFailed = false;
                }
                donateActivity2.refreshList();
                return;
            case 5:
                AdvancePdfUiHelper pdfUiHelper = (AdvancePdfUiHelper) this.target;
                BottomSheetMenu baseActivity = (BottomSheetMenu) this.argument;
                // Anchors the hint on the save options' toggle group, passing a DialogCallback2
                // that carries both the helper and the activity.
                MenuHelper.showHint(pdfUiHelper.getSaveOptions().toggleGroup, com.cv.docscanner.R.string.select_image_to_save_as_img_doc, "SHOW_HINT_FOR_SAVE_AS_IMAGE", true, 1, new DialogCallback2(pdfUiHelper, baseActivity));
                return;
            case 20:
                BillingResult billingResult = (BillingResult) this.target;
                PurchaseResultListener purchasesResponseListener = (PurchaseResultListener) this.argument;
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                // In the billing library, 0 is the OK response code. Any other code becomes an
                // exception built from the code and the debug message, and it goes to onError.
                if (responseCode == 0) {
                    purchasesResponseListener.onSuccess();
                    return;
                } else {
                    purchasesResponseListener.onError(BillingHelper.createBillingException(responseCode, 0, debugMessage));
                    return;
                }
            case 23:
                CameraPolygonView polygonView = (CameraPolygonView) this.target;
                Map resultMap = (Map) this.argument;
                // The map is handed unchanged to the view's static applyPoints.
                CameraPolygonView.applyPoints(polygonView, resultMap);
                return;
            default:
                // library default (CameraX camera-coordinator shutdown; only library code builds the kinds that reach it) lies in TaskRunner4.2.java
                return;
        }
    }
}
