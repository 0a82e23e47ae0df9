/*
 * Shows the saved QR history from the database as a multi-select list. The user can view, share,
 * rename or delete one entry through a popup menu, or delete several through an action mode.
 * addQRListInAdapter loads the rows, drops and deletes any row whose image file is gone, and
 * hideAndShowEmptyView then switches between the list and the empty layout. Clicks, menu choices
 * and dialog buttons are wired to HistoryCallback objects built with this fragment and a numeric
 * id, and most public static methods forward to a matching private body. Rename and trash work
 * runs on TaskResult's background executor, and the results are handled on the UI executor.
 */
package com.cv.bellafen.qrgenratorpro.history_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler;
import com.cv.bellafen.qrgenratorpro.saved_qr.QRCodeSavedActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.mikepenz.fastadapter_extensions.UndoHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import unnamed.DocScannerUtils2;
import unnamed.HistoryCallback;
import unnamed.DialogFlag;
import unnamed.ErrorLogger;
import unnamed.PreferenceStore;
import unnamed.ProgressDialogHelper;
import unnamed.ScanUtils;
import unnamed.TaskResult;
import unnamed.ThemeColors;

public class HistoryFragment extends Fragment implements HistoryItemMenuOptionListener, DeleteItemsInterface {

    RecyclerView recyclerView;
    private ActionModeHelper actionModeHelper;
    public FastItemAdapter fastItemAdapter;
    /**
     * The entry picked by the last plain click or more-options click. The view, share, rename and
     * single-delete paths all read it, so it is null until one of those clicks happens.
     */
    MyQRData myQRData;
    LinearLayout emptyQRLayout;
    private UndoHelper undoHelper;
    HistoryItem historyItem;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    /**
     * Set when a long click starts selection. It is finished in onDestroy and after a multi-item
     * delete is confirmed.
     */
    public ActionMode actionMode;
    SelectExtension selectExtension;
    /**
     * Comes from the hosting activity's intent extra HISTORY_NOT_IN_FRAGMENT, which defaults to
     * false. When it is true, the support action bar is shown again after being hidden.
     */
    Boolean isNotInFragment;
    public ISelectionListener<HistoryItem> selectionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_history, null);
        emptyQRLayout = view.findViewById(R.id.empty_qr_list);
        // The fragment's toolbar becomes the activity's support action bar and is hidden at once.
        // The host must be a BaseActivity, or the casts throw ClassCastException.
        toolbar = view.findViewById(R.id.history_toolbar);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().hide();

        //for edge to edge
        recyclerView = view.findViewById(R.id.saved_qr_recycler_view);
        appBarLayout = view.findViewById(R.id.history_toolbar_layout);
        // Must run after the app bar, the list and the empty layout have been looked up, because
        // applyHistoryFragmentInsets reads those three fields.
        applyHistoryFragmentInsets();
        isNotInFragment = requireActivity().getIntent().getBooleanExtra("HISTORY_NOT_IN_FRAGMENT", false);

        if (isNotInFragment) {
            ((BaseActivity) getActivity()).getSupportActionBar().show();
        }

        fastItemAdapter = new FastItemAdapter();
        // Stable ids have to be set before the adapter is attached to the RecyclerView further
        // down, because RecyclerView rejects a change to that flag once observers are registered.
        fastItemAdapter.withUseIdDistributor(true);
        fastItemAdapter.setHasStableIds(true);
        SelectExtension selectOptions = fastItemAdapter.getSelectExtension();
        // Tap-to-select with multi-select starts enabled, while select-on-long-click starts off.
        // The first long click switches it on in startActionModeOnLongClickBody and leaves it on.
        fastItemAdapter.withSelectable(true);
        selectOptions.withMultiSelect(true);
        selectOptions.withSelectOnLongClick(false);
        // Long-click selection opens a contextual bar with delete_menu, whose actions go to a
        // DeleteItemActionBarCallBack holding this fragment.
        actionModeHelper = new ActionModeHelper(fastItemAdapter, R.menu.delete_menu, new DeleteItemActionBarCallBack(requireActivity(), this));
        // The list is filled before the adapter is attached, so the first layout already has the
        // rows and the empty-view check at the end of this method sees them.
        addQRListInAdapter();
        // The listener has no fragment state to reach and does nothing: the action mode title is
        // kept by the pre-click callback instead.
        selectionListener = new ISelectionListener<HistoryItem>() {
            @Override
            public void onSelectionChanged(HistoryItem item, boolean selected) {
            }
        };
        selectExtension = fastItemAdapter.getSelectExtension();
        selectExtension.withSelectionListener(selectionListener);
        recyclerView.setAdapter(fastItemAdapter);

        // Each interaction gets its own HistoryCallback with a distinct id. The pre-click listener
        // runs before the click listener on the same tap.
        fastItemAdapter.withOnClickListener(new HistoryCallback(this, 0));
        fastItemAdapter.withOnPreClickListener(new HistoryCallback(this, 3));
        fastItemAdapter.withOnLongClickListener(new HistoryCallback(this, 4));

        //undo implementation
        // The undo helper's listener is the callback with id 5 on this fragment.
        UndoHelper helper = new UndoHelper(fastItemAdapter, new HistoryCallback(this, 5));
        undoHelper = helper;
        // Must come after addQRListInAdapter, since it decides visibility from the adapter's
        // current item count.
        hideAndShowEmptyView();

        return view;
    }

    /**
     * The app bar is given one set of inset flags, and the list and the empty layout share
     * another, so both content views line up whichever one is visible.
     */
    private void applyHistoryFragmentInsets() {
        ScanUtils.applyWindowInsetsPadding(appBarLayout, true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(recyclerView, true, false, true, true);
        ScanUtils.applyWindowInsetsPadding(emptyQRLayout, true, false, true, true);
    }

    /**
     * Reads the rows synchronously on the calling thread and splits them by whether each image
     * file exists on disk. Only rows with a file are shown, and the rest are deleted from the
     * database. For example, three rows where one image was removed from storage give two list
     * items and one deleted row.
     */
    public void addQRListInAdapter() {
        ArrayList<MyQRData> myQR = MyQRDbHandler.getInstance().getAllMyQR(0);
        List<HistoryItem> temp;
        List<HistoryItem> existingItems = new ArrayList<>();
        List<HistoryItem> missingItems = new ArrayList<>();
        for (MyQRData history : myQR) {
            HistoryItem item = new HistoryItem(requireActivity(), history, HistoryFragment.this);
            // temp starts each pass as the shown list and switches to the missing list only when
            // the file is absent.
            temp = existingItems;
            File imageFile = new File(item.myQRData.getQrImagePath());
            if (!imageFile.exists()) {
                temp = missingItems;
            }
            temp.add(item);
        }

        // entries whose image file no longer exists are removed from the database
        for (HistoryItem item : missingItems) {
            MyQRDbHandler.getInstance().deleteMyQR(item.myQRData.getQrNo());

        }
        // Replaces the whole adapter list, so a reload after a rename or delete shows the
        // database's current state.
        fastItemAdapter.setNewList(existingItems);
    }

    public void hideAndShowEmptyView() {
        // With zero items, the empty layout is shown and the list is removed from layout; with one
        // or more, it is the other way round.
        if (fastItemAdapter.getAdapterItems().size() == 0) {
            emptyQRLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyQRLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void viewQRCode() {
        // The saved activity gets the image path under QR_CODE_FILE_LOCATION, taken from myQRData,
        // which must already be set.
        Intent intent = new Intent(requireActivity(), QRCodeSavedActivity.class);
        intent.putExtra("QR_CODE_FILE_LOCATION", myQRData.getQrImagePath());
        startActivity(intent);
    }


    @Override
    public void onClickMoreOption(View v, HistoryItem item) {
        // The per-item menu opens only when nothing is selected, so the more-options button does
        // nothing while multi-select is active. The chosen item is stored for the menu handlers.
        if (fastItemAdapter.getSelections().size() == 0) {
            myQRData = item.myQRData;
            historyItem = item;
            showMenu(v);
        }
    }

    @Override
    public void onDeleteItems() {
        // Confirms deleting the action-mode selection. The dialog cannot be dismissed from
        // outside, so one of its two buttons must close it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
        builder.title(ModuleAppConfig.instance.getString(R.string.confirmation));
        builder.content(ModuleAppConfig.instance.getString(R.string.delete_confirm));
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
        builder.onPositive(new HistoryCallback(this, 1));
        builder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
        builder.onNegative((dialog, which) -> { });
        // The move-to-trash checkbox starts from the stored DELETE_REMEMBER_ME_KEY value, which is
        // true when nothing is stored. The confirm bodies write the final checkbox state back to
        // that key, so the last choice becomes the next default.
        builder.checkBoxPrompt(ModuleAppConfig.instance.getString(R.string.move_to_trash),
                ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true), null);
        builder.show();
    }

    private void showMenu(View v) {
        FragmentActivity activity = requireActivity();
        PopupMenu popup = new PopupMenu(activity, v);
        //inflating menu from xml resource
        MenuInflater menuInflater = new MenuInflater(activity);
        Menu menu = popup.getMenu();
        menuInflater.inflate(R.menu.history_item_menu, menu);
        // Each of the four menu entries gets an icon tinted with the theme's primary color.
        // Without the forced-icon step below, PopupMenu would not draw these icons.
        menu.findItem(R.id.action_view).setIcon(QRUtils.getIcons(requireActivity(), ThemeColors.primaryColor, CommunityMaterial.Icon2.cmd_image_search));
        menu.findItem(R.id.action_delete).setIcon(QRUtils.getIcons(requireActivity(), ThemeColors.primaryColor, CommunityMaterial.Icon.cmd_delete));
        menu.findItem(R.id.action_share).setIcon(QRUtils.getIcons(requireActivity(), ThemeColors.primaryColor, CommunityMaterial.Icon3.cmd_share_variant));
        menu.findItem(R.id.action_rename).setIcon(QRUtils.getIcons(requireActivity(), ThemeColors.primaryColor, CommunityMaterial.Icon3.cmd_pencil_outline));

        //adding click listener
        popup.setOnMenuItemClickListener(new HistoryCallback(this, 2));

        // Looks up PopupMenu's private mPopup field by reflection and calls setForceShowIcon(true)
        // on the object it holds. If the field or method is not found, the exception is logged and
        // the popup still opens without icons.
        try {
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        //displaying the popup
        popup.show();
    }

    /**
     * Same confirmation as onDeleteItems, but its positive button uses a different callback id. It
     * acts on the single entry in myQRData rather than on the selection.
     */
    private void deleteAlertDialog() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(requireActivity());
        dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.confirmation));
        dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.delete_confirm));
        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
        dialogBuilder.onPositive(new HistoryCallback(this, 6));
        dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
        dialogBuilder.onNegative((dialog, which) -> { });
        dialogBuilder.checkBoxPrompt(ModuleAppConfig.instance.getString(R.string.move_to_trash),
                ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true), null);
        dialogBuilder.show();
    }

    public static void dismissDeleteAlert(MaterialDialog dialog, DialogAction which) {
        dismissDialogBody(dialog, which);
    }

    public static void confirmDeleteQR(final HistoryFragment fragment, MaterialDialog dialog, DialogAction which) {
        fragment.confirmDeleteQRBody(dialog, which);
    }

    /**
     * The database work runs on the background executor. The progress dialog is closed by the
     * continuation on the UI executor, whether the task succeeds or fails, and the list is then
     * reloaded.
     */
    public void moveToTrashQR(long qrId) {
        // The progress dialog is created on the UI thread before the task starts, and the result
        // handler dismisses it.
        MaterialDialog progressDialog = DocScannerUtils2.createProgressDialog(getActivity(), null);
        Callable<Object> task = () -> moveQRToTrashInDb(qrId);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task)
                .continueWith(t -> {
                    onMoveToTrashResult(progressDialog, t);
                    // The reload happens after every trash task, so trashing three selected
                    // entries reloads the list three times as each task finishes.
                    addQRListInAdapter();
                    hideAndShowEmptyView();
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        // Ends any open contextual bar before the fragment goes, so it does not outlive the list
        // it acts on.
        if (actionMode != null) {
            actionMode.finish();
        }

        super.onDestroy();
    }

    private void showQRHistoryRenameDialog() {

        // The same DialogFlag instance is handed to both button handlers, and each one detaches it
        // from the edit text. The keyboard is requested for the edit text before the dialog is
        // built.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.input_dialog_rename, null);
        EditText informationEditText = dialogView.findViewById(R.id.edittext);
        DialogFlag dialogFlag = new DialogFlag();
        DialogFlag.showKeyboard(informationEditText);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
        // The dialog cannot be cancelled by back or an outside touch, so only OK or Cancel ends
        // it.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.title(ModuleAppConfig.instance.getString(R.string.rename));

        builder.customView(dialogView, false);
        builder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
        builder.onPositive((dialog, which) -> confirmRenameDialog(this, informationEditText, dialogFlag, dialog, which));
        builder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
        builder.onNegative((dialog, which) -> cancelRenameDialog(dialogFlag, informationEditText, dialog, which));
        builder.show();
    }

    public static Object onRenameFinished(final HistoryFragment fragment, ProgressDialogHelper dialog, TaskResult task) {
        return fragment.onRenameFinishedBody(dialog, task);
    }

    public static void confirmRenameDialog(final HistoryFragment fragment, EditText informationEditText, DialogFlag dialogFlag, MaterialDialog dialog, DialogAction which) {
        fragment.confirmRenameDialogBody(informationEditText, dialogFlag, dialog, which);
    }

    public static void cancelRenameDialog(final DialogFlag dialogFlag, final EditText informationEditText,
                                          final MaterialDialog dialog, final DialogAction which) {
        cancelRenameDialogBody(dialogFlag, informationEditText, dialog, which);
    }

    public static Exception renameQRReturningError(final long qrId, final String qrName) {
        return renameQRReturningErrorBody(qrId, qrName);
    }

    public void startQRRenameProcess(long qrId, String qrName) {
        // Unlike renameQR, this path shows a ProgressDialogHelper and hands the result to
        // onRenameFinished, which also reloads the list.
        final ProgressDialogHelper dialog = new ProgressDialogHelper(getActivity());
        dialog.show();
        Callable<Object> task = () -> renameQRInDb(qrId, qrName);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task)
                .continueWith(t -> onRenameFinished(this, dialog, t), TaskResult.UI_THREAD_EXECUTOR);
    }

    public void renameQR(long qrId, String qrName) {
        // This path only dismisses the dialog and shows a toast or logs the error. It does not
        // reload the list, so the shown name stays stale until the next reload.
        MaterialDialog progressDialog = DocScannerUtils2.createProgressDialog(getActivity(), null);
        Callable<Object> task = () -> renameQRInDb(qrId, qrName);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task)
                .continueWith(t -> onRenameQRResult(progressDialog, t), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * positions and items come as raw collections. The body casts each element of items to
     * FastAdapter.RelativeInfo whose item is a HistoryItem.
     */
    public static void deleteSelectedQRs(HistoryFragment fragment, TreeSet positions, ArrayList items) {
        fragment.deleteSelectedQRsBody(positions, items);
    }

    public static Object renameQRInDb(final long qrId, final String qrName) {
        return renameQRInDbBody(qrId, qrName);
    }

    public static Object onRenameQRResult(MaterialDialog dialog, TaskResult task) {
        return onRenameQRResultBody(dialog, task);
    }

    public static void confirmDeleteItems(final HistoryFragment fragment, final MaterialDialog dialog, final DialogAction which) {
        fragment.confirmDeleteItemsBody(dialog, which);
    }

    public static void dismissDeleteItemsDialog(final MaterialDialog dialog, final DialogAction which) {
        dismissDeleteItemsDialogBody(dialog, which);
    }

    public static Object onMoveToTrashResult(
            final MaterialDialog dialog, final TaskResult task) {
        return onMoveToTrashResultBody(dialog, task);
    }

    public static Object moveQRToTrashInDb(final long qrId) {
        return moveQRToTrashInDbBody(qrId);
    }

    public static boolean toggleItemSelection(HistoryFragment fragment, final View v,
                                              final IAdapter adapter, final HistoryItem item, final int position) {
        return fragment.toggleItemSelectionBody(v, adapter, item, position);
    }

    public static boolean startActionModeOnLongClick(HistoryFragment fragment, final View v,
                                                     final IAdapter adapter, final HistoryItem item, final int position) {
        return fragment.startActionModeOnLongClickBody(v, adapter, item, position);
    }

    public static boolean onItemClickViewQR(HistoryFragment fragment, final View v,
                                            final IAdapter adapter, final HistoryItem item, final int position) {
        return fragment.onItemClickViewQRBody(v, adapter, item, position);
    }

    /**
     * Opens the viewer only when nothing is selected, so taps during multi-select are left to the
     * selection logic. It returns false so the adapter's own click handling still runs.
     */
    private boolean onItemClickViewQRBody(View v, IAdapter adapter, HistoryItem item, int position) {
        if (fastItemAdapter.getSelections().size() == 0) {
            myQRData = item.myQRData;
            viewQRCode();
        }
        return false;
    }

    private boolean toggleItemSelectionBody(final View v, final IAdapter adapter,
                                            final HistoryItem item, final int position) {
        ActionModeHelper helper = actionModeHelper;
        FastAdapter helperAdapter = fastItemAdapter;
        Boolean handled = null;
        // When the only selected item is tapped again, the action mode is finished, everything is
        // deselected and true is returned to consume the tap.
        if (helper.getActionMode() != null
                && helperAdapter.getSelections().size() == 1
                && item.isSelected()) {
            helper.getActionMode().finish();
            helperAdapter.deselect();
            handled = true;
        } else {
            if (helper.getActionMode() != null) {
                // Otherwise, with an action mode open, the title shows the count after this tap.
                // For example, 3 selected and a tap on an unselected selectable item gives "4",
                // while a tap on a selected one gives "2".
                int selectedCount = helperAdapter.getSelections().size();
                if (item.isSelected()) { selectedCount--; } else if (item.isSelectable()) {
                    selectedCount++;
                }
                helper.getActionMode().setTitle(String.valueOf(selectedCount));
            }
        }
        if (handled != null) { return handled; } else { return false; }
    }

    private boolean startActionModeOnLongClickBody(final View v, final IAdapter adapter,
                                                   final HistoryItem item, final int position) {
        // Select-on-long-click is switched on before the helper runs, so the long-pressed item
        // becomes the first selection.
        selectExtension.withSelectOnLongClick(true);
        actionMode = actionModeHelper.onLongClick((BaseActivity) requireActivity(), position);
        // The result of onLongClick is replaced by checkActionMode's. The long click is consumed,
        // returning true, only when an action mode exists afterwards.
        actionMode = actionModeHelper.checkActionMode((BaseActivity) requireActivity());
        return (actionMode != null);
    }

    private void deleteSelectedQRsBody(final Set positions, final ArrayList items) {
        // The loop runs positions.size() times and reads items by the same index, so items must
        // hold at least as many entries as positions.
        for (int i = 0; i < positions.size(); i++) {
            long noOfRows = MyQRDbHandler.getInstance().deleteMyQR(((HistoryItem) ((FastAdapter.RelativeInfo) items.get(i)).item).myQRData.getQrNo());
            // The image file is deleted only when the database reported at least one deleted row.
            // The empty view is rechecked after each such deletion.
            if (noOfRows > 0) {
                File qrFile = new File(((HistoryItem) ((FastAdapter.RelativeInfo) items.get(i)).item).myQRData.getQrImagePath());
                qrFile.delete();
                hideAndShowEmptyView();
            }
        }
    }

    private static void dismissDeleteItemsDialogBody(final MaterialDialog dialog, final DialogAction which) {
        dialog.dismiss();
    }

    /**
     * The value returned by dialog.isPromptCheckBoxChecked() is saved under DELETE_REMEMBER_ME_KEY and then read back.
     * When it is true, the selected items go to the trash. When it is false, the undo helper gets
     * the current selections.
     */
    private void confirmDeleteItemsBody(final MaterialDialog dialog, final DialogAction which) {
        PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
        preferenceStore.putBoolean("DELETE_REMEMBER_ME_KEY",dialog.isPromptCheckBoxChecked());
        try {
            // The value is read back from the store rather than from the dialog, so both branches
            // depend on the write just above.
            boolean rememberMe = ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY");
            if (rememberMe) {
                Set selected = fastItemAdapter.getSelectedItems();
                java.util.Iterator iterator = selected.iterator();
                while (iterator.hasNext()) {
                    // Each selected entry starts its own background trash task, each with its own
                    // progress dialog and list reload.
                    moveToTrashQR(((HistoryItem) iterator.next()).myQRData.getQrNo());
                }
            } else {
                // The rows are unpicked before they leave the list, so an undo brings them back unpicked.
                Set positions = fastItemAdapter.getSelections();
                fastItemAdapter.deselect();
                // The removal snackbar is anchored on the activity's content view, with the undo
                // label and long duration. The undo helper holds the removed positions until the
                // snackbar ends.
                undoHelper.remove(requireActivity().findViewById(android.R.id.content), getString(R.string.moved_to_trash), getString(R.string.undo), Snackbar.LENGTH_LONG, positions);
            }
            // Each trash task reloads the list once it is done, and the undo helper has already
            // taken the removed items off it, so the list is not reloaded here.
            this.actionMode.finish();
            this.fastItemAdapter.notifyAdapterDataSetChanged();
            hideAndShowEmptyView();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Returns true for the four known menu ids and false for any other. Every branch reads
     * myQRData, which onClickMoreOption set before showing the menu.
     */
    private boolean onMenuItemClickBody(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_view) {
            viewQRCode();
            return true;
        } else if (id == R.id.action_share) {
            QRUtils.shareImageToSocialMedia(requireActivity(), myQRData.getQrImagePath(), null);
            return true;
        } else if (id == R.id.action_delete) {
            deleteAlertDialog();
            return true;
        } else if (id == R.id.action_rename) {
            showQRHistoryRenameDialog();
            return true;
        } else {
            return false;
        }
    }

    private Object onRenameFinishedBody(ProgressDialogHelper dialog, TaskResult task) {
        // The progress dialog is closed first on both outcomes. A fault shows the text returned by
        // ErrorLogger.log for the task's error.
        dialog.dismiss();
        if (task.isFaulted()) {
            Toast.makeText(getActivity(), ErrorLogger.log(task.getError()), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), ModuleAppConfig.instance.getString(R.string.rename), Toast.LENGTH_LONG).show();
            // On success, the adapter is notified and then the list is rebuilt from the database,
            // so the new name appears.
            fastItemAdapter.notifyAdapterDataSetChanged();
            addQRListInAdapter();
            hideAndShowEmptyView();
        }
        return null;
    }

    private  void confirmRenameDialogBody(EditText informationEditText, DialogFlag dialogFlag, MaterialDialog dialog, DialogAction which) {
        String qrName = informationEditText.getText().toString();
        // An empty name only shows a toast and starts no rename. The edit text is detached in both
        // cases.
        if (TextUtils.isEmpty(qrName)) {
            Toast.makeText(getActivity(), R.string.qr_empty_text, Toast.LENGTH_SHORT).show();
        } else {
            startQRRenameProcess(myQRData.getQrNo(), qrName);
        }
        dialogFlag.detach(informationEditText);
    }

    /**
     * Catches any exception from the database rename and returns it instead of throwing it; null
     * means the rename went through.
     */
    private static Exception renameQRReturningErrorBody(long qrId, String qrName) {
        try {
            MyQRDbHandler.getInstance().renameMYQR(qrId, qrName);
            return null;
        } catch (Exception exception) {
            return exception;
        }
    }

    private static void cancelRenameDialogBody(DialogFlag dialogFlag, EditText informationEditText, MaterialDialog dialog, DialogAction which) {
        dialogFlag.detach(informationEditText);
        dialog.dismiss();
    }

    /**
     * Returns null and does not catch anything, so a failing rename surfaces through the task's
     * fault state that the result handlers check.
     */
    private static Object renameQRInDbBody(long qrId, String qrName) {
        MyQRDbHandler.getInstance().renameMYQR(qrId, qrName);
        return null;
    }

    private static Object onRenameQRResultBody(MaterialDialog dialog, TaskResult task) {
        DocScannerUtils2.dismissSafely(dialog);
        if (!task.isFaulted()) {
            // The toast uses the application instance as its context, so this static handler needs
            // no fragment or activity.
            Toast.makeText(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(R.string.rename), Toast.LENGTH_LONG).show();
        } else {
            ErrorLogger.log(task.getError());
        }
        return null;
    }

    private static Object moveQRToTrashInDbBody(long qrId) {
        MyQRDbHandler.getInstance().moveToTrashMYQR(qrId);
        return null;
    }

    private static Object onMoveToTrashResultBody(MaterialDialog dialog, TaskResult task) {
        DocScannerUtils2.dismissSafely(dialog);
        if (!task.isFaulted()) {
            Toast.makeText(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(R.string.moved_to_trash), Toast.LENGTH_LONG).show();
        } else {
            ErrorLogger.log(task.getError());
        }
        return null;
    }

    /**
     * Acts on the single entry in myQRData. In the trash branch the work goes to the background
     * and this method's reload runs at once, and the task's own continuation reloads again when it
     * finishes. The other branch deletes the row and the file synchronously on the UI thread.
     */
    private void confirmDeleteQRBody(MaterialDialog dialog, DialogAction which) {
        PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();

        preferenceStore.putBoolean("DELETE_REMEMBER_ME_KEY", dialog.isPromptCheckBoxChecked());
        try {
            boolean rememberMe = ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY");
            if (rememberMe) {
                moveToTrashQR(myQRData.getQrNo());
            } else {
                MyQRDbHandler.getInstance().deleteMyQR(myQRData.getQrNo());
                File qrFile = new File(myQRData.getQrImagePath());
                // The success toast appears only when File.delete returns true; a missing or
                // undeletable file shows no message.
                if (qrFile.delete()) {
                    Toast.makeText(requireActivity(), "File deleted from storage successfully", Toast.LENGTH_SHORT).show();
                }
            }
            fastItemAdapter.notifyAdapterDataSetChanged();
            addQRListInAdapter();
            hideAndShowEmptyView();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }    }

    private static void dismissDialogBody(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Forwards a popup menu selection to onMenuItemClickBody, which must run after showMenu has
     * set myQRData.
     */
    public static boolean onMenuItemClick(HistoryFragment fragment, MenuItem item) {
        return fragment.onMenuItemClickBody(item);
    }
}
