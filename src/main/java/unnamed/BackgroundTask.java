/*
 * Runs one of several background jobs through a single Callable, chosen by mode, with the job's
 * inputs carried in the generic target, argument and flag fields. Mode 0 merges selected folder
 * items into a new folder. Mode 2 returns an image path, first saving an auto-cropped copy when
 * the flag is set, or throws when the file is missing. Mode 3 applies the current page's color
 * filter to one or all pages of the batch editor and saves the pages. Other modes return null.
 * Each mode casts target and argument to the types it needs, so a task built with the wrong
 * objects for its mode fails with ClassCastException inside call().
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.common.SearchManager;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.CropFilterComputerModel;
import com.cv.docscanner.model.SearchCountAndData;
import com.cv.docscanner.model.SearchResults;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    /**
     * Selects the branch taken in call(); 0, 2 and 3 do work, and any other value makes call()
     * return null.
     */
    public final int mode;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * Takes target, argument, flag and mode; the constructor below takes the same values with flag
     * before argument.
     */
    public BackgroundTask(Object target, Object argument, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    public BackgroundTask(Object target, boolean flag, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Builds a mode-2 task with the file path as target and the data model as argument; the helper
     * parameter is not stored.
     */
    public BackgroundTask(MultiDocsHelper multiDocsHelper, String file, boolean flag, FileDataModel dataModel) {
        this.mode = 2;
        this.target = file;
        this.flag = flag;
        this.argument = dataModel;
    }

    @Override
    public final Object call() {
        // Any throwable from a branch, checked or not, reaches the outer catch and is rethrown as
        // is, so callers see the original exception type.
        try {
            int mode = this.mode;
            // Stays null unless mode 3 catches a throwable that is not an Exception.
            Throwable callResult = null;
            switch (mode) {
                case 0: {
                    ArrayList items = (ArrayList) this.target;
                    boolean densityAwareFlag = this.flag;
                    AppMainActivity activity = (AppMainActivity) this.argument;
                    try {
                        // One new folder is made from the first item's name and parent, and the
                        // documents of every item are copied into it. An empty list throws.
                        // Merge of the selected documents: the new
                        // document is a scanned one; a PDF document's pages are rendered and imported.
                        FolderListItem folderModel = CommonUtilsKt.Companion.createHomeFolder(0L,
                                ((FolderListItem) items.get(0)).parentId, ((FolderListItem) items.get(0)).baseName);
                        for (FolderListItem item : (ArrayList<FolderListItem>) items) {
                            if (ExportHelper.isPdf(item)) {
                                com.cv.bellafen.common.model.BatchEditorData data = new com.cv.bellafen.common.model.BatchEditorData();
                                data.mUris = AppUtils.convertPdfToJpegs(android.net.Uri.fromFile(item.buildFile(activity, null)), null, null, null, null);
                                data.setFolderBean(folderModel);
                                CommonUtilsKt.importImages(activity, data, null);
                                continue;
                            }
                            // Images are looked up by the item's document id and copied, not
                            // moved, into the new folder.
                            PlacementOptions options = new PlacementOptions(item.documentId, null);
                            ArrayList docsInFolder =
                                    CVDatabaseHandler.getInstance().getImages(options);
                            AppUtils2Kt.copyDocumentFiles(folderModel, docsInFolder, TRANSFER_TYPE.COPY);
                        }
                        // The originals are deleted only when flag ("keep original documents") is false.
                        if (!densityAwareFlag) {
                            AppUtils3.deleteItems(activity, items);
                        }
                        return null;
                    } catch (Throwable ex) {
                        // The result of ErrorLogger.wrap is thrown, and the outer catch rethrows
                        // it unchanged.
                        throw ErrorLogger.wrap(ex);
                    }
                }
                case 2: {
                    String imagePath = (String) this.target;
                    boolean flag = this.flag;
                    FileDataModel dataModel = (FileDataModel) this.argument;
                    // A missing file throws even when the flag is false; an existing file with the
                    // flag false comes back unchanged.
                    if (new File(imagePath).exists()) {
                        if (flag) {
                            try {
                                AppLog.log("MultiDocsHelper: AutoCropImage-src:" + imagePath);
                                // Decoding is scaled by a factor computed from the file and the
                                // device tier size, so the crop runs on a reduced bitmap.
                                Bitmap sourceBitmap = com.cv.bellafen.common.helper.MozJpegCompressor.decodeFileScaled(imagePath,
                                        com.cv.bellafen.common.helper.MozJpegCompressor.computeFileScale(new File(imagePath), ImageSettings.getDeviceTierSize()));
                                HashMap points;
                                // Stored edge points are parsed and used when present; otherwise
                                // edges are detected on the decoded bitmap.
                                if (!TextUtils.isEmpty(dataModel.edgePoints)) {
                                    points = EdgePoints.parse(dataModel.edgePoints);
                                    sourceBitmap.getWidth();
                                    sourceBitmap.getHeight();
                                } else {
                                    points = MediaUtilityBase.detectDocumentEdges(sourceBitmap, 0, false);
                                    sourceBitmap.getWidth();
                                    sourceBitmap.getHeight();
                                }
                                Bitmap cropped = MediaUtilityBase.warpBitmapToCorners(sourceBitmap, points);
                                float deskew = dataModel.editRotation;
                                // Only positive rotations are applied, truncated to whole degrees:
                                // 90.7 turns by 90, and 0 or a negative value leaves the crop as
                                // warped.
                                if (deskew > 0.0f) {
                                    cropped = BitmapLoader.rotateBitmap(cropped, (int) deskew);
                                }
                                // The decoded source is no longer needed once the warped copy
                                // exists.
                                ActivityUtils.recycleQuietly(sourceBitmap);
                                String originalName = new File(imagePath).getName();
                                // The cropped copy goes to the cache folder; saveBitmapAsJpeg recycles the bitmap.
                                String destPath = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance), originalName + "_crop.jpg").getPath();
                                DocScannerUtils2.saveBitmapAsJpeg(cropped, destPath);
                                AppLog.log("MultiDocsHelper: AutoCropImage-Dest:" + destPath);
                                return destPath;
                            } catch (Throwable ignored) {
                                ErrorLogger.log(ignored);
                            }
                        }
                        return imagePath;
                    }
                    // The message is the localized not-found text, a newline, then the missing
                    // path.
                    int fileNotFound = R.string.file_not_found;
                    String message = ModuleAppConfig.instance.getString(fileNotFound)
                            + "\n" + imagePath;
                    throw new DSException(message, true);
                }
                case 3: {
                    com.cv.docscanner.helper.BatchEditorHelper helper =
                            (com.cv.docscanner.helper.BatchEditorHelper) this.target;
                    boolean flag = this.flag;
                    DocumentEditSession appCloseable = (DocumentEditSession) this.argument;
                    // The pager's current position picks the page whose color option and filter
                    // are the source.
                    NewBatchEditorActivity editor = helper.editorActivity;
                    try {
                        ArrayList collected = new ArrayList();
                        int currentPageIndex = editor.viewPager.getCurrentItem();
                        ItemHolder currentDoc = (ItemHolder) editor.batchItems.get(currentPageIndex);
                        // With the flag false only the current page is processed. With it true
                        // every page is checked, the current page included; the current page is
                        // skipped when it has a color option, because it matches itself.
                        if (!flag) {
                            collected.add(currentDoc);
                        } else {
                            for (int i = 0; i < editor.batchItems.size(); i++) {
                                ItemHolder other = (ItemHolder) editor.batchItems.get(i);
                                boolean bothHaveColor = other.colorOption != null && currentDoc != null
                                        && currentDoc.colorOption != null;
                                // When both pages have a color option, a page whose filter name
                                // and config already match the current page is skipped. A bad
                                // filter name falls back to ColorOptionEnum.getDefault().
                                if (bothHaveColor) {
                                    ColorOptionEnum currentColor;
                                    try {
                                        currentColor = ColorOptionEnum.valueOf(currentDoc.fileDataModel.filterApplied);
                                    } catch (Exception ignored) {
                                        currentColor = ColorOptionEnum.getDefault();
                                    }

                                    ColorOptionEnum otherColor;
                                    try {
                                        otherColor = ColorOptionEnum.valueOf(other.fileDataModel.filterApplied);
                                    } catch (Exception ignored) {
                                        otherColor = ColorOptionEnum.getDefault();
                                    }

                                    // pages already using the same color and filter are skipped
                                    if (currentColor == otherColor
                                            && Objects.equals(currentDoc.filterConfig, other.filterConfig)) {
                                        continue;
                                    }
                                }
                                // The scan stops once the editor is no longer alive; the
                                // processing loop below checks the same condition before each
                                // page.
                                if (!editor.isAlive) {
                                    break;
                                }
                                other.setColorOption(currentDoc.colorOption);
                                // Each page gets its own copy of the filter config, and that copy
                                // is also stored under the current color option in the page's
                                // per-color map.
                                AbstractDocFilterConfig copyFilter = currentDoc.filterConfig.getCopyAuto();
                                other.filterConfig = copyFilter;
                                ColorOptionEnum colorOption = currentDoc.colorOption;
                                if (colorOption != null && copyFilter != null) {
                                    other.filterConfigs.put(colorOption, copyFilter);
                                }
                                collected.add(other);
                            }
                        }

                        // With more than two pages the first update passes false and the rest pass
                        // true; with one or two pages every update passes false. For four pages
                        // the calls are (1,4,false), (2,4,true), (3,4,true) and (4,4,true).
                        if (!collected.isEmpty()) {
                            for (int pageIndex = 0; pageIndex < collected.size() && editor.isAlive; ++pageIndex) {
                                if (collected.size() > 2) {
                                    if (pageIndex == 0) {
                                        editor.updateProgressState(pageIndex + 1, collected.size(), false);
                                    } else {
                                        editor.updateProgressState(pageIndex + 1, collected.size(), true);
                                    }
                                } else {
                                    editor.updateProgressState(pageIndex + 1, collected.size(), false);
                                }
                                ItemHolder docToCrop = (ItemHolder) collected.get(pageIndex);
                                // The page is marked pending and refreshed on the UI before the
                                // crop-and-filter step runs.
                                docToCrop.pendingProcess = true;
                                helper.updatePageOnUi(docToCrop.index, false);
                                CropFilterComputerModel cfModel = new CropFilterComputerModel();
                                // Edges are not detected again; with no stored crop points the
                                // page is filtered without cropping.
                                cfModel.detectEdge = false;
                                // The filter runs on the page's original, so the page's crop
                                // points are applied again.
                                Map<Integer, PointF> cropPoints = docToCrop.cropData.map;
                                if (cropPoints != null) {
                                    cfModel.applyCropping = true;
                                    cfModel.detectionPoints = cropPoints;
                                } else {
                                    cfModel.applyCropping = false;
                                }
                                // The stored rotation is applied whether or not crop points exist.
                                cfModel.rotation = docToCrop.cropData.rotation;
                                helper.applyCropAndFilter(docToCrop, cfModel, docToCrop.index);
                            }
                        }
                        // The pages' turns are stored with their files, as the camera stores a page's edit
                        ArrayList<FileDataModel> edited = new ArrayList<>();
                        // Every page's data model is saved, not just the changed ones, and this
                        // happens even when no page was collected.
                        for (Object page : editor.batchItems) edited.add(((ItemHolder) page).fileDataModel);
                        CVDatabaseHandler.getInstance().saveImages(edited);
                    } catch (Exception ex) {
                        // Exceptions leave call() through the outer rethrow after the session is
                        // closed in finally.
                        throw ex;
                    } catch (Throwable error) {
                        // errors other than exceptions are handed back as the result
                        callResult = error;
                    } finally {
                        // The session passed as argument is closed on every path: after success,
                        // after an exception, and before a returned error.
                        appCloseable.close();
                    }
                    return callResult;
                }
                default:
                    // modes 1 and the search are in BackgroundTask.2.java (no caller builds them)
                    return null;
            }
        } catch (Throwable t) {
            // rethrowUnchecked lets checked throwables leave call() without a throws clause.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Casts to the type parameter, which erasure removes, so the original throwable is thrown
     * unchanged. The method never returns; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
