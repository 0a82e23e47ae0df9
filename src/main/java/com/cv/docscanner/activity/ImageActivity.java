/*
 * Shows the pages of one document as a RecyclerView list or grid, and routes taps, long presses,
 * drags, menu choices and activity results into editing, import, export and reorder flows.
 * onCreate takes the document from the intent extra "folderDataModalKey", wires the adapter with
 * its selection, drag and layout helpers, and starts loadImages, which queries the pages on a
 * background executor and hands the outcome to a UI-thread callback. refreshState is the common
 * reload path: it reruns the active search when the search view is expanded and otherwise reloads
 * the pages. Event-bus subscribers are live only between onStart and onStop. imageActionMode and
 * selectionState hold the normal/multi-select state, and folderData.baseName feeds the toolbar
 * title.
 */
package com.cv.docscanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.common.SearchManager;
import com.cv.docscanner.fragement.IMAGE_ACTION_MODE;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.mikepenz.fastadapter_extensions.utilities.DragDropUtil;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.ActionItemHandler;
import unnamed.ActionModeController;
import unnamed.ActivityUtils;
import unnamed.ApiCompat;
import unnamed.ApiCompatHelper;
import unnamed.BSMenuEntry;
import unnamed.BackPressHandler;
import unnamed.BannerFetchCallback;
import unnamed.BillingUtils;
import unnamed.BottomSheetMenu;
import unnamed.BottomSheetMenuItem;
import unnamed.BottomSheetMenuListener;
import unnamed.BsMenuHandler;
import unnamed.CameraCaptureHelper;
import unnamed.CaptureSessionStore;
import unnamed.ComponentEventListener;
import unnamed.CropSelection;
import unnamed.DispatchRunnable7;
import unnamed.DocScannerUtils2;
import unnamed.DocUtils;
import unnamed.DocumentNameTask;
import unnamed.DocumentThumbnailUtils;
import unnamed.ErrorLogger;
import unnamed.DocumentEditSession;
import unnamed.FileDataModel;
import unnamed.FileHelper;
import unnamed.FolderListItem;
import unnamed.FolderSaveHelper;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ImageActionModeCallback;
import unnamed.ImageActivityClickListener;
import unnamed.ListEntry;
import unnamed.MenuHeader;
import unnamed.MenuHelper;
import unnamed.MultiPurposeHolder;
import unnamed.OcrMessageLayout;
import unnamed.PageIndicatorScrollListener;
import unnamed.PlacementOptions;
import unnamed.ScanExporter;
import unnamed.SearchMenuItemListener;
import unnamed.SelectedItemsHolder;
import unnamed.SortOrderHelper;
import unnamed.SupplierTask;
import unnamed.SwitchCallable;
import unnamed.SyncStatusCallback;
import unnamed.TaskResult;
import unnamed.TextViewResultCallback;
import unnamed.VariantHolder;

public class ImageActivity extends BaseActivity implements ComponentEventListener, OnClickListener<IItem>, com.mikepenz.fastadapter.listeners.OnLongClickListener<IItem>, ItemTouchCallback {

    public static final int initialFlags;
    public RecyclerView recyclerView;
    public FastItemAdapter imageAdapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * The document whose pages are listed, read from the intent in onCreate. Rename and the name
     * events overwrite its baseName. Most handlers dereference it without a null check.
     */
    public FolderListItem folderData;
    public SearchManager searchController;
    public Toolbar toolbar;
    public SimpleDragCallback dragCallback;
    public int selectedPosition = -1;
    /**
     * Built in onCreate: tertiary holds the FolderSaveHelper that onActivityResult consults first,
     * and primary and secondary hold the sync warning card and its message view.
     */
    public VariantHolder syncWarning;
    public DocumentEditSession reorderSession;
    public ProgressBar loaderBar;
    public View fabTwoButton;
    public View fabTwoButtonLarge;
    public FileHelper fileHelper;
    public View searchNotFoundLayout;
    public FastScroller fastScroller;
    public Chip chipCount;
    public ImageActivity activityRef;
    public BackPressHandler backPressedCallback;
    /**
     * Target of a camera capture. It is written to the saved state under "FILE_URI_KEY" and
     * restored in onCreate, so request code 2 can still import the photo after the activity is
     * recreated.
     */
    public Uri fileUri;
    /**
     * Created in onCreate with a back-reference to this activity. It receives bottom-sheet choices
     * and the open_as_pdf shortcut.
     */
    public BsMenuHandler presenter;
    public CropSelection pickerHelper;
    /**
     * The adapter's SelectExtension, assigned in onCreate. resetActionMode, onLongClick and
     * onClick read it, so they depend on onCreate having run.
     */
    public SelectExtension selectionState;
    public SelectedItemsHolder selectionHolder;
    /**
     * Switches the RecyclerView between list and grid layouts using the preference key
     * "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2", which updateFabVisibility also reads.
     */
    public BannerFetchCallback viewLayoutHelper;

    /**
     * Owns the multi-select action mode built on the image_select_menu resource. itemTouchOnMove
     * and onClick read its actionMode field directly.
     */
    public ActionModeController actionModeBuilder;
    /**
     * Session returned by actionModeBuilder on a long press. resetActionMode finishes it and nulls
     * it, and onClick uses its non-null state to decide whether an empty selection should end
     * multi-select.
     */
    public androidx.appcompat.view.ActionMode multiSelectSession;
    public ActionMode actionMode;
    /**
     * Starts in NORMAL_MODE. onClick opens the editor only in NORMAL_MODE and updates the
     * selection count only in MULTI_SELECT_MODE, and resetActionMode always returns here.
     */
    public IMAGE_ACTION_MODE imageActionMode = IMAGE_ACTION_MODE.NORMAL_MODE;
    public final ArrayList pendingItems = new ArrayList();

    static {
        initialFlags = 0;
    }

