/*
 * Carries out the menu actions of an ImageActivity. handleMenu checks the chosen BSMenu value
 * against each action in turn, hands off to the matching helper, activity or dialog, and returns;
 * a value with no branch does nothing. Most actions work on the FolderListItem passed in, while
 * some read the activity's own page list, folder data or picker state instead. Layout choices save
 * a preference that updateFooterVisibility then reapplies, and move and copy both go through
 * transfer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

public final class BsMenuHandler {
    /**
     * The activity every instance method reads without a null check, so it has to be set before
     * any of them is called.
     */
    public ImageActivity ImageActivity;

    /**
     * Returns the type named by the IMPORT_SHARE_TYPE extra, or IMAGE when only
     * IMPORT_IMAGE_TOOLTIP is true, and null otherwise. A name that matches no FileTypeEnum
     * constant makes valueOf throw; the catch swallows that, so it falls through like a missing
     * name.
     */
    public final FileTypeEnum getImportFileType() {
        Activity activity = this.ImageActivity;
        FileTypeEnum fileType = null;
        try {
            String importShareType = activity.getIntent().getStringExtra("IMPORT_SHARE_TYPE");
            if (!TextUtils.isEmpty(importShareType)) {
                return FileTypeEnum.valueOf(importShareType);
            }
        } catch (Exception unused) {
            // an unknown or missing share type falls back to the tooltip flag below
        }

        // The null check matters here, since a null intent already made the try above throw and
        // land in the catch.
        if (activity.getIntent() != null && activity.getIntent().getBooleanExtra("IMPORT_IMAGE_TOOLTIP", false)) {
            fileType = FileTypeEnum.IMAGE;
        }
        return fileType;
    }

    public final void handleMenu(BSMenu menu, FolderListItem item) {
        ImageActivity activity = this.ImageActivity;

        // PDF_JPEG passes the document itself as a one-entry folder list, while COMPRESS and SHARE
        // below pass its loaded pages as file models.
        if (menu == BSMenu.PDF_JPEG) {
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity)
                    .setFolderDataModels(new ArrayList<>(java.util.Collections.singletonList(item)))
                    .setShareAndSaveType(getImportFileType()));
            return;
        }
        if (menu == BSMenu.IMPORT_PDF) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // The picked PDFs return to the activity's onActivityResult under request code 77, and
            // EXTRA_ALLOW_MULTIPLE lets the user pick more than one.
            activity.startActivityForResult(intent, 77);
            return;
        }
        if (menu == BSMenu.COMPRESS) {
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity)
                    .setFileDataModels(FolderListItem.loadChildren(item))
                    .setPdfOperation(PDFOperation.COMPRESS));
            return;
        }
        if (menu == BSMenu.SHARE) {
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity)
                    .setFileDataModels(FolderListItem.loadChildren(item))
                    .setPdfOperation(PDFOperation.SHARE)
                    .setCallingFromMain(true)
                    .setShareAndSaveType(getImportFileType()));
            return;
        }
        if (menu == BSMenu.IMPORT_FROM_GALLERY) {
            ImportActions.importFromGallery(activity);
            return;
        }
        if (menu == BSMenu.ID_PHOTO) {
            ImportActions.openPassportPhoto(activity);
            return;
        }
        if (menu == BSMenu.PDF_SETTINGS) {
            activity.startActivity(new Intent(activity, SettingsNativeActivity.class));
            return;
        }
        if (menu == BSMenu.SAVE_TO_GALLERY) {
            // Uses the activity's own folder and its name, not item.
            ArrayList list = FolderListItem.loadChildren(activity.folderData);
            ImageSettings.saveToGallery(activity, activity.folderData.baseName, list);
            return;
        }
        if (menu == BSMenu.COLLAGE) {
            // Collage, send-to-me and OCR take the pages currently in the adapter, filtered to
            // images, rather than reloading them from the database.
            ArrayList files = ImageActivity.filterImages(new ArrayList(activity.imageAdapter.getAdapterItems()));
            EDITING_MODE collage = EDITING_MODE.DEFAULT_PHOTO_EDITING;
            ImageActivity.startCollage(activity, files, item.documentId);
            return;
        }
        if (menu == BSMenu.SEND_TO_ME) {
            ArrayList files = ImageActivity.filterImages(new ArrayList(activity.imageAdapter.getAdapterItems()));
            ArrayList fileGroups = new ArrayList();
            // The images go in as one group inside an outer list.
            fileGroups.add(files);

            FileHelper.sendToMe(activity, item.baseName, fileGroups);
            return;
        }
        if (menu == BSMenu.RENAME) {
            activity.showRenameDialog(); // the document's rename, as the screen's title does
            return;
        }
        if (menu == BSMenu.OCR_TEXT) {
            ArrayList files = ImageActivity.filterImages(new ArrayList(activity.imageAdapter.getAdapterItems()));
            AppLog.log("Click image ocr text menu and fileSize is : " + files.size());
            OcrActivity.start(activity, files);
            return;
        }
        if (menu == BSMenu.DELETE) {
            ArrayList folders = new ArrayList();
            folders.add(item);

            // Even a single document is wrapped in a list; the bound execute of a new
            // FinishCallback is handed over as the callback.
            activity.fileHelper.deleteDocuments(activity, folders, new FinishCallback(this)::execute, null);
            return;
        }
        if (menu == BSMenu.MOVE_DOCUMENT) {
            ArrayList folders = new ArrayList();
            folders.add(item);
            transfer(activity, folders, TRANSFER_TYPE.MOVE);
            return;
        }

        if (menu == BSMenu.COPY) {
            ArrayList folders = new ArrayList();
            folders.add(item);
            transfer(activity, folders, TRANSFER_TYPE.COPY);
            return;
        }
        if (menu == BSMenu.EDIT || menu == BSMenu.ADVANCED_EDIT) {
            // Reads the pages from the database; only files that still exist on disk are added as
            // paths.
            ArrayList files = CVDatabaseHandler.getInstance().getImagesInFolder(item.documentId);
            long documentId = item.documentId;

            Intent intent = new Intent(activity, WEditorActivity.class);
            ArrayList<String> mCvScannedPdfPaths = new ArrayList();
            String file_name = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);

            File originalPdfFolder = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
            File magicColorFolder = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);

            Iterator it = files.iterator();
            while (it.hasNext()) {
                FileDataModel next = (FileDataModel) it.next();
                File ImagePdfFile = next.getFile();
                if (ImagePdfFile.exists()) {
                    mCvScannedPdfPaths.add(ImagePdfFile.getPath());
                }
            }
            // When no page file exists the editor is still started, just without PATH_LIST or
            // FOLDER_ID.
            if (!mCvScannedPdfPaths.isEmpty()) {
                intent.putExtra("PATH_LIST", mCvScannedPdfPaths);
                intent.putExtra("FOLDER_ID", documentId);
            }
            activity.startActivity(intent);
            return;
        }
        if (menu == BSMenu.DOCUMENT_EDITING) {
            CaptureSessionStore.openDocumentEditor(activity, item.documentId, -1);
            return;
        }
        if (menu == BSMenu.MANUAL_EDIT) {
            ArrayList imageIds = CVDatabaseHandler.getInstance().getImageIds(item.documentId);
            EditorSourceDataModel editorSourceDataModel = new EditorSourceDataModel();
            // The editor takes a primitive array, so each boxed id is unboxed into it in the same
            // order.
            long[] fileDataModelIds = new long[imageIds.size()];
            for (int i = 0; i < imageIds.size(); i++) {
                fileDataModelIds[i] = ((Long) imageIds.get(i)).longValue();
            }
            editorSourceDataModel.setFileDataModelIds(fileDataModelIds);
            editorSourceDataModel.showCropDialogWithOriginalImage = true;
            CaptureSessionStore.openEditor(activity, editorSourceDataModel);
            return;
        }
        if (menu == BSMenu.SAVE_TO_CLOUD) {
            // Cloud upload takes an array of ids, here holding only this document.
            FileHelper.uploadToCloud(activity, new long[]{item.documentId});
            return;
        }
        if (menu == BSMenu.BATCH_RENAME_PAGES) {
            ArrayList fileDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(item.documentId);
            // refreshState is passed as the callback of the rename dialog.
            SaveDialogHelper.showBatchRenameDialog(fileDataModels, ModuleAppConfig.instance.getString(R.string.batch_rename_pages),
                    activity, activity::refreshState);
            return;
        }
        if (menu == BSMenu.BATCH_MOVE_PAGES) {
            // Batch move reads its pages from the picker's secondary adapter and uses its primary
            // as the owning activity.
            CropSelection cropSelection = activity.pickerHelper;
            ArrayList files = ImageActivity.filterImages(new ArrayList(((FastItemAdapter) cropSelection.secondary).getAdapterItems()));
            ImageActivity owner = (ImageActivity) cropSelection.primary;
            final View moveRangeView = LayoutInflater.from(owner).inflate(R.layout.move_range_to_position, null);
            final EditText positionInput = moveRangeView.findViewById(R.id.edittext);
            final EditText startPosInput = moveRangeView.findViewById(R.id.start_pos);
            final EditText endPosInput = moveRangeView.findViewById(R.id.end_pos);
            final RadioButton afterRadio = moveRangeView.findViewById(R.id.after_radio);
            TextView pageCountText = moveRangeView.findViewById(R.id.number_page_txt);
            // Shows the total page label followed by the count, for example 12.
            pageCountText.setText(ModuleAppConfig.instance.getString(R.string.total_number_of_page) + " " + files.size());
            final InputValidator validator = new InputValidator();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(owner);
            builder.title(ModuleAppConfig.instance.getString(R.string.move_to_position));
            builder.customView(moveRangeView, false);
            // With cancelling, outside touches and autoDismiss all off, only the button handlers
            // close the dialog, so MoveRangeAction decides whether an OK press closes it.
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.autoDismiss(false);
            builder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
            builder.onPositive(new MoveRangeAction(cropSelection, positionInput, startPosInput, endPosInput, afterRadio, validator, 1));
            builder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
            // Cancel hides the keyboard opened below and then dismisses the dialog itself, since
            // autoDismiss is off.
            builder.onNegative((d, w) -> { validator.hideKeyboard(positionInput); d.dismiss(); });
            builder.show();
            // Requested after show() so the keyboard opens on the dialog's position field.
            validator.showKeyboard(positionInput);
            return;
        }
        if (menu == BSMenu.DATE_CREATED_ASC_DATE) {
            // The sort runs in the background and the refresh event is posted on the UI thread
            // once it has finished, so the refresh sees the new order.
            TaskResult.BACKGROUND_EXECUTOR.execute(() -> {
                new DispatchRunnable(item, 25).run();
                activity.runOnUiThread(() -> EventBus.getDefault().post(new UtilBusEvent.Refreshfile()));
            });
            return;
        }
        if (menu == BSMenu.MANUAL_ORDERING) {
            // Starts reorder mode on the page list and keeps the returned action mode on the
            // activity, where it is titled; a help dialog then opens over it.
            activity.actionMode = activity.recyclerView.startActionMode(new ActionModeCallback(activity, 1));
            activity.actionMode.setTitle(R.string.page_reorder_title);
            activity.actionMode.setSubtitle(R.string.page_reorder_scope);

            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);
            dialog.setTitle(R.string.page_reorder_title);
            dialog.setMessage(R.string.page_reorder_help);
            dialog.setPositiveButton(R.string.page_reorder_understood, new DialogClickAction(23));
            dialog.show();
            return;
        }
        if (menu == BSMenu.GRID_2X2) {
            // Each layout choice saves under the same key that updateFooterVisibility reads back,
            // then passes false so the footer follows the new layout.
            ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            updateFooterVisibility(false);
            return;
        }
        if (menu == BSMenu.GRID_3X3) {
            ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW_3X3, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            updateFooterVisibility(false);
            return;
        }
        if (menu == BSMenu.GRID_4X4) {
            ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW_4X4, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            updateFooterVisibility(false);
            return;
        }
        if (menu == BSMenu.FULL_PAGE) {
            ActivityUtils.saveFavoriteLayout(ViewLayout.FULL_PAGE, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            updateFooterVisibility(false);
            return;
        }
        if (menu == BSMenu.LIST) {
            ActivityUtils.saveFavoriteLayout(ViewLayout.LIST_VIEW_COMPACT, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            updateFooterVisibility(false);
        } else if (menu == BSMenu.PHOTO_ID_CARD) {
            // Any menu value not matched above does nothing.
            MainScreenController.showVoterIdCardDialog(activity);
        }
    }

    /**
     * Reapplies the saved layout, then shows the footer only for full-page view with more than
     * three pages and forceHide false; forceHide true always hides it.
     */
    public final void updateFooterVisibility(boolean forceHide) {
        ImageActivity activity = this.ImageActivity;
        // Applied before the preference is read, so the view already matches the layout just
        // saved. For example, full page with 5 pages and forceHide false shows chipCount, while 3
        // pages hide it.
        activity.applyViewLayout();
        Locale locale = ModuleAppConfig.currentLocale;
        ViewLayout layout = BannerFetchCallback.readLayoutPreference("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
        // only shown in full-page layout with more than three pages
        if (activity.imageAdapter.getAdapterItemCount() > 3 && layout == ViewLayout.FULL_PAGE && !forceHide) {
            activity.chipCount.setVisibility(View.VISIBLE);
        } else {
            activity.chipCount.setVisibility(View.GONE);
        }
    }

    /**
     * Moves or copies whole documents to a folder the user picks: MoveDocumentsActivity with a
     * TransferModel of the documents' ids (as the home screen's MOVE opens it for a folder).
     */
    public static void transfer(Activity activity, ArrayList documents, TRANSFER_TYPE type) {
        // The model carries the transfer type and the id of every document.
        TransferModel transferModel = new TransferModel();
        transferModel.transferType = type;
        // Each entry is cast to FolderListItem, so any other type throws ClassCastException; an
        // empty list still starts the activity, with no ids.
        for (Object document : documents) {
            transferModel.folderIds.add(((FolderListItem) document).documentId);
        }
        Intent intent = new Intent(activity, com.cv.docscanner.activity.MoveDocumentsActivity.class);
        intent.putExtra("TRANSFER_MODEL_KEY", transferModel);
        activity.startActivity(intent);
    }
}
