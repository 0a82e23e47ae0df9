/*
 * Handles two folder-dialog events for a FolderNameHost: a tap on a folder row, and the positive
 * button that creates a folder. A row tap opens the chosen folder with a MultiActionListener for
 * the follow-up. The positive button validates and sanitizes the typed name and derives the parent
 * from the adapter's selection. It then either creates the folder and dismisses the dialog, or
 * passes everything to showTrashWarning when a folder with that name already exists. Both paths
 * hide the keyboard through the InputValidator first.
 */
package unnamed;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.util.ArrayList;

public final class FolderNameDialogListener implements DialogCallback3, ComponentEventListener {
    public final FolderNameHost host;
    public final EditText input;
    public final InputValidator callback;

    public FolderNameDialogListener(FolderNameHost host, EditText input, InputValidator callback) {
        this.host = host;
        this.input = input;
        this.callback = callback;
    }

    /**
     * Differs from the other constructor only in argument order, and both set the same three
     * fields.
     */
    public FolderNameDialogListener(FolderNameHost host, InputValidator callback, EditText input) {
        this.host = host;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public boolean onItemClick(View v, IAdapter adapter, IItem item, int position) {
        FolderNameDialogListener folderNameDialogListener = this;
        FolderNameHost host = folderNameDialogListener.host;
        InputValidator callback = folderNameDialogListener.callback;
        EditText input = folderNameDialogListener.input;
        FolderItem folderItem = (FolderItem) item;
        // Rows that are not selectable are ignored, yet the click still counts as handled because
        // true is returned.
        if (folderItem.selectable) {
            try {
                callback.hideKeyboard(input);
                Object obj = host.activity;
                Activity activity = (Activity) obj;
                FragmentManager supportFragmentManager = null;
                // A fragment manager is passed only when the host activity is an
                // AppCompatActivity, and any other activity gets null.
                if (activity instanceof AppCompatActivity) {
                    supportFragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                }
                ServiceLocator.openFolder(folderItem.folderId, supportFragmentManager, new MultiActionListener(host, folderItem, position, 1));
            } catch (Exception e) {
                // A failure while opening is logged and swallowed, so the tap changes nothing
                // else.
                ErrorLogger.log(e);
            }
        }
        return true;
    }

    @Override
    public void onPositive(MaterialDialog dialog, DialogAction which) {
        FolderNameDialogListener folderNameDialogListener = this;
        FolderNameHost host = folderNameDialogListener.host;
        Activity activity = (Activity) host.activity;
        EditText input = folderNameDialogListener.input;
        InputValidator callback = folderNameDialogListener.callback;
        // A blank or whitespace-only name shows an error toast and leaves the dialog open.
        if (TextUtils.isEmpty(input.getText().toString().trim())) {
            Toast.makeText(activity, R.string.folder_name_empty_error, 0).show();
            return;
        }
        String curName = DocScannerUtils2.sanitizeName(String.valueOf(input.getText()), false);
        callback.hideKeyboard(input);
        // renaming to the unchanged name only closes the dialog
        if (!(host.editing && !TextUtils.isEmpty((String) host.originalName) && TextUtils.equals(curName, (String) host.originalName))) {
            // With no select extension or no selection, the parent is the default folder id.
            // Otherwise the first selected item decides: the item at adapter position 0 gives a
            // null parent, and any other gives its own folderId.
            int parentFolderId = ThemeColors.DEFAULT_FOLDER_ID;
            FastItemAdapter fa = (FastItemAdapter) host.adapter;
            SelectionConfig selectExtension = (SelectionConfig) fa.getSelectExtension();
            String parentId = selectExtension == null || selectExtension.getSelectedItems().isEmpty() ? String.valueOf(parentFolderId) : null;
            if (parentId == null) {
                ArrayList selectedItems = new ArrayList<>(selectExtension.getSelectedItems());
                FolderItem selectedFolderItem = (FolderItem) selectedItems.get(0);
                ItemAdapter itemAdapter = fa.getItemAdapter();
                if (itemAdapter.getAdapterPosition(selectedFolderItem.getIdentifier()) == 0) {
                    parentId = null;
                } else {
                    parentFolderId = selectedFolderItem.folderId;
                    parentId = String.valueOf(parentFolderId);
                }
            }
            TagHolder folder = CVDatabaseHandler.getInstance().findFolder(parentId, curName);
            // A match with count above zero means the name is taken. Level 1 adds the trash
            // warning text, and other levels pass an empty message.
            if (folder != null && folder.count > 0) {
                String trashWarningMsg = folder.level == 1 ? ModuleAppConfig.instance.getString(R.string.file_folder_with_same_name_already_exist_in_trash_are_rou_sure_want_to_continue) : "";
                // Carries the host, name, parent, dialog, validator and input, so that
                // showTrashWarning can finish or drop the creation later. The dialog is not
                // dismissed on this path.
                ChannelHolder requestObject = new ChannelHolder(0);
                requestObject.host = host;
                requestObject.name = curName;
                requestObject.parentId = parentId;
                requestObject.dialog = dialog;
                requestObject.validator = callback;
                requestObject.input = input;
                FolderNameHost.showTrashWarning(activity, trashWarningMsg, requestObject);
                return;
            }
            ((FolderCreator) host.creator).createFolder(curName, String.valueOf(parentId));
            dialog.dismiss();
            return;
        }
        dialog.dismiss();
    }
}
