/*
 * Runs a CameraX capture screen that shows a preview, takes full-quality photos, saves them
 * through the active capture mode and can open a crop dialog for the saved page. The activity
 * binds preview, capture and analysis use cases, then hands each photo to a CameraFeature mode
 * that getCaptureModeFor creates once per capture type and reuses. Each capture moves from
 * onCaptureRequested to captureImage, then through completeImageProcessing to a background
 * saveCapturedImage, and ends in onCaptureResult on the UI thread. Crop saves follow the same
 * pattern through saveCroppedImage and onCropSaved. The two save paths share the pendingTasks
 * counter and isCapturing, which isBusy combines to block leaving, finishing or switching modes
 * while work is in flight.
 */
package com.cv.docscanner.cameraX;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DisplayOrientedMeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ResolutionInfo;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import bolts.Task;

import capture.DocumentCaptureMode;
import capture.OcrCaptureMode;
import capture.PhotoCaptureMode;
import capture.QrCaptureMode;
import capture.SignatureCaptureMode;

import com.cv.docscanner.R;
import com.cv.docscanner.model.PostFinishData;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.CameraSettings;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.material.card.MaterialCardView;
import com.google.common.util.concurrent.ListenableFuture;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.iconics.typeface.IIcon;

import crop.CropData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.ApiCompat;
import unnamed.AppLog;
import unnamed.AutoCaptureController;
import unnamed.BillingUtils;
import unnamed.BitmapLoader;
import unnamed.BookCaptureController;
import unnamed.BucketItem2;
import unnamed.CameraCaptureHelper;
import unnamed.CameraFeature;
import unnamed.CameraXCropFragment2;
import unnamed.CaptureSessionStore;
import unnamed.CaptureTypeMenuItem;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.IdCardCaptureController;
import unnamed.ToastEvent;

/**
 * Also serves as the preview's touch listener, so each tap both goes to the current mode and
 * starts focus and metering at the tapped point.
 */
public class NewCameraXActivity extends com.cv.bellafen.common.activity.BaseActivity implements View.OnTouchListener {

    public ImageAnalysis imageAnalysis;
    public Camera camera;
    /**
     * Hint shown by rotateCaptureButton only while an auto-rotate mode is turned to landscape and
     * the stored flag in CameraCaptureHelper is off.
     */
    public LinearLayout rotationHintLayout;

    /**
     * Last selected capture type; switchCaptureType keeps it in step with captureMode, and
     * onSaveInstanceState stores its name so restoreState can rebuild the same mode.
     */
    public CaptureTypeMenuEnum captureType = CaptureTypeMenuEnum.DOCUMENT;
    public ColorOptionEnum colorOption;
    /**
     * Its callback cancels any held focus and metering; paused and resumed together with the
     * activity.
     */
    private DeviceOrientationHelper orientationHelper;

    /**
     * Screen size in dp at creation; onConfigurationChanged compares new values against these so
     * it restarts the preview only when the size really changed.
     */
    int screenWidthDp;
    int screenHeightDp;
    /**
     * Time spent in the last capture save, measured from when the save acquired captureLock;
     * reported by onCaptureResult through CameraSettings.trackSaveTime.
     */
    long captureDuration;
    /**
     * Time spent in the last crop save (decode, crop, rotate, filter, write); reported by
     * onCropSaved.
     */
    long saveDuration;

    Activity context;
    public PreviewView previewView;
    public MaterialCardView captureButton;
    public MaterialCardView optionCard;
    ImageView captureTypeIcon;
    public ImageView doneButton;
    public ProgressBar captureProgress;
    ProgressBar processingProgress;
    public Preview preview;
    public ImageCapture imageCapture = null;
    public FolderListItem folderData;
    public long bucketId;
    public Long retakeImageId;
    public CameraCaptureHelper cameraHelper;
    CameraRotationListener rotationListener;
    public unnamed.SpiritLevelListener sensorHelper;
    unnamed.ShakeDetector shakeDetector;
    public CameraDialogHelper dialogHelper;
    CameraInfo cameraInfo;
    /**
     * Top-left position of the focus indicator, with -1 meaning none has been set; getFocusPoint
     * then falls back to the preview centre.
     */
    private int focusX = -1;
    private int focusY = -1;
    public CameraControl cameraControl = null;
    public CameraFeature captureMode;
    /**
     * One mode instance per capture type, filled lazily by getCaptureModeFor; switching back to a
     * type reuses its instance, which setup prepares again.
     */
    HashMap<CaptureTypeMenuEnum, CameraFeature> modeCache = new HashMap<>();
    public unnamed.CameraUiController overlayController;

    /**
     * True from the moment a capture is started until takePicture reports saved or failed;
     * onCaptureRequested clears it after 3 s of being stuck.
     */
    public boolean isCapturing = false;
    /**
     * Held by saveCapturedImage so that background capture saves run one at a time.
     */
    public final Object captureLock = new Object();
    /**
     * Held by saveCroppedImage so that crop saves run one at a time, separately from capture
     * saves.
     */
    public final Object cropLock = new Object();
    /**
     * Set in onDestroy; background crop saves and their UI continuation read it to stop without
     * touching views.
     */
    boolean destroyed = false;
    /**
     * Number of capture and crop saves in flight. A capture save increments it when it is queued
     * and a crop save inside its lock; each decrements it in finally, so a crop save waiting for
     * the lock is not counted yet. Progress bars
     * are hidden only when it is back to zero.
     */
    AtomicInteger pendingTasks = new AtomicInteger(0);
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public ProcessCameraProvider cameraProvider;
    public CameraSelector cameraSelector;
    Executor mainExecutor;
    public ExecutorService backgroundExecutor;
    /** Runs the auto-capture analyzer (AutoCaptureController.processImage) off the main thread. */
    public final ExecutorService AUTO_CAPTURE_IMAGE_ANALYSIS_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Start time of the latest capture, used only by the 3 s stuck-capture release in
     * onCaptureRequested.
     */
    long lastCaptureTime = 0;

