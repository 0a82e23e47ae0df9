/*
 * Handles the menus of the compressed-PDF screen, with an int type picking the branch in each
 * listener method. In onValue, type 1 is the tools sheet and any other type is the save menu; in
 * onItemSelected, type 0 sets page orientation and any other type forwards to the handler. Each
 * branch works through the shared CompressedPdfActionHandler, reading and changing its activity,
 * document model, save model and preferences. Most setting changes end with startCompression so
 * the preview is rebuilt. Saves run as TaskResult chains: a TaskCallable compresses on the
 * background executor, later stages process the output, and a final UI-thread stage closes the
 * progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.cv.bellafen.common.helper.PrintHelper;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

public final class PdfCompressMenuHandler implements BottomSheetItemListener, OnItemSelectedListener {
    /**
     * Only onValue and onItemSelected read this; saveRawImages and refreshPage ignore it.
     */
    public final int type;
    /**
     * Gives every branch access to the activity, the current document, the save model and the file
     * settings.
     */
    public final CompressedPdfActionHandler handler;

    public PdfCompressMenuHandler(CompressedPdfActionHandler compressedPdfActionHandler, int type) {
        this.type = type;
        this.handler = compressedPdfActionHandler;
    }

    public void saveRawImages() {
        // The compress screen's runner (TaskCallable kind 0, AppHelperHub compressionRunner) makes
        // the compressed page images.
        AppHelperHub runner = this.handler.activity.compressionRunner;
        // The runner carries the activity in first and a PdfDocumentHolder in second; the holder's
        // source list is the set of documents to save.
        CompressedPDFActivity activity = (CompressedPDFActivity) runner.first;
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        // The dialog opens before the background work starts and is closed in the last stage, on
        // both success and failure.
        progressDialogHelper.show();
        ArrayList files = (ArrayList) ((PdfDocumentHolder) runner.second).source;
        // Produces internal raw images with no user-supplied name (null), using task kind 0.
        TaskCallable saveTask = new TaskCallable(runner, files, progressDialogHelper, FileTypeEnum.INTERNAL_RAW_IMAGE, null, 0);
        TaskResult saveResult = TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, saveTask);
        // The save step runs on the immediate executor, so it is on the background thread; only
        // the completion callback touches the UI.
        // The compressed pages are saved inside the app as a new
        // document (CommonUtilsKt.importImages), then the dialog closes with a toast or the error.
        saveResult.continueWith(result -> {
            // Rethrowing the wrapped error marks this stage as faulted, so the UI stage below
            // shows the alert rather than the toast.
            if (result.isFaulted()) {
                throw ErrorLogger.wrap(result.getError());
            }
            ArrayList<android.net.Uri> uris = new ArrayList<>();
            // Each extracted file becomes a file Uri, and the Uris are passed to the import as
            // BatchEditorData.
            for (Object file : PendingFile.extractFiles((ArrayList) result.getResult())) {
                uris.add(android.net.Uri.fromFile((java.io.File) file));
            }
            com.cv.bellafen.common.model.BatchEditorData data = new com.cv.bellafen.common.model.BatchEditorData();
            data.mUris = uris;
            return CommonUtilsKt.importImages(activity, data, progressDialogHelper);
        }, (java.util.concurrent.Executor) Runnable::run).continueWith(result -> {
            // Dismissed before the branch runs, so neither outcome leaves the dialog on screen.
            progressDialogHelper.dismiss();
            if (result.isFaulted()) {
                DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(result.getError()));
            } else {
                Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    public void refreshPage() {
        CompressedPDFActivity pDFActivity = this.handler.activity;
        // The preview is rebuilt by compressing again with the changed settings.
        pDFActivity.startCompression();
    }

    /**
     * The files of a save or upload from the compress screen's save
     * menu. The screen's runner compresses the documents into the chosen file type (TaskCallable
     * kind 0), then CompressedPdfMapper's processing stage (1) applies the password, long image and
     * zip options off the main thread; the caller adds the upload stage.
     */
    public static TaskResult saveFile(BannerFetchCallback state, ProgressDialogHelper progress, ShareBottomSheet model) {
        // state.owner must be the compress activity and state.store a PdfDocumentHolder; otherwise
        // these casts throw.
        CompressedPDFActivity activity = (CompressedPDFActivity) state.owner;
        ArrayList documents = (ArrayList) ((PdfDocumentHolder) state.store).source;
        // The file type and the user-entered name both come from the save model chosen in the
        // menu.
        TaskCallable task = new TaskCallable(activity.compressionRunner, documents, progress, model.fileType, model.userInputName, 0);
        // Both stages run on the background executor, so callers chain their own UI-thread stage
        // for dialogs and toasts, as onValue does.
        return TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(new CompressedPdfMapper(state, progress, model, 1), TaskResult.BACKGROUND_EXECUTOR);
    }

    @Override
    public void onValue(BottomSheetMenuItem itemM) {
        int i = this.type;
        CompressedPdfActionHandler compressedPdfActionHandler = this.handler;
        // The default label comes first, but case 1 still catches type 1; every other type takes
        // the save menu.
        switch (i) {
            default:
                BSMenu option = itemM.menu;
                // A fresh save model is fetched for each click, and every save option below reads
                // it.
                ShareBottomSheet saveModel = compressedPdfActionHandler.getSaveModel();
                BannerFetchCallback pdfModifier = compressedPdfActionHandler.fileSettings;
                CompressedPDFActivity activity = compressedPdfActionHandler.activity;
                // Drive upload: compress and process via saveFile, then mapper stage 3 runs on the
                // UI thread.
                if (option == BSMenu.SAVE_TO_GOOGLE_DRIVE) {
                    ProgressDialogHelper progressDialog = new ProgressDialogHelper((CompressedPDFActivity) pdfModifier.owner);
                    progressDialog.show();
                    saveFile(pdfModifier, progressDialog, saveModel).continueWith(new CompressedPdfMapper(pdfModifier, progressDialog, saveModel, 3), TaskResult.UI_THREAD_EXECUTOR);
                } else if (option == BSMenu.PHONE_STORAGE) {
                    // SaveTargetCallback kind 0 receives the folder that the picker returns.
                    SaveTargetCallback listener = new SaveTargetCallback(compressedPdfActionHandler, saveModel, 0);
                    activity.activityResultHelper.selectFolder(listener);
                } else if (option == BSMenu.MY_DOCUMENTS) {
                    // The folder picker exists nowhere: the files go to the top level of My Documents
                    // (the action's own save, CompressedPdfActionHandler.saveToMyDocuments).
                    compressedPdfActionHandler.processAction(saveModel);

                } else if (option == BSMenu.SAVE_TO_CLOUD) {
                    // Image output sent to the cloud is flagged to show a preview before the save
                    // runs.
                    if (saveModel.fileType == FileTypeEnum.IMAGE) { saveModel.showsPreview = true; }

                    ProgressDialogHelper progressDialog = new ProgressDialogHelper((CompressedPDFActivity) pdfModifier.owner);
                    progressDialog.show();
                    // This stage-2 mapper uses the constructor that takes the save model before
                    // the dialog.
                    saveFile(pdfModifier, progressDialog, saveModel).continueWith(new CompressedPdfMapper(pdfModifier, saveModel, progressDialog, 2), TaskResult.UI_THREAD_EXECUTOR);

                } else if (option == BSMenu.SEND_TO_ME) {
                    // SaveTargetCallback kind 1 handles the send-to-me result. Options not listed
                    // here do nothing.
                    new SendToMeHelper().start(activity, new SaveTargetCallback(compressedPdfActionHandler, saveModel, 1));
                }
                return;

            case 1:
                BSMenu tool = itemM.menu;
                if (tool == BSMenu.RESIZE) {
                    CompressedPDFActivity resizeActivity = compressedPdfActionHandler.activity;
                    // With no compressed file for the current item, no dialog opens, although the
                    // event is still logged below.
                    if (resizeActivity.documentHolder.getCurrentItem().compressedPath != null) {
                        View resizeView = LayoutInflater.from(resizeActivity).inflate(R.layout.resize_width_height_layout, null);
                        EditText widthInput = (EditText) resizeView.findViewById(R.id.input_width);
                        EditText heightInput = (EditText) resizeView.findViewById(R.id.input_height);
                        CompressionSettings settings = resizeActivity.documentHolder.getCurrentItem().compressionModel;
                        int width = settings.width;
                        // Integer.MAX_VALUE stands for no limit (the value an empty field is saved
                        // as), so only real limits are prefilled; for example, 800 shows as 800
                        // while MAX_VALUE leaves the field empty.
                        if (width > 0 && width < Integer.MAX_VALUE) {
                            widthInput.setText(String.valueOf(width));
                        }
                        int height = settings.height;
                        if (height > 0 && height < Integer.MAX_VALUE) {
                            heightInput.setText(String.valueOf(height));
                        }
                        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(resizeActivity);
                        dialogBuilder.title(R.string.set_max_width_height);
                        dialogBuilder.customView(resizeView, false);
                        dialogBuilder.positiveText(R.string.ok);
                        // Auto-dismiss is off so that invalid input keeps the dialog open; the
                        // positive handler closes it itself once both fields pass.
                        dialogBuilder.autoDismiss(false);
                        // save resize
                        // An empty field is no limit, a number must be
                        // positive; the accepted sizes go into the document's compression settings
                        // and the preview is compressed again
                        dialogBuilder.onPositive((dialog, which) -> {
                            int[] limits = new int[2];
                            EditText[] inputs = {widthInput, heightInput};
                            for (int k = 0; k < 2; k++) {
                                String typed = inputs[k].getText().toString().trim();
                                try {
                                    // Trace: "" gives MAX_VALUE, "800" gives 800, "abc" fails
                                    // parsing and gives -1, and "0" stays 0; the last two are then
                                    // rejected.
                                    limits[k] = typed.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(typed);
                                } catch (NumberFormatException e) {
                                    limits[k] = -1;
                                }
                                // The first bad field gets an error and returns before any setting
                                // is written, so width and height change only together.
                                if (limits[k] <= 0) {
                                    inputs[k].setError(ModuleAppConfig.instance.getString(R.string.invalid_value));
                                    return;
                                }
                            }
                            // The new limits go straight into the current document's compression
                            // settings object.
                            settings.width = limits[0];
                            settings.height = limits[1];
                            dialog.dismiss();
                            resizeActivity.startCompression();
                        });
                        // close
                        dialogBuilder.negativeText(R.string.cancel);
                        // Cancel closes the dialog and leaves the settings as they were.
                        dialogBuilder.onNegative((dialog, which) -> dialog.dismiss());
                        dialogBuilder.show();
                    }
                    DocScannerUtils2.logFirebaseEvent("PDF Resize");
                    AppLog.log("CompressedPDfActivity: click:resize");
                } else if (tool != BSMenu.MERGE_DOCUMENTS) {
                    if (tool == BSMenu.PDF_SETTINGS) {
                        AppLog.log("CompressedPDfActivity: click:pdf_settings");
                        CompressedPDFActivity settingsActivity = compressedPdfActionHandler.activity;
                        Intent intent = new Intent(settingsActivity, ModuleAppConfig.pdfSettingActivityClass);
                        compressedPdfActionHandler.activity.startActivity(intent);
                    } else if (tool == BSMenu.PRINT) {
                        DocScannerUtils2.logFirebaseEvent("PDF PRINT");
                        AppLog.log("CompressedPDfActivity: click:print");
                        // Printing needs the compressed file; without it, the activity's debug
                        // state is logged as an exception and the user sees a not-found toast.
                        if (compressedPdfActionHandler.model.getCurrentItem().compressedPath == null) {
                            AppLog.log("compressedPdfActivity's pprint error because of compressPdfPath is null");
                            String value = compressedPdfActionHandler.activity.getDebugState().toString();
                            ErrorLogger.log(new Exception(value));
                            Toast.makeText(ModuleAppConfig.instance, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            PrintHelper.printFile(compressedPdfActionHandler.activity, compressedPdfActionHandler.model.getCurrentItem().compressedPath);
                        }
                    } else if (tool == BSMenu.PDF_MARGIN) {
                        AppLog.log("CompressedPDfActivity: click:margin_pdf");
                        PreferenceStore dataModelImp = compressedPdfActionHandler.activity.prefs;
                        boolean valuePdf_MARGIN = com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.pdf_margin_visibility_dv);
                        // The stored flag is read with the resource value as its default.
                        boolean z = dataModelImp.prefs.getBoolean("pdf_margin", valuePdf_MARGIN);
                        dataModelImp = compressedPdfActionHandler.activity.prefs;
                        // A false flag becomes true, and a true flag is reset to the resource
                        // default. When that default is true, the setting stays true, so this
                        // toggles only when the default is false.
                        if (!z) {
                            valuePdf_MARGIN = true;
                        } else {
                            valuePdf_MARGIN = com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.pdf_margin_visibility_dv);
                        }
                        dataModelImp.putBoolean("pdf_margin", valuePdf_MARGIN);
                        compressedPdfActionHandler.activity.startCompression();
                    } else if (tool == BSMenu.PDF_BG_COLOR) {
                        DocScannerUtils2.logFirebaseEvent("PDF BG COLOR");
                        AppLog.log("CompressedPDfActivity: click:background_color");
                        final CompressedPDFActivity context = compressedPdfActionHandler.activity;
                        // The app's colour picker (ServiceLocator
                        // .showColorPicker); the picked colour becomes the page background the PDF
                        // export draws (PdfPrintConfig.pageBackgroundColor, read by
                        // PageLayoutManager.applyPageBackground) and the preview is compressed again.
                        String current = com.cv.bellafen.common.helper.PdfPrintConfig.pageBackgroundColor;
                        // The colour is stored as a decimal int string; when empty, white is the
                        // starting colour.
                        int startColor = android.text.TextUtils.isEmpty(current) ? android.graphics.Color.WHITE : Integer.parseInt(current);
                        ServiceLocator.showColorPicker(startColor, context.getSupportFragmentManager(), color -> {
                            // Written back as a decimal string, which the parse above can read on
                            // the next open.
                            com.cv.bellafen.common.helper.PdfPrintConfig.pageBackgroundColor = String.valueOf(color);
                            context.startCompression();
                        });
                    } else if (tool == BSMenu.PDF_HEADER_FOOTER) {
                        AppLog.log("CompressedPDfActivity: click:pdf_header_footer_settings");
                        CompressedPDFActivity context = compressedPdfActionHandler.activity;
                        Intent intent = new Intent(context, ModuleAppConfig.pdfHeaderFooterSettingClass);
                        // Marks the settings screen as opened from the local PDF creator.
                        intent.putExtra("PDF_LOCAL_CREATOR_SOURCE", true);
                        synchronized (ModuleAppConfig.instance) {
                        }
                        Object store = SessionCache.lock;
                        // the document's own header/footer settings (WatermarkSettings is its PdfHeaderFooterCreator)
                        PdfHeaderFooterCreator headerSettings = compressedPdfActionHandler.watermarkHelper;
                        // The handler's header/footer settings are placed in the shared session
                        // map under the cache lock before the activity starts; nothing is placed
                        // when they are null.
                        synchronized (store) {
                            if (headerSettings != null) {
                                SessionCache.dataMap.put("PDF_HF_CREATOR_SETTING", headerSettings);
                            }
                        }
                        compressedPdfActionHandler.activity.startActivity(intent);
                    } else if (tool == BSMenu.SAVE_COMPRESSED_FILE_INSIDE_APPLICATION) {
                        CompressedPDFActivity context = compressedPdfActionHandler.activity;
                        String message = ModuleAppConfig.instance.getString(R.string.save_compress_file_info);
                        // Asks for confirmation first; on continue, a new handler of type 4 runs
                        // saveRawImages, which does not read the type.
                        new MaterialDialog.Builder(context).content(message).positiveText(R.string.continu).negativeText(ModuleAppConfig.instance.getString(R.string.cancel))
                                .onPositive((dialog, which) -> new PdfCompressMenuHandler(compressedPdfActionHandler, 4).saveRawImages()).show();
                    } else if (tool == BSMenu.OPEN_WITH) {
                        // Like print, this needs the compressed file, and without it logs the
                        // debug state and shows a not-found toast.
                        if (compressedPdfActionHandler.model.getCurrentItem().compressedPath == null) {
                            String debugState = compressedPdfActionHandler.activity.getDebugState().toString();
                            ErrorLogger.log(new Exception(debugState));
                            Toast.makeText(compressedPdfActionHandler.activity, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            String pdfPath = compressedPdfActionHandler.model.getCurrentItem().compressedPath;
                            ShareHelper.openPdf(compressedPdfActionHandler.activity, pdfPath);
                            DocScannerUtils2.logFirebaseEvent("PDF OPEN_WITH");
                        }
                    }
                }
                return;

        }
    }

    @Override
    public boolean onItemSelected(IItem item) {
        int i = this.type;
        CompressedPdfActionHandler compressedPdfActionHandler = this.handler;
        switch (i) {
            case 0:
                if (item instanceof EnumOptionItem) {
                    // Items that have no page orientation give null and change nothing.
                    PDFPageOrientationEnum orientation = ((EnumOptionItem) item).asPdfPageOrientation();
                    if (orientation != null) {
                        // The orientation is kept in the static settings cache, and the preview is
                        // then compressed again so it applies.
                        PdfSettingsCache.pageOrientation = orientation;
                        CompressedPDFActivity pDFActivity = compressedPdfActionHandler.activity;
                        pDFActivity.startCompression();
                    }
                }
                // Both branches return false.
                return false;
            default:
                if (item instanceof EnumOptionItem) {
                    compressedPdfActionHandler.onOptionSelected((EnumOptionItem) item);
                }
                return false;
        }
    }
}
