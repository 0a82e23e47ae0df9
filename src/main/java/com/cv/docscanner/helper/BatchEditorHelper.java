/*
 * Drives the batch page editor's background work for NewBatchEditorActivity, whose pager position
 * and batchItems list every instance method reads or changes. A filter run builds a
 * CropFilterComputerModel from the current page. applyCropAndFilter then decodes, crops, rotates
 * and filters the image off the UI thread, writes the results, and has updatePageOnUi redraw the
 * page. Deleting a page trashes it or removes its files, renumbers the rest and stores the new
 * order. getPageStateList and restoreState turn the page list into saved entries and back, keyed
 * by file id.
 */
package com.cv.docscanner.helper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;

import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.model.CropFilterComputerModel;
import com.cv.docscanner.model.GSONHelper;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

import unnamed.ActionCallback2;
import unnamed.AppUtils;
import unnamed.ActivityUtils;
import unnamed.AppUtils3;
import unnamed.BackgroundTask;
import unnamed.BatchEditorItem;
import unnamed.BitmapLoader;
import unnamed.CoroutineContextCheck;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.DocumentEditSession;
import unnamed.ExportHelper;
import unnamed.FileDataModel;
import unnamed.FilterCallback;
import unnamed.ItemHolder;
import unnamed.ObjectUtils;
import unnamed.ResultHandler2;
import unnamed.ScannerDirectories;
import unnamed.StringBuilderHelper;
import unnamed.TaskResult;

public final class BatchEditorHelper {

    /**
     * Must be set before any method is called; every instance method reaches the pager and the
     * page list through it.
     */
    public NewBatchEditorActivity editorActivity;
    /**
     * Set when a filter run or a save starts; the filter run clears it again in its UI-thread
     * continuation.
     */
    public boolean loading;

    public final void updatePageOnUi(int page, boolean applyFilter) {
        // applyCropAndFilter calls this from the background thread, so the redraw is posted to the
        // activity's UI thread rather than run in place.
        this.editorActivity.runOnUiThread(() -> refreshPage(page, applyFilter));
    }

    /**
     * The processed page is shown again: the pager rebuilds its pages (the current one stays), and
     * after a filter run the filter previews follow the page. Nothing once the editor closed.
     */
    public final void refreshPage(int page, boolean applyFilter) {
        NewBatchEditorActivity actEditor = this.editorActivity;
        if (!actEditor.isAlive || page < 0 || page >= actEditor.batchItems.size()) {
            return;
        }
        actEditor.currentIndex = actEditor.viewPager.getCurrentItem();
        actEditor.refreshPager();
        if (applyFilter) {
            actEditor.refreshFilterPreview();
        }
    }

