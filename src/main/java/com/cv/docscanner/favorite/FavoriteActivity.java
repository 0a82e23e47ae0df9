/*
 * Shows the folders and images flagged as favourite in one selectable list, and lets the user open
 * them, switch the list layout, or remove several from the favourites at once. onCreate wires the
 * toolbar, the adapter with its select extension and the layout manager, then calls
 * loadFavourites. loadFavourites queries folders and images with favorite set to 1, tags each as
 * shown from the favourites view, and toggles the empty view. A long click starts the selection
 * mode through selectionActionHelper; while it is open, clicks only update its count title and end
 * it once nothing is selected, and outside it a click goes through openItem and its lock checks. A
 * sticky refresh event received while the activity is started reloads the list.
 */
package com.cv.docscanner.favorite;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.ViewSourceMode;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnLongClickListener;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionHandler2;
import unnamed.ActionItemHandler;
import unnamed.ActionModeController;
import unnamed.ActivityUtils;
import unnamed.BannerFetchCallback;
import unnamed.BucketItem2;
import unnamed.CaseDispatcher;
import unnamed.ClickDispatcher;
import unnamed.DocumentQuery;
import unnamed.ErrorLogger;
import unnamed.ExportHelper;
import unnamed.FileDataModel;
import unnamed.FileHelper;
import unnamed.FolderListItem;
import unnamed.IconFactory;
import unnamed.ImageCountSummary;
import unnamed.LockStateHelper;
import unnamed.MultiActionListener;
import unnamed.PlacementOptions;
import unnamed.RadioSelectionListener;
import unnamed.ResultUtils;
import unnamed.SecurityUtils;
import unnamed.SelectedItemsHolder;

public class FavoriteActivity extends BaseActivity implements OnLongClickListener<IItem>, OnClickListener<IItem>, ItemTouchCallback {
    public FastItemAdapter adapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public SelectExtension selectionExtension;
    public FileHelper scrollStateHelper;
    /**
     * Same instance as this, set in onCreate and used as the Context for inflating the view mode
     * layout, building the dialog and showing toasts.
     */
    public FavoriteActivity activity;
    /**
     * False from a long click until the selection mode ends or empties, then true again.
     */
    public boolean normalMode = true;
    public SelectedItemsHolder footerAdapter;
    public ActionModeController selectionActionHelper;
    /**
     * The mode returned by startActionMode on a long click, or null when none is open;
     * onDestroyActionMode clears it together with selectionActionHelper.actionMode.
     */
    public ActionMode actionMode;
    public View emptyView;
    public BannerFetchCallback viewModeManager;
    public static final int NO_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ActivityUtils.removeStickyEvent(UtilBusEvent.RefreshFavouriteList.class);
        activity = this;

