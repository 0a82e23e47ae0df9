package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.utilities.DragDropUtil;

import java.util.ArrayList;

/**
 * The selection mode of the home list: the screen, its list, adapter and selection extension,
 * the action-mode helper that shows the selection's menu, the drag helpers and the sort order
 * (which decides whether a long press may also drag). The screen wires the parts in and reads
 * them back with casts.
 */
public class SelectionController implements ItemTouchCallback {

    public Object activity;
    public Object fileHelper;
    public Object sortBy;
    public Object recyclerView;
    public Object adapter;
    public Object selectExtension;
    public Object selectionListener;
    public Object actionModeHelper;
    /** The running androidx.appcompat.view.ActionMode; null when no selection is shown. */
    public Object actionMode;
    public Object dragCallback;
    public Object touchHelper;
    /** True while no selection is in progress. */
    public boolean selectionEnded;

    /** Selects the item at the position and starts the selection's action mode. */
    public void startSelection(int position) {
        actionMode = ((ActionModeHelper) actionModeHelper).onLongClick((AppCompatActivity) activity, position);
        selectionEnded = actionMode == null;
    }

    /** A dragged row moves in the list as it is dragged; the order is saved when it is dropped. */
    @Override
    public boolean itemTouchOnMove(int fromPosition, int toPosition) {
        DragDropUtil.onMove(((FastItemAdapter) adapter).getItemAdapter(), fromPosition, toPosition);
        return true;
    }

    /** The list's folders and buckets get their new order as item_sequence. */
    @Override
    public void itemTouchDropped(int fromPosition, int toPosition) {
        ArrayList<FolderListItem> folders = new ArrayList<>();
        ArrayList<BucketItem2> buckets = new ArrayList<>();
        for (Object item : ((FastItemAdapter) adapter).getAdapterItems()) {
            if (item instanceof FolderListItem) {
                folders.add((FolderListItem) item);
            } else if (item instanceof BucketItem2) {
                buckets.add((BucketItem2) item);
            }
        }
        CVDatabaseHandler.getInstance().updateSequence(folders);
        CVDatabaseHandler.getInstance().setBucketSequence(buckets);
    }
}
