/*
 * One class serves every callback kind of the QR history list, and each method forwards to a
 * static HistoryFragment method with the fragment and its own arguments. kind picks the target
 * only where one interface method carries two meanings: the list click (selection toggle or view
 * the code) and the dialog button (delete the selection or delete one code). Long click, undo
 * commit and the popup menu choice do not read kind.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnLongClickListener;
import com.mikepenz.fastadapter_extensions.UndoHelper;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

/**
 * The QR history list's callbacks, each handed to the fragment's static entry point: 0 item click
 * (view the code), 1 delete-selection confirmed, 2 item menu choice, 3 pre-click (selection
 * toggle), 4 long click (action mode), 5 undo commit (delete the removed rows), 6 delete-one
 * confirmed.
 */
public final class HistoryCallback implements OnClickListener<HistoryItem>, OnLongClickListener<HistoryItem>,
        UndoHelper.UndoListener<HistoryItem>, MaterialDialog.SingleButtonCallback, PopupMenu.OnMenuItemClickListener {
    public final HistoryFragment fragment;
    /**
     * Fixed per instance; only the two onClick methods read it.
     */
    public final int kind;

    public HistoryCallback(HistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onClick(View v, IAdapter<HistoryItem> adapter, HistoryItem item, int position) {
        // Only 3 toggles the selection; 0 and every other kind fall through to viewing the code.
        if (this.kind == 3) {
            return HistoryFragment.toggleItemSelection(this.fragment, v, adapter, item, position);
        }
        return HistoryFragment.onItemClickViewQR(this.fragment, v, adapter, item, position);
    }

    @Override
    public final boolean onLongClick(View v, IAdapter<HistoryItem> adapter, HistoryItem item, int position) {
        return HistoryFragment.startActionModeOnLongClick(this.fragment, v, adapter, item, position);
    }

    @Override
    public final void commitRemove(Set<Integer> positions, ArrayList<FastAdapter.RelativeInfo<HistoryItem>> removed) {
        // The removed positions are copied into a TreeSet, so the fragment receives them in
        // ascending order.
        HistoryFragment.deleteSelectedQRs(this.fragment, new TreeSet(positions), removed);
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Only 1 deletes the whole selection; 6 and every other kind confirm deleting the single
        // code.
        if (this.kind == 1) {
            HistoryFragment.confirmDeleteItems(this.fragment, dialog, which);
        } else {
            HistoryFragment.confirmDeleteQR(this.fragment, dialog, which);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return HistoryFragment.onMenuItemClick(this.fragment, item);
    }
}
