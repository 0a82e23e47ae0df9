/*
 * Serves as one callback object for dialog buttons, adapter item clicks, a value-change hook,
 * file-save results and cancellation checks. An int kind fixed at construction chooses the
 * behaviour. Each switching method casts target to the type its branch expects, so a kind paired
 * with the wrong target fails with a ClassCastException when the callback runs. check guards file
 * creation and cloud sync, onFileSaved finishes a signature import, and the two onClick methods
 * handle signature deletion, list selection, crop dialog actions and template clicks.
 */
package unnamed;

import android.content.Intent;
import android.media.Image;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SignatureCropBottomModel;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.cloudsystem.sync.CloudSyncEngine;
import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshSignatureList;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.bellafen.qrgenratorpro.home_fragment.HomeQRItem;
import com.cv.bellafen.qrgenratorpro.templates_fragment.TemplatesFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.mlkit.vision.common.InputImage;
import com.ironsource.A;
import com.ironsource.B;
import com.ironsource.D;
import com.ironsource.H;
import com.ironsource.U2;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import org.greenrobot.eventbus.EventBus;

public final class ActionDispatcher implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, Checkable2, com.mikepenz.fastadapter.listeners.OnClickListener {
    /**
     * Selects the branch in check, onFileSaved and both onClick methods, and onValueChanged
     * ignores it. A value that matches no case falls to the default branch where one exists.
     */
    public final int kind;
    /**
     * The receiver of each callback, cast per kind to whatever type the chosen branch expects,
     * from a File to an int[] holder. It is never reassigned.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and always treats target as a StickerOptionsPanel, passing the value straight
     * to its host's setOpacity.
     */
    public final void onValueChanged(int i) {
        ((StickerOptionsPanel) this.target).host.setOpacity(i);
    }

