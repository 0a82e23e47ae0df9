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

import bh.b_2;
import bh.c_2;

import com.cv.docscanner.R;
import com.cv.docscanner.model.BatchPageAdjustmentViewModel;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.SelectionChangeListener;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.misc.PageAdjustmentClosedEvent;
import com.cv.bellafen.common.model.ScannedPage;
import com.mikepenz.iconics.view.IconicsImageView;

import editor.NewBatchEditModal;
import unnamed.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import ug.a_2;

/**
 * Full-screen dialog for reordering pages by dragging. dragCallback is built with this fragment,
 * which supplies the j and l callbacks.
 */
public class BatchPageAdjustmentActivity extends DialogFragment implements b_2 {
    IconicsImageView confirmButton;
    RecyclerView recyclerView;
    public a_2<com.mikepenz.fastadapter.items.AbstractItem> adapter;
    NewBatchEditorActivity editorActivity;
    yg.a_2 selectionExtension;
    SelectionChangeListener selectionListener;
    c_2 dragCallback;
    ItemTouchHelper itemTouchHelper;
    private Dialog dialog;
    boolean modified = false;

    //Setup touch helper
    public void setupTouchHelper() {
        // Drag is allowed in all four directions because pages sit in a grid and can move sideways
        // as well as vertically.
        dragCallback = new c_2(ItemTouchHelper.UP |
                ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT |
                ItemTouchHelper.RIGHT, this);

        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        dragCallback.E(false);
    }

    /**
     * Set up dragging, selection and item clicks
     */

    private void initialize() {
        // The touch helper must exist before clicks are wired, because onItemClicked passes
        // itemTouchHelper to startDrag.
        setupTouchHelper();
        //setup selection extension

        selectionListener = new SelectionChangeListener();
        selectionExtension = adapter.A(yg.a_2.class);
        selectionExtension.J(selectionListener);
        setupClickListener();


    }

    /**
     * Configure the recyclerview
     */
    private void configureRecyclerView() {
        adapter.y0(true);

        adapter.C0(createItemModels());

        adapter.z0(true);
        adapter.p0(true);

        // The column count comes from the host activity and is recalculated in
        // onConfigurationChanged.
        recyclerView.setLayoutManager(new GridLayoutManager(editorActivity, util.GridUtils.getColumnCount(editorActivity)));


        recyclerView.setAdapter(adapter);
    }

    /**
     * Item click listener
     */
    private void setupClickListener() {
        adapter.r0((v2, adapter, item, position) -> BatchPageAdjustmentActivity.this.onItemClicked(v2, adapter, item, position));

    }

    private void saveAndClose() {
        // Only onItemClicked sets modified. Resetting it stops a second write when onDismiss calls
        // this again after dismiss.
        if (modified) {
            ArrayList<ScannedPage> rearrangedPages = toPageList(adapter.I0());
            editorActivity.updatePages(rearrangedPages);
            this.modified = false;
        }

        //notify the calling activity
        to.c_2.d().p(new PageAdjustmentClosedEvent());
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    private List<com.mikepenz.fastadapter.items.AbstractItem> createItemModels() {
        List<com.mikepenz.fastadapter.items.AbstractItem> items = new ArrayList<>();
        List<com.mikepenz.fastadapter.items.AbstractItem> subList = new ArrayList<>();

        // One view model per edit modal, in the editor's current order.
        for (NewBatchEditModal i : editorActivity.editModals) {
            subList.add(new BatchPageAdjustmentViewModel(i));
        }

        items.addAll(subList);
        return items;
    }

    /**
     * Items that are not page models are skipped, so the result can be shorter than the input.
     */
    public static ArrayList<ScannedPage> toPageList(List<com.mikepenz.fastadapter.items.AbstractItem> itemList) {
        ArrayList<ScannedPage> pagesList = new ArrayList<>();
        for (com.mikepenz.fastadapter.items.AbstractItem i : itemList) {
            if (i instanceof BatchPageAdjustmentViewModel) {
                BatchPageAdjustmentViewModel model = (BatchPageAdjustmentViewModel) i;
                pagesList.add(model.newBatchEditModal.page);
            }
        }
        return pagesList;
    }

    /**
     * Returns null if the fragment is detached or the host is not a NewBatchEditorActivity. The
     * cast failure is logged.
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
        adapter = new a_2<>();

    }

    /**
     * Any click counts as a change and starts a drag at that position.
     */
    private boolean onItemClicked(View v2, sg.c_2 adapter, com.mikepenz.fastadapter.items.AbstractItem item, int position) {
        //set that an item has been modified
        modified = true;
        util.DragUtils.startDrag(recyclerView, itemTouchHelper, position);
        return false;
    }


    @Override
    public void j(int tag, int position) {
        //Update database when the item is moved.
        ArrayList<ScannedPage> itemList = toPageList(adapter.I0());
        CVDatabaseHandler.getInstance().updatePageOrder(itemList);
        ScannedPage scannedPage = itemList.get(0);
        CVDatabaseHandler.getInstance().updateSortingMode(scannedPage.getFolderId(), "manual_sorting");
        //notify the adapter of the page reorder
        adapter.T();

    }

    @Override
    public boolean l(int tag, int newPosition) {

        //Check for valid positions
        if (CommonUtils.isInvalidPosition(adapter.getItemCount(), tag) || CommonUtils.isInvalidPosition(adapter.getItemCount(), newPosition)) {
            return false;
        }

        //Only swap page items
        if (!(adapter.G0(tag) instanceof BatchPageAdjustmentViewModel) || !(adapter.G0(newPosition) instanceof BatchPageAdjustmentViewModel)) {
            return false;
        }

        ch.a_2.a(adapter.K0(), tag, newPosition);

        return true;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // only update in case a change has been made.
        if (modified) {
            ArrayList<ScannedPage> rearrangedPages = toPageList(adapter.I0());
            editorActivity.updatePages(rearrangedPages);
        }

        // clear the current adapter
        if (adapter != null) {
            adapter.E0();
        }

        adapter.C0(createItemModels());
        // The grid is rebuilt because the column count may differ in the new orientation.
        recyclerView.setLayoutManager(new GridLayoutManager(editorActivity, util.GridUtils.getColumnCount(editorActivity)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RenameFullscreen);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        // Back goes through saveAndClose, so a reorder is kept rather than discarded.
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

        // The host is not the editor, so the list is left unconfigured, the error is shown and
        // logged, and the view is returned early.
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
        // The dialog field is set only in onStart. Without it, or without an editor, nothing is
        // saved.
        if (this.dialog != null && editorActivity != null) {
            saveAndClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cached for saveAndClose and onDismiss, which dismiss through this field.
        this.dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Sizing is done here because the dialog window exists by onStart.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        CommonUtils.setSystemBarColor(dialog.getWindow(), Color.BLACK);
    }


    public void onStop() {
        super.onStop();
    }


}
