/*
 * Shows the saved signatures in a grid and lets the user add, preview, delete and save them.
 * SignatureFileLoader supplies the items. updateEmptyState swaps between the empty view and the
 * list, and setupRecyclerView builds a fresh adapter, so a refresh replaces the whole list and its
 * selection. A long click moves actionMode from NORMAL_MODE to MULTI_SELECT_MODE and opens a
 * delete action bar. In that mode onClick only updates the count, and onDeleteItems asks for
 * confirmation. When the HIDE_SIGNATURE_BUTTON_VIEW extra is true, the add button is hidden and
 * selection is turned off. A sticky RefreshSignatureList event rebuilds the list, and EventBus
 * registration lasts from onStart to onStop. A camera image passed in the SIGNATURE_SELECTION
 * extra opens a crop dialog, and applyCrop saves the result as a PNG on a background executor.
 */
package com.cv.docscanner;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.fragement.IMAGE_ACTION_MODE;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.qrgenratorpro.history_fragment.DeleteItemActionBarCallBack;
import com.cv.bellafen.qrgenratorpro.history_fragment.DeleteItemsInterface;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnLongClickListener;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.iconics.view.IconicsImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.ActionItemHandler;
import unnamed.ActionModeController;
import unnamed.CropCallback;
import unnamed.CropDialogFragment;
import unnamed.SignatureFileLoader;
import unnamed.DocScannerUtils2;
import unnamed.SelectedItemsHolder;
import unnamed.MultiHandler;
import unnamed.SignatureItem;
import unnamed.FailureListener;
import unnamed.BannerFetchCallback;
import unnamed.BackPressHandler;
import unnamed.IconDrawable;
import unnamed.ActionDispatcher;
import unnamed.ActivityUtils;
import unnamed.DocUtils;
import unnamed.ResultHandler2;
import unnamed.TaskResult;
import unnamed.SignatureClickListener;

