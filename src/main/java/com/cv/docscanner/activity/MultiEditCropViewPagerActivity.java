/*
 * Lets the user adjust the crop and rotation of each batch image, with one pager page per file in
 * fileList order. Edits go into the static cropData first. SAVE, from the bar or the discard
 * dialog, applies them to the main data and clears them, while discard only clears them. Both
 * paths pass a CropChangedEvent to EventBus, which MultiBatchEditActivity handles by clearing its
 * temp files. Bottom-bar taps act on whichever page the pager currently shows.
 */
package com.cv.docscanner.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.model.MultiBatchEditViewPagerModal;
import com.cv.docscanner.model.TempCropData;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.common.helper.CustomViewPager;
import com.cv.bellafen.common.helper.GlobalState;
import com.cv.bellafen.common.helper.HorizontalRecyclerView;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.CropChangedEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.MagnifierCropView;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import unnamed.FileDataModel;

/**
 * Activity used for editing the crop of the batch images.
 */
public class MultiEditCropViewPagerActivity extends BaseActivity {
    /**
     * Static and shared with MultiBatchEditActivity, whose reset() also clears its changes.
     */
    public static TempCropData cropData = new TempCropData();
    public CustomViewPager viewPager;
    HorizontalRecyclerView bottomBar;
    com.mikepenz.fastadapter.commons.adapters.FastItemAdapter bottomAdapter;
    public com.cv.docscanner.adapter.MultiEditCropPagerAdapter pagerAdapter;
    MultiEditCropViewPagerActivity activity;
    ArrayList<FileDataModel> fileList;
    /**
     * Page to show on start, taken from the image_position intent extra; -1 means none was given.
     */
    int startPosition = -1;

    /**
     * Does nothing when the pager has no current page model, not even BACK. ROTATE adds 90 to this
     * file's angle through setDeltaRotation and shows the returned total. SAVE applies the changes
     * of every page and closes.
     */
    private void handleAction(com.cv.bellafen.common.model.BottomItemModel clickedItem, MultiBatchEditViewPagerModal currentModal) {
        if (currentModal == null) {
            return;
        }

        switch (clickedItem.type) {
            case BACK:
                onBackPressed();
                break;
            case ROTATE:
                // Without a crop view no rotation is recorded; saveChangedPoints runs after
                // rotating so the points the view now holds are kept.
                if (currentModal.magnifierCropView != null) {
                    int newRotation = cropData.setDeltaRotation(currentModal.fileDataModel.getId(), 90);
                    currentModal.magnifierCropView.setImageRotation(newRotation);
                    currentModal.saveChangedPoints();
                }
                break;
            case SAVE:
                applyChanges();
                finish();
                break;
            case FULLSCREEN:
                // Three cases: stored points with a full crop showing switch the view to
                // cropData.CROP_POINTS and drop the stored points; stored points otherwise reset
                // the view's points with null and save the result; no stored points just apply
                // CROP_POINTS. Nothing happens without a crop view.
                if (currentModal.hasCropPoints()) {
                    MagnifierCropView magnifierCropView = currentModal.magnifierCropView;
                    if (magnifierCropView != null) {
                        if (magnifierCropView.isFullCrop()) {
                            currentModal.clearCropPoints();
                            currentModal.magnifierCropView.setCropPoints(cropData.CROP_POINTS, true, true);
                        } else {
                            currentModal.magnifierCropView.updateCropPoints(null);
                            currentModal.saveChangedPoints();
                        }
                    }
                } else {
                    if (currentModal.magnifierCropView != null) {
                        currentModal.magnifierCropView.setCropPoints(cropData.CROP_POINTS, true, true);
                    }
                }
                break;
        }
    }

    /**
     * Model of the page now showing; handleAction guards against it being null.
     */
    private MultiBatchEditViewPagerModal currentModal() {
        final int currentItem = viewPager.getCurrentItem();
        return pagerAdapter.getItemAt(currentItem);
    }

    private void initViews() {
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        bottomBar = (HorizontalRecyclerView) findViewById(R.id.bottom_bar);
        bottomAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
    }

    private boolean onBottomItemSelected(View v, IAdapter adapter, com.cv.bellafen.common.model.BottomItemModel item, int position) {
        handleAction(item, currentModal());
        return true;
    }

