/*
 * Loads a batch of scanned pages by the database ids passed in the launching intent, wraps each
 * one in an ItemHolder, and shows them in a ViewPager with a bottom option row and a color filter
 * panel. onCreate wires the views, the filter panel and its sub filter helper. It then either
 * restores state through BatchEditorHelper or reads the intent and deletes old output files; a
 * batch with no pages ends the activity with a toast. batchItems is the shared page list:
 * refreshPager hands the pager a copy of it, reorderItems rebuilds it, and applyFilter writes the
 * chosen color option into the page at the current pager position before passing the work to the
 * helper. Progress updates are batched through ProgressDelayer, and onSaveInstanceState stores the
 * folder id, the pager position, two flags and a size-capped JSON of the page states.
 */
package com.cv.docscanner.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.grabner.circleprogress.CircleProgressView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.BatchEditorHelper;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.docscanner.model.GSONHelper;
import com.cv.docscanner.views.SubFilterIntensityView;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import org.greenrobot.eventbus.EventBus;

import unnamed.AppInitializer;
import unnamed.AppUtils3;
import unnamed.BackPressHandler;
import unnamed.BatchEditorPagerAdapter;
import unnamed.BatchItem;
import unnamed.BottomItemClickListener;
import unnamed.BottomOption;
import unnamed.ClickListener;
import unnamed.CropImageController;
import unnamed.DeferredActionRunnable;
import unnamed.DocumentNameTask;
import unnamed.ErrorLogger;
import unnamed.FileDataModel;
import unnamed.FilterApplyListener;
import unnamed.FilterCallback;
import unnamed.FilterItemListener;
import unnamed.FilterListener;
import unnamed.FilterPanel;
import unnamed.FolderListItem;
import unnamed.IconFactory;
import unnamed.ItemHolder;
import unnamed.MenuCropDialog;
import unnamed.PageChangeListener;
import unnamed.ProgressDelayer;
import unnamed.ProgressDialogHelper;
import unnamed.SubFilterHelper;
import unnamed.ViewClickListener;

/**
 * Batch editor for scanned pages: page preview, color filters and the bottom page options.
 */
public class NewBatchEditorActivity extends BaseActivity implements FilterApplyListener {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public View beforeAfterView;
    public CircleProgressView progressBar;
    public MaterialCardView saveLayout;
    public MenuCropDialog cropDialog;
    public ViewPager viewPager;
    public RecyclerView optionListRecyclerView;
    public Toolbar toolbar;
    /**
     * Holds its own list of pages, which refreshPager replaces with a copy of batchItems on each
     * call.
     */
    public BatchEditorPagerAdapter pagerAdapter;
    /**
     * Created in onCreate with loading false and a back reference to this activity; while its
     * loading flag is true, applyFilter refuses new filters.
     */
    public BatchEditorHelper filterController;
    public LinearLayout batchEditPreviewParent;
    public RelativeLayout docPreviewLayout;
    public LinearLayout titleLayout;
    public TextView titleText;
    public Chip documentCountChip;

    public ProgressDelayer progressDelayer;
    /**
     * Ordered pages of the batch; loadBatchFromIntent and reorderItems set each page's index field
     * to its position in this list.
     */
    public ArrayList<ItemHolder> batchItems;
    /**
     * Folder of the first image found in the database, or null when no image was found; rename and
     * the title text are skipped while it is null.
     */
    public FolderListItem batchFolder;
    public FastAdapter optionAdapter;
    public BackPressHandler backPressCallback;

    /**
     * Read from the intent extra; on a fresh start with it true, onCreate opens the crop dialog
     * right away.
     */
    public boolean autoCrop = false;
    /**
     * Written to the saved state; after a restore with it true, onCreate creates a new
     * MenuCropDialog object.
     */
    public boolean cropDialogShown = false;
    /**
     * When true, the bottom row gets a RETAKE option and deleteTempFiles leaves the crop output
     * files in place.
     */
    public boolean cropStartedFromCamera;
    /** Set when the crop dialog cleared the crop points of every page. */
    public boolean cropReset;
    /**
     * Pager position to show; it starts from an intent extra, follows page selection and is
     * reapplied by refreshPager after the list changes.
     */
    public int currentIndex = 0;

