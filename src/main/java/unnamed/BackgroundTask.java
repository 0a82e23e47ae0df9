package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;

import com.mikepenz.fastadapter.items.AbstractItem;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * One Callable for several jobs picked by mode: 0 copies folders, 1 gets crop points, 2 auto-crops
 * a file, 3 applies a filter across pages, and any other mode runs a search. Target, argument and
 * flag mean different things in each mode.
 */
public final class BackgroundTask implements Callable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final boolean flag;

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
     * The helper argument is not stored; this constructor always uses mode 2.
     */
    public BackgroundTask(MultiDocsHelper multiDocsHelper, String file, boolean flag, FileDataModel dataModel) {
        this.mode = 2;
        this.target = file;
        this.flag = flag;
        this.argument = dataModel;
    }

    @Override
    public final Object call() {
        try {
            int idx = this.mode;
            Throwable callResult = null;
            switch (idx) {
                case 0: {
                    ArrayList items = (ArrayList) this.target;
                    boolean densityAwareFlag = this.flag;
                    AppMainActivity activity = (AppMainActivity) this.argument;
                    try {
                        // One new folder is made from the first item's name and parent, and the
                        // documents of every item are copied into it. An empty list throws.
                        FolderListItem folderModel = TransferHelper.createFolderCopy(
                                (FolderListItem) items.get(0), ((FolderListItem) items.get(0)).baseName,
                                ((FolderListItem) items.get(0)).parentId, DocScannerUtils2.getDestination());
                        for (FolderListItem item : (ArrayList<FolderListItem>) items) {
                            PlacementOptions options = new PlacementOptions(item.documentId, null);
                            ArrayList docsInFolder =
                                    CVDatabaseHandler.getInstance().getImages(options);
                            TransferHelper.transferDocuments(folderModel, docsInFolder, TRANSFER_TYPE.COPY);
                        }
                        // The finish callback runs only when flag is false.
                        if (!densityAwareFlag) {
                            Preconditions3.onCopyFinished(activity, items);
                        }
                        return null;
                    } catch (Throwable ex) {
                        throw ErrorLogger.wrap(ex);
                    }
                }
                case 1: {
                    CropImageController controller = (CropImageController) this.target;
                    BatchPage document = (BatchPage) this.argument;
                    boolean flag = this.flag;
                    Map map;
                    // Locking on the controller keeps two tasks from detecting and storing points
                    // for the same page at once.
                    synchronized (controller) {
                        map = document.previewState.map;
                        // Stored points are reused only when there are exactly four. Without flag,
                        // default points are returned and not stored; with flag, points are
                        // detected from the file and saved with the controller's current rotation.
                        if (map == null || map.size() != 4) {
                            if (!flag) {
                                map = MediaUtilityBase.defaultCorners();
                            } else {
                                String filePath = document.source.getImageFile().getPath();
                                map = MediaUtilityBase.detectEdgesFromPath(filePath);
                                document.previewState.setPreviewPoints(map);
                                document.previewState.setPreviewRotation((int) controller.rotation);
                            }
                        }
                    }
                    return map;
                }
                case 2: {
                    String imagePath = (String) this.target;
                    boolean flag = this.flag;
                    FileDataModel dataModel = (FileDataModel) this.argument;
                    // A missing file throws DSException with the localized message followed by the
                    // path.
                    if (new File(imagePath).exists()) {
                        if (flag) {
                            try {
                                AppLog.log("MultiDocsHelper: AutoCropImage-src:" + imagePath);
                                Bitmap sourceBitmap = com.cv.bellafen.common.helper.MozJpegCompressor.decodeFileScaled(imagePath,
                                        com.cv.bellafen.common.helper.MozJpegCompressor.computeFileScale(new File(imagePath), ImageSettings.getDeviceTierSize()));
                                HashMap points;
                                // Saved crop points are used first; detection runs only when none
                                // are saved.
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
                                // Only a positive angle rotates; zero or a negative angle leaves
                                // the image as it is.
                                if (deskew > 0.0f) {
                                    cropped = BitmapLoader.rotateBitmap(cropped, (int) deskew);
                                }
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
                    int fileNotFound = R.string.file_not_found;
                    String message = ModuleAppConfig.instance.getString(fileNotFound)
                            + "\n" + imagePath;
                    throw new DSException(message, true);
                }
                case 3: {
                    com.cv.docscanner.helper.BatchFilterHelper helper =
                            (com.cv.docscanner.helper.BatchFilterHelper) this.target;
                    boolean flag = this.flag;
                    Executor2 appCloseable = (Executor2) this.argument;
                    NewBatchEditorActivity editor = helper.activity;
                    try {
                        ArrayList collected = new ArrayList();
                        // Without flag, only the current page is processed.
                        int currentPageIndex = editor.viewPager.getCurrentItem();
                        BatchPage currentDoc = (BatchPage) editor.batchItems.get(currentPageIndex);
                        if (!flag) {
                            collected.add(currentDoc);
                        } else {
                            for (int i = 0; i < editor.batchItems.size(); i++) {
                                BatchPage other = (BatchPage) editor.batchItems.get(i);
                                boolean bothHaveColor = other.colorOption != null && currentDoc != null
                                        && currentDoc.colorOption != null;
                                // When both pages have a color option, a page whose filter name
                                // and config already match the current page is skipped. A bad
                                // filter name falls back to ColorOptionResolver.resolve(null).
                                if (bothHaveColor) {
                                    ColorOptionEnum currentColor;
                                    try {
                                        currentColor = ColorOptionEnum.valueOf(currentDoc.source.getFilterName());
                                    } catch (Exception ignored) {
                                        currentColor = ColorOptionResolver.resolve(null);
                                    }

                                    ColorOptionEnum otherColor;
                                    try {
                                        otherColor = ColorOptionEnum.valueOf(other.source.getFilterName());
                                    } catch (Exception ignored) {
                                        otherColor = ColorOptionResolver.resolve(null);
                                    }

                                    // pages already using the same color and filter are skipped
                                    if (currentColor == otherColor
                                            && Objects.equals(currentDoc.filterConfig, other.filterConfig)) {
                                        continue;
                                    }
                                }
                                // Stops collecting once the editor is no longer running.
                                if (!editor.isAlive) {
                                    break;
                                }
                                other.setColorOption(currentDoc.colorOption);
                                // Each page gets its own copy of the filter config, so later edits
                                // to one page do not change another.
                                AbstractDocFilterConfig copyFilter = currentDoc.filterConfig.getCopyAuto();
                                other.filterConfig = copyFilter;
                                ColorOptionEnum colorOption = currentDoc.colorOption;
                                if (colorOption != null && copyFilter != null) {
                                    other.filterConfigs.put(colorOption, copyFilter);
                                }
                                collected.add(other);
                            }
                        }

                        if (!collected.isEmpty()) {
                            for (int idx2 = 0; idx2 < collected.size() && editor.isAlive; ++idx2) {
                                // When more than two pages are collected, every update after the
                                // first passes true.
                                if (collected.size() > 2) {
                                    if (idx2 == 0) {
                                        editor.updateProgressState(idx2 + 1, collected.size(), false);
                                    } else {
                                        editor.updateProgressState(idx2 + 1, collected.size(), true);
                                    }
                                } else {
                                    editor.updateProgressState(idx2 + 1, collected.size(), false);
                                }
                                BatchPage docToCrop = (BatchPage) collected.get(idx2);
                                docToCrop.processing = true;
                                helper.setPageLoading(docToCrop.position, false);
                                CropFilterComputerModel cfModel = new CropFilterComputerModel();
                                cfModel.detectEdge = false;
                                String imgPath = docToCrop.getResultPath();
                                // An existing result file means the page is already cropped, so
                                // only the filter is applied.
                                if (new File(imgPath).exists()) {
                                    cfModel.applyCropping = false;
                                } else {
                                    Map<Integer, PointF> cropPoints = docToCrop.cropState.map;
                                    if (cropPoints != null) {
                                        cfModel.applyCropping = true;
                                        cfModel.detectionPoints = cropPoints;
                                    } else {
                                        cfModel.applyCropping = false;
                                    }
                                }
                                cfModel.rotation = docToCrop.cropState.rotation;
                                helper.applyFilter(docToCrop, cfModel, docToCrop.position);
                            }
                        }
                    } catch (Exception ex2) {
                        throw ex2;
                    } catch (Throwable error) {
                        // errors other than exceptions are handed back as the result
                        callResult = error;
                    } finally {
                        // The session is closed on every path. Exceptions still propagate, while
                        // other Throwables are returned as the result.
                        appCloseable.close();
                    }
                    return callResult;
                }
                default: {
                    SearchHistoryCallback callback = (SearchHistoryCallback) this.target;
                    String query = (String) this.argument;
                    boolean globalFilter = this.flag;
                    // A shared lock lets only one search run at a time.
                    synchronized (SearchHistoryCallback.LOCK) {
                        SearchCountAndData searchData = new SearchCountAndData();
                        int headCount = 0;
                        // Whatever getScopeId returns is used as the scope for every database
                        // search below.
                        long updateDate = ((SearchScopeProvider) callback.scopeProvider).getScopeId();
                        SearchManager.TYPE type = (SearchManager.TYPE) callback.searchType;
                        // Image search looks only inside the current folder; with no folder the
                        // result is empty.
                        if (type == SearchManager.TYPE.IMAGE_SEARCH) {
                            FolderListItem folder = (FolderListItem) callback.currentFolder;
                            if (folder != null) {
                                PlacementOptions options = new PlacementOptions(
                                        folder.documentId, Boolean.FALSE);
                                options.query = query;
                                ArrayList results = CVDatabaseHandler.getInstance().getImages(options);
                                searchData.allItems.addAll(results);
                            }
                        } else {
                            BaseActivity baseActivity = (BaseActivity) callback.activity;
                            if (baseActivity instanceof MoveDocumentsActivity) {
                                CVDatabaseHandler.getInstance();
                                ArrayList results = CVDatabaseHandler.getBucketTree(updateDate, query);
                                searchData.allItems.addAll(results);
                                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(
                                        updateDate, query, globalFilter);
                                ArrayList folderResults = new ArrayList();
                                for (AbstractItem item : searchResults.docNameMatchedResults) {
                                    FolderListItem folderItem = (FolderListItem) item;
                                    folderResults.add(folderItem);
                                }
                                // Folders found by name are filtered against the items already
                                // selected for the move.
                                TransferHelper.filterFolders(folderResults,
                                        ((MoveDocumentsActivity) (BaseActivity) callback.activity).selectedItems);
                                searchData.allItems.addAll(folderResults);
                            } else if (baseActivity instanceof WEditorActivity) {
                                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(
                                        updateDate, query, globalFilter);
                                ArrayList folderResults = new ArrayList();
                                for (AbstractItem item : searchResults.docNameMatchedResults) {
                                    FolderListItem folderItem = (FolderListItem) item;
                                    // Scanned documents with no pages, and non-scanned items that
                                    // are not PDFs, are marked locked but stay in the list.
                                    if ((folderItem.getCategory() == DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY
                                            && CVDatabaseHandler.getInstance().getImagesInFolder(folderItem.documentId).isEmpty())
                                            || (folderItem.getCategory() != DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY
                                                && folderItem.subType != DocumentSubTypeEnum.PDF)) {
                                        folderItem.locked = true;
                                    }
                                    folderResults.add(folderItem);
                                }
                                searchData.allItems.addAll(folderResults);
                            } else {
                                CVDatabaseHandler.getInstance();
                                ArrayList tmpFolders = CVDatabaseHandler.getBucketTree(updateDate, query);
                                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(
                                        updateDate, query, globalFilter);
                                // Folders and documents matched by name share one header, which is
                                // added when either list has entries.
                                if (searchResults.docNameMatchedResults != null
                                        && searchResults.docNameMatchedResults.size() > 0) {
                                    tmpFolders.addAll(searchResults.docNameMatchedResults);
                                    SearchHistoryCallback.addWithHeader(
                                            tmpFolders, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.documents_and_folder_resut));
                                    headCount++;
                                } else if (tmpFolders.size() > 0) {
                                    SearchHistoryCallback.addWithHeader(
                                            tmpFolders, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.documents_and_folder_resut));
                                    headCount++;
                                }
                                if (searchResults.pageNameMatchedResults != null
                                        && searchResults.pageNameMatchedResults.size() > 0) {
                                    SearchHistoryCallback.addWithHeader(
                                            searchResults.pageNameMatchedResults, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.page_match_results));
                                    headCount++;
                                }
                                if (searchResults.ocrMatchedResults != null
                                        && searchResults.ocrMatchedResults.size() > 0) {
                                    SearchHistoryCallback.addWithHeader(
                                            searchResults.ocrMatchedResults, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.text_matched_results));
                                    headCount++;
                                }
                            }
                        }
                        WorkNotifier.prepareItems(searchData.allItems);
                        // The header count lets the caller tell header rows from result rows.
                        searchData.headerCount = headCount;
                        return searchData;
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
