/*
 * Handles taps on the crop dialog's bottom options for the batch editor's pager of pages. Each tap
 * acts either on the page the pager shows, through that page's crop view controller, or on every
 * page. Closing restores each page's original crop. Saving copies every held crop view into its
 * page's preview data, recrops all pages on a background executor, then refreshes the pager on the
 * UI thread. Rotations and resets write the page's preview data at once, so a later save picks
 * them up.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.BatchEditorHelper;
import com.cv.docscanner.model.CropFilterComputerModel;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class CropMenuClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener {
    /**
     * Dialog whose adapter, pager, activity and dialog this listener reads on every tap.
     */
    public final MenuCropDialog owner;

    public CropMenuClickListener(MenuCropDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onClick(View v, com.mikepenz.fastadapter.IAdapter item, IItem i, int position) {
        // Every clicked item must be a BottomOption; its type picks the action.
        BottomOption cropAutoMenuAction = (BottomOption) i;
        MenuCropDialog owner = this.owner;
        // The adapter may return null for the current index; then every page action below is
        // skipped and the tap is still consumed.
        ItemHolder currentPage = owner.adapter.getItemAt(owner.viewPager.getCurrentItem());
        // The page's crop view controller (set by BatchEditorPagerAdapter when the page is shown).
        CropImageController pageController = currentPage != null ? (CropImageController) currentPage.editorController : null;

        switch (cropAutoMenuAction.type) {
            case CLOSE:
                for (ItemHolder page : (ArrayList<ItemHolder>) owner.activity.batchItems) {
                    // Restores the preview from the original crop data, so edits made while the
                    // dialog was open are dropped on close.
                    page.previewCropData.setPreviewPoints(page.originalCropData.map);
                    page.previewCropData.setPreviewRotation(page.originalCropData.rotation);
                }
                owner.activity.cropDialogShown = false;
                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
                break;
            case CROP_FREE:
                if (pageController != null) {
                    // Clears the controller's corners and puts default points into the preview
                    // data, so the view and a later save agree on an uncropped page.
                    pageController.setPointsOrDefault(null);
                    HashMap m = CropPointUtils.defaultPoints();
                    currentPage.previewCropData.setPreviewPoints(m);
                    currentPage.previewCropData.setPreviewRotation((int) pageController.rotation);
                    return true;
                }
                break;
            case AUTO_DETECT:
                if (pageController != null) {
                    // Detection is switched on before the task starts; the task runs on the
                    // background executor, then CropTaskCallback runs on the UI thread with the
                    // same controller.
                    pageController.isDocDetectionEnabled = true;
                    ConfigLoader detectTask = new ConfigLoader(pageController, 0);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, detectTask)
                            .continueWith(new CropTaskCallback(pageController, 1), TaskResult.UI_THREAD_EXECUTOR);
                    return true;
                }
                break;
            case LEFT:
                if (pageController != null) {
                    pageController.rotateLeft();
                    // Records the controller's rotation, truncated to whole degrees, in the
                    // preview data.
                    currentPage.previewCropData.setPreviewRotation((int) pageController.rotation);
                    return true;
                }
                break;
            case RIGHT:
                if (pageController != null) {
                    // The target angle is the current rotation plus 90, brought into 0..359 even
                    // for negative values: 270 gives 0, 180 gives 270, and -270 gives -180 % 360 =
                    // -180, then +360 = 180.
                    pageController.animateRotation((((int) (pageController.rotation + 90)) % 360 + 360) % 360, pageController.computeFitScale());
                    currentPage.previewCropData.setPreviewRotation((int) pageController.rotation);
                    return true;
                }
                break;
            case CROP_SAVE:
                if (owner.activity != null) {
                    // Each page the pager holds takes its crop view's corners and turn before the
                    // save task starts, so the edits of a page left by swiping are saved too.
                    for (int index = 0; index < owner.adapter.getCount(); index++) {
                        ItemHolder shown = owner.adapter.getItemAt(index);
                        CropImageController controller = shown != null ? (CropImageController) shown.editorController : null;
                        if (controller != null) {
                            shown.previewCropData.setPreviewPoints(controller.polygonView.getPoints());
                            // The crop view shows the page's file, which already holds the page's turn
                            shown.previewCropData.setPreviewRotation(((int) shown.fileDataModel.editRotation + (int) controller.rotation) % 360);
                        }
                    }

                    // Every page takes its previewed crop and turn, and
                    // is cropped, turned and filtered again in the background (the batch editor's
                    // own crop-and-filter step); the pager shows the results afterwards.
                    NewBatchEditorActivity editorActivity = owner.activity;
                    BatchEditorHelper cropHelper = editorActivity.filterController;
                    // Copies the list so the background loop walks a fixed list; the pages in it
                    // are still the shared objects.
                    ArrayList pages = new ArrayList(editorActivity.batchItems);
                    // Marks the helper busy and shows progress; both are undone in the UI-thread
                    // continuation, which also runs when the background work fails.
                    cropHelper.loading = true;
                    editorActivity.showProgress();
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                        for (int index = 0; index < pages.size(); index++) {
                            ItemHolder page = (ItemHolder) pages.get(index);
                            CropFilterComputerModel model = new CropFilterComputerModel();
                            model.detectionPoints = page.previewCropData.getPreviewPoints();
                            // Cropping applies only with exactly four corners; null or any other
                            // count sets applyCropping false, while the rotation is still passed.
                            model.applyCropping = model.detectionPoints != null && model.detectionPoints.size() == 4;
                            model.rotation = page.previewCropData.getPreviewRotation();
                            cropHelper.applyCropAndFilter(page, model, index);
                        }
                        return null;
                    }).continueWith(result -> {
                        cropHelper.loading = false;
                        // The activity may have closed while the work ran; then none of its views
                        // are touched.
                        if (editorActivity.isAlive) {
                            editorActivity.hideProgress();
                            if (result.isFaulted()) {
                                android.widget.Toast.makeText(editorActivity, ErrorLogger.getErrorMessage(result.getError()), android.widget.Toast.LENGTH_LONG).show();
                            }
                            editorActivity.refreshPager();
                        }
                        return null;
                    }, TaskResult.UI_THREAD_EXECUTOR);
                    // The dialog closes right after the task starts, without waiting for it; the
                    // activity shows the progress instead.
                    owner.activity.cropDialogShown = false;

                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                        return true;
                    }
                }
                // Reached when the activity or the dialog is null; the tap is still reported as
                // handled.
                break;
            case MORE:
                ArrayList cropOptions = new ArrayList<>();
                // Three whole-batch crop choices, in this order, for the options dialog.
                cropOptions.add(owner.getString(R.string.apply_no_crop_to_all_pages));
                cropOptions.add(owner.getString(R.string.apply_current_crop_to_all_pages));
                cropOptions.add(owner.getString(R.string.apply_auto_crop_to_all_pages));

                NewBatchEditorActivity dialogActivity = owner.activity;
                String title = owner.getString(R.string.select_crop_options);
                // A fresh listener on the same owner receives the chosen option through
                // ClickActionListener2.
                CropMenuClickListener optionListener = new CropMenuClickListener(owner);
                try {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dialogActivity);
                    builder.setCancelable(true);
                    CharSequence[] items = (CharSequence[]) cropOptions.toArray(new String[0]);
                    ClickActionListener2 clickListener = new ClickActionListener2(optionListener, 6);
                    builder.setItems(items, clickListener);
                    if (!TextUtils.isEmpty(title)) {
                        builder.setTitle(title);
                    }
                    builder.show();
                } catch (Exception e) {
                    // the options dialog is optional; failures are ignored
                }
                break;
            default:
                break;
        }
        // Every branch ends by returning true, so the adapter treats the tap as consumed.
        return true;

    }
}
