/*
 * Binds the search action of an options menu to database searches and shows the results in the
 * host screen's FastItemAdapter, under a count row kept at position 0. Typing is debounced by
 * scheduleSearch, and performSearch then runs searchInBackground on a background task under a
 * static lock, with showResults applying the outcome on the UI thread. Searches run only while the
 * search item is expanded, which the expand listener sets up before its first search. What is
 * searched depends on searchType and on the kind of host activity, and each branch builds a flat
 * list, optionally split by header rows.
 */
package com.cv.docscanner.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import bolts.Task;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.model.SearchCountAndData;
import com.cv.docscanner.model.SearchResults;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.helper.ResourceHelper;
import unnamed.AppUtils2Kt;
import unnamed.DocumentQuery;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.HeaderItem;
import unnamed.PlacementOptions;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.cv.docscanner.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchManager {
    public TYPE searchType = TYPE.BUCKET_SEARCH;
    public boolean expanded = false;
    /**
     * Static, so searches from every instance run one at a time in the background.
     */
    public static final Object lock = new Object();
    Handler handler;
    /**
     * The delayed search still waiting to run; it is replaced on each keystroke.
     */
    Runnable pendingSearch;
    View headerView;
    private FastItemAdapter adapter;
    /**
     * Count row, created once and re-added at position 0 whenever the list is cleared.
     */
    private SearchCountItem searchAdapter;
    private BaseActivity activity;
    private SearchCallback callback;
    private SearchView searchView;
    private FolderListItem searchParent;

    /**
     * The menu must contain R.id.menu_search, with a SearchView as its action view.
     */
    public SearchManager(BaseActivity activity, View headerView, final Menu menu, FastItemAdapter adapter, final SearchCallback callback, final boolean searchAllFolder) {
        this.activity = activity;
        this.adapter = adapter;
        this.callback = callback;
        this.headerView = headerView;

        final MenuItem menuItem = menu.findItem(R.id.menu_search);

        menuItem.setVisible(true);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                submitQuery();
                // Returning false leaves the SearchView's default submit handling in place;
                // submitting only records history, because the search already runs from text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                if (!TextUtils.isEmpty(query)) {
                    scheduleSearch(query.trim(), searchAllFolder);
                } else {
                    // An empty box skips the debounce and goes straight to the no-results state.
                    performSearch("", true);
                }
                return false;
            }
        });
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Set before performSearch, which otherwise returns at once.
                expanded = true;
                callback.onExpand();
                setCallbackVisibility(View.GONE);
                performSearch("", searchAllFolder);
                // Hides every other menu item while searching; the menu rebuilt by
                // invalidateOptionsMenu on collapse brings them back.
                setOtherItemsVisible(menu, menuItem, false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                expanded = false;
                callback.onCollapse();
                setHeaderVisibility(View.GONE, "");
                activity.invalidateOptionsMenu();
                return true;
            }
        });
        final View closeBtn = searchView.findViewById(R.id.search_close_btn);
        if (closeBtn != null) {
            // Replaces the close button's click handling so that clearing the box also resets the
            // results.
            closeBtn.setOnClickListener(v -> onCloseClick(v));
        }
    }

    /** Redraws the given row of the results, if it is shown. */
    void refreshItem(com.mikepenz.fastadapter.IItem item) {
        // A negative position means the item is not in the list, so nothing is redrawn.
        int position = adapter.getAdapterPosition(item);
        if (position >= 0) {
            adapter.notifyAdapterItemChanged(position);
        }
    }

    /** Shows or hides every item of the menu except the given one. */
    private static void setOtherItemsVisible(Menu menu, MenuItem keep, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item != keep) {
                item.setVisible(visible);
            }
        }
    }

    /**
     * With a null title the items are appended without a header row.
     */
    private void addHeader(ArrayList<com.mikepenz.fastadapter.items.AbstractItem> items, List<com.mikepenz.fastadapter.items.AbstractItem> list, String title) {
        if (title != null) {
            HeaderItem item = new HeaderItem();
            item.title = title;
            item.subtitle = "";
            list.add(item);
        }
        list.addAll(items);
    }

    private void onCloseClick(View view) {
        searchView.setQuery("", true);
        performSearch(null, false);
    }

    private void runSearch(String query, boolean searchAllFolder) {
        performSearch(query, searchAllFolder);
    }

    /**
     * Runs on a background thread while holding the static lock. The callback's search time is
     * passed to the bucket and document queries.
     */
    private SearchCountAndData searchInBackground(String query, boolean searchAllFolder) {
        synchronized (lock) {
            SearchCountAndData resultHolder = new SearchCountAndData();
            long primaryKey = callback.getSearchTime();
            int headerCount = 0;
            if (searchType == TYPE.IMAGE_SEARCH) {
                // Without a parent document this branch returns no items.
                if (searchParent != null) {
                    // The document's pages whose text matches the query.
                    PlacementOptions pageQuery = new PlacementOptions(searchParent.documentId, Boolean.FALSE);
                    pageQuery.query = query;
                    ArrayList<FileDataModel> scannedPageArrayList = CVDatabaseHandler.getInstance().getImages(pageQuery);
                    resultHolder.allItems.addAll(scannedPageArrayList);
                }
            } else if (activity instanceof MoveDocumentsActivity) {
                ArrayList<com.mikepenz.fastadapter.items.AbstractItem> matchedFoldersList = new ArrayList<>(CVDatabaseHandler.getBucketTree(primaryKey, query));
                resultHolder.allItems.addAll(matchedFoldersList);

                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(primaryKey, query, searchAllFolder);
                ArrayList<FolderListItem> docList = new ArrayList<>();
                for (com.mikepenz.fastadapter.items.AbstractItem item : searchResults.docNameMatchedResults) {
                    docList.add((FolderListItem) item);
                }
                // Move screen: matching folders first, then matching documents, with selectable
                // flags set from the screen's transfer model.
                AppUtils2Kt.updateSelectableFlags(docList, ((MoveDocumentsActivity) activity).transferModel);
                resultHolder.allItems.addAll(docList);
            } else if (activity instanceof WEditorActivity) {
                // PDF editor screen: only document-name matches are listed, and ineligible ones
                // are shown disabled rather than left out.
                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(primaryKey, query, searchAllFolder);
                ArrayList<FolderListItem> pdfDoc = new ArrayList<>();
                for (com.mikepenz.fastadapter.items.AbstractItem item : searchResults.docNameMatchedResults) {
                    FolderListItem doc = (FolderListItem) item;
                    // Disables scanned documents with no pages, and any non-scanned document
                    // that is not a PDF (as SavePathDialogFragment does for the PDF editor).
                    if ((doc.getCategory() == DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY && CVDatabaseHandler.getInstance().getImagesInFolder(doc.documentId).isEmpty()) || ((doc.getCategory() != DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY) && doc.subType != DocumentSubTypeEnum.PDF)) {
                        doc.withEnabled(false);
                    }
                    pdfDoc.add(doc);
                }
                resultHolder.allItems.addAll(pdfDoc);
            } else {
                // Default branch: folder matches and document-name matches share one header, then
                // page-name and text matches get a header each. For example, document and text
                // matches with no page matches give headerCount 2.
                ArrayList<com.mikepenz.fastadapter.items.AbstractItem> matchedFoldersList = new ArrayList<>(CVDatabaseHandler.getBucketTree(primaryKey, query));
                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(primaryKey, query, searchAllFolder);
                if (searchResults.docNameMatchedResults != null && searchResults.docNameMatchedResults.size() > 0) {
                    matchedFoldersList.addAll(searchResults.docNameMatchedResults);
                    addHeader(matchedFoldersList, resultHolder.allItems, ResourceHelper.getString(2131952316));
                    headerCount = 1;
                } else if (matchedFoldersList.size() > 0) {
                    addHeader(matchedFoldersList, resultHolder.allItems, ResourceHelper.getString(2131952316));
                    headerCount = 1;
                }

                if (searchResults.pageNameMatchedResults != null && searchResults.pageNameMatchedResults.size() > 0) {
                    addHeader(searchResults.pageNameMatchedResults, resultHolder.allItems, ResourceHelper.getString(2131953357));
                    headerCount++;
                }

                if (searchResults.ocrMatchedResults != null && searchResults.ocrMatchedResults.size() > 0) {
                    addHeader(searchResults.ocrMatchedResults, resultHolder.allItems, ResourceHelper.getString(2131954120));
                    headerCount++;
                }
            }
            util.ItemListUtils.prepareItems(resultHolder.allItems);
            resultHolder.headerCount = headerCount;
            return resultHolder;
        }
    }

    private Object showResults(Task task) {
        // Each result replaces the whole list, starting again from the count row.
        adapter.clear();
        if (searchAdapter == null) {
            searchAdapter = new SearchCountItem(this);
        }
        adapter.add(0, searchAdapter);

        if (task.getResult() == null || task.isFaulted()) {
            String errorMsg = unnamed.ErrorLogger.log(task.getError());
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            return null;
        }

        SearchCountAndData data = (SearchCountAndData) task.getResult();

        // Results are dropped when the box was cleared while the search ran, so an old query
        // cannot fill the list.
        if (data.allItems.size() == 0 || TextUtils.isEmpty(searchView.getQuery().toString())) {
            searchAdapter.setResultCount(0);
            adapter.notifyItemChanged(0);

            setHeaderVisibility(View.VISIBLE, ResourceHelper.getString(2131953775));
            return null;
        }

        searchAdapter.setResultCount(data.getResultCount());
        adapter.notifyItemChanged(0);
        searchAdapter.refresh();

        setHeaderVisibility(View.GONE, "");
        adapter.add(data.allItems);
        return null;
    }

    /**
     * Undoes the expanded state from code with the same steps as the collapse listener, and does
     * nothing when already collapsed.
     */
    public void collapse() {
        if (isExpanded()) {
            expanded = false;
            setHeaderVisibility(View.GONE, "");
            callback.onCollapse();
            activity.invalidateOptionsMenu();
        }
    }

    public String getQuery() {
        if (TextUtils.isEmpty(searchView.getQuery())) {
            return "";
        } else {
            return searchView.getQuery().toString().trim();
        }
    }

    /**
     * The query argument is not used; only the visibility changes.
     */
    public void setHeaderVisibility(int visibility, String query) {
        if (headerView != null) {
            headerView.setVisibility(visibility);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void resetAdapter() {
        if (searchAdapter != null) {
            searchAdapter.refresh();
        }
    }

    public void setSearchParent(FolderListItem searchParent) {
        searchType = TYPE.IMAGE_SEARCH;
        this.searchParent = searchParent;
    }

    public void setQuery(String query) {
        if (searchView != null && !TextUtils.isEmpty(query)) {
            // Passing true submits the query, which also saves it to search history.
            searchView.setQuery(query, true);
        }
    }

    public void setCallbackVisibility(int visibility) {
        if (callback != null)
            callback.setVisibility(visibility);
    }

    /**
     * The handler is made on the looper of the first calling thread, so later calls must come from
     * that thread. Typing "inv" and then "invo" within 800 ms cancels the first search, and only
     * "invo" is searched.
     */
    public void scheduleSearch(String query, boolean searchAllFolder) {
        try {
            if (handler == null) {
                handler = new Handler(Looper.myLooper());
            }
            // Debounce: only the last query typed within 800 ms is searched
            if (pendingSearch != null) {
                handler.removeCallbacks(pendingSearch);
            }
            pendingSearch = () -> runSearch(query, searchAllFolder);
            handler.postDelayed(pendingSearch, 800);
        } catch (Exception ex) {
            unnamed.ErrorLogger.log(ex);
        }
    }

    /**
     * A null or empty query shows the no-results header without any database work; other queries
     * go to the background search.
     */
    public void performSearch(String query, boolean searchAllFolder) {
        if (!expanded) {
            return;
        }
        System.currentTimeMillis();
        adapter.clear();
        if (searchAdapter == null) {
            searchAdapter = new SearchCountItem(this);
        }
        adapter.add(0, searchAdapter);

        if (!TextUtils.isEmpty(query)) {
            Task.callInBackground(() -> searchInBackground(query, searchAllFolder)).continueWith(task -> showResults(task), Task.UI_THREAD_EXECUTOR);
        } else {
            searchAdapter.setResultCount(0);
            resetAdapter();
            setHeaderVisibility(View.VISIBLE, ResourceHelper.getString(2131953775));
        }
    }

    public void submitQuery() {
        // The query is saved untrimmed, as a one-item list.
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery())) {
            ArrayList<String> recentSearch = new ArrayList<>();
            recentSearch.add(searchView.getQuery().toString());
            CVDatabaseHandler.getInstance().insertSearchHistory(recentSearch);
            resetAdapter();
        }
    }


    /**
     * Only IMAGE_SEARCH changes behaviour in this class; every other value takes the branches
     * chosen by activity type.
     */
    public enum TYPE {
        BUCKET_SEARCH, FOLDER_SEARCH, DM_MOVE_COPY_SEARCH, IMAGE_SEARCH, TRASH_SEARCH;
    }

    /**
     * Host hooks called on expand and collapse. getSearchTime supplies the key that scopes the
     * bucket and document queries.
     */
    public interface SearchCallback {
        void onExpand();

        void onCollapse();

        void setVisibility(int visibility);

        long getSearchTime();
    }
}
