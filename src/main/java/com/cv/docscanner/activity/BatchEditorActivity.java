/*
 * A multi-page viewer and editor for a batch of scanned or imported pages. onCreate connects the
 * ImageListMenuHandler to the layout's views and builds the bottom menu. On a fresh start it loads
 * the pages from the intent's BatchEditorData on a background executor; after recreation it
 * rebuilds the data from saved database ids. Sticky EventBus events, received only between onStart
 * and onStop, keep the screen current: RefreshStatesHolder reloads the folder's pages and posts
 * RefreshViewPager, which moves the pager and rewrites the page counter. imageList and
 * currentPagerPosition are the shared state read by getCurrentItemData and saved across
 * recreation.
 */
package com.cv.docscanner.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cv.docscanner.R;
import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ImageListBottomMenuModel;
import com.cv.docscanner.model.ImageListMenuEnum;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLog;
import unnamed.BatchImageListFragment;
import unnamed.BatchItem;
import unnamed.CameraCaptureHelper;
import unnamed.CommonUtilsKt;
import unnamed.MenuHelper;
import unnamed.FileDataModel;
import unnamed.ResultCallback2;
import unnamed.ProgressDialogHelper;
import unnamed.DocScannerUtils2;
import unnamed.ThemeColors;
import unnamed.ErrorLogger;
import unnamed.CopyTextHelper;
import unnamed.PassportDialogState;
import unnamed.ToastEvent;
import unnamed.ImageListMenuCallbacks;
import unnamed.PageChangeDispatcher;
import unnamed.CaptureSessionStore;
import unnamed.ViewerClickListener;
import unnamed.EditorActionRunnable;
import unnamed.BackPressHandler;
import unnamed.ImageListMenuHandler;
import unnamed.ActivityUtils;
import unnamed.PageWrapper;
import unnamed.TaskResult;
import unnamed.DocumentEditSession;
import unnamed.WrapperDelegate;
import unnamed.MovablePagesFragment;

/**
 * This has the multiple image editing features after we scan images or open images in the app
 */
public class BatchEditorActivity extends BaseActivity {

    public static final int START_POSITION = 0;
    /**
     * Created only on a fresh start, so it is null after recreation; updateMenuVisibility checks
     * for that.
     */
    public PassportDialogState menuController;

    /**
     * Holds BatchItem entries. It is replaced as a whole (restore path, RefreshStatesHolder)
     * rather than edited in place, and its size is the total shown in the page counter chip.
     */
    public ArrayList imageList = new ArrayList<>();
    public BatchEditorData batchData;
    /**
     * Index into imageList. It is saved in onSaveInstanceState, and updated from the page list's
     * pager and by RefreshViewPager events.
     */
    public int currentPagerPosition = START_POSITION;

    public ImageListMenuHandler viewerController;
    public RelativeLayout passportViewLayout;

    /**
     * Assigned in onCreate; the RefreshViewPager handler does nothing while it is null.
     */
    public BatchEditorActivity instance;

    public BackPressHandler backCallback;

    static {

    }

    /**
     * Called from onCreate and again from onConfigurationChanged, so margins and padding follow
     * the current system bar sizes after rotation.
     */
    public final void applyInsets() {
        applySystemBarInsetMargin(
                findViewById(R.id.banner_view_wrapper_container),
                true,
                true,
                true,
                false
        );

        applySystemBarInsetPadding(
                findViewById(R.id.document_viewer),
                true,
                false,
                true,
                false
        );

        applySystemBarInsetPadding(
                findViewById(R.id.fragment_container),
                true,
                false,
                true,
                false
        );
        applySystemBarInsetPadding(
                findViewById(R.id.bottom_layout),
                false,
                false,
                false,
                true
        );
    }

