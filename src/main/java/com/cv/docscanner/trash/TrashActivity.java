/*
 * Shows the bin and its bulk actions. loadTrashItems clears the adapter and trashItems, then adds
 * a header and TrashItem rows for each non-empty group of the bin's folders, documents, pages and
 * QR codes; it shows an empty layout when nothing was added. refreshList wraps that load and
 * reapplies an open search, and it runs on create, after a restore, and on each sticky
 * RefreshTrashList event received while the activity is started. A case-insensitive name filter
 * drives the search view, and itemsFiltered switches the empty text. The menu restores everything
 * by clearing the trash markers in the bucket, folder and image_items tables and the QR store, or
 * opens a delete confirmation, and deleteItem removes a single entry according to its type.
 */
package com.cv.docscanner.trash;

import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemFilter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ItemFilterListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityUtils;
import unnamed.AppUtils3;
import unnamed.BillingUtils;
import unnamed.BucketItem2;
import unnamed.DialogClickListener;
import unnamed.DocScannerUtils2;
import unnamed.DocumentQuery;

import unnamed.ErrorLogger;
import unnamed.FileDataModel;
import unnamed.FileUtils;
import unnamed.FolderListItem;
import unnamed.FolderQuery;
import unnamed.HeaderItem;
import unnamed.PlacementOptions;
import unnamed.TrashItem;
import unnamed.TrashItemBinder;

public class TrashActivity extends BaseActivity implements ItemFilterListener<IItem> {

    /**
     * Self reference set in onCreate and used by deleteItem and onCreateOptionsMenu; it is null
     * before onCreate runs.
     */
    public TrashActivity trashActivity;
    public static final int DEFAULT_INT = 0;
    public RecyclerView trashList;
    public RelativeLayout emptyLayout;
    public TextView emptyText;
    public LinearLayout noItemLayout;
    public FastItemAdapter adapter;
    public Toolbar toolbar;
    /**
     * Built in onCreate; onCreateOptionsMenu attaches it only if it already exists, and
     * refreshList calls it to reapply a search.
     */
    public SearchView.OnQueryTextListener searchListener;
    /**
     * Reset at each load and raised for each folder, document or page section added; the QR
     * section does not raise it.
     */
    public int sectionCount = 0;
    public SearchView searchView;
    /** Every entry of the bin, also those that an open search hides from the adapter. */
    public ArrayList trashItems = new ArrayList();


    /**
     * Wraps each raw entry in a TrashItem hosted by this activity, keeps the wrappers in
     * trashItems and appends a header, then the wrappers, to the adapter. For two folders the
     * adapter grows by three rows: one header and two items.
     */
    public final void addSection(String header, ArrayList itemList) {
        ArrayList trashItemArrayList = new ArrayList();
        for (Object item : itemList) {
            TrashItem fileItem = new TrashItem();
            fileItem.item = item;
            fileItem.host = this;
            trashItemArrayList.add(fileItem);
        }
        this.trashItems.addAll(trashItemArrayList);
        HeaderItem sectionHeader = new HeaderItem();
        sectionHeader.title = header;
        sectionHeader.subtitle = "";
        this.adapter.add(sectionHeader);
        this.adapter.add(trashItemArrayList);
    }



    /**
     * Reads trashItems, not the adapter, so it stays true while a search hides every row.
     */
    private boolean hasTrashItems() {
        return !this.trashItems.isEmpty();
    }