public class SignatureActivity extends BaseActivity
        implements OnLongClickListener<IItem>, OnClickListener<IItem>, CropCallback, DeleteItemsInterface {

    public RecyclerView recyclerView;
    public FastItemAdapter adapter;
    public SignatureFileLoader previewHelper;
    public ActionModeController deleteActionBar;
    public IconicsImageView addSignatureButton;
    public Toolbar toolbar;
    /**
     * Holds a value only while the multi-select action bar is shown. resetActionMode finishes it
     * and sets it back to null.
     */
    public ActionMode actionModeHandle;
    public IconicsImageView helpIcon;
    /**
     * Set to this in onCreate and used as the Context for the loader, the dialogs and the grid. It
     * is null until onCreate runs.
     */
    public SignatureActivity activity;
    public SelectedItemsHolder itemHelper;
    public static final int initialValue = 0;
    public LinearLayout emptyView;
    public SelectExtension selectionExtension;

    public MaterialCardView cardView;
    public LinearLayout addButtonContainer;
    /**
     * The mode decides what clicks do. In NORMAL_MODE a click opens a preview; in
     * MULTI_SELECT_MODE it only refreshes the selected count.
     */
    public IMAGE_ACTION_MODE actionMode = IMAGE_ACTION_MODE.NORMAL_MODE;
    /**
     * Read from the intent in onCreate. It is also passed to loadSignatures, and it turns off
     * long-click selection and the add button.
     */
    public boolean hideSignatureButton = false;
    public boolean showSignaturePreview = false;
    public BackPressHandler backPressCallback;

    /**
     * Runs again on every configuration change, so the padding and margins follow the new system
     * bar sizes.
     */
    public final void applyInsets() {
        applySystemBarInsetPadding(findViewById(R.id.signature_appbar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.signature_list_view), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.empty_signature_list), true, false, true, true);
        applySystemBarInsetMargin(findViewById(R.id.signature_add_button), false, false, true, true);
    }

    public final void resetActionMode() {
        // The mode is reset before the null check, so the state returns to normal even when no
        // action bar was ever opened. Clearing the handle makes a second call do nothing.
        actionMode = IMAGE_ACTION_MODE.NORMAL_MODE;
        if (actionModeHandle != null) {
            actionModeHandle.finish();
            actionModeHandle = null;
        }
    }

    public final void updateEmptyState() {
        // Loads the list only to count it. setupRecyclerView loads it again for the adapter.
        List signatures = previewHelper.loadSignatures(hideSignatureButton); // Get signatures
        if (signatures.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void setupRecyclerView() {
        // Each call creates a new adapter. Earlier selection state and listeners stay with the old
        // adapter and are discarded.
        adapter = new FastItemAdapter();
        recyclerView.setAdapter(adapter);
        // The span count is computed from the current activity, so rebuilding after a rotation
        // picks up the new width.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,
                BannerFetchCallback.computeSpanCount(activity)));
        List signatureListViewItems = previewHelper.loadSignatures(hideSignatureButton);
        adapter.set(signatureListViewItems);
        adapter.withSelectable(true);
        adapter.withMultiSelect(true);
        adapter.withSelectOnLongClick(true);
        selectionExtension = (SelectExtension) adapter.getSelectExtension();
        selectionExtension.withSelectionListener(itemHelper);

        // The delete menu's callback gets this activity as its DeleteItemsInterface, which links
        // it to onDeleteItems.
        deleteActionBar = new ActionModeController(adapter, R.menu.delete_menu, new DeleteItemActionBarCallBack(activity, this));
        adapter.withOnLongClickListener(this);
        adapter.withEventHook(new ActionItemHandler(this, 13));

        // This branch must come after the withSelectable and withSelectOnLongClick calls above,
        // because it switches them back off when the add button is hidden.
        if (hideSignatureButton) {
            addButtonContainer.setVisibility(View.GONE);
            adapter.withSelectOnLongClick(false);
            adapter.withSelectable(false);
            adapter.withOnClickListener(new FailureListener(2));
        } else {
            addButtonContainer.setVisibility(View.VISIBLE);
            adapter.withOnClickListener(this);
        }
    }

    /**
     * Writes a new signature as a PNG (its transparent background kept) into the signature folder the
     * list loads (SignatureFileLoader); the result step shows it and refreshes the list.
     */
    public static java.io.File saveSignatureFile(android.content.Context context, Bitmap bitmap) throws java.io.IOException {
        // Runs on the background executor, so the folder is made here without ensureSignatureDir's toast.
        java.io.File dir = unnamed.ScannerDirectories.getSignatureDir(context);
        // A folder that already exists passes the isDirectory check. If mkdirs fails, an
        // IOException is thrown, and the background task reports it as its result.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("Signature folder unavailable");
        // A unique id in the name keeps one save from overwriting an earlier signature.
        java.io.File file = new java.io.File(dir, "Signature_" + DocScannerUtils2.uniqueId() + ".png");
        // Try-with-resources closes the stream even if compress throws.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public final void applyCrop(Bitmap bitmap, String inkJSON, Rect inkRect, int strokesCount, boolean isUserSignature) {
        ActivityUtils.describeBitmap(bitmap);

        // The loading dialog is handed to ResultHandler2 together with this activity. That handler
        // runs on the UI thread once the background save finishes or fails.
        com.afollestad.materialdialogs.MaterialDialog save_signature_db_dialog = DocScannerUtils2.showLoadingDialog(activity);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> saveSignatureFile(this, bitmap)).continueWith(new ResultHandler2(25, this, save_signature_db_dialog), TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public final boolean onLongClick(View view, IAdapter adapter, IItem item, int position) {
        // Multi-select starts only from normal mode, and never when the add button is hidden. In
        // every other case the long click is still consumed.
        if (actionMode == IMAGE_ACTION_MODE.NORMAL_MODE && !hideSignatureButton) {
            actionMode = IMAGE_ACTION_MODE.MULTI_SELECT_MODE;
            selectionExtension.withSelectable(true);
            actionModeHandle = deleteActionBar.refreshActionMode(this);
            if (actionModeHandle != null) {
                // The title is the selected_count label, a space, and the number of selected
                // items, for example the label followed by "1" after the first long press selects
                // one item.
                String selectionCount = getString(R.string.selected_count) + " " + selectionExtension.getSelectedItems().size();
                actionModeHandle.setTitle(selectionCount);
                actionModeHandle.setSubtitle("");
            }
        }

        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyInsets();
        if (adapter != null) {
            adapter.deselect();
        }
        if (actionModeHandle != null) {
            resetActionMode();
        }
        updateEmptyState();
        setupRecyclerView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_list_view);
        // The guard keeps a single back-press callback registered with the dispatcher.
        if (backPressCallback == null) {
            backPressCallback = new BackPressHandler(this, 24);
            getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        }
        applyInsets();
        activity = this;
        toolbar = findViewById(R.id.signature_toolbar);
        cardView = findViewById(R.id.signature_card_view);
        addSignatureButton = findViewById(R.id.add_signature_btn);
        recyclerView = findViewById(R.id.signature_list_view);
        emptyView = findViewById(R.id.empty_signature_list);
        addButtonContainer = findViewById(R.id.signature_add_button);
        helpIcon = findViewById(R.id.signature_help_icon);
        // Build Data sources
        SignatureFileLoader signatureFileLoader = new SignatureFileLoader();
        // The loader gets this activity as a back reference before anything asks it for
        // signatures.
        signatureFileLoader.signatureActivity = activity;
        previewHelper = signatureFileLoader;
        itemHelper = new SelectedItemsHolder();

        // Both extras default to false, which gives the full editing screen with no preview opened
        // at start.
        hideSignatureButton = getIntent().getBooleanExtra("HIDE_SIGNATURE_BUTTON_VIEW", false);
        showSignaturePreview = getIntent().getBooleanExtra("SHOW_SIGNATURE_PREVIEW_VIEW", false);
        // Build Toolbar
        toolbar.setTitle("");
        toolbar.setTitle(R.string.signature);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow closes the screen directly instead of going back through the back-press
        // callback.
        toolbar.setNavigationOnClickListener(v -> finish());
        // help video icon
        DocUtils.bindHelpVideo(activity,
                YoutubeVideoKeyEnum.SIGNATURE_SCREEN.getKey(), null,
                helpIcon, null);
        // Check if Signatures exist
        updateEmptyState();

        // Create component list
        setupRecyclerView();

        IconDrawable iconDrawable = new IconDrawable(ModuleAppConfig.instance);
        iconDrawable.icon(CommunityMaterial.Icon.cmd_draw);
        iconDrawable.colorRes(R.color.white);
        iconDrawable.paddingDp(1);
        iconDrawable.sizeDp(25);
        addSignatureButton.setImageDrawable(iconDrawable);
        // The card and the add button use the same listener class, told apart by the second
        // argument.
        cardView.setOnClickListener(new SignatureClickListener(this, 0));

        if (showSignaturePreview) {
            // Opens the preview at position 0 right away when the caller asks for it.
            SignatureFileLoader.openSignaturePreview(activity, 0, false);
        }
        addSignatureButton.setOnClickListener(new SignatureClickListener(this, 1));
        // An image from the camera's signature mode opens in the crop dialog; its Next comes back
        // to applyCrop, which saves it as a signature.
        String shot = getIntent().getStringExtra("SIGNATURE_SELECTION");
        // The dialog is created only on a first start. After recreation, the fragment manager
        // restores a dialog that is already showing, and this avoids showing a second copy.
        if (shot != null && savedInstanceState == null) {
            CropDialogFragment cropDialog = new CropDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("PATH", shot);
            arguments.putBoolean("HIDE_RETAKE", true);
            cropDialog.setArguments(arguments);
            cropDialog.show(getSupportFragmentManager(), "SignatureCrop");
        }
    }

    @Override
    public final void onDeleteItems() {
        // Asks for confirmation first. Nothing is deleted unless the positive button's
        // ActionDispatcher runs, and the negative button is handled by MultiHandler.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title(R.string.delete);
        dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.delete_confirm));
        dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
        dialogBuilder.onPositive(new ActionDispatcher(this, 11));
        dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.close));
        dialogBuilder.onNegative(new MultiHandler(1));
        dialogBuilder.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshSignatureList event) {
        // A sticky event would be delivered again at the next register in onStart, so it is
        // removed as soon as it is handled.
        EventBus.getDefault().removeStickyEvent(event);
        // The order matters: leave multi-select first, then recheck emptiness, then rebuild the
        // adapter so the grid shows the current files.
        resetActionMode();
        updateEmptyState();
        setupRecyclerView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts only while the screen is started. A refresh posted while it is
        // stopped stays sticky and arrives at the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * this method is called when a list item was clicked
     *
     * @param item     the clicked item
     * @param position the current position in the list
     * @return true if the event was handled for the given item.
     */
    @Override
    public final boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        // In multi-select mode a click updates only the count in the title and does not open a
        // preview.
        if (actionMode == IMAGE_ACTION_MODE.MULTI_SELECT_MODE) {
            if (deleteActionBar.actionMode != null) {
                String selectionCount = getString(R.string.selected_count) + " " + selectionExtension.getSelectedItems().size();
                deleteActionBar.actionMode.setTitle(selectionCount);
                deleteActionBar.actionMode.invalidate();
                // leave selection mode once nothing is selected
                if (selectionExtension.getSelectedItems().size() == 0 && actionModeHandle != null) {
                    resetActionMode();
                }
            }
            // Returning false leaves the click unconsumed in both modes.
            return false;
        }
        // A click opens a preview only when the item is a SignatureItem, using the item's position
        // in the list.
        if (item instanceof SignatureItem) {
            // open the preview of the clicked signature
            SignatureFileLoader.openSignaturePreview(activity, position, false);
        }
        return false;
    }

}