    /**
     * Returns the page on screen. If the page list fragment is attached, its pager position
     * overwrites currentPagerPosition first; any failure there is ignored and the last stored
     * position is used.
     */
    public final BatchItem getCurrentItemData() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BatchImageListFragment.class.getName());
        if (fragment != null) {
            try {
                BatchImageListFragment imageListFragment = (BatchImageListFragment) getSupportFragmentManager().findFragmentByTag(BatchImageListFragment.class.getName());
                currentPagerPosition=imageListFragment.viewPager.getCurrentItem();
            }catch (Exception e){

            }
        }

        // Guards the lookup; for example, with 3 pages and position 3 the result is null. Callers
        // return early on null.
        if (imageList.size() > currentPagerPosition) {
            return (BatchItem) imageList.get(currentPagerPosition);
        }

        return null;
    }

    public final void checkBatchSource() {
        if (batchData != null) {
            // The creator check is a string compare written constant-first, so a null
            // objCreatorName is simply not matched.
            if ((batchData.mUris != null && !batchData.mUris.isEmpty()) || "NewCameraXActivity".equals(batchData.objCreatorName)) {
                // Pages that were just imported or captured: the document and page lists reload.
                CameraCaptureHelper.postRefreshEvents();
            }
        }
    }


    /**
     * The header is hidden only in landscape, and every other orientation shows it. Nothing
     * happens while menuController is null, for example after recreation.
     */
    public final void updateMenuVisibility(Configuration newConfig) {

        try {
            if (menuController != null && menuController.headerView != null) {

                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    menuController.headerView.setVisibility(View.GONE);
                } else {
                    menuController.headerView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Call the {@link MovablePagesFragment}
     */
    public final void showDetailFragment() {
        try {

            // The viewer toolbar is hidden before the transaction, so it is already gone while the
            // new fragment animates in.
            viewerController.toolbarLayout.setVisibility(View.GONE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            int enterAnim = R.anim.fragment_slide_in_left;
            int exitAnim = R.anim.fragment_slide_out_left;
            int popEnterAnim = R.anim.fragment_slide_in_right;
            int popExitAnim = R.anim.fragment_slide_out_right;

            // The argument order is enter, exit, popEnter, popExit. The right-side slides play
            // when back pops this entry.
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);

            int containerId = R.id.fragment_container;
            transaction.replace(containerId, new MovablePagesFragment());

            // The back stack entry lets back return to the previous fragment.
            // commitAllowingStateLoss does not throw if this runs after state was saved, but such
            // a commit can be lost on recreation.
            transaction.addToBackStack(MovablePagesFragment.class.getName());
            transaction.commitAllowingStateLoss();


        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Places the page list (BatchImageListFragment: pager and page menu) in fragment_container once
     * the pages are loaded, under its class name (getCurrentItemData finds it by that tag) and as
     * the first back stack entry (the back handler finishes the screen when only it remains).
     */
    public final void showImageListFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new BatchImageListFragment(), BatchImageListFragment.class.getName())
                .addToBackStack(BatchImageListFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * Moves the page on screen to another document: MoveFilesActivity with a MOVE TransferModel of
     * that page (the page menus call this).
     */
    public final void openMoveDialog() {
        // Returns without doing anything when there is no current page or the page has no file
        // data.
        BatchItem current = getCurrentItemData();
        if (current == null || current.fileDataModel == null) return;
        unnamed.TransferModel transferModel = new unnamed.TransferModel();
        transferModel.transferType = com.cv.bellafen.common.app_enums.TRANSFER_TYPE.MOVE;
        transferModel.sourceFolderId = current.fileDataModel.folderId;
        transferModel.fileIds.add(current.fileDataModel.id);
        android.content.Intent intent = new android.content.Intent(this, MoveFilesActivity.class);
        intent.putExtra("TRANSFER_MODEL_KEY", transferModel);
        startActivity(intent);
    }

    /**
     * Opens the editor for the current page only. Nothing happens if there is no current page, it
     * has no file data, or its file is missing on disk.
     */
    public final void openEditor() {
        AppLog.log("ImageListFragment Edit menu click");
        BatchItem currentItem = getCurrentItemData();
        if (currentItem == null) return;
        FileDataModel currentFileData = currentItem.fileDataModel;
        if (currentFileData != null) {
            if (currentFileData.getFile().exists()) {
                ArrayList<FileDataModel> currentFiles = new ArrayList<>();
                currentFiles.add(currentFileData);
                EditorSourceDataModel editorSourceDataModel = new EditorSourceDataModel();
                // The editor receives page ids, not the models; here the list has exactly one id.
                editorSourceDataModel.setFileDataModelIds(FileDataModel.getIds(currentFiles));
                CaptureSessionStore.openEditor(BatchEditorActivity.this, editorSourceDataModel);
            }
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Insets and header visibility are recomputed for the new configuration on this same
        // instance.
        super.onConfigurationChanged(newConfig);
        applyInsets();
        updateMenuVisibility(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppLog.log("Started BatchEditorActivity");
        //Initialize the global variable
        instance = this;

        setContentView(R.layout.activity_batch_editor);


        // The back handler is registered once, tied to this activity's lifecycle.
        if (backCallback == null) {
            backCallback = new BackPressHandler(this, 3);
            getOnBackPressedDispatcher().addCallback(this, backCallback);
        }

        applyInsets();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        passportViewLayout = findViewById(R.id.passport_view_layout);

        // A leftover sticky RefreshStatesHolder would be delivered as soon as onStart registers,
        // reloading pages on a screen that has not loaded yet; removing it here prevents that.
        EventBus.getDefault().removeStickyEvent(UtilBusEvent.RefreshStatesHolder.class);

        viewerController = new ImageListMenuHandler();
        viewerController.activity = this;
        viewerController.toolbarLayout = findViewById(R.id.document_viewer);
        viewerController.backIcon = findViewById(R.id.view_mode_icon);
        viewerController.moreIcon = findViewById(R.id.reading_mode_icon);
        viewerController.bottomCard = findViewById(R.id.reading_mode_button);
        viewerController.topCard = findViewById(R.id.view_mode_button);
        viewerController.recycler = findViewById(R.id.bottom_item_menu);
        viewerController.chip = findViewById(R.id.document_count);
        viewerController.container = findViewById(R.id.bottom_layout);
        viewerController.pager = findViewById(R.id.pager);
        viewerController.rootView = findViewById(R.id.eye_comfort_mode_layout);
        viewerController.thumbAdapter = new FastItemAdapter();
        viewerController.items = new ArrayList();
        //OCR Initilization
        viewerController.copyTextHelper = new CopyTextHelper(BatchEditorActivity.this);
        viewerController.copyTextHelper.initialize();
        // setup copy button listener
        viewerController.copyTextHelper.binding.bottomBar
                .copyButton.setOnClickListener(v -> viewerController.copyTextHelper.copyCurrentText());
        //OCR Initilization

        viewerController.pager.setAdapter(viewerController.thumbAdapter);
        // refreshItems runs after the adapter is attached, so the pager shows the controller's
        // items from the start.
        viewerController.refreshItems();

        ItemAdapter fastItemAdapter = new ItemAdapter();
        viewerController.bottomAdapter = new FastItemAdapter();

        List<ImageListBottomMenuModel> items = new ArrayList<>();

        // The list order is the display order; the numeric first arguments are not in sequence
        // (for example, 21 comes third).
        items.add(new ImageListBottomMenuModel(1, ImageListMenuEnum.BACK));
        items.add(new ImageListBottomMenuModel(2, ImageListMenuEnum.EDIT));
        items.add(new ImageListBottomMenuModel(21, ImageListMenuEnum.ALL_EDITING));
        items.add(new ImageListBottomMenuModel(3, ImageListMenuEnum.PDF));
        items.add(new ImageListBottomMenuModel(4, ImageListMenuEnum.SHARE));
        items.add(new ImageListBottomMenuModel(5, ImageListMenuEnum.SAVE));
        items.add(new ImageListBottomMenuModel(10, ImageListMenuEnum.RETAKE));
        items.add(new ImageListBottomMenuModel(19, ImageListMenuEnum.PRINT));
        items.add(new ImageListBottomMenuModel(6, ImageListMenuEnum.OCR.largeWidth(true)));
        // Copy text and favourite (below) opt out of item selection, so tapping them does not
        // leave them shown as selected.
        items.add((ImageListBottomMenuModel) new ImageListBottomMenuModel(20, ImageListMenuEnum.COPY_TEXT).withSelectable(false));
        items.add(new ImageListBottomMenuModel(7, ImageListMenuEnum.SET_NAME));
        items.add(new ImageListBottomMenuModel(14, ImageListMenuEnum.ROTATE));
        items.add(new ImageListBottomMenuModel(15, ImageListMenuEnum.NOTE));
        items.add((ImageListBottomMenuModel) new ImageListBottomMenuModel(8, ImageListMenuEnum.FAVORITE).withSelectable(false));
        items.add(new ImageListBottomMenuModel(13, ImageListMenuEnum.MORE_OPTIONS));


        viewerController.bottomAdapter.set(items);

        viewerController.recycler.setAdapter(viewerController.bottomAdapter);
        viewerController.bottomAdapter.withSelectable(false);

        viewerController.bottomAdapter.withOnClickListener(new ImageListMenuCallbacks(viewerController));

        // imageList is still the initial empty list here on both paths, so the total reads 0 until
        // a RefreshViewPager event rewrites the chip.
        viewerController.chip.setText(" " + (1 + viewerController.pager.getCurrentItem()) + "/" + imageList.size() + " ");


        viewerController.mainHandler = new Handler(Looper.getMainLooper());
        // Posted on the main looper to run once, 3 seconds after creation.
        viewerController.mainHandler.postDelayed(new EditorActionRunnable(viewerController, 0), 3000);


        viewerController.pager.registerOnPageChangeCallback(new PageChangeDispatcher(viewerController, 1));

        viewerController.chip.setOnClickListener(new ViewerClickListener(viewerController, 1));

        // Show the edit hint on the bottom menu
        MenuHelper.showHint(viewerController.recycler, 1, R.string.text_for_image_edit_button, "SHOW_HINT_FOR_EDIT", true, null);

        viewerController.refreshFavouriteIcon();
        viewerController.refreshNoteText();

        viewerController.bottomCard.setOnClickListener(new ViewerClickListener(viewerController, 0));


        // savedInstanceState is null only on a fresh start. A recreated activity rebuilds its data
        // from the ids that onSaveInstanceState stored.
        if (savedInstanceState == null) {

            /**
             * Process the intent.
             */
            if (getIntent() != null) {
                batchData = getIntent().getParcelableExtra("BATCH_EDITOR_DATA");
            }

            // Without batch data there is nothing to show, so the screen closes; the return skips
            // all later setup.
            if (batchData == null) {
                Toast.makeText(BatchEditorActivity.this, ModuleAppConfig.instance.getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            checkBatchSource();

            menuController = new PassportDialogState(this);
            ProgressDialogHelper progress = new ProgressDialogHelper(this);

            // The progress count is shown only for large imports, for example 21 uris but not 20.
            if (batchData.mUris != null && batchData.mUris.size() > 20) {
                progress.showCount = true;
            }

            progress.show();
            // The callable stores its task in the wrapper; the result is handled on the UI thread
            WrapperDelegate resultWrapper = new WrapperDelegate(0);
            DocumentEditSession executor = DocumentEditSession.begin();
            // loadBatchItems runs off the main thread, and its list is handed to ResultCallback2
            // on the UI thread together with the same progress dialog and batch data.
            resultWrapper.state = TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> loadBatchItems(batchData, progress, executor));
            ((TaskResult) resultWrapper.state).continueWith(new ResultCallback2(this, progress, batchData, 1), TaskResult.UI_THREAD_EXECUTOR);

        } else {


            currentPagerPosition = savedInstanceState.getInt("CURRENT_PAGER_POSITION", 0);

            BatchEditorData batchData = new BatchEditorData();
            // getLong returns 0 for a missing key, so 0 means no bucket was saved.
            long id = savedInstanceState.getLong("BATCH_EDITOR_BUCKET_ID");
            if (id != 0) {
                batchData.setBucketDataModel(CVDatabaseHandler.getInstance().getBucket(id));
            }

            batchData.setFolderBean(CVDatabaseHandler.getInstance().getFolder(savedInstanceState.getLong("BATCH_EDITOR_FOLDER_ID")));

            // Pages are loaded only for a found folder with a non-zero id. Otherwise imageList
            // stays empty, which leads to the finish below.
            if (batchData.getFolderBean() != null && batchData.getFolderBean().documentId != 0) {

                imageList = loadFolderItems(batchData.getFolderBean().documentId);

            } else {
                batchData.setFolderBean(null);
            }

            batchData.setImageDataModel(CVDatabaseHandler.getInstance().getImage(savedInstanceState.getLong("BATCH_EDITOR_IMAGE_ID"), false));

            this.batchData = batchData;

            checkBatchSource();

            // An empty reload also ends here, for example when the folder's pages were all removed
            // while the activity was gone.
            if (imageList == null || imageList.isEmpty() || batchData == null) {
                Toast.makeText(BatchEditorActivity.this, ModuleAppConfig.instance.getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            viewerController.toolbarLayout.setVisibility(View.VISIBLE);
            // Sticky, so it is delivered after onStart registers this activity and moves the pager
            // to the restored position.
            EventBus.getDefault().postSticky(new UtilBusEvent.RefreshViewPager(currentPagerPosition, false));

        }

        if (this.batchData != null) {
            if (this.batchData.mUris != null && !this.batchData.mUris.isEmpty()) {
                // Batches with imported uris hide the ad layout; the restore path builds new data
                // from ids only.
                hideAdLayout(findViewById(R.id.banner_view_wrapper), this);
            } else {
                initGlobal("IMAGE_VIEWPAGER_LIST");
            }
        }

        // Applies the header rule for the starting orientation; after recreation this does nothing
        // because menuController is null.
        updateMenuVisibility(getResources().getConfiguration());

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.NoteEventForImageListFragament notesEvent) {
        EventBus.getDefault().removeStickyEvent(notesEvent);
        viewerController.refreshNoteText();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshViewPager refreshViewPager) {
        // If the pager or item list is not ready, the event stays sticky and is delivered again on
        // the next registration.
        if (instance != null && viewerController.pager != null && viewerController.items != null) {
            EventBus.getDefault().removeStickyEvent(refreshViewPager);
            viewerController.refreshItems();
            try {
                // Out-of-range positions leave the pager where it is; with 5 items, position 5 is
                // ignored but the chip is still rewritten. Exceptions here are swallowed.
                if (refreshViewPager.updatePosition >= 0 && refreshViewPager.updatePosition < viewerController.items.size()) {
                    viewerController.pager.setCurrentItem(refreshViewPager.updatePosition, refreshViewPager.smooth);
                    currentPagerPosition = refreshViewPager.updatePosition;
                }
                //Chip text update
                viewerController.chip.setText(" " + (1 + viewerController.pager.getCurrentItem()) + "/" + imageList.size() + " ");
            } catch (Exception e) {
            }
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshWebView refreshWebView) {
        try {
            // Only the page on screen is reloaded, and nothing happens if the page list fragment,
            // its page, image view or file data is missing.
            EventBus.getDefault().removeStickyEvent(refreshWebView);
            // The page on screen is the page list's (found as getCurrentItemData finds it).
            BatchImageListFragment pageList = (BatchImageListFragment) getSupportFragmentManager().findFragmentByTag(BatchImageListFragment.class.getName());
            if (pageList != null && pageList.pagerItems != null) {
                ArrayList pages = pageList.pagerItems;
                int currentItem = pageList.viewPager.getCurrentItem();
                if (DocScannerUtils2.isValidIndex(currentItem, pages)) {
                    OCRTouchImageView imageView = ((PageWrapper) pages.get(currentItem)).imageView;
                    if (imageView != null) {
                        FileDataModel fileData = imageView.fileData;
                        if (fileData != null) {
                            // Reload the current page with its stored display state
                            imageView.attachView(fileData, imageView.webView, imageView.viewWidth, imageView.viewHeight, imageView.copyButton);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only database ids are saved, not the objects; on recreation onCreate reads them back
        // from CVDatabaseHandler under the same keys.
        super.onSaveInstanceState(outState);

        //We are saving the contents
        if (batchData != null) {
            if (batchData.getBucketDataModel() != null) {
                outState.putLong("BATCH_EDITOR_BUCKET_ID", batchData.getBucketDataModel().bucketId);
            }

            if (batchData.getFolderBean() != null) {
                outState.putLong("BATCH_EDITOR_FOLDER_ID", batchData.getFolderBean().documentId);
            }

            if (batchData.getImageDataModel() != null) {
                outState.putLong("BATCH_EDITOR_IMAGE_ID", batchData.getImageDataModel().id);
            }
        }


        outState.putInt("CURRENT_PAGER_POSITION", currentPagerPosition);

    }

    //Note: The event is sticky it will be called even if the event is fired before the activity is created
    //Sticky : It means that the event is kept in the event bus and the event will be fired when the activity is created
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSingleImageScanFinished(UtilBusEvent.RefreshStatesHolder event) {

        EventBus.getDefault().removeStickyEvent(event);
        // A reload is possible only when the folder is known; otherwise the event is just
        // consumed.
        if (this.batchData != null && batchData.getFolderBean() != null) {
            int updatePos = currentPagerPosition;

            ArrayList<BatchItem> tempImageList = loadFolderItems(batchData.getFolderBean().documentId);
            // Finds the page named by the event; for example, ids [7, 9, 12] with event id 12 give
            // updatePos 2. If there is no match, the current position is kept.
            for (int i = 0; i < tempImageList.size(); i++) {
                if (tempImageList.get(i).fileDataModel.id == event.id) {
                    updatePos = i;
                    break;
                }
            }

            // An empty reload keeps the old list; a non-empty one replaces it, and the posted
            // RefreshViewPager makes this activity redraw the pager.
            if (tempImageList.size() > 0) {
                imageList = tempImageList;
                try {
                    viewerController.toolbarLayout.setVisibility(View.VISIBLE);
                    EventBus.getDefault().postSticky(new UtilBusEvent.RefreshViewPager(updatePos, false));

                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        //Start listening to the event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            // On registration EventBus delivers any pending sticky events, so events posted while
            // stopped are handled here.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        //Stop listening to the event bus
        if (EventBus.getDefault().isRegistered(this)) {
            // Non-sticky events posted while stopped, such as ToastEvent, are not delivered.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The batch's pages, loaded in the background: picked or shared images (mUris) are imported
     * into the batch's document first (CommonUtilsKt.importImages); otherwise the document's pages
     * are read. The editing session (executor) closes when done.
     */
    public final ArrayList<BatchItem> loadBatchItems(BatchEditorData data, ProgressDialogHelper progress, DocumentEditSession executor) {
        // The finally block closes the session even when the import throws; the exception then
        // reaches the task result.
        try {
            if (data.mUris != null && !data.mUris.isEmpty()) {
                return CommonUtilsKt.importImages(this, data, progress);
            }
            return data.getFolderBean() != null ? loadFolderItems(data.getFolderBean().documentId) : new ArrayList<>();
        } finally {
            executor.close();
        }
    }

    /** The folder's pages (not trashed, in their list order), one BatchItem each. */
    public static ArrayList<BatchItem> loadFolderItems(long folderId) {
        ArrayList<BatchItem> items = new ArrayList<>();
        for (FileDataModel page : CVDatabaseHandler.getInstance().getImagesInFolder(folderId)) {
            items.add(new BatchItem(page));
        }
        return items;
    }

    @Override
    public final void setThemeStyles() {
        super.setThemeStyles();
        // The status bar style follows the current theme's colour scheme: dark themes get the dark
        // variant.
        if (com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity.isDarkTheme(com.bellafen.globalappsmodule.theme.ApplyCustomTheme.getCurrentThemeColorScheme().name)) {
            setTheme(R.style.StatusBarDarkWithBGColorStyle);
        } else {
            setTheme(R.style.StatusBarLightWithBGColorStyle);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastEvent event) {
        // Events without a message show nothing.
        if (event.message != null) {
            Toast.makeText(this, event.message, Toast.LENGTH_LONG).show();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showToastStickery(UtilBusEvent.ToastOpenCVLinkError event) {
        // Removed before showing, so each sticky error toast appears only once.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.msg != null) {
            Toast.makeText(this, event.msg, Toast.LENGTH_LONG).show();
        }
    }
}
