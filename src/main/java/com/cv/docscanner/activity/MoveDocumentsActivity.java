/*
 * Lets the user choose where the files or folders described by a TransferModel from the launching
 * intent should be moved or copied. loadFolder lists one level at a time: sub-folders under a
 * header, then documents under another. It saves the list's scroll state per folder id in
 * scrollStates so a folder can be reopened at its old position. Clicking a BucketItem2 row opens
 * that folder, while clicking a FolderListItem row asks for confirmation in confirmMove, whose Yes
 * runs the transfer. currentFolderId, starting at 0 for the top level, is shared by loading,
 * search and the toolbar. showMoveSuccess reports success and closes, and onDestroy posts refresh
 * events every time.
 */
package com.cv.docscanner.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.common.SearchManager;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;

import unnamed.ActionItemHandler;
import unnamed.ActivityUtils;
import unnamed.AppUtils2Kt;
import unnamed.BackPressHandler;
import unnamed.BucketItem2;
import unnamed.BuilderUtils;
import unnamed.FileHelper;
import unnamed.FolderListItem;
import unnamed.FolderQuery;
import unnamed.DocumentQuery;
import unnamed.DialogCancelListener;
import unnamed.AppHelperHub;
import unnamed.IconFactory;
import unnamed.SectionHeaderItem;
import unnamed.ViewClickListener;
import unnamed.TransferModel;
import unnamed.ErrorLogger;

public class MoveDocumentsActivity extends BaseActivity {
    public TransferModel transferModel;
    public View createFolderView;
    public AppHelperHub selectionHelper;
    public SearchManager searchHelper;
    public TextView moveHereText;
    public View emptyView;
    public static final int DEFAULT_ID = 0;

    public MoveDocumentsActivity activity;

    public FastItemAdapter adapter;
    public RecyclerView folderRecyclerView;

