/*
 * One class fills many callback roles for the advance PDF screen, and the int mode fixed at
 * construction picks which branch of each callback runs; the class itself creates further
 * instances with modes 9 and 13. Header taps route through onToolSelected to performAction,
 * bottom-sheet picks in onValue dispatch save targets (mode 4), share tools (mode 3) or PDF tools
 * (any other mode), and list clicks either switch the current document or forward to
 * onMenuItemClick for modes 8 and 17. Every piece of state is read and written through the
 * presenter, which holds the activity, the document set, the options and the selection manager;
 * the listener's own two fields are final.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.CommonVerticalMenuEnums;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.helper.PrintHelper;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;
import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

// Shared listener of the advance PDF screen; the mode selects which behaviour each callback runs.
public final class PdfToolListener
        implements com.mikepenz.fastadapter.listeners.OnClickListener<IItem>,
                BottomSheetItemListener,
                SuccessCallback,
                MaterialDialog.SingleButtonCallback,
                com.github.barteksc.pdfviewer.SelectablePDFView.OnSelectionListener,
                View.OnClickListener {
    /**
     * Branch selector read by the callbacks; the values this class tests are 2, 3, 4, 5, 8, 9, 11,
     * 12, 13 and 17, and any other value falls through to each callback's default behaviour.
     */
    public final int mode;
    /**
     * Shared UI helper; the callbacks take the activity, documents, options and dialogs from it,
     * since the listener keeps no other state of its own.
     */
    public final AdvancePdfUiHelper presenter;

    /**
     * The mode cannot change after construction, so each role needs its own instance, e.g. mode 13
     * for the path request and mode 9 for opening the editor.
     */
    public PdfToolListener(AdvancePdfUiHelper presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    /** A menu header tapped (the share, save and tools menus set this listener on it). */
    @Override
    public void onClick(View view) {
        onToolSelected();
    }

    /**
     * Mode 2 replays the action type the share options already hold, and mode 5 the one the save
     * options hold; any other mode, e.g. 3, passes PDF_TOOL to performAction.
     */
    public void onToolSelected() {
        AdvancePdfUiHelper presenter = this.presenter;
        switch (this.mode) {
            case 2:
                presenter.performAction(presenter.getShareOptions().actionType);
                break;
            case 5:
                presenter.performAction(presenter.getSaveOptions().actionType);
                break;
            default:
                presenter.performAction(PDFShareSaveModel.ACTION_TYPE.PDF_TOOL);
                break;
        }
    }

    @Override
    public void setSelectionMode(boolean enabled) {
        AdvancePdfUiHelper presenter = this.presenter;
        if (enabled) {
            androidx.appcompat.view.ActionMode actionMode = presenter.activity.startSupportActionMode(new LockedSet(presenter, 11));
            presenter.pendingTask = actionMode;
            // startSupportActionMode may return null; pendingTask is assigned either way, but the
            // title and the search bar are only changed when a mode actually started.
            if (actionMode != null) {
                actionMode.setTitle(ModuleAppConfig.instance.getString(R.string.select_text));
                // The search bar hides while text is being selected.
                presenter.searchContainer.setVisibility(View.GONE);
            }
        } else {
            // The toolbar is shown again before the pending action mode is cancelled.
            presenter.toolbar.setVisibility(View.VISIBLE);
            presenter.cancelPendingTask();
        }
    }

    /**
     * The save menu's confirm dialog (as AdvancePdfUiHelper's own in
     * AdvancePdfUiHelper.2.java): "save changes" over the message, OK and, when asked, Cancel; OK runs onOk when
     * one is given.
     */
    public static void showConfirmDialog(AdvancePdfUiHelper ui, String message, boolean showCancel, MaterialDialog.SingleButtonCallback onOk) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(ui.activity);
        dialog.title(R.string.save_changes);
        dialog.content(message);
        dialog.positiveText(R.string.ok);
        if (showCancel) {
            dialog.negativeText(R.string.cancel);
        }
        // Without onOk the OK button carries no action and only closes the dialog; the
        // warning-only calls below use it that way, with showCancel false.
        if (onOk != null) {
            dialog.onPositive(onOk);
        }
        dialog.show();
    }

    /**
     * Disables the activity's pdfView through View.setEnabled(false).
     */
    public void lockPdfView() {
        this.presenter.activity.pdfView.setEnabled(false);
    }

    @Override
    public void onValue(BottomSheetMenuItem bottomSheetMenuItem) {
        AdvancePdfUiHelper advancePdfUiHelper = this.presenter;
        switch (this.mode) {
            // Share-sheet mode: only COMPRESS and PAGE_SIZE react, and every other menu value is
            // ignored.
            case 3: {
                BSMenu bSMenu = bottomSheetMenuItem.menu;
                if (bSMenu == BSMenu.COMPRESS) {
                    advancePdfUiHelper.showCompressOption();
                } else if (bSMenu == BSMenu.PAGE_SIZE) {
                    AdvancePdfUiHelper.showPageSizeDialog(advancePdfUiHelper.activity);
                }
                break;
            }
            // Save-target mode: the save options, the exporter held in dialogState, the document
            // set and the activity are read once and shared by every target below.
            case 4: {
                BSMenu menu = bottomSheetMenuItem.menu;
                SaveOptions saveOptions = advancePdfUiHelper.getSaveOptions();
                CollectorFactory exporter = advancePdfUiHelper.dialogState;
                DocumentSet documents = advancePdfUiHelper.documents;
                AdvancePDFActivity activity = advancePdfUiHelper.activity;
                switch (menu) {
                    case SAVE_TO_GOOGLE_DRIVE: {
                        // The progress dialog is built on the exporter's primary, cast to the
                        // activity type, and its max comes from computeOutputCount for the same
                        // options; image output also sets the indeterminate flag.
                        AdvancePDFActivity exportActivity = (AdvancePDFActivity) exporter.primary;
                        ProgressDialogHelper progressDialog = new ProgressDialogHelper(exportActivity);
                        progressDialog.setMax(exporter.computeOutputCount(saveOptions));
                        if (saveOptions.fileType == FileTypeEnum.IMAGE) {
                            progressDialog.indeterminate = true;
                        }
                        progressDialog.show();
                        // The conversion runs as a task, and PdfShareTask built with tag 3 takes
                        // its result on the UI thread together with the same dialog and options;
                        // the cloud target below uses the other PdfShareTask constructor.
                        exporter.buildConversionTask(progressDialog, saveOptions).continueWith(new PdfShareTask(exporter, progressDialog, saveOptions, 3), TaskResult.UI_THREAD_EXECUTOR);
                        break;
                    }
                    case PHONE_STORAGE:
                        // The files are made as for a share, then
                        // copied into the folder the user picks, and the success screen opens.
                        activity.resultRouter.selectFolder(picked -> {
                            ProgressDialogHelper saveProgress = new ProgressDialogHelper(activity);
                            saveProgress.setMax(exporter.computeOutputCount(saveOptions));
                            saveProgress.show();
                            // The second stage runs on the background executor: a faulted
                            // conversion is rethrown wrapped, so the UI stage still sees a faulted
                            // result and shows its message.
                            exporter.buildConversionTask(saveProgress, saveOptions).continueWith(result -> {
                                if (result.isFaulted()) {
                                    throw ErrorLogger.wrap(result.getError());
                                }
                                try {
                                    // saveToFolder receives the picked folder, the produced file
                                    // list and the first output path; its return value is the
                                    // SuccessInfoModel the UI stage opens.
                                    return SaveTargetCallback.saveToFolder(activity, picked, (java.util.ArrayList<File>) result.getResult(), exporter.getFirstPath(saveOptions));
                                } catch (Exception e) {
                                    throw ErrorLogger.wrap(e);
                                }
                            }, TaskResult.BACKGROUND_EXECUTOR).continueWith(result -> {
                                // The progress dialog is dismissed before either outcome, so it
                                // never stays open over the alert or the success screen.
                                saveProgress.dismiss();
                                if (result.isFaulted()) {
                                    DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(result.getError()));
                                } else {
                                    ShareHelper.startSuccessActivity(activity, (com.cv.docscanner.model.SuccessInfoModel) result.getResult());
                                }
                                return null;
                            }, TaskResult.UI_THREAD_EXECUTOR);
                        });
                        break;
                    case MY_DOCUMENTS:
                        // Saves into the app's own documents, passing allDocuments and whether the
                        // output type is PDF.
                        advancePdfUiHelper.saveWithPathCheck(saveOptions.allDocuments, saveOptions.fileType == FileTypeEnum.PDF);
                        break;
                    case SAVE_TO_CLOUD: {
                        // forceCopy is set on the shared options object before the conversion task
                        // is built, so the task and PdfShareTask both read it.
                        if (saveOptions.fileType == FileTypeEnum.IMAGE) {
                            saveOptions.forceCopy = true;
                        }
                        AdvancePDFActivity exportActivity = (AdvancePDFActivity) exporter.primary;
                        ProgressDialogHelper progressDialog = new ProgressDialogHelper(exportActivity);
                        progressDialog.setMax(exporter.computeOutputCount(saveOptions));
                        if (saveOptions.fileType == FileTypeEnum.IMAGE) {
                            progressDialog.indeterminate = true;
                        }
                        progressDialog.show();
                        exporter.buildConversionTask(progressDialog, saveOptions).continueWith(new PdfShareTask(exporter, saveOptions, progressDialog), TaskResult.UI_THREAD_EXECUTOR);
                        break;
                    }
                    case SEND_TO_ME:
                        // The files are made as for a share and mailed
                        // to the user's own addresses.
                        new SendToMeHelper().start(activity, emails -> {
                            ProgressDialogHelper sendProgress = new ProgressDialogHelper(activity);
                            sendProgress.setMax(exporter.computeOutputCount(saveOptions));
                            sendProgress.show();
                            // Unlike the phone-storage target, the dialog closes as soon as
                            // conversion ends, and the file list goes to sendEmail with the
                            // addresses SendToMeHelper handed to this lambda.
                            exporter.buildConversionTask(sendProgress, saveOptions).continueWith(result -> {
                                sendProgress.dismiss();
                                if (result.isFaulted()) {
                                    DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(result.getError()));
                                } else {
                                    // The success model carries the sent message and uses the
                                    // first output path as its thumbnail.
                                    com.cv.docscanner.model.SuccessInfoModel sent = new com.cv.docscanner.model.SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.sent_successfully));
                                    sent.setThumbFile(exporter.getFirstPath(saveOptions));
                                    ShareHelper.sendEmail(activity, (java.util.ArrayList) result.getResult(), emails, sent);
                                }
                                return null;
                            }, TaskResult.UI_THREAD_EXECUTOR);
                        });
                        break;
                    case SAVE_AS_NEW:
                        // Encrypted, password-protected or zip output is refused with an OK-only
                        // info dialog; otherwise the path splits on whether any document was
                        // modified and the output is PDF.
                        if (!saveOptions.encrypted && saveOptions.password == null && !saveOptions.zip) {
                            if (documents.hasModifiedDocument() && saveOptions.fileType == FileTypeEnum.PDF) {
                                PdfDocument3 currentDocument = ((DocumentSet) advancePdfUiHelper.selectionManager.documents).getCurrentDocument();
                                if (currentDocument != null) {
                                    FolderListItem folderListItem = currentDocument.document;
                                    // A modified current document with pageCount 1 gets an extra
                                    // prompt instead of a save: Import goes to
                                    // PdfToggleClickListener with the options, View doc to
                                    // ClickActionListener2, and the break leaves the switch
                                    // without saving.
                                    if (folderListItem != null && folderListItem.pageCount == 1) {
                                        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);
                                        alertDialogBuilder.setCancelable(true);
                                        alertDialogBuilder.setTitle(R.string.pdf_inside_trash);
                                        alertDialogBuilder.setMessage(R.string.pdf_import_confirmation);
                                        alertDialogBuilder.setPositiveButton(R.string.import_button, new PdfToggleClickListener(advancePdfUiHelper, saveOptions, 1));
                                        alertDialogBuilder.setNeutralButton(R.string.view_doc, new ClickActionListener2(advancePdfUiHelper, 2));
                                        alertDialogBuilder.show();
                                        break;
                                    }
                                }
                                // Otherwise a loading state is shown and DuplicateFileFinder runs
                                // on the background executor; ResultHandler2 with tag 1 then
                                // continues with the same options on the UI thread.
                                advancePdfUiHelper.showLoading();
                                DuplicateFileFinder duplicateFileFinder = new DuplicateFileFinder(advancePdfUiHelper, 1);
                                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, duplicateFileFinder).continueWith(new ResultHandler2(1, advancePdfUiHelper, saveOptions), TaskResult.UI_THREAD_EXECUTOR);
                                break;
                            }
                            // Unmodified documents or non-PDF output are saved directly, passing
                            // keepPath and the PDF flag.
                            advancePdfUiHelper.saveWithPathCheck(saveOptions.keepPath, saveOptions.fileType == FileTypeEnum.PDF);
                            break;
                        }
                        showConfirmDialog(advancePdfUiHelper, ModuleAppConfig.instance.getString(R.string.save_zip_long_image_of_password_is_not_allowed), false, null);
                        break;
                    case SAVE_AS_JPG:
                        // JPG saving applies the same refusal rule but always passes false as the
                        // PDF flag.
                        if (!saveOptions.encrypted && saveOptions.password == null && !saveOptions.zip) {
                            advancePdfUiHelper.saveWithPathCheck(saveOptions.keepPath, false);
                            break;
                        }
                        showConfirmDialog(advancePdfUiHelper, ModuleAppConfig.instance.getString(R.string.save_zip_long_image_of_password_is_not_allowed), false, null);
                        break;
                    case REPLACE_CURRENT:
                        // When saving is enabled, the warning text comes from a chain in which
                        // each later check overwrites the earlier ones, so the last matching rule
                        // wins; e.g. an unmodified set with a password ends with the password
                        // message, not the no-changes one.
                        if (advancePdfUiHelper.isSaveEnabled(saveOptions)) {
                            String warning;
                            // First pass: the warning becomes the partial-replace message if any
                            // opened document has a null document record, and an empty string
                            // otherwise.
                            Iterator<PdfDocument3> remoteIterator = ((ArrayList<PdfDocument3>) documents.sink).iterator();
                            while (true) {
                                if (!remoteIterator.hasNext()) {
                                    warning = "";
                                    break;
                                }
                                if (remoteIterator.next().document == null) {
                                    warning = ModuleAppConfig.instance.getString(R.string.some_file_cannot_be_replaced_warning);
                                    break;
                                }
                            }
                            // Applies when no opened document belongs to this device
                            Iterator<PdfDocument3> localIterator = ((ArrayList<PdfDocument3>) documents.sink).iterator();
                            // The loop stops at the first document with a record; reaching the end
                            // means none has one, and the all-other-device message then overwrites
                            // the first pass.
                            while (true) {
                                if (!localIterator.hasNext()) {
                                    warning = ModuleAppConfig.instance.getString(R.string.all_other_device_file_cannot_be_replaced_warning);
                                    break;
                                }
                                if (localIterator.next().document != null) {
                                    break;
                                }
                            }
                            if (!documents.hasModifiedDocument()) {
                                warning = ModuleAppConfig.instance.getString(R.string.no_changes_to_apply);
                            }
                            // The password rule reads the options from getSaveOptions(), while the
                            // image rule and the confirm gate below read the helper's saveOptions
                            // field.
                            if (saveOptions.encrypted || saveOptions.password != null) {
                                warning = ModuleAppConfig.instance.getString(R.string.save_jpg_of_password_is_not_allowed);
                            }
                            if (advancePdfUiHelper.saveOptions.fileType == FileTypeEnum.IMAGE) {
                                warning = ModuleAppConfig.instance.getString(R.string.replace_not_allowed_for_img_type);
                            }
                            // Only a modified set can proceed: with at least one local document
                            // and a non-image, unencrypted, password-free source, the dialog gets
                            // Cancel and an OK that saves through UnsavedChangesDialogListener;
                            // every other case shows the warning with OK only. E.g. one local and
                            // one remote modified document gives the partial-replace warning and
                            // can still be confirmed.
                            if (documents.hasModifiedDocument()) {
                                boolean hasLocalDocument = false;
                                Iterator<PdfDocument3> documentIterator = ((ArrayList<PdfDocument3>) documents.sink).iterator();
                                while (documentIterator.hasNext()) {
                                    if (documentIterator.next().document != null) {
                                        hasLocalDocument = true;
                                        break;
                                    }
                                }
                                SaveOptions sourceOptions = advancePdfUiHelper.saveOptions;
                                if (hasLocalDocument && sourceOptions.fileType != FileTypeEnum.IMAGE && !sourceOptions.encrypted && sourceOptions.password == null) {
                                    // the edited copies replace the documents' files (UnsavedChangesDialogListener's save step), then the
                                    // viewer loads them again
                                    showConfirmDialog(advancePdfUiHelper, warning, true, new UnsavedChangesDialogListener(advancePdfUiHelper, () -> advancePdfUiHelper.activity.reloadPdfDocument(false), 0));
                                    break;
                                }
                            }
                            showConfirmDialog(advancePdfUiHelper, warning, false, null);
                            break;
                        }
                        // When saving is not enabled, an unmodified set with keepPath asks the
                        // controller for a document path with a mode-13 listener, whose
                        // onFileReady reloads the document; any other case reloads at once.
                        if (!documents.hasModifiedDocument() && saveOptions.keepPath) {
                            activity.pdfViewController.requestDocumentPath(true, true, new PdfToolListener(advancePdfUiHelper, 13));
                            break;
                        }
                        advancePdfUiHelper.activity.reloadPdfDocument(false);
                        break;
                    case COMPRESS:
                        advancePdfUiHelper.showCompressOption();
                        break;
                    case PAGE_SIZE:
                        AdvancePdfUiHelper.showPageSizeDialog(activity);
                        break;
                    default:
                        break;
                }
                break;
            }
            // Tool mode: the selection manager supplies the document set and its host is used as
            // the activity.
            default: {
                SelectionManager selectionManager = advancePdfUiHelper.selectionManager;
                BSMenu menu = bottomSheetMenuItem.menu;
                DocumentSet documents = (DocumentSet) selectionManager.documents;
                AdvancePDFActivity activity = (AdvancePDFActivity) selectionManager.host;
                // The picked menu is recorded on the selection manager before dispatch, for every
                // menu value including ones the switch ignores.
                selectionManager.selectedMenu = menu;
                switch (menu) {
                    case OPEN_PDF:
                        activity.launchFilePicker(new PdfActionHandler(selectionManager, 26), true, BSMenu.OPEN_PDF);
                        break;
                    case MERGE_OPEN_PDF:
                        selectionManager.openMergePdf();
                        break;
                    case ADD_MERGE_PDF:
                        // Tools that change files go through confirmUnsavedChanges with a
                        // PdfActionHandler whose tag picks the tool, e.g. 12 for ADD_MERGE_PDF, 11
                        // for SPLIT_PDF and 5 for ADD_PASSWORD.
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 12));
                        break;
                    case SPLIT_PDF:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 11));
                        break;
                    case ADD_PASSWORD:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 5));
                        break;
                    case REMOVE_PASSWORD:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 2));
                        break;
                    case PDF_TO_IMAGE_TOOL_KIT:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 8));
                        break;
                    case IMAGE_TO_PDF:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 28));
                        break;
                    case LONG_IMAGE:
                        // LONG_IMAGE, PAGE_SIZE, SIGNATURE and PDF_PAGE_ADJUSTMENT instead call
                        // requestFiles directly with both flags false, without
                        // confirmUnsavedChanges.
                        selectionManager.requestFiles(new PdfActionHandler(selectionManager, 0), false, false);
                        break;
                    case LINK:
                        // Adding a link needs an open document; an empty sink only shows a toast
                        // and builds no dialog.
                        if (((ArrayList<PdfDocument3>) documents.sink).isEmpty()) {
                            Toast.makeText(activity, R.string.open_pdf_first, Toast.LENGTH_LONG).show();
                        } else {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            // The link dialog object is filled field by field with the activity,
                            // fragment manager, settings and input views, and is then passed to
                            // the spinner, colour and OK handlers.
                            PdfLinkDialog linkDialog = new PdfLinkDialog();
                            linkDialog.activity = activity;
                            linkDialog.fragmentManager = fragmentManager;
                            PdfDocument3 currentDocument = activity.pdfListHolder.getCurrentDocument();
                            // If the current document is null, linkSettings keeps its previous value,
                            // and the lines below read fontSize and textColor from it.
                            if (currentDocument != null) {
                                linkDialog.linkSettings = currentDocument.stamps;
                            }
                            View viewInflate = activity.getLayoutInflater().inflate(R.layout.inflate_pdf_add_link_layout, null);
                            RadioButton headerButton = (RadioButton) viewInflate.findViewById(R.id.header_btn);
                            linkDialog.titleInput = (TextInputEditText) viewInflate.findViewById(R.id.text_ed);
                            linkDialog.urlInput = (TextInputEditText) viewInflate.findViewById(R.id.link_ed);
                            Spinner spinner = (Spinner) viewInflate.findViewById(R.id.font_spinner);
                            linkDialog.sizeInput = (TextInputEditText) viewInflate.findViewById(R.id.font_size_ed);
                            RelativeLayout relativeLayout = (RelativeLayout) viewInflate.findViewById(R.id.text_color_layout);
                            IconicsImageView iconicsImageView = (IconicsImageView) viewInflate.findViewById(R.id.text_color_img);
                            RadioButton leftButton = (RadioButton) viewInflate.findViewById(R.id.left_btn);
                            RadioButton centerButton = (RadioButton) viewInflate.findViewById(R.id.center_btn);
                            RadioButton rightButton = (RadioButton) viewInflate.findViewById(R.id.right_btn);
                            // The size field and the colour swatch start from the settings'
                            // fontSize and textColor.
                            linkDialog.sizeInput.setText(String.valueOf(linkDialog.linkSettings.fontSize));
                            IconDrawable iconDrawableCreateAccentIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon.cmd_circle);
                            iconDrawableCreateAccentIcon.color(linkDialog.linkSettings.textColor);
                            iconicsImageView.setIcon(iconDrawableCreateAccentIcon);
                            ArrayList<String> fontNames = new ArrayList<>();
                            // The spinner lists each available font family by its toString, in the
                            // order getAvailableFonts returns them.
                            for (int index = 0; index < PdfDefaults.getAvailableFonts().size(); index++) {
                                fontNames.add(((IPDFFontFamily) PdfDefaults.getAvailableFonts().get(index)).toString());
                            }
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, fontNames);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(arrayAdapter);
                            // Font picks go to LinkFontSelectListener, and taps on the colour row
                            // go to WatermarkMenuCallback with tag 15, which also receives the
                            // swatch view.
                            spinner.setOnItemSelectedListener(new LinkFontSelectListener(linkDialog, spinner));
                            relativeLayout.setOnClickListener(new WatermarkMenuCallback(15, linkDialog, iconicsImageView));
                            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                            dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.add_link));
                            dialogBuilder.customView(viewInflate, false);
                            // Back presses and outside touches cannot close the dialog, so OK and
                            // Cancel are the only exits, and with autoDismiss off OK closes it
                            // only if its handler does so.
                            dialogBuilder.cancelable(false);
                            dialogBuilder.canceledOnTouchOutside(false);
                            dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                            // SettingsDialogHandler with tag 4 receives the header, left, center
                            // and right radio buttons along with the dialog object.
                            dialogBuilder.onPositive(new SettingsDialogHandler(linkDialog, headerButton, leftButton, centerButton, rightButton, 4));
                            dialogBuilder.autoDismiss(false);
                            dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
                            // With autoDismiss off, cancel has to close the dialog itself.
                            dialogBuilder.onNegative((dialog, which) -> dialog.dismiss());
                            dialogBuilder.dismissListener(new DismissListener(1));
                            dialogBuilder.show();
                        }
                        break;
                    case PDF_TO_ZIP:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 9));
                        break;
                    case COMPRESS:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 3));
                        break;
                    case TEXT_TO_PDF:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 1));
                        break;
                    case PDF_TO_TEXT:
                        advancePdfUiHelper.confirmUnsavedChanges(new PdfActionHandler(selectionManager, 4));
                        break;
                    case PAGE_SIZE:
                        selectionManager.requestFiles(new PdfActionHandler(selectionManager, 7), false, false);
                        break;
                    case SIGNATURE:
                        selectionManager.requestFiles(new PdfActionHandler(selectionManager, 6), false, false);
                        break;
                    case RENAME:
                        // the name dialog for the current document with no follow-up action: it is only renamed
                        advancePdfUiHelper.performAction(null);
                        break;
                    case PDF_PAGE_ADJUSTMENT:
                        selectionManager.requestFiles(new PdfActionHandler(selectionManager, 10), false, false);
                        break;
                    case ADD_PAGE_FROM_GALLERY: {
                        // This branch returns instead of breaking on an empty sink, so the
                        // preference write after the switch is skipped in that case.
                        if (((ArrayList<PdfDocument3>) documents.sink).isEmpty()) {
                            Toast.makeText(activity, "Open PDF file first.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent;
                        // When the photo-picker extension is available, a multi-select document
                        // picker for images is started, otherwise the app's own gallery activity;
                        // both start for result with request code 101100110.
                        if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
                            intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        } else {
                            intent = new Intent(activity, NewGalleryActivity.class);
                        }
                        activity.startActivityForResult(intent, 101100110);
                        break;
                    }
                    default:
                        break;
                }
                // Every handled tool choice, including default, sets the never-remind flag.
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("PDF_TOOL_NEVER_REMIND", true);
                break;
            }
        }
    }

    /**
     * Returns false on every path; mode 8 handles the vertical edit menu, and any other mode
     * handles the icon menu items.
     */
    public boolean onMenuItemClick(AbstractItem abstractItem) {
        AdvancePdfUiHelper advancePdfUiHelper = this.presenter;
        switch (this.mode) {
            case 8: {
                VerticalMenuItem verticalMenuItem = (VerticalMenuItem) abstractItem;
                MenuEntry menuOption = verticalMenuItem.menuType;
                CommonVerticalMenuEnums commonVerticalMenuEnums = null;
                // Entries that are not CommonVerticalMenuEnums leave the local null, match neither
                // branch and are ignored.
                if (menuOption instanceof CommonVerticalMenuEnums) {
                    commonVerticalMenuEnums = (CommonVerticalMenuEnums) menuOption;
                }
                if (commonVerticalMenuEnums == CommonVerticalMenuEnums.PDF_EDITOR) {
                    // PDF_EDITOR goes through confirmUnsavedChanges with a mode-9 listener, whose
                    // success() opens the editor on the current file; IMAGE_EDITOR opens the save
                    // path dialog with flags false, false, true.
                    advancePdfUiHelper.confirmUnsavedChanges(new PdfToolListener(advancePdfUiHelper, 9));
                } else if (commonVerticalMenuEnums == CommonVerticalMenuEnums.IMAGE_EDITOR) {
                    advancePdfUiHelper.showSavePathDialog(false, false, true);
                }
                return false;
            }
            default: {
                EnumOptionItem enumOptionItem = (EnumOptionItem) abstractItem;
                AdvancePDFActivity advancePDFActivity = advancePdfUiHelper.activity;
                DocumentSet pdfDatabaseHelper = advancePdfUiHelper.documents;
                IconMenuItem iconMenuItem = enumOptionItem.option;
                if (iconMenuItem instanceof CommonMenuEnums) {
                    DocScannerUtils2.logCrashlytics("AdvancePDfActivity: click:" + ((CommonMenuEnums) iconMenuItem).name());
                }
                // Every item except PDF_OPTIONS needs an open document, selectable items act only
                // while selected, and nothing runs while the helper is loading.
                if (((ArrayList<PdfDocument3>) pdfDatabaseHelper.sink).isEmpty() && iconMenuItem != CommonMenuEnums.PDF_OPTIONS) {
                    Toast.makeText(advancePDFActivity, "Open PDF file first.", Toast.LENGTH_SHORT).show();
                } else if (!enumOptionItem.selectable || enumOptionItem.isSelected()) {
                    if (advancePdfUiHelper.isLoading) {
                        Toast.makeText(advancePDFActivity, R.string.please_wait_processing, Toast.LENGTH_LONG).show();
                    } else {
                        // The tool, share and save options set the document set's owner operation,
                        // then post an AdvancePdfTask tagged 2, 4 or 5 one second (1000 ms) later
                        // on the main handler; EDIT posts tag 3 without setting an owner.
                        switch (enumOptionItem.asCommonMenuEnum()) {
                            case PDF_OPTIONS:
                                pdfDatabaseHelper.owner = PDFOperation.PDF_TOOLKIT;
                                MainThreadHandler.mainHandler.postDelayed(new AdvancePdfTask(advancePdfUiHelper, 2), 1000L);
                                break;
                            case EDIT:
                                MainThreadHandler.mainHandler.postDelayed(new AdvancePdfTask(advancePdfUiHelper, 3), 1000L);
                                break;
                            case SHARE:
                                pdfDatabaseHelper.owner = PDFOperation.SHARE;
                                MainThreadHandler.mainHandler.postDelayed(new AdvancePdfTask(advancePdfUiHelper, 4), 1000L);
                                break;
                            case SAVE:
                                pdfDatabaseHelper.owner = PDFOperation.SAVE_AS_PDF;
                                MainThreadHandler.mainHandler.postDelayed(new AdvancePdfTask(advancePdfUiHelper, 5), 1000L);
                                BillingUtils.logEvent("Advance PDF SAVE");
                                break;
                            case OPEN_WITH: {
                                // OPEN_WITH silently does nothing without a current document or
                                // file; PRINT in the same case logs the activity's PDF data and
                                // shows file-not-found.
                                PdfDocument3 currentDocument = pdfDatabaseHelper.getCurrentDocument();
                                File currentFile = currentDocument != null ? currentDocument.getCurrentFile() : null;
                                if (currentFile != null) {
                                    ShareHelper.openPdf(advancePDFActivity, currentFile.getPath());
                                    BillingUtils.logEvent("PDF OPEN_WITH");
                                }
                                break;
                            }
                            case PRINT: {
                                BillingUtils.logEvent("PDF PRINT");
                                DocScannerUtils2.logCrashlytics("advancePdfActivity: click:print");
                                PdfDocument3 currentDocument = pdfDatabaseHelper.getCurrentDocument();
                                File currentFile = currentDocument != null ? currentDocument.getCurrentFile() : null;
                                if (currentFile == null) {
                                    DocScannerUtils2.logCrashlytics("advancePdfActivity's print error because of pdfPath is null");
                                    ErrorLogger.log(new Exception(advancePDFActivity.getAvailablePDFLogData().toString()));
                                    Toast.makeText(ModuleAppConfig.instance, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                PrintHelper.printFile(advancePDFActivity, currentFile.getPath());
                                break;
                            }
                            case WATERMARK:
                                advancePdfUiHelper.documentOptions.showWatermarkMenu();
                                break;
                            case PDF_PAGE_ADJUSTMENT: {
                                SelectionManager selectionManager = advancePdfUiHelper.selectionManager;
                                // The page adjustment dialog is shown through the host activity's
                                // fragment manager under the tag PdfPageAdjustmentDialog.
                                DialogFragment pageAdjustmentDialog = new PdfPageAdjustmentDialog();
                                FragmentManager supportFragmentManager = ((AdvancePDFActivity) selectionManager.host).getSupportFragmentManager();
                                pageAdjustmentDialog.show(supportFragmentManager.beginTransaction(), "PdfPageAdjustmentDialog");
                                break;
                            }
                            case COMPRESS:
                                advancePdfUiHelper.showCompressOption();
                                break;
                            default:
                                break;
                        }
                    }
                }
                return false;
            }
        }
    }

    /**
     * Both branches reload the document with false, so the mode makes no difference and the file
     * argument is not read.
     */
    public void onFileReady(File file) {
        switch (this.mode) {
            case 13:
                this.presenter.activity.reloadPdfDocument(false);
                break;
            default:
                this.presenter.activity.reloadPdfDocument(false);
                break;
        }
    }

    @Override
    public void success() {
        AdvancePdfUiHelper advancePdfUiHelper = this.presenter;
        switch (this.mode) {
            case 9: {
                AdvancePDFActivity advancePDFActivity = advancePdfUiHelper.activity;
                PdfDocument3 currentDocument = advancePdfUiHelper.documents.getCurrentDocument();
                if (currentDocument != null) {
                    File currentFile = currentDocument.getCurrentFile();
                    FolderListItem folderListItem = currentDocument.document;
                    Intent intent = new Intent(advancePDFActivity, WEditorActivity.class);
                    ArrayList<String> paths = new ArrayList<>();
                    // Only an existing current file is passed on; when it is missing the editor
                    // still starts, but with no PATH_LIST or FOLDER_ID extras.
                    if (currentFile != null && currentFile.exists()) {
                        paths.add(currentFile.getPath());
                    }
                    if (!paths.isEmpty()) {
                        intent.putExtra("PATH_LIST", paths);
                        // A document without a folder record passes 0 as the folder id.
                        intent.putExtra("FOLDER_ID", folderListItem != null ? folderListItem.documentId : 0L);
                    }
                    advancePDFActivity.startActivity(intent);
                    BillingUtils.logEvent("PDF EDIT");
                }
                break;
            }
            default: {
                AdvancePDFActivity activity = advancePdfUiHelper.activity;
                Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show();
                // After the toast, each opened document with a record is added to
                // FolderListItem.activeIds, cloud sync is requested, and the current document's
                // parent folder is refreshed before the activity finishes back to main.
                PdfDocument3 currentDocument = ((DocumentSet) advancePdfUiHelper.selectionManager.documents).getCurrentDocument();
                FolderListItem folder = currentDocument == null ? null : currentDocument.document;
                for (PdfDocument3 next : (ArrayList<PdfDocument3>) advancePdfUiHelper.documents.sink) {
                    if (next != null && next.document != null) {
                        FolderListItem.activeIds.add(next.document.documentId);
                    }
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.AutoAddCloudSync());
                // Without a current document or its record, no folder refresh event is posted.
                if (folder != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.RefreshByBucket(folder.parentId));
                }
                ExternalIntentHelper.finishAndReturnToMain(activity);
                break;
            }
        }
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> listItem, IItem adapterItem, int position) {
        // The bottom menu (17) and the edit options (8) hand their clicks here; their items are handled by onMenuItemClick.
        if (this.mode == 8 || this.mode == 17) return onMenuItemClick((AbstractItem) adapterItem);
        AdvancePdfUiHelper advancePdfUiHelper = this.presenter;
        DocumentSet pdfDatabaseHelper = advancePdfUiHelper.documents;
        // Tapping the position that is already current does nothing and returns false.
        if (position == pdfDatabaseHelper.position) {
            return false;
        }
        ((BMBaseView) advancePdfUiHelper.sizeLabel.menuView).removeExtraTools();
        advancePdfUiHelper.closeSearch();
        pdfDatabaseHelper.position = position;
        AdvancePDFActivity advancePDFActivity = advancePdfUiHelper.activity;
        // The open generation is taken before the reload so the result handler can drop a superseded load.
        int generation = advancePDFActivity.generation;
        // the header describes the newly selected document
        if (pdfDatabaseHelper.getCurrentDocument() != null) {
            advancePdfUiHelper.updateHeader(pdfDatabaseHelper.getCurrentDocument());
        }
        CollectorFactory collectorFactory = advancePDFActivity.pdfViewController;
        // PdfChangesTask, built on the activity's pdfViewController with both flags false and a
        // null argument, runs on the background executor; PageLoadResultHandler gets the
        // generation read earlier.
        PdfChangesTask pdfChangesTask = new PdfChangesTask(collectorFactory, false, false, null);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, pdfChangesTask).continueWith(new PageLoadResultHandler(advancePDFActivity, generation), TaskResult.UI_THREAD_EXECUTOR);
        return false;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        // Mode 11 opens the save menu and mode 12 deletes unsaved files, leaving the dialog to
        // close itself; any other mode routes to the PDF editor through a mode-9 listener and
        // dismisses the dialog explicitly.
        switch (this.mode) {
            case 11:
                this.presenter.showSaveMenu();
                break;
            case 12:
                this.presenter.deleteUnsavedFiles();
                break;
            default:
                AdvancePdfUiHelper advancePdfUiHelper = this.presenter;
                advancePdfUiHelper.confirmUnsavedChanges(new PdfToolListener(advancePdfUiHelper, 9));
                dialog.dismiss();
                break;
        }
    }
}
