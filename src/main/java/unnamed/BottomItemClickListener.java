/*
 * Handles taps on the batch editor's bottom option bar. Each click is checked against the editor
 * state, then dispatched on the option's BottomItemsEnum type to a crop, rearrange, rotate, color,
 * delete or retake action on the page the activity's ViewPager is showing. The listener holds only
 * the activity and reads its fields directly (filterController, batchItems, viewPager,
 * filterPanel, optionAdapter), so those must be set before the bar takes clicks. After any option
 * other than COLOR, the filter panel is closed and the adapter selection is cleared.
 * onRefreshRequested redraws the pager and posts refresh events on the default EventBus.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.BatchEditorHelper;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.BEditorCropData;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class BottomItemClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener<IItem> {
    public final NewBatchEditorActivity activity;

    public BottomItemClickListener(NewBatchEditorActivity activity) {
        this. activity= activity;
    }

    /**
     * Redraws the pager, then posts a RefreshFolderName event and a second refresh event through
     * StringBuilderHelper, both on the default EventBus.
     */
    public void onRefreshRequested() {
        this.activity.refreshPager();
        EventBus.getDefault().post(new UtilBusEvent.RefreshFolderName());
        StringBuilderHelper.postRefreshEvent(EventBus.getDefault());
    }

    /**
     * Every exit returns true, so the click always counts as handled, even when it is dropped. The
     * checks run in this order: filter controller loading, null option type, null or empty page
     * list, missing pager, and out-of-range current index. Any one of them drops the click before
     * the switch runs.
     */
    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> adapter, IItem item, int position) {
        // The cast requires every item in this adapter to be a BottomOption; any other item type
        // throws ClassCastException.
        BottomOption bottomItem = (BottomOption)item;
        NewBatchEditorActivity batchActivity = this.activity;
        BatchEditorHelper helper = batchActivity.filterController;

        if (!helper.loading) {
            BottomItemsEnum type = bottomItem.type;
            if (type == null) {
                return true;
            } else {
                ArrayList pages = batchActivity.batchItems;
                if (pages != null) {
                    if (pages.isEmpty()) {
                        return true;
                    } else {
                        ViewPager viewPager = batchActivity.viewPager;
                        if (viewPager != null) {

                            int currentItem = viewPager.getCurrentItem();
                            // Accepts only 0 <= index < size. With three pages, an index of 3 or
                            // -1 drops the click, which keeps the batchItems.get calls in ROTATE
                            // and DELETE in range.
                            if (!(0 <= currentItem ? currentItem < batchActivity.batchItems.size() : false)) {
                                return true;
                            } else {
                                switch (type){
                                    case CROP: {
                                        batchActivity.showCropDialog();
                                        break;
                                    }

                                    case REARRANGE:{
                                        // The page adjustment screen is shown as a dialog fragment
                                        // under the tag BatchPageAdjustmentActivity, committed
                                        // through a new transaction.
                                        DialogFragment page_adustmentActivity = new com.cv.docscanner.activity.BatchPageAdjustmentActivity();
                                        page_adustmentActivity.show(batchActivity.getSupportFragmentManager().beginTransaction(), "BatchPageAdjustmentActivity");
                                        break;
                                    }
                                    case ROTATE: {
                                        ItemHolder page = (ItemHolder)batchActivity.batchItems.get(batchActivity.viewPager.getCurrentItem());
                                        BEditorCropData fileData=page.cropData;
                                        // rotate by 90 degrees, normalized into 0..359
                                        int rotation = (int) (float) (((fileData.rotation + 90) % 360 + 360) % 360);
                                        // Worked example: a page at 270 gives (270 + 90) % 360 =
                                        // 0. The added 360 and second % 360 handle a negative
                                        // stored value: -180 gives -90 % 360 = -90, then (-90 +
                                        // 360) % 360 = 270.
                                        fileData.setPreviewRotation(rotation);
                                        // The original crop data gets the same preview rotation,
                                        // so both copies of the page agree on its angle.
                                        page.originalCropData.setPreviewRotation(rotation);
                                        // The filter is re-run with false and null, then the
                                        // previews are redrawn so the new angle shows.
                                        batchActivity.filterController.applyFilter(false, null);
                                        batchActivity.refreshFilterPreview();
                                        break;
                                    }
                                    case COLOR:{
                                        FilterPanel presenter= batchActivity.filterPanel;

                                        // The panel opens only when both the panel and the bar are
                                        // hidden. It slides from its own height up
                                        // to 0 over 300 ms.
                                        if (presenter.applyFilterLayout.getVisibility() == View.GONE && (presenter.seekbarLayout == null || presenter.seekbarLayout.getVisibility() == View.GONE)) {
                                            presenter.applyFilterLayout.setTranslationY((float)presenter.applyFilterLayout.getHeight());
                                            presenter.applyFilterLayout.setVisibility(View.VISIBLE);
                                            presenter.applyFilterLayout.animate().translationY(0.0F).setDuration(300L).setListener(null);
                                        } else {
                                            // Any other state, such as the panel already open or
                                            // the seek bar showing, closes the panel instead, so a
                                            // second tap on COLOR shuts it.
                                            presenter.close();
                                        }

                                        // Runs after whichever branch above was taken: the previews follow the page.
                                        batchActivity.refreshFilterPreview();
                                        break;
                                    }
                                    case DELETE: {
                                        if(batchActivity.cropStartedFromCamera){ // pages just captured: no trash step
                                            // The builder gets theme id 0. setCancelable(false)
                                            // means the dialog closes only through its buttons:
                                            // the neutral OK runs ClickActionListener2 with code
                                            // 8, and the positive Cancel runs DialogClickAction
                                            // with code 28.
                                            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(batchActivity, 0);

                                            dialogBuilder.setTitle(R.string.permanent_delete_current_page_msg);
                                            dialogBuilder.setNeutralButton(R.string.ok,new ClickActionListener2(batchActivity,8));
                                            dialogBuilder.setPositiveButton(R.string.cancel, new DialogClickAction(28));
                                            dialogBuilder.setCancelable(false);
                                            dialogBuilder.show();

                                        }else {


                                            // Here the page is read as a BatchItem, so the file's
                                            // name and folder id can feed the prompt.
                                            BatchItem media = (BatchItem) batchActivity.batchItems.get(batchActivity.viewPager.getCurrentItem());

                                            FileDataModel fileDataModel = media.fileDataModel;

                                            String msg = ModuleAppConfig.instance.getString(R.string.delete_confirm) + " \n " + fileDataModel.name;

                                            View layout = LayoutInflater.from(batchActivity).inflate(R.layout.dialog_delete_folder_custom, null);
                                            CheckBox checkBox = layout.findViewById(R.id.checkbox_prompt);

                                            TextView tvMsg = layout.findViewById(R.id.content_msg);
                                            TextView note_tag = layout.findViewById(R.id.note_tag);

                                            // The note text is loaded on every delete. It is shown
                                            // only when the page's folder has at most one image
                                            // id; otherwise the note view is hidden.
                                            String noteMsg = ModuleAppConfig.instance.getString(R.string.single_doc_will_be_removed_all_server);

                                            if (CVDatabaseHandler.getInstance().getImageIds(fileDataModel.folderId).size() <= 1) { // the document's only page
                                                note_tag.setVisibility(View.VISIBLE);
                                                note_tag.setText(noteMsg);
                                            } else {
                                                note_tag.setVisibility(View.GONE);
                                            }


                                            tvMsg.setText(msg);
                                            // The checkbox starts from the DELETE_REMEMBER_ME_KEY
                                            // preference and is ticked when the key is unset.
                                            checkBox.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true));

                                            MaterialDialog.Builder confirmDialog = new MaterialDialog.Builder(batchActivity);
                                            confirmDialog.title(ModuleAppConfig.instance.getString(R.string.confirmation));

                                            confirmDialog.customView(layout, true);
                                            confirmDialog.positiveText(R.string.delete);

                                            // The delete handler receives the checkbox itself, so
                                            // it can read whatever state the user leaves it in
                                            // when Delete is pressed.
                                            confirmDialog.onPositive(new ActionHandler2(18,batchActivity,checkBox));
                                            confirmDialog.negativeText(R.string.cancel);

                                            confirmDialog.onNegative(new MultiRoleDelegate(22));
                                            confirmDialog.show();
                                            break;
                                        }
                                        break;
                                    }
                                    case RETAKE: {
                                        // The activity is reached through
                                        // filterController.editorActivity. Nothing happens unless
                                        // a current batch item with a file model exists.
                                        NewBatchEditorActivity editorActivity = batchActivity.filterController.editorActivity;
                                         if (editorActivity.getCurrentBatchItem() != null && editorActivity.getCurrentBatchItem().fileDataModel != null) {
                                            long fileId = editorActivity.getCurrentBatchItem().fileDataModel.id;

                                            Intent intent = new Intent();
                                            intent.putExtra("IMAGE_ID", fileId);
                                            // The caller gets the current page's id under
                                            // IMAGE_ID.
                                            editorActivity.setResult(android.app.Activity.RESULT_OK, intent);
                                            // Finishing right after setResult returns control to
                                            // the caller with the result already set.
                                            editorActivity.finish();
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }

                                // COLOR manages the panel itself above. Every other option closes
                                // the panel and clears the option adapter's selection.
                                if (type != BottomItemsEnum.COLOR) {
                                    batchActivity.filterPanel.close();
                                    batchActivity.optionAdapter.deselect();
                                }

                                return true;

                            }
                        } else {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }
}
