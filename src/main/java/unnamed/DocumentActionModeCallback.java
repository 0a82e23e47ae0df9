/*
 * Runs the contextual action bar shown while documents are selected in the main list.
 * onCreateActionMode inflates the menu and keeps it in the menu field, onPrepareActionMode sets
 * the pin item from the selection, and onActionItemClicked reads the selection from the
 * SelectionState's helper, adjusts item visibility for the overflow entry, sends locked selections
 * through an access check, and otherwise hands off to handleMenuItem. Most handlers first drop
 * documents with no images or no file on disk, finish the action mode, then start an export,
 * share, edit, transfer or upload. onDestroyActionMode resets sort order, refreshes the adapter
 * and clears the selection. The four public fields must be set before the mode starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.afollestad.materialdialogs.MaterialDialog;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Implements the androidx ActionMode callback, so the platform calls create, prepare, item-click
 * and destroy on it while the selection mode is live.
 */
public final class DocumentActionModeCallback implements ActionMode.Callback {
    /**
     * Host screen used for dialogs, toasts, activity launches and its internalSaveHelper when
     * saving to internal storage.
     */
    public AppMainActivity activity;
    /**
     * Set in onCreateActionMode and read by every visibility change, so updateMenuVisibility and
     * the overflow branch need onCreateActionMode to have run first.
     */
    public Menu menu;
    /**
     * Shared selection state: onDestroyActionMode nulls its actionMode and clears its helper's
     * selected map, and each handler that ends the mode reads actionMode from it.
     */
    public SelectionState selectionHolder;
    /**
     * Supplies the delete step and, for merge-and-share, the activity used for the empty-selection
     * toast.
     */
    public DocumentActions documentActions;

    /**
     * Gives the name used as the folder name for send-to-me and gallery saves: the app's default
     * document name for an empty list, otherwise the first document's name; the one-item and
     * many-item branches return the same thing. Example: documents named "Invoice" and "Receipt"
     * give "Invoice".
     */
    public static String firstDocumentName(ArrayList<DocumentFolder> documents) {
        if (documents.size() == 0) {
            return FileUtils.getDefaultDocumentName();
        } else if (documents.size() == 1) {
            return documents.get(0).name;
        }
        return documents.get(0).name;
    }

