/*
 * Drives the contextual action bar shown while documents are selected in the main list.
 * onCreateActionMode inflates the selection menu into the menu field, onPrepareActionMode sets the
 * pin item, and onActionItemClicked reads the current selection and either reshapes the menu or
 * hands the item to handleMenuItem. handleMenuItem dispatches on the item id: most branches drop
 * invalid documents with filterValid, show a message if none remain, end the action mode, then
 * start compress, share, merge, move, copy, upload, OCR, edit, split, send or save work. Documents
 * that must become files first go through prepareFiles (background) or collectFiles (calling
 * thread), with results passed on through callbacks. onDestroyActionMode resets the shared
 * SelectionController so the list leaves selection mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;
import androidx.appcompat.view.ActionMode;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.misc.SORTBY;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;

/**
 * The activity, selection state and helper fields are set from outside. The menu field is set in
 * onCreateActionMode and read by the later callbacks, so those callbacks assume it has already
 * run.
 */
public final class DocumentSelectionCallback implements ActionMode.Callback {
    public AppMainActivity activity;
    /**
     * Shared with the list screen. Its selectExtension gives the selected items, its actionMode is
     * finished and set to null here, and its adapter is refreshed when the mode is destroyed.
     */
    public SelectionController selectionState;
    public FileHelper documentActions;
    /**
     * Set in onCreateActionMode. updateMenuVisibility and the overflow handling in
     * onActionItemClicked write visibility into it, so it must be set before they run.
     */
    public Menu menu;

    /**
     * Gives a name for output built from several documents: the first item's baseName, or a newly
     * built document name when the list is empty. Items must be FolderListItem, or the cast
     * throws.
     */
    public static String getFirstBaseName(ArrayList itemList) {
        if (itemList.size() == 0) {
            return AppUtils2.buildDocumentName();
        } else if (itemList.size() == 1) {
            return ((FolderListItem) itemList.get(0)).baseName;
        } else {
            return ((FolderListItem) itemList.get(0)).baseName;
        }
    }