        toolbar = findViewById(R.id.image_toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String title = ModuleAppConfig.instance.getString(R.string.favourite);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 10));

        recyclerView = findViewById(R.id.recycler_image_view);
        adapter = new FastItemAdapter();

        scrollStateHelper = new FileHelper(this);
        selectionActionHelper = new ActionModeController(adapter, R.menu.image_select_menu, new SelectionModeCallback());
        emptyView = findViewById(R.id.empty_view);
        adapter.withSelectable(true);
        recyclerView.setAdapter(adapter);
        FastItemAdapter fastAdapter = this.adapter;
        fastAdapter.withOnLongClickListener(this);
        fastAdapter.withOnClickListener(this);
        // Multi select is on but select-on-long-click stays off, because onLongClick hands
        // selection to selectionActionHelper.startActionMode with the clicked position instead.
        fastAdapter.getSelectExtension().withSelectable(true);
        fastAdapter.withMultiSelect(true);
        fastAdapter.withSelectOnLongClick(false);
        this.selectionExtension = (SelectExtension) fastAdapter.getSelectExtension();
        footerAdapter = new SelectedItemsHolder();
        // footerAdapter is told of every selection change made through the extension.
        selectionExtension.withSelectionListener(footerAdapter);
        // The same key string is read back in onOptionsItemSelected and passed to the image query
        // in loadFavourites, so all three work from one stored layout choice.
        viewModeManager = new BannerFetchCallback(adapter, recyclerView, this, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2", false);
        viewModeManager.updateLayoutManager();

        loadFavourites();
        adapter.withEventHook(new ActionItemHandler(this, 3));
    }

    /**
     * Rebuilds the whole list from the database: folders are appended before images, so folders
     * always come first, and the scroll position saved before the clear is restored after the new
     * set so a reload does not jump to the top.
     */
    public final void loadFavourites() {
        Parcelable recyclerViewState = FileHelper.saveState(recyclerView);
        adapter.clear();
        this.adapter.clearTypeInstance();
        ArrayList favouriteItems = new ArrayList<>();
        DocumentQuery folderQuery = new DocumentQuery(-1L, 0);
        // favorite = 1 narrows the folder query, and below the image query, to flagged rows only.
        folderQuery.favorite = 1;
        favouriteItems.addAll(CVDatabaseHandler.getInstance().getFolders(folderQuery));
        PlacementOptions fileQuery = new PlacementOptions(-1L, Boolean.FALSE);
        fileQuery.favorite = 1;
        fileQuery.layoutKey = "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2";
        favouriteItems.addAll(CVDatabaseHandler.getInstance().getImages(fileQuery));

        // Every folder and file is tagged with ViewSourceMode.FAV; items of any other type are
        // left unchanged.
        for (IItem item : (ArrayList<IItem>) favouriteItems) {
            if (item instanceof FolderListItem) {
                ((FolderListItem) item).viewSourceMode = ViewSourceMode.FAV;
            }
            if (item instanceof FileDataModel) {
                ((FileDataModel) item).viewSourceMode = ViewSourceMode.FAV;
            }
        }
        adapter.set(favouriteItems);
        FileHelper.restoreState(recyclerView, recyclerViewState);

        // The empty view shows only when both queries returned no rows.
        if (adapter != null && adapter.getAdapterItems().size() > 0) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.fav_screen_menu, menu, false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or size change re-applies the stored layout, and any open selection mode is
        // ended.
        if (viewModeManager != null)
            viewModeManager.updateLayoutManager();
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.view_mode_new) {
            // Inflated with no parent because the dialog below hosts it as its custom view.
            final View layout = LayoutInflater.from(activity).inflate(R.layout.view_mode_new_layout, null);

            Locale locale = ModuleAppConfig.currentLocale;
            ViewLayout viewLayout = BannerFetchCallback.readLayoutPreference("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            LinearLayout list_item = (LinearLayout) layout.findViewById(R.id.list_item);
            LinearLayout grid_item = (LinearLayout) layout.findViewById(R.id.grid_item);
            RadioButton list_btn = (RadioButton) layout.findViewById(R.id.list_btn);
            RadioButton grid_btn = (RadioButton) layout.findViewById(R.id.grid_btn);
            Switch compact_item = (Switch) layout.findViewById(R.id.compact_item);
            IconicsImageView list_imageview = (IconicsImageView) layout.findViewById(R.id.list_image);
            IconicsImageView grid_imageview = (IconicsImageView) layout.findViewById(R.id.grid_image);
            IconicsImageView compact_imageview = (IconicsImageView) layout.findViewById(R.id.compact_grid_image);

            list_imageview.setIcon(((IconFactory.createAccentIcon(CommunityMaterial.Icon3.cmd_view_list))));
            grid_imageview.setIcon(((IconFactory.createAccentIcon(CommunityMaterial.Icon3.cmd_view_grid))));
            compact_imageview.setIcon(((IconFactory.createAccentIcon(CommunityMaterial.Icon3.cmd_view_grid_outline))));

            // Plain and compact variants share the two radio buttons and the compact flag goes to
            // the switch, so GRID_VIEW_COMPAT checks the grid button and turns the switch on; any
            // other value leaves both buttons unchecked.
            if (viewLayout == ViewLayout.LIST_VIEW || viewLayout == ViewLayout.LIST_VIEW_COMPACT) {
                list_btn.setChecked(true);
                grid_btn.setChecked(false);
            } else if (viewLayout == ViewLayout.GRID_VIEW || viewLayout == ViewLayout.GRID_VIEW_COMPAT) {
                grid_btn.setChecked(true);
                list_btn.setChecked(false);
            }
            boolean isCompact = viewLayout == ViewLayout.GRID_VIEW_COMPAT ||
                    viewLayout == ViewLayout.LIST_VIEW_COMPACT;
            compact_item.setChecked(isCompact);

            //build new dialog
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.customView(layout, false);
            builder.icon(IconFactory.createAccentIcon(CommunityMaterial.Icon.cmd_eye));
            builder.title(R.string.view_mode);
            // The dialog can be closed only through its apply or cancel button.
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.positiveText(R.string.apply);
            builder.negativeText(R.string.cancel);
            // Apply is handed the switch and the list button, which together hold the whole choice
            // of list or grid and compact or not.
            builder.onPositive(new ActionHandler2(0, compact_item, list_btn));
            builder.onNegative(new CaseDispatcher(9));
            builder.show();
            // Tapping either whole row goes through RadioSelectionListener with both buttons,
            // index 0 for the list row and 1 for the grid row.
            list_item.setOnClickListener(new RadioSelectionListener(list_btn, grid_btn, 0));
            grid_item.setOnClickListener(new RadioSelectionListener(list_btn, grid_btn, 1));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so refresh events are handled only while the
        // activity is started; a sticky event posted in between is delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshFavouriteList event) {
        // Removing the sticky event keeps it from being delivered again on the next onStart and
        // reloading a second time.
        EventBus.getDefault().removeStickyEvent(event);

        if (viewModeManager != null) {
            viewModeManager.updateLayoutManager();
        }
        loadFavourites();
    }

    @Override
    public final boolean onClick(View v, IAdapter itemAdapter, IItem item, int position) {

        // While the selection mode is open a click only refreshes the count title; selecting and
        // deselecting is left to the adapter's select extension.
        if (selectionActionHelper.actionMode != null) {
            String title = getString(R.string.selected_count)
                    + " "
                    + adapter.getSelections().size();
            selectionActionHelper.actionMode.setTitle(title);

            // When the last item is deselected, for example the count going from 1 to 0, the mode
            // is finished and the selection state reset, guarded on actionMode because only
            // onLongClick sets it.
            int count = selectionExtension.getSelections().size();
            if (count == 0) {
                if (actionMode != null) {
                    actionMode.finish();
                    normalMode = true;
                    selectionExtension.deselect();
                    actionMode = null;
                }
            }
        } else {
            // Outside selection mode the item opens through openItem, with a listener built from
            // this item and its position.
            openItem(item, new MultiActionListener(this, item, position, 4));
        }

        // Returning false leaves the click unconsumed, so the adapter's own click handling still
        // runs.
        return false;
    }

    /**
     * The selection mode over the favourites: of the page menu it offers select all and the
     * favourite toggle, which takes the selected folders and files out of the favourites.
     */
    public final class SelectionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, android.view.Menu menu) {
            // Every entry of the shared menu is hidden unless it is select all or the favourite
            // toggle.
            for (int i = 0; i < menu.size(); i++) {
                int id = menu.getItem(i).getItemId();
                menu.getItem(i).setVisible(id == R.id.select_all || id == R.id.fav_action);
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, android.view.Menu menu) {
            // Returning false tells the framework the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, android.view.MenuItem item) {
            if (item.getItemId() == R.id.select_all) {
                // Selects every row, then the title shows the new total, for example 5 rows give
                // the count 5.
                selectionExtension.select();
                mode.setTitle(getString(R.string.selected_count) + " " + adapter.getSelections().size());
                return true;
            }
            if (item.getItemId() == R.id.fav_action) {
                // Each selected file is unflagged by its id and each selected folder by its
                // documentId; items of other types are skipped.
                for (Object selected : adapter.getSelectedItems()) {
                    if (selected instanceof FileDataModel) {
                        CVDatabaseHandler.getInstance().setImageFavorite(0, ((FileDataModel) selected).id);
                    } else if (selected instanceof FolderListItem) {
                        CVDatabaseHandler.getInstance().setFolderFavorite(0, ((FolderListItem) selected).documentId);
                    }
                }
                // The mode is finished, then the list is reloaded so the unflagged rows disappear.
                mode.finish();
                loadFavourites();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets the selection, both references to the mode and normalMode, so that later
            // clicks open items again instead of updating the title.
            selectionExtension.deselect();
            selectionExtension.withSelectOnLongClick(false);
            selectionActionHelper.actionMode = null;
            actionMode = null;
            normalMode = true;
        }
    }

    /**
     * Dragging is not used; drops do nothing.
     */
    @Override
    public final void itemTouchDropped(int fromPosition, int toPosition) {
    }

    @Override
    public final boolean itemTouchOnMove(int fromPosition, int toPosition) {
        // Every move is refused.
        return false;
    }


    @Override
    public final boolean onLongClick(View view, IAdapter itemAdapter, IItem item, int position) {

        try {
            // startActionMode gets the long-clicked position; the long click counts as handled
            // only when a non-null mode comes back.
            actionMode = selectionActionHelper.startActionMode(this, position);
            normalMode = false;
            if (actionMode != null) {
                String title = getString(R.string.selected_count)
                        + " "
                        + adapter.getSelections().size();
                actionMode.setTitle(title);
            }


        } catch (Exception e) {
            // Any failure is logged and shown as a short toast, and the method then reports
            // whatever actionMode holds.
            ErrorLogger.log(e);
            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();

        }
        return actionMode != null;
    }

    /**
     * Maps a row to the folder whose lock governs it: a file yields its parent folder looked up by
     * folderId, a folder yields itself, anything else null.
     */
    public static FolderListItem toDocument(IItem item) {
        if (item instanceof FileDataModel) {
            return CVDatabaseHandler.getInstance().getFolder(((FileDataModel) item).folderId);
        }
        if (item instanceof FolderListItem) {
            return (FolderListItem) item;
        }
        return null;
    }

    /**
     * Attempts to open an item, or prompts for unlock if it or an ancestor is locked.
     */
    public final void openItem(IItem item, MultiActionListener actionListener) {

        try {

            FolderListItem document = toDocument(item);
            // A locked folder asks for the password first, and the item opens only when the prompt
            // reports success.
            if (LockStateHelper.isLocked(document)) {
                SecurityUtils.showPasswordPrompt(this, document, unlocked -> { if (unlocked) actionListener.handleSelection(false); });
                return;
            }
            // Otherwise the folder's bucket goes through findUnlockedAncestor: a non-null result
            // is prompted for before opening, and null opens the item directly.
            BucketItem2 unlockedBucket = LockStateHelper.findUnlockedAncestor(FileHelper.toBucket(document));
            if (unlockedBucket != null) {
                SecurityUtils.showPasswordPrompt(this, unlockedBucket, unlocked -> { if (unlocked) actionListener.handleSelection(false); });
            } else {
                actionListener.handleSelection(false);
            }

        } catch (Exception e) {
            // Errors are only logged and nothing is opened.
            ErrorLogger.log(e);
        }

    }


    // True if any file is selected or any folder holds at least one image.
    public static boolean hasSelectableContent(ArrayList<FileDataModel> files, ArrayList<FolderListItem> folders) {
        // Files are scanned first, and one selected file ends that scan with true; folders are
        // checked only when no file is selected.
        boolean hasImage = false;
        try {


            for (FileDataModel file : files) {
                if (file.isSelected()) {
                    hasImage = true;
                    break;
                }
            }
            if (!hasImage) {
                for (FolderListItem folder : folders) {
                    // A folder that ExportHelper treats as a file document counts when its
                    // heightHint is 1; any other folder has its images counted, and one or more
                    // returns true, so an empty folder followed by one holding 3 images returns
                    // true at the second.
                    if (ExportHelper.isFileDocument(folder)) {
                        if (folder.heightHint == 1) {
                            return true;
                        }
                    } else {
                        PlacementOptions options = new PlacementOptions(folder.documentId, false);
                        ImageCountSummary imageCount = new ImageCountSummary();
                        try {
                            CVDatabaseHandler.getInstance().countFolderImages(options, imageCount);
                        } catch (Exception e) {
                            // A failed count is logged and the check goes on with whatever the
                            // summary holds.
                            ErrorLogger.log(e);
                        }
                        if (imageCount.imageCount >= 1) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // An error outside the inner count, such as a null list, is logged and the flag as far
            // as it got is returned.
            ErrorLogger.log(e);
        }

        return hasImage;
    }
}
