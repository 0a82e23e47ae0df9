package unnamed;

import com.cv.bellafen.common.misc.UtilBusEvent;
import org.greenrobot.eventbus.EventBus;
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

/**
 * One object serves many callback interfaces. Methods that switch on kind pick their behaviour
 * from it. The target is cast to whatever type that callback expects, so a kind paired with the
 * wrong target fails with a ClassCastException only when the callback fires.
 */
public final class ActionDispatcher implements androidx.camera.core.ImageAnalysis.Analyzer, OnCanceledListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, Checkable2, com.mikepenz.fastadapter.listeners.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onValueChanged(int i) {
        ((StickerOptionsPanel) this.target).host.setOpacity(i);
    }

    /**
     * Any throwable, checked ones included, leaves this method unwrapped through sneakyThrow.
     */
    @Override
    public final void check() {
        try {
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 24:
                    // Passes only when the file is absent. An existing file raises an IO
                    // exception.
                    if (((File) obj).exists()) {
                        AppLog.throwIOException("A local file already exists");
                    }
                    break;
                case 25:
                    CloudSyncEngine cloudSyncEngine = (CloudSyncEngine) obj;
                    // Sync continues only if all three hold: the thread is not interrupted, the
                    // worker is not stopping, and the engine's account still equals the
                    // DEFAULT_ACCOUNT preference. Failing any of them falls through to the
                    // InterruptedIOException below.
                    if (!Thread.currentThread().isInterrupted()) {
                        CloudSyncWorker cloudSyncWorker = cloudSyncEngine.worker;
                        if (!(cloudSyncWorker != null && cloudSyncWorker.isStopping()) && TextUtils.equals(cloudSyncEngine.accountKey, ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT"))) {
                            SyncProgressTracker syncProgressTracker = cloudSyncEngine.progressTracker;
                            if (syncProgressTracker != null) {
                                synchronized (syncProgressTracker) {
                                    boolean z = syncProgressTracker.finished;
                                    if (!z) {
                                        // pendingCount holds the time of the last save here.
                                        // Progress is saved and announced at most once per 5000 ms
                                        // of elapsedRealtime, a clock that wall-clock changes do
                                        // not move. Example: last save at 12000 skips at 16999 and
                                        // saves at 17000.
                                        if (SystemClock.elapsedRealtime() - syncProgressTracker.pendingCount >= 5000) {
                                            syncProgressTracker.pendingCount = SystemClock.elapsedRealtime();
                                            syncProgressTracker.saveState(false, null, null);
                                            syncProgressTracker.notifyProgress(false);
                                        }
                                    }
                                }
                            }
                            // This break is the only way out of case 25 without throwing.
                            break;
                        }
                    }
                    throw new InterruptedIOException("Sync cancelled");
                default:
                    ((BaseCloudFileSystem) obj).checkGuard();
                    break;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw in front of it just tells the compiler this
            // path ends.
            throw sneakyThrow(throwable);
        }
    }

    public final void onFileSaved(File file) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 14:
                HostHolder hostHolder = (HostHolder) obj;
                // The sticker is disabled before it replaces the current screen.
                StickerModel stickerModel = new StickerModel(file);
                stickerModel.enabled = false;
                StickerComponentItem stickerComponentItem = new StickerComponentItem(stickerModel, StickerOpenMode.SIGNATURE);
                ((ScreenStackController) hostHolder.component.registry.getService(ScreenStackController.class)).replaceWith(stickerComponentItem);
                break;
            default:
                SignatureImportActivity signatureImportActivity = (SignatureImportActivity) obj;
                // Only OPEN and PDF_EDIT act. Any other mode leaves the activity open and does
                // nothing.
                if (signatureImportActivity.mode.equals(SignatureImportActivity.Mode.OPEN)) {
                    Toast.makeText(signatureImportActivity, R.string.signature_saved_successfully, 0).show();
                    EventBus.getDefault().post(new UtilBusEvent.RefreshSignatureList());
                    SignatureFileLoader.openSignaturePreview(signatureImportActivity, 0, false);
                    signatureImportActivity.finish();
                } else if (signatureImportActivity.mode.equals(SignatureImportActivity.Mode.PDF_EDIT)) {
                    Intent intent = new Intent();
                    intent.putExtra("SIGNATURE_PATH", file.getPath());
                    // -1 is Activity.RESULT_OK. The caller reads the saved file from
                    // SIGNATURE_PATH.
                    signatureImportActivity.setResult(-1, intent);
                    signatureImportActivity.finish();
                }
                break;
        }
    }

    @Override
    public final void analyze(androidx.camera.core.ImageProxy fixedSizeImageProxy) {
        BarcodeResultHelper barcodeResultHelper = (BarcodeResultHelper) this.target;
        // With no scanner or while paused, the frame is closed right away instead of being
        // processed.
        if (barcodeResultHelper.scanner != null && !barcodeResultHelper.paused) {
            Image image = fixedSizeImageProxy.getImage();
            if (image != null) {
                image.getWidth();
                image.getHeight();
                // The frame is passed to ML Kit with a rotation of 0 degrees.
                barcodeResultHelper.processImage(InputImage.fromMediaImage(image, 0), fixedSizeImageProxy, false);
            }
            return;
        }
        BarcodeResultHelper.closeImage(fixedSizeImageProxy);
    }

    public final boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, int i) {
        ChoiceDialogs.applySelection((ArrayList) this.target, i, dialog);
        return true;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dVar, DialogAction dialogAction) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 10: {
                SignatureListHolder signatureListHolder = (SignatureListHolder) obj;
                // The dialog is dismissed before the list reloads.
                dVar.dismiss();
                signatureListHolder.reload(true);
                break;
            }
            case 11: {
                SignatureActivity signatureActivity = (SignatureActivity) obj;
                boolean z;
                try {
                    java.util.Set selectedItems = signatureActivity.selectionExtension.getSelectedItems();
                    java.util.Iterator selectionIterator = selectedItems.iterator();
                    // With nothing selected, z stays false and the failure toast is shown.
                    z = false;
                    while (selectionIterator.hasNext()) {
                        SignatureItem signatureItem = (SignatureItem) selectionIterator.next();
                        z = new File(signatureItem.path).delete();
                    }
                } catch (Exception e) {
                    // If reading the selection or deleting throws, the toast, reload and toolbar
                    // update are all skipped.
                    ErrorLogger.log(e);
                    return;
                }
                SignatureActivity context = signatureActivity.activity;
                try {
                    if (z) {
                        Toast.makeText(context, R.string.sign_delete_success_msg, 0).show();
                    } else {
                        Toast.makeText(context, R.string.failed_to_delete, 0).show();
                    }
                    signatureActivity.setupRecyclerView();
                    signatureActivity.resetActionMode();
                    signatureActivity.updateEmptyState();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            }
            default: {
                PassportSizeUtils passportSizeUtils = (PassportSizeUtils) obj;
                SignaturePreviewActivity activity = (SignaturePreviewActivity) passportSizeUtils.activity;
                try {
                    // The unit falls back to PIXEL if the spinner cannot be read. It falls back to
                    // MILLIMETERS if the selected text is not an enum name.
                    PassportUnitEnum unit = PassportUnitEnum.PIXEL;
                    try {
                        String selected = ((Spinner) passportSizeUtils.unitSpinner).getSelectedItem().toString();
                        try {
                            unit = PassportUnitEnum.valueOf(selected);
                        } catch (Exception e) {
                            unit = PassportUnitEnum.MILLIMETERS;
                        }
                    } catch (Exception e) {
                        Log.e(PassportSizeUtils.class.getSimpleName(), "Error:", e);
                    }
                    TextInputEditText widthInput = (TextInputEditText) passportSizeUtils.widthInput;
                    float dpiValue = 0.0f;
                    float widthValue = 0.0f;
                    try {
                        widthValue = Float.parseFloat(widthInput.getText().toString());
                    } catch (Exception e) {
                        // an invalid number leaves the value at 0
                    }
                    TextInputEditText heightInput = (TextInputEditText) passportSizeUtils.heightInput;
                    float heightValue = 0.0f;
                    try {
                        heightValue = Float.parseFloat(heightInput.getText().toString());
                    } catch (Exception e) {
                        // an invalid number leaves the value at 0
                    }
                    TextInputEditText dpiInput = (TextInputEditText) passportSizeUtils.dpiInput;
                    try {
                        dpiValue = Float.parseFloat(dpiInput.getText().toString());
                    } catch (Exception e) {
                        // an invalid number leaves the value at 0
                    }
                    // The DPI is truncated toward zero, for example 299.9 becomes 299.
                    int dpi = (int) dpiValue;
                    int minSize = PassportSizeUtils.minInUnit(10, dpi, unit);
                    int maxSize = PassportSizeUtils.maxInUnit(2000, dpi, unit);
                    int width = DocScannerUtils2.convertToPixels(unit, widthValue, dpi);
                    int height = DocScannerUtils2.convertToPixels(unit, heightValue, dpi);
                    // The bounds 10..2000 (inclusive) apply to the pixel results, not the typed
                    // values. The error message receives the same bounds converted back into the
                    // chosen unit.
                    if (width >= 10 && width <= 2000 && height >= 10 && height <= 2000) {
                        // Height, width and DPI are all stored before applySize runs. The dialog
                        // closes only on success, so the user can correct the values.
                        activity.getSizeSettings().setHeight(height);
                        activity.getSizeSettings().setWidth(width);
                        activity.getSizeSettings().setDPI(dpi);
                        activity.applySize();
                        dVar.dismiss();
                    } else {
                        PassportSizeUtils.showRangeError(activity, minSize, maxSize, dpi, unit);
                    }
                } catch (Exception e) {
                    // Duration 1 is a long toast. Any failure while applying shows the logged
                    // message.
                    Toast.makeText(activity, ErrorLogger.log(e), 1).show();
                }
                break;
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        // A cancelled task still closes its image.
        BarcodeResultHelper.closeImage((ImageProxyHolder) this.target);
    }

    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter sessionHolder, com.mikepenz.fastadapter.IItem adapterItem, int i) {
        boolean z = true;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 12:
                ((int[]) obj)[0] = i;
                return true;
            case 13:
                SignatureHelper signatureHelper = (SignatureHelper) obj;
                BottomListItem bottomListItem = (BottomListItem) adapterItem;
                // Reselecting the current position does nothing. This case always returns false.
                if (i != signatureHelper.selectedPosition) {
                    signatureHelper.selectedPosition = i;
                    signatureHelper.onSelectionChanged(bottomListItem);
                }
                return false;
            case 17:
                CropDialogFragment cropDialogFragment = (CropDialogFragment) obj;
                SignatureCropBottomModel signatureCropBottomModel = (SignatureCropBottomModel) adapterItem;
                switch (signatureCropBottomModel.actionEnum) {
                    case CANCEL:
                        cropDialogFragment.removeLastItem();
                        cropDialogFragment.dismiss();
                        break;
                    case NEXT:
                        if (!signatureCropBottomModel.disableClickForProcessing) {
                            // The completion listener is attached before the crop is requested.
                            cropDialogFragment.cropImageView.setOnCropImageCompleteListener(new ActionHandler(27, cropDialogFragment, signatureCropBottomModel));
                            CropImageView cropImageView = cropDialogFragment.cropImageView;
                            if (cropImageView.x != null) {
                                cropImageView.getCroppedImageAsync(1200, 1200, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
                                // The flag is set only after the request starts, so further NEXT
                                // taps are ignored while processing.
                                signatureCropBottomModel.disableClickForProcessing = true;
                                break;
                            } else {
                                CoroutineErrors.throwIllegalArgumentMessage("mOnCropImageCompleteListener is not set");
                                z = false;
                            }
                        }
                        break;
                    case LEFT:
                        cropDialogFragment.cropImageView.rotateImage(-90);
                        // Adding 270 keeps -90 degrees non-negative. For example 0 becomes 270 and
                        // 90 becomes 0.
                        cropDialogFragment.rotationDegrees = (cropDialogFragment.rotationDegrees + 270) % 360;
                        break;
                    case RIGHT:
                        cropDialogFragment.cropImageView.rotateImage(90);
                        // For example 270 becomes 0.
                        cropDialogFragment.rotationDegrees = (cropDialogFragment.rotationDegrees + 90) % 360;
                        break;
                    case FLIP:
                        cropDialogFragment.cropImageView.flipImageHorizontally();
                        cropDialogFragment.flipped = !cropDialogFragment.flipped;
                        break;
                    case RETAKE:
                        cropDialogFragment.removeLastItem();
                        // The gallery reopens, limited to one image with request code 5, only when
                        // the host is CompressedPDFActivity. The dialog is dismissed either way.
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
                return z;
            default:
                return TemplatesFragment.handleItemClick((TemplatesFragment) obj, view, sessionHolder, (HomeQRItem) adapterItem, i);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass without a throws clause. Erasure
        // means no cast happens at run time.
        throw (T) thrown;
    }
}
