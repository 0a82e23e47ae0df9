/*
 * Drives the PDF tools of an AdvancePDFActivity as a chain of steps, each step being a
 * PdfActionHandler whose action code picks the branch taken in whichever callback fires. success()
 * starts a tool, usually by asking host to pick files with a new handler that carries the
 * follow-up code. onItemsAction receives those files, loads them into the activity's pdfListHolder
 * and runs the tool. onResult, onMergeDone, deliver and onResult(SplitResult) then show the
 * outcome. Heavy work runs on TaskResult.BACKGROUND_EXECUTOR and continues on the UI-thread
 * executor, and every handler in a chain shares the same host.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.model.PDFJpegOpenModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs the PDF tool step selected by {@code action} for the activity held by {@code host}.
 */
public final class PdfActionHandler implements SuccessCallback, ItemsCallback, SplitCallback, AdvancePdfActionListener, ResultListener {
    /**
     * Step code read by success, onResult, onMergeDone and onItemsAction. A code without a case of
     * its own falls to that method's default branch.
     */
    public final int action;
    /**
     * Shared holder: its host field is the AdvancePDFActivity, documents is the DocumentSet of
     * open PDFs, and selectedMenu is the BSMenu handed to the activity's file picker.
     */
    public final SelectionManager host;

    /**
     * Codes 16 and 20: the pages of every open PDF are rendered to
     * images (CollectorFactory.collectImages) and imported as a new document each
     * (CommonUtilsKt.importImages); the callback's onResult gets one list of BatchItems per PDF, and
     * true unless the progress was cancelled. A failure is shown and reported as no result.
     */
    public static void convertToImages(SelectionManager holder, PdfActionHandler callback) {
        // The documents are read from the DocumentSet's sink list, which is copied before the
        // background task starts. The loop therefore iterates a snapshot of the references even if
        // the list changes on the UI thread meanwhile.
        AdvancePDFActivity activity = (AdvancePDFActivity) holder.host;
        ArrayList documents = new ArrayList((ArrayList) ((DocumentSet) holder.documents).sink);
        ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            ArrayList results = new ArrayList();
            for (Object item : documents) {
                PdfDocument3 document = (PdfDocument3) item;
                // Documents without content are skipped. Once the user cancels, every remaining
                // document is skipped as well, but the results gathered so far are still
                // delivered.
                if (!document.hasContent() || progress.cancelled) {
                    continue;
                }
                String name = document.getDisplayName(false);
                ArrayList<android.net.Uri> uris = new ArrayList<>();
                // Each returned page image becomes a file Uri. The PDF's display name is passed
                // both to the page collection and as pdfUriName of the import.
                for (Object image : activity.pdfViewController.collectImages(document.getCurrentFile(), progress, name)) {
                    uris.add(android.net.Uri.fromFile((File) image));
                }
                com.cv.bellafen.common.model.BatchEditorData data = new com.cv.bellafen.common.model.BatchEditorData();
                data.mUris = uris;
                data.pdfUriName = name;
                // Each processed PDF adds exactly one entry, so results line up with the documents
                // that were actually converted.
                results.add(CommonUtilsKt.importImages(activity, data, progress));
            }
            return results;
        }).continueWith(result -> {
            progress.dismiss();
            // Runs on the UI thread after the progress dialog closes. A fault gives an empty list
            // with false, so code 21 does nothing and code 25 only refreshes the home list.
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                callback.onResult(new ArrayList(), false);
            } else {
                // completed is false when the user cancelled, even if some documents were already
                // converted.
                callback.onResult((ArrayList) result.getResult(), !progress.cancelled);
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Asks for the password and removes it from the locked files (PdfShareTask.decryptPdf); then
     * the picked files open and the user is told to save or share them. A wrong password is refused
     * with a toast and the files stay locked.
     */
    public static void askPasswordToRemove(AdvancePDFActivity activity, ArrayList<File> locked, ArrayList picked) {
        // Because allowEmptyInput is false, the dialog keeps its positive action disabled while
        // the password field is empty.
        new MaterialDialog.Builder(activity)
                .title(R.string.enter_password)
                .inputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(ModuleAppConfig.instance.getString(R.string.pdf_password_hint), "", false, (dialog, input) -> TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                    // The one password is tried on each locked file in order. The first exception
                    // ends the loop and faults the task, so later files are not attempted.
                    for (File file : locked) {
                        PdfShareTask.decryptPdf(file, input.toString());
                    }
                    return null;
                }).continueWith(result -> {
                    if (result.isFaulted()) {
                        Throwable error = result.getError();
                        // The bad-password error may arrive wrapped, so both the error and its
                        // cause are checked before the message is chosen.
                        boolean wrongPassword = error instanceof com.lowagie.text.exceptions.BadPasswordException
                                || error.getCause() instanceof com.lowagie.text.exceptions.BadPasswordException;
                        Toast.makeText(activity, wrongPassword ? ModuleAppConfig.instance.getString(R.string.incorrect_password) : ErrorLogger.getErrorMessage(error), Toast.LENGTH_LONG).show();
                        return null;
                    }
                    // Every picked file is opened here, not only the ones that were locked.
                    activity.pdfListHolder.addDocuments(false, false, picked);
                    StringBuilder sb = new StringBuilder();
                    ToastHelper.appendResourceString(ModuleAppConfig.instance, R.string.remove_pdf_password_msg, sb, "\n\n");
                    sb.append(ModuleAppConfig.instance.getString(R.string.save_share_msg));
                    DocScannerUtils2.showAlert(activity, null, sb.toString());
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR))
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Every follow-up step is built through this constructor with the same host and a new code.
     */
    public PdfActionHandler(SelectionManager host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Starts the tool named by action; most codes pick files and continue with a follow-up code. 3
     * continues with 20 (images, then compress), 8 with 16 (images), 4 with 19 (text), 5 with 17
     * (password), 9 with 14 (zip), 11 with 18 (split), 2 with 13 (unlock) and 12 with 15 (merge).
     */
    @Override
    public void success() {
        int i = this.action;
        SelectionManager pdfActivityHolder = this.host;
        switch (i) {
            case 1:
                // Code 1 asks the system picker for one or more text files. The result reaches the
                // activity's onActivityResult under request code 86.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                AdvancePDFActivity activity = (AdvancePDFActivity) pdfActivityHolder.host;
                activity.startActivityForResult(intent, 86);
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.select_text_file, activity, Toast.LENGTH_SHORT);
                return;
            // Codes 2 and 12 go through the activity's own launchFilePicker with the selected
            // BSMenu rather than host.requestFiles.
            case 2:
                ((AdvancePDFActivity) pdfActivityHolder.host).launchFilePicker(new PdfActionHandler(pdfActivityHolder, 13), true, (BSMenu) pdfActivityHolder.selectedMenu);
                return;
            case 3:
                pdfActivityHolder.requestFiles(new PdfActionHandler(pdfActivityHolder, 20), true, false);
                return;
            case 4:
                pdfActivityHolder.requestFiles(new PdfActionHandler(pdfActivityHolder, 19), true, false);
                return;
            case 5:
                pdfActivityHolder.requestFiles(new PdfActionHandler(pdfActivityHolder, 17), true, true);
                return;
            case 8:
                pdfActivityHolder.requestFiles(new PdfActionHandler(pdfActivityHolder, 16), true, false);
                return;
            case 9:
                pdfActivityHolder.requestFiles(new PdfActionHandler(pdfActivityHolder, 14), true, false);
                return;
            case 11:
                pdfActivityHolder.requestFiles(new PdfActionHandler(pdfActivityHolder, 18), false, false);
                return;
            case 12:
                ((AdvancePDFActivity) pdfActivityHolder.host).launchFilePicker(new PdfActionHandler(pdfActivityHolder, 15), true, (BSMenu) pdfActivityHolder.selectedMenu);
                return;
            case 24:
                // Code 24 exports the current file of every document that has content, named after
                // the selection's current title. The result returns as code 27, which adds the
                // output to the list.
                ArrayList files = new ArrayList();
                DocumentSet documentSelection = (DocumentSet) pdfActivityHolder.documents;
                Iterator iterator = ((ArrayList) documentSelection.sink).iterator();
                while (iterator.hasNext()) {
                    PdfDocument3 documentItem = (PdfDocument3) iterator.next();
                    if (documentItem.hasContent()) {
                        files.add(documentItem.getCurrentFile());
                    }
                }
                DocScannerUtils.exportFilesInBackground((AdvancePDFActivity) pdfActivityHolder.host, files, documentSelection.getCurrentTitle(true), null, true, new PdfActionHandler(pdfActivityHolder, 27));
                return;
            default:
                // IMAGE_TO_PDF, code 28: the picked picture becomes a
                // PDF (PdfExportUtils.createPdfFromSources) opened beside the current documents.
                final AdvancePDFActivity pickActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                pickActivity.resultRouter.selectFile("image/*", picked -> TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                    // The picked Uri is copied to a temporary file first, because the export
                    // request takes a list of files. The image's base name becomes the PDF's name.
                    File image = ActivityUtils.copyUriToTempFile(picked.uri);
                    ArrayList<File> images = new ArrayList<>();
                    images.add(image);
                    PdfExportRequest request = new PdfExportRequest(images, ScannerDirectories.getDocTempDir(), DocScannerUtils2.baseName(image.getName()));
                    try {
                        return new File(PdfExportUtils.createPdfFromSources(request, false));
                    } catch (Throwable t) {
                        // Any failure, checked or not, is rethrown through ErrorLogger.wrap so the
                        // task faults and the continuation shows its message.
                        throw ErrorLogger.wrap(t);
                    }
                }).continueWith(result -> {
                    if (result.isFaulted()) {
                        Toast.makeText(pickActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                    } else {
                        ArrayList<File> pdfs = new ArrayList<>();
                        pdfs.add((File) result.getResult());
                        pickActivity.pdfListHolder.addDocuments(false, true, pdfs);
                    }
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR));
                return;
        }
    }

    /**
     * Receives the output of convertToImages, one list per converted PDF. This happens for code 21
     * (compress) or for the other code onItemsAction uses, 25 (plain conversion).
     */
    @Override
    public void onResult(ArrayList pageLists, boolean completed) {
        int i = this.action;
        SelectionManager pdfActivityHolder = this.host;
        switch (i) {
            case 21:
                AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                // When completed is false nothing is shown and the activity stays open.
                if (completed) {
                    BillingUtils.logEvent("CompressPDF Tool");
                    ArrayList folders = new ArrayList();
                    Iterator iterator = pageLists.iterator();
                    while (iterator.hasNext()) {
                        ArrayList pages = (ArrayList) iterator.next();
                        if (pages != null && !pages.isEmpty()) {
                            // A list's folder is looked up from its first item's folderId; empty
                            // lists and folders not found are left out. Example: three PDFs, one
                            // of which gave an empty list, open the compress screen on two
                            // folders.
                            FolderListItem folder = CVDatabaseHandler.getInstance().getFolder(((BatchItem) pages.get(0)).fileDataModel.folderId);
                            if (folder != null) {
                                folders.add(folder);
                            }
                        }
                    }
                    // With no folders found, nothing opens and the activity stays as it is.
                    if (!folders.isEmpty()) {
                        PDFJpegOpenModel fileType = new PDFJpegOpenModel(advancePDFActivity).setFolderDataModels(folders).setSingleFile(false).setPdfOperation(PDFOperation.COMPRESS);
                        ImageSettings.startCompressedPdfActivity(fileType);
                        advancePDFActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                AdvancePDFActivity conversionActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                // Results are handled even when completed is false; only the success toast and finish
                // depend on completed.
                // the new image documents show on the home list
                MainScreenController.refreshMainList();
                if (completed) {
                    Toast.makeText(conversionActivity, ModuleAppConfig.instance.getString(R.string.convert_pdf_to_image_successfully), Toast.LENGTH_LONG).show();
                    conversionActivity.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Shows the single file produced by an export. Code 23 (merge) replaces the whole list with
     * it. Any other code, such as 27 from success, adds it with true as the first addDocuments
     * flag.
     */
    public void onMergeDone(File file) {
        int i = this.action;
        SelectionManager pdfActivityHolder = this.host;
        switch (i) {
            case 23:
                ArrayList arrayList = new ArrayList();
                arrayList.add(file);
                AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                // Clearing first leaves only the merged file, so the inputs it was built from are
                // no longer shown.
                advancePDFActivity.pdfListHolder.clearDocuments();
                advancePDFActivity.pdfListHolder.addDocuments(false, true, arrayList);
                StringBuilder sb = new StringBuilder();
                ToastHelper.appendResourceString(ModuleAppConfig.instance, R.string.pdf_merged_success_msg, sb, "\n");
                sb.append(ModuleAppConfig.instance.getString(R.string.save_share_msg));
                DocScannerUtils2.showAlert(advancePDFActivity, null, sb.toString());
                return;
            default:
                ArrayList appendedFiles = new ArrayList();
                appendedFiles.add(file);
                AdvancePDFActivity appendActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                appendActivity.pdfListHolder.addDocuments(true, true, appendedFiles);
                StringBuilder appendMessage = new StringBuilder();
                // The same merge message is shown for code 27 as for a real merge.
                ToastHelper.appendResourceString(ModuleAppConfig.instance, R.string.pdf_merged_success_msg, appendMessage, "\n");
                appendMessage.append(ModuleAppConfig.instance.getString(R.string.save_share_msg));
                DocScannerUtils2.showAlert(appendActivity, null, appendMessage.toString());
                return;
        }
    }

    /**
     * Processing step for picked files. Most branches first refresh the file list with files
     * before running their tool.
     */
    public void onItemsAction(ArrayList files, boolean append) {
        int i = this.action;
        final SelectionManager pdfActivityHolder = this.host;
        switch (i) {
            case 0:
                AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                advancePDFActivity.pdfListHolder.addDocuments(false, false, files);
                // The long-image tool: the picked PDFs are shared as images, the pages of each
                // stacked into one long image (SaveOptions.combinePages, PdfShareTask's export).
                SaveOptions shareOptions = new SaveOptions(advancePDFActivity);
                shareOptions.fileType = FileTypeEnum.IMAGE;
                shareOptions.allDocuments = true;
                shareOptions.combinePages = true;
                advancePDFActivity.pdfViewController.exportWithProgress(shareOptions);
                return;
            case 6:
                // Code 6 (signature) and code 7 (editor) both end at PdfToolListener code 9
                // through confirmUnsavedChanges. Code 6 first asks for confirmation through this
                // dialog.
                AdvancePDFActivity signatureActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                signatureActivity.pdfListHolder.addDocuments(true, false, files);
                AdvancePdfUiHelper activityController = signatureActivity.pdfViewComponents;
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activityController.activity);
                dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.confirmation_navigation));
                dialogBuilder.content(R.string.use_pdf_editor_to_add_signature);
                dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.continu));
                // Continue opens the PDF editor (after unsaved changes are confirmed); Cancel closes.
                dialogBuilder.onPositive((dialog, which) -> activityController.confirmUnsavedChanges(new PdfToolListener(activityController, 9)));
                dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
                dialogBuilder.onNegative((dialog, which) -> dialog.dismiss());
                dialogBuilder.show();
                return;
            case 7:
                AdvancePDFActivity editorActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                editorActivity.pdfListHolder.addDocuments(true, false, files);
                editorActivity.pdfViewComponents.confirmUnsavedChanges(new PdfToolListener(editorActivity.pdfViewComponents, 9));
                return;
            case 10:
                ((AdvancePDFActivity) pdfActivityHolder.host).pdfListHolder.addDocuments(true, false, files);
                // Code 10 opens PdfPageAdjustmentDialog over the activity once the files are
                // loaded.
                DialogFragment dialogFragment = new PdfPageAdjustmentDialog();
                FragmentManager supportFragmentManager = ((AdvancePDFActivity) pdfActivityHolder.host).getSupportFragmentManager();
                dialogFragment.show(supportFragmentManager.beginTransaction(), "PdfPageAdjustmentDialog");
                return;
            case 13:
                AdvancePDFActivity unlockActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                // The picked copies that are password protected are unlocked with the password
                // the user gives; when none is, only a toast is shown.
                ArrayList<File> locked = new ArrayList<>();
                // Set when some file could not be checked, so its error toast replaces the
                // not-protected toast.
                boolean unreadable = false;
                for (Object picked : files) {
                    try {
                        // An unreadable file is logged, reported and left out of locked. The other
                        // files are still checked.
                        if (PdfShareTask.isEncrypted((File) picked)) {
                            locked.add((File) picked);
                        }
                    } catch (java.io.IOException e) {
                        ErrorLogger.log(e);
                        Toast.makeText(unlockActivity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_LONG).show();
                        unreadable = true;
                    }
                }
                if (!locked.isEmpty()) {
                    // files, the full pick, is passed on so that every picked file opens once the
                    // locked ones are unlocked.
                    askPasswordToRemove(unlockActivity, locked, files);
                    return;
                }
                if (!unreadable) {
                    Toast.makeText(unlockActivity, R.string.file_not_password_protected, Toast.LENGTH_SHORT).show();
                }
                return;
            case 14:
                AdvancePDFActivity zipActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                zipActivity.pdfListHolder.addDocuments(true, false, files);
                // Code 14 sets zip in both the save and the share options, so either button below
                // works with zip switched on.
                zipActivity.pdfViewComponents.getSaveOptions().zip = true;
                zipActivity.pdfViewComponents.getShareOptions().zip = true;
                androidx.appcompat.app.AlertDialog.Builder zipDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(zipActivity, 0);
                zipDialogBuilder.setMessage(ModuleAppConfig.instance.getString(R.string.pdf_to_zip_msg));
                // Close has no listener and only dismisses the dialog. Save uses ZipActionListener
                // code 0 and Share uses code 1.
                zipDialogBuilder.setNeutralButton(R.string.close, null);
                zipDialogBuilder.setNegativeButton(R.string.save, new ZipActionListener(pdfActivityHolder, 0));
                zipDialogBuilder.setPositiveButton(R.string.share, new ZipActionListener(pdfActivityHolder, 1));
                zipDialogBuilder.create().show();
                return;
            case 15:
                if (files.isEmpty()) {
                    return;
                }
                // Code 15 merges the open document's file, placed first, with the picked files.
                ArrayList currentFiles = new ArrayList();
                PdfDocument3 currentItem = ((DocumentSet) pdfActivityHolder.documents).getCurrentDocument();
                if (currentItem != null && currentItem.hasContent()) {
                    currentFiles.add(currentItem.getCurrentFile());
                }
                // The output name comes from the first picked file, read before the open file is
                // inserted ahead of it.
                String name = ((File) files.get(0)).getName();
                if (!currentFiles.isEmpty()) {
                    files.addAll(0, currentFiles);
                }
                int size = files.size();
                AdvancePDFActivity mergeActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                // At least two files are needed. One pick with an open document gives 2 and
                // merges; one pick with none open gives 1 and only shows a toast.
                if (size >= 2) {
                    DocScannerUtils.exportFilesInBackground(mergeActivity, files, name, null, true, new PdfActionHandler(pdfActivityHolder, 23));
                    return;
                } else {
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.select_two_files_to_merge, mergeActivity, Toast.LENGTH_SHORT);
                    return;
                }
            case 16:
                AdvancePDFActivity imagesActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                imagesActivity.pdfListHolder.addDocuments(false, false, files);
                // Code 16 loads the picked PDFs and converts them, reporting back as code 25. That
                // code refreshes the home list and finishes the activity on success.
                convertToImages(pdfActivityHolder, new PdfActionHandler(pdfActivityHolder, 25));
                return;
            case 17:
                AdvancePDFActivity passwordActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                passwordActivity.pdfListHolder.addDocuments(false, false, files);
                // ADD_PASSWORD, code 17: the picked PDFs are protected
                // through the save menu, whose format row holds the password switch.
                passwordActivity.pdfViewComponents.showSaveMenu();
                return;
            case 18:
                DocumentSet documentSelection = (DocumentSet) pdfActivityHolder.documents;
                // Code 18 (split): with no picked files it falls back to the open document, whose
                // title then names the output. With neither, it returns without doing anything.
                String fileName = files.isEmpty() ? documentSelection.getCurrentTitle(true) : "";
                if (files.isEmpty()) {
                    PdfDocument3 openItem = documentSelection.getCurrentDocument();
                    if (openItem != null && openItem.hasContent()) {
                        files.add(openItem.getCurrentFile());
                    }
                }
                if (files.isEmpty()) {
                    return;
                }
                PdfDocument3 selectedItem = ((DocumentSet) pdfActivityHolder.documents).getCurrentDocument();
                // The open document's folder item, or null, goes to the split dialog. Its result
                // returns through onResult(SplitResult) as code 22.
                FolderListItem documentFolder = selectedItem != null ? selectedItem.document : null;
                SplitPdfUtils.showSplitDialog((AdvancePDFActivity) pdfActivityHolder.host, files, fileName, true, documentFolder, new PdfActionHandler(pdfActivityHolder, 22));
                return;
            case 19:
                ArrayList pdfFiles = new ArrayList();
                AdvancePDFActivity textActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                textActivity.pdfListHolder.addDocuments(true, false, files);
                // Text is taken from every document now in the list that has content, not only
                // from the newly picked files.
                Iterator iterator = ((ArrayList) textActivity.pdfListHolder.sink).iterator();
                while (iterator.hasNext()) {
                    PdfDocument3 documentItem = (PdfDocument3) iterator.next();
                    if (documentItem.hasContent()) {
                        pdfFiles.add(documentItem.getCurrentFile());
                    }
                }
                ProgressDialogHelper progressDialog = new ProgressDialogHelper(textActivity);
                progressDialog.show();
                // The text of every page of each PDF, files separated by a line of '='.
                java.util.concurrent.Callable backgroundJob = () -> {
                    StringBuilder text = new StringBuilder();
                    for (int f = 0; f < pdfFiles.size(); f++) {
                        File file = (File) pdfFiles.get(f);
                        // Missing files are skipped. Pages in this PdfReader are numbered from 1
                        // to getNumberOfPages.
                        if (file.exists()) {
                            com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(file.getPath());
                            try {
                                com.lowagie.text.pdf.parser.PdfTextExtractor extractor = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader);
                                for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                                    text.append(extractor.getTextFromPage(page));
                                }
                            } finally {
                                // Closed in finally so the reader is released even when extraction
                                // throws.
                                reader.close();
                            }
                            // The separator goes only between files: three files give a separator
                            // after the first and after the second.
                            if (pdfFiles.size() > 1 && f < pdfFiles.size() - 1) {
                                text.append("==================================================");
                            }
                        }
                    }
                    return text.toString();
                };
                // ResultHandler2 code 19 receives the text, or the fault, on the UI thread
                // together with the progress dialog.
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, backgroundJob).continueWith(new ResultHandler2(19, pdfActivityHolder, progressDialog), TaskResult.UI_THREAD_EXECUTOR);
                return;
            case 20:
                AdvancePDFActivity compressActivity = (AdvancePDFActivity) pdfActivityHolder.host;
                compressActivity.pdfListHolder.addDocuments(true, false, files);
                // Same conversion as code 16; the result returns as code 21, which opens the
                // compress screen on the new documents.
                convertToImages(pdfActivityHolder, new PdfActionHandler(pdfActivityHolder, 21));
                return;
            // Any other code only adds the picked files to the list.
            default:
                ((AdvancePDFActivity) pdfActivityHolder.host).pdfListHolder.addDocuments(false, false, files);
                return;
        }
    }

    /** The merge's result (DocScannerUtils.exportFilesInBackground) carries the merged file. */
    @Override
    public void deliver(UriFilePair result) {
        // Both export callbacks from this class, codes 23 and 27, arrive here, so onMergeDone
        // picks the branch by action.
        onMergeDone(result.file);
    }

    /**
     * Split output replaces the list whatever the action is. The split message and the save or
     * share hint are then shown.
     */
    @Override
    public void onResult(SplitResult splitResult) {
        AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) this.host.host;
        advancePDFActivity.pdfListHolder.clearDocuments();
        advancePDFActivity.pdfListHolder.addDocuments(false, true, splitResult.files);
        StringBuilder sb = new StringBuilder();
        ToastHelper.appendResourceString(ModuleAppConfig.instance, R.string.pdf_split_success_msg, sb, "\n\n");
        sb.append(ModuleAppConfig.instance.getString(R.string.save_share_msg));
        DocScannerUtils2.showAlert(advancePDFActivity, null, sb.toString());
    }
}
