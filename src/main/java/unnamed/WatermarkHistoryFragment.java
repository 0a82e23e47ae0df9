/*
 * A dialog that lists saved watermarks in a selectable grid. Items load on a single-thread
 * executor while a progress bar shows. A tap applies the tapped watermark through loader and
 * dismisses the dialog, while a long press starts multi-selection for deletion. The toolbar menu
 * offers select-all and delete; select-all relies on containsWatermark, which rereads the database
 * once per item.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.gson.Gson;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WatermarkHistoryFragment extends DialogFragment {

    public RecyclerView recyclerView;
    public FastItemAdapter adapter;
    public com.mikepenz.fastadapter.select.SelectExtension selection;
    public CVDatabaseHandler dbHandler;
    public ArrayList selectedItems;
    /**
     * When null, tapping an item applies nothing and the click handler returns false.
     */
    public WatermarkMenuHelper loader;

    public ProgressBar progressBar;
    /**
     * A single thread, so submitted loads run one at a time in submission order; it is shut down
     * in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WatermarkItemMenu callbacks;

    public Menu optionsMenu;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, combined here with the watermark dialog theme.
        setStyle(2, R.style.WatermarkDialogTheme);
        dbHandler = CVDatabaseHandler.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.watermark_history, container, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so that items from the host or from an earlier call are not duplicated.
        menu.clear();
        inflater.inflate(R.menu.saved_watermark_menu, menu);
        optionsMenu = menu;

        MenuItem selectAllMenu = menu.findItem(R.id.action_select_all);
        MenuItem deleteMenu = menu.findItem(R.id.action_delete);

        // Both icons are built the same way: size 24, the secondary icon color and 4dp padding.
        IconDrawable selectAllIcon = IconFactory.createIcon(CommunityMaterial.Icon.cmd_check_all, 24, 2);
        selectAllIcon.color(ThemeColors.iconSecondaryColor);
        selectAllIcon.paddingDp(4);
        selectAllMenu.setIcon(selectAllIcon);

        IconDrawable deleteIcon = IconFactory.createIcon(CommunityMaterial.Icon.cmd_delete, 24, 2);
        deleteIcon.color(ThemeColors.iconSecondaryColor);
        deleteIcon.paddingDp(4);
        deleteMenu.setIcon(deleteIcon);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_select_all) {
            // Collects only items whose JSON matches no stored watermark; with 5 items of which 2
            // match the database, the other 3 positions are selected.
            ArrayList<Integer> selectablePositions = new ArrayList<>();

            // Each containsWatermark call reloads and reserializes every stored watermark, so this
            // loop costs items times stored entries.
            for (int i = 0; i < ((ArrayList) adapter.getAdapterItems()).size(); i++) {
                if (!containsWatermark((WaterMarkItem) ((ArrayList) adapter.getAdapterItems()).get(i))) {
                    selectablePositions.add(i);
                }
            }

            // Existing selections are cleared first, so repeating select-all does not add to an
            // earlier selection.
            selection.deselect();
            for (Integer position : selectablePositions) {
                selection.select(position, false);
            }

            // Empty when the list is empty or every item matches a stored watermark.
            if (selection.getSelections().isEmpty()) {
                Toast.makeText(requireContext(), "No items available for selection", Toast.LENGTH_SHORT).show();
            }

            return true;
        } else if (id == R.id.action_delete) {
            // Copied so the confirmation dialog works on the selection as it stood when delete was
            // chosen.
            ArrayList selections = new ArrayList<>(selection.getSelections());

            if (selections.isEmpty()) {
                Toast.makeText(requireContext(), "No items selected for deletion.", Toast.LENGTH_SHORT).show();
                return true;
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
            builder.title(R.string.delete);
            builder.content("Are you sure you want to delete " + selections.size() + " selected items?");
            builder.positiveText(R.string.delete);
            // ActionHandler receives this fragment and the copied selections; the negative button
            // only gets DismissAction2.
            builder.onPositive(new ActionHandler(19, this, selections));
            builder.negativeText(R.string.close);
            builder.onNegative(new DismissAction2(17));
            builder.show();
            return true;
        }

        // Items other than select-all and delete fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.watermarkToolbar);
        toolbar.setTitle(R.string.saved_watermark);
        ScanUtils.applyWindowInsetsPadding(view.findViewById(R.id.app_bar_layout), true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(view.findViewById(R.id.recView_container), true, false, true, true);

        recyclerView = view.findViewById(R.id.watermark_history_recView);
        progressBar = view.findViewById(R.id.progressBar);

        FragmentActivity activity = requireActivity();
        // The menu callbacks hold both the host activity and this fragment.
        callbacks = new WatermarkItemMenu();
        callbacks.activity = activity;
        callbacks.host = this;

        // Set up the adapter with selection support
        adapter = new FastItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.withSelectable(true);
        adapter.withMultiSelect(true);

        // The column count comes from BannerFetchCallback.computeSpanCount for the current
        // context.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), BannerFetchCallback.computeSpanCount(getContext())));

        selection = adapter.getSelectExtension();
        // a long click starts selecting (for delete); while some are selected a click toggles
        selection.withSelectOnLongClick(true);

        adapter.withEventHook(new ActionItemHandler(this, 11));

        //Set item click listener using ItemClickListener
        // A tap applies the saved watermark to the editor and closes
        // the list; while items are selected it toggles the tapped one instead.
        adapter.withOnClickListener((v, itemAdapter, item, position) -> {
            if (!selection.getSelections().isEmpty()) {
                selection.toggleSelection(position);
                return true;
            }
            if (item instanceof WaterMarkItem && loader != null) {
                // The item's stored JSON is parsed back into a WaterMarkDataModel before it is
                // handed to loader.
                loader.applyWatermarkModel(new Gson().fromJson(((WaterMarkItem) item).json, WaterMarkDataModel.class));
                dismiss();
                return true;
            }
            return false;
        });

        // Load watermark history data
        progressBar.setVisibility(View.VISIBLE);

        // The load runs off the UI thread on the single-thread executor, after the progress bar
        // has been made visible.
        TaskRunner task = new TaskRunner(this, 11);
        executor.execute(task);

        // The cast fails when the host is not an AppCompatActivity; the error is logged, and the
        // toolbar keeps its title but gets no navigation icon or click listener.
        try {
            AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
            appCompatActivity.setSupportActionBar(toolbar);
            IconDrawable docScanIcon = IconFactory.createIcon(CommunityMaterial.Icon.cmd_arrow_left, 24, 2);
            docScanIcon.color(ThemeColors.iconSecondaryColor);
            docScanIcon.paddingDp(4);
            toolbar.setNavigationIcon(docScanIcon);
            toolbar.setNavigationOnClickListener(new ActionClickListener(this, 27));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onDestroy() {
        // shutdown lets an already queued load finish but refuses any new task.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Use watermark DataModel to check  watermark if watermark present in database then return true otherwise it return false
     */
    public static boolean containsWatermark(WaterMarkItem watermark) {
        // Loads every stored watermark on each call.
        ArrayList<WaterMarkDataModel> waterMarks = (ArrayList<WaterMarkDataModel>) CVDatabaseHandler.getInstance().getWatermarks();

        for (WaterMarkDataModel waterMarkDataModel : waterMarks) {
            String jsonString = new Gson().toJson(waterMarkDataModel);

            // An exact string match against the Gson output, so any difference in field order or
            // formatting counts as absent.
            if (watermark.json.equals(jsonString)) {
                return true;
            }
        }

        return false;
    }
}