    /**
     * Same result as SAVE on the bar: apply, clear and close.
     */
    private void onSaveDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        applyChanges();
        finish();
    }

    private void onDiscardDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // Discarding still passes a CropChangedEvent, so the batch screen drops its temp files
        // even when no crop changed.
        cropData.clearChanges();
        EventBus.getDefault().p(new CropChangedEvent());
        finish();
    }

    /**
     * Applies the changes to the main data.
     */
    private void applyChanges() {
        // Order matters: the changes must be applied before clearChanges empties them.
        cropData.applyChangesToMainData();
        cropData.clearChanges();
        EventBus.getDefault().p(new CropChangedEvent());
    }

    private void setupBottomBar() {
        bottomAdapter.y0(createBottomItems());
        bottomAdapter.m0(false);
        bottomAdapter.u0(true);
        bottomAdapter.t0(true);

        bottomBar.setAdapter(bottomAdapter);
        //This should be >= the number of items in the adapter.
        bottomBar.setLayoutManager(new GridLayoutManager(this, createBottomItems().size()));
        bottomAdapter.n0((OnClickListener<com.cv.bellafen.common.model.BottomItemModel>) (v, adapter, item, position) -> onBottomItemSelected(v, adapter, item, position));
    }

    /**
     * Requests item pageCount, which is fileList.size(). With 5 files that is index 5, one past
     * the last page, so ViewPager clamps it to index 4. onCreate may then move to image_position.
     */
    private void setupPager(final int pageCount) {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(pageCount);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Save, dismiss-only and discard buttons, wired to onSaveDialogClick and onDiscardDialogClick.
     */
    private void showDiscardDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.j(2131820838).J(2131822036).I((dialog, which) -> onSaveDialogClick(dialog, which))
                .C(2131820816).G((dialog, which) ->
                        dialog.dismiss()).E(2131821175).H((dialog, which) -> onDiscardDialogClick(dialog, which)).N();
    }

    public ArrayList<com.mikepenz.fastadapter.items.AbstractItem> createBottomItems() {
        ArrayList<com.mikepenz.fastadapter.items.AbstractItem> result = new ArrayList<>();
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.BACK, BottomItemsEnum.BACK.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.ROTATE, BottomItemsEnum.ROTATE.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.FULLSCREEN, BottomItemsEnum.FULLSCREEN.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.SAVE, BottomItemsEnum.SAVE.toString()));
        return result;
    }

    /**
     * One page model per file in fileList order, so a page index equals the file's fileList index,
     * which image_position relies on.
     */
    public ArrayList<MultiBatchEditViewPagerModal> createPagerModels() {
        ArrayList<MultiBatchEditViewPagerModal> list = new ArrayList<>();
        for (FileDataModel file : fileList) {
            list.add(new MultiBatchEditViewPagerModal(file));
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        // With no pending crop change it closes directly and still clears cropData.
        if (cropData.hasCropChanges()) {
            showDiscardDialog();
        } else {
            finish();
            cropData.clearChanges();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only rebinds the pages for the new configuration; pending edits in cropData are
        // untouched.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492918);
        activity = this;
        Object fileListObj = GlobalState.getInstance().getDataStore().get("MULTI_BATCH_EDIT_LIST", false);
        if (fileListObj instanceof ArrayList) {
            fileList = (ArrayList<FileDataModel>) fileListObj;
        }

        if (fileList == null || fileList.size() == 0) {
            //Some error occurred.
            Toast.makeText(this, ResourceHelper.getString(2131821219), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (savedInstanceState == null) {
            // Runs only on a fresh start; a recreated instance keeps the pending edits already in
            // cropData.
            cropData.initPreviousChanges();
        }

        initViews();
        pagerAdapter = new com.cv.docscanner.adapter.MultiEditCropPagerAdapter(activity, createPagerModels());
        setupPager(fileList.size());
        setupBottomBar();

        // When the extra is present, it replaces the page chosen in setupPager.
        startPosition = getIntent().getIntExtra("image_position", -1);
        if (startPosition != -1) {
            viewPager.setCurrentItem(startPosition);
        }
    }
}