    public View moveHereView;
    public BackPressHandler backPressCallback;
    /**
     * One saved layout state per visited folder id. Entries are overwritten on each revisit and
     * never removed while the screen lives.
     */
    public final HashMap<Long, Parcelable> scrollStates = new HashMap();
    public Toolbar toolbar;
    public TextView notFoundText;
    /**
     * 0 is the top level. loadFolder changes this only after both lists for the new folder have
     * been added.
     */
    public long currentFolderId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_documents);
        if (backPressCallback == null) {
            backPressCallback = new BackPressHandler(this, 15);
            getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        }
        applyInsets();
        activity = this;

        Parcelable modelObj = getIntent().getParcelableExtra("TRANSFER_MODEL_KEY");

        // A missing extra comes back null, which fails the instanceof test and leaves
        // transferModel null for the check below.
        if (modelObj instanceof TransferModel) {
            transferModel = (TransferModel) modelObj;
            // prepare() runs before any ids or the moved folder are read.
            transferModel.prepare();
        }
        //Make sure that the transfer-model is correct. If not, show a message and close the screen
        if (transferModel == null || transferModel.transferType == null) {
            Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.no_files_to_move), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // When both the file and folder id lists are empty there is nothing to transfer, so the
        // screen closes with the same message.
        if ((transferModel.getFileIds() == null ||
                transferModel.getFileIds().isEmpty()) &&
                transferModel.getFolderIds().isEmpty()) {
            Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.no_files_to_move), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String title = transferModel != null ? transferModel.transferType.getDisableName() : "";

        //Set the toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setSubtitle(R.string.select_a_target_Folder);
        // loadFolder swaps this close icon for a back arrow whenever a sub-folder is shown, and
        // restores it at the top level.
        toolbar.setNavigationIcon(IconFactory.create(CommunityMaterial.Icon.cmd_close).colorRes(R.color.white));
        setSupportActionBar(toolbar);
        // Same as back: the parent folder, or close at the root.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        createFolderView = findViewById(R.id.create_folder);
        moveHereView = findViewById(R.id.move_here);
        emptyView = findViewById(R.id.empty_view);
        moveHereText = findViewById(R.id.move_here_text_view);
        folderRecyclerView = findViewById(R.id.folder_recycler_view);
        notFoundText = findViewById(R.id.search_not_found_txt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        folderRecyclerView.setLayoutManager(layoutManager);

        folderRecyclerView.setItemAnimator(new DefaultItemAnimator());

        this.adapter = new FastItemAdapter();
        adapter.withSelectable(true);
        folderRecyclerView.setAdapter(adapter);
        adapter.withSelectable(false);
        // A folder opens; a document is the target to confirm.
        adapter.withOnClickListener((v, a, item, position) -> {
            if (item instanceof BucketItem2) {
                loadFolder(((BucketItem2) item).bucketId, true);
            } else if (item instanceof FolderListItem) {
                confirmMove((FolderListItem) item);
            }
            return false;
        });
        adapter.withEventHook(new ActionItemHandler(this, 8));

        //Set the click listeners
        createFolderView.setOnClickListener(new ViewClickListener(this, 0));
        moveHereView.setOnClickListener(new ViewClickListener(this, 1));

        selectionHelper = new AppHelperHub(adapter, folderRecyclerView, this, null);
        selectionHelper.createLayoutManager();

        //Let us just load the data here;
        loadFolder(currentFolderId, false);

        // Count shown on the button. A folder moved as a whole counts as 1; otherwise the file id count is
        // used, then the folder id count. For example, no such folder and 3 files gives "(3)".
        int size = transferModel.sourceFolder != null ? 1 :
            !transferModel.getFileIds().isEmpty() ? transferModel.getFileIds().size() :
                    !transferModel.getFolderIds().isEmpty() ? transferModel.getFolderIds().size() : 0;

        //Set the text
        moveHereText.setText(transferModel.transferType.getButtonText() + " (" + size + ")");
    }

    /**
     * Rebuilds the layout manager and insets for the new configuration, then reloads the same
     * folder with isReset false. loadFolder first saves the scroll state under currentFolderId and
     * then restores that same entry, so the position survives the rebuild.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (selectionHelper != null) {
            selectionHelper.createLayoutManager();
        }
        applyInsets();
        loadFolder(currentFolderId, false); }

    public final void applyInsets() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.folder_recycler_view), true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.move_bucket_bottom_layout), true, false, true, true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.move_menu, menu, false);
        // The callbacks tie search to the folder on screen: collapsing the search reloads it, and
        // searches start from it.
        searchHelper = new SearchManager(this, notFoundText, menu, adapter, new SearchManager.SearchCallback() {
            @Override
            public void onExpand() {
            }

            // Leaving the search shows the current folder again.
            @Override
            public void onCollapse() {
                loadFolder(currentFolderId, false);
            }

            @Override
            public void setVisibility(int visibility) {
                emptyView.setVisibility(visibility);
            }

            // Searches run from the folder shown.
            @Override
            public long getSearchTime() {
                return currentFolderId;
            }
        }, false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Saves the outgoing folder's scroll state before the adapter is cleared, so the state
     * captured belongs to the old list. It then rebuilds the rows for parentId and updates the
     * toolbar. For example, from the top level (0), clicking folder 5 stores the state under 0 and
     * loads 5 with isReset true, so folder 5 opens at its top. A later loadFolder(0, false) brings
     * back the saved position for 0.
     */
    public final void loadFolder(long parentId, boolean isReset) {
        HashMap<Long, Parcelable> scrollState = this.scrollStates;
        long previousFolderId = currentFolderId;

        try {
            Parcelable parcelable = FileHelper.saveState(folderRecyclerView);
            // This also happens when parentId equals the current folder, which is what lets a
            // plain reload keep its place.
            scrollState.put(previousFolderId, parcelable);

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        adapter.clear();
        // The type cache is emptied on every load, so it holds nothing from the previous folder.
        adapter.clearTypeInstance();

        FolderQuery query = new FolderQuery(parentId, DEFAULT_ID);
        query.viewLayout = ViewLayout.LIST_VIEW;
        //Update the list
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        ArrayList<BucketItem2> buckets = db.getBuckets(query);
        //Let us now set the flags
        if (transferModel.sourceFolder == null) {
            for (BucketItem2 properties : buckets) {
                properties.withSelectable(true);
            }

        } else {
            ArrayList<BucketItem2> tmpBuckets = new ArrayList<>();
            // The folder being moved is dropped from the list by id, so it cannot be opened or
            // picked from here. The other folders are kept and made selectable.
            for (BucketItem2 properties : buckets) {
                if (properties.bucketId != transferModel.sourceFolder.bucketId) {
                    properties.withSelectable(true);
                    tmpBuckets.add(properties);
                }
            }

            buckets = tmpBuckets;
        }

        if (buckets.size() > 0) {
            // The header is added only when rows follow it, and it is marked neither selectable
            // nor enabled.
            adapter.add(((SectionHeaderItem) new SectionHeaderItem(null, "Folders", buckets.size(), true).withSelectable(false)).withEnabled(false));
        }
        adapter.add(buckets);

        DocumentQuery docQuery = new DocumentQuery(parentId, DEFAULT_ID);
        docQuery.includeEmpty = true;
        docQuery.viewLayout = ViewLayout.LIST_VIEW;
        docQuery.includeEmpty = false;
        ArrayList documents = db.getFolders(docQuery);
        // Selection flags on the document rows are set from transferModel before the rows are
        // added.
        AppUtils2Kt.updateSelectableFlags(documents, transferModel);

        if (documents.size() > 0) {
            adapter.add(((SectionHeaderItem) new SectionHeaderItem(null, "Documents", documents.size(), false).withSelectable(false)).withEnabled(false));
        }
        adapter.add(documents);

        // Set only after both lists are in the adapter, so previousFolderId at the top of this
        // method always names the folder that was on screen.
        currentFolderId = parentId;

        try {
            // A saved state is restored only when isReset is false. A click into a folder passes
            // true and starts at the top even if that folder was visited before.
            if (scrollState.get(parentId) != null && !isReset) {
                Parcelable parcelable = scrollState.get(parentId);
                FileHelper.restoreState(folderRecyclerView, parcelable);
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // DEFAULT_ID is 0, so any row, a header included, hides the empty view.
        if (adapter.getItemCount() > DEFAULT_ID) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (currentFolderId == 0) {
            toolbar.setSubtitle(R.string.select_a_target_Folder);
            IconFactory.setToolbarNavigationIcon(toolbar, CommunityMaterial.Icon.cmd_close);
        } else {
            //Update folder name
            BucketItem2 bucket = CVDatabaseHandler.getInstance().getBucket(currentFolderId);
            if (bucket != null) {
                toolbar.setSubtitle(bucket.name);
            }

            IconFactory.setToolbarNavigationIcon(toolbar, CommunityMaterial.Icon.cmd_arrow_left);
        }
    }

    /**
     * Chooses the move or copy question from transferType, adds the target's baseName after it and
     * shows a dialog that only Yes or No can close. Yes hands the target and this activity to
     * ViewClickListener.runTransfer.
     */
    public final void confirmMove(final FolderListItem moveTo) {
        //Now start confirmation based on type
        String message = ModuleAppConfig.instance.getString(R.string.are_you_sure_want_to_move_into);

        if (transferModel.transferType == TRANSFER_TYPE.COPY) {
            message = ModuleAppConfig.instance.getString(R.string.are_you_sure_want_to_copy_into);
        }

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
        message = BuilderUtils.startWith(message, "\n").append(moveTo.baseName).toString();
        dialog.content(message);
        dialog.cancelable(false);
        dialog.canceledOnTouchOutside(false);
        dialog.positiveText(ModuleAppConfig.instance.getString(R.string.yes));
        dialog.onPositive((d, which) -> ViewClickListener.runTransfer(this, moveTo));
        dialog.negativeText(ModuleAppConfig.instance.getString(R.string.no));
        dialog.onNegative((d, which) -> d.dismiss());
        dialog.show();
    }

    /**
     * Shows the type's success text, posts RefreshFolder and closes. onDestroy then posts
     * RefreshFolder and Refreshfile as well.
     */
    public final void showMoveSuccess() {
        Toast.makeText(this, transferModel.transferType.getSuccessMSG(), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
        finish();
    }

    /**
     * Posts both refresh events on every destroy, including the early finishes in onCreate and a
     * close without any transfer.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
    }
}
