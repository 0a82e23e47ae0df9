/*
 * Runs one of several UI actions for the PDF screen, chosen by the mode given at construction, so
 * that each action can be posted as a plain Runnable. Most modes hand off to the shared helper to
 * show the tools, share or save menus, or to change window and toolbar state. Mode 3 builds an
 * editor chooser for the current document. Mode 6 consumes a pending operation stored on the
 * document set. Any other mode reads free storage and posts the figure back to the UI thread.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.CommonVerticalMenuEnums;
import com.cv.bellafen.common.helper.PDFOperation;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

public final class AdvancePdfTask implements Runnable {
    public final AdvancePdfUiHelper host;
    /**
     * Selects the branch in run. Values 0 to 6 each have their own case, and every other value
     * takes the storage-check branch.
     */
    public final int mode;

    public AdvancePdfTask(AdvancePdfUiHelper advancePdfUiHelper, int mode) {
        this.mode = mode;
        this.host = advancePdfUiHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        AdvancePdfUiHelper advancePdfUiHelper = this.host;
        switch (mode) {
            case 0:
                View heightView = advancePdfUiHelper.activity.findViewById(R.id.base_toolbar_height_view);
                if (heightView != null) {
                    // A missing view is ignored rather than treated as an error.
                    heightView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                // Leaves fullscreen mode.
                advancePdfUiHelper.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return;
            case 2:
                advancePdfUiHelper.showToolsMenu();
                return;
            case 3:
                // Both the current document and its current file must exist. Otherwise a
                // file-not-found toast is shown and no menu opens.
                if (advancePdfUiHelper.documents.getCurrentDocument() == null || advancePdfUiHelper.documents.getCurrentDocument().getCurrentFile() == null) {
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.file_not_found, advancePdfUiHelper.activity, 0);
                } else {
                    // The bottom menu is anchored on the helper's size label and offers two
                    // choices, the PDF editor and the image editor. Clicks on them go to
                    // PdfToolListener in its mode 8.
                    BottomMenuItem menuItem = new BottomMenuItem(advancePdfUiHelper.sizeLabel, ModuleAppConfig.instance.getString(R.string.edit_pdf), CommunityMaterial.Icon.cmd_circle_edit_outline, null, null);
                    ArrayList editorItems = new ArrayList();
                    editorItems.add(new VerticalMenuItem(CommonVerticalMenuEnums.PDF_EDITOR));
                    editorItems.add(new VerticalMenuItem(CommonVerticalMenuEnums.IMAGE_EDITOR));
                    advancePdfUiHelper.sizeLabel.showOptions(editorItems, menuItem, (com.mikepenz.fastadapter.listeners.OnClickListener) new PdfToolListener(advancePdfUiHelper, 8));
                }
                return;
            case 4:
                advancePdfUiHelper.showShareMenu();
                return;
            case 5:
                advancePdfUiHelper.showSaveMenu();
                return;
            case 6:
                SelectionManager selectionManager = advancePdfUiHelper.selectionManager;
                DocumentSet documents = advancePdfUiHelper.documents;
                try {
                    // The stored operation is dispatched only when the activity field is null or
                    // the activity is not yet destroyed.
                    if (advancePdfUiHelper.activity == null || !advancePdfUiHelper.activity.isDestroyed()) {
                        // The pending operation is kept in the document set's owner field as a
                        // plain object and cast here. A value of another type makes the cast
                        // throw, and the catch below logs it.
                        PDFOperation operation = (PDFOperation) documents.owner;
                        if (operation != null) {
                            // MERGE_AND_SHARE returns before the operation is cleared, so it
                            // stays set and runs again next time; other operations are consumed
                            // once.
                            if (operation == PDFOperation.MERGE_AND_SHARE) {
                                selectionManager.mergeAndShare();
                            } else {
                                if (operation == PDFOperation.PDF_TOOLKIT) {
                                    advancePdfUiHelper.showToolsMenu();
                                } else if (operation == PDFOperation.SHARE) {
                                    advancePdfUiHelper.showShareMenu();
                                } else if (operation == PDFOperation.SAVE_AS_PDF) {
                                    advancePdfUiHelper.showSaveMenu();
                                } else if (operation == PDFOperation.COMPRESS) {
                                    advancePdfUiHelper.showCompressOption();
                                } else if (operation == PDFOperation.MERGE_AND_SHARE) {
                                    selectionManager.mergeAndShare();
                                }
                                // Clearing the field after dispatch means a later run of this mode
                                // does nothing until a new operation is stored.
                                documents.owner = null;
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    return;
                }
            default:
                try {
                    // The storage figure is read on the thread running this task. Only the result
                    // is handed to the UI thread, through ActionRunnable in mode 0.
                    long freeMemory = ActivityUtils.getAvailableStorageMb();
                    advancePdfUiHelper.activity.runOnUiThread(new ActionRunnable(advancePdfUiHelper, freeMemory, 0));
                    return;
                } catch (Throwable th) {
                    AppLog.log("advancePdfActivity;s memory error");
                    ErrorLogger.log(th);
                    return;
                }
        }
    }
}
