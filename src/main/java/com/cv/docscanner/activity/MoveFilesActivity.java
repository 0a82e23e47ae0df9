/*
 * Screen where the user picks the target document for a set of selected pages, passed in as a
 * parcelable transfer model that says whether to move or copy them. onCreate reads and checks that
 * model, fills a list of documents from the database without the pages' own document, and wires a
 * tap on a row to transferTo and the "new document" card to a naming dialog. Both transfer paths
 * copy the files on a background executor behind a loading dialog and finish on the UI thread.
 * After a configuration change the list is re-queried and keeps its scroll position, and
 * destroying the screen posts refresh events.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityUtils;
import unnamed.AppUtils2Kt;
import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.DocumentNameTask;
import unnamed.DocumentQuery;
import unnamed.FileHelper;
import unnamed.FolderListItem;
import unnamed.IconFactory;
import unnamed.MenuCollapseListener;
import unnamed.ResultHandler2;
import unnamed.SearchQueryListener;
import unnamed.AppHelperHub;
import unnamed.ItemClickListener;
import unnamed.ClickListener;
import unnamed.TaskResult;
import unnamed.TransferModel;
import unnamed.IconDrawable;

public class MoveFilesActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set only in onCreate from the intent extra; loadFolders and both transfer methods read it,
     * so they must not run before onCreate has passed its check.
     */
    public TransferModel transferModel;
    public ImageView imageView;
    public RecyclerView folderRecyclerView;
    public AppHelperHub folderController;
    public FastItemAdapter folderAdapter;
    public MaterialDialog dialog;
    public CardView createNewDocCard;
    public MoveFilesActivity activity;

    /**
     * Queries the database with a DocumentQuery built from -1L and 0 in compact list layout, then
     * drops the pages' own document so it is never offered as a target; the result can be empty.
     */
    public ArrayList loadFolders() {
        DocumentQuery folderQuery=new DocumentQuery(-1L, 0);
        folderQuery.viewLayout = ViewLayout.LIST_VIEW_COMPACT;
        ArrayList subFolderList = CVDatabaseHandler.getInstance().getFolders(folderQuery);
        //remove the source folder
        for (Iterator iterator = subFolderList.iterator(); iterator.hasNext(); ) {
            FolderListItem folder = (FolderListItem) iterator.next();
            if (folder.documentId == transferModel.sourceFolderId) {
                iterator.remove();
            }
        }
        return subFolderList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //dismiss the dialog
        DocScannerUtils2.dismissSafely(dialog);

        if (folderController != null) {
            folderController.createLayoutManager();
        }

        // The recycler view is still null when onCreate finished early on a failed check, so there
        // is nothing to reload.
        if (folderRecyclerView == null) {
            return;
        }

        // The scroll state is captured before clear, because emptying the adapter would lose the
        // position it is restored to below.
        Parcelable savedRecyclerLayoutState = FileHelper.saveState(folderRecyclerView);
        folderAdapter.clear();
        // drop the cached view type instances before reloading the items
        folderAdapter.clearTypeInstance();
        // The list is queried again, so documents changed since the screen opened also appear.
        folderAdapter.set(loadFolders());
        //restore the scroll position
        FileHelper.restoreState(folderRecyclerView, savedRecyclerLayoutState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_files);

        /**
         * This is the user selected files
         */
        Intent intent = getIntent();
        // instanceof also turns a missing extra (null) or one of another type into the failure
        // case below.
        Parcelable transferExtra = intent.getParcelableExtra("TRANSFER_MODEL_KEY");
        if (transferExtra instanceof TransferModel) {
            transferModel = (TransferModel) transferExtra;
            // load() runs before the check below, which reads getFileList().
            transferModel.load();
        }
        // Without a type, with no files, or with a source id of 0 there is nothing to transfer:
        // the user sees a toast and the screen closes, and the early return leaves every view
        // field null.
        if (transferModel == null || transferModel.transferType == null || transferModel.getFileList().isEmpty() || transferModel.sourceFolderId == 0) {
            Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.no_files_to_move), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        activity=this;
        imageView = findViewById(R.id.image_view);

        TextView textView = findViewById(R.id.text_heading);

        if (textView != null) {
            // Only MOVE gets the move wording; any other transfer type shows the copy wording.
            if (transferModel.transferType == TRANSFER_TYPE.MOVE) {
                textView.setText(R.string.move_file_with_new_document);
            } else {
                textView.setText(R.string.copy_file_with_new_document);
            }
        }
        createNewDocCard = findViewById(R.id.create_new_doc_card);

        folderRecyclerView = findViewById(R.id.folder_recycler_view);
        folderRecyclerView.setItemAnimator(new DefaultItemAnimator());
        folderAdapter = new FastItemAdapter();

        folderRecyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        folderRecyclerView.setLayoutManager(linearLayoutManager);
        folderRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The items are set before the adapter is attached, so the first layout already shows the
        // filtered list.
        folderAdapter.set(loadFolders());

        folderRecyclerView.setAdapter(folderAdapter);
        // Taps do not toggle a selection state; the click listener below acts on them directly.
        folderAdapter.withSelectable(false);
        // A tapped document takes the pages (ItemClickListener kind 17 left this to the screen).
        folderAdapter.withOnClickListener((v, a, item, position) -> {
            // The cast holds because loadFolders, the only source of items, already cast each
            // element to FolderListItem; returning true marks the click as handled.
            transferTo((FolderListItem) item);
            return true;
        });

        IconDrawable iconDrawable = new IconDrawable(ModuleAppConfig.instance);
        iconDrawable.icon(CommunityMaterial.Icon2.cmd_image_plus);
        iconDrawable.colorRes(R.color.primary_dark);
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        iconDrawable.setShadowColor(Color.argb(110, 0, 0, 0));
        iconDrawable.paddingDp(10);
        iconDrawable.roundedCornersDp(62);
        imageView.setImageDrawable(iconDrawable);

        // The card does not transfer at once; it asks for a name first.
        createNewDocCard.setOnClickListener(v -> showNewDocumentDialog());

        // The helper receives the same adapter and recycler view, and its createLayoutManager is
        // called again after each configuration change.
        folderController = new AppHelperHub(folderAdapter, folderRecyclerView, MoveFilesActivity.this, null);
        folderController.createLayoutManager();

        String heading = "";
        if (transferModel != null) {
            // The toolbar title comes from the transfer type, so move and copy screens have
            // different headings.
            heading = transferModel.transferType.getDisableName();
        }
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(heading);
        myToolbar.setSubtitle(ModuleAppConfig.instance.getString(R.string.select_a_target_document));
        myToolbar.setNavigationIcon(IconFactory.create(CommunityMaterial.Icon.cmd_close).colorRes(R.color.white));
        setSupportActionBar(myToolbar);

        // The close icon leaves without transferring anything.
        myToolbar.setNavigationOnClickListener(v -> finish());
    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate menu
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), MoveFilesActivity.this, R.menu.move_menu, menu, false);

        MenuItem menuItem = menu.findItem(R.id.search_section);

        menuItem.setVisible(true);
        // Searching and expanding or collapsing the search item are handled by separate listener
        // objects bound to this screen.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 16));
        menuItem.setOnActionExpandListener(new MenuCollapseListener(this, 4));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The refresh events are posted on every destroy, whether or not a transfer ran and also
        // after an early finish, so subscribers reload their folder and file lists.
        super.onDestroy();
        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
    }

    /** "New document": the pages go into a new document named here, next to their own document. */
    public final void showNewDocumentDialog() {
        // The typed name is trimmed, so "  Notes  " becomes "Notes"; an empty or blank name closes
        // the dialog without creating anything.
        android.widget.EditText input = new android.widget.EditText(this);
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.document_name)
                .setView(input)
                .setPositiveButton(R.string.save, (d, which) -> {
                    if (input.getText().toString().trim().length() > 0) {
                        transferToNewDocument(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** The pages are copied (moved) into the existing document target; ResultHandler2 14 closes the screen. */
    public final void transferTo(FolderListItem targetDocument) {
        // The loading dialog is handed to the result handler, which runs on the UI thread once the
        // background copy returns.
        MaterialDialog progress = DocScannerUtils2.showLoadingDialog(this);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            // The transfer type goes along, so the same copy routine serves both moving and
            // copying.
            AppUtils2Kt.copyDocumentFiles(targetDocument, transferModel.getFileList(), transferModel.transferType);
            return null;
        }).continueWith(new ResultHandler2(14, this, progress), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * The new document is made in the folder of the pages' document (a unique name there) and the
     * pages are copied into it, and for a move taken out of their document (AppUtils2Kt
     * .copyDocumentFiles); ResultHandler2 14 then closes the screen.
     */
    public final void transferToNewDocument(String name) {
        MaterialDialog progress = DocScannerUtils2.showLoadingDialog(this);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            // The new document goes into the parent of the pages' document; if that document is no
            // longer found, bucket 0 is used instead.
            FolderListItem source = CVDatabaseHandler.getInstance().getFolder(transferModel.sourceFolderId);
            long bucketId = source != null ? source.parentId : 0L;
            // The typed name is sanitized first and then made unique within that bucket, and the
            // new document gets a fresh unique id.
            FolderListItem folder = BackupManager.createFolder(DocScannerUtils2.uniqueId(), bucketId,
                    DocumentNameTask.uniqueFolderName(bucketId, DocScannerUtils2.sanitizeFileName(name, false)));
            // The pages go into the newly created document in the same way transferTo puts them
            // into an existing one.
            AppUtils2Kt.copyDocumentFiles(folder, transferModel.getFileList(), transferModel.transferType);
            return null;
        }).continueWith(new ResultHandler2(14, this, progress), TaskResult.UI_THREAD_EXECUTOR);
    }
}
