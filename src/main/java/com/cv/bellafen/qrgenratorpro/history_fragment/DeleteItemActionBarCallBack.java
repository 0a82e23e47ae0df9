/*
 * An action-mode callback for deleting selected items. It inflates the delete menu with icons and
 * shows the select-all entry only when the activity is a SignatureActivity. Tapping delete is
 * forwarded to the supplied DeleteItemsInterface. When the mode ends, a SignatureActivity resets
 * its action mode, and other activities get no cleanup here.
 */
package com.cv.bellafen.qrgenratorpro.history_fragment;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.view.ActionMode;

import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;

import unnamed.ActivityUtils;

public class DeleteItemActionBarCallBack implements ActionMode.Callback {

    Activity activity;
    DeleteItemsInterface deleteItemsInterface;

    public DeleteItemActionBarCallBack(Activity activity,DeleteItemsInterface deleteItemsInterface) {
        this.activity = activity;
        this.deleteItemsInterface = deleteItemsInterface;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.clear();
        ActivityUtils.inflateMenuWithIcons(this.activity.getMenuInflater(),this.activity,R.menu.delete_menu,menu, true);
        // Select-all is shown only for SignatureActivity, because only that activity's selection
        // state is reachable from onActionItemClicked.
        if(activity instanceof SignatureActivity) {
            menu.findItem(R.id.select_all).setVisible(true);
        }
        else {
            menu.findItem(R.id.select_all).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id=  item.getItemId();
        if(id == R.id.select_all){
            if(activity instanceof SignatureActivity) {
                SignatureActivity signatureActivity = (SignatureActivity) this.activity;
                if(signatureActivity.actionModeHandle != null) {
                    // Select-all acts only when an action-mode handle exists and at least one item
                    // is already selected. The no-argument select() then selects every item, and
                    // the title becomes the selected_count string, a space and the new count.
                    if (signatureActivity.selectionExtension.getSelectedItems().size() != 0) {
                        signatureActivity.selectionExtension.select();
                        String selectedCount = signatureActivity.getString(R.string.selected_count);
                        selectedCount = selectedCount + " " + signatureActivity.selectionExtension.getSelectedItems().size();
                        signatureActivity.actionModeHandle.setTitle(selectedCount);

                    }
                }
            }
        }
        else if (id == R.id.delete) {
            this.deleteItemsInterface.onDeleteItems();
        }
        // Every menu click, including an unknown id, is reported as handled.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if(this.activity instanceof SignatureActivity){
            SignatureActivity signatureActivity= (SignatureActivity) this.activity;
            signatureActivity.resetActionMode();
        }
    }
}
