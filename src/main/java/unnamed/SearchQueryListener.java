package unnamed;

import androidx.appcompat.widget.SearchView;

import com.cv.docscanner.activity.MoveFilesActivity;

/**
 * The move-files screen's search box (kind 16): the document list is filtered by the typed text as
 * it changes and on submit; MenuCollapseListener clears the filter when the search closes.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MoveFilesActivity activity;
    public final int kind;

    public SearchQueryListener(MoveFilesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.folderAdapter.filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.folderAdapter.filter(newText);
        return true;
    }
}