    private static final int DEFAULT_POSITION = -1;
    public final int previousFilterIndex = DEFAULT_POSITION;

    public boolean isAlive = true;
    public FilterPanel filterPanel;
    /**
     * Self reference set in onCreate; the toast and the leave dialog's inflater go through it.
     */
    public NewBatchEditorActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_batch_editor);
        // The callback is added with this activity as lifecycle owner, so the dispatcher drops it
        // when the activity is destroyed.
        if (backPressCallback == null) {
            backPressCallback = new BackPressHandler(this, 16);
            getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        }
        applyInsets();
        activity = this;

        viewPager = findViewById(R.id.viewpager);
        optionListRecyclerView = findViewById(R.id.option_list_recycler_view);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.title_txt);
        IconicsImageView save_icon = findViewById(R.id.save_icon);
        progressBar = findViewById(R.id.progress_bar);
        saveLayout = findViewById(R.id.save_layout);
        batchEditPreviewParent = findViewById(R.id.batch_edit_preview_parent);
        docPreviewLayout = findViewById(R.id.doc_preview_layout);
        titleLayout = findViewById(R.id.title_layout);
        documentCountChip = findViewById(R.id.document_count_chip);
        beforeAfterView = findViewById(R.id.batch_before_after);
        ImageView beforeAfterIcon = findViewById(R.id.batch_before_after_icon);

        // The progress view is prepared before ProgressDelayer starts driving the same view.
        ProgressDialogHelper.setup(progressBar);
        progressDelayer = new ProgressDelayer(this, progressBar);
        // Starts empty; if neither the restore nor the intent load adds pages, the check below
        // closes the activity.
        batchItems = new ArrayList();

        BatchEditorHelper helper = new BatchEditorHelper();
        // loading starts false so the first filter request is not refused as busy.
        helper.loading = false;
        helper.editorActivity = this;
        filterController = helper;

        // The pager adapter starts with an empty list and gets its pages from refreshPager.
        pagerAdapter = new BatchEditorPagerAdapter(this, new ArrayList());

        // Filter panel views
        FilterPanel panel = new FilterPanel();
        panel.listener = null;
        panel.host = this;
        panel.context = this;
        panel.filterRecyclerView = findViewById(R.id.filter_recycler_view);
        panel.subFilterRecyclerView = findViewById(R.id.sub_filter_recycler_view);
        panel.applyFilterLayout = findViewById(R.id.apply_filter_layout);
        panel.closeIcon = findViewById(R.id.close_icon);
        panel.resetIcon = findViewById(R.id.reset_icon);
        panel.seekbarLayout = findViewById(R.id.seekbar_layout);
        panel.applyForLayout = findViewById(R.id.apply_for_layout);
        panel.slider1 = findViewById(R.id.mdSlider1);
        panel.slider2 = findViewById(R.id.mdSlider2);
        panel.slider3 = findViewById(R.id.mdSlider3);
        panel.slider4 = findViewById(R.id.mdSlider4);
        panel.toggle1 = findViewById(R.id.mdToggle1);
        panel.toggle2 = findViewById(R.id.mdToggle2);
        SubFilterIntensityView intensityView = findViewById(R.id.intensity_view);
        // The sub filter helper takes the panel, its preset list and the intensity view; the
        // intensity view is null-checked because the layout lookup can return null.
        SubFilterHelper subFilterHelper = new SubFilterHelper(18, false);
        subFilterHelper.panel = panel;
        subFilterHelper.recyclerView = panel.subFilterRecyclerView;
        subFilterHelper.intensityView = intensityView;
        if (intensityView != null) {
            intensityView.setColorFilterUIHelper(panel);
        }
        panel.subFilterHelper = subFilterHelper;
        View applyForLayout = panel.applyForLayout;
        if (applyForLayout != null) {
            // Tapping this layout hands the current filter settings to the panel for every page.
            applyForLayout.setOnClickListener(v -> panel.applyToAllPages());
        }

        // Sub filter list
        SubFilterHelper subFilters = panel.subFilterHelper;
        RecyclerView subFilterList = (RecyclerView) subFilters.recyclerView;
        // Presets scroll horizontally, and the layout manager uses the panel's context.
        subFilterList.setLayoutManager(new LinearLayoutManager(((FilterPanel) subFilters.panel).context, RecyclerView.HORIZONTAL, false));
        FastItemAdapter subFilterAdapter = new FastItemAdapter();
        subFilters.adapter = subFilterAdapter;
        subFilterList.setAdapter(subFilterAdapter);
        SelectExtension subFilterOptions = subFilterAdapter.getSelectExtension();
        subFilters.options = subFilterOptions;
        SelectExtension options = (SelectExtension) subFilters.options;
        // One preset at a time, selected on long press as well, and a tap on the selected one does
        // not clear it.
        options.withMultiSelect(false);
        options.withSelectOnLongClick(true);
        options.withAllowDeselection(false);
        FastAdapter subAdapterBase = (FastItemAdapter) subFilters.adapter;
        // The same listener class serves the pre-click, click and strength events; the second
        // argument picks which of them an instance handles.
        subAdapterBase.withOnPreClickListener(new FilterListener(subFilters, 0));
        subAdapterBase.withOnClickListener(new FilterListener(subFilters, 1));
        SubFilterIntensityView strengthView = (SubFilterIntensityView) subFilters.intensityView;
        if (strengthView != null) {
            strengthView.setOnFilterStrengthSelectedListener(new FilterListener(subFilters, 2));
        }
        filterPanel = panel;

        beforeAfterIcon.setImageDrawable(IconFactory.createColoredIcon(R.color.white, CommunityMaterial.Icon.cmd_compare));
        // Sets the layout for the starting orientation; onConfigurationChanged only covers later
        // rotations.
        applyOrientationLayout(this.getResources().getConfiguration());
        // Old files are deleted only on a fresh start, so a restored batch keeps its files on
        // disk.
        if (savedInstanceState != null) {
            filterController.restoreState(savedInstanceState);
        } else {
            loadBatchFromIntent();
            deleteTempFiles();
        }

        // Every image id was missing from the database, or nothing was restored, so there is
        // nothing to edit.
        if (batchItems.isEmpty()) {
            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            updateTitle();
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Leaving the editor asks first (confirmation_navigation).
            toolbar.setNavigationOnClickListener(v -> showLeaveDialog());
            // Fills the pager and jumps to currentIndex, which loadBatchFromIntent may have set
            // from the intent.
            refreshPager();

            ItemAdapter bottomOptionSource = new ItemAdapter();
            optionAdapter = FastAdapter.with(bottomOptionSource);
            // Only COLOR stays selectable in this row; the other options act on tap and never keep
            // a selection.
            bottomOptionSource.set(createBottomItems());
            optionListRecyclerView.setAdapter(optionAdapter);
            optionListRecyclerView.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, RecyclerView.HORIZONTAL, false));
            optionAdapter.withMultiSelect(false);
            optionAdapter.withSelectable(true);
            SelectExtension bottomOptions = optionAdapter.getSelectExtension();
            bottomOptions.withSelectable(true);
            // Deselection is allowed, so COLOR can be toggled off again; refreshFilterPreview
            // checks this selection.
            bottomOptions.withAllowDeselection(true);
            optionAdapter.withOnClickListener(new BottomItemClickListener(this));
            // Posted so that it runs after the option list has been laid out.
            optionListRecyclerView.post(new DeferredActionRunnable(this, 18));

            // Main filter list
            FilterPanel filters = filterPanel;
            FastItemAdapter filterAdapter = filters.adapter;
            // The filter adapter and its select extension are made once; a later pass through this
            // code only clears the existing adapter.
            if (filterAdapter == null) {
                filters.adapter = new FastItemAdapter();
                filters.filterOptions = filters.adapter.getSelectExtension();
            } else {
                filterAdapter.clear();
            }
            filters.filterRecyclerView.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, RecyclerView.HORIZONTAL, false));
            filters.adapter.set(filters.getFilterItems());
            filters.adapter.notifyAdapterDataSetChanged();
            // The preset row shows the current page's filter from the start.
            filters.subFilterHelper.show(filters.getCurrentOption());
            SelectExtension filterOptions = filters.filterOptions;
            filterOptions.withMultiSelect(false);
            filterOptions.withSelectable(true);
            filterOptions.withAllowDeselection(false);
            filters.filterRecyclerView.setAdapter(filters.adapter);
            filters.adapter.withSelectable(false);
            FastAdapter filterAdapterBase = filters.adapter;
            filterAdapterBase.withOnPreClickListener(new FilterItemListener(filters, 0));
            filterAdapterBase.withOnClickListener(new FilterItemListener(filters, 1));
            filters.closeIcon.setOnClickListener(v -> filters.close());
            filters.resetIcon.setOnClickListener(v -> filters.reset());

            // The lambda returns onBeforeAfterTouch's result, which is always true, so the view
            // keeps receiving the gesture through to the release.
            beforeAfterView.setOnTouchListener((v, event) -> onBeforeAfterTouch(event));
            titleLayout.setOnClickListener(v -> showRenameDialog());
            // Saves every page in the background and finishes the activity through the completion
            // callback.
            saveLayout.setOnClickListener(v -> filterController.saveAllInBackground(false, this::finish));
            // On a page change, the position is stored, the counter is updated, and the filter
            // panel is refreshed if COLOR is selected.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() { @Override public void onPageSelected(int position) { currentIndex = position; updatePageCounter(position); refreshFilterPreview(); } });

            // Auto crop opens only on a fresh start; after a restore with the dialog flag set, a
            // new dialog object is made but not shown here.
            if (autoCrop && savedInstanceState == null) {
                this.showCropDialog();
            } else if (savedInstanceState != null && cropDialogShown) {
                cropDialog = new MenuCropDialog();
            }

        }
    }

    /**
     * Each view gets its own set of flags for the base class inset helpers: padding for the app
     * bar and the preview parent, a margin for the bottom option row. It runs again on each
     * configuration change.
     */
    public final void applyInsets() {
        View appBar = findViewById(R.id.app_bar_layout);
        applySystemBarInsetPadding(appBar, true, true, true, false);

        View pagerParent = findViewById(R.id.batch_edit_preview_parent);
        applySystemBarInsetPadding(pagerParent, true, false, true, false);

        View bottomRoot = findViewById(R.id.bottom_option_layout);
        applySystemBarInsetMargin(bottomRoot, true, false, true, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared here, while the activity object may still be reachable from pending work.
        this.isAlive = false;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Insets and layout are reapplied to the existing views instead of recreating the
        // activity.
        applyInsets();
        this.applyOrientationLayout(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * In landscape, the preview and both filter layouts get width 0 and weight 1, so they share
     * the row side by side. In portrait, they take full width and wrap their height, and only the
     * preview keeps weight 1 to fill the remaining space. Any failure, such as a missing view, is
     * logged and the layout is left as it was.
     */
    public final void applyOrientationLayout(Configuration config) {
        try {
            View divider = findViewById(R.id.filter_divider);
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // --- LANDSCAPE MODE ---
                divider.setVisibility(View.GONE);
                // Switch to Horizontal
                batchEditPreviewParent.setOrientation(LinearLayout.HORIZONTAL);
                // Preview takes half width, matches parent height
                docPreviewLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                // Filter panel takes half width, matches parent height
                filterPanel.seekbarLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                filterPanel.applyFilterLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                // --- PORTRAIT MODE (or Square) ---
                divider.setVisibility(View.VISIBLE);
                // Switch back to Vertical
                batchEditPreviewParent.setOrientation(LinearLayout.VERTICAL);

                // Preview takes full width, wraps content height
                docPreviewLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                // Filter panel takes full width, wraps content height
                filterPanel.seekbarLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));

                filterPanel.applyFilterLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Looks up the page by the pager's current position; an index out of range or a missing list
     * is logged and gives null, which callers check.
     */
    public final ItemHolder getCurrentBatchItem() {
        try {
            return this.batchItems.get(this.viewPager.getCurrentItem());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Ids missing from the database are skipped, and indexes follow the filtered list: for ids [5,
     * 9, 12] with 9 missing, 5 gets index 0 and 12 gets index 1. The current index comes straight
     * from the extra and is not checked against the list size.
     */
    public final void loadBatchFromIntent() {
        ArrayList<FileDataModel> imageList = new ArrayList<>();
        this.autoCrop = this.getIntent().getBooleanExtra("BATCH_MODE_AUTO_CROP", false);
        this.cropStartedFromCamera = this.getIntent().getBooleanExtra("BATCH_MODE_CROP_IS_STARTED_FROM_CAMERA_SCREEN", false);
        this.currentIndex = this.getIntent().getIntExtra("BATCH_MODE_CROP_CURRENT_INDEX", 0);
        long[] imageIds = this.getIntent().getLongArrayExtra("BATCH_MODE_FILE_LIST_IDS");
        if (imageIds != null && imageIds.length > 0) {
            for (long id : imageIds) {
                FileDataModel model = CVDatabaseHandler.getInstance().getImage(id, false);
                if (model != null) {
                    imageList.add(model);
                }
            }

            if (!imageList.isEmpty()) {
                // The batch folder comes from the first image that was found.
                this.batchFolder = CVDatabaseHandler.getInstance().getFolder(imageList.get(0).folderId);
            }
        }

        ArrayList<ItemHolder> items = new ArrayList<>();

        for (int i = 0; i < imageList.size(); ++i) {
            FileDataModel model = imageList.get(i);
            ItemHolder item = new ItemHolder(model, this.autoCrop);
            item.index = i;
            items.add(item);
        }

        this.batchItems = items;
    }

    /**
     * For each page, deletes its image and thumbnail files when they exist and AppUtils3 allows
     * it. The crop output file is deleted unless the batch came from the camera screen. A failure
     * on a crop file is logged per page; any other failure is logged and stops the loop.
     */
    public final void deleteTempFiles() {
        try {
            Iterator iterator = this.batchItems.iterator();

            while (iterator.hasNext()) {
                ItemHolder item = (ItemHolder) iterator.next();
                File imgFile = new File(item.getImagePath());
                if (imgFile.exists() && AppUtils3.isDeletable(imgFile)) {
                    imgFile.delete();
                }

                File thumbFile = new File(item.getThumbPath());
                if (thumbFile.exists() && AppUtils3.isDeletable(thumbFile)) {
                    thumbFile.delete();
                }

                // Camera-started batches keep their crop output, which is why RETAKE is offered
                // only for them.
                if (!this.cropStartedFromCamera && item.fileDataModel != null) {
                    try {
                        File bkp = new File(item.getCropOutputPath());
                        bkp.delete();
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Builds the bottom row in the order CROP, COLOR, ROTATE, REARRANGE, optionally RETAKE, then
     * DELETE.
     */
    public final ArrayList createBottomItems() {
        ArrayList<BottomOption> items = new ArrayList();
        items.add((BottomOption) (new BottomOption(BottomItemsEnum.CROP, this)).withSelectable(false));
        items.add(new BottomOption(BottomItemsEnum.COLOR, this));
        items.add((BottomOption) (new BottomOption(BottomItemsEnum.ROTATE, this)).withSelectable(false));
        items.add((BottomOption) (new BottomOption(BottomItemsEnum.REARRANGE, this)).withSelectable(false));
        if (this.cropStartedFromCamera) {
            items.add((BottomOption) (new BottomOption(BottomItemsEnum.RETAKE, this)).withSelectable(false));
        }

        items.add((BottomOption) (new BottomOption(BottomItemsEnum.DELETE, this)).withSelectable(false));
        return items;
    }

    public final void updatePageCounter(int index) {
        // The count is shown from 1 with spaces around it: index 2 in a batch of 5 shows " 3/5 ".
        documentCountChip.setText(" " + (index + 1) + "/" + batchItems.size() + " ");
    }

    /**
     * The dialog returns its handle from show(), which both buttons use: leave dismisses it and
     * finishes the activity, stay only dismisses it.
     */
    public final void showLeaveDialog() {
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.inflate_confirmation_dialog, null);
        Button leaveButton = dialogView.findViewById(R.id.leave_btn);
        Button stayButton = dialogView.findViewById(R.id.stay_btn);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, 0);
        dialogBuilder.setTitle(ModuleAppConfig.instance.getString(R.string.confirmation_navigation));
        dialogBuilder.setView(dialogView);
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();
        leaveButton.setOnClickListener(v -> { dialog.dismiss(); finish(); });
        stayButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Opens the crop dialog with an empty argument bundle under a fixed fragment tag.
     */
    public final void showCropDialog() {
        this.cropDialog = new MenuCropDialog();
        Bundle args = new Bundle();
        this.cropDialog.setArguments(args);
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        this.cropDialog.show(transaction, "NewBatchEditorCropDialog");
    }


    public final void refreshPager() {
        // A finishing or destroyed activity skips the refresh, so a late callback does not touch a
        // dead pager.
        if (!this.isFinishing() && !this.isDestroyed()) {
            BatchEditorPagerAdapter adapter = this.pagerAdapter;
            ArrayList items = this.batchItems;
            // The pager gets its own copy of the page list
            ArrayList snapshot = items != null ? new ArrayList<>(items) : new ArrayList<>();
            adapter.items.clear();
            adapter.items.addAll(snapshot);
            // The adapter is reset on the pager before the position is set. For 4 pages with
            // currentIndex 2, the third page is shown and the counter reads " 3/4 ".
            this.viewPager.setAdapter(this.pagerAdapter);
            this.viewPager.setCurrentItem(this.currentIndex);
            this.pagerAdapter.notifyDataSetChanged();
            this.updatePageCounter(this.currentIndex);
        }
    }

    /**
     * Returns true only when the filter was handed to the helper; a busy helper or any exception
     * gives false.
     */
    @Override
    public final boolean applyFilter(ColorOptionEnum colorOptionEnum, AbstractDocFilterConfig docFilterConfig, FilterCallback filterCallback) {
        try {
            // While a filter is still running, the request is refused with a toast and the entry
            // at previousFilterIndex is marked selected again.
            if (this.filterController.loading) {
                Toast.makeText(this, R.string.filter_in_progress, Toast.LENGTH_SHORT).show();
                ((FilterBatchModel) this.filterPanel.adapter.getItem(this.previousFilterIndex)).withSetSelected(true);
                this.filterPanel.adapter.notifyItemChanged(this.previousFilterIndex);
                return false;
            } else {
                if (this.previousFilterIndex != DEFAULT_POSITION) {
                    ((FilterBatchModel) this.filterPanel.adapter.getItem(this.previousFilterIndex)).withSetSelected(false);
                    this.filterPanel.adapter.notifyItemChanged(this.previousFilterIndex);
                }

                // The page at the current pager position is cast to BatchItem, and its color
                // option and config are set before the helper applies the filter.
                BatchItem item = (BatchItem) this.batchItems.get(this.viewPager.getCurrentItem());
                item.setColorOption(colorOptionEnum);
                item.filterConfig = docFilterConfig;
                this.filterController.applyFilter(false, filterCallback);
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * For each file in the new order, every page with a matching id is appended with index set to
     * that position. Pages whose file is not listed are dropped. If no page matched, batchItems
     * stays as it was and the pager is not refreshed.
     */
    public final void reorderItems(ArrayList orderedFileList) {
        if (!this.isFinishing() && !this.isDestroyed()) {
            ArrayList<ItemHolder> reordered = new ArrayList<>();

            // Reorder items based on the new file order
            for (int i = 0; i < orderedFileList.size(); i++) {
                FileDataModel model = (FileDataModel) orderedFileList.get(i);
                Iterator iterator = this.batchItems.iterator();

                while (iterator.hasNext()) {
                    ItemHolder item = (ItemHolder) iterator.next();
                    // Example: new order [B, A] over pages [A, B] gives [B with index 0, A with
                    // index 1].
                    if (item.fileDataModel.id == model.id) {
                        item.index = i;
                        reordered.add(item);
                    }
                }
            }

            if (!reordered.isEmpty()) {
                this.batchItems.clear();
                this.batchItems.addAll(reordered);
                this.refreshPager();
            }
        }
    }

    /** The document name prompt of the title: the new name is stored and shown. */
    public final void showRenameDialog() {
        // Without a folder, there is no name to edit.
        if (batchFolder == null) {
            return;
        }
        android.widget.EditText input = new android.widget.EditText(this);
        input.setText(batchFolder.baseName);
        input.selectAll();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.rename)
                .setView(input)
                .setPositiveButton(R.string.save, (d, which) -> {
                    String name = input.getText().toString().trim();
                    // An empty name, or one equal to the current name after trimming, changes
                    // nothing.
                    if (TextUtils.isEmpty(name) || name.equals(batchFolder.baseName)) {
                        return;
                    }
                    // The stored name comes from DocumentNameTask.uniqueFolderName for the parent
                    // folder, so it may differ from the typed text.
                    batchFolder.baseName = DocumentNameTask.uniqueFolderName(batchFolder.parentId, name);
                    CVDatabaseHandler.getInstance().updateFolderName(batchFolder);
                    updateTitle();
                    // Posted after the database update so listeners read the new name.
                    EventBus.getDefault().post(new UtilBusEvent.RefreshFolderName());
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Before/after: while the button is held the page shows its original image, else its filtered one. */
    public final boolean onBeforeAfterTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // Only press, release and cancel are handled; move events change nothing.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ItemHolder page = getCurrentBatchItem();
            if (page != null && page.editorController instanceof CropImageController) {
                // On release or cancel, the original is shown if the filtered image file is
                // missing.
                File shown = action == MotionEvent.ACTION_DOWN || !new File(page.getImagePath()).exists()
                        ? page.fileDataModel.getOriginalFile() : new File(page.getImagePath());
                Glide.with(this).load(shown).into(((CropImageController) page.editorController).mSourceImageView);
            }
        }
        // Returning true keeps the gesture with this view, so the release arrives here.
        return true;
    }

    public final void updateTitle() {
        try {
            // The toolbar's own title is cleared, and the name is shown in the custom title text
            // view instead.
            this.toolbar.setTitle("");
            if (this.batchFolder != null && this.batchFolder.baseName != null && this.toolbar != null) {
                this.titleText.setText(this.batchFolder.baseName);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * The save button is swapped for the progress view, and progress is reset to 0 of 0 in
     * determinate mode.
     */
    public final void showProgress() {
        this.saveLayout.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.optionAdapter.notifyAdapterDataSetChanged();
        this.updateProgressState(0, 0, false);
    }

    /**
     * The progress view is reset and then swapped back for the save button; a reset failure is
     * logged and the views are still swapped.
     */
    public final void hideProgress() {
        try {
            this.progressBar.l();
            this.progressBar.setValue(0.0F);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        this.progressBar.setVisibility(View.GONE);
        this.saveLayout.setVisibility(View.VISIBLE);
        this.optionAdapter.notifyAdapterDataSetChanged();
    }

    public final void updateProgressState(int progress, int max, boolean isProgress) {
        ProgressDelayer delayer = this.progressDelayer;
        // The three values are written together under the delayer's lock, so the delayed refresh
        // reads a matching set.
        synchronized (delayer.lock) {
            delayer.indeterminate = isProgress;
            delayer.value = progress;
            delayer.max = max;
        }

        // Coalesce rapid updates into one delayed UI refresh
        delayer.handler.removeCallbacks(delayer.updateRunnable);
        // If delayMillis were 100, calls at 0, 10 and 20 ms would lead to one refresh near 120 ms
        // using the third call's values.
        delayer.handler.postDelayed(delayer.updateRunnable, delayer.delayMillis);
    }

    public final void refreshFilterPreview() {
        try {
            // The first selected bottom option, or null when none is selected.
            IItem currentOption = this.optionAdapter.getSelectedItems().isEmpty() ? null : (IItem) this.optionAdapter.getSelectedItems().iterator().next();
            // The panel is refreshed only while COLOR is the selected bottom option.
            if (currentOption instanceof BottomOption && ((BottomOption) currentOption).type == BottomItemsEnum.COLOR) {
                filterPanel.refresh();
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BatchEditorHelper helper = this.filterController;
        // The helper's editorActivity is this activity, set in onCreate.
        NewBatchEditorActivity host = helper.editorActivity;
        try {
            FolderListItem folder = host.batchFolder;
            if (folder != null) {
                outState.putLong("BATCH_FOLDER_ID", folder.documentId);
            }
            // These keys mirror the intent extras; restoreState reads them back through the
            // helper.
            outState.putInt("BATCH_CURRENT_VIEWPAGER_POS", host.viewPager.getCurrentItem());
            outState.putBoolean("BATCH_CROP_DIALOG_IS_ON", host.cropDialogShown);
            outState.putBoolean("BATCH_MODE_AUTO_CROP", host.autoCrop);
            String json = GSONHelper.GSON.toJson(helper.getPageStateList());
            // Only store the page list when it fits comfortably in the saved state
            if (!TextUtils.isEmpty(json) && json.getBytes(StandardCharsets.UTF_8).length <= 131072) {
                outState.putString("BATCH_MODAL_AL_JSON", json);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
