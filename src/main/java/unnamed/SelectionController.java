package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.fastadapter_extensions.ActionModeHelper;

/**
 * The selection mode of the home list: the screen, its list, adapter and selection extension,
 * the action-mode helper that shows the selection's menu, the drag helpers and the sort order
 * (which decides whether a long press may also drag). The screen wires the parts in and reads
 * them back with casts.
 */
public class SelectionController {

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
}
