/*
 * Static helpers that build the cloud sync dialogs and reset sync state. The account lists read
 * stored connections from CVDatabaseHandler, turn them into AccountRowItem rows marked selected
 * when they match the DEFAULT_ACCOUNT preference, and show them in a RecyclerView inside an
 * AlertDialog. Click handling is attached only after the dialog is shown, because the click
 * callbacks are given the dialog itself. With no stored account, account selection falls back to
 * the list of cloud services to sign in to. resetCloudSyncFlags clears sync markers in the
 * database and then asks the main list to refresh.
 */
package com.cv.bellafen.cloudsystem;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

import unnamed.AccountRowItem;
import unnamed.AddAccountRowItem;
import unnamed.CaseDispatcher;
import unnamed.CloudAccount;
import unnamed.CloudDialogCallback;
import unnamed.CloudSettingCallback;
import unnamed.DialogClickAction;
import unnamed.DialogTextSizeListener;
import unnamed.MultiCallback;
import unnamed.MultiCallbackAdapter2;

public abstract class CloudSyncDialogs {

    /**
     * Single-choice list with no preselected item (index -1); its entries come from the
     * cloud_connections array resource, and the Select button is handled by CloudDialogCallback.
     */
    public static void showCloudConnectionsDialog(final Context context) {
        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title(R.string.sign_in_to_cloud_storage);
        dialogBuilder.items(context.getResources().getTextArray(R.array.cloud_connections));
        dialogBuilder.content(R.string.cloud_sync_info_txt);
        dialogBuilder.itemsCallbackSingleChoice(-1, new CaseDispatcher(12));
        dialogBuilder.positiveText(R.string.select);
        dialogBuilder.showListener(new DialogTextSizeListener(0));
        dialogBuilder.onPositive(new CloudDialogCallback(context, 0));
        dialogBuilder.negativeText(R.string.close);
        dialogBuilder.onNegative(new CaseDispatcher(13));
        dialogBuilder.show();
    }

    /**
     * A null activity shows nothing; theme id 0 lets AlertDialog.Builder use the activity's
     * default dialog theme.
     */
    public static void showSwitchAccountDialog(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        builder.setMessage(R.string.cloud_switch_account_message);
        builder.setTitle(R.string.sync_now);
        // The "sync now" button starts a manual sync with the new account.
        builder.setNeutralButton(R.string.sync_now, (dialog, which) -> com.cv.bellafen.cloudsystem.sync.SyncScheduler.runManualSync(activity, true));
        // The positive slot carries the Cancel label and is handled by DialogClickAction, while
        // the sync itself sits on the neutral button.
        builder.setPositiveButton(android.R.string.cancel, new DialogClickAction(13));
        builder.show();
    }

    /**
     * Wraps each CloudAccount in an AccountRowItem in input order, flagging each one whose
     * buildKey() equals the stored DEFAULT_ACCOUNT string. An empty input gives an empty list.
     */
    public static ArrayList toAccountItems(final ArrayList accounts) {
        final ArrayList items = new ArrayList<>();
        for (final CloudAccount account : (ArrayList<CloudAccount>) accounts) {
            final String selectedProfile = ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT");
            final String accountKey = account.buildKey();
            boolean selected = false;
            try {
                // Example: when the stored string equals account B's key, only B's row is marked
                // selected, unless another account builds the same key, in which case both rows
                // are.
                selected = selectedProfile.equals(accountKey);
            } catch (Exception e) {
                // no default account stored: the account is not selected
            }
            final AccountRowItem item = new AccountRowItem();
            item.account = account;
            item.selected = selected;
            items.add(item);
        }
        return items;
    }

    /**
     * Runs both updates while holding the database handler's monitor, one block per table, then
     * posts RefreshMainList so that lists showing sync state reload.
     */
    public static void resetCloudSyncFlags() {
        final CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        synchronized (db) {
            ContentValues values = new ContentValues();
            values.put("cloud_sync", 0);
            values.put("image_cloud_sync_date", System.currentTimeMillis());
            // A null where clause updates every image_items row, not only those marked as synced.
            db.getDatabase().update("image_items", values, null, null);
        }

        synchronized (db) {
            ContentValues values = new ContentValues();
            values.put("is_cloud_sync", 0);
            values.put("cloud_sync_date", System.currentTimeMillis());
            // Only folders currently flagged 1 are touched, so just their cloud_sync_date changes;
            // unflagged folders keep theirs.
            String where = "is_cloud_sync = ?";
            String[] whereArgs = new String[]{"1"};
            db.getDatabase().update("folder", values, where, whereArgs);
        }

        // Posted after both updates, so subscribers see the cleared flags when they reload.
        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
    }

    /**
     * Shows the stored accounts plus a trailing add-account row; with no accounts it opens the
     * sign-in list instead, and a null activity shows nothing.
     */
    public static void showAccountSelectionDialog(final FragmentActivity activity, final CloudSettingCallback callback) {
        if (activity == null) {
            return;
        }
        final ArrayList<CloudAccount> userAccounts = CVDatabaseHandler.getInstance().getCloudConnections();
        if (userAccounts.size() == 0) {
            showCloudConnectionsDialog(activity);
            return;
        }

        //for selecting the account
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.cloud_setting_remove_layout, null);
        final RecyclerView recycler = dialogView.findViewById(R.id.recycler_view);

        final FastItemAdapter adapter = new FastItemAdapter();
        final ArrayList accounts = toAccountItems(userAccounts);
        // Appended after the account rows, so it is always the last item in the list.
        accounts.add(new AddAccountRowItem());
        adapter.set(accounts);
        adapter.withSelectable(true);
        recycler.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance));
        recycler.setAdapter(adapter);

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.dialog_center_style);
        alert.setMessage(R.string.select_sync_account);
        alert.setView(dialogView);
        final AlertDialog dialog = alert.show();

        // Set after show() because MultiCallback takes the AlertDialog that show() returns, along
        // with the activity, the callback and the kind value 11.
        adapter.withOnClickListener(new MultiCallback(dialog, activity, callback, 11));
    }

    /**
     * The sync settings' "delete sync account" list: every stored account, without the add row.
     * A click closes the list and asks for confirmation (MultiCallbackAdapter2's account-removal
     * kind, whose Remove button is RemoveAccountClickListener).
     */
    public static void showAccountRemoverDialog(final CloudSyncSetting.SyncSettingsFragment fragment) {
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.cloud_setting_remove_layout, null);
        final RecyclerView recycler = dialogView.findViewById(R.id.recycler_view);
        final FastItemAdapter adapter = new FastItemAdapter();
        // With no stored connections the dialog still opens, showing an empty list.
        adapter.set(toAccountItems(CVDatabaseHandler.getInstance().getCloudConnections()));
        recycler.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance));
        recycler.setAdapter(adapter);

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.dialog_center_style);
        alert.setMessage(R.string.cloud_remove_account);
        alert.setView(dialogView);
        // A null listener means Cancel just closes the dialog.
        alert.setNegativeButton(android.R.string.cancel, null);
        final AlertDialog dialog = alert.show();
        // Attached after show(), since the callback is given the dialog that show() returns,
        // together with the fragment.
        adapter.withOnClickListener(new MultiCallbackAdapter2(REMOVE_ACCOUNT_CLICK, dialog, fragment));
    }

    /** MultiCallbackAdapter2's kind for the account-removal list (its default branch). */
    public static final int REMOVE_ACCOUNT_CLICK = 12;

}
