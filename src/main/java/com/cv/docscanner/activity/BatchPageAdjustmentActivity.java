/*
 * Shows the editor's batch pages in a full-screen grid where tapping a page starts dragging it to
 * a new position. onCreateView takes the host NewBatchEditorActivity, binds the views and fills
 * the adapter from its batchItems, then attaches the drag helper and click listener. Each drop
 * writes the new page order to the database at once. The editor's own list is reordered through
 * saveAndClose, which is reached from the confirm button, the back press and an outside dismissal,
 * and which posts PageAdjustmentClosedEvent. The dialog field is set in onStart and cleared in
 * saveAndClose, and it keeps the close path from running twice.
 */
package com.cv.docscanner.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;

import com.cv.docscanner.R;
import com.cv.docscanner.model.BatchPageAdjustmentViewModel;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.misc.PageAdjustmentClosedEvent;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.List;
import unnamed.ErrorLogger;
import unnamed.FileDataModel;
import unnamed.ItemHolder;
import unnamed.SelectedItemsHolder;

public class BatchPageAdjustmentActivity extends DialogFragment implements ItemTouchCallback {
    IconicsImageView confirmButton;
    RecyclerView recyclerView;
    public FastItemAdapter<com.mikepenz.fastadapter.items.AbstractItem> adapter;
    NewBatchEditorActivity editorActivity;
    com.mikepenz.fastadapter.select.SelectExtension selectionExtension;
    SelectedItemsHolder selectionListener;
    SimpleDragCallback dragCallback;
    ItemTouchHelper itemTouchHelper;
    private Dialog dialog;
    /**
     * Set on every tap in onItemClicked. While it is true, saveAndClose and onConfigurationChanged
     * pass the adapter order to editorActivity.reorderItems; only saveAndClose resets it.
     */
    boolean modified = false;

    //Setup touch helper
    public void setupTouchHelper() {
        dragCallback = new SimpleDragCallback(ItemTouchHelper.UP |
                ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT |
                ItemTouchHelper.RIGHT, this);

        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Turns off the callback's own drag start, leaving startDrag in onItemClicked as the
        // trigger.
        dragCallback.setIsDragEnabled(false);
    }

    /**
     * Set up dragging, selection and item clicks
     */

    private void initialize() {
        setupTouchHelper();
        //setup selection extension

        selectionListener = new SelectedItemsHolder();
        // Runs after configureRecyclerView in onCreateView, so the adapter already holds its items
        // and selection settings when the extension is fetched.
        selectionExtension = adapter.getExtension(com.mikepenz.fastadapter.select.SelectExtension.class);
        selectionExtension.withSelectionListener(selectionListener);
        setupClickListener();


    }

    /**
     * Configure the recyclerview
     */
    private void configureRecyclerView() {
        adapter.withSelectable(true);

        adapter.set(createItemModels());

        adapter.withSelectWithItemUpdate(true);
        adapter.withMultiSelect(true);

        // The column count comes from AppHelperHub.columnCount and is computed again in
        // onConfigurationChanged.
        recyclerView.setLayoutManager(new GridLayoutManager(editorActivity, unnamed.AppHelperHub.columnCount(editorActivity)));


        recyclerView.setAdapter(adapter);
    }

    /**
     * Item click listener
     */
    private void setupClickListener() {
        adapter.withOnClickListener((view, adapter, item, position) -> BatchPageAdjustmentActivity.this.onItemClicked(view, adapter, item, position));

    }

    private void saveAndClose() {
        // Only onItemClicked sets modified. Resetting it stops a second write if this is called
        // again.
        if (modified) {
            ArrayList<FileDataModel> rearrangedPages = toPageList(adapter.getAdapterItems());
            editorActivity.reorderItems(rearrangedPages);
            this.modified = false;
        }

        //notify the calling activity
        org.greenrobot.eventbus.EventBus.getDefault().post(new PageAdjustmentClosedEvent());
        // The field is cleared before dismiss, so onDismiss sees null and doesn't call
        // saveAndClose a second time.
        if (this.dialog != null) {
            Dialog shownDialog = this.dialog;
            this.dialog = null;
            shownDialog.dismiss();
        }
    }

    /**
     * Wraps each ItemHolder of editorActivity.batchItems in a BatchPageAdjustmentViewModel,
     * keeping the batch order; an empty batch gives an empty list.
     */
    private List<com.mikepenz.fastadapter.items.AbstractItem> createItemModels() {
        List<com.mikepenz.fastadapter.items.AbstractItem> items = new ArrayList<>();
        List<com.mikepenz.fastadapter.items.AbstractItem> subList = new ArrayList<>();

        for (ItemHolder i : editorActivity.batchItems) {
            subList.add(new BatchPageAdjustmentViewModel(i));
        }

        items.addAll(subList);
        return items;
    }

