/*
 * A single DialogInterface click listener serves many dialogs. The constructor stores a target and
 * an action code, and onClick switches on the code, casts target to the type that code expects and
 * runs that dialog's action. A target of the wrong type throws ClassCastException only when the
 * button is clicked. Codes 13, 0, 5, 6, 8 and 12 dismiss the dialog first, and the others do not
 * dismiss it here.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.docscanner.trash.TrashActivity;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.bellafen.globalappsmodule.billing.activity.AbstractInAppActivity;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClickActionListener2 implements DialogInterface.OnClickListener {

    /**
     * Its required type depends on action, for example TrashActivity for 13 and AtomicInteger for
     * 14.
     */
    public final Object target;
    public final int action;

    public ClickActionListener2(Object target, int action){
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the button or item index passed in by the dialog. Only cases 6 and 14 read it, and
        // the default case forwards it.
        switch (action) {
            case 13:{
                TrashActivity trashActivity = (TrashActivity) target;
                dialogInterface.dismiss();
                // The loading dialog goes to TrashDialogCallback, which continueWith runs on the
                // UI thread executor after the SupplierTask was started on the background
                // executor.
                final com.afollestad.materialdialogs.MaterialDialog dialog = DocScannerUtils2.showLoadingDialog(trashActivity);
                SupplierTask task = new SupplierTask(trashActivity, 24);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(new TrashDialogCallback(trashActivity, dialog, 0), TaskResult.UI_THREAD_EXECUTOR);
            }
            break;

            case 0: {
                AbstractCustomThemeActivity acta = (AbstractCustomThemeActivity) target;
                int i = AbstractCustomThemeActivity.startTabIndex;
                dialogInterface.dismiss();
                acta.refreshThemes();
            }
            break;
            case 2: {
                AdvancePdfUiHelper helper = (AdvancePdfUiHelper) this.target;
                // Opens the trash screen from the helper's activity and leaves the dialog as it
                // is.
                Intent intent = new Intent(helper.activity, TrashActivity.class);
                helper.activity.startActivity(intent);
            }
            break;
            // Forwards to the target's own click handler with a null View, so that handler must
            // not read its view argument.
            case 3:
                ((View.OnClickListener) target).onClick(null);
           break;
            case 5: {
                CompressedPDFActivity compressedPDFActivity = (CompressedPDFActivity) target;
                dialogInterface.dismiss();
                compressedPDFActivity.documentHolder.removeItem(compressedPDFActivity.documentHolder.currentIndex);
            }
            break;
            case 6: {
                CropMenuClickListener cropMenuClickListener = (CropMenuClickListener) target;
                dialogInterface.dismiss();
                MenuCropDialog menuCropDialog = cropMenuClickListener.owner;
                // which picks the mode. 0 resets every page to default points. 1 copies the current
                // page's points and rotation to every page. 2 clears every page's points and flags
                // a crop reset. Any other value leaves the pages unchanged.
                try {
                    for (int i = 0; i < menuCropDialog.activity.batchItems.size(); i++) {
                        if (which == 0) {
                            ((ItemHolder) menuCropDialog.activity.batchItems.get(i)).previewCropData.setPreviewPoints(MediaUtilityBase.defaultCorners());
                        } else if (1 == which) {
                            HashMap pointF;
                            // Mode 1 reads the current page's points on every pass and uses
                            // default corners when that page has none, so the current page is
                            // reassigned as well.
                            if (menuCropDialog.adapter.getItemAt(menuCropDialog.viewPager.getCurrentItem()).previewCropData.map != null) {
                                pointF = MediaUtilityBase.copyPointMap(menuCropDialog.adapter.getItemAt(menuCropDialog.viewPager.getCurrentItem()).previewCropData.map);
                            } else {
                                pointF = MediaUtilityBase.defaultCorners();
                            }
                            ((ItemHolder) menuCropDialog.activity.batchItems.get(i)).previewCropData.setPreviewPoints(pointF);
                            ((ItemHolder) menuCropDialog.activity.batchItems.get(i)).previewCropData.rotation = menuCropDialog.adapter.getItemAt(menuCropDialog.viewPager.getCurrentItem()).previewCropData.rotation;
                        } else if (2 == which) {
                            // It is set inside the loop, so an empty batch leaves cropReset
                            // unchanged.
                            menuCropDialog.activity.cropReset = true;
                            ((ItemHolder) menuCropDialog.activity.batchItems.get(i)).previewCropData.map = null;
                        }
                    }
                } catch (Exception e) {
                    // A failure partway leaves earlier pages changed and later ones untouched, and
                    // the logged message is shown as a toast.
                    Toast.makeText(menuCropDialog.activity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
                } finally {
                    // Running in finally makes the pager refresh after a partial update as well.
                    menuCropDialog.adapter.notifyDataSetChanged();
                }
            }
            break;
            case 8: {
                NewBatchEditorActivity batchActivity = (NewBatchEditorActivity) target;
                dialogInterface.dismiss();
                batchActivity.filterController.deletePage(false);
            }
            break;
            case 10: {
                AdvancePdfActionListener listener = (AdvancePdfActionListener) target;
                // Reports an empty item list with false and does not dismiss the dialog.
                listener.onItemsAction(new ArrayList<>(), false);
            }
                break;
            case 11: {
                ProgressDialogHelper helperr = (ProgressDialogHelper) target;
                // Only raises the helper's cancelled flag; the dialog is not dismissed here.
                helperr.cancelled = true;
            }
                break;
            case 12: {
                SavePathDialogFragment fragment = (SavePathDialogFragment) target;
                dialogInterface.dismiss();
                // Also closes the fragment's own dialog and clears the reference before telling
                // the callback the choice was cancelled.
                if (fragment.dialog != null) {
                    fragment.dialog.dismiss();
                    fragment.dialog = null;
                }
                if (fragment.callback != null) {
                    fragment.callback.onCancel();
                }
            }
                break;
            case 14: {
                AtomicInteger idx = (AtomicInteger) target;
                // Records the clicked index so the holder of the AtomicInteger can read the choice
                // after the dialog closes.
                idx.set(which);
            }
                break;
            // Codes without a case above: the ad SDK's presenter dialog case lies in ClickActionListener2.2.java.
            default:
                break;
          }
    }
}