    /**
     * Keeps only FileDataModel entries, in order, and drops every other list entry. An empty list
     * gives an empty result.
     */
    public static ArrayList filterImages(List list) {
        ArrayList result = new ArrayList();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof FileDataModel) {
                result.add((FileDataModel) item);
            }
        }

        return result;
    }

    /**
     * Sends up to nine pages to CollageActivity as string ids together with the folder id. Every
     * element of imageIds is cast to FileDataModel, so callers pass page-only lists such as the
     * output of filterImages.
     */
    public static void startCollage(Activity activity, ArrayList imageIds, long folderId) {
        Intent intent = new Intent(activity, CollageActivity.class);
        ArrayList arrayList = new ArrayList();
        ArrayList<String> ids = new ArrayList<>();
        int limit;
        // With 7 pages all 7 are used and no toast appears. With 10 or 12 pages the toast is shown
        // and only indexes 0 to 8 are sent. The boundary is 10, not 9, because a list of exactly 9
        // takes the first branch.
        if (imageIds.size() < 10) {
            limit = imageIds.size();
        } else {
            // only the first nine pages go into a collage
            String limitMessage = ModuleAppConfig.instance.getString(R.string.only_first_pages_considered);
            Toast.makeText(activity, limitMessage, Toast.LENGTH_SHORT).show();
            limit = 9;
        }

        for (int i = 0; i < limit; i++) {
            arrayList.add((FileDataModel) imageIds.get(i));
            // Ids go as strings because the extra is a String ArrayList. The receiving screen
            // reads them under "COLLAGEIMAGES" next to the folder id under "COLLAGEFOLSERID".
            ids.add(String.valueOf(((FileDataModel) imageIds.get(i)).id));
        }

        intent.putStringArrayListExtra("COLLAGEIMAGES", ids);
        intent.putExtra("COLLAGEFOLSERID", folderId);
        intent.putExtra("START_BATCH_EDITOR_ACTIVITY", true);
        activity.startActivity(intent);
    }

    /**
     * Pads or margins four views by the system bar insets, each with its own mix of the four side
     * flags. The banner wrapper is the only one given a margin instead of padding. onCreate and
     * onConfigurationChanged both call this so the offsets follow the current window.
     */
    public final void applyInsets() {
        applySystemBarInsetPadding(findViewById(R.id.root_view), false, false, false, true);
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.image_activity_body), true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.banner_view_wrapper), true, false, true, false);
    }

    /**
     * Leaves multi-select in a fixed order: mode flag first, then every selection cleared, then
     * the action mode finished. Nulling the session afterwards keeps onClick's empty-selection
     * check from finishing it a second time.
     */
    public final void resetActionMode() {
        this.imageActionMode = IMAGE_ACTION_MODE.NORMAL_MODE;
        this.selectionState.deselect();
        androidx.appcompat.view.ActionMode session = this.multiSelectSession;
        if (session != null) {
            session.finish();
            this.multiSelectSession = null;
        }
    }

    /**
     * Hides the list and shows the loader, then runs a SwitchCallable on the background executor.
     * hasData and errorRef are atomics because the background task writes them and the UI
     * continuation reads them on another thread. onCreate calls this with (true, false) and
     * refreshState with (false, true). Both flags are passed through to SyncStatusCallback
     * unchanged.
     */
    public final void loadImages(final boolean rebuildStats, final boolean isInitialLoad) {
        this.recyclerView.setVisibility(View.GONE);
        this.loaderBar.setVisibility(View.VISIBLE);
        final AtomicBoolean hasData = new AtomicBoolean(false);
        final AtomicReference errorRef = new AtomicReference();
        // The query is keyed by the document id, so only this document's pages are loaded.
        PlacementOptions query = new PlacementOptions(this.folderData.documentId, Boolean.FALSE);
        SwitchCallable task = new SwitchCallable(this, query, hasData, errorRef, 0);
        // continueWith runs on the UI executor, so SyncStatusCallback can touch the views that
        // were hidden above.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(new SyncStatusCallback(this, hasData, errorRef, rebuildStats, isInitialLoad), TaskResult.UI_THREAD_EXECUTOR);
    }

    public final void goBack() {
        // While this activity's callback is enabled, the dispatcher would hand the press straight
        // back to it. Disabling it first lets the dispatcher fall through to the next enabled
        // callback or to the default back behaviour.
        BackPressHandler backCallback = this.backPressedCallback;
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }

        // The activity's own back handler is switched off for the dispatcher call and switched
        // back on in the finally block, so it is active again even when that call throws.
        // finishAndReturnToMain runs only after the call returns normally.
        try {
            this.getOnBackPressedDispatcher().onBackPressed();
        } finally {
            BackPressHandler backHandler = this.backPressedCallback;
            if (backHandler != null) {
                backHandler.setEnabled(true);
            }

        }

        ExternalIntentHelper.finishAndReturnToMain(this);
    }

    /**
     * Only acts when a document is loaded. Turning the TOOLBAR_SUBTITLE preference off stops
     * onCreate from showing the "click to rename" hint again, and the current subtitle is cleared
     * at once.
     */
    public final void showRenameDialog() {
        if (this.folderData != null) {
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("TOOLBAR_SUBTITLE", false);
            this.toolbar.setSubtitle("");
            String name = ModuleAppConfig.instance.getString(R.string.rename);
            android.widget.EditText input = new android.widget.EditText(this);
            input.setText(this.folderData.baseName);
            // The current name is prefilled and fully selected, so typing replaces it. Save passes
            // the trimmed text to renameDocument, and Cancel only closes the dialog.
            input.selectAll();
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(name)
                    .setView(input)
                    .setPositiveButton(R.string.save, (d, which) -> renameDocument(input.getText().toString().trim()))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /** The document takes the new name (unique among its siblings); the title follows. */
    public final void renameDocument(String name) {
        // Blank input, and a name equal to the current one, leave everything unchanged. Renaming
        // "Receipts" to "Receipts" therefore writes nothing and posts no event.
        if (TextUtils.isEmpty(name) || name.equals(this.folderData.baseName)) {
            return;
        }
        // The name may come back altered by uniqueFolderName, which checks it against the other
        // folders under the same parent id. The stored and displayed name is this returned value,
        // not the raw input.
        this.folderData.baseName = DocumentNameTask.uniqueFolderName(this.folderData.parentId, name);
        // The database is written before the title is refreshed and before the event is posted.
        // Listeners that reload the folder from the database therefore see the new name.
        CVDatabaseHandler.getInstance().updateFolderName(this.folderData);
        this.updateToolbarTitle();
        // This activity also subscribes to RefreshFolderName. While registered it reloads baseName
        // from the database and refreshes the title a second time.
        EventBus.getDefault().post(new UtilBusEvent.RefreshFolderName());
    }

    /**
     * Single reload entry point used by event handlers, drag persistence failures and PDF import.
     * With the search view expanded it rebuilds the search results for the trimmed query instead
     * of reloading all pages, so the filtered view survives the refresh.
     */
    public final void refreshState() {
        if (this.searchController != null && this.searchController.expanded) {
            this.searchController.resetAdapter();
            this.searchController.performSearch(this.searchController.getQuery().trim(), true);
            this.updateFabVisibility();
        } else {
            this.loadImages(false, true);
        }
    }

    /**
     * Defers the title update by 300 ms through DispatchRunnable7 with the current name.
     * Looper.myLooper() is null on a thread without a looper, so the Handler constructor then
     * throws, and the exception is caught and logged. A missing folder, name or toolbar skips the
     * update silently.
     */
    public final void updateToolbarTitle() {
        try {
            if (this.folderData != null) {
                String folderName = this.folderData.baseName;
                if (folderName != null && this.toolbar != null) {
                    Handler handler = new Handler(Looper.myLooper());
                    DispatchRunnable7 runnable = new DispatchRunnable7(11, this, folderName);
                    handler.postDelayed(runnable, 300L);
                }
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }


    /** Reapplies the saved list/grid layout (BsMenuHandler.updateFooterVisibility calls it). */
    public final void applyViewLayout() {
        if (this.viewLayoutHelper != null) {
            this.viewLayoutHelper.updateLayoutManager();
        }
    }

    /**
     * Opens the document's page screen after a capture session (IdCardCaptureController.onFinish):
     * the screen loads the document's pages itself, so the captured pages need no extra.
     */
    public static void launch(Activity activity, ArrayList<FileDataModel> capturedPages, long documentId) {
        Intent intent = new Intent(activity, ImageActivity.class);
        // The folder is fetched by id and passed as a parcelable under the same key onCreate
        // reads. A null from the database leaves onCreate with a null folderData.
        intent.putExtra("folderDataModalKey", CVDatabaseHandler.getInstance().getFolder(documentId));
        activity.startActivity(intent);
    }

    /** Columns of the page grid as the layout helper set them; 0 while the pages show as a list. */
    public final int gridSpanCount() {
        RecyclerView.LayoutManager manager = this.recyclerView == null ? null : this.recyclerView.getLayoutManager();
        return manager instanceof androidx.recyclerview.widget.GridLayoutManager ? ((androidx.recyclerview.widget.GridLayoutManager) manager).getSpanCount() : 0;
    }

    /**
     * Exactly one FAB variant is shown, unless search is expanded, in which case both are hidden.
     * The large variant appears only for a grid of 1 to 3 columns that is not FULL_PAGE on a tall
     * enough screen. Grid span 4 or the list layout (span 0) gets the small one.
     */
    public final void updateFabVisibility() {
        ViewLayout viewLayout = BannerFetchCallback.readLayoutPreference("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
        if (this.searchController != null && this.searchController.expanded) {
            this.fabTwoButton.setVisibility(View.GONE);
            this.fabTwoButtonLarge.setVisibility(View.GONE);
        } else if (this.getResources().getDisplayMetrics().heightPixels < DocUtils.dpToPx(124, ModuleAppConfig.instance) * 4) {
            this.fabTwoButton.setVisibility(View.VISIBLE);
            this.fabTwoButtonLarge.setVisibility(View.GONE);
        } else if (this.imageAdapter != null && gridSpanCount() > 0 && viewLayout != ViewLayout.FULL_PAGE && gridSpanCount() <= 3) {
            this.fabTwoButton.setVisibility(View.GONE);
            this.fabTwoButtonLarge.setVisibility(View.VISIBLE);
        } else {
            this.fabTwoButton.setVisibility(View.VISIBLE);
            this.fabTwoButtonLarge.setVisibility(View.GONE);
        }

    }

    /**
     * Sticky main-thread handler: a non-null name replaces both the toolbar title and the stored
     * baseName, then the sticky copy is removed so the next register in onStart does not apply it
     * again. An event with a null name stays sticky and is ignored each time.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void UpdateToolbarName(UtilBusEvent.UpdateToolbarName event) {
        if (event.name != null) {
            this.toolbar.setTitle(event.name + "");
            this.folderData.baseName = event.name;
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    /**
     * A long press on a page both starts a drag of its row and, in normal mode, opens the
     * multi-select action mode titled with the selection count. Long-press drag is disabled in
     * onCreate, so this startDrag call is how page dragging begins. Non-page items do nothing, and
     * the press is always consumed.
     */
    @Override
    public final boolean onLongClick(View v, IAdapter adapter, IItem item, int position) {
        if (item instanceof FileDataModel) {
            // The holder is null when the row is not attached, for example after scrolling away,
            // and then only the selection part runs.
            RecyclerView.ViewHolder dragHolder = this.recyclerView.findViewHolderForAdapterPosition(position);
            if (dragHolder != null) this.itemTouchHelper.startDrag(dragHolder);
            if (this.imageActionMode == IMAGE_ACTION_MODE.NORMAL_MODE) {
                this.selectionState.withSelectable(true);
                this.multiSelectSession = this.actionModeBuilder.refreshActionMode(this);
                if (this.multiSelectSession != null) {
                    String selectedItems = String.valueOf(this.selectionState.getSelections().size());
                    this.multiSelectSession.setTitle(selectedItems);
                    this.multiSelectSession.setSubtitle("");
                }
            }
        }

        return true;
    }

    /**
     * Persists the adapter's current page order. Only FileDataModel entries are written, in
     * on-screen order, through updateImageSequence. The size and offset arguments are not used.
     */
    @Override
    public final void onDataChanged(int size, int offset) {
        ArrayList snapshot = filterImages(this.imageAdapter.getAdapterItems());
        boolean swapDoneSuccessfully = SortOrderHelper.runSafely(() -> CVDatabaseHandler.getInstance().updateImageSequence(snapshot));
        if (!swapDoneSuccessfully) {
            // When the database write fails, the list is reloaded from the database, so the screen
            // falls back to the stored order instead of showing an unsaved one. The reload is
            // posted to run after the current RecyclerView pass.
            this.recyclerView.post(this::refreshState);
        } else {
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable notifyTask = () -> this.imageAdapter.notifyAdapterDataSetChanged();
                // On success the whole list is rebound after 100 ms rather than at once, then
                // refresh events are posted for other screens.
                handler.postDelayed(notifyTask, 100L);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }

            CameraCaptureHelper.postRefreshEvents();
        }
    }

    /**
     * Accepts a move only when both positions belong to the item adapter and both hold pages.
     * Dropping page 3 onto a non-page row returns false and ItemTouchHelper leaves the order
     * alone. Any open selection action mode is finished on the first accepted move.
     */
    @Override
    public final boolean itemTouchOnMove(int fromPosition, int toPosition) {
        if (this.imageAdapter.getAdapter(fromPosition) == this.imageAdapter.getItemAdapter() && this.imageAdapter.getAdapter(toPosition) == this.imageAdapter.getItemAdapter() && this.imageAdapter.getAdapterItem(fromPosition) instanceof FileDataModel && this.imageAdapter.getAdapterItem(toPosition) instanceof FileDataModel) {
            DragDropUtil.onMove(this.imageAdapter.getItemAdapter(), fromPosition, toPosition);
            androidx.appcompat.view.ActionMode selectionMode = this.actionModeBuilder.actionMode;
            if (selectionMode != null) {
                selectionMode.finish();
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void itemTouchDropped(int fromPosition, int toPosition) {
        // Each accepted move already reordered the adapter in itemTouchOnMove.
    }

    /**
     * Results go to the import path that matches the request code. All import failures, including
     * a missing extras bundle in case 3, are caught and logged below so a bad result cannot crash
     * the screen.
     */
    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK results the sync handler can handle go to it, all other OK results fall into the
        // switch, and non-OK results are ignored.
        if (this.syncWarning.tertiary != null && FolderSaveHelper.isFolderRequest(requestCode) && resultCode == RESULT_OK) {
            ((FolderSaveHelper) this.syncWarning.tertiary).handleResult(requestCode, data);
        } else {
            if (resultCode == RESULT_OK) {
                try {
                    switch (requestCode) {
                        case 1: {
                            // Marks the folder as recently used before importing, even when the
                            // picker returned nothing.
                            CVDatabaseHandler.getInstance().updateFolderLastUsed(this.folderData.documentId);
                            // Which reader is used depends on whether the photo picker extension
                            // is available: FileHelper.getResultUris in one case and
                            // ApiCompat.getSelectionUris in the other. Empty or null selections
                            // import nothing.
                            if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
                                ArrayList uris = FileHelper.getResultUris(data);
                                if (uris.size() > 0) {
                                    CaptureSessionStore.importImages(this, uris, this.folderData, null, false, "IMAGE_PICKER", 0, 0);
                                }
                            } else {
                                ArrayList selectedUris = ApiCompat.getSelectionUris(data);
                                if (selectedUris != null && !selectedUris.isEmpty()) {
                                    CaptureSessionStore.importImages(this, selectedUris, this.folderData, null, false, "IMAGE_PICKER", 0, 0);
                                }
                            }
                            break;
                        }
                        // The camera result ignores the returned intent and imports the uri stored
                        // in fileUri before the capture started.
                        case 2: {
                            if (this.fileUri != null) {
                                ArrayList imageList = new ArrayList();
                                imageList.add(this.fileUri);
                                CaptureSessionStore.importImages(this, imageList, this.folderData, null, true, "FOLDER_CAMERA", 0, 0);
                            }
                            break;
                        }
                        case 3: {
                            // Pages arrive as a parcelable list under "obj". getExtras() returning
                            // null throws here and lands in the catch block.
                            ArrayList fileList = data.getExtras().getParcelableArrayList("obj");
                            if (fileList != null) {
                                CaptureSessionStore.importImages(this, fileList, this.folderData, null, true, "FOLDER_CAMERA", 0, 0);
                            }
                            break;
                        }
                        // Imported files go through ScanExporter rather than CaptureSessionStore,
                        // and this screen reloads via refreshState once the export calls back.
                        case 77: {
                            MultiPurposeHolder importRequest = new MultiPurposeHolder(2);
                            importRequest.first = FileHelper.getResultUris(data);
                            importRequest.second = this.folderData;
                            (new ScanExporter(this)).start(importRequest, (pages, useOriginalFileName) -> this.refreshState());
                            break;
                        }
                        case 201: {
                            ArrayList selectedUris = ApiCompat.getSelectionUris(data);
                            if (selectedUris != null && selectedUris.size() > 0) {
                                // Unlike case 1, the selection count is passed as the last
                                // argument. Three picked images send 3.
                                CaptureSessionStore.importImages(this, selectedUris, this.folderData, null, false, "IMAGE_PICKER", 0, selectedUris.size());
                            }
                            break;
                        }
                        // Same flow as case 1, except that 12308 is passed on to importImages in
                        // place of 0.
                        case 12308: {
                            CVDatabaseHandler.getInstance().updateFolderLastUsed(this.folderData.documentId);
                            if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
                                ArrayList uris = FileHelper.getResultUris(data);
                                if (!uris.isEmpty()) {
                                    CaptureSessionStore.importImages(this, uris, this.folderData, null, false, "IMAGE_PICKER", 12308, 0);
                                }
                            } else {
                                ArrayList selectedUris = ApiCompat.getSelectionUris(data);
                                if (selectedUris != null && selectedUris.size() > 0) {
                                    CaptureSessionStore.importImages(this, selectedUris, this.folderData, null, false, "IMAGE_PICKER", 12308, 0);
                                }
                            }
                            break;
                        }
                        default:
                            return;
                    }
                } catch (Exception error) {
                    ErrorLogger.log(error);
                }

            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyInsets();
        if (this.viewLayoutHelper != null) {
            this.viewLayoutHelper.updateLayoutManager();
            this.imageAdapter.notifyAdapterDataSetChanged();
        }

        this.updateFabVisibility();
        if (this.searchController != null) {
            this.searchController.resetAdapter();
        }

        if (this.searchNotFoundLayout != null) {
            try {
                LinearLayout emptyLayout = (LinearLayout) this.searchNotFoundLayout;
                ImageView emptyImage = this.findViewById(R.id.empty_image_view);
                if (emptyLayout != null) {
                    ViewGroup.LayoutParams imageParams = emptyImage.getLayoutParams();
                    // In landscape the empty-state layout turns horizontal with a 180 x 160 dp
                    // image. Otherwise it is vertical with a 300 x 300 dp image. A missing image
                    // view or a layout of another type is logged, not thrown.
                    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        emptyLayout.setOrientation(LinearLayout.HORIZONTAL);
                        imageParams.width = DocUtils.dpToPx(180, ModuleAppConfig.instance);
                        imageParams.height = DocUtils.dpToPx(160, ModuleAppConfig.instance);
                    } else {
                        emptyLayout.setOrientation(LinearLayout.VERTICAL);
                        imageParams.width = DocUtils.dpToPx(300, ModuleAppConfig.instance);
                        imageParams.height = DocUtils.dpToPx(300, ModuleAppConfig.instance);
                    }

                    emptyImage.setLayoutParams(imageParams);
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }

    }

    /**
     * Order matters below: the views that loadImages touches are found before it runs,
     * viewLayoutHelper exists before updateFooterVisibility, and selectionState is set before any
     * click can reach onClick or onLongClick.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.image_frag_view);
        this.applyInsets();
        // Stores fav_file_view_mode as true each time this screen is created.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("fav_file_view_mode", true);
        BillingUtils.logEvent("ImageActivity open");
        // Drops any pending sticky Refreshfile event before onStart registers, so a stale one does
        // not trigger an extra reload right after the initial load.
        ActivityUtils.removeStickyEvent(UtilBusEvent.Refreshfile.class);
        this.presenter = new BsMenuHandler();
        this.presenter.ImageActivity = this;
        // The intent extra is read only when folderData is still null.
        if (this.folderData == null) {
            this.folderData = this.getIntent().getParcelableExtra("folderDataModalKey");
        }

        PreferenceManager.getDefaultSharedPreferences(this);
        this.activityRef = this;
        this.toolbar = this.findViewById(R.id.image_toolbar);
        this.toolbar.setTitle("");
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after the toolbar is found, because updateToolbarTitle skips the update while the
        // toolbar is null.
        this.updateToolbarTitle();
        this.toolbar.setNavigationOnClickListener(new ImageActivityClickListener(this, 2));
        // Registered only once per instance, and goBack relies on this same callback object to
        // toggle it.
        if (this.backPressedCallback == null) {
            this.backPressedCallback = new BackPressHandler(this, 11);
            this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        }

        // The rename hint shows until showRenameDialog turns the preference off. The default is
        // true, so a fresh install shows it.
        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("TOOLBAR_SUBTITLE", true)) {
            String subTitle = ModuleAppConfig.instance.getString(R.string.click_to_rename);
            this.toolbar.setSubtitle(subTitle);
        }

        // FolderSaveHelper is kept here so onActivityResult can hand folder-related results to it.
        VariantHolder syncWarningHolder = new VariantHolder(8);
        syncWarningHolder.tertiary = new FolderSaveHelper(this);
        syncWarningHolder.primary = (MaterialCardView) this.findViewById(R.id.sync_warning_card);
        syncWarningHolder.secondary = (TextView) this.findViewById(R.id.sync_warning_msg);

        this.syncWarning = syncWarningHolder;
        this.recyclerView = this.findViewById(R.id.recycler_image_view);
        this.fastScroller = this.findViewById(R.id.fastscroll);
        this.chipCount = this.findViewById(R.id.chip_count);
        this.searchNotFoundLayout = this.findViewById(R.id.search_not_found_layout);
        this.loaderBar = this.findViewById(R.id.loader_bar);
        this.fileHelper = new FileHelper(this);
        this.imageAdapter = new FastItemAdapter();
        this.imageAdapter.withSelectable(true);
        // The load is asynchronous, so attaching the adapter on the next line still happens before
        // results arrive. The recycler and loaderBar have already been found above, because
        // loadImages hides one and shows the other.
        this.loadImages(true, false);
        this.recyclerView.setAdapter(this.imageAdapter);
        this.imageAdapter.getSelectExtension().withSelectable(true);
        FastItemAdapter pageAdapter = this.imageAdapter;
        SelectExtension selectExtension = pageAdapter.getSelectExtension();
        // Multi-select with select-on-long-click lets one long press both select a page and open
        // the action mode in onLongClick.
        selectExtension.withMultiSelect(true);
        selectExtension.withSelectOnLongClick(true);
        ImageActionModeCallback actionModeCallback = new ImageActionModeCallback(this);
        this.actionModeBuilder = new ActionModeController(pageAdapter, R.menu.image_select_menu, actionModeCallback);
        this.imageAdapter.withOnClickListener(this);
        this.imageAdapter.withOnLongClickListener(this);
        this.imageAdapter.withEventHook(new ActionItemHandler(this, 7));
        // Bundles this activity and the page adapter into pickerHelper.
        CropSelection moveSelection = new CropSelection(2, false);
        moveSelection.primary = this;
        moveSelection.secondary = pageAdapter;
        this.pickerHelper = moveSelection;
        IconicsImageView cameraButton = this.findViewById(R.id.camera_btn);
        IconicsImageView importButton = this.findViewById(R.id.gallery_btn);
        IconicsImageView cameraButtonLarge = this.findViewById(R.id.camera_btn_l);
        IconicsImageView importButtonLarge = this.findViewById(R.id.gallery_btn_l);
        this.fabTwoButton = this.findViewById(R.id.fab_two_button);
        this.fabTwoButtonLarge = this.findViewById(R.id.fab_two_button_large);
        IconDrawable imageDrawable = new IconDrawable(this, CommunityMaterial.Icon2.cmd_image);
        imageDrawable.colorRes(R.color.white);
        imageDrawable.paddingDp(8);
        importButton.setImageDrawable(imageDrawable);
        // Each listener instance is shared by the small and large FAB variants, so both layouts
        // behave the same.
        ImageActivityClickListener openCamera = new ImageActivityClickListener(this, 0);
        ImageActivityClickListener importImages = new ImageActivityClickListener(this, 1);
        cameraButton.setOnClickListener(openCamera);
        cameraButtonLarge.setOnClickListener(openCamera);
        importButton.setOnClickListener(importImages);
        importButtonLarge.setOnClickListener(importImages);
        // After recreation, the camera target uri and each adapter extension's state are restored,
        // which covers the selection.
        if (savedInstanceState != null) {
            this.fileUri = savedInstanceState.getParcelable("FILE_URI_KEY");
            Iterator extensions = this.imageAdapter.getExtensions().iterator();

            while (extensions.hasNext()) {
                IAdapterExtension extension = (IAdapterExtension) extensions.next();
                extension.withSavedInstanceState(savedInstanceState, "");
            }
        }

        // Long-press dragging is switched off, so ItemTouchHelper moves rows only when onLongClick
        // calls startDrag.
        this.dragCallback = new SimpleDragCallback(this);
        this.itemTouchHelper = new ItemTouchHelper(this.dragCallback);
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
        this.dragCallback.setIsDragEnabled(false);
        // Builds the layout helper with the preference key updateFabVisibility also reads, then
        // applies the saved layout at once.
        this.viewLayoutHelper = new BannerFetchCallback(this.imageAdapter, this.recyclerView, this, "IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2", false);
        this.viewLayoutHelper.updateLayoutManager();
        this.selectionHolder = new SelectedItemsHolder();
        // From here resetActionMode and the click handlers can use selectionState.
        // SelectedItemsHolder receives every selection change.
        this.selectionState = this.imageAdapter.getSelectExtension();
        this.selectionState.withSelectionListener(this.selectionHolder);
        this.initGlobal("IMAGE_ACTIVITY");
        this.toolbar.setOnClickListener(new ImageActivityClickListener(this, 3));
        (new OcrMessageLayout(this)).observeOcrProgress();
        // Runs after viewLayoutHelper exists, since updateFooterVisibility calls applyViewLayout.
        this.presenter.updateFooterVisibility(false);
        BsMenuHandler pageChipPresenter = this.presenter;
        // page indicator
        this.chipCount.setText("1/" + this.imageAdapter.getAdapterItems().size());
        this.recyclerView.addOnScrollListener(new PageIndicatorScrollListener(pageChipPresenter));
        this.chipCount.setOnClickListener(new ActionClickListener(pageChipPresenter, 3));
        // With the IMPORT_IMAGE_TOOLTIP extra, a tooltip on the gallery button appears after 500
        // ms.
        if ((this.getIntent() != null ? this.getIntent().getBooleanExtra("IMPORT_IMAGE_TOOLTIP", false) : false)) {
            Handler tooltipHandler = new Handler(Looper.getMainLooper());
            Runnable openPopup = () -> MenuHelper.showTooltip(this, R.string.import_here, this.findViewById(R.id.gallery_btn), true, 1, null);
            tooltipHandler.postDelayed(openPopup, 500L);
        }

    }

    /**
     * The search click listener needs the inflated menu, so it is attached here rather than in
     * onCreate. The same IMPORT_IMAGE_TOOLTIP extra that drives the gallery tooltip also shows one
     * on the open_as_pdf item, posted so it runs after the menu has been set up.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActivityUtils.inflateMenuWithIcons(this.getMenuInflater(), this, R.menu.image_fragement_menu, menu, true);
        MenuItem searchItem = menu.findItem(R.id.search_section);
        if (searchItem != null) {
            searchItem.setOnMenuItemClickListener(new SearchMenuItemListener(this, menu));
        }

        boolean showTooltip = false;
        if (this.getIntent() != null) {
            showTooltip = this.getIntent().getBooleanExtra("IMPORT_IMAGE_TOOLTIP", false);
        }

        if (showTooltip) {
            Handler handler = new Handler();
            Runnable runnable = () -> MenuHelper.showTooltip(this, R.string.open_as_pdf, this.findViewById(R.id.open_as_pdf), true, 0, null);
            handler.post(runnable);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Closes and drops any reorder session before the activity is torn down, so it is not reused.
     */
    @Override
    public final void onDestroy() {
        if (this.reorderSession != null) {
            this.reorderSession.close();
            this.reorderSession = null;
        }
        super.onDestroy();
    }

    /**
     * The sticky event is removed first, so a later register does not redeliver it. The name is
     * reloaded from the database, and the old name is kept when the folder lookup returns null.
     * The title is refreshed in every case.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(UtilBusEvent.RefreshFolderName name) {
        EventBus.getDefault().removeStickyEvent(name);
        if (this.folderData != null) {
            FolderListItem folderBean = CVDatabaseHandler.getInstance().getFolder(this.folderData.documentId);
            if (folderBean != null) {
                this.folderData.baseName = folderBean.baseName;
            }
        }

        this.updateToolbarTitle();
    }

    /**
     * Only refreshes the title from the in-memory name without reading the database, after
     * removing the sticky event.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(UtilBusEvent.RefreshFolderNameToolbar toolbarName) {
        EventBus.getDefault().removeStickyEvent(toolbarName);
        this.updateToolbarTitle();
    }

    /**
     * The layout manager is reapplied before the reload, so a layout change made elsewhere takes
     * effect on the refreshed list.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(UtilBusEvent.Refreshfile refreshUI) {
        EventBus.getDefault().removeStickyEvent(refreshUI);
        if (this.viewLayoutHelper != null) {
            this.viewLayoutHelper.updateLayoutManager();
        }

        this.refreshState();
    }

    /**
     * more_items builds and shows the full document bottom sheet. open_as_pdf goes straight to the
     * presenter's PDF_JPEG handler, and any other item falls back to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.more_items) {
            BsMenuHandler menuHandler = this.presenter;
            FolderListItem folderData = this.folderData;

            // The sheet is titled with the document name. Ungrouped actions are added one by one,
            // and related actions are grouped under header items.
            BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(this, folderData.baseName);
            bottomSheetMenu.expanded = true;
            IconDrawable pdfIcon = IconFactory.createColoredIcon(R.color.red_500, CustomCDSFont.Icon.cds_document_file_pdf1);
            pdfIcon.paddingDp(12);
            bottomSheetMenu.addItem(BSMenu.PDF_JPEG, pdfIcon, false);
            bottomSheetMenu.addItem(BSMenu.SHARE, IconFactory.createColoredIcon(R.color.orange_500, CommunityMaterial.Icon3.cmd_share_variant), false);
            bottomSheetMenu.addItem(BSMenu.SEND_TO_ME, IconFactory.createColoredIcon(R.color.blue_500, CommunityMaterial.Icon.cmd_email), false);
            bottomSheetMenu.addItem(BSMenu.COMPRESS, IconFactory.createColoredIcon(R.color.green_500, CommunityMaterial.Icon.cmd_arrow_collapse), false);
            IconDrawable saveIcon = IconFactory.createColoredIcon(R.color.amber_500, CommunityMaterial.Icon.cmd_content_save);
            saveIcon.paddingDp(12);
            bottomSheetMenu.addItem(BSMenu.SAVE_TO_GALLERY, saveIcon, false);
            bottomSheetMenu.addItem(BSMenu.DELETE, IconFactory.createColoredIcon(R.color.red_500, CommunityMaterial.Icon.cmd_delete), false);

            bottomSheetMenu.add(new MenuHeader(0));

            LinkedList importMenu = new LinkedList();

            BottomSheetMenuItem groupHeader;
            // groupHeader is reassigned for each group, and each group gets its own new LinkedList
            // of entries.
            groupHeader = new BottomSheetMenuItem(BSMenu.IMPORT, BSMenu.IMPORT.title(), IconFactory.create(CommunityMaterial.Icon2.cmd_import));

            String name = ModuleAppConfig.instance.getString(R.string.pdf);
            String sideText = ModuleAppConfig.instance.getString(R.string.pdf_side_text);

            SpannableString pdfTitle;
            try {
                // With a 3-character name and a 10-character side text, the span covers indexes 4
                // to 14, leaving the name and the joining space at full size.
                String titleText = name + " " + sideText;
                pdfTitle = new SpannableString(titleText);
                // The side text is drawn at 6/7 of the base size, so 14 sp becomes 12 sp. If
                // building the span fails, the title falls back to the plain PDF string.
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85714287F);
                pdfTitle.setSpan(sizeSpan, name.length() + 1, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ex) {
                pdfTitle = new SpannableString(ModuleAppConfig.instance.getString(R.string.pdf));
            }

            BottomSheetMenuItem importPdf = new BottomSheetMenuItem(BSMenu.IMPORT_PDF, pdfTitle, IconFactory.create(CustomCDSFont.Icon.cds_picture_as_pdf), true);
            importMenu.add(new BSMenuEntry(importPdf));
            BottomSheetMenuItem importFromGallery = new BottomSheetMenuItem(BSMenu.IMPORT_FROM_GALLERY, BSMenu.IMPORT_FROM_GALLERY.title(), IconFactory.create(CommunityMaterial.Icon2.cmd_folder_image), 0);
            importMenu.add(new BSMenuEntry(importFromGallery));
            BottomSheetMenuItem idPhoto = new BottomSheetMenuItem(BSMenu.ID_PHOTO, BSMenu.ID_PHOTO.title(), IconFactory.create(CommunityMaterial.Icon.cmd_badge_account_horizontal_outline), 0);
            importMenu.add(new BSMenuEntry(idPhoto));
            BottomSheetMenuItem photoIdCard = new BottomSheetMenuItem(BSMenu.PHOTO_ID_CARD, BSMenu.PHOTO_ID_CARD.title(), IconFactory.create(CommunityMaterial.Icon.cmd_card_text_outline), 0);
            importMenu.add(new BSMenuEntry(photoIdCard));
            bottomSheetMenu.addGroup(groupHeader, importMenu);

            LinkedList editMenu = new LinkedList();
            groupHeader = new BottomSheetMenuItem(BSMenu.EDIT, BSMenu.EDIT.title(), IconFactory.create(CommunityMaterial.Icon.cmd_clipboard_edit_outline));

            BottomSheetMenuItem manualEdit = new BottomSheetMenuItem(BSMenu.MANUAL_EDIT, BSMenu.MANUAL_EDIT.title(), ModuleAppConfig.instance.getString(R.string.manual_edit_subtitle), IconFactory.create(CommunityMaterial.Icon3.cmd_square_edit_outline));
            editMenu.add(new BSMenuEntry(manualEdit));
            BottomSheetMenuItem autoEdit = new BottomSheetMenuItem(BSMenu.DOCUMENT_EDITING, BSMenu.DOCUMENT_EDITING.title(), ModuleAppConfig.instance.getString(R.string.batch_edit_subtitle), IconFactory.create(CommunityMaterial.Icon3.cmd_pencil_box_multiple));
            editMenu.add(new BSMenuEntry(autoEdit));
            bottomSheetMenu.addGroup(groupHeader, editMenu);

            bottomSheetMenu.add(new MenuHeader(56));
            bottomSheetMenu.addItem(BSMenu.COPY, IconFactory.create(CommunityMaterial.Icon.cmd_content_copy), true);

            LinkedList moveMenu = new LinkedList();
            groupHeader = new BottomSheetMenuItem(BSMenu.MOVE, BSMenu.MOVE.title(), IconFactory.create(CommunityMaterial.Icon.cmd_arrow_all));

            BottomSheetMenuItem moveDocument = new BottomSheetMenuItem(BSMenu.MOVE_DOCUMENT, BSMenu.MOVE_DOCUMENT.title(), IconFactory.create(CommunityMaterial.Icon.cmd_cursor_move), 0);
            moveMenu.add(new BSMenuEntry(moveDocument));
            BottomSheetMenuItem movePages = new BottomSheetMenuItem(BSMenu.BATCH_MOVE_PAGES, BSMenu.BATCH_MOVE_PAGES.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_page_next), 0);
            moveMenu.add(new BSMenuEntry(movePages));
            bottomSheetMenu.addGroup(groupHeader, moveMenu);

            IconDrawable cloudIcon = IconFactory.create(CommunityMaterial.Icon.cmd_cloud_upload_outline);
            cloudIcon.paddingDp(0);
            bottomSheetMenu.addItem(BSMenu.SAVE_TO_CLOUD, cloudIcon, true);
            bottomSheetMenu.add(new MenuHeader(56));

            LinkedList sortMenu = new LinkedList();
            groupHeader = new BottomSheetMenuItem(BSMenu.SORT_BY, ModuleAppConfig.instance.getString(R.string.page_order_title), IconFactory.create(CommunityMaterial.Icon3.cmd_sort));

            BottomSheetMenuItem scanningOrder = new BottomSheetMenuItem(BSMenu.DATE_CREATED_ASC_DATE, ModuleAppConfig.instance.getString(R.string.page_scanning_order), IconFactory.create(CommunityMaterial.Icon3.cmd_sort_ascending), 0);
            sortMenu.add(new BSMenuEntry(scanningOrder));
            BottomSheetMenuItem manualOrder = new BottomSheetMenuItem(BSMenu.MANUAL_ORDERING, ModuleAppConfig.instance.getString(R.string.page_manual_order), IconFactory.create(CommunityMaterial.Icon3.cmd_sort), 0);
            sortMenu.add(new BSMenuEntry(manualOrder));
            bottomSheetMenu.addGroup(groupHeader, sortMenu);

            LinkedList subMenu = new LinkedList();
            groupHeader = new BottomSheetMenuItem(BSMenu.VIEW_MODE, BSMenu.VIEW_MODE.title(), IconFactory.create(CustomCDSFont.Icon.cds_eye));

            BottomSheetMenuItem listView = new BottomSheetMenuItem(BSMenu.LIST, BSMenu.LIST.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_view_list), 0);
            subMenu.add(new BSMenuEntry(listView));
            BottomSheetMenuItem fullPage = new BottomSheetMenuItem(BSMenu.FULL_PAGE, BSMenu.FULL_PAGE.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_overscan), 0);
            subMenu.add(new BSMenuEntry(fullPage));
            BottomSheetMenuItem grid2x2 = new BottomSheetMenuItem(BSMenu.GRID_2X2, BSMenu.GRID_2X2.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_view_grid), 0);
            subMenu.add(new BSMenuEntry(grid2x2));
            BottomSheetMenuItem grid3x3 = new BottomSheetMenuItem(BSMenu.GRID_3X3, BSMenu.GRID_3X3.title(), IconFactory.create(CommunityMaterial.Icon2.cmd_grid), 0);
            subMenu.add(new BSMenuEntry(grid3x3));
            BottomSheetMenuItem grid4x4 = new BottomSheetMenuItem(BSMenu.GRID_4X4, BSMenu.GRID_4X4.title(), IconFactory.create(CommunityMaterial.Icon2.cmd_grid), 0);
            subMenu.add(new BSMenuEntry(grid4x4));
            bottomSheetMenu.addGroup(groupHeader, subMenu);

            subMenu = new LinkedList();
            groupHeader = new BottomSheetMenuItem(BSMenu.MORE, BSMenu.MORE.title(), IconFactory.create(CommunityMaterial.Icon.cmd_dots_vertical_circle));
            BottomSheetMenuItem collage = new BottomSheetMenuItem(BSMenu.COLLAGE, BSMenu.COLLAGE.title(), IconFactory.create(CommunityMaterial.Icon.cmd_collage), 0);
            subMenu.add(new BSMenuEntry(collage));
            BottomSheetMenuItem rename = new BottomSheetMenuItem(BSMenu.RENAME, BSMenu.RENAME.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_rename_box), 0);
            subMenu.add(new BSMenuEntry(rename));
            BottomSheetMenuItem renamePages = new BottomSheetMenuItem(BSMenu.BATCH_RENAME_PAGES, BSMenu.BATCH_RENAME_PAGES.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_page_next), 0);
            subMenu.add(new BSMenuEntry(renamePages));
            BottomSheetMenuItem ocrText = new BottomSheetMenuItem(BSMenu.OCR_TEXT, BSMenu.OCR_TEXT.title(), IconFactory.create(CommunityMaterial.Icon2.cmd_format_text), 0);
            subMenu.add(new BSMenuEntry(ocrText));
            bottomSheetMenu.addGroup(groupHeader, subMenu);
            // Items and the footer get separate listener instances built from the same presenter
            // and folder.
            bottomSheetMenu.listener = new BottomSheetMenuListener(menuHandler, folderData);
            bottomSheetMenu.footerListener = new BottomSheetMenuListener(menuHandler, folderData);
            // The summary counts only page items. A list of 12 pages plus any non-page rows reads
            // "12" followed by the pages string.
            String sizeText = filterImages(this.imageAdapter.getAdapterItems()).size() + " " + ModuleAppConfig.instance.getString(R.string.pages);
            IconDrawable docImage = IconFactory.create(CommunityMaterial.Icon2.cmd_file_document_multiple_outline);
            bottomSheetMenu.sizeSummary = sizeText;
            bottomSheetMenu.summaryIcon = docImage;
            // This placeholder stays until the background size task finishes.
            bottomSheetMenu.summaryText = ModuleAppConfig.instance.getString(R.string.calculating);
            bottomSheetMenu.build().show();
            TextView textView = bottomSheetMenu.sizeText;
            // folder size is calculated in the background and shown when ready
            SupplierTask sizeTask = new SupplierTask(folderData, 3);
            // The size is computed off the UI thread and written into the sheet's sizeText view on
            // the UI executor. sizeText is read after build(), once the sheet has been built.
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, sizeTask).continueWith(new TextViewResultCallback(0, textView), TaskResult.UI_THREAD_EXECUTOR);
            return true;
        } else if (itemId == R.id.open_as_pdf) {
            this.presenter.handleMenu(BSMenu.PDF_JPEG, this.folderData);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Any posted String triggers a reload. Unlike the other sticky handlers, this one does not
     * remove the event, so a sticky String is delivered again on each register in onStart.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onRefreshView(String tag) {
        this.refreshState();
    }

    /**
     * Only fileUri is written here, which is the value onCreate restores.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("FILE_URI_KEY", this.fileUri);
    }

    /**
     * Registering here delivers any pending sticky events to the handlers above, so they can
     * update the toolbar or reload before the screen is used.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Paired with onStart, so no event reaches a stopped activity.
     */
    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only page items react, and false is returned on every path. In multi-select the action mode
     * title is set to the new selection count. In normal mode the tap opens the batch editor for
     * that page.
     */
    @Override
    public final boolean onClick(View view, IAdapter adapter, IItem adapterItem, int position) {
        if (adapterItem instanceof FileDataModel) {
            if (this.imageActionMode == IMAGE_ACTION_MODE.MULTI_SELECT_MODE) {
                if (this.actionModeBuilder.actionMode != null) {
                    String selectedItems = String.valueOf(this.selectionState.getSelections().size());
                    this.actionModeBuilder.actionMode.setTitle(selectedItems);
                    this.actionModeBuilder.actionMode.invalidate();
                    // Deselecting the last page leaves multi-select entirely, as long as a session
                    // started by onLongClick is still held.
                    if (this.selectionState.getSelections().size() == 0 && this.multiSelectSession != null) {
                        this.resetActionMode();
                        return false;
                    }
                }
            } else if (this.imageActionMode == IMAGE_ACTION_MODE.NORMAL_MODE) {
                if (this.folderData != null) {
                    if (this.searchController != null) {
                        // Search is collapsed before the editor opens.
                        this.searchController.collapse();
                    }

                    BatchEditorData initData = new BatchEditorData();
                    FileDataModel page = (FileDataModel) adapterItem;
                    // A positive newEntryFlag is cleared in the database and in the model, and
                    // other screens are told to refresh. The row is rebound below either way.
                    if (page.newEntryFlag > 0) {
                        CVDatabaseHandler.getInstance().clearNewEntryFlag(page.id);
                        page.newEntryFlag = 0;
                        CameraCaptureHelper.postRefreshEvents();
                    }

                    this.imageAdapter.notifyItemChanged(position);
                    initData.setFolderBean(this.folderData);
                    initData.setImageDataModel(page);
                    // The page is passed as the image model with position -1 and the creator name
                    // "ImageActivity".
                    initData.currentPosition = -1;
                    initData.objCreatorName = "ImageActivity";
                    CaptureSessionStore.openBatchEditor(this, initData);
                }
            }
        }

        return false;
    }
}
