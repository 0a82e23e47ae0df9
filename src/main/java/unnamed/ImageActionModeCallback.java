/*
 * Runs the multi-select action mode of ImageActivity's page grid. Creating the mode sets the
 * activity's mode flag and inflates the selection menu. Preparing it shows or hides items
 * depending on whether exactly one page is selected. Each menu action copies the adapter's current
 * selection and hands it to an editor, exporter, dialog or background task. Many actions then call
 * the activity's resetActionMode at once, while delete, duplicate and rename call refreshState
 * only when their work finishes. The static helpers transferPages and deletePages hold the
 * move/copy and delete flows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.view.ActionMode;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.fragement.IMAGE_ACTION_MODE;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageActionModeCallback implements ActionMode.Callback {
    /**
     * The host screen. The callback reads its adapter, action mode, folder data, presenter and
     * picker helper, and sets its imageActionMode flag.
     */
    public final ImageActivity activity;

    /**
     * A null from findItem for an id the menu lacks, or any other exception, is logged rather than
     * thrown, so one missing item does not abort menu preparation.
     */
    public static void hideMenuItem(int itemId, Menu menu) {
        try {
            menu.findItem(itemId).setVisible(false);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void showMenuItem(int itemId, Menu menu) {
        try {
            menu.findItem(itemId).setVisible(true);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public ImageActionModeCallback(ImageActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override // unnamed.ActionModeCallback
    public boolean onCreateActionMode(ActionMode actionModeWrapper, Menu menu) {
        // Records on the activity that the grid is now in multi-select mode.
        this.activity.imageActionMode = IMAGE_ACTION_MODE.MULTI_SELECT_MODE;
        // Starts from an empty menu, so inflating again when the mode is recreated does not append
        // a second copy of the items.
        menu.clear();
        ActivityUtils.inflateMenuWithIcons(this.activity.getMenuInflater(), this.activity, R.menu.image_select_menu, menu, true);
        MenuItem editItem = menu.findItem(R.id.edit_item);
        editItem.setTitle(FileHelper.formatTitle(ModuleAppConfig.instance.getString(R.string.advanced_edit)));
        // Returning true tells the framework to go ahead and create the action mode.
        return true;
    }

    @Override // unnamed.ActionModeCallback
    public boolean onPrepareActionMode(ActionMode actionModeWrapper, Menu menu) {
        // The selection is copied only to be counted. With exactly one page, the multi-page share,
        // long-image and collage items are hidden, single share is shown, and batch_rename is
        // relabelled as rename-page with a single-file icon.
        if (new ArrayList(this.activity.imageAdapter.getSelectedItems()).size() == 1) {
            hideMenuItem(R.id.share_as_long_image, menu);
            hideMenuItem(R.id.collage_files, menu);
            hideMenuItem(R.id.share_multi_section, menu);
            showMenuItem(R.id.share_item, menu);
            MenuItem title = menu.findItem(R.id.batch_rename).setTitle(ModuleAppConfig.instance.getString(R.string.rename_page));
            IconDrawable iconDrawable = new IconDrawable(ModuleAppConfig.instance);
            iconDrawable.icon(CommunityMaterial.Icon2.cmd_file_edit);
            iconDrawable.colorRes(R.color.colorPrimaryDark);
            iconDrawable.paddingDp(4);
            iconDrawable.sizeDp(24);
            iconDrawable.color(ThemeColors.iconPrimaryColor);
            title.setIcon(iconDrawable);
            // Returning true tells the framework the menu was changed and must be redrawn.
            return true;
        }
        // Zero or several selected pages take this path. For example, three selected pages show
        // collage and long-image sharing, hide single share, and keep the batch-rename title and
        // document-edit icon.
        showMenuItem(R.id.share_as_long_image, menu);
        showMenuItem(R.id.collage_files, menu);
        showMenuItem(R.id.share_multi_section, menu);
        hideMenuItem(R.id.share_item, menu);
        MenuItem title = menu.findItem(R.id.batch_rename).setTitle(ModuleAppConfig.instance.getString(R.string.batch_rename_pages));
        IconDrawable iconDrawable = new IconDrawable(ModuleAppConfig.instance);
        iconDrawable.icon(CommunityMaterial.Icon2.cmd_file_document_edit);
        iconDrawable.colorRes(R.color.colorPrimaryDark);
        iconDrawable.paddingDp(4);
        iconDrawable.sizeDp(24);
        iconDrawable.color(ThemeColors.iconPrimaryColor);
        title.setIcon(iconDrawable);
        return true;
    }

    @Override // unnamed.ActionModeCallback
    public boolean onActionItemClicked(ActionMode actionModeWrapper, MenuItem menuItem) {
        // Every action reads the selection once here; with nothing selected a toast is shown and
        // false is returned, except for select_all.
        ArrayList selected = new ArrayList(this.activity.imageAdapter.getSelectedItems());
        if (selected.isEmpty() && menuItem.getItemId() != R.id.select_all) {
            Toast.makeText(this.activity, ModuleAppConfig.instance.getString(R.string.no_items_selected), Toast.LENGTH_SHORT).show();
            return false;
        }
        int itemId = menuItem.getItemId();
        // select_all is the only action allowed with an empty selection.
        if (itemId == R.id.select_all) {
            // Without an active action mode there is no title to update, so the click is reported
            // as handled and nothing is selected.
            if (this.activity.actionMode == null) {
                return true;
            }
            this.activity.imageAdapter.select();
            // The title shows the selection count after selecting, for example "12" for a
            // twelve-page document.
            this.activity.actionMode.setTitle("" + this.activity.imageAdapter.getSelections().size());
            return true;
        } else if (itemId == R.id.collage_files) {
            EDITING_MODE editingMode = EDITING_MODE.DEFAULT_PHOTO_EDITING;
            // The collage is built from the selected pages inside the current document, identified
            // by its documentId.
            ImageActivity.startCollage(this.activity, selected, this.activity.folderData.documentId);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.send_to_me) {
            ArrayList pageGroups = new ArrayList();
            // The selection goes in as one group of pages, which sendToMe makes into one PDF.
            pageGroups.add(selected);
            FileHelper.sendToMe(this.activity, this.activity.folderData.baseName, pageGroups);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.pdf_jpeg || itemId == R.id.pdf_jpeg_overflow) {
            // Opens the compressed-PDF screen for the selection as one output file with the
            // default operation. resize_compress below differs only in asking for COMPRESS.
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(this.activity).setFileDataModels(selected).setSingleFile(true));
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.resize_compress) {
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(this.activity).setFileDataModels(selected).setPdfOperation(PDFOperation.COMPRESS).setSingleFile(true));
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.delete_all_item || itemId == R.id.delete) {
            // deletePages only shows the confirmation dialog and returns. The action mode is reset
            // straight away, and the grid reloads later through refreshState once the delete task
            // ends.
            deletePages(this.activity, selected, this.activity::refreshState);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.move_files) {
            // Move and copy both go through the MoveFilesActivity screen. Only the transfer type
            // passed differs.
            transferPages(this.activity, selected, this.activity.folderData, TRANSFER_TYPE.MOVE);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.copy_files) {
            transferPages(this.activity, selected, this.activity.folderData, TRANSFER_TYPE.COPY);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.duplicate_files) {
            FolderListItem folderListItem = this.activity.folderData;
            TRANSFER_TYPE transferType = TRANSFER_TYPE.DUPLICATE;
            // The dialog is shown before the task starts. The continuation dismisses it whether
            // the task failed or not.
            ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(this.activity);
            progressDialogHelper.show();
            // Captured in a final local so the UI continuation can use the activity after this
            // method has returned.
            final ImageActivity screen = this.activity;
            // Duplication runs on the background executor and its continuation on the UI executor,
            // where the progress dialog shown above is handled (the pages are copied into their own
            // document, as the move/copy screen copies pages).
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                AppUtils2Kt.copyDocumentFiles(folderListItem, selected, transferType);
                return null;
            }).continueWith(result -> {
                progressDialogHelper.dismiss();
                // A failure shows the logged error message in a long toast. Success shows the
                // transfer type's own success text. In either case the grid reloads afterwards.
                if (result.isFaulted()) {
                    Toast.makeText(screen, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(screen, transferType.getSuccessMSG(), Toast.LENGTH_SHORT).show();
                }
                screen.refreshState();
                return null;
            }, TaskResult.UI_THREAD_EXECUTOR);
            // Runs right after queuing the task, so the action mode closes before the copy
            // finishes.
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.ocr_text) {
            // Unlike most actions, this leaves the action mode open.
            OcrActivity.start(this.activity, selected);
            return true;
        } else if (itemId == R.id.batch_edit) {
            Intent intent = new Intent(this.activity, NewBatchEditorActivity.class);
            // The batch editor receives only the page ids, with automatic cropping turned off.
            intent.putExtra("BATCH_MODE_FILE_LIST_IDS", FileDataModel.getIds(selected));
            intent.putExtra("BATCH_MODE_AUTO_CROP", false);
            this.activity.startActivity(intent);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.edit_item) {
            Intent intent = new Intent(this.activity, WEditorActivity.class);
            ArrayList paths = new ArrayList();
            String rootPath = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
            File primaryDir = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
            File secondaryDir = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
            Iterator it = selected.iterator();
            // Only pages whose file still exists on disk are passed to the editor.
            while (it.hasNext()) {
                File file = ((FileDataModel) it.next()).getFile();
                if (file.exists()) {
                    paths.add(file.getPath());
                }
            }
            // If no selected file exists, the editor starts with neither PATH_LIST nor FOLDER_ID.
            if (!paths.isEmpty()) {
                intent.putExtra("PATH_LIST", paths);
                // FOLDER_ID comes from the first selected page even when that page's file was
                // skipped. For example, with pages A, B and C where only B and C exist, PATH_LIST
                // holds two paths and FOLDER_ID is A's folderId.
                intent.putExtra("FOLDER_ID", ((FileDataModel) selected.get(0)).folderId);
            }
            this.activity.startActivity(intent);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.manual_edit) {
            EditorSourceDataModel model = new EditorSourceDataModel();
            // The editor gets page ids rather than paths, and is told to open its crop dialog on
            // the original image.
            model.setFileDataModelIds(FileDataModel.getIds(selected));
            model.showCropDialogWithOriginalImage = true;
            CaptureSessionStore.openEditor(this.activity, model);
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.batch_rename) {
            // The pages to rename are found again by scanning every adapter item for isSelected,
            // instead of using the copied selection.
            FastItemAdapter adapter = this.activity.imageAdapter;
            ArrayList pagesToRename = new ArrayList();
            try {
                for (int i = 0; i < adapter.getAdapterItems().size(); i++) {
                    if (((com.mikepenz.fastadapter.items.AbstractItem) adapter.getAdapterItem(i)).isSelected()) {
                        pagesToRename.add(FileDataModel.class.cast(adapter.getAdapterItem(i)));
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            String title = ModuleAppConfig.instance.getString(R.string.batch_rename_pages);
            // The dialog title matches the count: one page uses rename_page and any other count
            // uses batch_rename_pages.
            if (pagesToRename.size() == 1) {
                title = ModuleAppConfig.instance.getString(R.string.rename_page);
            }
            // The action mode stays open until the dialog's completion callback resets it and
            // reloads the grid.
            SaveDialogHelper.showBatchRenameDialog(pagesToRename, title, this.activity, () -> { this.activity.resetActionMode(); this.activity.refreshState(); });
            return true;
        } else if (itemId == R.id.share_as_long_image) {
            ArrayList files = new ArrayList();
            String rootPath = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
            File primaryDir = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
            File secondaryDir = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
            // Every selected file is passed in selection order, without an existence check, and
            // the action mode is not reset.
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                files.add(((FileDataModel) it.next()).getFile());
            }
            LongImageSharer longImageSharer = new LongImageSharer(this.activity, files);
            longImageSharer.share(false);
            return true;
        } else if (itemId == R.id.fav_action) {
            // If any selected page is not a favourite, mark all as favourite; otherwise unmark all.
            Iterator it = selected.iterator();
            // The outer loop only scans. The first page whose favorite is not 1 marks every page
            // and stops, and a scan that ends without one unmarks every page. For example, flags
            // {1, 1, 0} all become 1, while {1, 1} both become 0.
            while (true) {
                if (!it.hasNext()) {
                    Iterator unfavoriteIt = selected.iterator();
                    while (unfavoriteIt.hasNext()) {
                        FileDataModel fileDataModel = (FileDataModel) unfavoriteIt.next();
                        // The database row and the in-memory model are both updated, so the
                        // adapter items hold the stored flag without a reload.
                        CVDatabaseHandler.getInstance().setImageFavorite(0, fileDataModel.id);
                        fileDataModel.favorite = 0;
                    }
                    Toast.makeText(this.activity, ModuleAppConfig.instance.getString(R.string.marked_as_unfavourite), Toast.LENGTH_SHORT).show();
                    break;
                } else if (((FileDataModel) it.next()).favorite != 1) {
                    Iterator favoriteIt = selected.iterator();
                    while (favoriteIt.hasNext()) {
                        FileDataModel fileDataModel = (FileDataModel) favoriteIt.next();
                        CVDatabaseHandler.getInstance().setImageFavorite(1, fileDataModel.id);
                        fileDataModel.favorite = 1;
                    }
                    Toast.makeText(this.activity, ModuleAppConfig.instance.getString(R.string.marked_as_favourite), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.move_position) {
            CropSelection controller = this.activity.pickerHelper;
            // The page count comes from the picker helper's adapter items filtered by
            // ImageActivity.filterImages, not from the selection. For example, a 20-page document
            // shows a total of 20 whatever was selected.
            ArrayList pages = ImageActivity.filterImages(new ArrayList(((FastItemAdapter) controller.secondary).getAdapterItems()));
            ImageActivity hostActivity = (ImageActivity) controller.primary;
            View view = LayoutInflater.from(hostActivity).inflate(R.layout.move_to_position_layout, null);
            EditText editText = (EditText) view.findViewById(R.id.edittext);
            TextView pageCountText = (TextView) view.findViewById(R.id.number_page_txt);
            RadioButton afterRadio = (RadioButton) view.findViewById(R.id.after_radio);
            pageCountText.setText(ModuleAppConfig.instance.getString(R.string.total_number_of_page) + " " + pages.size());
            InputValidator keyboardHelper = new InputValidator();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(hostActivity);
            builder.title(ModuleAppConfig.instance.getString(R.string.move_to_position));
            builder.customView(view, false);
            // With auto-dismiss, back and outside taps all turned off, the dialog closes only
            // through its button handlers.
            builder.autoDismiss(false);
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
            builder.onPositive(new MovePositionAction(controller, editText, keyboardHelper, afterRadio, 1));
            builder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
            // Cancel hides the keyboard before dismissing, so the keyboard is not left open over
            // the grid.
            builder.onNegative((d, w) -> { keyboardHelper.hideKeyboard(editText); d.dismiss(); });
            builder.show();
            // Opens the keyboard on the position field once the dialog is showing.
            keyboardHelper.showKeyboard(editText);
            return true;
        } else if (itemId == R.id.share_item || itemId == R.id.share_multi_item) {
            // The single-file share is used only when exactly one page is in the copy and the
            // adapter still reports a selection. Otherwise the pages are shared in the presenter's
            // import file type.
            if (selected.size() == 1 && !this.activity.imageAdapter.getSelections().isEmpty()) {
                ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(this.activity).setFileDataModels(selected).setPdfOperation(PDFOperation.SHARE).setSingleFile(true));
            } else {
                ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(this.activity).setFileDataModels(selected).setPdfOperation(PDFOperation.SHARE).setShareAndSaveType(this.activity.presenter.getImportFileType()));
            }
            this.activity.resetActionMode();
            return true;
        } else if (itemId == R.id.save_to_gallery_item) {
            // Saving to the gallery leaves the action mode open and falls through to the final
            // return.
            ImageSettings.saveToGallery(this.activity, this.activity.folderData.baseName, selected);
        }
        // Unrecognised item ids also arrive here and are reported as handled.
        return true;
    }

    @Override // unnamed.ActionModeCallback
    public void onDestroyActionMode(ActionMode actionModeWrapper) {
        // Closing the mode by any route, including back or the done button, resets the activity's
        // action-mode state.
        this.activity.resetActionMode();
    }

    /**
     * Moves or copies the selected pages to another document: MoveFilesActivity with a TransferModel
     * of the pages (as the batch editor's page move opens it).
     */
    public static void transferPages(Activity activity, ArrayList pages, FolderListItem source, TRANSFER_TYPE type) {
        TransferModel transferModel = new TransferModel();
        transferModel.transferType = type;
        // The source document id and the ids of the chosen pages travel in one TransferModel
        // extra, so MoveFilesActivity reads everything it needs from TRANSFER_MODEL_KEY.
        transferModel.sourceFolderId = source.documentId;
        for (Object page : pages) {
            transferModel.fileIds.add(((FileDataModel) page).id);
        }
        Intent intent = new Intent(activity, com.cv.docscanner.activity.MoveFilesActivity.class);
        intent.putExtra("TRANSFER_MODEL_KEY", transferModel);
        activity.startActivity(intent);
    }

    /**
     * Delete of the selected pages as the document delete does it
     * (FileHelper.deleteDocuments): a confirmation with the "move to trash" choice (remembered under
     * DELETE_REMEMBER_ME_KEY); trash marks the pages trashed, otherwise their files and rows go
     * (as the batch editor's page delete); then afterDelete runs on the UI thread (the page list reloads).
     */
    public static void deletePages(android.app.Activity activity, ArrayList pages, Runnable afterDelete) {
        new MaterialDialog.Builder(activity)
                .title(R.string.confirmation)
                .content(R.string.delete_confirm)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .checkBoxPrompt(activity.getString(R.string.move_to_trash), ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true), null)
                .onPositive((dialog, which) -> {
                    boolean toTrash = dialog.isPromptCheckBoxChecked();
                    // The choice made here becomes the checkbox's starting state the next time the
                    // dialog opens.
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DELETE_REMEMBER_ME_KEY", toTrash);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                        // Pages are handled one by one in list order. An exception on one page
                        // ends the loop, so later pages are left untouched and the fault goes to
                        // the continuation.
                        for (Object page : pages) {
                            if (toTrash) {
                                CVDatabaseHandler.getInstance().trashImage((FileDataModel) page);
                            } else {
                                AppUtils3.deleteImageFiles((FileDataModel) page);
                            }
                        }
                        return null;
                    }).continueWith(result -> {
                        // A fault only shows a short toast. afterDelete still runs, so the grid
                        // reloads to match whatever was actually removed.
                        if (result.isFaulted()) {
                            Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                        }
                        afterDelete.run();
                        return null;
                    }, TaskResult.UI_THREAD_EXECUTOR);
                })
                .show();
    }
}
