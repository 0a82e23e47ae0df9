/*
 * Lets the user rotate, crop and colour-filter a batch of scanned images, then rewrites every file
 * in one background pass. Pending edits live in static fields (rotation, rotations, editedStates,
 * colorOption) and in the crop screen's static cropData, so they outlive a recreated instance;
 * reset() clears all of them, and onCreate calls it only on a fresh start. Each edit clears
 * tempFiles and rebinds the previews. Cropping opens MultiEditCropViewPagerActivity, whose
 * CropChangedEvent arrives as a sticky EventBus event once onStart registers this screen again.
 * Saving runs processImages in a Task, and onProcessFinished then either closes the screen or
 * shows the error.
 */
package com.cv.docscanner.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.ColorFilterHelper;
import com.cv.docscanner.helper.BatchEditHelper;
import com.cv.docscanner.helper.ColorPickerHelper;
import com.cv.docscanner.helper.RecyclerViewStateHelper;
import com.cv.docscanner.model.MultiBatchEditPreviewModal;
import com.cv.bellafen.common.ViewTypeModels.GridHelper;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.common.exceptions.ExceptionHelper;
import com.cv.bellafen.common.helper.BitmapHelper;
import com.cv.bellafen.common.helper.FileCacheHelper;
import com.cv.bellafen.common.helper.FileHelper;
import com.cv.bellafen.common.helper.FileUpdateHelper;
import com.cv.bellafen.common.helper.GlobalState;
import com.cv.bellafen.common.helper.HorizontalRecyclerView;
import com.cv.bellafen.common.helper.ImageEncodeHelper;
import com.cv.bellafen.common.helper.MemoryHelper;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.StreamHelper;
import com.cv.bellafen.common.misc.CropChangedEvent;
import com.cv.bellafen.common.misc.DocumentSavedEvent;
import com.cv.bellafen.common.misc.ImageConfig;
import com.cv.bellafen.common.misc.ItemChangedEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.helper.ColorOptionHelper;
import com.cv.bellafen.editor.helper.CropHelper;
import com.facebook.spectrum.EncodedImageSink;
import com.facebook.spectrum.SpectrumException;
import com.bellafen.globalappsmodule.AngleHelper;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.FileDataModel;

/**
 * Rotate crop filter activity
 */
public class MultiBatchEditActivity extends BaseActivity implements OnClickListener {
    /**
     * Files being edited. The list stays empty, and onCreate finishes, unless the data store holds
     * an ArrayList under MULTI_BATCH_EDIT_LIST.
     */
    ArrayList<FileDataModel> fileList = new ArrayList<>();
    RecyclerView previewList;
    HorizontalRecyclerView bottomBar;
    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter previewAdapter;
    private com.mikepenz.fastadapter.commons.adapters.FastItemAdapter bottomAdapter;
    Activity activity;
    ProgressDialog progressDialog;
    /**
     * Crop edits keyed by the path from BatchEditHelper.getImagePath. processImages looks them up
     * with that same key, so an entry stored under any other key is never applied. The map is
     * static, so it survives recreation until reset().
     */
    public static HashMap<String, com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.CropState> editedStates = new HashMap<>();
    /**
     * Angle changed by the left and right buttons; any value other than 0 counts as a change in
     * hasChanges.
     */
    public static int rotation = 0;
    /**
     * Per-file angles keyed by file id; a non-empty map counts as a pending change.
     */
    public static HashMap<Long, Integer> rotations = new HashMap<>();
    /**
     * Filter chosen in the colour picker; null means no filter is applied on save.
     */
    public static ColorOptionEnum colorOption;
    /**
     * Temporary files keyed by string; clearTempFiles deletes them and empties the map after every
     * edit.
     */
    public HashMap<String, File> tempFiles = new HashMap<>();

