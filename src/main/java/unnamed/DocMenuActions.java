/*
 * Runs the actions offered in a document's menu, plus the helpers they share. onMenuAction
 * switches on the chosen BSMenu item and checks many items with
 * DocumentSelectionCallback.isValidDoc, showing an alert when the check fails. It then hands the
 * document to a helper such as the PDF tool, sharing, transfer, shortcut or lock code. Actions
 * that need a plain file first copy the document into the temp directory with exportToFile, and
 * SPLIT_PDF counts pages before offering the split. presenter must be set before onMenuAction
 * runs, because its context is read first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.pdfeditor.WEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class DocMenuActions {
    /**
     * Source of the context that onMenuAction casts to BaseActivity, and the object that deletes
     * documents.
     */
    public FileHelper presenter;
    /**
     * The activity every menu action runs against; it also owns the folderSaveHelper that SAVE
     * uses.
     */
    public AppMainActivity activity;


    /**
     * Counts pages with the lowagie PdfReader, but only for names ending in lower-case ".pdf", so
     * "scan.PDF" gives 0 without being read. Any exception is logged and also gives 0, so a result
     * of 0 cannot tell a failure from a skipped file.
     */
    public static int getPdfPageCount(File pdfFile) {
        int pages = 0;
        try {
            if (pdfFile.getName().endsWith(".pdf")) {
                pages = new com.lowagie.text.pdf.PdfReader(pdfFile.getPath()).getNumberOfPages();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            return 0;
        }
        return pages;
    }

    /**
     * Copies the document into the temp directory under its display name. A failed copy is only
     * logged and the path is still returned, so the file may be missing or partial. A scanned
     * document has no file of its own: its pages are exported as one PDF.
     */
    public static File exportToFile(Activity activity, FolderListItem ds) {
        if (ExportHelper.isScannedDocument(ds)) {
            return ImportExportAction.pagesToPdf(ds);
        }
        File outputFile = new File(ScannerDirectories.getDocTempDir(), ds.getDisplayName());
        try {
            DocScannerUtils2.copyFile(ds.buildFile(activity, null), outputFile);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return outputFile;
    }

    /**
     * Counts pages with Android's PdfRenderer after cheap checks: a null, missing or zero-length
     * file, or one that DocScannerUtils2.hasExtension does not match to .pdf, returns 0 without
     * being opened. Any Throwable while reading is logged and leaves the count at 0, so a corrupt
     * file looks the same as an empty one.
     */
    public static int countPdfPages(File file) {
        int pages = 0;
        if (file == null || !file.exists() || file.length() <= 0 || !DocScannerUtils2.hasExtension(file.getName(), ".pdf"))
            return 0;
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            pages = renderer.getPageCount();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        } finally {
            DocScannerUtils2.closeQuietly(fd);
            if (renderer != null) {
                try {
                    renderer.close();
                } catch (Exception ignored) {
                }
            }
        }
        return pages;
    }

    /**
     * Builds, but does not show, a dialog that back and outside taps cannot dismiss, so the user
     * must press OK or Close. OK hands this object and the document to MultiCallbackAdapter2, and
     * Close only dismisses the dialog.
     */
    private MaterialDialog.Builder pdfToImageDialog(final AppMainActivity activity, final FolderListItem ds) {
        MaterialDialog.Builder qi = new MaterialDialog.Builder(activity);
        qi.title(ModuleAppConfig.instance.getString(R.string.pdf_to_image_edit_as_old));

        qi.content(ModuleAppConfig.instance.getString(R.string.click_to_convert_to_image));
        qi.cancelable(false);
        qi.canceledOnTouchOutside(false);

        qi.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
        qi.onPositive(new MultiCallbackAdapter2(20, this, ds));

        qi.negativeText(ModuleAppConfig.instance.getString(R.string.close));
        com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback = (dialog, which) -> dialog.dismiss();
        qi.onNegative(callback);
        // The keep-original checkbox starts checked and has no listener of its own here.
        qi.checkBoxPrompt(ModuleAppConfig.instance.getString(R.string.do_you_want_to_keep_original_document), true, null);
        return qi;
    }

    /**
     * Passes the split dialog a list holding the document's file, or an empty list when that file
     * is null or missing, together with the document's base name.
     */
    private void splitPdf(AppMainActivity activity, final FolderListItem ds) {
        File file = ds.buildFile(activity, null);

        final ArrayList<File> fileList = new ArrayList<>();
        if (file != null && file.exists()) {
            String pdfPath = file.getPath();
            fileList.add(new File(pdfPath));
        }

        //Split the existing file
        SplitPdfUtils.showSplitDialog(activity, fileList, ds.baseName, false, ds, new DialogCallback2(this, 29));
    }

    public final void onMenuAction(int position, final FolderListItem folderListItem, BSMenu menuItem) {
        // Throws ClassCastException if the presenter's context is not a BaseActivity, even for
        // actions that never use it.
        final BaseActivity baseActivity = (BaseActivity) presenter.context;
        final AppMainActivity myActivityRef = activity;
        // Stays true and is only passed to the rename dialog.
        boolean selectTemp = true;
        // Menu items without a case here do nothing, and a null item throws NullPointerException.
        switch (menuItem) {
            case SAVE_TO_CLOUD:
                //Save the selected documents to the cloud provider
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null, ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                // Uploads one document, identified only by its id.
                FileHelper.uploadToCloud(myActivityRef, new long[]{folderListItem.documentId});
                return;
            case TIME_DATE_SETTING:
                FileHelper.showTimeDateSettings(myActivityRef);
                return;
            case PDF_TO_IMAGE:
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null, ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }

                pdfToImageDialog(myActivityRef, folderListItem).show();
                return;
            case SPLIT_PDF: {
                // A non-PDF returns before any file is read. A PDF is split only when it has at
                // least two pages, so a count of 0 from a failed read also returns here.
                if (!ExportHelper.isPdf(folderListItem) || countPdfPages(folderListItem.buildFile(myActivityRef, null)) < 2) // one page: nothing to split
                    return;

                splitPdf(myActivityRef, folderListItem);
                break;
            }
            case ADD_TAG: {
                FileHelper.addTag(myActivityRef, folderListItem);
                return;
            }
            case ADD_TO_HOME_SCREEN:
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null, ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                // The shortcut is keyed by the document id as a decimal string, so id 42 gives
                // "42". An existing shortcut is not created a second time.
                String docPath = String.valueOf(folderListItem.documentId);


                if (!ShortcutHelper.isShortcutCreated(myActivityRef, docPath)) {
                    ShortcutHelper.createShortcut(myActivityRef, folderListItem, null, folderListItem.baseName);
                } else {
                    ShortcutHelper.onShortcutExists(myActivityRef);
                }

                break;
            case PIN:
                FileHelper.togglePin(myActivityRef, Collections.singletonList(folderListItem));
                //Now update the list
                FileHelper.refreshList(myActivityRef, true);
                break;
            case ADD_PAGE: {
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null, ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                MiscHelper.launchPdfTool(myActivityRef, folderListItem, PDFOperation.PDF_TOOLKIT);
                break;
            }
            case DELETE: {
                // Wraps the single document in a list because deletion takes a list.
                final ArrayList<FolderListItem> folderListItems = new ArrayList<>();
                folderListItems.add(folderListItem);
                presenter.deleteDocuments(myActivityRef, folderListItems, null, null);
                break;
            }
            case SEND_TO_ME: {
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null, ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                SendToMeHelper shareHelper = new SendToMeHelper();
                final ArrayList<File> fileList = new ArrayList<>();

                // Unlike SHARE, PDFs are not sent to the PDF tool here; every document goes
                // through exportToFile.
                File outputFile = exportToFile(myActivityRef, folderListItem);

                fileList.add(outputFile);

                shareHelper.start(myActivityRef, new FileExportCallback(this, fileList)::accept); // the addresses get the file (ShareHelper.sendEmail)
                return;

            }
            case SHARE: {
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null,
                            ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                // PDFs are shared through the PDF tool, while other documents are copied to the
                // temp directory and shared from there.
                if (ExportHelper.isPdf(folderListItem)) {
                    MiscHelper.launchPdfTool(myActivityRef, folderListItem, PDFOperation.SHARE);
                    return;
                }

                final ArrayList<File> fileList = new ArrayList<>();
                File pdfFile = null;
                pdfFile = exportToFile(myActivityRef, folderListItem);

                fileList.add(pdfFile);
                final String msg = ModuleAppConfig.instance.getString(R.string.shared_successfully);
                // The success screen shows the exported file's name and uses its absolute path as
                // the thumbnail.
                SuccessInfoModel model = new SuccessInfoModel(msg);
                model.setFileName(pdfFile.getName());
                model.setThumbFile(pdfFile.getAbsolutePath());
                ShareHelper.sharePdf(fileList, myActivityRef, model);
                break;
            }
            case COMPRESS:
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null,
                            ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                if (ExportHelper.isPdf(folderListItem)) {
                    MiscHelper.launchPdfTool(myActivityRef, folderListItem, PDFOperation.COMPRESS);
                    return;
                }

                break;
            case SAVE: {
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null,
                            ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }

                final ArrayList<File> fileList = new ArrayList<>();
                File outputFile;

                // PDFs are saved through the PDF tool; only other documents are exported and
                // offered the folder picker.
                if (ExportHelper.isPdf(folderListItem)) {
                    MiscHelper.launchPdfTool(myActivityRef, folderListItem, PDFOperation.SAVE_AS_PDF);
                    return;
                }
                outputFile = exportToFile(myActivityRef, folderListItem);

                fileList.add(outputFile);

                myActivityRef.folderSaveHelper.selectFolder(new FileExportCallback(this, fileList)); // the user picks the folder to save into
                break;
            }

            case COPY:
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null,
                            ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                // A mutable ArrayList copy of the one-item list is passed, for copy and move
                // alike.
                BsMenuHandler.transfer(myActivityRef, new ArrayList<>(java.util.Collections.singletonList(folderListItem)), TRANSFER_TYPE.COPY);
                break;

            case MOVE:
                BsMenuHandler.transfer(myActivityRef, new ArrayList<>(java.util.Collections.singletonList(folderListItem)), TRANSFER_TYPE.MOVE);
                break;

            case LOCK_MENU:
                // As the home screen's folder lock: after the password check the
                // document's lock flips and is stored, and the list reloads.
                SecurityUtils.promptEnableProtection(baseActivity, folderListItem, unlocked -> {
                    if (unlocked) {
                        folderListItem.locked = !folderListItem.locked;
                        android.content.ContentValues values = new android.content.ContentValues();
                        // The state is written as 1 or 0 into the is_locked column of the folder
                        // row whose folder_id equals the document id. The in-memory flag is
                        // flipped before this write.
                        values.put("is_locked", folderListItem.locked ? 1 : 0);
                        CVDatabaseHandler.getInstance().getWritableDatabase().update("folder", values, "folder_id=?", new String[]{String.valueOf(folderListItem.documentId)});
                        LockStateHelper.loadCachedEntries();
                        FileHelper.refreshList(myActivityRef, false);
                    }
                });
                break;
            case EDIT_PDF:
            case EDIT:
            case ADVANCED_EDIT:
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null,
                            ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }
                // All three edit items open the same editor screen.
                Intent intent = new Intent(myActivityRef, WEditorActivity.class);
                ArrayList<String> pathList = new ArrayList<>();
                File file = folderListItem.buildFile(myActivityRef, null);
                if (file != null && file.exists()) {
                    pathList.add(file.getPath());
                }
                // The editor still starts when the file is null or missing, just without the path
                // list and folder id extras.
                if (!pathList.isEmpty()) {
                    intent.putExtra("PATH_LIST", pathList);
                    intent.putExtra("FOLDER_ID", folderListItem.documentId);
                }
                myActivityRef.startActivity(intent);
                break;

            case RENAME:
                // When the rename dialog finishes, its callback reloads the list.
                SaveDialogHelper.showRenameDialog(folderListItem, baseActivity, ModuleAppConfig.instance.getString(R.string.rename), selectTemp, () -> FileHelper.refreshList(myActivityRef, false));
                break;

            case VIEW:
                if (!DocumentSelectionCallback.isValidDoc(myActivityRef, folderListItem)) {
                    DocScannerUtils2.showAlert(myActivityRef, null,
                            ModuleAppConfig.instance.getString(R.string.not_a_valid_doc));
                    return;
                }

                // PDFs open in the PDF tool with no operation, and other documents open from a
                // fresh temp copy.
                if (ExportHelper.isPdf(folderListItem)) {
                    MiscHelper.launchPdfTool(myActivityRef, folderListItem, null);
                    return;
                }

                ShareHelper.openFile(myActivityRef, exportToFile(myActivityRef, folderListItem).getAbsolutePath());
                break;
            case FAVOURITE:
                FileHelper.setFavourite(myActivityRef, folderListItem);
                // The list is refreshed here only when position is -1; for any other position this
                // method leaves it as it is.
                if (position == -1) {
                    FileHelper.refreshList(myActivityRef, true);
                }
                break;
        }
    }
}