    /** Copies the files into the picked SAF folder in the background; a toast tells the outcome. */
    public final void saveFilesToFolder(final ArrayList<File> files, final android.net.Uri folderUri) {
        // The copy runs on the background executor. Any exception thrown inside faults the task,
        // and the continuation on the UI thread turns that into the error-message toast.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            // Wraps the tree URI from the folder picker. Each file is created in it with the MIME
            // type derived from its path and under its own name.
            androidx.documentfile.provider.DocumentFile folder = androidx.documentfile.provider.DocumentFile.fromTreeUri(activity, folderUri);
            for (File file : files) {
                androidx.documentfile.provider.DocumentFile target = folder.createFile(DocScannerUtils2.mimeTypeOf(file.getPath()), file.getName());
                // try-with-resources closes both streams even when a copy throws. The exception
                // then leaves the loop, so files after the failing one are not copied and the task
                // is faulted.
                try (java.io.InputStream in = new java.io.FileInputStream(file);
                     java.io.OutputStream out = activity.getContentResolver().openOutputStream(target.getUri())) {
                    // Copies in 8 KB chunks and writes only the count actually read. A final chunk
                    // of 100 bytes writes 100 bytes, not 8192; read returns -1 at end of stream.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            // The value is not used; the continuation only checks whether the task faulted.
            return null;
        }).continueWith(result -> {
            Toast.makeText(activity, result.isFaulted() ? ErrorLogger.getErrorMessage(result.getError()) : ModuleAppConfig.instance.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Turns the selected documents into files off the UI thread and hands them to the callback on
     * the UI thread, with a progress dialog shown meanwhile. includeAll forces all-file mode;
     * without it, all-file mode is on only when the list is not made up entirely of PDFs or
     * scanned documents.
     */
    public static void prepareFiles(final Activity activity, final ArrayList folderList, final boolean includeAll, final FileListCallback callback) {

        final boolean allFile = includeAll ? true : !ExportHelper.areAllPdfOrScanned(folderList);
        ArrayList listFiles = new ArrayList();
        final ArrayList failedList = new ArrayList();
        ArrayList tempList = new ArrayList();

        // Shown before the task starts and dismissed first in the UI continuation, so it closes
        // whether or not any file was made.
        ProgressDialogHelper cancelSignal = new ProgressDialogHelper(activity);
        cancelSignal.show();

        // Each selected document becomes one file (a file document its
        // own file; a scanned document a PDF of its pages in the temp folder, kept in tempList);
        // documents that give no file go to failedList. In all-file mode PDFs of scanned documents
        // are made the same way, so both modes hand the callback one file per document.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            for (FolderListItem item : (ArrayList<FolderListItem>) folderList) {
                try {
                    if (ExportHelper.isScannedDocument(item)) {
                        ArrayList<File> pages = new ArrayList<>();
                        // Pages are loaded from the database by document id. Pages whose image
                        // file is gone are left out instead of failing the whole document.
                        for (FileDataModel page : CVDatabaseHandler.getInstance().getImagesInFolder(item.documentId)) {
                            if (page.getFile().exists()) {
                                pages.add(page.getFile());
                            }
                        }
                        // A scanned document with no existing page files gives no PDF. For
                        // example, three selected documents, one of which has only deleted page
                        // files, yield two files and one failure.
                        if (pages.isEmpty()) {
                            failedList.add(item);
                            continue;
                        }
                        // The PDF is named after the document and built in the temp directory. It
                        // is recorded in tempList as well as listFiles.
                        File pdf = new File(PdfExportUtils.createPdfFromSources(new PdfExportRequest(pages, ScannerDirectories.getDocTempDir(), item.baseName), false));
                        listFiles.add(pdf);
                        tempList.add(pdf);
                    } else {
                        // A file document gives its own file. A null or missing file counts as a
                        // failure.
                        File file = item.buildFile(activity, null);
                        if (file != null && file.exists()) {
                            listFiles.add(file);
                        } else {
                            failedList.add(item);
                        }
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                    failedList.add(item);
                }
            }
            return listFiles;
        }).continueWith(result -> {
            cancelSignal.dismiss();
            // One toast covers all failures. The callback still receives the files that were made,
            // and it is not called at all when none were made.
            if (!failedList.isEmpty()) {
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
            }
            if (!listFiles.isEmpty()) {
                callback.onItemsSelected(listFiles);
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds the document's file with a null second argument and checks that it is on disk. A null
     * file counts as missing.
     */
    public static boolean fileExists(final Activity context, final FolderListItem folder) {
        File file = folder.buildFile(context, null);
        return file != null && file.exists();
    }

    /** False for a scanned document without pages and for a file document whose file is missing. */
    public static boolean isValidDoc(final Activity context, final FolderListItem item) {
        // Scanned documents are checked by their page ids in the database, not by the page files
        // on disk.
        if (ExportHelper.isScannedDocument(item)) {
            return !CVDatabaseHandler.getInstance().getImageIds(item.documentId).isEmpty();
        }
        // An item that is neither a scanned document nor a file document passes.
        return !ExportHelper.isFileDocument(item) || fileExists(context, item);
    }

    // Drops image documents without pages and file documents whose file is missing.
    public final ArrayList filterValid(final ArrayList srcList) {
        final ArrayList result = new ArrayList();
        for (FolderListItem item : (ArrayList<FolderListItem>)srcList) {
            if (!isValidDoc(activity, item)) {
                continue;
            }
            result.add(item);
        }

        return result;
    }

    /**
     * Unlike prepareFiles, this runs on the caller's thread and throws on the first failure
     * instead of skipping the document. The returned list holds one file per selected item, in
     * selection order.
     */
    public final ArrayList collectFiles(final ArrayList<FolderListItem> selectedItems) throws Throwable {
        ProgressDialogHelper cancelSignal = new ProgressDialogHelper(activity);
        cancelSignal.show();
        ArrayList sampleFileList = new ArrayList();
        // The dialog counts one step per document. For scanned documents it is also passed to the
        // PDF export as its progress.
        cancelSignal.setMax(selectedItems.size());

        try {
            for(FolderListItem item : selectedItems) {
                File file;
                if (ExportHelper.isScannedDocument(item)) {
                    ArrayList<File> paths = new ArrayList<>();
                    for (FileDataModel page : CVDatabaseHandler.getInstance().getImagesInFolder(item.documentId)) {
                        // Every page file is passed to the export, whether or not it exists on
                        // disk.
                        paths.add(page.getFile());
                    }
                    PdfExportRequest param = new PdfExportRequest(paths, ScannerDirectories.getDocTempDir(), item.baseName);
                    param.progress = cancelSignal;
                    String res = PdfExportUtils.createPdfFromSources(param, false);
                    file = new File(res);
                    cancelSignal.increment();
                } else {
                    cancelSignal.increment();
                    // Here progress is counted before the export; for scanned documents it is
                    // counted after the PDF is built.
                    file = DocMenuActions.exportToFile(activity, item);
                }

                sampleFileList.add(file);
            }
        } finally {
            // The dialog closes once the files are made, or when making one fails.
            cancelSignal.dismiss();
        }

        return sampleFileList;

    }

    /**
     * Sets the base menu for a multi-selection. true shows the convert, merge, more, move and
     * gallery entries and hides move_outer and save_to_internal; false reverses those. OCR, edit
     * section, edit PDF, open as PDF and split are hidden in both cases, and the caller turns some
     * back on.
     */
    public final void updateMenuVisibility(boolean visibility) {
        SelectionState.setMenuItemVisible(R.id.pdf_jpeg_inner, menu, visibility);
        SelectionState.setMenuItemVisible(R.id.ocr_text_item, menu, false);
        SelectionState.setMenuItemVisible(R.id.edit_section, menu, false );
        SelectionState.setMenuItemVisible(R.id.merge_section, menu, visibility);
        SelectionState.setMenuItemVisible(R.id.more_section, menu, visibility);
        SelectionState.setMenuItemVisible(R.id.move_outer, menu, !visibility);
        SelectionState.setMenuItemVisible(R.id.save_to_gallery_item, menu, visibility);
        SelectionState.setMenuItemVisible(R.id.save_to_internal, menu, !visibility);
        SelectionState.setMenuItemVisible(R.id.move, menu, visibility);
        SelectionState.setMenuItemVisible(R.id.edit_pdf, menu, false);
        SelectionState.setMenuItemVisible(R.id.open_as_pdf, menu, false);
        SelectionState.setMenuItemVisible(R.id.split_pdf_section, menu, false);
    }

    /**
     * Dispatches one menu item over the selection copied in onActionItemClicked. Branches that
     * call filterValid act only on documents that pass isValidDoc, and return early with a message
     * naming the action when none pass. The action mode is finished before the work starts.
     */
    public final void handleMenuItem(MenuItem item, ArrayList<FolderListItem> selectedItems) {
        final FileHelper actions = documentActions;
        final SelectionController selectionState = this.selectionState;
        final AppMainActivity activity = this.activity;

            // Mirrors the select_all case in onActionItemClicked, but sets the title on the mode
            // stored in selectionState.
            if (item.getItemId() == R.id.select_all) {
                ((SelectExtension) selectionState.selectExtension).select();
                ((ActionMode) selectionState.actionMode).setTitle(String.valueOf(CollectionsKt.filterIsInstance(((SelectExtension) selectionState.selectExtension).getSelectedItems(), FolderListItem.class).size()));

            } else if (item.getItemId() == R.id.resize_compress) {
                ArrayList filteredList = filterValid(selectedItems);
                if (filteredList.isEmpty()) {
                    FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                    return;
                }

                // onDestroyActionMode sets actionMode to null, so each branch checks it before
                // finishing.
                if (selectionState.actionMode != null) {
                    ((ActionMode) selectionState.actionMode).finish();
                }

                FileHelper.startPdfOperation(activity, filteredList, PDFOperation.COMPRESS);

            } else if (item.getItemId() == R.id.share_document) {
                ArrayList itemList = filterValid(selectedItems);
                if (itemList.isEmpty()) {
                    FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "share."));
                    return;
                }

                if (selectionState.actionMode != null) {
                    ((ActionMode) selectionState.actionMode).finish();
                }

                // Share takes one of three paths. Selections with no file documents use the PDF
                // share operation. All-PDF selections open the PDF tool list for sharing. Mixed
                // selections are first made into files by prepareFiles and handed to MenuCallback
                // mode 0.
                if (ExportHelper.areNoneFileDocuments(itemList)) {
                    FileHelper.startPdfOperation(activity, itemList, PDFOperation.SHARE);
                } else {

                    if (ExportHelper.areAllPdfs(itemList)) {
                        MiscHelper.launchPdfToolList(activity, itemList, PDFOperation.SHARE);
                    } else {
                        prepareFiles(activity, itemList, false, new MenuCallback(this, 0));
                    }
                }
            } else if (item.getItemId() == R.id.open_as_pdf) {
                ArrayList itemList = filterValid(selectedItems);
                if (itemList.isEmpty()) {
                    FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                    return;
                }

                if (selectionState.actionMode != null) {
                    ((ActionMode) selectionState.actionMode).finish();
                }

                // All-PDF selections open the tool list directly. Any other selection is converted
                // by prepareFiles and handled by MenuCallback mode 1.
                if (ExportHelper.areAllPdfs(itemList)) {
                    MiscHelper.launchPdfToolList(activity, itemList, null);
                } else {
                    prepareFiles(activity, itemList, false, new MenuCallback(this, 1));
                }

            } else if (item.getItemId() == R.id.fav_action) {
                if (selectionState.actionMode != null) {
                    ((ActionMode) selectionState.actionMode).finish();
                }

                // colorIndex 1 marks a favourite, and the toggle is all-or-nothing. If every item
                // is already a favourite, all are cleared; otherwise all are set. For example, two
                // favourites and one non-favourite become three favourites.
                boolean isAllFav = true;
                for (FolderListItem selectedItem : selectedItems) {
                    if (selectedItem.colorIndex != 1) {
                        isAllFav = false;
                        break;
                    }
                }

                if (!isAllFav) {
                    for (FolderListItem selectedItem : selectedItems) {
                        // Both the database row and the in-memory item are updated before the list
                        // reloads.
                        CVDatabaseHandler.getInstance().setFolderFavorite(1, selectedItem.documentId);
                        selectedItem.colorIndex = 1;

                    }

                    Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.marked_as_favourite), Toast.LENGTH_SHORT).show();
                } else {
                    for (FolderListItem selectedItem : selectedItems) {
                        CVDatabaseHandler.getInstance().setFolderFavorite(0, selectedItem.documentId);
                        selectedItem.colorIndex = 0;

                    }
                    Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.marked_as_unfavourite), Toast.LENGTH_SHORT).show();
                }

                // The list is reloaded after either direction of the toggle.
                FileHelper.refreshList(activity, true);

            } else if (item.getItemId() == R.id.pdf_jpeg_inner) {
                ArrayList itemList = filterValid(selectedItems);
                if (itemList.isEmpty()) {
                    FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                    return;
                }

                if (selectionState.actionMode != null) {
                    ((ActionMode) selectionState.actionMode).finish();
                }

                FileHelper.startPdfOperation(activity, itemList, null);

            } else if (item.getItemId() == R.id.merge_and_share) {
                ArrayList listItems = filterValid(selectedItems);
                if (listItems.isEmpty()) {
                    FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                    return;
                } else if (listItems.size() == 1) {
                    showSelectMoreThanOneDialog();
                    return;
                } else if (selectionState.actionMode != null) {
                    ((ActionMode) selectionState.actionMode).finish();
                }

                // All-PDF selections are made into files with includeAll true and passed to
                // MenuCallback mode 2. Selections with no file documents send the pages of every
                // document to the compressed-PDF screen.
                if (ExportHelper.areAllPdfs(listItems)) {
                    prepareFiles(activity, listItems, true, new MenuCallback(this, 2));

                } else if (ExportHelper.areNoneFileDocuments(listItems)) {
                    PDFJpegOpenModel pdfJpegOpenModel = new PDFJpegOpenModel(activity);
                    BaseActivity baseActivity = (BaseActivity) actions.context;
                    ArrayList fileDataModelList = new ArrayList();

                    for(FolderListItem doc : (ArrayList<FolderListItem>)listItems) {
                        // Each document's pages are gathered with loadChildren. Pages of later
                        // documents follow those of earlier ones, in selection order.
                        fileDataModelList.addAll(FolderListItem.loadChildren(doc));
                    }

                    if (fileDataModelList.size() == 0) {
                        Toast.makeText(baseActivity, R.string.select_document, Toast.LENGTH_SHORT).show();
                    }

                    ImageSettings.startCompressedPdfActivity(pdfJpegOpenModel.setFileDataModels(fileDataModelList));

                }
            } else if (item.getItemId() != R.id.delete_all_menu && item.getItemId() != R.id.delete) {
                // Move passes the unfiltered selection to the transfer, unlike copy below.
                if (item.getItemId() == R.id.move || item.getItemId() == R.id.move_outer) {
                    if (selectionState.actionMode != null) {
                        ((ActionMode) selectionState.actionMode).finish();
                    }

                    BsMenuHandler.transfer(activity, selectedItems, TRANSFER_TYPE.MOVE);

                } else if (item.getItemId() == R.id.copy_files) {
                    ArrayList itemList = filterValid(selectedItems);
                    if (itemList.isEmpty()) {
                        FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "copy."));
                        return;
                    }

                    if (selectionState.actionMode != null) {
                        ((ActionMode) selectionState.actionMode).finish();
                    }

                    BsMenuHandler.transfer(activity, itemList, TRANSFER_TYPE.COPY);
                } else if (item.getItemId() == R.id.cloud_save_item) {
                    ArrayList listItems = filterValid(selectedItems);

                    if (listItems.isEmpty()) {
                        FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "upload."));
                        return;
                    }

                    if (selectionState.actionMode != null) {
                        ((ActionMode) selectionState.actionMode).finish();
                    }

                    // The cloud upload takes only document ids, one per valid item, in order.
                    long[] folderIds = new long[listItems.size()];

                    for(int i = 0; i < listItems.size(); i++) {
                        folderIds[i] = ((FolderListItem)listItems.get(i)).documentId;
                    }

                    FileHelper.uploadToCloud(activity, folderIds);

                } else if (item.getItemId() == R.id.merge_document) {
                    ArrayList folderList = filterValid(selectedItems);
                    if (folderList.isEmpty()) {
                        FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "merge."));
                        return;
                    } else if (folderList.size() == 1) {
                        showSelectMoreThanOneDialog();
                    } else {
                        if (selectionState.actionMode != null) {
                            ((ActionMode) selectionState.actionMode).finish();
                        }

                        // The confirmation can be closed only by its buttons. OK runs
                        // MultiCallbackAdapter2 with code 26 over the valid documents; the
                        // keep-original checkbox starts checked.
                        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                        dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.merge_document_into_one_document));
                        dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.click_ok_to_merge_selected_document));
                        dialogBuilder.cancelable(false);
                        dialogBuilder.canceledOnTouchOutside(false);
                        dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                        dialogBuilder.onPositive(new MultiCallbackAdapter2(26, folderList, activity));
                        dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.close));
                        dialogBuilder.onNegative((dialog, which) -> dialog.dismiss());
                        dialogBuilder.checkBoxPrompt(ModuleAppConfig.instance.getString(R.string.do_you_want_to_keep_original_document), true, null);
                        dialogBuilder.show();

                    }
                } else if (item.getItemId() == R.id.ocr_text_item) {
                    ArrayList listItems = filterValid(selectedItems);
                    if (listItems.isEmpty()) {
                        FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                        return;
                    }

                    if (selectionState.actionMode != null) {
                        ((ActionMode) selectionState.actionMode).finish();
                    }

                    // OCR uses only the first valid document's pages; nothing opens when it has
                    // none.
                    ArrayList fileDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(((FolderListItem) listItems.get(0)).documentId);
                    if (fileDataModels.size() != 0) {
                        OcrActivity.start(activity, fileDataModels);
                    }
                } else if (item.getItemId() != R.id.edit_item && item.getItemId() != R.id.edit_pdf) {
                    if (item.getItemId() == R.id.split_pdf_section) {
                        // Split acts only while an action mode is active. It finishes the mode,
                        // then works from the first selected item.
                        if (selectionState.actionMode != null) {
                            ((ActionMode) selectionState.actionMode).finish();
                            FolderListItem firstItem = (FolderListItem) selectedItems.get(0);
                            if (ExportHelper.isFileDocument(firstItem)) {
                                // A file document that is not a PDF does nothing here.
                                if (ExportHelper.isPdf(firstItem)) {
                                    ArrayList list = new ArrayList();
                                    File file = firstItem.buildFile(activity, null);
                                    if (file != null && file.exists()) {
                                        // When the PDF file is missing, the list passed to the
                                        // split dialog is empty.
                                        list.add(new File(file.getPath()));
                                    }

                                    SplitPdfUtils.showSplitDialog(this.activity, list, firstItem.baseName, false, firstItem, new MenuCallback(this, 4));
                                }
                            } else {
                                // Each selected non-file document gets its own prepareFiles run
                                // and its own split dialog.
                                for (FolderListItem doc : (ArrayList<FolderListItem>) selectedItems) {
                                    // A scanned document is split as a PDF is
                                    // above, over its pages made into a temporary PDF (prepareFiles).
                                    ArrayList one = new ArrayList();
                                    one.add(doc);
                                    prepareFiles(activity, one, true, files -> SplitPdfUtils.showSplitDialog(this.activity, files, doc.baseName, false, doc, new MenuCallback(this, 4)));
                                }
                            }
                        }
                    } else if (item.getItemId() == R.id.manual_edit_item) {
                        ArrayList folderList = filterValid(selectedItems);
                        if (folderList.isEmpty()) {
                            FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "edit."));
                            return;
                        }

                        if (selectionState.actionMode != null) {
                            ((ActionMode) selectionState.actionMode).finish();
                        }

                        // Opens the editor on the first valid document's page ids, with the crop
                        // dialog showing the original image.
                        ArrayList fileDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(((FolderListItem) folderList.get(0)).documentId);
                        if (fileDataModels.size() != 0) {
                            EditorSourceDataModel editorSourceDataModel = new EditorSourceDataModel();
                            editorSourceDataModel.setFileDataModelIds(FileDataModel.getIds(fileDataModels));
                            editorSourceDataModel.showCropDialogWithOriginalImage = true;
                            CaptureSessionStore.openEditor(activity, editorSourceDataModel);
                        }

                    } else if (item.getItemId() == R.id.batch_edit_item) {
                        ArrayList selectedFolders = filterValid(selectedItems);
                        if (selectedFolders.isEmpty()) {
                            FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "edit."));
                            return;
                        }

                        if (selectionState.actionMode != null) {
                            ((ActionMode) selectionState.actionMode).finish();
                        }

                        // Batch editing receives the first valid document's page ids through the
                        // intent extra, with auto crop off.
                        ArrayList docList = CVDatabaseHandler.getInstance().getImagesInFolder(((FolderListItem) selectedFolders.get(0)).documentId);
                        if (docList.size() != 0) {
                            Intent newBatchIntent = new Intent(activity, NewBatchEditorActivity.class);
                            newBatchIntent.putExtra("BATCH_MODE_FILE_LIST_IDS", FileDataModel.getIds(docList));
                            newBatchIntent.putExtra("BATCH_MODE_AUTO_CROP", false);
                            activity.startActivity(newBatchIntent);
                        }
                    } else if (item.getItemId() == R.id.send_to_me_item) {
                        ArrayList folders = filterValid(selectedItems);
                        if (folders.isEmpty()) {
                            FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "send."));
                            return;
                        }

                        if (selectionState.actionMode != null) {
                            ((ActionMode) selectionState.actionMode).finish();
                        }

                        // Documents with no file documents among them are sent as lists of pages,
                        // one list per document that has pages, under the first document's name.
                        // Other selections are made into files and passed to MenuCallback mode 3.
                        if (ExportHelper.areNoneFileDocuments(folders)) {
                            ArrayList list = null;

                            String docName = getFirstBaseName(folders);

                            try {
                            	ArrayList itemList = new ArrayList();
                                for (FolderListItem folderItem : (ArrayList<FolderListItem>)folders) {
                                    ArrayList fileDataModelList = CVDatabaseHandler.getInstance().getImagesInFolder(folderItem.documentId);
                                    if (!fileDataModelList.isEmpty()) {
                                        itemList.add(fileDataModelList);
                                    }
                                }

                                list = itemList;

                            } catch (Exception e) {
                                ErrorLogger.log(e);
                            }

                            if (!list.isEmpty()) {
                                FileHelper.sendToMe(activity, docName, list);
                            }
                        } else {
                            prepareFiles(activity, folders, true, new MenuCallback(this, 3));
                        }
                    } else if (item.getItemId() == R.id.save_to_gallery_item) {
                        ArrayList folders = filterValid(selectedItems);
                        if (folders.isEmpty()) {
                            FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "save."));
                            return;
                        }

                        if (selectionState.actionMode != null) {
                            ((ActionMode) selectionState.actionMode).finish();
                        }

                        String folderName = getFirstBaseName(folders);

                        ArrayList fileList = new ArrayList();

                        // Pages of all valid documents are saved together under the first
                        // document's name. Documents without pages add nothing.
                        for(FolderListItem selectedItem : (ArrayList<FolderListItem>)folders) {
                            ArrayList docFiles = CVDatabaseHandler.getInstance().getImagesInFolder(selectedItem.documentId);

                            if (docFiles.size() > 0) {
                                fileList.addAll(docFiles);
                            }

                        }

                        if (!fileList.isEmpty()) {
                            ImageSettings.saveToGallery(activity, folderName, fileList);
                        }
                    } else if (item.getItemId() == R.id.save_to_internal) {
                        ArrayList folders = filterValid(selectedItems);
                        if (folders.isEmpty()) {
                            FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "save."));
                            return;
                        }

                        if (selectionState.actionMode != null ) {
                            ((ActionMode) selectionState.actionMode).finish();
                        }

                        try {
                            // collectFiles runs before the folder picker opens, so the files
                            // already exist when the user picks a folder. If building them throws,
                            // its message is shown and the picker never opens.
                            ArrayList files = collectFiles(folders);
                            // The files are copied into a folder the
                            // user picks (the screen's FolderSaveHelper, SAF tree).
                            activity.folderSaveHelper.selectFolder(picked -> saveFilesToFolder(files, picked.uri));
                        } catch (Throwable throwable) {
                            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (item.getItemId() == R.id.pin_selected_menu) {

                        // togglePin returning false stops here and leaves the action mode open.
                        if (!FileHelper.togglePin(activity, selectedItems)) {
                            return;
                        }

                        if (selectionState.actionMode != null) {
                            ((ActionMode) selectionState.actionMode).finish();
                            // The list reloads only when an action mode was actually finished.
                            FileHelper.refreshList(activity, true);
                        }

                    }
                } else {
                    // Handles edit_item and edit_pdf by opening the PDF editor on the first valid
                    // document's file, or on its existing page images.
                    ArrayList folders = filterValid(selectedItems);
                    if (folders.isEmpty()) {
                        FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "edit."));
                        return;
                    }

                    if (selectionState.actionMode != null) {
                        ((ActionMode) selectionState.actionMode).finish();
                    }

                    Intent editorIntent = null;
                    FolderListItem doc = (FolderListItem) folders.get(0);
                    if (ExportHelper.isFileDocument(doc)) {
                        ArrayList pathList = new ArrayList();
                        File file = doc.buildFile(activity, null);
                        if (file != null && file.exists()) {
                            pathList.add(file.getPath());
                        }
                        // The editor intent is built even when no path was found. PATH_LIST and
                        // FOLDER_ID are added only when one was found.
                        editorIntent = new Intent(activity, WEditorActivity.class);
                        if (!pathList.isEmpty()) {
                            editorIntent.putExtra("PATH_LIST", pathList);
                            editorIntent.putExtra("FOLDER_ID", doc.documentId);
                        }
                    } else if (ExportHelper.isScannedDocument(doc)) {
                        ArrayList fileDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(doc.documentId);
                        if (fileDataModels.isEmpty()) {
                            // A scanned document with no pages starts nothing.
                            return;
                        }
                        long folderId = doc.documentId;
                        editorIntent = new Intent(activity, WEditorActivity.class);
                        ArrayList pathList = new ArrayList();
                        for (FileDataModel fileDataModel : (ArrayList<FileDataModel>) fileDataModels) {
                            // Only pages whose image file exists are passed on.
                            File pageFile = fileDataModel.getFile();
                            if (pageFile.exists()) {
                                pathList.add(pageFile.getPath());
                            }
                        }
                        if (!pathList.isEmpty()) {
                            editorIntent.putExtra("PATH_LIST", pathList);
                            editorIntent.putExtra("FOLDER_ID", folderId);
                        }
                    }
                    if (editorIntent != null) {
                        activity.startActivity(editorIntent);
                    }
                }

            } else {
                // Both delete ids reach this point; selectionState is passed on to
                // deleteDocuments.
                actions.deleteDocuments(activity, selectedItems, null, selectionState);
            }
    }

    /**
     * Information dialog that closes only through OK. It is used when a merge has a single valid
     * document.
     */
    public final void showSelectMoreThanOneDialog() {
        final com.afollestad.materialdialogs.MaterialDialog.Builder alertDialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        alertDialogBuilder.title(ModuleAppConfig.instance.getString(R.string.information));
        alertDialogBuilder.content(ModuleAppConfig.instance.getString(R.string.select_more_tahn_one_document_for_merge_or_merge_document));
        alertDialogBuilder.cancelable(false);
        alertDialogBuilder.canceledOnTouchOutside(false);
        alertDialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
        alertDialogBuilder.onPositive((dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final AppMainActivity activity = this.activity;
        final SelectionController selectionState = this.selectionState;
        // filterIsInstance drops selected entries that are not FolderListItem, so this count can
        // be smaller than the adapter's selection.
        final ArrayList<FolderListItem> selectedItems = new ArrayList<>(CollectionsKt.filterIsInstance(((SelectExtension) selectionState.selectExtension).getSelectedItems(), FolderListItem.class));

        if (selectedItems.size() == 0) {
            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.no_items_selected), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (item.getItemId() == R.id.select_all) {
            ((SelectExtension) selectionState.selectExtension).select();
            // The title is the new document count, e.g. 12 after selecting all of 12 documents.
            mode.setTitle(String.valueOf(CollectionsKt.filterIsInstance(((SelectExtension) selectionState.selectExtension).getSelectedItems(), FolderListItem.class).size()));
        } else if (item.getItemId() == R.id.dots_more_items) {

            // Opening the overflow reshapes the menu to fit the selection. A single file document
            // gets the file-document set, with PDF tools added only for a PDF. A single non-file
            // document gets edit, convert, OCR and split. Several documents start from
            // updateMenuVisibility.
            if (selectedItems.size() == 1) {
                if (ExportHelper.isFileDocument(selectedItems.get(0))) {
                    updateMenuVisibility(false);

                    if (ExportHelper.isPdf(selectedItems.get(0))) {
                        SelectionState.setMenuItemVisible(R.id.edit_pdf, menu, true);
                        SelectionState.setMenuItemVisible(R.id.manual_edit_item, menu, true);
                        SelectionState.setMenuItemVisible(R.id.ocr_text_item, menu, false);
                        SelectionState.setMenuItemVisible(R.id.split_pdf_section, menu, true);
                        SelectionState.setMenuItemVisible(R.id.open_as_pdf, menu, true);
                    } else {
                        SelectionState.setMenuItemVisible(R.id.manual_edit_item, menu, false);
                        SelectionState.setMenuItemVisible(R.id.open_as_pdf, menu, false);
                        SelectionState.setMenuItemVisible(R.id.split_pdf_section, menu, false);
                    }

                } else {
                    SelectionState.setMenuItemVisible(R.id.manual_edit_item, menu, true);
                    SelectionState.setMenuItemVisible(R.id.edit_section, menu, true);
                    SelectionState.setMenuItemVisible(R.id.pdf_jpeg_inner, menu, true);
                    SelectionState.setMenuItemVisible(R.id.edit_pdf, menu, false);
                    SelectionState.setMenuItemVisible(R.id.open_as_pdf, menu, false);
                    SelectionState.setMenuItemVisible(R.id.move_outer, menu, false);
                    SelectionState.setMenuItemVisible(R.id.save_to_internal, menu, false);
                    SelectionState.setMenuItemVisible(R.id.split_pdf_section, menu, true);
                    SelectionState.setMenuItemVisible(R.id.ocr_text_item, menu, true);
                }
            } else {
                updateMenuVisibility(ExportHelper.areNoneFileDocuments(selectedItems));

                // In a mixed selection, merge shows only when every item is a PDF or scanned, and
                // merge-and-share stays hidden. When all items are PDFs, or none are file
                // documents, both merge entries show, and open_as_pdf shows only for all PDFs.
                if (!ExportHelper.areAllPdfs(selectedItems) && !ExportHelper.areNoneFileDocuments(selectedItems)) {
                    if (ExportHelper.areAllPdfOrScanned(selectedItems)) {
                        SelectionState.setMenuItemVisible(R.id.merge_section, menu, true);
                        SelectionState.setMenuItemVisible(R.id.merge_and_share, menu, false);
                        if (ExportHelper.areAllPdfs(selectedItems)) {
                            SelectionState.setMenuItemVisible(R.id.open_as_pdf, menu, true);
                        }
                    }
                } else {
                    SelectionState.setMenuItemVisible(R.id.merge_section, menu, true);
                    SelectionState.setMenuItemVisible(R.id.merge_and_share, menu, true);
                    if (ExportHelper.areAllPdfs(selectedItems)) {
                        SelectionState.setMenuItemVisible(R.id.open_as_pdf, menu, true);
                    }
                }
            }

        } else if (item.getItemId() == R.id.more_section || item.getItemId() == R.id.merge_section || item.getItemId() == R.id.save_section || item.getItemId() == R.id.edit_section) {
            // Section headers are handled without the lock check.
            handleMenuItem(item, selectedItems);
            return true;
        } else if (!LockStateHelper.hasUnshownLock(selectedItems) || item.getItemId() == R.id.dots_more_items) {
            handleMenuItem(item, selectedItems);
            return true;
        } else {
            MultiCallback unlockAction = new MultiCallback(this, selectedItems, item, 5);
            SecurityUtils.showPasswordPrompt(activity, null, unlocked -> { if (unlocked) unlockAction.onMenuAction(true); });
        }

        // Returns true in every case except an empty selection.
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        final AppMainActivity activity = this.activity;
        this.menu = menu;
        // Clearing first keeps repeated inflation into the same menu from adding duplicate items.
        menu.clear();

        MenuInflater inflater = activity.getMenuInflater();
        ActivityUtils.inflateMenuWithIcons(inflater, activity, R.menu.folder_select_menu, menu, true);

        MenuItem advancedEditMenu = menu.findItem(R.id.edit_item);
        String advancedEditText = ModuleAppConfig.instance.getString(R.string.advanced_edit);
        advancedEditMenu.setTitle(FileHelper.formatTitle(advancedEditText));

        MenuItem editPdfMenu = menu.findItem(R.id.edit_pdf);
        String editPdfText = ModuleAppConfig.instance.getString(R.string.edit_pdf);
        editPdfMenu.setTitle(FileHelper.formatTitle(editPdfText));

        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        final SelectionController selectionState = this.selectionState;
        selectionState.sortBy = SORTBY.DESCENDING_DATE;
        selectionState.selectionEnded = true;

            ((FastItemAdapter) selectionState.adapter).notifyAdapterDataSetChanged();

            try {
            		((SelectExtension) selectionState.selectExtension).deselect();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        // Setting actionMode to null is what the null checks in handleMenuItem rely on.
        selectionState.actionMode = null;
        actionMode.finish();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        final AppMainActivity activity = this.activity;

            try {
                ArrayList<FolderListItem> folders = new ArrayList<>(CollectionsKt.filterIsInstance(((SelectExtension) selectionState.selectExtension).getSelectedItems(), FolderListItem.class));
                MenuItem pinMenuItem = menu.findItem(R.id.pin_selected_menu);

                if (pinMenuItem != null) {
                    if (!folders.isEmpty()) {
                        for(FolderListItem f : folders) {
                            if (!f.nonDraggable) {
                                IconDrawable drawable = new IconDrawable(activity, CommunityMaterial.Icon3.cmd_pin_outline);
                                drawable.color(FolderItem.resolveThemeColor(R.attr.iconColorSecondary, activity));
                                drawable.sizeDp(18);
                                pinMenuItem.setIcon(drawable);
                                pinMenuItem.setTitle(R.string.unpinned);
                                // Returns at the first matching item, so the items after it are
                                // not checked.
                                return true;
                            }
                        }

                        IconDrawable drawable = new IconDrawable(activity, CommunityMaterial.Icon3.cmd_pin);
                        drawable.color(FolderItem.resolveThemeColor(R.attr.iconColorSecondary, activity));
                        drawable.sizeDp(18);
                        pinMenuItem.setIcon(drawable);
                        pinMenuItem.setTitle(R.string.pin);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        return true;
    }
}