    /**
     * Wraps each file in one preview item in fileList order, so adapter positions match fileList
     * indexes.
     */
    private ArrayList<MultiBatchEditPreviewModal> createPreviewModels() {
        ArrayList<MultiBatchEditPreviewModal> list = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            list.add(new MultiBatchEditPreviewModal(fileList.get(i), this));
        }
        return list;
    }

    /**
     * Resets all changes.
     */
    private void reset() {
        rotations.clear();
        rotation = 0;
        editedStates.clear();
        colorOption = null;
        // The crop screen's pending changes are static too, so they are cleared here; otherwise
        // the next batch session would start with them.
        MultiEditCropViewPagerActivity.cropData.clearChanges();
    }

    /**
     * editedStates is checked too, so crop edits alone trigger the discard dialog on back.
     */
    private boolean hasChanges() {
        if (rotation != 0) {
            return true;
        }
        if (editedStates.size() > 0) {
            return true;
        }
        if (colorOption != null) {
            return true;
        }
        return rotations.size() > 0;
    }

    private void initViews() {
        activity = this;
        previewList = (RecyclerView) findViewById(R.id.rv_preview_list);
        previewAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        bottomBar = (HorizontalRecyclerView) findViewById(R.id.bottom_bar);
        bottomAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Runs inside the save Task. For each file it decodes at ImageConfig.getMaxImageSize(), then
     * crops, rotates and filters in that order, and writes the result over the original file. It
     * then clears that file's cache and sets its database image state to 0. Progress rises by one
     * per finished file, so with 5 files the bar ends at 5 of 5. A failure stops the loop, and
     * files already written keep their new content.
     */
    private Object processImages() throws Exception {
        try {
            for (FileDataModel fileDataModel : fileList) {
                String path = BatchEditHelper.getImagePath(fileDataModel);
                //Get the bitmap
                Bitmap bitmap = BitmapHelper.decodeBitmap(path, ImageConfig.getMaxImageSize());

                com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.CropState editedState = editedStates.get(path);

                if (editedState != null) {
                    Map<Integer, PointF> points = editedState.points;
                    // A state without points leaves the bitmap uncropped; when points exist, the
                    // state's reference width and height go to CropHelper together with them.
                    if (points != null) {
                        // CropHelper may return its input, so the old bitmap is recycled only when
                        // a different one came back; recycling the same instance would destroy the
                        // bitmap still in use. Rotation and filtering below follow the same rule.
                        Bitmap croppedBitmap = CropHelper.cropBitmap(bitmap, points, editedState.referenceWidth, editedState.referenceHeight);
                        //Recycle the un-used bitmap.
                        if (croppedBitmap != bitmap) {
                            MemoryHelper.recycleBitmap(bitmap);
                        }
                        bitmap = croppedBitmap;
                    }
                }

                // This local shadows the static rotation field. The angle used here comes from
                // BatchEditHelper for this file's id, and only values above 0 trigger a rotation.
                int rotation = BatchEditHelper.getRotation(fileDataModel.getId());

                if (rotation > 0) {
                    Bitmap rotated = BitmapHelper.rotateBitmap(bitmap, rotation);
                    //Recycle the un-used bitmap.
                    if (rotated != bitmap) {
                        MemoryHelper.recycleBitmap(bitmap);
                    }
                    bitmap = rotated;
                }

                if (colorOption != null) {
                    Bitmap filteredBitmap = ColorFilterHelper.applyFilter(bitmap, colorOption);

                    //Recycle the un-used bitmap.
                    if (filteredBitmap != bitmap) {
                        MemoryHelper.recycleBitmap(bitmap);
                    }
                    bitmap = filteredBitmap;
                }

                //Write the bitmap to file
                writeBitmapToFile(fileDataModel, bitmap);

                //Recycle the bitmap
                MemoryHelper.recycleBitmap(bitmap);

                // Reached only after the write succeeded; an exception before this leaves the
                // file's cache and database state untouched.
                FileCacheHelper.clearCache(fileDataModel.getId());

                CVDatabaseHandler.getInstance().updateImageState(fileDataModel.getId(), 0);

                progressDialog.incrementProgressBy(1);
            }
            return null;
        } catch (Exception e) {
            // Exceptions pass through unchanged. Any other Throwable, such as an OutOfMemoryError
            // from decoding, is converted by ExceptionHelper, so the method only ever throws
            // Exception.
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.toException(e);
        }
    }

    /**
     * Receives the finished save Task. On one branch it passes a DocumentSavedEvent to EventBus,
     * reports the updated files, clears temp files and edits, and closes. On the other it shows
     * the handled error as a toast and leaves the screen and every pending edit in place, so the
     * save can be tried again.
     */
    private Object onProcessFinished(Task task) {
        // Dismissed before either branch, so a failed save does not leave the non-cancelable
        // dialog blocking the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (!task.l()) {
            EventBus.getDefault().p(new DocumentSavedEvent());
            FileUpdateHelper.onFilesUpdated(fileList, activity);
            clearTempFiles();
            reset();
            finish();

        } else {
            final String error = ExceptionHelper.handleException(task.h());
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    /**
     * Marks the tapped item selected, dispatches its action, and returns true to report the click
     * as handled.
     */
    private boolean onBottomItemSelected(View v, IAdapter adapter, com.cv.bellafen.common.model.BottomItemModel item, int position) {
        item.withSetSelected(true);
        onBottomActionClicked(item);
        return true;
    }

    /**
     * Save button of the discard dialog; the screen closes only if the save then succeeds.
     */
    private void onSaveDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        saveAll();
    }

    /**
     * Discard button: deletes temp files and clears every static edit before closing, so nothing
     * carries into the next session.
     */
    private void onDiscardDialogClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        clearTempFiles();
        reset();
        finish();
    }

    /**
     * The parameter shadows the static field, hence the qualified assignment. A new filter clears
     * temp files and rebinds every preview.
     */
    private void onColorSelected(ColorOptionEnum colorOption) {
        MultiBatchEditActivity.colorOption = colorOption;
        clearTempFiles();
        previewAdapter.notifyDataSetChanged();
    }

    /**
     * Uses a non-cancelable horizontal progress dialog whose maximum is the file count, matching
     * the one increment processImages makes per file. It then runs processImages in a Task and
     * hands the finished task to onProcessFinished.
     */
    private void saveAll() {
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(fileList.size());
        progressDialog.setMessage(ResourceHelper.getString(2131821515));
        progressDialog.show();
        //Start the processing task.
        Task.c(() -> processImages()).f((task) -> onProcessFinished(task), Task.j);
    }

    /**
     * CROP hands fileList over through the global data store and starts the crop screen with
     * request code 101. That screen's save or discard comes back here as a CropChangedEvent.
     */
    private void onBottomActionClicked(com.cv.bellafen.common.model.BottomItemModel model) {
        switch (model.type) {
            case BACK:
                onBackPressed();
                break;
            case SAVE:
                saveAll();
                break;
            case FILTER:
                showColorPicker();
                break;
            case LEFT:
                rotateLeft();
                break;
            case RIGHT:
                rotateRight();
                break;
            case CROP:
                Intent intent = new Intent(activity, MultiEditCropViewPagerActivity.class);
                //Set the file list for crop
                GlobalState.getInstance().getDataStore().put("MULTI_CROP_LIST", fileList);
                startActivityForResult(intent, 101);
        }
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
     * Builds the preview grid with the column count GridHelper gives for the current
     * configuration; refreshLayout calls it again after a configuration change.
     */
    private void setupPreviewList() {
        previewAdapter.n0(this);
        previewAdapter.y0(createPreviewModels());
        final int columnCount = GridHelper.getColumnCount(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, columnCount, GridLayoutManager.VERTICAL, false);
        previewList.setLayoutManager(layoutManager);
        previewList.setAdapter(previewAdapter);
    }

    /**
     * Three-button dialog: one button saves through onSaveDialogClick, one only dismisses, and one
     * discards through onDiscardDialogClick.
     */
    private void showDiscardDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.j(2131820838).J(2131822036).I((dialog, which) -> onSaveDialogClick(dialog, which))
                .C(2131820865).G((dialog, which) ->
                        dialog.dismiss()).E(2131821175).H((dialog, which) -> onDiscardDialogClick(dialog, which)).N();
    }

    private void showColorPicker() {
        ColorPickerHelper.showColorPicker(activity, ColorOptionHelper.getColorOptions(), (colorCode) -> onColorSelected(colorCode));
    }

    /**
     * Encodes the bitmap over the file's existing content. The finally block closes the stream and
     * recycles the bitmap even when encoding throws, so the caller must not use the bitmap
     * afterwards.
     */
    private void writeBitmapToFile(FileDataModel file, Bitmap bitmap) throws SpectrumException, IOException {
        File fileToWrite = file.getFile();
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(fileToWrite);
            ImageEncodeHelper.encode(bitmap, EncodedImageSink.from(fileOutputStream));
            fileOutputStream.flush();
        } finally {
            //Close the stream
            StreamHelper.closeQuietly(fileOutputStream);
            //Make sure bitmap will be recycled.
            MemoryHelper.recycleBitmap(bitmap);
        }
    }

    /**
     * Deletes each stored file that exists and that FileHelper reports as deletable, ignoring the
     * result of delete. An exception stops the loop before the map is cleared and goes to
     * ExceptionHelper instead of propagating, so callers always continue.
     */
    public void clearTempFiles() {
        try {
            for (Map.Entry<String, File> entry : tempFiles.entrySet()) {
                File file = entry.getValue();
                if (file != null) {
                    if (file.exists()) {
                        if (FileHelper.isDeletable(file)) {
                            file.delete();
                        }
                    }
                }
            }

            tempFiles.clear();
        } catch (Exception e) {
            ExceptionHelper.handleException(e);
        }
    }

    /**
     * The order here is the order of the buttons in the bar, and the list's size sets the span
     * count in setupBottomBar.
     */
    public ArrayList<com.mikepenz.fastadapter.items.AbstractItem> createBottomItems() {
        ArrayList<com.mikepenz.fastadapter.items.AbstractItem> result = new ArrayList<>();
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.BACK, BottomItemsEnum.BACK.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.LEFT, BottomItemsEnum.LEFT.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.RIGHT, BottomItemsEnum.RIGHT.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.CROP, BottomItemsEnum.CROP.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.FILTER, BottomItemsEnum.FILTER.toString()));
        result.add(new com.cv.bellafen.common.model.BottomItemModel(BottomItemsEnum.SAVE, BottomItemsEnum.SAVE.toString()));
        return result;
    }


    /**
     * Saves the bottom bar's scroll state, rebuilds the preview grid so its column count follows
     * the new configuration, then restores that state.
     */
    public void refreshLayout() {
        Parcelable listState = RecyclerViewStateHelper.saveState(bottomBar);
        //Ensure that the change of orientation recreate the layout
        previewAdapter.z0();
        setupPreviewList();
        RecyclerViewStateHelper.restoreState(bottomBar, listState);
        previewAdapter.notifyDataSetChanged();
    }

    public void rotateLeft() {
        //Update the value
        rotation = AngleHelper.normalize(MultiBatchEditActivity.rotation - 90);
        clearTempFiles();
        previewAdapter.notifyDataSetChanged();
    }

    public void rotateRight() {
        //Update the value
        rotation = AngleHelper.normalize(MultiBatchEditActivity.rotation + 90);
        clearTempFiles();
        previewAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        if (item instanceof MultiBatchEditPreviewModal) {
            ImageRotateDialogFragment dialogFragment = new ImageRotateDialogFragment();
            Bundle bundle = new Bundle();
            FileDataModel model = ((MultiBatchEditPreviewModal) item).fileDataModel;
            GlobalState.getInstance().getDataStore().put("IMAGE_ROTATE_DIALOG_FRAGMENT_MODEL", model);
            GlobalState.getInstance().getDataStore().put("image_position", position);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager().beginTransaction(), "MultiBatchEditActivity");
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving when any edit is pending. With none, it finishes and still clears
        // the static state, including the crop screen's.
        if (hasChanges()) {
            showDiscardDialog();
        } else {
            finish();
            reset();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The instance and its edits are kept, so only the layout is rebuilt for the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        //Refresh the layout
        refreshLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492917);

        Object fileListObj = GlobalState.getInstance().getDataStore().get("MULTI_BATCH_EDIT_LIST", false);
        if (fileListObj instanceof ArrayList) {
            fileList = (ArrayList<FileDataModel>) fileListObj;
        }

        // The activity closes with no views initialised, so later handlers are never reached
        // without the adapters.
        if (fileList == null || fileList.size() == 0) {
            //Some error occurred.
            Toast.makeText(this, ResourceHelper.getString(2131821219), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        //Reset the activity if no saved instance is found.
        if (savedInstanceState == null) {
            // Only a fresh start clears the static edits; a recreated instance with saved state
            // keeps them.
            reset();
        }

        initViews();
        setupPreviewList();
        setupBottomBar();
    }

    /**
     * Sticky, so a CropChangedEvent created while this screen was unregistered is delivered when
     * onStart registers it again. Removing the event stops a repeat delivery on the next
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CropChangedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        clearTempFiles();
        previewAdapter.R();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop; sticky events created in the gap are
        // delivered on registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemChangedEvent event) {
        //Remove the event from the queue
        EventBus.getDefault().removeStickyEvent(event);
        // A position of -1 skips the item update.
        if (event.position != -1) {
            previewAdapter.S(event.position);
        }
    }

}
