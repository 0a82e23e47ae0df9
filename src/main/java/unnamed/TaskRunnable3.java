/*
 * Runnable that carries out one small UI or file task per kind. The tasks are applying points to a
 * PolygonView, swapping a view background, filling the watermark history list, scrolling or saving
 * a signature, and focusing an EditText with the keyboard shown. Kinds other than 3, 4, 15, 16, 17
 * and 18 do nothing. Any throwable from a case leaves run unchanged through rethrow, checked ones
 * included.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.imagecapture.ProcessingRequest;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.editor.docscannereditor.view.PolygonView;
import com.google.firebase.firestore.core.OnlineState;
import com.ironsource.Of;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of many small tasks chosen by kind. The meaning and type of target and
 * argument depend on the case, so a wrong pairing fails with a ClassCastException when the task runs,
 * not when it is built.
 */
public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        boolean z = true;
        try {
            switch (this.kind) {
                case 3:
                    PolygonView.applyPoints((PolygonView) this.target, (Map) this.argument);
                    return;
                case 4:
                    View view = (View) this.target;
                    Drawable drawable = (Drawable) this.argument;
                    // Pressed is cleared, the background is replaced, and then invalidate requests
                    // a redraw with the new drawable.
                    view.setPressed(false);
                    view.setBackground(drawable);
                    view.invalidate();
                    return;
                case 15:
                    WatermarkHistoryFragment watermarkHistoryFragment = (WatermarkHistoryFragment) this.target;
                    // The progress bar is hidden whether or not any items arrived.
                    watermarkHistoryFragment.progressBar.setVisibility(View.GONE);
                    // The argument replaces the fragment's selectedItems, so later reads of that
                    // field see this same list.
                    watermarkHistoryFragment.selectedItems = (ArrayList) this.argument;
                    if (watermarkHistoryFragment.selectedItems.isEmpty()) {
                        // An empty list still goes to the adapter, as an empty list, so earlier
                        // rows are replaced.
                        watermarkHistoryFragment.adapter.set(Collections.EMPTY_LIST);
                        return;
                    }
                    ArrayList watermarkItems = new ArrayList();
                    Iterator it = watermarkHistoryFragment.selectedItems.iterator();
                    while (it.hasNext()) {
                        // Null entries are dropped and text watermarks always pass. An image
                        // watermark also needs a non-null, non-empty path. For example, a list of
                        // a text mark, an image mark whose file was deleted and a null gives one
                        // row.
                        WaterMarkDataModel waterMarkDataModel = (WaterMarkDataModel) it.next();
                        // image watermarks are only listed while their source file still exists
                        if (waterMarkDataModel != null && (!waterMarkDataModel.isImageWatermark() || (waterMarkDataModel.getOriginalImagePath() != null && !waterMarkDataModel.getOriginalImagePath().isEmpty() && new File(waterMarkDataModel.getOriginalImagePath()).exists()))) {
                            long id = waterMarkDataModel.getId();
                            String originalImagePath = waterMarkDataModel.getOriginalImagePath();
                            Rect cropRect = waterMarkDataModel.getCropRect();
                            String text = waterMarkDataModel.getText();
                            boolean isImageWatermark = waterMarkDataModel.isImageWatermark();
                            boolean isDefault = waterMarkDataModel.isDefault();
                            // The whole model is also kept on the item as Gson JSON, next to the
                            // fields copied out one by one.
                            String json = new com.google.gson.Gson().toJson(waterMarkDataModel);
                            WaterMarkItem waterMarkItem = new WaterMarkItem();
                            waterMarkItem.id = id;
                            waterMarkItem.imagePath = originalImagePath;
                            waterMarkItem.cropRect = cropRect;
                            waterMarkItem.text = text;
                            waterMarkItem.isImage = isImageWatermark;
                            waterMarkItem.isDefault = isDefault;
                            waterMarkItem.json = json;
                            waterMarkItem.croppedPath = waterMarkDataModel.getCroppedFilePath();
                            // An item is marked not selectable when
                            // WatermarkHistoryFragment.containsWatermark returns true for it.
                            waterMarkItem.markSelectable(!WatermarkHistoryFragment.containsWatermark(waterMarkItem));
                            watermarkItems.add(waterMarkItem);
                        }
                    }
                    watermarkHistoryFragment.adapter.set(watermarkItems);
                    return;
                case 16:
                    SignatureHelper signatureHelper = (SignatureHelper) this.target;
                    // Scrolls to the first element of the int array. An empty array throws
                    // ArrayIndexOutOfBoundsException, which rethrow passes on.
                    signatureHelper.recyclerView.scrollToPosition(((int[]) this.argument)[0]);
                    return;
                case 17:
                    SignatureHelper signatureHelper2 = (SignatureHelper) this.target;
                    com.afollestad.materialdialogs.MaterialDialog progressDialog = (com.afollestad.materialdialogs.MaterialDialog) this.argument;
                    // The bitmap is read and written to a file on whichever thread runs this task.
                    // Only the follow-up DispatchRunnable2 of kind 17 is posted to the UI thread,
                    // with the file, bitmap and progress dialog. That post casts the helper's
                    // context to Activity, so any other context fails with a ClassCastException.
                    Bitmap takeSignature = signatureHelper2.signaturePad.getSignatureBitmap();
                    File createSignatureFile = SignatureHelper.createSignatureFile(signatureHelper2.context, takeSignature, false);
                    ((Activity) signatureHelper2.context).runOnUiThread(new DispatchRunnable2(signatureHelper2, createSignatureFile, takeSignature, progressDialog, 17));
                    return;
                case 18:
                    InputValidator inputValidator = (InputValidator) this.target;
                    EditText editText = (EditText) this.argument;
                    // Focus is requested before showSoftInput, which acts on the focused view.
                    // selectAll lets typing replace the whole text.
                    editText.requestFocus();
                    editText.selectAll();
                    inputValidator.inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    return;
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only ends the method's flow,
            // so the caller gets the original throwable, not a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
