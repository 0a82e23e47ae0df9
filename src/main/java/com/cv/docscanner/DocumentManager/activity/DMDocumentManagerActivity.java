/*
 * Shows one level of a document tree as a selectable list. The list holds the buckets and
 * documents that BucketQuery and DocumentQuery return for the current bucketId, and the documents
 * can be sorted by type. onCreate builds the views and helpers, reads the starting bucket from the
 * intent and fills the list through openBucket. Tapping a bucket runs openBucket again with the
 * new id, and tapping a document opens it; either tap may first show a dialog when the item needs
 * sync. The bucketId field is the shared state that search, closing the search view and sync
 * events reload from by calling openBucket(bucketId). Sync progress is drawn in a toolbar progress
 * bar, and EventBus events received between onStart and onStop trigger reloads or sync starts.
 */
package com.cv.docscanner.DocumentManager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;

import com.cv.docscanner.DMDocumentTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.fragement.IMAGE_ACTION_MODE;
import com.cv.bellafen.cloudsystem.sync.CloudSyncSettings;
import com.cv.bellafen.cloudsystem.sync.SyncEventHandler;
import com.cv.bellafen.cloudsystem.sync.SyncManager;
import com.cv.bellafen.cloudsystem.sync.SyncStarter;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.BooleanCallback;
import com.cv.bellafen.common.helper.CloudItem;
import com.cv.bellafen.common.helper.EventLogger;
import com.cv.bellafen.common.helper.ItemChecker;
import com.cv.bellafen.common.helper.PreferenceHelper;
import com.cv.bellafen.common.helper.StringResources;
import com.cv.bellafen.common.helper.SyncLogger;
import com.cv.bellafen.common.misc.AutoSyncEvent;
import com.cv.bellafen.common.misc.DocumentsUpdatedEvent;
import com.cv.bellafen.common.misc.SORTBY;
import com.cv.bellafen.common.misc.SyncRequestEvent;
import com.cv.bellafen.common.misc.SyncStartEvent;
import com.google.android.material.card.MaterialCardView;

import ui.ActionModeHelper;
import ui.ActivityResultHelper;

import items.ItemAdapter;
import items.ItemFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapters.DocumentItemAdapter;

import documents.DocumentOpener;
import documents.FileHelper;
import documents.NavigationController;
import documents.SelectionActionHelper;
import documents.SelectionManager;

import models.DMBucket;
import models.DMDocument;

import dialogs.CloudItemDialogs;

import queries.BucketQuery;
import queries.DocumentQuery;

import errors.ErrorReporter;

import listeners.FilterListener;
import listeners.ItemClickListener;
import listeners.ItemLongClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import processing.ListPostProcessor;

import progress.SyncProgressListener;

import menus.MenuHelper;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * Document Manager Activity - Lightweight bucket and document viewer
 */
public class DMDocumentManagerActivity extends BaseActivity implements ItemLongClickListener, FilterListener, ItemClickListener<IItem> {

    /**
     * Built in initViews and passed to both NavigationController and SelectionActionHelper, so all
     * three work on the same selection state.
     */
    SelectionManager selectionManager;
    NavigationController navigationController;
    SearchView searchView;
    public Toolbar toolbar;
    LinearLayout emptyLayout;
    /**
     * Set to this in initViews and used as the Context for helpers, dialogs and Toasts.
     */
    DMDocumentManagerActivity activityContext;

    // Cloud Sync System
    SyncManager syncManager;

    // Cloud Sync UI - Progress bar in toolbar area
    ProgressBar progressBar;
    MaterialCardView addDocumentCard;

    // Adapter and RecyclerView
    public DocumentItemAdapter<IItem> adapter;
    public RecyclerView recyclerView;