    /**
     * Collects files for the selected documents off the UI thread and then delivers them on the UI
     * thread to the given callback. The progress dialog is shown before the background task starts
     * and is passed on to the continuation along with the three result lists, which the callable
     * fills and the continuation reads only after the callable has finished.
     */
    public static void collectFilesWithProgress(final Activity activity, final ArrayList<DocumentFolder> documents,
                                                final boolean openAfterCollect, final CollectedFilesCallback callback) {
        // True when the caller asks to open after collecting, or when the selection holds anything
        // other than PDFs and scanned documents. Example: sharing two PDFs and one scanned
        // document passes false and all are PDF or scanned, so this is false; send-to-me always
        // passes true.
        final boolean isNone = openAfterCollect || !ExportHelper.areAllPdfOrScanned(documents);
        final ArrayList<File> imageFileArray = new ArrayList<>();
        final ArrayList convertedFiles = new ArrayList<>();
        final ArrayList pendingItems = new ArrayList<>();

        final ProgressDialogHelper progressDialog = new ProgressDialogHelper(activity);
        progressDialog.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new CollectFilesCallable(documents, isNone, pendingItems, convertedFiles, activity, imageFileArray))
                .continueWith(new CollectFilesContinuation(progressDialog, activity, callback, imageFileArray, convertedFiles, pendingItems, isNone), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Resolves the document's output file with no extra argument and reports whether it is present
     * on disk; a null file counts as missing.
     */
    public static boolean hasExistingFile(Activity activity, DocumentFolder df) {
        File folder = df.createOutputFile(activity, null);
        return folder != null && folder.exists();
    }

    /**
     * Builds a new list in selection order, leaving out scanned documents that have no images and
     * file documents whose file is missing; any other document is kept. The result can be empty,
     * and every caller checks for that before acting. Because it is a fresh list, callers may keep
     * using it after finishing the action mode.
     */
    public final ArrayList<DocumentFolder> filterValidDocuments(ArrayList<DocumentFolder> selectedDocuments) {
        ArrayList<DocumentFolder> validDocuments = new ArrayList<>();
        for (DocumentFolder selectedDocument : selectedDocuments) {
            if (ExportHelper.isScannedDocument(selectedDocument) && !DocumentActions.hasImages(selectedDocument)) continue;
            if (ExportHelper.isFileDocument(selectedDocument) && !hasExistingFile(activity, selectedDocument)) continue;
            validDocuments.add(selectedDocument);
        }
        return validDocuments;
    }

    /**
     * Turns each document into one file on the calling thread: scanned documents are rendered to a
     * new PDF with the default settings, others resolve to their stored document file. The
     * progress maximum is the document count and each document adds one step, so three documents
     * give a maximum of three and three increments. A failure for any document ends the loop and
     * the Throwable goes to the caller.
     */
    public final ArrayList<File> exportToFiles(ArrayList<DocumentFolder> selectedDocuments) throws Throwable {
        ArrayList<File> exportedFiles = new ArrayList<>();
        final ProgressDialogHelper progressDialog = new ProgressDialogHelper(this.activity);
        progressDialog.show();
        progressDialog.setMax(selectedDocuments.size());
        Iterator<DocumentFolder> it = selectedDocuments.iterator();

        try {
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DocumentFolder file = it.next();
                if (ExportHelper.isScannedDocument(file)) {
                    // The folder's images are read from the database and prepared for export
                    // before they are handed to the PDF builder.
                    ArrayList<ImageDataModel> imageList = ImageListUtils.prepareForExport(CVDatabaseHandler.getInstance().getImagesInFolder(file.id));
                    PdfExportOptions jPEGPDFOptions = new PdfExportOptions();
                    jPEGPDFOptions.settings = PdfExportUtils.getDefaultSettings();
                    jPEGPDFOptions.images = imageList;
                    jPEGPDFOptions.fileName = file.name;
                    jPEGPDFOptions.progress = progressDialog;
                    // The builder returns the output path as a string, which is wrapped in a File;
                    // the dialog is also passed in through the options, so it can report progress
                    // while the PDF is built.
                    File pdf_output_file = new File(PdfExportUtils.createPdfFromSources(jPEGPDFOptions, false));
                    progressDialog.increment();
                    exportedFiles.add(pdf_output_file);
                } else {
                    progressDialog.increment();
                    exportedFiles.add(InternalSaveHelper.getDocumentFile(this.activity, file));
                }
            }
        } finally {
            // The dialog closes once the files are made, or when making one fails.
            progressDialog.dismiss();
        }
        return exportedFiles;
    }