    /**
     * Keeps only BatchPageAdjustmentViewModel items, in adapter order, and returns the
     * FileDataModel each one wraps; other item types are skipped.
     */
    public static ArrayList<FileDataModel> toPageList(List<com.mikepenz.fastadapter.items.AbstractItem> itemList) {
        ArrayList<FileDataModel> pagesList = new ArrayList<>();
        for (com.mikepenz.fastadapter.items.AbstractItem i : itemList) {
            if (i instanceof BatchPageAdjustmentViewModel) {
                BatchPageAdjustmentViewModel model = (BatchPageAdjustmentViewModel) i;
                pagesList.add(model.newBatchEditModal.fileDataModel);
            }
        }
        return pagesList;
    }

    /**
     * Returns null when there is no host activity. A host of another type makes the cast throw,
     * which is logged and also yields null, and onCreateView then closes the dialog.
     */
    private NewBatchEditorActivity getEditorActivity() {
        try {
            //get the calling activity
            if (getActivity() != null) {
                return (NewBatchEditorActivity) getActivity();
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return null;
    }

    private void bindViews(View view) {
        //The confirm check button
        confirmButton = view.findViewById(R.id.action_button);
        //The recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        // A new adapter is made on each onCreateView and is filled later by configureRecyclerView.
        adapter = new FastItemAdapter<>();

    }

    private boolean onItemClicked(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.items.AbstractItem item, int position) {
        //set that an item has been modified
        modified = true;
        // Every tap counts as a change, even if the page is dropped where it was. Returning false
        // leaves the click unconsumed.
        itemTouchHelper.startDrag(recyclerView.findViewHolderForAdapterPosition(position));
        return false;
    }


    /**
     * Persists the whole current order through updateImageSequence after each drop, so the
     * database changes before the user confirms, while the editor's list waits for saveAndClose.
     */
    @Override
    public void itemTouchDropped(int tag, int position) {
        //Update database when the item is moved.
        ArrayList<FileDataModel> itemList = toPageList(adapter.getAdapterItems());
        // updateImageSequence also switches the pages' folder to "manual_sorting"
        CVDatabaseHandler.getInstance().updateImageSequence(itemList);
        //notify the adapter of the page reorder
        adapter.notifyAdapterDataSetChanged();

    }

    @Override
    public boolean itemTouchOnMove(int tag, int newPosition) {

        //Check for valid positions
        if (CommonUtils.isInvalidPosition(adapter.getItemCount(), tag) || CommonUtils.isInvalidPosition(adapter.getItemCount(), newPosition)) {
            // Both positions must be within the adapter's item count and both items must be pages;
            // otherwise returning false refuses the move. DragDropUtil.onMove then moves the item,
            // and returning true accepts it.
            return false;
        }

        //Only swap page items
        if (!(adapter.getAdapterItem(tag) instanceof BatchPageAdjustmentViewModel) || !(adapter.getAdapterItem(newPosition) instanceof BatchPageAdjustmentViewModel)) {
            return false;
        }

        com.mikepenz.fastadapter_extensions.utilities.DragDropUtil.onMove(adapter.getItemAdapter(), tag, newPosition);

        return true;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // only update in case a change has been made.
        if (modified) {
            // The editor gets the new order before the adapter is rebuilt from
            // editorActivity.batchItems. modified stays true here, so saveAndClose still sends the
            // order later.
            ArrayList<FileDataModel> rearrangedPages = toPageList(adapter.getAdapterItems());
            editorActivity.reorderItems(rearrangedPages);
        }

        // clear the current adapter
        if (adapter != null) {
            adapter.clear();
        }

        adapter.set(createItemModels());
        recyclerView.setLayoutManager(new GridLayoutManager(editorActivity, unnamed.AppHelperHub.columnCount(editorActivity)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no frame and uses the RenameFullscreen theme; onStart then stretches the
        // window to fill the parent.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RenameFullscreen);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        // A back press goes to saveAndClose instead of the default cancel, so the order reaches
        // the editor before the dialog closes.
        Dialog dialog = new Dialog(context, getTheme()) {
            @Override
            public void onBackPressed() {
                saveAndClose();
            }

        };
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.batch_page_adjustment_activity_layout, container, false);
        editorActivity = getEditorActivity();
        bindViews(view);

        // Without a host editor, the dialog is dismissed with a toast and the bare view is
        // returned with no adapter setup or listeners, and the failure is logged.
        if (editorActivity == null) {
            try {
                dismiss();
                Toast.makeText(view.getContext(), ResourceHelper.getString(R.string.opps_something_went_wrong), Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            ErrorLogger.log(new Exception("Found empty data BatchPageAdjustmentActivity"));
            return view;
        }
        // configureRecyclerView fills the adapter first; initialize then attaches the drag helper
        // to the bound recyclerView and reads the adapter's select extension.
        configureRecyclerView();
        initialize();
        //set actions if the confirm button is clicked

        confirmButton.setOnClickListener(v -> {
            saveAndClose();
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a dismissal that saveAndClose did not start arrives here with the field still set,
        // and then the order is saved and the close event posted.
        if (this.dialog != null && editorActivity != null) {
            saveAndClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the shown dialog so saveAndClose can dismiss it and onDismiss can tell whether
        // saving has already run.
        this.dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Full-screen window with a slide animation and black system bars.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        CommonUtils.setSystemBarColor(dialog.getWindow(), Color.BLACK);
    }


    public void onStop() {
        super.onStop();
    }


}
