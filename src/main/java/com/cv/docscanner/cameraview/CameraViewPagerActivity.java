/*
 * Full-screen preview of a batch of captured pages, shown as a ViewPager with a horizontal action
 * bar below it. onCreate loads the pages from the database by the ids in the intent, and
 * refreshPager turns them into file URIs for the pager. Clicks on the bar go through onMenuClick
 * to handleMenuAction, which acts on the page the pager is showing. Deleting, retaking and leaving
 * all end the activity with a result that carries the list of ids deleted so far. A sticky
 * EventBus refresh event, received between onStart and onStop, rebuilds the pager and the bar.
 */
package com.cv.docscanner.cameraview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import bolts.Task;

import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraViewPagerEnum;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityUtils;

import unnamed.CameraPagerItem;
import unnamed.CoroutineContextCheck;

import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.ImagePagerAdapter;
import unnamed.ShareHelper;

public class CameraViewPagerActivity extends ApplyCustomTheme {

    public ImagePagerAdapter pagerAdapter;
    public List<Uri> imageUris = new ArrayList<>();
    public ViewPager viewPager;
    public RecyclerView recyclerView;
    ProgressBar progressBar;
    FastAdapter fastAdapter;
    ItemAdapter itemAdapter;
    Activity activity;
    /**
     * The pages in pager order; pager positions are used directly as indexes into this list.
     */
    ArrayList<FileDataModel> pages = new ArrayList<>();
    /**
     * Grows with each delete and is sent back by returnToCamera, finishWithDeletions and
     * returnRetake, so the caller learns of every page removed in this session.
     */
    ArrayList<Long> deletedIds = new ArrayList<>();
    /**
     * Id of the page last sent to the editor; 0 means none, and onMessageEvent then falls back to
     * the first page.
     */
    long selectedId = 0;
    CaptureTypeMenuEnum captureType = CaptureTypeMenuEnum.DOCUMENT;
    /**
     * Only rotations run through this task, and rotatePage ignores new requests until it
     * completes.
     */
    Task<Object> loadTask;

