package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import android.graphics.Bitmap;

import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The capture mode of the camera screen (NewCameraXActivity's `captureMode`: document/auto, book,
 * ID card, photo, OCR, signature). The screen calls these hooks as its camera and views come and
 * go, and before and after each shot; the defaults here are the plain mode's behaviour and each
 * mode overrides what it changes.
 */
public abstract class CameraFeature {
    public final NewCameraXActivity activity;

    /** Set by the activity once the camera is bound; shots are refused until then. */
    public boolean captureEnabled;
    public boolean autoSelect;
    /** The document is deleted on exit when it was made for this session and stayed empty. */
    public boolean deleteBucketOnExit;
    public boolean createdNewFolder;
    /** The document the pages go to (null for a capture not tied to a document). */
    public FolderListItem folder;
    public long bucketId;
    /** The pages saved in this session, in capture order. */
    public ArrayList<FileDataModel> capturedItems = new ArrayList<>();
    /** A page captured but not yet accepted (the crop dialog is open). */
    public FileDataModel pendingItem;
    public boolean isFirstShow = true;
    /** The page a retake replaces, or null for a new page. */
    public Long retakeImageId;
    public int rotation;
    public Runnable onReadyListener;

    /** One shot's target: the file the camera writes and the page id it will have. */
    public static class CaptureFile {
        public File file;
        public long imageId;
    }

    public CameraFeature(NewCameraXActivity activity) {
        this.activity = activity;
    }

    public void setup(long bucketId, FolderListItem folderData, Long retakeImageId) {
        this.bucketId = bucketId;
        this.folder = folderData;
        this.retakeImageId = retakeImageId;
    }