    /**
     * Runs the current page's crop and filter (its colour option and filter config, set by the
     * caller) in the background; detectEdge finds the page's corners again first. The callback
     * (may be null) hears on the UI thread whether it worked.
     */
    public final void applyFilter(boolean detectEdge, FilterCallback callback) {
        NewBatchEditorActivity actEditor = this.editorActivity;
        int page = actEditor.viewPager.getCurrentItem();
        ItemHolder states = actEditor.batchItems.get(page);
        CropFilterComputerModel model = new CropFilterComputerModel();
        model.detectEdge = detectEdge;
        model.detectionPoints = states.cropData.getPreviewPoints();
        // Cropping runs when edges will be detected or when the page already has a full
        // quadrilateral. A page with 4 preview points is cropped; one with 3 points or none is
        // not.
        model.applyCropping = detectEdge || (model.detectionPoints != null && model.detectionPoints.size() == 4);
        model.rotation = states.cropData.getPreviewRotation();
        this.loading = true;
        actEditor.showProgress();
        // The page index and holder are captured before the task starts, so turning the pager
        // during the run still updates the page that was processed.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            applyCropAndFilter(states, model, page);
            return null;
        }).continueWith(result -> {
            // Runs on the UI thread after success or failure, so the flag and the progress clear
            // either way; the toast and the callback are skipped once the editor is no longer
            // alive.
            this.loading = false;
            if (actEditor.isAlive) {
                actEditor.hideProgress();
                if (result.isFaulted()) {
                    android.widget.Toast.makeText(actEditor, ErrorLogger.getErrorMessage(result.getError()), android.widget.Toast.LENGTH_LONG).show();
                }
                if (callback != null) {
                    callback.onFilterApplied(!result.isFaulted());
                }
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Deletes the cached thumbnail for every colour option. Each name is the option's name, then
     * "_thumb_filter_", then the preview file's name, so an option A with preview p.jpg gives
     * A_thumb_filter_p.jpg. Any exception is logged and ends the loop.
     */
    public static void deleteThumbnails(ItemHolder states) {
        try {
            String path = states.getPreviewPath();
            ColorOptionEnum[] allFilters = ColorOptionEnum.values();
            int length = allFilters.length;
            for (int i = 0; i < length; i++) {
                String filterName = allFilters[i].getName();

                String thumbnailName = filterName + "_thumb_filter_" + new File(path).getName();
                File thumbnailFile = new File(ScannerDirectories.getCacheDirectory(ModuleAppConfig.instance), thumbnailName);
                if (thumbnailFile.exists()) thumbnailFile.delete();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Removes the current page: with requestTrash the database moves it to trash, otherwise its
     * files and record are deleted. The remaining pages are renumbered from 0 and the stored order
     * is rewritten, and an emptied batch closes the editor. A page without a file model is left
     * alone.
     */
    public final void deletePage(boolean requestTrash) {
        NewBatchEditorActivity actEditor = editorActivity;
        int index = actEditor.viewPager.getCurrentItem();
        if (index < 0 || index >= actEditor.batchItems.size()) return;

        ItemHolder tempDeletePage = actEditor.batchItems.get(index);

        FileDataModel page = tempDeletePage.fileDataModel;
        if (page == null) return;

        try {
            actEditor.showProgress();
            if (requestTrash) CVDatabaseHandler.getInstance().trashImage(page); //move to trash mode
            else AppUtils3.deleteImageFiles(page); //permanent delete update for file and db
            removePageById(page.id);
            //reassign the page positions after the removal
            for (int i = 0; i < actEditor.batchItems.size(); i++)
                actEditor.batchItems.get(i).index = i;
            // If the removed page was the last one, the pager can still point past the end. With 3
            // pages and page 2 removed, 2 >= 2, so the current index becomes 1.
            actEditor.currentIndex = actEditor.viewPager.getCurrentItem();
            if (actEditor.viewPager.getCurrentItem() >= actEditor.batchItems.size())
                actEditor.currentIndex = actEditor.viewPager.getCurrentItem() - 1;
            actEditor.refreshPager();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            // Runs even when the delete throws, so the database order and the listeners see the
            // list as it now stands.
            actEditor.hideProgress();
            notifyFilesChanged();
            if (actEditor.batchItems.isEmpty())
                actEditor.finish();
        }
    }

    /**
     * Writes the pages' present order to the database as the image sequence, then posts two
     * refresh events on the default EventBus.
     */
    public final void notifyFilesChanged() {
        ArrayList<FileDataModel> images = new ArrayList<>();
        for (ItemHolder i : editorActivity.batchItems)
            images.add(i.fileDataModel);
        CVDatabaseHandler.getInstance().updateImageSequence(images);
        //send a refresh event for the file list

        EventBus.getDefault().post(new Refreshfile());
        StringBuilderHelper.postRefreshEvent(EventBus.getDefault());
    }

    /**
     * Drops the page whose file id matches. When only one page is left, the list is cleared
     * without comparing ids; an unknown id changes nothing.
     */
    public final void removePageById(long id) {
        NewBatchEditorActivity actEditor = editorActivity;
        if (actEditor.batchItems.size() == 1) {
            actEditor.batchItems.clear();
            return;
        }

        for (int i = 0; i < actEditor.batchItems.size(); i++)
            if (actEditor.batchItems.get(i).fileDataModel.id == id) {
                actEditor.batchItems.remove(i);
                return;
            }
    }

    /**
     * Compresses the bitmap into the file at path and returns that File whether or not the write
     * worked. A failure is only logged, and the stream is closed in every case.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            CoroutineContextCheck.compressBitmapMozJpeg(bitmap, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
        return file;
    }

    /**
     * Marks the helper busy and shows progress. It then runs BackgroundTask, with a freshly begun
     * DocumentEditSession, on the background executor; its result goes to ResultHandler2 on the UI
     * thread together with callback.
     */
    public final void saveAllInBackground(boolean updateFolder, ActionCallback2 callback) {
        this.loading = true;
        editorActivity.showProgress();

        DocumentEditSession executor = DocumentEditSession.begin();
        BackgroundTask task = new BackgroundTask(this, updateFolder, executor, 3);

        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(new ResultHandler2(16, this, callback), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Rebuilds the editor after recreation from the keys written with the saved state. Without
     * saved page JSON, the batch is loaded from the launching intent, and the editor closes if
     * that yields no pages or throws. With JSON, each entry whose file id is positive and still
     * found in the database becomes a page; other entries are skipped.
     */
    public final void restoreState(Bundle bundle) {
        Type type;
        ArrayList<BatchEditorItem> list;
        NewBatchEditorActivity actEditor = editorActivity;

        actEditor.currentIndex = bundle.getInt("BATCH_CURRENT_VIEWPAGER_POS", 0);
        actEditor.batchFolder = CVDatabaseHandler.getInstance().getFolder(bundle.getLong("BATCH_FOLDER_ID", 0L));
        actEditor.cropDialogShown = bundle.getBoolean("BATCH_CROP_DIALOG_IS_ON", false);
        actEditor.autoCrop = bundle.getBoolean("BATCH_MODE_AUTO_CROP", false);
        String jsonString = bundle.getString("BATCH_MODAL_AL_JSON");

        if (TextUtils.isEmpty(jsonString)) {
            try {
                actEditor.loadBatchFromIntent();
                if (actEditor.batchItems == null || actEditor.batchItems.isEmpty()) {
                    actEditor.finish();
                    return;
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
                actEditor.finish();
                return;
            }
        } else {
            try {
                if (!TextUtils.isEmpty(jsonString)) {
                    type = new NewBatchEditHelperTypeToken().getType();
                    list = (ArrayList<BatchEditorItem>) GSONHelper.GSON.fromJson(jsonString, type);
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            BatchEditorItem entry = list.get(i);
                            FileDataModel image = null;
                            if (entry.fileId > 0) {
                                image = CVDatabaseHandler.getInstance().getImage(entry.fileId, false);
                            }

                            if (image == null) continue;

                            ItemHolder item = new ItemHolder(image, actEditor.autoCrop);

                            // Takes the entry's position in the saved list.
                            item.index = i;
                            //Update color options
                            if (!TextUtils.isEmpty(entry.colorOption)) {
                                try {
                                    // valueOf needs the enum constant name, which getPageStateList
                                    // saves; an unknown name leaves the colour option as the
                                    // constructor set it.
                                    ColorOptionEnum colorOption = ColorOptionEnum.valueOf(entry.colorOption);
                                    item.setColorOption(colorOption);
                                } catch (Exception e) {
                                    //Do Nothing
                                }
                            }

                            //Update Filter config
                            if (entry.filterConfig != null) item.filterConfig = entry.filterConfig;

                            //Update crop points
                            if (entry.cropData != null) item.cropData = entry.cropData;
                            if (entry.previewCropData != null) item.previewCropData = entry.previewCropData;

                            actEditor.batchItems.add(item);
                        }
                    }
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }

        try {
            return;
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }

        actEditor.finish();
    }

    /**
     * Reads the crop-change filter request flag from the launching intent. It is false when there
     * is no intent, when the extra is absent, or when reading it throws.
     */
    public final boolean isCropChangeFilterRequest() {
        NewBatchEditorActivity actEditor = editorActivity;
        boolean value = false;
        try {
            Intent intent = actEditor.getIntent();
            if (intent != null) value = intent.getBooleanExtra("BATCH_MODE_CROP_CHANGE_FILTER_REQUEST", false);
        } catch (Exception ex) {
            //Do nothing
        }
        return value;
    }

    /**
     * Runs on a background thread. It optionally detects corners on the original, crops to four
     * points or else loads the original (or the page's own file), rotates, applies the colour
     * filter and saves to the filter output path. It then stores the points and the rotation in
     * both crop records. An exception thrown here leaves pendingProcess set and reaches
     * applyFilter's continuation as a fault.
     */
    public final void applyCropAndFilter(ItemHolder states, CropFilterComputerModel model, int page) throws com.cv.bellafen.common.exceptions.DSException {
        long startTime = System.currentTimeMillis();
        FileDataModel image = states.fileDataModel;
        String originalFilePath = image.getOriginalFile().getPath();

        // STEP 1: Nothing is loaded yet
        Bitmap bitmap = null;

        // STEP 2: Detect the crop points if detection is enabled
        if (model.detectEdge) {
            // Load the original image
            bitmap = BitmapLoader.decodeFile(originalFilePath, ExportHelper.getExportMode());

            // Detect the document corners
            Map<Integer, PointF> edges = unnamed.MediaUtilityBase.detectDocumentEdges(bitmap, 0, false);
            // Replaces the preview points with the detected ones; when they are not exactly 4, the
            // cropping step below is skipped.
            model.detectionPoints = edges;
        }

        // STEP 3: Apply cropping
        if (model.applyCropping && model.detectionPoints != null && model.detectionPoints.size() == 4) {
            if (bitmap == null) {
                // Load the image if it is not loaded
                bitmap = BitmapLoader.decodeFile(originalFilePath, ExportHelper.getExportMode());
            }

            // Crop the image and save it
            Map<Integer, PointF> points = model.detectionPoints;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap cropImage = unnamed.MediaUtilityBase.warpBitmapToCorners(bitmap, points);
            // The crop is written to the crop output path first, then copied over the page's own
            // file only when both files exist. A copy failure is logged and the filter still runs.
            saveBitmapToFile(cropImage, states.getCropOutputPath());

            // Copy the cropped image over the edited file if both exist
            if (image != null) {
                try {
                    File cropFile = new File(states.getCropOutputPath());
                    File imageFile = ItemHolder.resolveFile(image);
                    if (cropFile.exists() && imageFile.exists()) {
                        DocScannerUtils2.copyFile(cropFile, imageFile);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            // Recycle the bitmap if it is different
            if (cropImage != bitmap) {
                // Clear the previous bitmap
                ActivityUtils.recycleQuietly(bitmap);
            }

            // Set the data
            bitmap = cropImage;
        }

        // STEP 4: Load the image if nothing is loaded yet
        int rotation = model.rotation;
        if (bitmap == null) {
            // The filter runs on the page's original, so an earlier filter never stays in the page
            boolean originalFileExists = new File(originalFilePath).exists();
            if (!originalFileExists) {
                // A page without its original is read from its own file, which already holds the
                // turn it was last written with
                bitmap = BitmapLoader.decodeFile(states.imagePath, ExportHelper.getExportMode());
                // Takes out the turn already in the file so it is not applied twice. Asked for 90
                // with 270 stored: (90 - 270) % 360 is -180, plus 360 is 180, so the page turns
                // 180 more. The result lies in 0 to 359, and only a value above 0 is applied
                // below.
                rotation = ((rotation - (int) image.editRotation) % 360 + 360) % 360;
            } else {
                // Load the image if it is not loaded
                bitmap = BitmapLoader.decodeFile(originalFilePath, ExportHelper.getExportMode());
            }
        }

        // STEP 5: Apply rotation if rotation is not 0
        if (rotation > 0) {
            // To rotate the bitmap
            Bitmap rotatedBitmap = BitmapLoader.rotateBitmap(bitmap, rotation);

            // Recycle the bitmap if it is different
            if (rotatedBitmap != bitmap) {
                // Clear the previous bitmap
                ActivityUtils.recycleQuietly(bitmap);
            }

            bitmap = rotatedBitmap;
        }

        // STEP 6: Apply filter
        // To apply the filter
        Bitmap filterApplied = unnamed.AppUtils2Kt.applyColorFilter(bitmap, states.colorOption, states.filterConfig, true);

        // Recycle the bitmap if it is different
        if (filterApplied != bitmap) {
            // Clear the previous bitmap
            ActivityUtils.recycleQuietly(bitmap);
        }

        // Save the filtered image
        saveBitmapToFile(filterApplied, states.getFilterOutputPath());
        // Freed once it is saved; nothing below uses this bitmap.
        ActivityUtils.recycleQuietly(filterApplied);
        // The page's file now holds this turn
        image.editRotation = model.rotation;

        // STEP 7: Update the preview crop data
        if (model.detectionPoints != null && model.detectionPoints.size() == 4) {
            // Points go into both crop records only when there are exactly 4, so a page without a
            // quadrilateral keeps its old points. The rotation is stored in either case.
            states.cropData.setPreviewPoints(model.detectionPoints);
            states.previewCropData.setPreviewPoints(model.detectionPoints);
        }
        states.cropData.setPreviewRotation(model.rotation);
        states.previewCropData.setPreviewRotation(model.rotation);

        // Reset the apply crop and filter
        // to false
        states.pendingProcess = false;

        // Refresh the page on the UI thread
        updatePageOnUi(page, true);
    }

    /**
     * Snapshots each page in the form restoreState reads back: the file id, the filter config,
     * both crop records and the colour option's enum name. A page with no file model saves id 0,
     * which restoreState skips.
     */
    public final ArrayList<BatchEditorItem> getPageStateList() {
        ArrayList<BatchEditorItem> dataList = new ArrayList<>();
        ItemHolder state;
        BatchEditorItem pageState;
        for (int i = 0; i < editorActivity.batchItems.size(); i++) {
            state = editorActivity.batchItems.get(i);
            pageState = new BatchEditorItem();
            pageState.fileId = state.fileDataModel != null ? state.fileDataModel.id : 0;
            pageState.filterConfig = state.filterConfig;
            pageState.cropData = state.cropData;
            pageState.previewCropData = state.previewCropData;
            pageState.colorOption = state.colorOption != null ? state.colorOption.name() : null;
            dataList.add(pageState);
        }
        return dataList;
    }

}
