/*
 * Picks one action by an integer type and applies it to a target and an argument, casting both to
 * the types that branch expects. The branches cover view updates, billing refresh and purchase
 * acknowledgement, watermark list rebuilding, signature file saving, result delivery and scope
 * cancellation. Type 0 does nothing, and every type not matched explicitly falls into a branch
 * that runs a deferred action and releases a latch. Any throwable, checked or not, leaves run()
 * unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.ImageCaptureException;

import com.android.billingclient.api.Purchase;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.proApp.BillingEntitlementManager;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.editor.docscannereditor.view.PolygonView;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.ConnectivityMonitor$NetworkStatus;
import com.google.gson.Gson;
import com.ironsource.Fe;
import com.ironsource.Oe;
import com.ironsource.Of;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred actions, selected by its type,
 * on a target and an argument.
 */
public final class ArgumentDispatchTask implements Runnable {

    /**
     * Selects the branch in run(); if target or argument does not have the type that branch casts
     * to, run() fails with ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public ArgumentDispatchTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        try {
            int i = type;
            // Type 0 returns without touching target or argument.
            if (i == 0) {
            } else if (i == 4) {
                ((BitmapReceiver) target).onBitmapReady((Bitmap) argument);
            } else if (i == 5) {
                // Handled by PolygonView's static helper, with the map as the argument.
                PolygonView.applyPoints((PolygonView) target, (Map) argument);
            } else if (i == 6) {
                View view = (View) target;
                Drawable drawable = (Drawable) argument;
                // Clears the pressed state before swapping the background, then invalidate()
                // schedules a redraw with the new drawable.
                view.setPressed(false);
                view.setBackground(drawable);
                view.invalidate();
            } else if (i == 15) {
                BillingEntitlementManager billingEntitlementManager = (BillingEntitlementManager) target;
                InventorySnapshot billingRequest = (InventorySnapshot) argument;
                // Acts only while this snapshot is still the manager's pending refresh; once
                // pendingRefresh points at a newer request, this task does nothing.
                if (billingEntitlementManager.pendingRefresh == billingRequest) {
                    // The snapshot is passed on only if its generation equals refreshGeneration;
                    // for example, generation 3 against refreshGeneration 4 queries with null
                    // instead.
                    billingEntitlementManager.queryInventory(billingRequest.generation == billingEntitlementManager.refreshGeneration ? billingRequest : null);
                }
            } else if (i == 16) {
                ((BillingEntitlementManager) target).acknowledgePurchase((Purchase) argument, false);
            } else if (i == 18) {
                ((TypefaceTarget) target).applyTypeface((Typeface) argument);
            } else if (i == 19) {
                WatermarkListController controller = (WatermarkListController) target;
                ArrayList arrayList = (ArrayList) argument;
                // 8 is View.GONE, hiding the progress indicator once the list has arrived.
                controller.progressView.setVisibility(8);
                // The controller keeps the unfiltered list, while the adapter receives only the
                // filtered items.
                controller.items = arrayList;
                if (arrayList.isEmpty()) {
                    // An empty input clears the adapter without building any items.
                    controller.adapter.setItems(Collections.EMPTY_LIST);
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = controller.items.iterator();
                    while (it2.hasNext()) {
                        WaterMarkDataModel waterMarkDataModel = (WaterMarkDataModel) it2.next();
                        String imagePath;
                        // image watermarks are only listed while their file still exists
                        if (waterMarkDataModel != null && (!waterMarkDataModel.isImageType() || ((imagePath = waterMarkDataModel.getImagePath()) != null && !imagePath.isEmpty() && new File(imagePath).exists()))) {
                            long id = waterMarkDataModel.getId();
                            String path = waterMarkDataModel.getImagePath();
                            Rect bounds = waterMarkDataModel.getBounds();
                            String text = waterMarkDataModel.getText();
                            boolean imageType = waterMarkDataModel.isImageType();
                            boolean active = waterMarkDataModel.isActive();
                            // Each item also keeps the whole model serialized to JSON with Gson.
                            String json = new Gson().toJson(waterMarkDataModel);
                            WatermarkItem item = new WatermarkItem();
                            item.id = id;
                            item.imagePath = path;
                            item.bounds = bounds;
                            item.text = text;
                            item.imageType = imageType;
                            item.active = active;
                            item.json = json;
                            item.style = waterMarkDataModel.getStyle();
                            // Items the controller reports as restricted are marked not
                            // selectable.
                            item.withSelectable_2(!WatermarkListController.isRestricted(item));
                            arrayList2.add(item);
                        }
                    }
                    controller.adapter.setItems(arrayList2);
                }
            } else if (i == 20) {
                SignatureHelper signatureController = (SignatureHelper) target;
                // Only the first element of the array is used as the scroll position.
                signatureController.recyclerView.scrollToPosition(((int[]) argument)[0]);
            } else if (i == 21) {
                SignatureHelper signatureController2 = (SignatureHelper) target;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) argument;
                Bitmap signatureBitmap = signatureController2.signaturePad.getSignatureBitmap();
                Context context = signatureController2.context;
                // The file is written on whatever thread runs this task; only the follow-up task
                // with code 18 is posted to the UI thread, which requires the context to be an
                // Activity.
                File file = SignatureHelper.createSignatureFile(context, signatureBitmap, false);
                ((Activity) context).runOnUiThread(new UiCallbackTask(signatureController2, file, signatureBitmap, dialog, 18));
            } else if (i == 22) {
                TextInputController inputController = (TextInputController) target;
                EditText editText = (EditText) argument;
                // Focus and select-all come before the keyboard is shown, so typing replaces the
                // whole text; flag 2 is InputMethodManager.SHOW_FORCED.
                editText.requestFocus();
                editText.selectAll();
                inputController.inputMethodManager.showSoftInput(editText, 2);
            } else if (i == 23) {
                // The consumer is read from the AtomicReference when the task runs rather than
                // when it was created, so a consumer stored in the meantime still receives the
                // wrapped source.
                TaskSource taskSource = (TaskSource) target;
                ((ResultConsumer) ((AtomicReference) argument).get()).accept(new ResultWrapper(taskSource));
            } else if (i == 28) {
                ScopeHolder firstHolder = (ScopeHolder) target;
                ScopeHolder secondHolder = (ScopeHolder) argument;
                // Both scopes are cancelled with a null cause; if the first cancel throws, the
                // second scope is not cancelled.
                ScopeUtils.cancel((TaskScope) firstHolder.scope, null);
                ScopeUtils.cancel((TaskScope) secondHolder.scope, null);
            } else {
                DeferredActionRunnable runnable = (DeferredActionRunnable) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                try {
                    // countDown() sits in finally so a thread waiting on the latch is released
                    // even when the action throws.
                    runnable.run();
                } finally {
                    countDownLatch.countDown();
                }
            }
        } catch (Throwable thrown) {
            // rethrow itself throws, so this throw statement is never reached; it only lets the
            // catch block end in a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the dispatched calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