    /**
     * The activity enables shots when the mode reports ready. A plain mode needs no preparation,
     * so it reports ready at once; a mode that prepares something first overrides this and runs
     * onReadyListener later.
     */
    public void setOnReadyListener(Runnable listener) {
        this.onReadyListener = listener;
        if (listener != null) {
            listener.run();
        }
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRetakeImageId(Long retakeImageId) {
        this.retakeImageId = retakeImageId;
    }

    /**
     * A new file for the next shot: the page id is the capture time and the
     * file is that page's image path in the document's cache dir.
     */
    public CaptureFile createCaptureFile() {
        // A camera opened without a document (from the home screen) gets a new one in its bucket on the first shot; the
        // screen's back path deletes it again when it stays empty (createdNewFolder).
        if (folder == null && !isStandaloneCapture()) {
            folder = BackupManager.createFolder(DocScannerUtils2.uniqueId(), bucketId, AppUtils2.buildDocumentName());
            createdNewFolder = true;
            activity.folderData = folder;
        }
        CaptureFile captureFile = new CaptureFile();
        captureFile.imageId = System.currentTimeMillis();
        long documentId = folder != null ? folder.documentId : bucketId;
        captureFile.file = ActivityUtils.getCacheImageFile(documentId, captureFile.imageId);
        return captureFile;
    }

    /**
     * Saves one shot (the activity calls it on its save thread once CameraX wrote `file`, the
     * cache file createCaptureFile made). A split mode (book) saves its parts itself. Otherwise the
     * scanned file of the page gets a copy of the capture (crop and filter come after, in
     * applyAutoCropAndFilter) and a new page row of the activity's capture type is added to the
     * document. A retake overwrites the files of the page it replaces and returns that page.
     */
    public FileDataModel saveImage(File file, CaptureFile captureFile) throws IOException {
        if (isSplitCapture()) {
            return splitAndSaveImage(file, createCropSettings());
        }
        long documentId = folder != null ? folder.documentId : bucketId;
        if (retakeImageId != null) {
            FileDataModel page = CVDatabaseHandler.getInstance().getImage(retakeImageId, false);
            if (page != null) {
                File cacheFile = ActivityUtils.getCacheImageFile(documentId, retakeImageId);
                if (!cacheFile.equals(file)) {
                    CameraCaptureHelper.copyFile(file, cacheFile);
                }
                CameraCaptureHelper.copyFile(file, ActivityUtils.getScannedImageFile(documentId, retakeImageId));
                return page;
            }
        }
        CameraCaptureHelper.copyFile(file, ActivityUtils.getScannedImageFile(documentId, captureFile.imageId));
        FileDataModel page = BackupManager.addImage(activity.captureType.name(), documentId, captureFile.imageId, 1);
        addPageResult(page);
        return page;
    }

    /** Adds a saved page to this session's pages. */
    public void addPageResult(FileDataModel fileDataModel) {
        if (fileDataModel != null) {
            capturedItems.add(fileDataModel);
        }
    }

    /** True for a mode that saves each shot as several pages (splitAndSaveImage). */
    public boolean isSplitCapture() {
        return false;
    }

    /** The settings of the next shot: this mode's kind and the current screen rotation. */
    public CaptureContext createCropSettings() {
        CaptureContext captureContext = new CaptureContext(0);
        captureContext.orientation = rotation;
        return captureContext;
    }

    /** Saves a shot as several pages; only split modes (isSplitCapture) are asked, so a plain mode saves none. */
    public FileDataModel splitAndSaveImage(File file, CaptureContext captureContext) throws IOException {
        return null;
    }

    /**
     * The background crop/filter of a saved page (camera crop setting BACKGROUND_FILTER_AND_CROP or
     * BACKGROUND_FILTER_ONLY): the capture is read again, cropped to the detected document edges
     * when the setting crops, filtered with the camera's colour option and written to the page's
     * scanned file.
     */
    public void applyAutoCropAndFilter(File file, FileDataModel fileDataModel, CameraCropOptionItems cropOption) {
        FileOutputStream out = null;
        try {
            Bitmap bitmap = BitmapLoader.decodeFile(file.getAbsolutePath(), ExportHelper.getExportMode());
            if (bitmap == null) {
                return;
            }
            if (cropOption == CameraCropOptionItems.BACKGROUND_FILTER_AND_CROP) {
                HashMap points = MediaUtilityBase.detectDocumentEdges(bitmap, 0, false);
                Bitmap cropped = MediaUtilityBase.warpBitmapToCorners(bitmap, points);
                if (cropped != null && cropped != bitmap) {
                    ActivityUtils.recycleQuietly(bitmap);
                    bitmap = cropped;
                }
            }
            out = new FileOutputStream(ActivityUtils.getScannedImageFile(fileDataModel.folderId, fileDataModel.id));
            CameraCaptureHelper.saveFilteredBitmap(bitmap, out, activity.colorOption);
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            DocScannerUtils2.closeQuietly(out);
        }
    }

    /** Called before each shot. */
    public void prepareCapture() {
    }

    /** True for a mode whose shots are not saved into a document (the activity still saves them). */
    public boolean isStandaloneCapture() {
        return false;
    }

    public boolean canAddItem() {
        return true;
    }

    public int getPageLimit() {
        return Integer.MAX_VALUE;
    }

    /** Shown when canAddItem() refused a shot. */
    public void showItemCountWarning() {
    }

    /** The user's camera setting "crop dialog after each shot". */
    public boolean shouldShowCropDialog() {
        return CropSelection.getCropDialogOption() == CameraCropOptionItems.DISPLAY_DIALOG;
    }

    /** Called after a page is saved, to show it (thumbnail, counter). */
    public void updateImageView(FileDataModel fileDataModel) {
    }

    public boolean hasCapturedImages() {
        return !capturedItems.isEmpty();
    }

    /** Re-reads the mode's views after a change (restore, return from the editor). */
    public void refresh() {
    }

    /** Drops the pages deleted elsewhere (the preview screen) from capturedItems. */
    public void removeDeletedImages(ArrayList<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        Iterator<FileDataModel> it = capturedItems.iterator();
        while (it.hasNext()) {
            FileDataModel item = it.next();
            if (item != null && ids.contains(item.id)) {
                it.remove();
            }
        }
    }

    /** Ends the session (the Done button or the page limit reached). */
    public void onFinish(PostFinishData postFinishData) {
    }

    public void onSaveState(Bundle bundle) {
    }

    public void onRestoreState(Bundle bundle) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onTouch(View view, MotionEvent motionEvent) {
    }

    /** The mode is selected (shown) or left. */
    public void onShow(CameraXActivityCallbacks view) {
    }

    public void onHide() {
    }

    public void onCameraReady() {
    }

    public void onCameraResumed() {
    }

    public void onCameraClosed() {
    }

    public void onViewCreated(CameraXActivityCallbacks view) {
    }

    public void onViewDestroyed() {
    }

    /** The mode is replaced or the screen closes. */
    public void release() {
        onViewDestroyed();
    }
}
