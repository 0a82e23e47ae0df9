/*
 * Runs one of several deferred tasks chosen by an integer tag, using three untyped slots whose
 * casts depend on that tag. Tag 5 handles a document-corner detection on the camera screen: it
 * smooths the drawn polygon, tracks whether the corners have held still, and starts or cancels the
 * auto-capture timer. Tags 7 to 10 finish billing steps (purchase query, error, restore, inventory
 * timeout), 12 clears a folder card's highlight, 17 finishes saving a collage, and any other tag
 * runs a callback unless its activity is gone or it was cancelled.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.Purchase;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.docscannereditor.view.CameraPolygonView;
import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;

public final class TaggedRunnable implements Runnable {
    /**
     * Slots are read per tag: for tag 5, first is the detection error, second the controller and
     * third the corner map; other tags cast them differently in run().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int tag;
    public TaggedRunnable(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Argument order differs from the main constructor: the Throwable lands in first, while second
     * and third keep their positions.
     */
    public TaggedRunnable(Object second, Object third, Throwable throwable, int tag) {
        this.tag = tag;
        this.second = second;
        this.third = third;
        this.first = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 5:
                AutoCaptureController cornerDetectionController = (AutoCaptureController) this.second;
                NewCameraXActivity newCameraXActivity = cornerDetectionController.activity;
                Map detectedPoints = (Map) this.third;
                Throwable detectionError = (Throwable) this.first;
                // When the controller reports that it can capture, this frame's result is ignored,
                // leaving corners, timer and hint untouched.
                if (cornerDetectionController.canCapture()) {
                    return;
                }
                // Without a polygon view nothing can be drawn, so all tracking state is reset and
                // any running timer is cancelled; a detection error is only logged.
                if (cornerDetectionController.polygonView == null) {
                    cornerDetectionController.detectedCorners = null;
                    cornerDetectionController.lastCaptureTime = 0L;
                    cornerDetectionController.lastCorners = null;
                    cornerDetectionController.cancelTimer();
                    if (detectionError != null) {
                        ErrorLogger.log(detectionError);
                        return;
                    }
                    return;
                }
                if (AutoCaptureController.isFullFrame(detectedPoints)) {
                    HashMap smoothedPoints;
                    // Smoothing needs a previous polygon with valid corners; otherwise the new
                    // detection is copied and drawn directly.
                    if (cornerDetectionController.lastCorners != null && AutoCaptureController.hasValidCorners(cornerDetectionController.lastCorners)) {
                        smoothedPoints = new HashMap();
                        // Move each corner part of the way toward the new detection to damp jitter
                        for (int corner = 0; corner < 4; corner++) {
                            PointF previous = (PointF) cornerDetectionController.lastCorners.get(corner);
                            PointF detected = (PointF) detectedPoints.get(corner);
                            if (previous != null && detected != null) {
                                float dx = detected.x - previous.x;
                                float dy = detected.y - previous.y;
                                float absDx = Math.abs(dx);
                                float x = previous.x;
                                // Changes under 0.01 are ignored so a still document does not
                                // drift, and larger ones move 34% of the way; for example,
                                // previous x 0.50 and detected x 0.60 give 0.50 + 0.10 * 0.34 =
                                // 0.534.
                                if (!(absDx < 0.01f)) {
                                    x += dx * 0.34f;
                                }
                                float absDy = Math.abs(dy);
                                float y = previous.y;
                                if (!(absDy < 0.01f)) {
                                    y += dy * 0.34f;
                                }
                                smoothedPoints.put(corner, new PointF(x, y));
                            } else {
                                // If either map lacks this corner, the partial result is dropped
                                // and the raw detection is used for all four corners.
                                smoothedPoints = AutoCaptureController.copyPoints(detectedPoints);
                                break;
                            }
                        }
                    } else {
                        smoothedPoints = AutoCaptureController.copyPoints(detectedPoints);
                    }
                    boolean isStable = false;
                    if (!AutoCaptureController.isFullFrame(detectedPoints)) {
                        cornerDetectionController.detectedCorners = null;
                        cornerDetectionController.lastCaptureTime = 0L;
                        cornerDetectionController.lastCorners = null;
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Stability is measured on the raw detection, not the smoothed one:
                        // detectedCorners holds the candidate polygon and lastCaptureTime the
                        // moment it was first seen.
                        boolean sameAsCandidate = cornerDetectionController.detectedCorners != null;
                        if (sameAsCandidate) {
                            for (int corner = 0; corner < 4; corner++) {
                                PointF candidate = (PointF) cornerDetectionController.detectedCorners.get(corner);
                                PointF current = (PointF) detectedPoints.get(corner);
                                // Any corner that is missing or has moved more than 0.085 on
                                // either axis makes this frame a new candidate.
                                if (candidate == null || current == null || Math.abs(candidate.x - current.x) > 0.085f
                                        || Math.abs(candidate.y - current.y) > 0.085f) {
                                    sameAsCandidate = false;
                                    break;
                                }
                            }
                        }
                        // Corners must stay in place for at least 300 ms to count as stable
                        if (sameAsCandidate) {
                            // Example: with a candidate first seen at 1000 ms, a matching frame at
                            // 1250 ms gives 250 (not stable) and one at 1310 ms gives 310
                            // (stable).
                            isStable = currentTimeMillis - cornerDetectionController.lastCaptureTime >= 300;
                        } else {
                            // A new candidate restarts the stability clock, so the next 300 ms
                            // count from this frame.
                            cornerDetectionController.detectedCorners = AutoCaptureController.copyPoints(detectedPoints);
                            cornerDetectionController.lastCaptureTime = currentTimeMillis;
                        }
                    }
                    cornerDetectionController.polygonView.setVisibility(View.VISIBLE);
                    cornerDetectionController.polygonView.setPoints(smoothedPoints);
                    // Kept as the base for smoothing the next frame.
                    cornerDetectionController.lastCorners = smoothedPoints;
                    View textContainer = cornerDetectionController.textContainer;
                    if (textContainer != null) {
                        textContainer.setVisibility(View.VISIBLE);
                    }
                    // Only a stable polygon can trigger auto capture, and only while the activity
                    // is neither capturing nor holding pending tasks; the same checks run again
                    // inside the try before the timer starts.
                    if (isStable && !newCameraXActivity.hasPendingTasks() && !newCameraXActivity.isCapturing) {
                        try {
                            if (AutoCaptureController.isAutoCaptureEnabled() && !newCameraXActivity.hasPendingTasks() && !newCameraXActivity.isCapturing) {
                                CountDownTimer countDownTimer = cornerDetectionController.timer;
                                // timerRunning stops a repeated stable frame from restarting a
                                // countdown already in progress; this path returns without
                                // changing the hint.
                                if (countDownTimer != null && !cornerDetectionController.timerRunning) {
                                    countDownTimer.start();
                                    cornerDetectionController.timerRunning = true;
                                    return;
                                }
                                return;
                            }
                            // With auto capture disabled, the polygon stays shown, but no timer
                            // starts and the hint is left as it was.
                            return;
                        } catch (Exception captureError) {
                            ErrorLogger.log(captureError);
                            return;
                        }
                    }
                    // When the polygon is not stable, or the activity is busy, any countdown stops
                    // and the hint asks the user to hold still during a capture or says the
                    // document is still being searched for.
                    cornerDetectionController.cancelTimer();
                    if (newCameraXActivity.hasPendingTasks() || newCameraXActivity.isCapturing) {
                        cornerDetectionController.showHint(ModuleAppConfig.instance.getString(R.string.captureing_dont_move));
                        return;
                    } else {
                        cornerDetectionController.showHint(ModuleAppConfig.instance.getString(R.string.search_doc));
                        return;
                    }
                } else {
                    // Without a full-frame detection, tracking state is cleared and the polygon
                    // hidden, so the next detection starts a fresh candidate and is drawn without
                    // smoothing.
                    cornerDetectionController.detectedCorners = null;
                    cornerDetectionController.lastCaptureTime = 0L;
                    cornerDetectionController.lastCorners = null;
                    CameraPolygonView cameraPolygonView = cornerDetectionController.polygonView;
                    if (cameraPolygonView != null) {
                        cameraPolygonView.setVisibility(View.GONE);
                    }
                    cornerDetectionController.cancelTimer();
                    View view = cornerDetectionController.textContainer;
                    // The search hint is shown only when the hint container exists.
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        cornerDetectionController.showHint(ModuleAppConfig.instance.getString(R.string.search_doc));
                    }
                    if (detectionError != null) {
                        ErrorLogger.log(detectionError);
                    }
                    return;
                }
            case 7:
                PurchaseFlowState purchaseFlowState = (PurchaseFlowState) this.first;
                List skuIds = (List) this.third;
                PurchaseQueryResult purchaseQueryResult = (PurchaseQueryResult) this.second;
                // From the casts, the hub's first slot is the themed activity used for messages,
                // its second the in-app purchase screen and its third the billing manager.
                AppHelperHub appHelperHub = (AppHelperHub) purchaseFlowState.second;
                Iterator skuIterator = skuIds.iterator();
                while (skuIterator.hasNext()) {
                    String sku = (String) skuIterator.next();
                    // Looks up each requested SKU in the query's purchased list;
                    // refreshPurchaseState runs for every SKU, whether or not a matching purchase
                    // is found.
                    Purchase purchase = ((BillingManager) appHelperHub.third).findPurchaseForSku(sku, purchaseQueryResult.purchased);
                    // A match needs at least one product and no true "suspended" flag.
                    if (purchase != null && !purchase.getProducts().isEmpty() && !MultiCallback.isSuspended(purchase)) {
                        purchase.getProducts().get(0);
                        ((InAppActivity) ((InAppPurchaseView) appHelperHub.second)).refreshPurchaseState();
                        continue;
                    }
                    ((InAppActivity) ((InAppPurchaseView) appHelperHub.second)).refreshPurchaseState();
                }
                // Pending purchases produce one message after the loop, and only when the activity
                // slot is not null.
                if (!purchaseQueryResult.pending.isEmpty()) {
                    ApplyCustomTheme applyCustomTheme = (ApplyCustomTheme) appHelperHub.first;
                    if (applyCustomTheme != null) {
                        FileUtils.showMessage(applyCustomTheme, applyCustomTheme.getString(com.bellafen.globalappsmodule.R.string.pending_transaction), applyCustomTheme.getString(com.bellafen.globalappsmodule.R.string.your_purchase_is_in_pending_state));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                PurchaseFlowState purchaseFlowState2 = (PurchaseFlowState) this.first;
                MaterialDialog progressDialog = (MaterialDialog) this.second;
                Exception purchaseError = (Exception) this.third;
                // Failures while dismissing are swallowed, so the error is still logged and shown
                // afterwards.
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                ErrorLogger.log(purchaseError);
                // The message dialog gets a null title and uses the exception's own message as its
                // text.
                FileUtils.showMessage((ApplyCustomTheme) ((AppHelperHub) purchaseFlowState2.second).first, null, purchaseError.getMessage());
                return;
            case 9:
                PurchaseFlowState purchaseFlowState3 = (PurchaseFlowState) this.first;
                MaterialDialog progressDialog2 = (MaterialDialog) this.second;
                PurchaseQueryResult purchaseQueryResult2 = (PurchaseQueryResult) this.third;
                if (progressDialog2 != null) {
                    try {
                        progressDialog2.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                AppHelperHub appHelperHub2 = (AppHelperHub) purchaseFlowState3.second;
                // Restore checks every product id the purchase screen reports, not a passed list;
                // restored becomes true if at least one id has a purchase with products.
                Iterator skuIterator2 = ((InAppActivity) ((InAppPurchaseView) appHelperHub2.second)).getAllProductIds().iterator();
                boolean restored = false;
                while (skuIterator2.hasNext()) {
                    Purchase restoredPurchase = ((BillingManager) appHelperHub2.third).findPurchaseForSku((String) skuIterator2.next(), purchaseQueryResult2.purchased);
                    if (restoredPurchase != null && !restoredPurchase.getProducts().isEmpty()) {
                        restoredPurchase.getProducts().get(0);
                        ((InAppActivity) ((InAppPurchaseView) appHelperHub2.second)).refreshPurchaseState();
                        restored = true;
                    }
                }
                ApplyCustomTheme applyCustomTheme2 = (ApplyCustomTheme) appHelperHub2.first;
                // A single toast sums up the whole restore and reports success if any product
                // matched.
                if (restored) {
                    Toast.makeText(applyCustomTheme2, "Restored Successfully", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Toast.makeText(applyCustomTheme2, com.cv.bellafen.common.helper.ResourceHelper.getString(com.bellafen.globalappsmodule.R.string.restored_not_sucessfully), Toast.LENGTH_LONG).show();
                    return;
                }
            case 10:
                AtomicBoolean timedOut = (AtomicBoolean) this.first;
                PurchaseTimeoutListener purchaseTimeoutListener = (PurchaseTimeoutListener) this.second;
                com.android.billingclient.api.BillingResult skuResponse = (com.android.billingclient.api.BillingResult) this.third;
                // compareAndSet lets the timeout fire once: if the flag is already true, for
                // example because another path set it first, nothing happens; otherwise the
                // listener gets the response with an empty purchase list.
                if (timedOut.compareAndSet(false, true)) {
                    Log.d("BillingHelper", "purchase_inventory_timeout");
                    purchaseTimeoutListener.onTimeout(skuResponse, Collections.EMPTY_LIST);
                    return;
                }
                return;
            case 12:
                MaterialCardView materialCardView = (MaterialCardView) this.first;
                ColorStateList colorStateList = (ColorStateList) this.second;
                BucketItem2 bucketProperties = (BucketItem2) this.third;
                // Resets the card's stroke color, removes the bucket id from
                // FolderListItem.activeIds and clears the bucket tag stored on the card.
                materialCardView.setStrokeColor(colorStateList);
                FolderListItem.activeIds.remove(bucketProperties.bucketId);
                materialCardView.setTag(R.id.bucket_properties, null);
                return;
            case 17:
                CollageActivity collageActivity = (CollageActivity) this.first;
                MaterialDialog savingDialog = (MaterialDialog) this.second;
                FileDataModel imageDataModel = (FileDataModel) this.third;
                // The saving dialog is closed first, whichever path follows.
                DocScannerUtils2.dismissSafely(savingDialog);
                if (collageActivity.startedAsBatchEditor) {
                    FolderListItem folder = FolderListItem.findById(imageDataModel.folderId);
                    BatchEditorData batchEditorData = new BatchEditorData();
                    batchEditorData.setFolderBean(folder);
                    batchEditorData.setImageDataModel(imageDataModel);
                    // Finds the saved image's index among its folder's images by id, so the batch
                    // editor opens on it; for example, folder ids 4, 9, 12 with saved id 12 give
                    // position 2, and an id that is not found gives 0.
                    Iterator imageIterator = CVDatabaseHandler.getInstance().getImagesInFolder(imageDataModel.folderId).iterator();
                    int position = 0;
                    while (true) {
                        if (!imageIterator.hasNext()) {
                            // Saved image not in the folder list: start at the first image
                            position = 0;
                            break;
                        }
                        if (((FileDataModel) imageIterator.next()).id == imageDataModel.id) {
                            break;
                        }
                        position++;
                    }
                    batchEditorData.currentPosition = position;
                    batchEditorData.objCreatorName = "CollageActivity";
                    CaptureSessionStore.openBatchEditor(collageActivity, batchEditorData);
                } else {
                    // Outside batch-editor mode, listeners are instead told to refresh the state
                    // held for this image id.
                    EventBus.getDefault().post(new UtilBusEvent.RefreshStatesHolder(imageDataModel.id));
                }
                ArrayList savedImages = new ArrayList();
                savedImages.add(imageDataModel);
                // Both paths then pass the single saved image to gallery auto-save, show a toast
                // and finish the activity.
                ImageSettings.autoSaveToGallery(collageActivity, savedImages);
                Toast.makeText(collageActivity, collageActivity.getString(R.string.save_successfully), Toast.LENGTH_SHORT).show();
                collageActivity.finish();
                return;
            default:
                ExternalIntentHelper externalIntentHelper = (ExternalIntentHelper) this.first;
                AtomicBoolean cancelled = (AtomicBoolean) this.second;
                ActionCallback actionCallback = (ActionCallback) this.third;
                // Handles every tag not listed above; the callback is skipped if the activity is
                // destroyed or the cancel flag was set before this ran.
                if (ActivityUtils.isActivityDestroyed(externalIntentHelper) || cancelled.get()) {
                    return;
                }
                actionCallback.call();
                return;
        }
    }
    /**
     * Tag-7 constructor: the query result goes into second and the SKU list into third, matching
     * the casts in run().
     */
    public TaggedRunnable(PurchaseFlowState purchaseFlowState, List list, PurchaseQueryResult purchaseQueryResult) {
        this.tag = 7;
        this.first = purchaseFlowState;
        this.third = list;
        this.second = purchaseQueryResult;
    }
}