    /**
     * Non-cancelable information dialog with only an OK button, shown by both merge actions when
     * just one valid document is left, since merging needs at least two.
     */
    public final void showSelectMoreDialog() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.activity);
        dialog.title(ModuleAppConfig.instance.getString(R.string.information));
        dialog.content(ModuleAppConfig.instance.getString(R.string.select_more_tahn_one_document_for_merge_or_merge_document));
        dialog.cancelable(false);
        dialog.canceledOnTouchOutside(false);
        dialog.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
        dialog.onPositive(new IndexedClickCallback(17));
        dialog.show();
    }

    /**
     * Applies the base visibility for the overflow menu. A scanned selection shows the PDF/JPEG,
     * merge, more, gallery-save and move items; otherwise the outer move and internal-save items
     * show instead. OCR, edit section, PDF edit, open-as-PDF and split are hidden here in both
     * cases, and callers switch the ones they need back on afterwards. Example: false shows
     * move_outer and save_to_internal and hides the six scanned-only items.
     */
    public final void updateMenuVisibility(boolean isScannedSelection) {
        SelectionState.setMenuItemVisible(R.id.pdf_jpeg_inner, this.menu, isScannedSelection);
        SelectionState.setMenuItemVisible(R.id.ocr_text_item, this.menu, false);

        SelectionState.setMenuItemVisible(R.id.edit_section, this.menu, false);

        SelectionState.setMenuItemVisible(R.id.merge_section, this.menu, isScannedSelection);
        SelectionState.setMenuItemVisible(R.id.more_section, this.menu, isScannedSelection);
        SelectionState.setMenuItemVisible(R.id.move_outer, this.menu, !isScannedSelection);
        SelectionState.setMenuItemVisible(R.id.save_to_gallery_item, this.menu, isScannedSelection);
        SelectionState.setMenuItemVisible(R.id.save_to_internal, this.menu, !isScannedSelection);
        SelectionState.setMenuItemVisible(R.id.move, this.menu, isScannedSelection);
        SelectionState.setMenuItemVisible(R.id.edit_pdf, this.menu, false);
        SelectionState.setMenuItemVisible(R.id.open_as_pdf, this.menu, false);
        SelectionState.setMenuItemVisible(R.id.split_pdf_section, this.menu, false);
    }

    /**
     * Performs the action for one menu item against the given selection. Nearly every branch
     * follows the same order: filter to valid documents and show a "no valid document" message
     * naming the verb if none remain, finish the action mode, then run the action on the filtered
     * list. Delete, move, favourite, pin and split work on the unfiltered selection instead.
     */
    public final void handleMenuItem(final MenuItem item, final ArrayList<DocumentFolder> selectedDocuments) {
        DocumentActions documentActions = this.documentActions;
        SelectionState selectionHolder = this.selectionHolder;
        AppMainActivity activity = this.activity;

        int itemId = item.getItemId();
        if (itemId == R.id.select_all) {
            selectionHolder.selectAll();
        } else if (itemId == R.id.resize_compress) {
            // Compression runs through the shared PDF operation on the valid documents only.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                return;
            }
            // Finishing the mode makes the platform call onDestroyActionMode, which clears the
            // selection, so the action below uses the filtered copy rather than the live
            // selection.
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            DocumentActions.runPdfOperation(activity, validDocuments, PDFOperation.COMPRESS);
        } else if (itemId == R.id.share_document) {
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "share."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            if (ExportHelper.areNoneFileDocuments(validDocuments)) {
                DocumentActions.runPdfOperation(activity, validDocuments, PDFOperation.SHARE);
            } else if (ExportHelper.areAllPdfs(validDocuments)) {
                ShareHelper.shareFiles(activity, validDocuments, PDFOperation.SHARE);
            } else {
                DocumentActionModeCallback.collectFilesWithProgress(activity, validDocuments, false, new CollectedFilesCallback(this, 0));
            }
        } else if (itemId == R.id.open_as_pdf) {
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            if (ExportHelper.areAllPdfs(validDocuments)) {
                ShareHelper.shareFiles(activity, validDocuments, null);
            } else {
                DocumentActionModeCallback.collectFilesWithProgress(activity, validDocuments, false, new CollectedFilesCallback(this, 1));
            }
        } else if (itemId == R.id.fav_action) {
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            // Unfavourite all only when every selected document is already a favourite
            int i = 1;
            Iterator<DocumentFolder> it = selectedDocuments.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().flags != 1) {
                    i = 0;
                    break;
                }
            }
            if (i != 0) {
                // The database and the in-memory flags are updated together so the objects match
                // the stored state before the refresh.
                for (DocumentFolder df : selectedDocuments) {
                    CVDatabaseHandler.getInstance().setFolderFavorite(0, df.id);
                    df.flags = 0;
                }
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.marked_as_unfavourite), Toast.LENGTH_SHORT).show();
            } else {
                for (DocumentFolder df : selectedDocuments) {
                    CVDatabaseHandler.getInstance().setFolderFavorite(1, df.id);
                    df.flags = 1;
                }
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.marked_as_favourite), Toast.LENGTH_SHORT).show();
            }
            DocumentActions.refreshList(activity, true);
        } else if (itemId == R.id.pdf_jpeg_inner) {
            // Runs the PDF/JPEG operation with no specific mode on the valid documents.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            DocumentActions.runPdfOperation(activity, validDocuments, null);
        } else if (itemId == R.id.merge_and_share) {
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                return;
            } else if (validDocuments.size() == 1) {
                showSelectMoreDialog();
                return;
            } else {
                ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                if (ExportHelper.areAllPdfs(validDocuments)) {
                    UiActions.mergePdfFiles(activity, validDocuments, true, new CollectedFilesCallback(this, 2));
                } else if (ExportHelper.areNoneFileDocuments(validDocuments)) {
                    PDFJpegOpenModel pdfJpegOpenModel = new PDFJpegOpenModel(activity);
                    BaseActivity baseActivity = documentActions.activity;
                    ArrayList<ImageDataModel> fileDataModels = new ArrayList<>();
                    Iterator<DocumentFolder> it = validDocuments.iterator();
                    while (it.hasNext()) {
                        fileDataModels.addAll(DocumentFolder.getChildren(it.next()));
                    }
                    if (fileDataModels.size() == 0) {
                        Toast.makeText(baseActivity, R.string.select_document, Toast.LENGTH_SHORT).show();
                    }
                    PdfJpegOpener.open(pdfJpegOpenModel.setFileDataModels(fileDataModels));
                }
            }
        } else if (itemId == R.id.delete_all_menu || itemId == R.id.delete) {
            // Deletion gets the whole selection, not a filtered one, and the selection holder so
            // the delete step can work with the mode and selection itself; the mode is not
            // finished here.
            documentActions.deleteDocuments(activity, selectedDocuments, null, selectionHolder);
        } else if (itemId == R.id.move || itemId == R.id.move_outer) {
            // Move uses the whole selection, while copy below moves only documents that pass the
            // validity filter.
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            AppUtils2.transferDocuments(activity, selectedDocuments, TRANSFER_TYPE.MOVE);
        } else if (itemId == R.id.copy_files) {
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "copy."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            AppUtils2.transferDocuments(activity, validDocuments, TRANSFER_TYPE.COPY);
        } else if (itemId == R.id.cloud_save_item) {
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "upload."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            // Collects database ids in list order for the upload. Example: valid documents with
            // ids 7 and 9 give the array 7, 9.
            long[] idList = new long[validDocuments.size()];
            for (int i = 0; i < validDocuments.size(); i++) {
                idList[i] = validDocuments.get(i).id;
            }
            DocumentActions.uploadToCloud(activity, idList);
        } else if (itemId == R.id.merge_document) {
            // After the two-document check, asks for confirmation in a non-cancelable dialog whose
            // checkbox for keeping the originals starts checked; the positive callback gets the
            // valid documents and the activity, so the merge runs only after OK.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "merge."));
                return;
            } else if (validDocuments.size() == 1) {
                showSelectMoreDialog();
                return;
            } else {
                ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
                dialog.title(ModuleAppConfig.instance.getString(R.string.merge_document_into_one_document));
                dialog.content(ModuleAppConfig.instance.getString(R.string.click_ok_to_merge_selected_document));
                dialog.cancelable(false);
                dialog.canceledOnTouchOutside(false);
                dialog.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                dialog.onPositive(new IndexedDialogCallback(26, validDocuments, activity));
                dialog.negativeText(ModuleAppConfig.instance.getString(R.string.close));
                dialog.onNegative(new IndexedButtonCallback(13));
                dialog.checkBoxPrompt(ModuleAppConfig.instance.getString(R.string.do_you_want_to_keep_original_document), true, null);
                dialog.show();
            }
        } else if (itemId == R.id.ocr_text_item) {
            // Only the first valid document is read for OCR; if it has no images, nothing opens.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "proceed."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            ArrayList<ImageDataModel> imageList = CVDatabaseHandler.getInstance().getImagesInFolder(validDocuments.get(0).id);
            if (imageList.size() != 0) {
                OcrActivity.open(activity, imageList);
            }
        } else if (itemId == R.id.edit_item || itemId == R.id.edit_pdf) {
            // Opens the editor for the first valid document only. For a file document, the path is
            // added only when the file is on disk. For a scanned document, the method returns
            // early when it has no images, and otherwise keeps each image file, original or
            // edited, that exists on disk. Path and folder id extras are added only when at least
            // one path was found, and a document of neither kind leaves the intent null, so
            // nothing starts.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "edit."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            DocumentFolder df = validDocuments.get(0);
            Intent intent = null;
            if (ExportHelper.isFileDocument(df)) {
                ArrayList<String> paths = new ArrayList<>();
                File file = df.createOutputFile(activity, null);
                if (file != null && file.exists()) paths.add(file.getPath());
                intent = new Intent(activity, WEditorActivity.class);
                if (!paths.isEmpty()) {
                    intent.putExtra("PATH_LIST", paths);
                    intent.putExtra("FOLDER_ID", df.id);
                }
            } else if (ExportHelper.isScannedDocument(df)) {
                ArrayList<ImageDataModel> imageList = CVDatabaseHandler.getInstance().getImagesInFolder(df.id);
                if (imageList.isEmpty()) return;
                long docFolderId = df.id;
                intent = new Intent(activity, WEditorActivity.class);
                ArrayList<String> paths = new ArrayList<>();
                String prefix = StorageUtils.getRootPath(ModuleAppConfig.instance);
                // Both roots are built once from the storage root so each image can pick its
                // original or edited copy without recomputing them.
                File originalRoot = ImageDataModel.getOriginalRoot(prefix);
                File editedRoot = ImageDataModel.getEditedRoot(prefix);
                for (ImageDataModel imageDataModel : imageList) {
                    File file = imageDataModel.getImageFile(originalRoot, editedRoot);
                    if (file.exists()) paths.add(file.getPath());
                }
                if (!paths.isEmpty()) {
                    intent.putExtra("PATH_LIST", paths);
                    intent.putExtra("FOLDER_ID", docFolderId);
                }
            }
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else if (itemId == R.id.split_pdf_section) {
            // Everything here runs only while the mode is still live, and only the first selected
            // document decides the route. A PDF file document opens the split dialog with its
            // file, if present, and reports to callback index 4; a non-PDF file document does
            // nothing; otherwise every selected document is passed to the splitter one by one.
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
                DocumentFolder df = selectedDocuments.get(0);
                if (ExportHelper.isFileDocument(df)) {
                    if (ExportHelper.isPdf(df)) {
                        ArrayList<File> paths = new ArrayList<>();
                        File file = df.createOutputFile(activity, null);
                        if (file != null && file.exists()) paths.add(new File(file.getPath()));
                        SplitPdfUtils.showSplitDialog(this.activity, paths, df.name, false, df, new CollectedFilesCallback(this, 4));
                    }
                } else {
                    Iterator<DocumentFolder> it = selectedDocuments.iterator();
                    while (it.hasNext()) DocumentSplitter.split(activity, it.next());
                }
            }
        } else if (itemId == R.id.manual_edit_item) {
            // Opens the single-image editor with all image ids of the first valid document, asking
            // it to offer cropping from the original image; an empty document opens nothing.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "edit."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            ArrayList<ImageDataModel> imageList = CVDatabaseHandler.getInstance().getImagesInFolder(validDocuments.get(0).id);
            if (imageList.size() != 0) {
                EditorSourceDataModel model = new EditorSourceDataModel();
                model.setFileDataModelIds(ImageDataModel.getIds(imageList));
                model.showCropDialogWithOriginalImage = true;
                EditorLauncher.openEditor(activity, model);
            }
        } else if (itemId == R.id.batch_edit_item) {
            // Starts the batch editor with the first valid document's image ids and auto-crop
            // turned off; nothing starts when the document has no images.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "edit."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            ArrayList<ImageDataModel> imageList = CVDatabaseHandler.getInstance().getImagesInFolder(validDocuments.get(0).id);
            if (imageList.size() != 0) {
                Intent intent = new Intent(activity, NewBatchEditorActivity.class);
                intent.putExtra("BATCH_MODE_FILE_LIST_IDS", ImageDataModel.getIds(imageList));
                intent.putExtra("BATCH_MODE_AUTO_CROP", false);
                activity.startActivity(intent);
            }
        } else if (itemId == R.id.send_to_me_item) {
            // With no file documents, images are grouped per document, skipping documents with
            // none, and sent under the first document's name. A failure while loading is logged
            // and leaves the list null, so nothing is sent. Any other mix is collected in the
            // background with open-after-collect set, reporting to callback index 3.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "send."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            if (ExportHelper.areNoneFileDocuments(validDocuments)) {
                String folderName = firstDocumentName(validDocuments);
                ArrayList<ArrayList<ImageDataModel>> imageList = null;
                try {
                    ArrayList<ArrayList<ImageDataModel>> folderImages = new ArrayList<>();
                    for (DocumentFolder df : validDocuments) {
                        ArrayList<ImageDataModel> list = CVDatabaseHandler.getInstance().getImagesInFolder(df.id);
                        if (!list.isEmpty()) folderImages.add(list);
                    }
                    imageList = folderImages;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                if (imageList != null && !imageList.isEmpty()) {
                    DocumentActions.sendToMe(activity, folderName, imageList);
                }
            } else {
                DocumentActionModeCallback.collectFilesWithProgress(activity, validDocuments, true, new CollectedFilesCallback(this, 3));
            }
        } else if (itemId == R.id.save_to_gallery_item) {
            // Every valid document's images are flattened into one list and saved to the gallery
            // under the first document's name; if none have images, nothing is saved.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "save."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            String folderName = firstDocumentName(validDocuments);
            ArrayList<ImageDataModel> items = new ArrayList<>();
            for (DocumentFolder df : validDocuments) {
                ArrayList<ImageDataModel> list = CVDatabaseHandler.getInstance().getImagesInFolder(df.id);
                if (list.size() > 0) items.addAll(list);
            }
            if (!items.isEmpty()) GallerySaver.saveImages(activity, folderName, items);
        } else if (itemId == R.id.save_to_internal) {
            // The files are built synchronously with the progress dialog before the save task is
            // launched through the helper's host launcher. Any failure during export or launch is
            // caught here and its message shown as a toast, so no save task starts.
            ArrayList<DocumentFolder> validDocuments = filterValidDocuments(selectedDocuments);
            if (validDocuments.isEmpty()) {
                FileUtils.showMessage(activity, null, String.format(ModuleAppConfig.instance.getString(R.string.no_valid_doc_to), "save."));
                return;
            }
            ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            try {
                InternalSaveHelper exporter = activity.internalSaveHelper;
                ArrayList<File> exportedFiles = exportToFiles(validDocuments);
                exporter.host.launcher.launch(new SaveFilesTask(exporter, exportedFiles));
            } catch (Throwable th) {
                Toast.makeText(activity, th.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.pin_selected_menu) {
            // togglePin reports whether anything changed; only then, and only while the mode is
            // live, is the mode ended and the list refreshed.
            if (DocumentActions.togglePin(activity, selectedDocuments)) {
                ActionMode actionMode = (ActionMode) selectionHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                    DocumentActions.refreshList(activity, true);
                }
            }
        }
    }

    /**
     * Returns false only for an empty selection, after a toast; every other path reports the click
     * as handled. The selection is read fresh from the helper on each click, so it reflects
     * changes made since the last click.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        AppMainActivity activity = this.activity;
        SelectionState selectionHolder = this.selectionHolder;

        ArrayList<DocumentFolder> selectedDocuments = ((SelectionHelper) selectionHolder.selectionHelper).getSelectedItems(DocumentFolder.class);
        if (selectedDocuments.size() == 0) {
            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.no_items_selected), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Select-all is handled before the lock check, so growing the selection never asks for
        // access.
        if (menuItem.getItemId() == R.id.select_all) {
            selectionHolder.selectAll();
            return true;
        }

        // The overflow entry only adjusts item visibility and runs no action. A single PDF file
        // document shows PDF editing, manual edit, split and open-as-PDF; a single non-PDF file
        // document hides them. A single scanned document sets its items directly without calling
        // updateMenuVisibility. For several documents, merge shows when all are PDFs or none are
        // files, merge-and-share only in that case, and open-as-PDF only when all are PDFs.
        if (menuItem.getItemId() == R.id.dots_more_items) {
            if (selectedDocuments.size() == 1) {
                boolean isFileDocument = ExportHelper.isFileDocument(selectedDocuments.get(0));
                if (isFileDocument) {
                    updateMenuVisibility(false);
                    if (ExportHelper.isPdf(selectedDocuments.get(0))) {
                        SelectionState.setMenuItemVisible(R.id.edit_pdf, this.menu, true);
                        SelectionState.setMenuItemVisible(R.id.manual_edit_item, this.menu, true);
                        SelectionState.setMenuItemVisible(R.id.ocr_text_item, this.menu, false);
                        SelectionState.setMenuItemVisible(R.id.split_pdf_section, this.menu, true);
                        SelectionState.setMenuItemVisible(R.id.open_as_pdf, this.menu, true);
                    } else {
                        SelectionState.setMenuItemVisible(R.id.manual_edit_item, this.menu, false);
                        SelectionState.setMenuItemVisible(R.id.open_as_pdf, this.menu, false);
                        SelectionState.setMenuItemVisible(R.id.split_pdf_section, this.menu, false);
                    }
                } else {
                    SelectionState.setMenuItemVisible(R.id.manual_edit_item, this.menu, true);
                    SelectionState.setMenuItemVisible(R.id.edit_section, this.menu, true);
                    SelectionState.setMenuItemVisible(R.id.pdf_jpeg_inner, this.menu, true);
                    SelectionState.setMenuItemVisible(R.id.edit_pdf, this.menu, false);
                    SelectionState.setMenuItemVisible(R.id.open_as_pdf, this.menu, false);
                    SelectionState.setMenuItemVisible(R.id.move_outer, this.menu, false);
                    SelectionState.setMenuItemVisible(R.id.save_to_internal, this.menu, false);
                    SelectionState.setMenuItemVisible(R.id.split_pdf_section, this.menu, true);
                    SelectionState.setMenuItemVisible(R.id.ocr_text_item, this.menu, true);
                }
            } else {
                boolean isNone = ExportHelper.areNoneFileDocuments(selectedDocuments);
                updateMenuVisibility(isNone);
                if (ExportHelper.areAllPdfs(selectedDocuments) || ExportHelper.areNoneFileDocuments(selectedDocuments)) {
                    SelectionState.setMenuItemVisible(R.id.merge_section, this.menu, true);
                    SelectionState.setMenuItemVisible(R.id.merge_and_share, this.menu, true);
                    if (ExportHelper.areAllPdfs(selectedDocuments)) SelectionState.setMenuItemVisible(R.id.open_as_pdf, this.menu, true);
                } else if (ExportHelper.areAllPdfOrScanned(selectedDocuments)) {
                    SelectionState.setMenuItemVisible(R.id.merge_section, this.menu, true);
                    SelectionState.setMenuItemVisible(R.id.merge_and_share, this.menu, false);
                    if (ExportHelper.areAllPdfs(selectedDocuments)) SelectionState.setMenuItemVisible(R.id.open_as_pdf, this.menu, true);
                }
            }
            return true;
        }

        int itemId = menuItem.getItemId();
        // These section ids match no branch in handleMenuItem, so the call does nothing; returning
        // here also keeps them out of the lock check.
        if (itemId == R.id.more_section || itemId == R.id.merge_section || itemId == R.id.save_section || itemId == R.id.edit_section) {
            handleMenuItem(menuItem, selectedDocuments);
            return true;
        }

        // Locked documents must be unlocked before the action runs
        if (LockHelper.containsLocked(selectedDocuments) && menuItem.getItemId() != R.id.dots_more_items) {
            // The selection and clicked item are handed to DeferredMenuAction, so the action can
            // run after verifyAccess instead of running here.
            SecurityUtils.verifyAccess(activity, null, new DeferredMenuAction(this, selectedDocuments, menuItem, 5));
            return true;
        }

        this.handleMenuItem(menuItem, selectedDocuments);
        return true;
    }

    /**
     * The menu is kept for later visibility changes and cleared before inflating, so re-creating
     * the mode does not add items twice. The two edit items get their titles through formatTitle
     * after inflation.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.menu = menu;
        menu.clear();
        AppCompatActivity activity = this.activity;
        MenuInflater menuInflater = activity.getMenuInflater();
        UiActions.inflateMenu(menuInflater, activity, R.menu.folder_select_menu, menu, true);
        menu.findItem(R.id.edit_item).setTitle(DocumentActions.formatTitle(ModuleAppConfig.instance.getString(R.string.advanced_edit)));
        menu.findItem(R.id.edit_pdf).setTitle(DocumentActions.formatTitle(ModuleAppConfig.instance.getString(R.string.edit_pdf)));
        return true;
    }

    /**
     * Restores the list after the mode ends: descending-date sort, a reset request flag, an
     * adapter refresh, and an emptied selection map. A failure while clearing the map is logged so
     * the rest still runs. actionMode is nulled so the null checks in the handlers see that the
     * mode is over.
     */
    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        SelectionState selectionHolder = this.selectionHolder;
        selectionHolder.sortBy = SORTBY.DESCENDING_DATE;
        selectionHolder.resetRequested = true;
        AdapterOptions dragDropAdapterOption = (AdapterOptions) selectionHolder.adapter;
        dragDropAdapterOption.refresh();
        try {
            SelectionHelper selectHelper = (SelectionHelper) selectionHolder.selectionHelper;
            LinkedHashMap selectedMap = selectHelper.selectedMap;
            if (selectedMap != null) {
                selectedMap.clear();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        selectionHolder.actionMode = null;
        actionMode.finish();
    }

    /**
     * Sets the pin item from the selection: if any selected document has isNotDraggable false, the
     * outline icon and the unpinned title are used and the method stops there; only when every
     * document has it true are the filled icon and the pin title set. Example: values true and
     * false give the outline icon. A missing pin item or an empty selection leaves the menu as it
     * is, and errors are logged; the method always returns true.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        AppMainActivity activity = this.activity;
        try {
            ArrayList<DocumentFolder> selectedDocuments = ((SelectionHelper) this.selectionHolder.selectionHelper).getSelectedItems(DocumentFolder.class);
            MenuItem pinMenuItem = menu.findItem(R.id.pin_selected_menu);
            if (pinMenuItem == null || selectedDocuments.isEmpty()) return true;
            for (DocumentFolder it : selectedDocuments) {
                if (!it.isNotDraggable) {
                    IconDrawable icon = new IconDrawable(activity, CommunityMaterial.Icon3.cmd_pin_outline);
                    icon.setColor(ThemeUtils.getColor(R.attr.iconColorSecondary, activity));
                    icon.sizeDp(18);
                    pinMenuItem.setIcon(icon);
                    pinMenuItem.setTitle(R.string.unpinned);
                    return true;
                }
            }
            IconDrawable icon = new IconDrawable(activity, CommunityMaterial.Icon3.cmd_pin);
            icon.setColor(ThemeUtils.getColor(R.attr.iconColorSecondary, activity));
            icon.sizeDp(18);
            pinMenuItem.setIcon(icon);
            pinMenuItem.setTitle(R.string.pin);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return true;
    }
}