    /**
     * Returns null when the pager position is outside pages or reading it throws, so callers must
     * check for null.
     */
    private FileDataModel getCurrentPage() {
        try {
            int index = viewPager.getCurrentItem();
            if (DocScannerUtils2.isValidIndex(index, pages)) {
                return pages.get(index);
            }
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * Bar order is BACK, SAVE if the global flag allows it, RETAKE except in BOOK mode, then
     * SHARE, DELETE, REEDIT, ROTATE; for example, BOOK mode with SAVE off gives six items.
     */
    private ArrayList<CameraPagerItem> buildMenuItems() {
        ArrayList<CameraPagerItem> items = new ArrayList<>();
        items.add(new CameraPagerItem(CameraViewPagerEnum.BACK));
        if (CommonUtils.showSaveOption) {
            items.add(new CameraPagerItem(CameraViewPagerEnum.SAVE));
        }
        if (captureType != CaptureTypeMenuEnum.BOOK) {
            items.add(new CameraPagerItem(CameraViewPagerEnum.RETAKE));
        }
        items.add(new CameraPagerItem(CameraViewPagerEnum.SHARE));
        items.add(new CameraPagerItem(CameraViewPagerEnum.DELETE));
        items.add(new CameraPagerItem(CameraViewPagerEnum.REEDIT));
        items.add(new CameraPagerItem(CameraViewPagerEnum.ROTATE));
        return items;
    }

    /**
     * Does nothing without a current page, so a click on an empty pager has no effect.
     */
    private void handleMenuAction(CameraPagerItem action, FileDataModel currentPage) {
        if (currentPage == null) {
            return;
        }

        switch ((CameraViewPagerEnum) action.pageEnum) {
            case BACK:
            // SAVE ends the screen the same way as BACK; the pages are not written anywhere here.
            case SAVE:
                returnToCamera();
                break;
            case DELETE:
                try {
                    // The id is recorded before the database delete, so it is reported to the
                    // caller even if the delete throws.
                    deletedIds.add(currentPage.getId());
                    CVDatabaseHandler.getInstance().deleteImage(currentPage);
                    removePageById(currentPage.getId());
                    if (pages.isEmpty()) {
                        finishWithDeletions();
                    } else {
                        // Keeps the same position, which now shows the following page, unless the
                        // last page was removed. With 3 pages on index 2, deleting leaves 2 pages
                        // and the index is clamped to 1.
                        int nextIndex = viewPager.getCurrentItem();
                        if (nextIndex >= pages.size()) {
                            nextIndex = pages.size() - 1;
                        }
                        refreshPager(nextIndex);
                    }
                } catch (Exception ex) {
                    unnamed.ErrorLogger.log(ex);
                }
                break;
            case REEDIT:
                // Remembered so the refresh after editing returns the pager to this page.
                selectedId = currentPage.getId();
                openEditor(currentPage);
                break;
            case RETAKE:
                returnRetake(currentPage.getId());
                break;
            case ROTATE:
                rotatePage(currentPage);
                break;
            case SHARE:
                // Shares the files of every page in the batch, not only the current one, and then
                // closes with result code 12309.
                ShareHelper.shareImages(activity, filesOf(pages), null, new SuccessInfoModel((String) null), false);
                setResult(12309, null);
                finish();
                break;
        }
    }

    private void rotatePage(FileDataModel page) {
        // Ignore while a previous rotation is still running
        if (loadTask != null && !loadTask.isCompleted()) {
            return;
        }
        if (page == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The file is rotated off the UI thread; onRotated then runs on the UI thread whether or
        // not the rotation failed.
        loadTask = Task.callInBackground(() -> rotateImage(page)).continueWith(task -> onRotated(page, task), Task.UI_THREAD_EXECUTOR);
    }

    private void initViews() {
        activity = this;
        imageUris = new ArrayList<>();
        pages = new ArrayList<>();
        viewPager = findViewById(R.id.pager);
        recyclerView = findViewById(R.id.menu_list);
        progressBar = findViewById(R.id.progress_bar);
        pagerAdapter = new ImagePagerAdapter(this);
    }

    /**
     * Any failure is wrapped as a DSException so the task ends faulted and onRotated logs it.
     */
    private static Object rotateImage(FileDataModel page) throws DSException {
        try {
            CoroutineContextCheck.rotateImageFile(page.getFile());
            return null;
        } catch (Throwable t) {
            throw unnamed.ErrorLogger.wrapException(t);
        }
    }

    private Object onRotated(FileDataModel page, Task<Object> task) {
        progressBar.setVisibility(View.GONE);
        if (!task.isFaulted()) {
            // Adds 90 degrees to the stored edit rotation with no wrap-around, so four turns from
            // 0 leave 360. The page is only redrawn after the database has been updated.
            page.editRotation = page.editRotation + 90.0f;
            CVDatabaseHandler.getInstance().updateImageEdit(page);
            pagerAdapter.notifyDataSetChanged();
        } else {
            unnamed.ErrorLogger.log(task.getError());
        }
        return null;
    }

    /**
     * BACK is handled before the current page is looked up, so it works even when no page is
     * valid. The method always returns true, consuming the click.
     */
    private boolean onMenuClick(View v, IAdapter adapter, com.mikepenz.fastadapter.items.AbstractItem item, int position) {
        if (item instanceof CameraPagerItem) {
            CameraPagerItem action = (CameraPagerItem) item;
            if (action.pageEnum == CameraViewPagerEnum.BACK) {
                returnToCamera();
                return true;
            }

            FileDataModel currentPage = getCurrentPage();
            if (currentPage != null) {
                handleMenuAction(action, currentPage);
            }
        }
        return true;
    }

    /**
     * Opens the batch editor on a one-page list with that page selected at index 0.
     */
    private void openEditor(FileDataModel page) {
        ArrayList<FileDataModel> editPages = new ArrayList<>();
        editPages.add(page);

        Intent editIntent = new Intent(activity, NewBatchEditorActivity.class);
        editIntent.putExtra("BATCH_MODE_FILE_LIST_IDS", FileDataModel.getIds(editPages));
        editIntent.putExtra("BATCH_MODE_CROP_CURRENT_INDEX", 0);

        activity.startActivity(editIntent);
    }

    /** The image files of the pages, for sharing. */
    private static ArrayList<File> filesOf(List<FileDataModel> pages) {
        ArrayList<File> files = new ArrayList<>();
        for (FileDataModel p : pages) {
            files.add(p.getFile());
        }
        return files;
    }

    /**
     * Removes only the first page with the id; later duplicates stay.
     */
    private void removePageById(long id) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getId() == id) {
                pages.remove(i);
                return;
            }
        }
    }

