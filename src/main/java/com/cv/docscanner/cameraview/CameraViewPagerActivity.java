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

import com.cv.docscanner.cameraX.CameraIntentKeys;
import com.cv.docscanner.cameraX.CameraViewPagerEnum;
import com.cv.docscanner.cameraX.CameraViewPagerItem;
import com.cv.docscanner.cameraX.CameraXHelper;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.AppContextHolder;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.helper.DocumentHelper;
import com.cv.bellafen.common.helper.EventRegistry;
import com.cv.bellafen.common.helper.ImageHelper;
import com.cv.bellafen.common.misc.ImageChangedEvent;
import com.cv.bellafen.common.model.ExportOptions;
import com.cv.bellafen.common.model.ScannedPage;
import com.cv.bellafen.common.model.ShareBuilder;
import com.cv.bellafen.pdfpreviewcompress.helper.PdfShareHelper;
import com.ironsource.sdk.mediation.R;
import com.bellafen.globalappsmodule.theme.ThemedActivity;

import helpers.EditorLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import sg.b_2;

import to.l_2;

import xg.h_2;
import unnamed.DocScannerUtils2;

/**
 * Pager of captured pages with a horizontal action menu. Every closing path except share returns
 * deletedIds under "DELETED_IMAGES_ID" so the caller can drop pages removed here.
 */
public class CameraViewPagerActivity extends ThemedActivity {

    public v4.ImagePagerAdapter pagerAdapter;
    public List<Uri> imageUris = new ArrayList<>();
    public ViewPager viewPager;
    public RecyclerView recyclerView;
    ProgressBar progressBar;
    b_2 fastAdapter;
    tg.a_2 itemAdapter;
    Activity activity;
    CameraXHelper cameraHelper;
    ArrayList<ScannedPage> pages = new ArrayList<>();
    /**
     * Ids of pages deleted on this screen. They are sent back with every result except share.
     */
    ArrayList<Long> deletedIds = new ArrayList<>();
    /**
     * 0 means no page was picked for re-editing, so onMessageEvent falls back to the first page.
     */
    long selectedId = 0;
    CaptureTypeMenuEnum captureType = CaptureTypeMenuEnum.DOCUMENT;
    m2.e_2<Object> loadTask;