    @Override
    public final void check() {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 24:
                    // Kind 24 throws an IOException through AppLog when the file already exists,
                    // and a missing file passes silently.
                    if (((File) target).exists()) {
                        AppLog.throwIOException("A local file already exists");
                    }
                    break;
                case 25:
                    CloudSyncEngine cloudSyncEngine = (CloudSyncEngine) target;
                    // Kind 25 lets sync continue only while the thread is not interrupted, the
                    // worker is absent or not stopping, and the engine's account key still matches
                    // the stored DEFAULT_ACCOUNT preference. Failing any of these reaches the
                    // InterruptedIOException below.
                    if (!Thread.currentThread().isInterrupted()) {
                        CloudSyncWorker cloudSyncWorker = cloudSyncEngine.worker;
                        if (!(cloudSyncWorker != null && cloudSyncWorker.isStopping()) && TextUtils.equals(cloudSyncEngine.accountKey, ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT"))) {
                            SyncProgressTracker syncProgressTracker = cloudSyncEngine.progressTracker;
                            if (syncProgressTracker != null) {
                                // Locking the tracker keeps the finished check, the timestamp
                                // update and the save from interleaving with other code that
                                // synchronizes on the same tracker.
                                synchronized (syncProgressTracker) {
                                    boolean finished = syncProgressTracker.finished;
                                    if (!finished) {
                                        // pendingCount holds the elapsedRealtime of the last save,
                                        // which throttles saves to one per 5000 ms. After a save
                                        // at 10000, a check at 14999 skips and one at 15000 saves
                                        // and notifies again. A null or finished tracker simply
                                        // lets the check pass.
                                        if (SystemClock.elapsedRealtime() - syncProgressTracker.pendingCount >= 5000) {
                                            syncProgressTracker.pendingCount = SystemClock.elapsedRealtime();
                                            syncProgressTracker.saveState(false, null, null);
                                            syncProgressTracker.notifyProgress(false);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    throw new InterruptedIOException("Sync cancelled");
                default:
                    ((BaseCloudFileSystem) target).checkGuard();
                    break;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow, so the
            // IOException and InterruptedIOException above reach callers even though check
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    public final void onFileSaved(File file) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                // Only the default branch exists, so every kind treats target as a
                // SignatureImportActivity.
                SignatureImportActivity signatureImportActivity = (SignatureImportActivity) target;
                // OPEN mode confirms with a toast, posts RefreshSignatureList on the default
                // EventBus so subscribers reload, opens the preview at position 0 and closes the
                // import screen. A mode other than OPEN or PDF_EDIT does nothing and leaves the
                // activity open.
                if (signatureImportActivity.mode.equals(SignatureImportActivity.Mode.OPEN)) {
                    Toast.makeText(signatureImportActivity, R.string.signature_saved_successfully, Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new UtilBusEvent.RefreshSignatureList());
                    SignatureFileLoader.openSignaturePreview(signatureImportActivity, 0, false);
                    signatureImportActivity.finish();
                } else if (signatureImportActivity.mode.equals(SignatureImportActivity.Mode.PDF_EDIT)) {
                    Intent intent = new Intent();
                    intent.putExtra("SIGNATURE_PATH", file.getPath());
                    // The caller reads the saved file from SIGNATURE_PATH.
                    signatureImportActivity.setResult(android.app.Activity.RESULT_OK, intent);
                    signatureImportActivity.finish();
                }
                break;
        }
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 11 deletes every selected signature file, and other kinds ignore the button
            // press.
            case 11: {
                SignatureActivity signatureActivity = (SignatureActivity) target;
                boolean deleted;
                try {
                    java.util.Set selectedItems = signatureActivity.selectionExtension.getSelectedItems();
                    java.util.Iterator selectionIterator = selectedItems.iterator();
                    // With nothing selected, deleted stays false and the failure toast is shown.
                    deleted = !selectedItems.isEmpty();
                    while (selectionIterator.hasNext()) {
                        SignatureItem signatureItem = (SignatureItem) selectionIterator.next();
                        // The &= still runs delete for each remaining item after a failure, while
                        // one failed delete keeps deleted false for the toast.
                        deleted &= new File(signatureItem.path).delete();
                    }
                } catch (Exception e) {
                    // An exception while reading the selection or deleting returns before any
                    // toast or list refresh.
                    ErrorLogger.log(e);
                    return;
                }
                SignatureActivity context = signatureActivity.activity;
                try {
                    if (deleted) {
                        Toast.makeText(context, R.string.sign_delete_success_msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, R.string.failed_to_delete, Toast.LENGTH_SHORT).show();
                    }
                    // The list, action mode and empty state are rebuilt whether or not every
                    // delete succeeded, so files that survived stay listed.
                    signatureActivity.setupRecyclerView();
                    signatureActivity.resetActionMode();
                    signatureActivity.updateEmptyState();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            }
        }
    }
    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter sessionHolder, com.mikepenz.fastadapter.IItem adapterItem, int position) {
        boolean handled = true;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 12 records the clicked position in the caller's one-element array and consumes
            // the click.
            case 12:
                ((int[]) target)[0] = position;
                return true;
            case 13:
                SignatureHelper signatureHelper = (SignatureHelper) target;
                BottomListItem bottomListItem = (BottomListItem) adapterItem;
                // Kind 13 acts only when the position changes, so tapping the row that is already
                // selected does not notify again. It returns false, leaving the click unconsumed.
                if (position != signatureHelper.selectedPosition) {
                    signatureHelper.selectedPosition = position;
                    signatureHelper.onSelectionChanged(bottomListItem);
                }
                return false;
            case 17:
                CropDialogFragment cropDialogFragment = (CropDialogFragment) target;
                SignatureCropBottomModel signatureCropBottomModel = (SignatureCropBottomModel) adapterItem;
                switch (signatureCropBottomModel.actionEnum) {
                    case CANCEL:
                        // CANCEL and RETAKE both drop the most recent item before dismissing.
                        cropDialogFragment.removeLastItem();
                        cropDialogFragment.dismiss();
                        break;
                    case NEXT:
                        // disableClickForProcessing blocks further NEXT taps once a crop request
                        // has been issued. The flag is set only after the request, at most 1200 by
                        // 1200 pixels and resized inside, has been made.
                        if (!signatureCropBottomModel.disableClickForProcessing) {
                            // The ActionHandler of kind 27 is registered before the crop is
                            // requested, so the asynchronous result already has a receiver.
                            cropDialogFragment.cropImageView.setOnCropImageCompleteListener(new ActionHandler(27, cropDialogFragment, signatureCropBottomModel));
                            CropImageView cropImageView = cropDialogFragment.cropImageView;
                            if (cropImageView.x != null) {
                                cropImageView.getCroppedImageAsync(1200, 1200, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
                                signatureCropBottomModel.disableClickForProcessing = true;
                                break;
                            } else {
                                CoroutineErrors.throwIllegalArgumentMessage("mOnCropImageCompleteListener is not set");
                                handled = false;
                            }
                        }
                        break;
                    case LEFT:
                        cropDialogFragment.cropImageView.rotateImage(-90);
                        // Adding 270 is a -90 turn that keeps a non-negative angle in 0..359,
                        // matching the view's -90 rotation. For example, 0 becomes 270 and 90
                        // becomes 0.
                        cropDialogFragment.rotationDegrees = (cropDialogFragment.rotationDegrees + 270) % 360;
                        break;
                    case RIGHT:
                        cropDialogFragment.cropImageView.rotateImage(90);
                        // Likewise, 270 plus 90 wraps to 0.
                        cropDialogFragment.rotationDegrees = (cropDialogFragment.rotationDegrees + 90) % 360;
                        break;
                    case FLIP:
                        cropDialogFragment.cropImageView.flipImageHorizontally();
                        // flipped toggles in step with each horizontal flip, so two flips restore
                        // false.
                        cropDialogFragment.flipped = !cropDialogFragment.flipped;
                        break;
                    case RETAKE:
                        cropDialogFragment.removeLastItem();
                        // The gallery is reopened for a single image with request code 5 only when
                        // the host is a CompressedPDFActivity. Any other host just sees the dialog
                        // dismissed.
                        if (cropDialogFragment.hostActivity instanceof CompressedPDFActivity) {
                            Intent intent = new Intent(cropDialogFragment.hostActivity, NewGalleryActivity.class);
                            intent.putExtra("MAX_IMAGE_SELECTION", 1);
                            cropDialogFragment.hostActivity.startActivityForResult(intent, 5);
                        }
                        cropDialogFragment.dismiss();
                        break;
                    default:
                        break;
                }
                return handled;
            default:
                // Every other kind hands the click to TemplatesFragment, whose result decides
                // whether the click is consumed.
                return TemplatesFragment.handleItemClick((TemplatesFragment) target, view, sessionHolder, (HomeQRItem) adapterItem, position);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves as it is. The method
        // never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