    private void setupMenu() {
        itemAdapter = new ItemAdapter();
        fastAdapter = FastAdapter.with(itemAdapter);
        itemAdapter.add(buildMenuItems());
        recyclerView.setAdapter(fastAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, LinearLayoutManager.HORIZONTAL, false));
        fastAdapter.withMultiSelect(false);
        fastAdapter.withSelectable(true);
        fastAdapter.withAllowDeselection(false);
        fastAdapter.withOnClickListener((OnClickListener<com.mikepenz.fastadapter.items.AbstractItem>) (v, adapter, item, position) -> onMenuClick(v, adapter, item, position));
    }

    /**
     * The URI list is rebuilt from pages, and null pages or pages without a file are skipped.
     * Setting the adapter again resets the pager, so the wanted position is applied afterwards,
     * and only when it is a valid index into the URIs.
     */
    private void refreshPager(int selectedIndex) {
        if (imageUris != null) imageUris.clear();
        for (int i = 0; i < pages.size(); i++) {
            FileDataModel page = pages.get(i);
            if (page != null) {
                File file = page.getFile();
                if (file != null) {
                    imageUris.add(Uri.fromFile(file));
                }
            }
        }
        pagerAdapter.setImageUris(imageUris);
        viewPager.setAdapter(pagerAdapter);

        try {
            if (DocScannerUtils2.isValidIndex(selectedIndex, imageUris)) {
                viewPager.setCurrentItem(selectedIndex);
            }
        } catch (Exception ignored) {
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The result intent is addressed to the camera activity and returned with RESULT_OK together
     * with the deleted ids.
     */
    public void returnToCamera() {
        Intent newCamera = new Intent(activity, NewCameraXActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("DELETED_IMAGES_ID", deletedIds);
        newCamera.putExtras(b);
        setResult(Activity.RESULT_OK, newCamera);
        finish();
    }

    /**
     * Used when the last page has been deleted; result code 203 tells the caller the batch is
     * empty.
     */
    public void finishWithDeletions() {
        Intent resultIntent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("DELETED_IMAGES_ID", deletedIds);
        resultIntent.putExtras(b);
        setResult(203, resultIntent);
        finish();
    }

    /**
     * Result code 204 returns the id of the page to retake along with the deleted ids.
     */
    public void returnRetake(long imageId) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("IMAGE_ID", imageId);
        Bundle b = new Bundle();
        b.putSerializable("DELETED_IMAGES_ID", deletedIds);
        resultIntent.putExtras(b);
        setResult(204, resultIntent);
        finish();
    }

    @Override
    public void setThemeStyles() {
        super.setThemeStyles();
        setTheme(2132017474);
    }

    @Override
    public void onBackPressed() {
        returnToCamera();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558580);

        initViews();

        // Clears any stale refresh event before onStart registers, because a sticky event would
        // otherwise be delivered at once on registration.
        ActivityUtils.removeStickyEvent(UtilBusEvent.RefreshImagePreviewAdapter.class);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        long[] extra = intent.getLongArrayExtra("BATCH_MODE_FILE_LIST_IDS");
        if (extra != null) {
            pages = new ArrayList<>();
            for (long id : extra) {
                // Ids with no stored image are dropped, so pages can be shorter than the id array.
                FileDataModel page = CVDatabaseHandler.getInstance().getImage(id, false);
                if (page != null) pages.add(page);
            }
        }
        if (intent.getExtras() != null) {
            // A missing mode means DOCUMENT; a string that is not a constant name makes valueOf
            // throw IllegalArgumentException.
            captureType = intent.getExtras().getString("CURRENT_MODE_FOR_OTHER_ACTIVITY") == null ? CaptureTypeMenuEnum.DOCUMENT : CaptureTypeMenuEnum.valueOf(intent.getExtras().getString("CURRENT_MODE_FOR_OTHER_ACTIVITY"));
        }

        // finish() does not return from this method, so the pager and the menu are still set up
        // below.
        if (pages == null || pages.size() == 0) {
            finish();
        }

        // Opens on the last page of the batch.
        refreshPager(pages.size() - 1);
        setupMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The event is removed on receipt so it is handled once. The pager returns to the edited page
     * if it is still present, otherwise to index 0, and the bar is rebuilt because the capture
     * mode or save flag may have changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshImagePreviewAdapter event) {
        EventBus.getDefault().removeStickyEvent(event);
        try {
            int nextIndex = 0;
            if (selectedId != 0) {
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getId() == selectedId) {
                        nextIndex = i;
                        break;
                    }
                }
            }
            refreshPager(nextIndex);
            itemAdapter.clear();
            itemAdapter.add(buildMenuItems());
        } catch (Exception ex) {
            unnamed.ErrorLogger.log(ex);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so refresh events reach this screen only while it
        // is started; a sticky event posted while it is stopped arrives on the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