    /**
     * The app bar takes the top inset, the list and the empty view take the bottom, and all four
     * views take both sides.
     */
    public final void applyInsetPadding() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true,//left
                true,                                                                                   //top
                true,                                                                                   //right
                false);                                                                                  //bottom

        applySystemBarInsetPadding(findViewById(R.id.auto_remove_warning), true, //left
                false,                                                                               //top
                true,                                                                               //right
                false);  //bottom
        applySystemBarInsetPadding(findViewById(R.id.trash_list_view), true,  //left
                false,                                                                               //top
                true,                                                                               //right
                true);  //bottom
        applySystemBarInsetPadding(findViewById(R.id.trash_noItem), true,  //left
                false,                                                                               //top
                true,                                                                               //right
                true);  //bottom
    }


    /**
     * Load all items in the bin
     */
    public final void loadTrashItems() {
        adapter.clear();
        // Drops any previous search constraint before rebuilding; refreshList reapplies an open
        // search afterwards.
        this.adapter.filter("");
        this.sectionCount = 0;
        // Cleared together with the adapter so a reload never duplicates entries.
        this.trashItems.clear();
        FolderQuery folderQuery = new FolderQuery(-1L, 1);
        List folders = CVDatabaseHandler.getInstance().getBuckets(folderQuery);
        // Each kind gets a header only when its query returned at least one entry, in the order
        // folders, documents, pages, QR codes.
        if (folders.size() > 0) {
            this.addSection(ModuleAppConfig.instance.getString(R.string.folders), (ArrayList) folders);
            ++this.sectionCount;
        }

        DocumentQuery documentQuery = new DocumentQuery(-1L, 1);
        documentQuery.includeEmpty = true;
        List documents = CVDatabaseHandler.getInstance().getFolders(documentQuery);
        if (documents.size() > 0) {
            this.addSection(ModuleAppConfig.instance.getString(R.string.documents_multiple), (ArrayList) documents);
            ++this.sectionCount;
        }

        PlacementOptions pageQuery = new PlacementOptions(-1L, Boolean.TRUE);
        ArrayList pages = CVDatabaseHandler.getInstance().getImages(pageQuery);
        if (pages.size() > 0) {
            this.addSection(ModuleAppConfig.instance.getString(R.string.pages), pages);
            ++this.sectionCount;
        }

        ArrayList deletedQR_List = MyQRDbHandler.getInstance().getAllMyQR(1);
        if (deletedQR_List.size() > 0) {
            this.addSection(ModuleAppConfig.instance.getString(R.string.qr_codes), deletedQR_List);
        }

        // The count includes headers, so any non-empty section makes it at least two.
        if (this.adapter.getItemCount() > 0) {
            this.emptyLayout.setVisibility(View.GONE);
            return;
        }

        this.emptyLayout.setVisibility(View.VISIBLE);
        this.emptyText.setText(R.string.no_documents_in_trash);
    }

    /**
     * Permanent delete of item from the bin
     *
     * @param trashItem item to be deleted
     */
    public final void deleteItem(TrashItem trashItem) {
        // Chooses the deletion by the wrapped entry's runtime type; an entry of any other type is
        // left alone, and the list is not reloaded here.
        Object fileItem = trashItem.item;
        if (fileItem instanceof BucketItem2) {
            AppUtils3.deleteFolderTree((BucketItem2) fileItem);
        } else if (fileItem instanceof FolderListItem) {

            List foldersToDelete = new ArrayList();
            foldersToDelete.add((FolderListItem) fileItem);
            // Folder entries go through the batch delete as a one-element list.
            AppUtils3.deleteItems(this.trashActivity, foldersToDelete);
        } else if (fileItem instanceof FileDataModel) {
            AppUtils3.deleteImageFiles((FileDataModel) fileItem);
        } else if (fileItem instanceof MyQRData) {
            MyQRData qrItem = (MyQRData) fileItem;
            // The QR row is removed first, then its image file on disk.
            MyQRDbHandler.getInstance().deleteMyQR(qrItem.getQrNo());
            new File(qrItem.getQrImagePath()).delete();
        }
    }

    /**
     * Reloads the bin. With the search view open, the current query is submitted again because the
     * reload clears the filter. Nothing happens before onCreate has set trashList.
     */
    public final void refreshList() {
        if (this.trashList == null)
            return;


        if (searchView != null && !this.searchView.isIconified()) {
            loadTrashItems();
            //calling search again after reloading the trash items
            searchListener.onQueryTextSubmit(String.valueOf(searchView.getQuery()));
            return;
        }
        loadTrashItems();

    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Landscape lays the empty-state layout out horizontally and portrait vertically, while
        // other values leave it as is; the insets are then applied again.
        super.onConfigurationChanged(newConfig);

        //Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            noItemLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            noItemLayout.setOrientation(LinearLayout.VERTICAL);
        }
        applyInsetPadding();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash);
        applyInsetPadding();
        trashActivity = this;
        emptyText = (TextView) findViewById(R.id.empty_list_text);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        toolbar = (Toolbar) findViewById(R.id.trash_toolbar);
        //set title
        toolbar.setTitle(ModuleAppConfig.instance.getString(R.string.trash));
        // bind toolbar to the activity
        setSupportActionBar(toolbar);
        //back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Navigation listener
        toolbar.setNavigationOnClickListener(v -> finish());
        trashList = (RecyclerView) findViewById(R.id.trash_list_view);
        emptyLayout = (RelativeLayout) findViewById(R.id.trash_noItem);
        noItemLayout = (LinearLayout) findViewById(R.id.noItemLayout);

        adapter = new FastItemAdapter();
        trashList.setAdapter(adapter);
        trashList.setLayoutManager(linearLayoutManager);


        // The filter predicate, its listener and the search view are not set yet, so this is a
        // plain load.
        refreshList();
        //item listeners
        adapter.withEventHook(new TrashItemBinder(this, 0));

        adapter.withEventHook(new TrashItemBinder(this, 1));

        //selection listener
        ItemFilter selectionSupport = this.adapter.getItemFilter();
        // The search keeps the entries whose name contains the query, ignoring case.
        selectionSupport.withFilterPredicate((item, constraint) -> item instanceof TrashItem
                && String.valueOf(((TrashItem) item).getName()).toLowerCase().contains(String.valueOf(constraint).toLowerCase()));
        // Headers never pass the predicate above, so search results show no section headers. Query
        // INV keeps an entry named invoice because both sides are lowercased. itemsFiltered then
        // runs after each pass to toggle the empty state.
        selectionSupport.withItemFilterListener(this);

        //search view listener
        this.searchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting and typing both filter at once; returning false leaves SearchView's
                // own handling in place.
                adapter.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.filter(query);
                return false;
            }
        };
        SyncScheduler.scheduleLocalChangeSync();

        Configuration configuration = getResources().getConfiguration();
        // The same orientation rule as onConfigurationChanged, applied to the starting
        // configuration.
        int ori = configuration.orientation;
        //Checks the orientation of the screen
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {

            noItemLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {

            noItemLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so repeated calls do not stack duplicate items.
        menu.clear();
        ActivityUtils.inflateMenuWithIcons(this.trashActivity.getMenuInflater(), this.trashActivity, R.menu.trash_folder_menu, menu, true);

        MenuItem item = menu.findItem(R.id.search_section);
        // searchView stays null until the menu is built, which refreshList checks before reading
        // the query.
        this.searchView = (SearchView) item.getActionView();
        if (this.searchListener != null) {
            this.searchView.setOnQueryTextListener(this.searchListener);
        }
        return true;
    }


    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(UtilBusEvent.RefreshTrashList event) {
        // Removing the sticky copy keeps the next register in onStart from replaying it.
        EventBus.getDefault().removeStickyEvent(event);
        this.refreshList();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Restore writes this 0 into the deleted column of bucket and folder.
        Integer integer = DEFAULT_INT;
        switch (item.getItemId()) {
            case R.id.menu_trash_trash:
                // Restore all runs only when the bin holds entries; otherwise a not-found toast is
                // shown.
                if (hasTrashItems()) {
                    CVDatabaseHandler trash = CVDatabaseHandler.getInstance();
                    // Each table update is made while holding the shared handler's lock, and
                    // touchModificationDate adds its fields to the same values.
                    synchronized (trash) {
                        ContentValues cv = new ContentValues();
                        cv.put("deleted", integer);
                        CVDatabaseHandler.touchModificationDate(cv, false);
                        // A null where clause updates every row of the table.
                        trash.getDatabase().update("bucket", cv, null, null);
                    }
                    trash = CVDatabaseHandler.getInstance();
                    synchronized (trash) {
                        ContentValues cv = new ContentValues();
                        cv.put("deleted", integer);
                        CVDatabaseHandler.touchModificationDate(cv, false);
                        trash.getDatabase().update("folder", cv, null, null);
                    }
                    trash = CVDatabaseHandler.getInstance();
                    synchronized (trash) {
                        SQLiteDatabase db = trash.getDatabase();
                        ContentValues cv = new ContentValues();
                        cv.put("image_trashed", "false");
                        cv.put("image_trashed_date", DocScannerUtils2.currentTimestamp());
                        CVDatabaseHandler.touchModificationDate(cv, false);
                        // Only pages whose image_trashed is the text 'true' change; they get
                        // 'false' and the current timestamp.
                        db.update("image_items", cv, "image_trashed= 'true'", null);
                        BillingUtils.logEvent("Restore Deleted Document");
                    }
                    MyQRDbHandler.getInstance().unTrashAllQR();
                    // Posted sticky so a main-list subscriber that registers later still receives
                    // it.
                    EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList());
                    // The bin's items still hold the pre-restore entries here, also those a search
                    // hides. They are used to refresh each restored folder before refreshList
                    // rebuilds the list. A failure is logged and the restore is kept.
                    ArrayList items = new ArrayList(this.trashItems);

                    try {
                        for (Object o : items) {
                            if (o instanceof TrashItem) {
                                TrashItem trashItem = (TrashItem) o;
                                if (trashItem.item instanceof FolderListItem) {
                                    FolderListItem folder = (FolderListItem) trashItem.item;
                                    // Only entries wrapping a FolderListItem get their last-used
                                    // time updated.
                                    CVDatabaseHandler.getInstance().updateFolderLastUsed(folder.documentId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    this.refreshList();
                    Toast.makeText(this, "Restored Successfully", Toast.LENGTH_SHORT).show();
                    return true;
                }

                Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.not_found), Toast.LENGTH_SHORT).show();
                return true;
            case R.id.menu_trash_delete:
                if (hasTrashItems()) {
                    // Theme id 0 makes the builder take the dialog theme from the activity's
                    // theme, and the No button has no listener, so it only dismisses.
                    androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this, 0);
                    dialog.setTitle(R.string.confirmation);
                    dialog.setMessage(R.string.delete_confirm);
                    dialog.setPositiveButton(ModuleAppConfig.instance.getString(R.string.delete), new DialogClickListener(this, 14));
                    dialog.setNegativeButton(ModuleAppConfig.instance.getString(R.string.no), null);
                    dialog.show();
                    return true;
                }

                Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.not_found), Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so RefreshTrashList reaches the activity
        // while started and, being sticky, also on the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void itemsFiltered(CharSequence constraint, List result) {
        // A null or empty result shows the empty layout with the search_not_found text, and any
        // match hides it.
        if (result != null && result.size() > 0) {
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.emptyText.setText(R.string.search_not_found);
        }

    }
}