    /**
     * Returns null when the pager index is outside pages, for example after pages shrank.
     */
    private ScannedPage getCurrentPage() {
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
     * BACK always comes first. SAVE appears only when showSaveOption is set, and RETAKE is hidden
     * in BOOK mode. For example, BOOK without save gives BACK, SHARE, DELETE, REEDIT, ROTATE.
     */
    private ArrayList<CameraViewPagerItem> buildMenuItems() {
        ArrayList<CameraViewPagerItem> items = new ArrayList<>();
        items.add(new CameraViewPagerItem(CameraViewPagerEnum.BACK));
        if (CommonUtils.showSaveOption) {
            items.add(new CameraViewPagerItem(CameraViewPagerEnum.SAVE));
        }
        if (captureType != CaptureTypeMenuEnum.BOOK) {
            items.add(new CameraViewPagerItem(CameraViewPagerEnum.RETAKE));
        }
        items.add(new CameraViewPagerItem(CameraViewPagerEnum.SHARE));
        items.add(new CameraViewPagerItem(CameraViewPagerEnum.DELETE));
        items.add(new CameraViewPagerItem(CameraViewPagerEnum.REEDIT));
        items.add(new CameraViewPagerItem(CameraViewPagerEnum.ROTATE));
        return items;
    }

    private void handleMenuAction(CameraViewPagerItem action, ScannedPage currentPage) {
        if (currentPage == null) {
            return;
        }

        switch ((CameraViewPagerEnum) action.action) {
            case BACK:
            case SAVE:
                returnToCamera();
                break;
            case DELETE:
                try {
                    // The id is recorded before the delete, so it is reported even if a later step
                    // throws.
                    deletedIds.add(currentPage.getId());
                    DocumentHelper.deletePage(currentPage);
                    removePageById(currentPage.getId());
                    // Deleting the last page closes the screen with code 203.
                    if (pages.isEmpty()) {
                        finishWithDeletions();
                    } else {
                        // Stays on the same index, clamped when the deleted page was last. With 3
                        // pages, deleting index 2 leaves 2 pages and selects index 1.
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
                // Remembered so that onMessageEvent can reselect this page after an edit.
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
                // Shares all pages, not only the current one, then closes with code 12309.
                PdfShareHelper.share(new ShareBuilder(activity).withPages(pages));
                setResult(12309, null);
                finish();
                break;
        }
    }

    private void rotatePage(ScannedPage page) {
        // Ignore while a previous rotation is still running
        if (loadTask != null && !loadTask.l()) {
            return;
        }
        if (page == null) {
            return;
        }
        // Hidden again in onRotated, whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);
        loadTask = m2.e_2.d(() -> rotateImage(page)).g(task -> onRotated(page, task), m2.e_2.k);
    }

    private void initViews() {
        activity = this;
        cameraHelper = new CameraXHelper(this);
        cameraHelper.init(activity);
        imageUris = new ArrayList<>();
        pages = new ArrayList<>();
        viewPager = findViewById(R.id.pager);
        recyclerView = findViewById(R.id.menu_list);
        progressBar = findViewById(R.id.progress_bar);
        pagerAdapter = new v4.ImagePagerAdapter(this);
    }

    /**
     * Rotates the image file by 90 degrees. Any Throwable is rethrown as a DSException.
     */
    private static Object rotateImage(ScannedPage page) throws DSException {
        try {
            ImageHelper.rotate(page.getImageFile(), 90);
            return null;
        } catch (Throwable t) {
            throw unnamed.ErrorLogger.wrapException(t);
        }
    }

    private Object onRotated(ScannedPage page, m2.e_2 task) {
        progressBar.setVisibility(View.GONE);
        if (!task.m()) {
            // The stored rotation grows in 90-degree steps and is never wrapped, so four rotations
            // store 360.
            page.setRotation(page.getRotation() + 90.0f);
            CVDatabaseHandler.getInstance().updatePage(page);
            pagerAdapter.notifyDataSetChanged();
        } else {
            unnamed.ErrorLogger.log(task.i());
        }
        return null;
    }

    /**
     * BACK is handled before the page lookup so it works even with no current page. Every click is
     * consumed.
     */
    private boolean onMenuClick(View v, sg.c_2 adapter, com.mikepenz.fastadapter.items.AbstractItem item, int position) {
        if (item instanceof CameraViewPagerItem) {
            CameraViewPagerItem action = (CameraViewPagerItem) item;
            if (action.action == CameraViewPagerEnum.BACK) {
                returnToCamera();
                return true;
            }

            ScannedPage currentPage = getCurrentPage();
            if (currentPage != null) {
                handleMenuAction(action, currentPage);
            }
        }
        return true;
    }

    private void openEditor(ScannedPage page) {
        ArrayList<ScannedPage> editPages = new ArrayList<>();
        editPages.add(page);

        ExportOptions exportOptions = new ExportOptions();
        exportOptions.setPages(ScannedPage.pagesOf(editPages));
        exportOptions.includeAll = true;

        EditorLauncher.launch(activity, exportOptions);
    }

    /**
     * Removes only the first page with this id.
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
        itemAdapter = new tg.a_2();
        fastAdapter = b_2.l0(itemAdapter);
        itemAdapter.r(buildMenuItems());
        recyclerView.setAdapter(fastAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext(), LinearLayoutManager.HORIZONTAL, false));
        fastAdapter.p0(false);
        fastAdapter.z0(true);
        fastAdapter.m0(false);
        fastAdapter.q0((h_2<com.mikepenz.fastadapter.items.AbstractItem>) (v, adapter, item, position) -> onMenuClick(v, adapter, item, position));
    }

    /**
     * Rebuilds the URI list from pages. A null page or a page without an image file gets no entry.
     */
    private void refreshPager(int selectedIndex) {
        if (imageUris != null) imageUris.clear();
        for (int i = 0; i < pages.size(); i++) {
            ScannedPage p = pages.get(i);
            if (p != null) {
                File file = p.getImageFile();
                if (file != null) {
                    imageUris.add(Uri.fromFile(file));
                }
            }
        }
        pagerAdapter.setImageUris(imageUris);
        // Setting the adapter resets the pager, so the current item is chosen afterwards.
        viewPager.setAdapter(pagerAdapter);

        try {
            // An out-of-range index, such as -1 for an empty list, leaves the pager at its default
            // position.
            if (DocScannerUtils2.isValidIndex(selectedIndex, imageUris)) {
                viewPager.setCurrentItem(selectedIndex);
            }
        } catch (Exception ignored) {
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes with RESULT_OK and the deleted ids.
     */
    public void returnToCamera() {
        Intent newCamera = new Intent(activity, NewCameraXActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("DELETED_IMAGES_ID", deletedIds);
        newCamera.putExtras(b);
        setResult(Activity.RESULT_OK, newCamera);
        finish();
    }

    public void finishWithDeletions() {
        Intent resultIntent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("DELETED_IMAGES_ID", deletedIds);
        resultIntent.putExtras(b);
        setResult(203, resultIntent);
        finish();
    }

    /**
     * Finishes with code 204, the page id under "IMAGE_ID" and the deleted ids.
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

        EventRegistry.register(ImageChangedEvent.class);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Ids with no page in the database are dropped.
        long[] extra = intent.getLongArrayExtra(CameraIntentKeys.PAGE_IDS);
        if (extra != null) {
            pages = new ArrayList<>();
            for (long id : extra) {
                ScannedPage page = CVDatabaseHandler.getInstance().getPage(id, false);
                if (page != null) pages.add(page);
            }
        }
        if (intent.getExtras() != null) {
            // Without extras, captureType stays DOCUMENT.
            captureType = CameraXHelper.parseCaptureType(intent.getExtras().getString("CURRENT_MODE_FOR_OTHER_ACTIVITY"));
        }

        // finish() does not stop this method, so refreshPager receives -1, which it ignores.
        if (pages == null || pages.size() == 0) {
            finish();
        }

        refreshPager(pages.size() - 1);
        // The menu is built after captureType is parsed because buildMenuItems depends on it.
        setupMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @l_2(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageChangedEvent event) {
        // Reselects the page chosen for re-editing, or the first page, then rebuilds the menu.
        to.c_2.d().u(event);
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
            itemAdapter.r(buildMenuItems());
        } catch (Exception ex) {
            unnamed.ErrorLogger.log(ex);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        to.c_2.d().r(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        to.c_2.d().w(this);
    }
}