    /**
     * Ensures selectLensFacing picks a lens once per activity instance, so later preview restarts
     * keep the lens already set in CameraConfig.lensFacing.
     */
    boolean lensChecked = false;
    public boolean onlySignatureMenu = false;
    /**
     * While true, onCropItemSelected refuses mode changes just as it does when isBusy is true.
     */
    public boolean cropPending = false;
    /** Opens the batch editor on the session's pages (CameraUiController.openBatchEditor); its answer goes to CameraXActivityCallbacks kind 3 (a retake names the page to shoot again). */
    public final androidx.activity.result.ActivityResultLauncher<Intent> pendingItems = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new unnamed.CameraXActivityCallbacks(this, 3)::onCaptureEvent);

    /**
     * Callback for startFocusAndMetering; it is called exactly once whether focusing succeeds,
     * fails or cannot start.
     */
    public interface CompletionCallback {
        void complete();
    }

    /**
     * Sets up executors, sound players and views before the camera starts; the permission check is
     * posted to the preview so it runs after layout, because startCamera returns early while the
     * preview has no display.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_camrera_x_display);

        //remember the screen size to detect layout changes
        screenWidthDp = getResources().getConfiguration().screenWidthDp;
        screenHeightDp = getResources().getConfiguration().screenHeightDp;
        destroyed = false;

        CommonUtils.logBreadcrumb("NewCameraXActivity open");
        mainExecutor = ContextCompat.getMainExecutor(this);
        // Single-thread executor owned by the activity and shut down in onDestroy.
        backgroundExecutor = Executors.newSingleThreadExecutor();

        cameraHelper = new CameraCaptureHelper();
        cameraHelper.captureSoundPlayer = CameraCaptureHelper.createSystemSoundPlayer("camera_click.ogg");
        cameraHelper.focusSoundPlayer = CameraCaptureHelper.createSystemSoundPlayer("camera_focus.ogg");
        if (captureType == CaptureTypeMenuEnum.SIGNATURE)
            captureType = CaptureTypeMenuEnum.DOCUMENT;
        // initViews also picks the capture mode from saved state or intent extras, so captureMode
        // is set before any later lifecycle callback uses it.
        initViews(savedInstanceState);

        previewView.post(this::checkCameraPermission);
        // Created after initViews because its cancel callback uses cameraControl and the overlay
        // views.
        orientationHelper = new DeviceOrientationHelper(this, () -> cancelFocus(), null);
    }

    /**
     * capture button rotate Animation
     */
    private void rotateCaptureButton(int lastRotation, int rotation) {
        try {
            //rotate capture button
            float px = captureButton.getWidth() / 2.0f;
            float py = captureButton.getHeight() / 2.0f;
            RotateAnimation rotate = new RotateAnimation(lastRotation, rotation, px, py);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            captureButton.startAnimation(rotate);

            //rotate on screen label
            overlayController.modeLabel.setRotation(rotation);
            captureMode.setRotation(rotation);
            //show rotation hint when rotated to landscape
            if (!unnamed.CameraCaptureHelper.isStoredFlagEnabled() && isAutoRotateMode() && (rotation == 90 || rotation == -90)) {
                rotationHintLayout.setVisibility(View.VISIBLE);
            } else {
                rotationHintLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonUtils.logBreadcrumb("NewCameraXActivity rotate capture button in MyCameraXListener callback = " + unnamed.ErrorLogger.log(e));
        }
    }

    /**
     * rotate the capture button after a short delay
     *
     * @param rotation
     * @param lastRotation
     */
    private void postRotate(int rotation, int lastRotation) {
        try {
            captureButton.postDelayed(() -> rotateCaptureButton(lastRotation, rotation), 100);

        } catch (Exception e) {
            //there is a chance that the captureButton is deleted when the camera activity is done
        }
    }

    /**
     * show the icon of the current capture type
     */
    public void setCaptureIcon(IIcon icon) {
        if (captureTypeIcon != null) {
            captureTypeIcon.setImageDrawable(new unnamed.IconDrawable(this, icon).paddingDp(3));
        }
    }

    /**
     * Menu click handler: marks the item selected in the overlay first, then lets
     * onCropItemSelected decide whether the mode actually changes, which can undo that mark.
     */
    private boolean onOptionSelected(View view, IAdapter fastItemAdapter, CaptureTypeMenuItem menuItem, int position) {
        overlayController.setSelectedMenuItem(menuItem);
        return onCropItemSelected(fastItemAdapter, menuItem, position);
    }

    private void onCaptureButtonClick(View view) {
        onCaptureRequested();
    }

    /**
     * Finish flow: refused while isBusy. A mode with a folder finishes with true, a folderless
     * SIGNATURE mode with false, and other folderless modes just close.
     */
    private void onDoneClicked(View view) {
        if (isBusy()) {
            Toast.makeText(context, ResourceHelper.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            return;
        }
        if (captureMode.folder != null) {
            captureMode.onFinish(new PostFinishData(true));
        } else if (captureType == CaptureTypeMenuEnum.SIGNATURE) {
            captureMode.onFinish(new PostFinishData(false));
        }
        // The page modes' pages open over the camera (capture menu): the OCR pager answers request 201, the batch editor pendingItems.
        if (captureMode.hasCapturedImages() && (captureMode instanceof OcrCaptureMode || captureMode instanceof DocumentCaptureMode || captureMode instanceof PhotoCaptureMode)) return;
        finish();
    }

    /**
     * option menu item selected
     *
     * @param fastAdapter
     * @param menuItem
     * @param position
     * @return
     */
    public boolean onCropItemSelected(IAdapter fastAdapter, CaptureTypeMenuItem menuItem, int position) {
        if (isBusy() || cropPending) {
            Toast.makeText(context, ResourceHelper.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            overlayController.resetMenuSelection();
            return true;
        }
        // An open popup is closed first so it does not stay over the new mode.
        if (popup.PopupHelper.isShowing()) {
            popup.PopupHelper.dismiss();
        }

        CaptureTypeMenuEnum captureTypeMenuEnum = menuItem.captureType;
        CaptureTypeMenuItem currentMenuItem = overlayController.getSelectedMenuItem();
        if (captureMode.hasCapturedImages()) {
            //ask before switching while captured images exist
            if (currentMenuItem != null && currentMenuItem.captureType != menuItem.captureType) {
                // The confirm action switches and moves the list selection; the cancel action puts
                // the overlay's selection back to the current mode.
                dialogHelper.showSwitchModeDialog((dialog, which) -> {
                    switchCaptureType(captureTypeMenuEnum, true);

                    IAdapterExtension extension = fastAdapter.getFastAdapter().getExtension(SelectExtension.class);
                    if (extension instanceof SelectExtension) {
                        SelectExtension selectExtension = (SelectExtension) extension;
                        selectExtension.deselect();
                        selectExtension.select(position, false);
                    }

                }, (dialog, which) -> {
                    //cancel pressed, restore the previous selection
                    overlayController.resetMenuSelection();
                });
            }
            return true;
        }
        // The selection is moved by hand through the SelectExtension, only when the adapter has
        // one: all items are deselected, then the tapped position is selected.
        IAdapterExtension extension = fastAdapter.getFastAdapter().getExtension(SelectExtension.class);
        if (extension instanceof SelectExtension) {
            SelectExtension selectExtension = (SelectExtension) extension;
            selectExtension.deselect();
            selectExtension.select(position, false);
        }

        //switch to selected option
        switchCaptureType(captureTypeMenuEnum, true);
        return false;
    }

    /**
     * reset the camera view
     */
    public void refreshCaptureState() {
        overlayController.refreshViews();
        captureMode.refresh();
    }

    /**
     * saving the captured image in background
     *
     * @param currentCaptureMode
     * @param lensFacing
     * @return
     */
    private FileDataModel saveCapturedImage(CameraFeature.CaptureFile currentCaptureMode, int lensFacing) throws DSException {
        synchronized (captureLock) {
            try {
                long start = System.currentTimeMillis();
                // Posted to the UI thread because this method runs in the background.
                runOnUiThread(this::showCaptureProgress);

                if (unnamed.ActivityUtils.isActivityDestroyed(NewCameraXActivity.this))
                    return null;

                if (captureMode.folder != null || captureMode.isStandaloneCapture()) {
                    // The file is checked both before and after processCapturedImage, so an empty
                    // or missing result from either camera write or processing becomes a
                    // DSException instead of a bad page.
                    if (!currentCaptureMode.file.exists() || currentCaptureMode.file.length() == 0)
                        throw new DSException("Unable to save captured file.", true);

                    //fix the orientation of the captured file
                    CameraCaptureHelper.processCapturedImage(currentCaptureMode.file, lensFacing);
                    if (!currentCaptureMode.file.exists() || currentCaptureMode.file.length() == 0)
                        throw new DSException("Unable to save captured file.", true);

                    CommonUtils.logBreadcrumb("CameraX: Captured Img resize completed");
                    FileDataModel imageModel = captureMode.saveImage(currentCaptureMode.file, currentCaptureMode);

                    // Auto crop and filter run here only when the crop dialog option asks for
                    // background processing, and only if saveImage produced a model.
                    if (imageModel != null && unnamed.CropSelection.getCropDialogOption().isBGCropFilterProcess()) {
                        CommonUtils.logBreadcrumb("CameraX: Captured Img applying auto crop and filter");
                        captureMode.applyAutoCropAndFilter(currentCaptureMode.file, imageModel, unnamed.CropSelection.getCropDialogOption());
                    }
                    captureDuration = System.currentTimeMillis() - start;
                    return imageModel;
                }
            } catch (Throwable e) {
                // Every failure, checked or not, leaves as the result of
                // ErrorLogger.wrapException, so the Task is faulted and onCaptureResult shows the
                // translated message.
                throw unnamed.ErrorLogger.wrapException(e);
            } finally {
                pendingTasks.decrementAndGet();
            }
        }
        return null;
    }

    //saving cropped image in background
    private Object saveCroppedImage(String path, CropData cropModel, ColorOptionEnum colorOptionEnum, FileDataModel imageModel) throws Exception {
        synchronized (cropLock) {
            try {
                long start = System.currentTimeMillis();
                pendingTasks.incrementAndGet();
                // Checked after the increment so that the finally block's decrement stays balanced
                // on this early return.
                if (destroyed)
                    return null;

                File file = new File(path);
                if (!file.exists() || file.length() == 0)
                    throw new DSException("Unable to save cropped file.", true);

                runOnUiThread(this::showCropProgress);

                Bitmap original = BitmapLoader.decodeFile(path, unnamed.ExportHelper.getExportMode());
                Bitmap cropped = null, rotated, filtered;

                if (cropModel.hasCrop()) {
                    //crop image
                    cropped = imaging.CropHelper.cropBitmap(original, cropModel.points, cropModel.width, cropModel.height);
                    // The crop helper may return the same bitmap, so the source is recycled only
                    // when a new one was made.
                    if (cropped != original)
                        unnamed.ActivityUtils.recycleQuietly(original);
                    original = cropped;
                }

                if (cropModel.rotation > 0) {
                    //rotate image if required
                    rotated = BitmapLoader.rotateBitmap(original, cropModel.rotation);
                    original = rotated;
                }


                //save filtered image to file
                filtered = unnamed.AppUtils2Kt.applyColorFilter(original, colorOptionEnum, colorOptionEnum.getDocFilterConfig(), false);
                CameraCaptureHelper.saveBitmap(filtered, imageModel.getFile());

                unnamed.ActivityUtils.recycleQuietly(original);
                unnamed.ActivityUtils.recycleQuietly(cropped);
                unnamed.ActivityUtils.recycleQuietly(filtered);
                //tag filter in name
                imageModel.filterApplied = colorOptionEnum.name();
                saveDuration = System.currentTimeMillis() - start;
                AppLog.log("Total save time(Decode,Crop,Rotate,Filter):" + saveDuration);
            } catch (Exception e) {
                throw e;
            } catch (OutOfMemoryError e) {
                DSException wrapped = unnamed.ErrorLogger.wrapException(e);
                if (wrapped instanceof DSException)
                    wrapped.reportable = true;
                throw wrapped;
            } catch (Throwable e) {
                throw unnamed.ErrorLogger.wrapException(e);
            } finally {
                pendingTasks.decrementAndGet();
            }
            return null;
        }
    }

    /**
     * check neccessary permission are given or not
     */
    private void checkCameraPermission() {
        getPermissionHelper().checkPermissions(() -> {
            showSteadyPhotoTip();
        });
    }

    /**
     * warn the user to hold camera as steady as possible
     */
    private void showSteadyPhotoTip() {
        restartCameraPreview();

        unnamed.TipDialogs.showOnce(context, ResourceHelper.getString(R.string.to_take_photo_steady), 2131231451, 0, "photo_steady_key", this::enableSteadyCapture);
    }

    /**
     * enable steady capture when the current mode supports it
     */
    private void enableSteadyCapture() {
        if (captureMode instanceof AutoCaptureController) {
            ((AutoCaptureController) captureMode).bindCamera();
        }
    }

    /**
     * show the progress while saving the cropped image
     */
    private void showCropProgress() {
        captureProgress.setVisibility(View.VISIBLE);
    }

    /**
     * The crop dialog (CameraXCropFragment2) calls this on the UI thread before it starts its own
     * background crop save: the screen shows the same progress as for its own crop saves.
     */
    public void prepareCropSave() {
        showCropProgress();
    }

    /**
     * show the progress while saving the captured image
     */
    private void showCaptureProgress() {
        captureProgress.setVisibility(View.VISIBLE);
    }

    /**
     * handle the result of saving the captured image
     *
     * @param addToFolder
     * @param writeResults
     * @return
     */
    private Object onCaptureResult(boolean addToFolder, Task writeResults) {
        if (unnamed.ActivityUtils.isActivityDestroyed(NewCameraXActivity.this)) {
            return null;
        }

        if (!hasPendingTasks()) {
            captureProgress.setVisibility(View.GONE);
        }
        if (!unnamed.CropSelection.getCropDialogOption().isBGCropFilterProcess())
            processingProgress.setVisibility(View.GONE);

        Log.e("CameraXActivity", "Queue Count " + pendingTasks.get());

        if (!writeResults.isFaulted() && writeResults.getResult() != null) {
            //when there is not error
            CommonUtils.logBreadcrumb("CameraX: Captured Img successfully completed");
            refreshCaptureState();
            FileDataModel imageModel = (FileDataModel) writeResults.getResult();
            if (imageModel != null) {
                captureMode.updateImageView(imageModel);
                if (captureMode.shouldShowCropDialog())
                    showCropDialog(imageModel, addToFolder);
            }
            onCaptureCompleted(-1);
            CameraSettings.trackSaveTime(NewCameraXActivity.this, captureDuration);

        } else if (writeResults.getError() != null) {
            //when there is error
            CommonUtils.logBreadcrumb("CameraX: Captured Img process error");
            CharSequence exceptionMsg = unnamed.ErrorLogger.log(translateError(writeResults.getError()));
            // Uses the application-wide context so the toast can still be shown while this
            // activity is closing.
            Toast.makeText(com.cv.docscanner.helper.ModuleAppConfig.instance, exceptionMsg, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    /**
     * restart camera preview
     */
    public void restartCameraPreview() {
        startCamera();
    }

    /**
     * save the cropped and filtered image chosen in the crop dialog
     *
     * @param imageModel
     * @param path
     * @param colorOptionEnum
     * @param cropModel
     * @param position
     */
    public void saveCroppedImageFromDialog(FileDataModel imageModel, String path, ColorOptionEnum colorOptionEnum, CropData cropModel, int position) {
        Log.e("mytag", "saveCroppedImageFromDialogFragment: called");
        Task.callInBackground(() -> saveCroppedImage(path, cropModel, colorOptionEnum, imageModel))
                .continueWith(results -> onCropSaved(position, results), Task.UI_THREAD_EXECUTOR);
    }


    /**
     * handle the result of saving the cropped image
     *
     * @param modal
     * @param results
     * @return
     */
    private Object onCropSaved(int modal, Task results) {
        if (destroyed)
            return null;

        if (!hasPendingTasks()) {
            captureProgress.setVisibility(View.GONE);
        }

        if (!results.isFaulted()) {
            refreshCaptureState();
            onCaptureCompleted(modal);

        } else if (results.getError() != null) {
            CharSequence exceptionMsg = unnamed.ErrorLogger.log(results.getError());
            Toast.makeText(context, exceptionMsg, Toast.LENGTH_LONG).show();
        }

        CameraSettings.trackSaveTime(this, saveDuration);
        return null;
    }

    /**
     * start camera preview
     */
    public void startCamera() {
        try {
            if (previewView.getDisplay() == null) return;

            if (cameraProviderFuture == null)
                cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            cameraProviderFuture.addListener(this::showCameraPreview, mainExecutor);
        } catch (Exception e) {
            CharSequence exceptionMsg = unnamed.ErrorLogger.log(e);
            Toast.makeText(com.cv.docscanner.helper.ModuleAppConfig.instance, exceptionMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * show camera preview once the provider is ready
     */
    private void showCameraPreview() {
        try {
            //select the provider
            CommonUtils.logBreadcrumb("CameraX: ShowPreview getting camera preview");
            cameraProvider = cameraProviderFuture.get();

            if (cameraProvider == null)
                throw new RuntimeException("Camera Provider found null");

            //select camera facing
            selectLensFacing();
            CommonUtils.logBreadcrumb("CameraX: Camera facing " + CameraConfig.lensFacing);
            //bind camera
            bindCamera(cameraProvider);
        } catch (Exception e) {
            CharSequence exceptionMsg = unnamed.ErrorLogger.log(e);
            Toast.makeText(com.cv.docscanner.helper.ModuleAppConfig.instance, exceptionMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * select back camera by default
     */
    private void selectLensFacing() throws CameraInfoUnavailableException {
        if (cameraProvider == null) {
            return;
        }

        // Maybe find a more clever way to cache that lensChecked variable
        if (lensChecked) {
            return;
        }
        lensChecked = true;

        if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
            CameraConfig.lensFacing = CameraSelector.LENS_FACING_BACK;
            return;
        }
        if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
            CameraConfig.lensFacing = CameraSelector.LENS_FACING_FRONT;
            return;
        }
        throw new IllegalStateException("Back and front camera are unavailable");
    }

    /**
     * bind preview, image capture and image analysis to the camera
     */
    public void bindCamera(ProcessCameraProvider cameraProvider) {
        if (cameraProvider == null)
            throw new IllegalStateException("Camera initialization failed.");

        int rotation = previewView.getDisplay().getRotation();
        cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraConfig.lensFacing).build();

        AspectRatioStrategy aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        ResolutionSelector previewSelector = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                .build();
        preview = new Preview.Builder().setTargetName("Preview").setTargetRotation(rotation).setResolutionSelector(previewSelector).build();

        Size captureSize = CameraSettings.getCaptureSize();
        ResolutionSelector captureSelector = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .setResolutionStrategy(new ResolutionStrategy(captureSize, 1))
                .setAllowedResolutionMode(1)
                .build();
        imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).setJpegQuality(100).setResolutionSelector(captureSelector).setTargetRotation(rotation).build();

        ResolutionSelector analysisSelector = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .setResolutionStrategy(new ResolutionStrategy(new Size(400, 300), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER))
                .build();
        imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).setTargetRotation(rotation).setResolutionSelector(analysisSelector).build();

        cameraProvider.unbindAll();
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview, imageCapture);
        cameraInfo = camera.getCameraInfo();
        // The surface is attached after binding, so the preview is drawn into the PreviewView from
        // then on.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        cameraControl = camera.getCameraControl();
        // Resolution logging is best effort; a failure here must not undo a successful bind.
        try {
            //log the selected resolutions
            ResolutionInfo captureInfo = imageCapture.getResolutionInfo();
            if (captureInfo != null) {
                Size size = captureInfo.getResolution();
                CommonUtils.logBreadcrumb("ImageCapture selected: " + size.getWidth() + "x" + size.getHeight());
            }
            ResolutionInfo previewInfo = preview.getResolutionInfo();
            if (previewInfo != null) {
                Size size = previewInfo.getResolution();
                CommonUtils.logBreadcrumb("Preview selected: " + size.getWidth() + "x" + size.getHeight());
            }
        } catch (Throwable ignored) {
        }
        CommonUtils.logBreadcrumb("CameraX: preview completed: Quality=" + unnamed.ExportHelper.getExportMode().name());
        bindImageCapture();
        captureMode.onCameraReady();
    }

    /**
     * Run through the mode's ready listener; onCaptureRequested ignores taps until a mode has
     * reported ready.
     */
    private void enableCapture() {
        captureMode.captureEnabled = true;
    }

    /**
     * Replaces the active mode. A null type becomes DOCUMENT. The old mode is hidden and released
     * before the new one is fetched, and the new one gets the current bucket, folder and retake
     * id. Its ready listener re-enables capture, so capture stays off until the new mode reports
     * ready. Rotation is reset to 0, and the mode builds and shows its own views. Synchronized
     * with getCaptureModeFor so two switches cannot interleave.
     */
    public synchronized void switchCaptureType(CaptureTypeMenuEnum captureType, boolean autoSelect) {
        if (captureType == null) captureType = CaptureTypeMenuEnum.DOCUMENT;
        // When the same type is selected again, the cached instance is released and then set up
        // once more.
        if (this.captureMode != null) { this.captureMode.onHide(); this.captureMode.release(); }
        this.captureMode = getCaptureModeFor(captureType);
        this.captureMode.setup(bucketId, folderData, retakeImageId);
        this.captureMode.autoSelect = autoSelect;
        this.captureMode.setOnReadyListener(() -> enableCapture());
        this.captureType = captureType;
        if (overlayController != null)
            overlayController.refreshViews();

        this.captureMode.setRotation(0);
        // The mode's own views (ID-card sides, book panel, auto-capture) are set up and shown.
        unnamed.CameraXActivityCallbacks modeView = new unnamed.CameraXActivityCallbacks(this, 0);
        this.captureMode.onViewCreated(modeView);
        this.captureMode.onShow(modeView);
        if (overlayController == null) return;
        CommonUtils.logBreadcrumb("CameraX: Switched mode to " + captureType.name());
    }

    /**
     * Capture button handler. Any auto-capture timer is cancelled first. A new capture starts only
     * when none is running and the mode can take another page; otherwise the mode shows its
     * page-count warning. A tap during a running capture only clears isCapturing if more than 3000
     * ms have passed. Example: started at t, a tap at t + 3500 clears the flag without capturing,
     * and the next tap captures.
     */
    public void onCaptureRequested() {
        if (!captureMode.captureEnabled)
            return;

        if (getCaptureModeWithStatus() != null)
            getCaptureModeWithStatus().cancelTimer();

        if (!isCapturing) {
            captureMode.prepareCapture();
            if (captureMode.canAddItem()) {
                this.isCapturing = true;
                captureProgress.setVisibility(View.VISIBLE);
                processingProgress.setVisibility(View.VISIBLE);
                lastCaptureTime = System.currentTimeMillis();
                captureImageNow();
            } else {
                captureMode.showItemCountWarning();
            }
        } else {
            //release a capture that got stuck
            if (System.currentTimeMillis() - lastCaptureTime > 3000) {
                isCapturing = false;
            }
        }

    }

    /**
     * Creates the target file through the mode, plays the shutter sound and sets the capture
     * rotation. It then asks CameraX to write the JPEG straight to that file, with callbacks on
     * the main executor. With the stored flag on, rotation is fixed at 0; otherwise it follows the
     * device rotation listener, and a failure there is only logged. Any exception thrown while
     * setting up resets isCapturing and both spinners so the button works again.
     */
    private void captureImage() {
        try {
            if (captureType != null)
                BillingUtils.logEvent("CAMERA_MODE name=" + captureType.name());

            CommonUtils.logBreadcrumb("CameraX: Capture Img Start");
            System.gc();
            CameraFeature.CaptureFile currentCaptureMode = captureMode.createCaptureFile();
            cameraHelper.playCaptureSound();

            if (!unnamed.CameraCaptureHelper.isStoredFlagEnabled()) {
                try {
                    int rotation = rotationListener.getRotation();
                    imageCapture.setTargetRotation(rotation);
                    CommonUtils.logBreadcrumb("CameraX: Capture Rotation: " + rotation);
                } catch (Exception e) {
                    unnamed.ErrorLogger.log(e);
                }
            } else {
                imageCapture.setTargetRotation(0);
                CommonUtils.logBreadcrumb("CameraX: Capture Rotation: 0");
            }

            //save the img in file, mirrored for the front camera
            final ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            // The front camera image is stored mirrored, matching what the user saw in the
            // preview.
            metadata.setReversedHorizontal(CameraConfig.lensFacing == CameraSelector.LENS_FACING_FRONT);

            CommonUtils.logBreadcrumb("CameraX: Capture LensFacing: " + CameraConfig.lensFacing);
            CommonUtils.logBreadcrumb("CameraX: Capture path: " + currentCaptureMode.file.getPath());

            ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(currentCaptureMode.file).setMetadata(metadata).build();
            imageCapture.takePicture(options, mainExecutor, new ImageCapture.OnImageSavedCallback() {

                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                    CommonUtils.logBreadcrumb("CameraX: Capture Img end");
                    // Cleared before the background save so a new capture can start at once;
                    // pendingTasks, incremented in completeImageProcessing, keeps isBusy true
                    // until the save ends.
                    isCapturing = false;
                    cancelFocus();
                    completeImageProcessing(currentCaptureMode);
                    runOnUiThread(this::hideProcessingIfBgCrop);
                }

                private void hideProcessingIfBgCrop() {
                    if (unnamed.CropSelection.getCropDialogOption().isBGCropFilterProcess())
                        processingProgress.setVisibility(View.GONE);
                }

                @Override
                public void onError(@NonNull ImageCaptureException error) {
                    // Cleared first so the button works again even when the activity is already
                    // destroyed and nothing else runs.
                    isCapturing = false;
                    if (isDestroyed()) return;
                    unnamed.ErrorLogger.log(error);
                    //cancel focus
                    cancelFocus();
                    runOnUiThread(() -> showCaptureError(error));
                }

                private void showCaptureError(@NonNull ImageCaptureException error) {
                    try {
                        if (isDestroyed()) return;
                        captureProgress.setVisibility(View.GONE);
                        processingProgress.setVisibility(View.GONE);

                        unnamed.ErrorLogger.log(error.getMessage(), translateError(error));
                        // Only a non-empty message is shown; the translated form of the error goes
                        // only to the log.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            Toast.makeText(com.cv.docscanner.helper.ModuleAppConfig.instance, error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        unnamed.ErrorLogger.log(translateError(e));
                    }
                }
            });

        } catch (Throwable t) {
            isCapturing = false;
            captureProgress.setVisibility(View.GONE);
            processingProgress.setVisibility(View.GONE);
            CharSequence exceptionMsg = unnamed.ErrorLogger.log(t);
            Toast.makeText(context, exceptionMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void captureImageNow() {
        captureImage();
    }

    /**
     * Hands the saved file to a background save and its result to the UI thread. pendingTasks is
     * incremented before queueing so that isBusy and the spinner checks count this save from the
     * start.
     */
    private void completeImageProcessing(CameraFeature.CaptureFile currentCaptureMode) {
        Log.e("mytag", "completeImageProcessing: called");
        int lensFacing = CameraConfig.lensFacing;
        // Read the retake state and lens now, on the UI thread, because the retake id is cleared
        // after the save and a later lens switch must not change how this file's orientation is
        // fixed.
        boolean addToFolder = hasRetakeImage();
        Long retakeId = retakeImageId;
        pendingTasks.incrementAndGet();
        Task.callInBackground(() -> saveCapturedImage(currentCaptureMode, lensFacing))
                .continueWith(results -> {
                    // The retake id is cleared only after a successful save and only if it was not
                    // changed meanwhile. For example, if the user picks page 42 to retake during a
                    // save for page 17, page 42 stays selected.
                    if (!results.isFaulted() && retakeId != null && retakeId.equals(retakeImageId))
                        clearRetakeImageId();
                    return onCaptureResult(addToFolder, results);
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Opens CameraXCropFragment2 for the saved page, passing the retake flag and the page id in
     * its arguments; the fragment reports back through saveCroppedImageFromDialog or
     * prepareCropSave.
     */
    public void showCropDialog(FileDataModel imageModel, boolean addToFolder) {
        CommonUtils.logBreadcrumb("CameraX: starting crop dialog");
        CameraXCropFragment2 m_MagnifierImageCropHelper = new CameraXCropFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(CameraConfig.KEY_IS_RETAKE, addToFolder);
        bundle.putLong("DIALOG_FRAGMENT_IMAGE_DATA_MODAL_IDs", imageModel.id);
        m_MagnifierImageCropHelper.setArguments(bundle);
        m_MagnifierImageCropHelper.show(getSupportFragmentManager().beginTransaction(), "MagnifierImageCropHelper");
    }

    /**
     * The capture type of a document: the type its first page was captured with (the page's
     * imageType), else fallback.
     */
    public static CaptureTypeMenuEnum captureTypeOf(FolderListItem folder, CaptureTypeMenuEnum fallback) {
        try {
            ArrayList<FileDataModel> pages = com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().getImagesInFolder(folder.documentId);
            if (pages != null && !pages.isEmpty() && pages.get(0).imageType != null) {
                return CaptureTypeMenuEnum.valueOf(pages.get(0).imageType);
            }
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
        return fallback;
    }

    /**
     * update retake image id
     *
     * @param imageId
     */
    public void setRetakeImageId(Long imageId) {
        this.retakeImageId = imageId;
        if (captureMode == null) {
            switchCaptureType(captureType, true);
        }

        //set the image id to capture mode
        captureMode.setRetakeImageId(retakeImageId);

        //store the image id
        CameraHelper.saveRetakeImageId(imageId);
        refreshCaptureState();
    }

    /**
     * Only the activity field and the active mode are cleared.
     */
    public void clearRetakeImageId() {
        retakeImageId = null;
        captureMode.setRetakeImageId(null);
    }

    /**
     * Zero and negative ids count as no retake, matching the 0 default used when reading the
     * intent extra.
     */
    public boolean hasRetakeImage() {
        return retakeImageId != null && retakeImageId > 0;
    }

    /**
     * Finds the views and builds the overlay and dialog helpers before choosing a mode, because
     * switchCaptureType and restoreState both use the overlay. Saved state takes priority over
     * intent extras. From the intent, a document folder's first page can override the requested
     * type, and a retake id of 0 means none. Listeners and the rotation listener are attached
     * after the mode exists.
     */
    private void initViews(Bundle savedInstanceState) {
        context = this;
        colorOption = unnamed.AppUtils2Kt.getSelectedColorOption(null);
        previewView = (PreviewView) findViewById(R.id.preview_view);
        //touch to focus
        previewView.setOnTouchListener(this);

        doneButton = (ImageView) (findViewById(R.id.done));
        captureButton = (MaterialCardView) (findViewById(R.id.captureButton));
        //bottom option buttons
        optionCard = (MaterialCardView) (findViewById(R.id.options_card));

        captureTypeIcon = (ImageView) context.findViewById(R.id.capture_type_icon);
        //bottom rotation hint
        rotationHintLayout = (LinearLayout) findViewById(R.id.layoutRotationHint);

        //set default icon
        setCaptureIcon(CommunityMaterial.Icon.cmd_camera);
        processingProgress = (ProgressBar) findViewById(R.id.processing_progress);
        //center progress
        captureProgress = (ProgressBar) findViewById(R.id.progress_bar);

        //helper setup
        dialogHelper = new CameraDialogHelper(this);
        overlayController = new unnamed.CameraUiController(this, dialogHelper);
        // The spirit-level listener is given this activity and the overlay by direct field
        // assignment before the overlay builds its views and menus.
        sensorHelper = new unnamed.SpiritLevelListener(); sensorHelper.activity = this; sensorHelper.cameraUi = overlayController;
        overlayController.initViews();
        overlayController.initMenu();
        overlayController.initHeaderMenu();

        if (savedInstanceState != null)
            restoreState(savedInstanceState);
        else if (getIntent() != null) {
            //read intents params if there is no saved state
            CaptureTypeMenuEnum captureTypeMenuEnum = parseCaptureType(getIntent().getStringExtra("CAPTURE_TYPE_ENUM_VALUE"));
            if (captureTypeMenuEnum != null) captureType = captureTypeMenuEnum;

            onlySignatureMenu = getIntent().getBooleanExtra("onlySignatureMenu", false);

            //Long bucket id
            bucketId = getIntent().getLongExtra("bucketid", 0);
            //Folder data modal
            folderData = getIntent().getParcelableExtra("folderDataModalKey");
            // When a document is opened, its first page's type wins over the requested type, so
            // more pages are captured in the same mode.
            if (folderData != null) captureType = captureTypeOf(folderData, captureType);
            //Retake image id
            try {
                retakeImageId = getIntent().getLongExtra("RETAKE_IMAGE_ID", 0);
                if (retakeImageId == 0)
                    retakeImageId = null;
                else
                    setRetakeImageId(retakeImageId);
            } catch (Exception e) {
                unnamed.ErrorLogger.log(e);
            }
            switchCaptureType(captureType, true);
        }

        overlayController.setOnMenuItemClickListener((v, adapter, item, position) -> onOptionSelected(v, adapter, item, position));

        captureButton.setOnClickListener(this::onCaptureButtonClick);

        doneButton.setOnClickListener(this::onDoneClicked);
        rotationListener = new CameraRotationListener(NewCameraXActivity.this, this::postRotate);

        overlayController.selectCaptureType(captureType);
        overlayController.setFocusIndicator(true);
    }

    /** The capture type named by name; null when name is null or names no type. */
    static CaptureTypeMenuEnum parseCaptureType(String name) {
        if (TextUtils.isEmpty(name)) return null;
        try {
            return CaptureTypeMenuEnum.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Rebuilds the mode from saved state: type, colour option and signature-only flag first, then
     * the switch with autoSelect false, then the mode's own state, the overlay and a refresh. A
     * stored name that matches no type gives null, which switchCaptureType turns into DOCUMENT.
     */
    private void restoreState(Bundle savedInstanceState) {
        captureType = parseCaptureType(savedInstanceState.getString(CameraConfig.KEY_CAPTURE_TYPE, CaptureTypeMenuEnum.DOCUMENT.name()));
        colorOption = ColorOptionEnum.getEnumByStringSafely(savedInstanceState.getString(CameraConfig.KEY_COLOR_OPTION));
        onlySignatureMenu = savedInstanceState.getBoolean("onlySignatureMenu");
        switchCaptureType(captureType, false);
        captureMode.onRestoreState(savedInstanceState);
        overlayController.restoreState();
        captureMode.refresh();
        if (overlayController != null)
            overlayController.refreshViews();
    }

    /**
     * Called after binding and on every resume; nothing happens until bindCamera has built
     * imageCapture.
     */
    private void bindImageCapture() {
        if (imageCapture != null)
            CameraCaptureHelper.applyFlashMode(imageCapture, cameraControl);
    }

    /**
     * Places the focus indicator's top-left corner so its centre sits on the preview's centre.
     * Example: preview at x 0 and 1080 px wide with a 200 px indicator gives focusX = 0 + 540 -
     * 100 = 440. The stored position is then reused by later focus requests.
     */
    public void centerFocusOverlay() {
        try {
            focusX = (int) previewView.getX() + previewView.getWidth() / 2 - overlayController.getFocusView().getWidth() / 2;
            focusY = (int) previewView.getY() + previewView.getHeight() / 2 - overlayController.getFocusView().getHeight() / 2;
            overlayController.getFocusView().setX(focusX);
            overlayController.getFocusView().setY(focusY);
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
    }

    /**
     * Cancels camera-side focus and resets the indicator only once a camera is bound; errors are
     * logged so callers such as capture callbacks continue.
     */
    private void cancelFocus() {
        try {
            if (cameraControl != null) {
                cameraControl.cancelFocusAndMetering();
                overlayController.resetFocusView();
            }
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
    }

    /**
     * Focuses and meters at the indicator's centre. The indicator is cleared and is set again only
     * if focusing succeeds. Without camera info, or on any exception, doneListener is called at
     * once, so the callback runs on every path.
     */
    private void startFocusAndMetering(CompletionCallback doneListener) {
        try {

            if (cameraInfo == null) {
                doneListener.complete();
                return;
            }

            if (focusX != -1 && focusY != -1) {
                //restore last focus area
                overlayController.getFocusView().setX(focusX);
                overlayController.getFocusView().setY(focusY);
            }
            overlayController.setFocusIndicator(false);

            Point rawPoint = getFocusPoint();
            DisplayOrientedMeteringPointFactory factory = new DisplayOrientedMeteringPointFactory(previewView.getDisplay(), cameraInfo, previewView.getWidth(), previewView.getHeight());
            // Size 0.5 makes the metering area half the preview's extent around the point, not a
            // single pixel.
            MeteringPoint meteringPoint = factory.createPoint(rawPoint.x, rawPoint.y, 0.5f);

            // auto focus, auto ae, auto awb
            int flags = FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE | FocusMeteringAction.FLAG_AWB;

            FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, flags);
            // keep the focus until it is cancelled
            builder.disableAutoCancel();

            FocusMeteringAction mAction = builder.build();
            ListenableFuture<FocusMeteringResult> future = cameraControl.startFocusAndMetering(mAction);
            future.addListener(() -> onFocusAndMeteringDone(future, doneListener), mainExecutor);
        } catch (Exception e) {
            unnamed.ErrorLogger.log(translateError(e));
            doneListener.complete();
        }
    }

    /**
     * Runs on the main executor. A cancelled or failed request throws from future.get and is only
     * logged; the finally block still calls doneListener.
     */
    private void onFocusAndMeteringDone(ListenableFuture<FocusMeteringResult> future, CompletionCallback doneListener) {
        try {
            if (future.get().isFocusSuccessful()) {
                overlayController.setFocusIndicator(true);
                cameraHelper.playFocusSound();
            }
        } catch (Exception e) {
            unnamed.ErrorLogger.log(translateError(e));
        } finally {
            doneListener.complete();
        }
    }

    /**
     * Returns the indicator's centre when a position is stored, else the preview centre. Example:
     * focusX 440 with a 200 px indicator gives x = 440 + 100 = 540.
     */
    private Point getFocusPoint() {
        Point p = new Point();
        if (focusX != -1 && focusY != -1) {
            p.x = focusX + overlayController.getFocusView().getWidth() / 2;
            p.y = focusY + overlayController.getFocusView().getHeight() / 2;
        } else {
            p.x = ((int) previewView.getX()) + previewView.getWidth() / 2;
            p.y = ((int) previewView.getY()) + previewView.getHeight() / 2;
        }
        return p;
    }

    /**
     * Handles screens opened from the camera. Request 201 returns from page screens, with result
     * codes that refresh, retake or finish. 12308 imports picked images into the bucket and
     * closes. 4 loads a picked image for the signature mode. 5 decodes one picked image as a QR
     * code. Returning from app settings closes the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("mytag", "onActivityResult: CameraActivit called ");
        super.onActivityResult(requestCode, resultCode, data);

        // Pages deleted on the other screen are removed from the mode first so counts and
        // thumbnails match before refreshing.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            //refresh view
            if (data != null) {
                ArrayList<Long> deletedItems = (ArrayList<Long>) data.getExtras().getSerializable("DELETED_IMAGES_ID");
                if (deletedItems != null && !deletedItems.isEmpty()) {
                    captureMode.removeDeletedImages(deletedItems);
                }
                refreshCaptureState();
            }

        } else if (requestCode == 201 && resultCode == 204) {
            //retake the returned image
            if (data != null) {
                ArrayList<Long> deletedItems = (ArrayList<Long>) data.getExtras().getSerializable("DELETED_IMAGES_ID");
                if (deletedItems != null && !deletedItems.isEmpty()) {
                    captureMode.removeDeletedImages(deletedItems);
                }
                long newRetakeImageId = data.getLongExtra("IMAGE_ID", 0);
                // setRetakeImageId refreshes the screen itself, so this branch needs no separate
                // refresh.
                if (newRetakeImageId > 0) {
                    setRetakeImageId(newRetakeImageId);
                }
            }

        } else if (requestCode == 201 && resultCode == 203) {
            if (data != null) {
                //refresh view
                ArrayList<Long> deletedItems = (ArrayList<Long>) data.getExtras().getSerializable("DELETED_IMAGES_ID");
                if (deletedItems != null && deletedItems.size() != 0) {
                    captureMode.removeDeletedImages(deletedItems);
                }
                refreshCaptureState();
            }
        } else if (requestCode == 12308 && resultCode == RESULT_OK) {
            //user selected images
            try {
                ArrayList<Uri> list = ApiCompat.getSelectionUris(data);
                BucketItem2 bucket = CVDatabaseHandler.getInstance().getBucket(bucketId);
                if (list != null && list.size() > 0) {
                    CaptureSessionStore.importImages(
                            context,
                            list,
                            folderData,
                            bucket,
                            false, "IMAGE_PICKER", 12308, 0
                    );
                }
                // Closes even when nothing was picked; an import failure is logged and the camera
                // stays open.
                finish();
            } catch (Exception e) {
                unnamed.ErrorLogger.log(e);
            }

        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            //image picked for the signature mode
            File lastImageFile = null;
            ArrayList<Uri> list = ApiCompat.getSelectionUris(data);
            if (list != null && list.size() > 0) {
                // Only the last selected image is used, copied to a temporary file.
                lastImageFile = unnamed.ActivityUtils.copyUriToTempFile(list.get(list.size() - 1));
            }

            if (lastImageFile == null || !lastImageFile.exists()) {
                Toast.makeText(this, ResourceHelper.getString(R.string.failed_to_load_image_from_uri), Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                if (captureMode instanceof SignatureCaptureMode) {
                    CameraFeature.CaptureFile captureFile = new CameraFeature.CaptureFile();
                    captureFile.file = lastImageFile;
                    // An imageId of -1 marks this file as coming from the gallery rather than an
                    // existing page.
                    captureFile.imageId = -1;
                    captureMode.saveImage(lastImageFile, captureFile);
                }
            } catch (Throwable t) {
                Toast.makeText(this, unnamed.ErrorLogger.log(t), Toast.LENGTH_SHORT).show();
                return;
            }

            SignatureCaptureMode.openSignatureEditor(this, lastImageFile, true);

        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            //qr code file selected from the gallery
            ArrayList<Uri> list = ApiCompat.getSelectionUris(data);
            // Only a selection of exactly one image is decoded; anything else is ignored.
            if (list.size() == 1) {
                try {
                    if (captureMode instanceof QrCaptureMode) {
                        Uri imageURI = list.get(0);
                        androidx.documentfile.provider.DocumentFile documentFile = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, imageURI);
                        ((QrCaptureMode) captureMode).decodeImage(documentFile, null, true);
                    }
                } catch (Exception e) {
                    unnamed.ErrorLogger.log(e);
                }
            }
        } else if (requestCode == 201 && resultCode == 12309) {
            CameraHelper.onCaptureFinished();
            finish();
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            finish();
        }
    }

    /**
     * Refused while isBusy. With captured pages it asks before leaving. Otherwise a document this
     * session created is deleted if it ended up empty, and the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (isBusy()) {
            Toast.makeText(context, ResourceHelper.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            return;
        }
        if (captureMode.capturedItems.size() > 0) {
            //ask before leaving with captured images
            dialogHelper.showExitDialog();
        } else {
            if (captureMode.createdNewFolder) {
                if (captureMode.folder != null) {
                    try {
                        unnamed.AppUtils3.deleteDocumentIfEmpty(captureMode.folder.documentId);
                    } catch (Exception e) {
                        Toast.makeText(context, unnamed.ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * Orientation changes that keep the dp size are ignored. A real size change restarts the
     * preview after layout, so the new display and rotation are used.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int wdp = newConfig.screenWidthDp;
        int hdp = newConfig.screenHeightDp;
        if (screenWidthDp != wdp || screenHeightDp != hdp) {
            screenWidthDp = wdp;
            screenHeightDp = hdp;

            //fix camera layout for screen changes
            previewView.post(() -> restartCameraPreview());
        }
    }

    /**
     * The destroyed flag lets queued crop saves and their UI step stop. The executors are shut
     * down, so queued work may finish but no new work is accepted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (cameraHelper.captureSoundPlayer != null) cameraHelper.captureSoundPlayer.release();
        if (cameraHelper.focusSoundPlayer != null) cameraHelper.focusSoundPlayer.release();
        // Shut down background executor
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdown();
        }
        AUTO_CAPTURE_IMAGE_ANALYSIS_EXECUTOR.shutdown();
    }

    /**
     * When the preference is on, with its default taken from a boolean resource, both volume keys
     * press the capture button and are consumed, so the volume does not change.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("CAMERAX_VOLUME_BUTTONS_CAPTURE", ResourceHelper.getBoolean(R.bool.volume_button_capture_visibility_dv))) {
                if (captureButton != null)
                    captureButton.performClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the mode, rotation tracking, level sensor, shake detection and orientation helper;
     * onResume starts the same set again.
     */
    @Override
    public void onPause() {
        super.onPause();
        captureMode.onPause();
        rotationListener.disable();
        sensorHelper.unregisterSensor();
        if (shakeDetector != null) shakeDetector.stop();
        if (orientationHelper != null)
            orientationHelper.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureMode.onResume();

        rotationListener.enable();
        sensorHelper.registerSensor();
        // The shake detector is created on first resume and reused afterwards.
        if (shakeDetector == null) shakeDetector = new unnamed.ShakeDetector(this, new unnamed.CameraXActivityCallbacks(this, 0));
        shakeDetector.start();

        if (orientationHelper != null)
            orientationHelper.resume();

        // Flash mode is applied again on resume because the activity can resume without rebinding.
        bindImageCapture();
    }

    /**
     * Writes the keys restoreState reads; nothing is saved if no mode exists yet.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureMode == null) return;
        captureMode.onSaveState(outState);
        //save the capture type
        outState.putString(CameraConfig.KEY_CAPTURE_TYPE, captureType.name());
        outState.putString(CameraConfig.KEY_COLOR_OPTION, colorOption.name());
        outState.putBoolean("onlySignatureMenu", onlySignatureMenu);
    }

    /**
     * EventBus registration lasts from start to stop, so showToast receives ToastEvents only while
     * the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Touch event to focus the camera
     *
     * @param view
     * @param motionEvent
     * @return
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }

        try {
            if (popup.PopupHelper.isShowing()) {
                popup.PopupHelper.dismiss();
                return false;
            }
        } catch (Exception ignored) {
            //nothing to dismiss
        }

        focusX = (int) motionEvent.getX() - overlayController.getFocusView().getWidth() / 2;
        focusY = (int) motionEvent.getY() - overlayController.getFocusView().getHeight() / 2;

        captureMode.onTouch(view, motionEvent);

        //auto focus only when tapped
        startFocusAndMetering(() -> {
            //do nothing
        });
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * current capture mode when it supports steady capture
     *
     * @return
     */
    public AutoCaptureController getCaptureModeWithStatus() {
        if (captureMode instanceof AutoCaptureController)
            return (AutoCaptureController) captureMode;
        return null;
    }

    /**
     * Only DOCUMENT and ID react to device rotation, as used by rotateCaptureButton for the
     * landscape hint; a null type also gives false.
     */
    public boolean isAutoRotateMode() {
        if (captureType != null) {
            switch (captureType) {
                case QR:
                case OCR:
                    return false;

                case DOCUMENT:
                case ID:
                    return true;

                case PHOTO:
                case BOOK:
                case SIGNATURE:
                    return false;
            }
        }
        return false;
    }

    /**
     * select the capture mode
     */
    public synchronized CameraFeature getCaptureModeFor(CaptureTypeMenuEnum captureTypeMenuEnum) {
        //previous capture modes
        if (modeCache.get(captureTypeMenuEnum) != null) {
            return modeCache.get(captureTypeMenuEnum);
        }

        CameraFeature currentCaptureMode;
        if (captureTypeMenuEnum == CaptureTypeMenuEnum.ID) {
            currentCaptureMode = new IdCardCaptureController(this);
        } else if (captureTypeMenuEnum == CaptureTypeMenuEnum.PHOTO) {
            currentCaptureMode = new PhotoCaptureMode(this);
        } else if (captureTypeMenuEnum == CaptureTypeMenuEnum.BOOK) {
            currentCaptureMode = new BookCaptureController(this);
        } else if (captureTypeMenuEnum == CaptureTypeMenuEnum.SIGNATURE) {
            currentCaptureMode = new SignatureCaptureMode(this);
        } else if (captureTypeMenuEnum == CaptureTypeMenuEnum.QR) {
            currentCaptureMode = new QrCaptureMode(this);
        } else if (captureTypeMenuEnum == CaptureTypeMenuEnum.OCR) {
            currentCaptureMode = new OcrCaptureMode(this);
        } else {
            currentCaptureMode = new DocumentCaptureMode(this);
        }

        //cache the current mode
        modeCache.put(captureTypeMenuEnum, currentCaptureMode);
        return currentCaptureMode;
    }

    @Override
    public void setThemeStyles() {
        super.setThemeStyles();
        setTheme(R.style.CaptureActivityTheme_Dark);
    }


    /**
     * Delivered on the main thread while the activity is registered between onStart and onStop;
     * events without a message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(final ToastEvent toastData) {
        if (toastData.message != null)
            Toast.makeText(this, toastData.message, Toast.LENGTH_LONG).show();
    }

    /**
     * parse and translate errors
     *
     * @param e
     * @return
     */
    public Throwable translateError(Throwable e) {
        String msg = unnamed.ErrorLogger.getErrorMessage(e);

        if (CommonUtils.containsText(msg, "is supported on this camera")) {
            return new DSException(msg, e, false);
        } else if (CommonUtils.containsText(msg, "Cancelled by another startFocusAndMetering")) {
            return new DSException(msg, e, false);
        } else if (CommonUtils.containsText(msg, "Task was cancelled")) {
            return new DSException(msg, e, false);
        } else if (CommonUtils.containsText(msg, "Cancelled by cancelFocusAndMetering")) {
            return new DSException(msg, e, false);
        } else if (CommonUtils.containsText(msg, "Camera is not active")) {
            return new DSException("Camera is not active, Please restart the app.", e, true);
        } else return e;
    }

    /**
     * Does nothing while the mode can still take pages. Once full, it finishes when modalSize is
     * above 1 or equals the mode's page limit. Capture saves pass -1, so they reach onFinish only
     * through the page-limit comparison. Crop saves pass the dialog position.
     */
    public void onCaptureCompleted(int modalSize) {
        if (captureMode.canAddItem())
            return;
        Log.e("mytag", "onCaptureCompleted: called");
        if (modalSize > 1)
            captureMode.onFinish(new PostFinishData(true));
        else if (modalSize == captureMode.getPageLimit())
            captureMode.onFinish(new PostFinishData(true));
    }

    /**
     * Check if camera has pending tasks
     *
     * @return
     */
    public boolean hasPendingTasks() {
        return pendingTasks.get() > 0;
    }

    /**
     * Check if camera is busy
     *
     * @return
     */
    public boolean isBusy() {
        return (hasPendingTasks() || isCapturing);
    }
}
