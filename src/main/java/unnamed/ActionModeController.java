/*
 * Keeps a support action mode in step with how many items are selected in a FastAdapter, using a
 * LockedSet built around this controller as the callback for every started mode. The action mode
 * is held in one field that all three methods read and replace.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.cv.bellafen.common.activity.BaseActivity;
import com.mikepenz.fastadapter.FastAdapter;

public final class ActionModeController {
    public final ActionMode.Callback callback;
    public final FastAdapter selection;
    public final int mode;

    public final LockedSet actionModeCallback;
    public ActionMode actionMode;


    public ActionModeController(FastAdapter selection, int mode, ActionMode.Callback callback) {
        this.selection = selection;
        this.mode = mode;
        this.callback = callback;

        this.actionModeCallback = new LockedSet(this, 9);
    }

    /**
     * A count of zero finishes and clears any open mode. Any other count starts a mode when none
     * exists and an activity is given. The title then shows the count, so a count of 3 shows "3".
     * Returns the current mode, or null.
     */
    public final ActionMode updateActionMode(AppCompatActivity activity, int count) {
        if (count == 0) {
            if (actionMode != null) {
                actionMode.finish();
                actionMode = null;
            }
        } else if (actionMode == null && activity != null) {
            actionMode = activity.startSupportActionMode(actionModeCallback);
        }

        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(count));
        }

        return actionMode;
    }

    public final ActionMode refreshActionMode(BaseActivity activity) {
        return updateActionMode(activity, selection.getSelections().size());
    }

    /**
     * Acts only when no mode is open and the item at position is selectable. It then selects that
     * item and sets the title to "1". Otherwise it returns the existing mode, possibly null,
     * without selecting anything.
     */
    public final ActionMode startActionMode(AppCompatActivity activity, int position) {
        if (actionMode == null && selection.getItem(position).isSelectable()) {
            actionMode = activity.startSupportActionMode(actionModeCallback);
            selection.select(position);
            updateActionMode(activity, 1);

            return actionMode;
        }
        return actionMode;
    }
}
