/*
 * Drives the contextual action mode that reorders images in ImageActivity. Starting the mode opens
 * or reuses a DocumentEditSession and switches the activity to drag-sort mode. Ending it restores
 * normal mode, finishes and closes what it opened, and refreshes the list. The kind field only
 * matters in onActionItemClicked and onPrepareActionMode, where every case returns false.
 * onCreateActionMode and onDestroyActionMode have only a default case, so every kind casts target
 * to ImageActivity.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.fragement.IMAGE_ACTION_MODE;
import com.cv.bellafen.common.misc.SORTBY;

/**
 * Action mode callback of the drag sort mode of the image screen (default; kind 0, the selection
 * list's sequence sort, is built by no file: ActionModeCallback.2.java).
 */
public final class ActionModeCallback implements ActionMode.Callback {
    public final int kind;
    public final Object target;

    public ActionModeCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        switch (this.kind) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        switch (this.kind) {
            default: {
                final ImageActivity imageActivity = (ImageActivity)this.target;
                // Keeps an existing session, so creating the mode again does not start a second
                // one.
                if (imageActivity.reorderSession == null) {
                    imageActivity.reorderSession = DocumentEditSession.begin();
                }
                imageActivity.imageActionMode = IMAGE_ACTION_MODE.DRAG_SORT_MODE;
                imageActivity.dragCallback.setIsDragEnabled(false);
                break;
            }
        }
        // Returning true for every kind lets the action mode start.
        return true;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode actionMode) {
        switch (this.kind) {
            default: {
                final ImageActivity imageActivity = (ImageActivity)this.target;
                imageActivity.imageActionMode = IMAGE_ACTION_MODE.NORMAL_MODE;
                final ActionMode currentMode = imageActivity.actionMode;
                // The field is cleared before finish(), so any later pass through this method sees
                // null and does not finish the same mode again.
                if (currentMode != null) {
                    imageActivity.actionMode = null;
                    currentMode.finish();
                }
                final DocumentEditSession session = imageActivity.reorderSession;
                if (session != null) {
                    session.close();
                    // Clearing the field lets the next onCreateActionMode begin a fresh session.
                    imageActivity.reorderSession = null;
                }
                imageActivity.dragCallback.setIsDragEnabled(true);
                imageActivity.imageAdapter.notifyAdapterDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        switch (this.kind) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }
}
