/*
 * Full-screen dialog that shows the current PDF's pages as a selectable grid that can be rotated,
 * reordered, shown in 2, 3 or 4 columns and written back to the hosting AdvancePDFActivity's
 * document. onCreateView binds the header views, wires the listeners and starts a background load,
 * and onPagesLoaded puts the result into the FastItemAdapter on the UI thread. Helper listeners
 * such as GridViewToggleListener read and change its public fields directly. Drag callbacks move
 * items inside the adapter, applyChanges copies the grid order into the document, and onDismiss
 * deletes the thumbnail cache folder.
 */
package com.cv.bellafen.advancepdfpreview.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.HashSet;

import unnamed.ActivityUtils;
import unnamed.AdjustmentActionAdapter;
import unnamed.AdjustmentDialogListener;
import unnamed.AppHelperHub;
import unnamed.AppLog;
import unnamed.AppUtils3;
import unnamed.AppUtils4;
import unnamed.BackgroundLoader;
import unnamed.DialogBackHandler;
import unnamed.DialogClickListener;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.PageAdjustmentItem;
import unnamed.PageItemProvider;
import unnamed.PdfDocument3;
import unnamed.PdfThumbnailLoader;
import unnamed.ScanUtils;
import unnamed.ScannerDirectories;
import unnamed.TaskResult;
import unnamed.ThemeColors;

public class PdfPageAdjustmentDialog extends DialogFragment implements ItemTouchCallback {
    public IconicsImageView closeIcon, okIcon, viewIcon, rotateIcon;
    public LinearLayout viewLayout, rotateLayout, contentLayout;
    public View rightDivider;
    public ProgressBar progressBar;