    public FileHelper fileHelper;
    public ActivityResultHelper activityResultHelper;
    public SelectionActionHelper selectionActionHelper;
    /**
     * Id of the bucket on screen. It is 0 when the intent carries no "dm_bucket_id" extra.
     * openBucket updates it after a successful load, and onItemClick updates it before opening a
     * tapped bucket.
     */
    public long bucketId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_document_manager_activity);
        EventLogger.log("Document Manager Activity open");

        // Order matters: initViews creates the adapter, helpers and progress bar that every later
        // step uses. readIntentExtras must set bucketId before openBucket reads it.
        initViews();
        setupToolbar();
        readIntentExtras();
        // At this point leaveBucket and enterBucket inside openBucket get the same id, because
        // readIntentExtras has already stored it in the field.
        openBucket(bucketId);
        setupSelection();
        setupFilter();
        setupSyncListener();

        addDocumentCard.setOnClickListener(view -> {
            // Any current selection is dropped before the system picker opens.
            selectionActionHelper.clearSelection(); // Clear any selections
            pickFiles();
        });
    }

    /**
     * Initialize all views and components
     */
    private void initViews() {
        activityContext = this;
        addDocumentCard = findViewById(R.id.add_documents_card_view);
        // The progress listener is attached later in setupSyncListener, so that step must come
        // after this one.
        syncManager = new SyncManager(DMDocumentManagerActivity.this);
        emptyLayout = findViewById(R.id.empty_layout);
        progressBar = findViewById(R.id.toolbar_sync_progress_bar);

        // Initialize core components
        fileHelper = new FileHelper(activityContext);
        selectionManager = new SelectionManager(activityContext);
        // The navigation controller gets the shared SelectionManager, and the action helper gets
        // both it and the controller.
        navigationController = new NavigationController(activityContext, selectionManager);
        selectionActionHelper = new SelectionActionHelper(activityContext, selectionManager, navigationController);
        activityResultHelper = new ActivityResultHelper(activityContext);

        // Setup RecyclerView and adapter
        recyclerView = findViewById(R.id.dm_recycler_view);
        adapter = new DocumentItemAdapter<>();
        // Multi-select is enabled, and a long press starts selection. With
        // setSelectWithItemUpdate, a selection change redraws the affected row.
        adapter.setSelectable(true);
        adapter.setMultiSelect(true);
        adapter.setSelectWithItemUpdate(true);
        adapter.setSelectOnLongClick(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
    }

    /**
     * Read bucket/document IDs from intent extras
     */
    private void readIntentExtras() {
        // Both extras default to 0 when the intent lacks them.
        bucketId = getIntent().getLongExtra("dm_bucket_id", 0);
        long dm_doc_id = getIntent().getLongExtra("dm_doc_id", 0);
        // Called on every launch, with dm_doc_id left at 0 when no document id was passed, before
        // the bucket list is loaded.
        DocumentOpener.openDocument(dm_doc_id, bucketId, progressBar, activityContext);
    }

    /**
     * Setup cloud sync progress listener
     */
    private void setupSyncListener() {
        // The bar starts hidden and is shown only once a running progress report arrives.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        syncManager.setProgressListener(new SyncProgressListener() {
            @Override
            public void onProgress(Data progress, boolean isRunning) {
                if (progressBar == null) return;

                if (isRunning) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Example: max 10 and current 4 give a determinate bar at 4 of 10. max 10 and
                    // current 0, or a null progress, give an indeterminate bar.
                    int max = 0, current = 0;
                    if (progress != null) {
                        max = progress.getInt("SYNC_PROGRESS_MAX", 0);
                        current = progress.getInt("SYNC_PROGRES", 0);
                    }
                    if (max > 0 && current > 0) {
                        progressBar.setIndeterminate(false);
                        progressBar.setMax(max);
                        progressBar.setProgress(current);
                    } else {
                        progressBar.setIndeterminate(true);
                    }
                } else {
                    // A report with isRunning false hides the bar again.
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSyncStart() {
                // The start of a sync is reposted as a SyncStartEvent on the default EventBus for
                // any subscriber.
                EventBus.getDefault().post(new SyncStartEvent());
            }
        });
    }

    /**
     * Setup selection and navigation
     */
    private void setupSelection() {
        // Attach selection action helper
        selectionActionHelper.attach(recyclerView, adapter);

        // Setup selection manager to work with RecyclerView
        selectionActionHelper.attachRecyclerView(recyclerView);

        // Runs after the action helper is attached to the RecyclerView and adapter.
        navigationController.setup();
    }

    /**
     * Setup filter functionality for search
     */
    private void setupFilter() {
        adapter.getItemFilter().setFilterPredicate(new ItemFilter.Predicate<>() {
            @Override
            public boolean matches(IItem item, CharSequence constraint) {
                // Case-insensitive substring match on the document or bucket name; for example,
                // "inv" matches "Invoice.pdf". Items of any other type always pass.
                if (item instanceof DMDocument) {
                    DMDocument doc = ((DMDocument) item);
                    return doc.getName().toLowerCase().contains(constraint.toString().toLowerCase());
                } else if (item instanceof DMBucket) {
                    DMBucket bucket = ((DMBucket) item);
                    return bucket.getBucketName().toLowerCase().contains(constraint.toString().toLowerCase());
                }
                return true;
            }
        });
        // The activity is registered as the filter listener, but its two callbacks below do
        // nothing.
        adapter.getItemFilter().addFilterListener(this);
    }

    /**
     * Setup toolbar with back navigation
     */
    private void setupToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar);
            // The title is cleared before the toolbar becomes the action bar and set to the real
            // title afterwards.
            setToolbarTitles("", "");
            setSupportActionBar(toolbar);
            setToolbarTitles(StringResources.get(R.string.document_manager), "");

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Up clicks go to onNavigationClick, which clears a selection instead of leaving
                // while one exists.
                toolbar.setNavigationOnClickListener(this::onNavigationClick);
            }
        } catch (Exception e) {
            // On any failure the error is reported and the toolbar is left partly set up, without
            // ending the activity.
            ErrorReporter.report(e);
        }
    }

    /**
     * Buckets go first in query order, then documents. Only the documents are reordered, and only
     * when the saved sort is by type. ListPostProcessor then runs over the combined list before it
     * is returned.
     */
    public List<AbstractItem> loadDocumentItems(long bucketId) {
        List<AbstractItem> allItems = new ArrayList<>();

        // 1. Load buckets
        BucketQuery bucketQuery = new BucketQuery(bucketId, 0);
        List<DMBucket> buckets = CVDatabaseHandler.getInstance().getBuckets(bucketQuery);
        allItems.addAll(buckets);

        // 2. Load documents
        DocumentQuery documentQuery = new DocumentQuery(bucketId, 0);
        ArrayList<DMDocument> docs = CVDatabaseHandler.getInstance().getDocuments(documentQuery);

        ArrayList<DMDocument> dmDocuments = new ArrayList<>();
        // The documents are copied into a new list so that the sort below reorders only this copy.
        dmDocuments.addAll(docs);


        try {
            if (dmDocuments.size() > 0) {
                // Any other sort setting leaves the documents in the order the query returned.
                if (PreferenceHelper.getSortBy("DM_DOCUMENT_SORTING") == SORTBY.DM_TYPE_ASCENDING || PreferenceHelper.getSortBy("DM_DOCUMENT_SORTING") == SORTBY.DM_TYPE_DESCENDING) {
                    Comparator<DMDocument> typeComparator = DMDocumentManagerActivity::compareDocumentTypes;
                    if (PreferenceHelper.getSortBy("DM_DOCUMENT_SORTING") == SORTBY.DM_TYPE_DESCENDING) {
                        // Descending order reverses the ordinal comparison, so the highest enum
                        // ordinal comes first.
                        typeComparator = typeComparator.reversed();
                    }
                    Collections.sort(dmDocuments, typeComparator);
                }
            }
        } catch (Exception e) {
            // A failed sort is reported, and the documents are still added in whatever order they
            // hold.
            ErrorReporter.report(e);
        }

        allItems.addAll(dmDocuments);
        ListPostProcessor.process(allItems);
        return allItems;
    }

    /**
     * Compares by the position of each document's type name in DMDocumentTypeEnum. Example:
     * ordinals 2 and 5 give -3, so doc1 sorts first. An empty type, or a name that valueOf rejects
     * with an exception, makes the pair compare as equal (0).
     */
    private static int compareDocumentTypes(DMDocument doc1, DMDocument doc2) {
        if (TextUtils.isEmpty(doc1.getDocumentType()) || TextUtils.isEmpty(doc2.getDocumentType())) {
            return 0;
        }
        try {
            DMDocumentTypeEnum type1 = DMDocumentTypeEnum.valueOf(doc1.getDocumentType());
            DMDocumentTypeEnum type2 = DMDocumentTypeEnum.valueOf(doc2.getDocumentType());
            return type1.ordinal() - type2.ordinal();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Launch file picker for document selection
     */
    public void pickFiles() {
        // The picker is launched only when SelectionManager supplies at least one MIME type;
        // otherwise the tap does nothing.
        String[] mimeTypes = SelectionManager.getMimeTypes();
        
        if (mimeTypes != null && mimeTypes.length > 0) {
            filePickerLauncher.launch(mimeTypes);
        }
    }

    /**
     * Long press listener for documents and buckets
     */
    @Override
    public boolean onItemLongClick(View view, ItemAdapter itemAdapter, IItem item, int position) {
        // Long presses go to the action helper. Returning true marks the event as handled.
        selectionActionHelper.onItemLongPress(item, position);
        return true;
    }

    /**
     * Open a bucket and display its contents
     */
    public void openBucket(long bucketId) {
        // leaveBucket receives whatever the field holds at call time. The field is updated only
        // after the new list has loaded, and before enterBucket and setCurrentBucket receive the
        // id.
        try {
            // Update navigation controller state
            this.navigationController.leaveBucket(this.bucketId);

            // Selection is cleared and the old items removed before the new list is set, so no
            // selection survives the switch to another bucket.
            adapter.deselectAll();
            adapter.clear();
            adapter.setNewList(loadDocumentItems(bucketId));
            this.bucketId = bucketId;

            this.navigationController.enterBucket(bucketId, false);
            this.navigationController.setCurrentBucket(this.bucketId);

            //handle the empty layout
            if (adapter.getCurrentItems().size() == 0) {
                // The empty placeholder is shown when the loaded list has no items and hidden
                // otherwise.
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // Any failure is shown as a short Toast with the text ErrorReporter returns. The
            // adapter may already be cleared by then.
            Toast.makeText(activityContext, ErrorReporter.report(e), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFilterResults(CharSequence charSequence, List<IItem> list) {
        // Filter results callback
    }

    @Override
    public void onFilterCleared() {
        // Filter cleared callback
    }

    /**
     * File picker launcher for selecting multiple documents from any location
     */
    ActivityResultLauncher<String[]> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.OpenMultipleDocuments(),
            new androidx.activity.result.ActivityResultCallback<List<Uri>>() {
                // Created as a field initializer so the launcher is registered before the activity
                // starts, as the Activity Result API requires.
                @Override
                public void onActivityResult(List<Uri> uris) {
                    // The chosen URIs go to the SelectionManager. OpenMultipleDocuments returns an
                    // empty list when the picker is cancelled.
                    selectionManager.addFiles(uris);
                }
            }
    );

    /**
     * Handle activity results
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes that the helper recognises are forwarded; other results get just the
        // default handling.
        if (activityResultHelper.isRequestCode(requestCode)) {
            activityResultHelper.handleResult(requestCode, data);
        }
    }

    /**
     * Handle back button press
     */
    @Override
    public void onBackPressed() {
        // The action helper's selection is cleared first. If the SelectionManager still has a
        // selection, it is cleared and the activity stays open; otherwise the default back action
        // runs.
        selectionActionHelper.clearSelection();
        if (selectionManager.hasSelection()) {
            selectionManager.clearSelection();
        } else {
            super.onBackPressed();
        }
    }

    private void onNavigationClick(View view) {
        // Same check as back, without the action-helper clear. The activity finishes only when
        // nothing is selected.
        if (selectionManager.hasSelection()) {
            selectionManager.clearSelection();
        } else {
            finish();
        }
    }

    /**
     * Create options menu (search, etc.)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Menu or search setup errors show a Toast, and the superclass result is still
            // returned.
            MenuHelper.inflate(activityContext.getMenuInflater(), activityContext, R.menu.document_manager_menu, menu, true);
            setupSearchView(menu);
        } catch (Exception e) {
            Toast.makeText(activityContext, ErrorReporter.report(e), Toast.LENGTH_SHORT).show();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Setup search view functionality
     */
    private void setupSearchView(Menu menu) {
        final MenuItem search_action = menu.findItem(R.id.search_menu);
        // Assumes the search menu item has a SearchView as its action view.
        searchView = (SearchView) search_action.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit and text change act the same way. Non-empty text filters the adapter.
                // Empty text reloads the whole bucket through openBucket, which also clears
                // selection. Returning false leaves the default SearchView handling in place.
                if (!TextUtils.isEmpty(s)) {
                    adapter.filter(s);
                } else {
                    openBucket(bucketId);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (!TextUtils.isEmpty(s)) {
                    adapter.filter(s);
                } else {
                    openBucket(bucketId);
                }
                return false;
            }
        });

        search_action.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // Adjusts the menu for the expanded search. Returning true lets the item expand.
                ActionModeHelper.configureSearchExpand(menu, search_action, false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Closing search reloads the unfiltered bucket and rebuilds the options menu.
                openBucket(bucketId);
                invalidateOptionsMenu();
                return true;
            }
        });
    }

    /**
     * Handle option menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every option item, including home, is handled by the navigation controller.
        return navigationController.handleOptionsItem(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to while the
        // activity is visible. Sticky events posted while it was stopped are delivered when it
        // registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handle documents updated event from sync
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DocumentsUpdatedEvent event) {
        // The sticky event is removed so it is handled once and not replayed on the next onStart.
        EventBus.getDefault().removeStickyEvent(event);
        openBucket(bucketId);
    }

    /**
     * Handle auto sync request event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SyncRequestEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Auto-add sync starts only when sync and auto-add sync are both enabled.
        if (CloudSyncSettings.isSyncEnabled() && CloudSyncSettings.isAutoAddSyncEnabled()) {
            SyncLogger.log("Call for auto add sync started.", 3);
            SyncStarter.start(DMDocumentManagerActivity.this, false);
        } else {
            SyncLogger.log("Call for auto add sync, but disabled", 3);
        }
    }

    /**
     * Handle auto sync event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoSyncEvent autoSyncEvent) {
        EventBus.getDefault().removeStickyEvent(autoSyncEvent);
        // The event type decides the action, which is left to SyncEventHandler.
        SyncEventHandler.handle(autoSyncEvent.type, this);
    }


    @Override
    public boolean onItemClick(View view, ItemAdapter itemAdapter, IItem listItem, int i) {


        // In multi-select mode, tapping a document ends multi-select instead of opening it.
        // Tapping a bucket in that mode matches no branch below and does nothing.
        if (selectionActionHelper.actionMode == IMAGE_ACTION_MODE.MULTI_SELECT_MODE && !(listItem instanceof DMBucket)) {
            if (selectionActionHelper.selection.getItems() != null) {
                selectionActionHelper.finishMultiSelect();
            }
        } else {
            if (listItem instanceof DMDocument) {
                CloudItem item=(CloudItem)listItem;
                // An item that needs sync first shows a dialog. In the callback, the row is
                // redrawn when success is true and the position is valid, and the document is then
                // opened whatever the result.
                if(ItemChecker.needsSync(item)){
                    CloudItemDialogs.show(activityContext, item, new BooleanCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success && i >= 0) {
                                adapter.notifyItemChanged(i);
                            }
                            SelectionManager.openItem(activityContext, listItem);
                        }
                    }) ;
                }else SelectionManager.openItem(activityContext, listItem);
            } else if (listItem instanceof DMBucket && selectionActionHelper.actionMode == IMAGE_ACTION_MODE.NORMAL_MODE) {
                DMBucket dmBucket = ((DMBucket) listItem);
                // The field is set before the dialog, so openBucket in the callback reads the
                // tapped bucket's id from it.
                bucketId = dmBucket.getBucketId();
               CloudItem item=(CloudItem)listItem;
                if(ItemChecker.needsSync(item)){
                    CloudItemDialogs.show(activityContext, item, new BooleanCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success && i >= 0) {
                                adapter.notifyItemChanged(i);
                            }
                            openBucket(bucketId);
                        }
                    });
                }
                else  openBucket(bucketId);
            }
        }
        return true;
    }

    /**
     * Opens an item directly, with no sync check and no selection-mode check.
     */
    public void openItem(IItem listItem) {
        if (listItem instanceof DMBucket) {
            DMBucket dmBucket = ((DMBucket) listItem);
            openBucket(dmBucket.getBucketId());
        } else if (listItem instanceof DMDocument) {
            SelectionManager.openItem(activityContext, listItem);
        }
    }

    /**
     * Update toolbar title and subtitle
     */
    public void setToolbarTitles(String title, String subTitle) {
        // Does nothing before the toolbar is found. A null or empty subtitle clears any previous
        // subtitle.
        if (toolbar != null) {
            toolbar.setTitle(title);
            if (!TextUtils.isEmpty(subTitle)) {
                toolbar.setSubtitle(subTitle);
            } else {
                toolbar.setSubtitle("");
            }
        }
    }
}
