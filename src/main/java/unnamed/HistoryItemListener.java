/*
 * Connects HistoryFragment's static handlers to list-item and dialog callbacks. One class
 * implements three callback interfaces, and kind chooses which handler each callback reaches.
 * onItemEvent goes to the item-event handler whatever the kind. The adapter item is cast to
 * HistoryItem, so any other item type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryItem;
import com.mikepenz.fastadapter.IItem;

public final class HistoryItemListener implements ComponentEventListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, ItemClickListener3 {

    public final int kind;

    public final HistoryFragment fragment;

    @Override
    public boolean onItemEvent(View view, IItem listItem, IItem adapterItem, int i) {
        return HistoryFragment.onHistoryItemEvent(this.fragment, view, listItem, (HistoryItem) adapterItem, i);
    }

    @Override
    public boolean onItemClick(View view, IItem listItem, IItem adapterItem, int i) {
        // Kind 0 is a plain item click. Every other kind, not only 1, goes to the item-action
        // handler.
        switch (this.kind) {
            case 0:
                return HistoryFragment.onHistoryItemClick(this.fragment, view, listItem, (HistoryItem) adapterItem, i);
            default:
                return HistoryFragment.onHistoryItemAction(this.fragment, view, listItem, (HistoryItem) adapterItem, i);
        }
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        // Here only kind 1 reaches the confirm handler; kind 0 and every other kind use the
        // general dialog handler.
        switch (this.kind) {
            case 1:
                HistoryFragment.onConfirmDialogAction(this.fragment, dialog, which);
                return;
            default:
                HistoryFragment.onDialogAction(this.fragment, dialog, which);
                return;
        }
    }

    public HistoryItemListener(HistoryFragment historyFragment, int i) {
        this.kind = i;
        this.fragment = historyFragment;
    }
}