    /**
     * The window from getDialog is cached in onStart and is null until then; onDismiss does
     * nothing while it is still null.
     */
    public Dialog dialog;
    public SimpleDragCallback touchController;
    public ItemTouchHelper itemTouchHelper;
    public RecyclerView recyclerView;
    public FastItemAdapter adapter;
    public PdfThumbnailLoader pdfThumbnailLoader;
    /**
     * This is set in onAttach, which accepts only an AdvancePDFActivity host, and applyChanges
     * reads the current document from it.
     */
    public AdvancePDFActivity activity;
    /**
     * The current column mode starts at 2x2 on each new instance and is cycled by
     * GridViewToggleListener.
     */
    public GridViewOption gridViewOption = GridViewOption.VIEW_2_X_2;
    /**
     * Busy flag that GridViewToggleListener checks to refuse the grid toggle; onCreateView resets
     * it to false.
     */
    public boolean processing = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails at attach time with a RuntimeException, because applyChanges
        // depends on the activity's pdfListHolder and reloadPdfDocument.
        if (context instanceof AdvancePDFActivity) {
            activity = (AdvancePDFActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement PdfActivityInterface");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait keeps the chosen mode's column count, while landscape uses
        // AppHelperHub.columnCount instead. For example, VIEW_2_X_2 gives two columns upright but
        // the device-derived count when turned. The adapter null check skips this before
        // onCreateView has built the grid.
        int spanCount = gridViewOption.viewCount;
        if (adapter != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                spanCount = AppHelperHub.columnCount(getActivity());
            }
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        }
        // Insets are reapplied on every configuration change, even when the grid is not rebuilt.
        ScanUtils.applyWindowInsetsPadding(contentLayout, true, true, true, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This style has no frame, and together with the MATCH_PARENT window size set in onStart
        // it makes the dialog fill the screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CropDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is a DialogBackHandler built around this fragment, using the theme chosen in
        // onCreate through getTheme.
        return new DialogBackHandler(this, getActivity(), getTheme(), 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.pdf_page_adjustment_layout, container, false);

        closeIcon = view.findViewById(R.id.close_icon);
        okIcon = view.findViewById(R.id.ok_icon);
        viewIcon = view.findViewById(R.id.view_icon);
        rotateIcon = view.findViewById(R.id.rotate_icon);

        viewLayout = view.findViewById(R.id.view_layout);
        rotateLayout = view.findViewById(R.id.rotate_layout);
        rightDivider = view.findViewById(R.id.right_divider_view);
        progressBar = view.findViewById(R.id.progress_bar);
        contentLayout = view.findViewById(R.id.pdf_page_adjustment_content);


        // The progress bar stays visible until onPagesLoaded hides it, whether or not the load
        // succeeded.
        progressBar.setVisibility(View.VISIBLE);
        viewIcon.setVisibility(View.VISIBLE);
        rotateIcon.setVisibility(View.VISIBLE);
        okIcon.setVisibility(View.VISIBLE);

        rightDivider.setVisibility(View.VISIBLE);
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new FastItemAdapter();

        viewIcon.setIcon(createGridIcon());
        IconDrawable iconDrawable = new IconDrawable(getContext(), CommunityMaterial.Icon3.cmd_rotate_right);
        iconDrawable.color(ThemeColors.iconPrimaryColor);
        rotateIcon.setIcon(iconDrawable);


        ScanUtils.applyWindowInsetsPadding(contentLayout, true, true, true, true);


        // The flag is cleared here so that a recreated view starts unblocked.
        processing = false;
        // Without a host activity the pages cannot be loaded. The dialog dismisses itself, tells
        // the user, logs the case and returns the bare view with no adapter attached and no
        // listeners. An exception while dismissing is logged, not thrown.
        if (getActivity() == null) {
            try {

                this.dismiss();
                Toast.makeText(view.getContext(), ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            ErrorLogger.log(new Exception("Found empty data BatchPageAdjustmentActivity"));

            return view;
        }

        // Multi-select lets rotateSelected act on several pages at once. Stable ids keep item
        // views matched to their items across the full refreshes done after rotate and drop.
        adapter.withSelectable(true);
        adapter.setHasStableIds(true);
        adapter.withMultiSelect(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridViewOption.viewCount));
        recyclerView.setAdapter(adapter);

        // Three event hooks of the same class are registered, told apart only by the index passed
        // in.
        adapter.withEventHook(new AdjustmentActionAdapter(this, 0));
        adapter.withEventHook(new AdjustmentActionAdapter(this, 1));
        adapter.withEventHook(new AdjustmentActionAdapter(this, 2));

        BackgroundLoader loader = new BackgroundLoader(this, 21);
        // The page list is built on the background executor and handed to onPagesLoaded on the UI
        // thread, so adapter.set never runs off the main thread.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, loader).continueWith(this::onPagesLoaded, TaskResult.UI_THREAD_EXECUTOR);

        // Drag-to-reorder is attached to the grid but starts switched off.
        touchController = new SimpleDragCallback(this);
        itemTouchHelper = new ItemTouchHelper(touchController);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        touchController.setIsDragEnabled(false);


        pdfThumbnailLoader = new PdfThumbnailLoader();
        // Every bind of an item view passes through pdfThumbnailLoader.
        adapter.withOnBindViewHolderListener(pdfThumbnailLoader);

        adapter.withOnClickListener(new AdjustmentDialogListener(this));


        closeIcon.setOnClickListener(new DialogClickListener(this, 0));

        okIcon.setOnClickListener(new DialogClickListener(this, 1));

        // The grid toggle and the rotate action listen on their whole layouts rather than only the
        // icons, so taps anywhere in those areas count.
        viewLayout.setOnClickListener(new GridViewToggleListener(this));

        rotateLayout.setOnClickListener(new DialogClickListener(this, 2));

        return view;
    }

    /**
     * Runs on the UI thread once BackgroundLoader has read the pages: the progress bar goes and the
     * page items fill the grid. A failed load is logged and leaves the grid empty.
     */
    public Object onPagesLoaded(TaskResult result) {
        progressBar.setVisibility(View.GONE);
        if (result.isFaulted() || result.getResult() == null) {
            ErrorLogger.log(result.getError());
            return null;
        }
        adapter.set((java.util.List) result.getResult());
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The method returns early if onStart never cached the window or the fragment is already
        // detached, and in those cases no cache is cleared.
        if (this.dialog == null || getActivity() == null) {
            return;
        }

        if (this.dialog != null) {
            this.dialog.dismiss();
        }


        //Delete the cache files
        FragmentActivity context = this.getActivity();
        HashSet trackedItems = ScannerDirectories.cachedDirs;
        if (!ActivityUtils.isActivityDestroyed(context)) {
            try {
                // The whole PDF_THUMB folder under the app cache path is removed. Any Throwable
                // from this is swallowed, so a failed delete cannot break dismissal.
                String cacheDirPath = ScannerDirectories.getCachePath(ModuleAppConfig.instance) + File.separator + "PDF_THUMB";
                AppLog.log("Clearing Cache Directory,cacheDirPath:" + cacheDirPath);
                File file = new File(cacheDirPath);
                AppUtils3.deleteRecursively(file);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * OK: the document keeps its pages in the
     * grid's order, with the deletions and rotations made here, and the PDF screen builds the file
     * again from them (PdfChangesTask applies PdfDocument3.items).
     */
    public void applyChanges() {
        PdfDocument3 document = activity.pdfListHolder.getCurrentDocument();
        // With no current document nothing is written, but the dialog still closes.
        if (document != null) {
            // Each grid item's pageItems is copied in adapter order, so list position becomes page
            // order. For example, after the first two tiles are swapped, the document's items
            // begin with the former second page.
            java.util.ArrayList pages = new java.util.ArrayList();
            for (Object item : adapter.getAdapterItems()) {
                pages.add(((PageAdjustmentItem) item).pageItems);
            }
            document.items = pages;
            activity.reloadPdfDocument(false);
        }
        dismiss();
    }

    /** The header's rotate: the selected pages, or all when none is selected, turn 90 degrees. */
    public void rotateSelected() {
        // When nothing is selected, every adapter item is rotated.
        java.util.Collection items = adapter.getSelectedItems().isEmpty() ? adapter.getAdapterItems() : adapter.getSelectedItems();
        for (Object item : items) {
            PageItemProvider page = ((PageAdjustmentItem) item).pageItems;
            // Rotation wraps at 360, so four taps return a page to 0: 270 + 90 = 360, and 360 %
            // 360 = 0.
            page.rotation = (page.rotation + 90f) % 360;
        }
        // A full data-set refresh rebinds every visible item so the new angles are drawn.
        adapter.notifyAdapterDataSetChanged();
    }

    /**
     * Asks before leaving. The positive button runs AdjustmentDialogListener.
     */
    public void showExitConfirmation() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(R.string.confirm_exit);
        builder.content(R.string.page_adjustment_change_discard_warning);
        builder.positiveText(R.string.exit);
        builder.onPositive(new AdjustmentDialogListener(this));
        // The negative button has no callback, so cancelling only closes the prompt and leaves
        // this dialog open.
        builder.negativeText(R.string.cancel);
        builder.show();
    }

    /**
     * The header icon matches the current mode: large grid for 2x2, regular grid for 3x3, and
     * collage for anything else, which is 4x4. It is tinted with the theme's primary icon colour
     * and is built on setup and after each toggle.
     */
    public IconDrawable createGridIcon() {
        MaterialIcon icon;
        if (gridViewOption == GridViewOption.VIEW_2_X_2) {
            icon = CommunityMaterial.Icon2.cmd_grid_large;
        } else if (gridViewOption == GridViewOption.VIEW_3_X_3) {
            icon = CommunityMaterial.Icon2.cmd_grid;
        } else {
            icon = CommunityMaterial.Icon.cmd_collage;
        }
        IconDrawable iconDrawable = new IconDrawable(getContext(), icon);
        iconDrawable.color(ThemeColors.iconPrimaryColor);
        return iconDrawable;
    }

    @Override
    public void itemTouchDropped(int fromPosition, int toPosition) {
        // The move already happened in itemTouchOnMove, so this only refreshes all item views once
        // the drag ends.
        adapter.notifyAdapterDataSetChanged();
    }

    @Override
    public boolean itemTouchOnMove(int fromPos, int toPosition) {
        // only two page items outside the fixed positions can be swapped
        if (adapter.getAdapter(fromPos) != adapter.getItemAdapter()) return false;
        if (adapter.getAdapter(toPosition) != adapter.getItemAdapter()) return false;
        // A move is made and reported with true only when both ends are PageAdjustmentItem
        // entries; anything else returns false and the drag changes nothing.
        if (adapter.getAdapterItem(fromPos) instanceof PageAdjustmentItem && adapter.getAdapterItem(toPosition) instanceof PageAdjustmentItem) {
            AppUtils4.shiftRange(adapter.getItemAdapter(), fromPos, toPosition);
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is read here rather than in onCreateDialog and cached in the field that
        // onDismiss checks.
        dialog = getDialog();
        if (null == dialog) {
            return;
        }
        // MATCH_PARENT in both directions makes the frameless dialog fill the screen, and the fade
        // animation is applied to its window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.dialog_fade_animation);
        dialog.getWindow();
    }

    /**
     * Column modes whose viewCount is the span count handed to GridLayoutManager. Their declared
     * order matches the order GridViewToggleListener cycles through.
     */
    public enum GridViewOption {
        VIEW_2_X_2(2),
        VIEW_3_X_3(3),
        VIEW_4_X_4(4);

        final int viewCount;

        GridViewOption(int viewCount) {
            this.viewCount = viewCount;
        }
    }
}
