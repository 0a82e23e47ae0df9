/*
 * Drives a contextual action mode for the history list. On creation it clears the menu and fills
 * it through a helper that gets the host activity's menu inflater and a resource id. Any action
 * item click runs the supplied delete callback.
 */
package com.cv.bellafen.qrgenratorpro.history_fragment;

import android.view.Menu;
import android.view.MenuItem;

public class HistoryActionBarCallBack implements j.b_2.a_2 {

    androidx.appcompat.app.e_2 context;
    DeleteHistoryItems deleteHistoryItems;

    public HistoryActionBarCallBack(androidx.appcompat.app.e_2 context, DeleteHistoryItems deleteHistoryItems) {
        this.context = context;
        this.deleteHistoryItems = deleteHistoryItems;
    }

    @Override
    public boolean onCreateActionMode(j.b_2 mode, Menu menu) {
        // Clearing first leaves the menu with only what the helper adds.
        menu.clear();
        lf.b_2.b(context.getMenuInflater(), context, 2131623951, menu, true);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(j.b_2 mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(j.b_2 mode, MenuItem item) {
        // The clicked item is never inspected, so every action item leads to deletion.
        deleteHistoryItems.deleteHistoryItem();
        return true;
    }

    @Override
    public void onDestroyActionMode(j.b_2 mode) {

    }
}
