/*
 * Shows the folders stored under one bucket, whose id comes from the "bucketid" intent extra, as a
 * list or grid. Users can open a folder, add images or files to the bucket, select several folders
 * for PDF, compress, delete or share actions, and reorder folders with the reorder state saved.
 * onCreate wires the adapter, selection extension, action mode helper, view type manager and
 * ItemTouchHelper. refreshList rebuilds the adapter from DatabaseHelper after configuration
 * changes, sticky RefreshEvents delivered between onStart and onStop, and menu helper callbacks.
 * The fields sortOrder, canOpenItem and actionMode together track which mode is active. Camera,
 * gallery and file picker results return through onActivityResult keyed by request code.
 */
package com.cv.docscanner.fragement;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.NewCameraActivity;
import com.cv.docscanner.cameraX.CameraHelper;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.FileHelper;
import com.cv.docscanner.helper.ImageImportHelper;
import com.cv.docscanner.menu.FolderMenuHelper;
import com.cv.docscanner.proApp.InAppActivity;
import com.bellafen.globalappsmodule.theme.AppColors;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.t.h_2;
import com.mikepenz.fastadapter.t.k;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bellafen.common.ViewTypeModels.GridFolderItem;
import bellafen.common.ViewTypeModels.ListFolderItem;
import bellafen.common.ViewTypeModels.ViewType;
import bellafen.common.ViewTypeModels.ViewTypeManager;
import bellafen.common.activity.BaseActivity;
import bellafen.common.database.DatabaseHelper;
import bellafen.common.display.DisplayConfig;
import bellafen.common.display.ListDecorator;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.CommonHelper;
import bellafen.common.helper.ContextProvider;
import bellafen.common.helper.EventHelper;
import bellafen.common.helper.HiddenFileOpenerHelper;
import bellafen.common.helper.IconHelper;
import bellafen.common.helper.PdfAction;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.helper.SelectionHelper;
import bellafen.common.model.BucketModel;
import bellafen.common.model.FolderDataModal;
import bellafen.common.model.ImageData;
import bellafen.common.types.RefreshEvent;
import bellafen.common.types.SortOrder;
import bellafen.imagepicker.GalleryActivity;
import bellafen.pdfpreviewcompress.launcher.PdfLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter receives this activity as its h_2 and k listeners in onCreate, and attachSwipeHelper
 * passes it as the f.e.a.b.b argument of the touch callback.
 */
public class FolderActivity extends BaseActivity implements h_2, k, f.e.a.b.b {


    /**
     * Keeps only the FolderDataModal entries, in their original order, and drops every other item
     * type. An empty or folder-free input yields an empty list. a(int, int) uses this so that only
     * folders reach saveFolderOrder.
     */
    public static ArrayList<FolderDataModal> filterFolderItems(List<com.mikepenz.fastadapter.s.a> items) {
        ArrayList<FolderDataModal> folderDataModals = new ArrayList<FolderDataModal>();
        for (com.mikepenz.fastadapter.s.a item : items) {
            if (item instanceof FolderDataModal) {
                folderDataModals.add(((FolderDataModal) item));
            }
        }
        return folderDataModals;
    }
    public AppMainActivity appMainActivity;
    public Toolbar toolbar;
    public Context context;
    public com.mikepenz.fastadapter.commons.a.a adapter;
    public Button addButton;
    /**
     * Cleared by startSelection and set again when the selection mode ends. While it is false,
     * taps on an item's options view are ignored.
     */
    public boolean canOpenItem = true;
    public BucketModel bucketModel;
    SelectionHelper selectedItemsHelper;
    com.mikepenz.fastadapter.u.a selectExtension;
    FileHelper fileHelper;
    LinearLayout emptyView;
    ActionMode actionMode;
    /**
     * Holds ITEM_SEQUENCE only while the framework sort mode is open. In that state the item
     * callback a(View, ...) does not start selection. Both modes reset it to DESCENDING_DATE when
     * they end.
     */
    private SortOrder sortOrder = SortOrder.DESCENDING_DATE;
    IconicsImageView cameraButton;
    /**
     * Read once from the intent. It scopes the folder query, the CameraX extra, the sort dialog
     * model and the menu helper.
     */
    long bucketId;
    IconicsImageView galleryButton;
    RecyclerView recyclerView;
    ViewTypeManager viewTypeManager;
    /**
     * Kept separate from actionMode: this one is the framework mode started on the toolbar for
     * sorting, while actionMode is the multi-select mode.
     */
    private android.view.ActionMode frameworkActionMode;
    /**
     * Target of the last system-camera capture. It is saved under FILE_URI_KEY so the request-2
     * result can still find the photo after the activity is recreated.
     */
    private Uri fileUri;
    private f.e.a.a actionModeHelper;
    FolderMenuHelper overflowMenuHelper;

    /**
     * Resets the internal state of selection.
     */
    private void resetSelectionState() {
        // Called when the framework sort mode is destroyed. It restores the default order so that
        // selection can be started again, then ends and forgets the framework mode if one is still
        // held.
        this.sortOrder = SortOrder.DESCENDING_DATE;
        if (this.frameworkActionMode != null) {
            this.frameworkActionMode.finish();
            this.frameworkActionMode = null;
        }
    }


    /**
     * Used by the select_all_from_cab action. It does nothing when there is no action mode or
     * nothing is selected. Otherwise it sets the title to the selection label followed by the
     * count of entries in selectExtension.d(), for example "Selection 3".
     */
    private void updateSelectionTitle() {
        if (actionMode == null)
            return;

        int selectedCount = selectExtension.d().size();
        if (selectedCount == 0)
            return;

        this.selectExtension.a(true);
        String title = getString(R.string.selection) + " " + selectExtension.d().size();
        this.actionModeHelper.a().b(title);

    }

    /**
     * Starts the framework selection mode (mode used for the touch on view during sorting a list).
     */
    public void startFrameworkActionMode() {
        // On creation the mode switches sortOrder to ITEM_SEQUENCE and calls
        // selectExtension.f(false). On destruction it undoes both through resetSelectionState and
        // f(true), so the two callbacks must stay paired.
        this.frameworkActionMode = this.toolbar.startActionMode(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                FolderActivity.this.sortOrder = SortOrder.ITEM_SEQUENCE;
                FolderActivity.this.selectExtension.f(false);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                // Returning false tells the framework that the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
                FolderActivity.this.resetSelectionState();
                FolderActivity.this.selectExtension.f(true);
            }
        });
        this.frameworkActionMode.setTitle(R.string.swipe_to_sort);
    }


    /**
     * Produces the adapter contents for bucketId. An empty folder list still goes through
     * ListDecorator.decorate, so the returned list may hold only what the decorator adds.
     */
    public List<com.mikepenz.fastadapter.s.a> buildItemList() {
        List<com.mikepenz.fastadapter.s.a> items = new ArrayList<>();

        List<FolderDataModal> folderDataModals = DatabaseHelper.getInstance().getFolders(this.bucketId);
        if (folderDataModals.size() > 0) {
            items.addAll(folderDataModals);
        }

        ListDecorator.decorate(items);
        return items;
    }

    /**
     * The empty view is shown when there is no adapter or when adapter.m() is not positive, and
     * hidden otherwise.
     */
    public void updateEmptyState() {
        if (adapter != null) {
            if (adapter.m() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    public void attachSwipeHelper() {
        // This activity is handed to the callback together with the value 15, and the callback is
        // attached to the folder RecyclerView through ItemTouchHelper.
        f.e.a.b.c callback = new f.e.a.b.c(15, this);
        new ItemTouchHelper(callback).attachToRecyclerView(this.recyclerView);
    }


    /**
     * The picture is written to a new file exposed through FileProvider with the authority package
     * name plus ".provider", which must match the declared provider. The URI is stored in fileUri
     * before launch because the request-2 handler reads it from there, not from the result intent.
     */
    public void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = CommonHelper.createImageFile((Context) this);
        Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        fileUri = photoUri;
        CommonHelper.grantUriPermissions(this, intent, photoUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 2);
    }

    /**
     * While a search is active, the current query is re-run so the filtered view survives the
     * refresh. Otherwise the scroll position is saved, the adapter is emptied and refilled from
     * buildItemList, and then the empty view and the scroll position are restored. Without the
     * restore step, every refresh would jump back to the top.
     */
    public void refreshList() {
        if (overflowMenuHelper != null && overflowMenuHelper.isSearchActive()) {
            overflowMenuHelper.clearResults();
            overflowMenuHelper.search(overflowMenuHelper.getQuery());
            return;
        }

        Parcelable recyclerViewState = FileHelper.saveScrollState(recyclerView);
        adapter.l();
        adapter.b();
        adapter.a(buildItemList());
        updateEmptyState();
        FileHelper.restoreScrollState(recyclerView, recyclerViewState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; cancelled or failed launches fall through with no
        // action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Selected gallery images are imported into this bucket with the "IMAGE_PICKER"
                // source tag, but only when at least one URI comes back.
                case 1:
                    try {
                        ArrayList<Uri> imageUri = GalleryActivity.getSelectedImages(data);
                        if (imageUri != null && imageUri.size() > 0) {
                            ImageImportHelper.importImages(this, GalleryActivity.getSelectedImages(data), null, bucketModel, false, "IMAGE_PICKER");
                        }

                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }
                    break;
                // The captured photo is taken from fileUri, set by launchCamera or restored in
                // onCreate, and imported only when that URI is present.
                case 2:
                    try {
                        List<Uri> images = new ArrayList<>();
                        images.add(fileUri);
                        if (fileUri != null) {
                            ImageImportHelper.importImages(this, images, null, bucketModel, true, "FOLDER_CAMERA");
                        }
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }

                    break;
                // Both in-app camera activities return their pages as a URI list under "obj". A
                // missing intent or extras throws, and the exception is only logged.
                case 3:
                    try {
                        ArrayList<Uri> uri = data.getExtras().getParcelableArrayList("obj");
                        if (uri != null) {
                            ImageImportHelper.importImages(this, uri, null, bucketModel, true, "FOLDER_CAMERA");
                        }
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }
                    break;
                // Result of the import_pdf picker. A null URI ends the handler, a supported file
                // is imported into the bucket, and any other type only produces a toast.
                case 77:
                    try {
                        Uri uri = data.getData();
                        if (uri == null) {
                            return;
                        }

                        if (CommonHelper.isSupportedFile(uri)) {

                            FileHelper.importFile(this, uri, null, null, bucketModel, null);
                        } else {
                            Toast.makeText(this, getString(R.string.only_images_supported), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewTypeManager != null) {
            viewTypeManager.applyViewType();
        }
        refreshList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderactivity_new);
        String s = "FolderActivity open";
        CommonHelper.logEvent(s);
        // Clears any RefreshEvent already held on the bus, so registering in onStart does not
        // trigger an extra reload of a list this method already builds.
        EventHelper.removeStickyEvent(RefreshEvent.class);
        this.fileHelper = new FileHelper(this);

        //Setup the toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        //folder activity FolderDataModal bucket id
        bucketId = getIntent().getExtras().getLong("bucketid");
        bucketModel = new BucketModel();
        bucketModel.setBucketId(bucketId);
        new HiddenFileOpenerHelper(this);

        this.context = FolderActivity.this;
        //Folder Recycler View
        recyclerView = (RecyclerView) findViewById(R.id.rv_folder_list);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);

        addButton = (Button) findViewById(R.id.add_button);
        addButton.setOnClickListener(view ->
                fileHelper.showAddOptions(bucketModel));

        String bucketName = getIntent().getExtras().getString("bucketname");
        if (bucketName != null) {
            toolbar.setTitle("" + bucketName);
        }
        getSupportActionBar().d(true);
        toolbar.setNavigationOnClickListener(view -> FolderActivity.this.finish());

        // Restores the camera target saved in onSaveInstanceState, so a capture that finishes
        // after recreation can still be imported.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("FILE_URI_KEY");
        }

        //Get the ids of camera and galler button and add onclick listener to it.
        cameraButton = (IconicsImageView) findViewById(R.id.camera_button);
        galleryButton = (IconicsImageView) findViewById(R.id.gallery_button);

        cameraButton.setOnClickListener(view -> {
            // When the system camera is preferred, launchCamera is used (request 2). Otherwise,
            // Lollipop and newer open the CameraX screen with the bucket id, and older versions
            // open NewCameraActivity without it. Both in-app cameras use request 3.
            if (CameraHelper.useSystemCamera()) {
                launchCamera();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent camera = new Intent(FolderActivity.this, NewCameraXActivity.class);
                    camera.putExtra("bucketid", bucketId);
                    startActivityForResult(camera, 3);
                } else {
                    Intent camera = new Intent(FolderActivity.this, NewCameraActivity.class);
                    startActivityForResult(camera, 3);
                }
            }
        });

        galleryButton.setOnClickListener(v -> fileHelper.openGallery());

        // The adapter is filled before it is attached to the RecyclerView, so the first layout
        // already shows the folders.
        this.adapter = new com.mikepenz.fastadapter.commons.a.a();
        this.adapter.d(true);
        adapter.a(buildItemList());
        recyclerView.setAdapter(adapter);

        adapter.e(true);
        adapter.b(true);
        adapter.c(true);

        //SelectionModel actionBar
        actionModeHelper = new f.e.a.a(adapter, R.menu.menu_selection_file_list, new ActionModeCallback());

        adapter.a((h_2) FolderActivity.this);
        adapter.a((k) FolderActivity.this);

        updateEmptyState();

        //Click listener for the option view of each item
        adapter.a(new com.mikepenz.fastadapter.t.a<com.mikepenz.fastadapter.s.a>() {
            @Override
            public View a(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof GridFolderItem.ViewHolder) {
                    return ((GridFolderItem.ViewHolder) viewHolder).optionsView;
                } else if (viewHolder instanceof ListFolderItem.ViewHolder) {
                    return ((ListFolderItem.ViewHolder) viewHolder).optionsView;
                }
                return null;
            }

            @Override
            public void a(View v, int position, com.mikepenz.fastadapter.b<com.mikepenz.fastadapter.s.a> fastAdapter, com.mikepenz.fastadapter.s.a item) {
                if (canOpenItem) {
                    if (item instanceof FolderDataModal) {
                        fileHelper.showItemOptions(((FolderDataModal) item), position);
                    }
                }
            }
        });

        // The selection extension is looked up from the adapter and given a SelectionHelper.
        // ActionModeCallback later reads the chosen folders from that same helper.
        this.selectExtension = (com.mikepenz.fastadapter.u.a) adapter.a(com.mikepenz.fastadapter.u.a.class);
        this.selectedItemsHelper = new SelectionHelper();
        this.selectExtension.a(selectedItemsHelper);

        // The key must match the one passed to EventHelper.setViewType by the list_view and
        // grid_view menu actions.
        this.viewTypeManager = new ViewTypeManager(this.adapter, this.recyclerView, this, "FOLDER_ACTIVITY_VIEW_LAYOUT_KEY");
        viewTypeManager.applyViewType();



        applyDisplayConfig(DisplayConfig.FOLDER_SCREEN);
        this.attachSwipeHelper();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared before inflation so repeated menu creation does not duplicate items.
        // The remove_ad entry is shown only to users who are not premium.
        menu.clear();
        f.e.b.f.b.a(getMenuInflater(), this, R.menu.menu_folder_list, menu);
        menu.findItem(2131296577).setVisible(false);
        menu.findItem(2131296764).setVisible(false);
        menu.findItem(R.id.set_lock).setVisible(false);
        MenuItem menuItem = menu.findItem(R.id.remove_ad);
        if (CommonHelper.isPremiumUser()) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
        }


        MenuItem gridMenuView = menu.findItem(R.id.grid_view);
        f.e.b.b iconDrawable = new f.e.b.b(ContextProvider.getContext());
        iconDrawable.a(CommunityMaterial.a.cmd_view_grid);
        iconDrawable.s(24);
        iconDrawable.m(4);
        iconDrawable.f(AppColors.ICON_COLOR);
        gridMenuView.setIcon(iconDrawable);

        MenuItem listMenuView = menu.findItem(R.id.list_view);
        f.e.b.b listIconDrawable = new f.e.b.b(ContextProvider.getContext());
        listIconDrawable.a(CommunityMaterial.a.cmd_view_list);
        listIconDrawable.s(24);
        listIconDrawable.m(4);
        listIconDrawable.f(AppColors.ICON_COLOR);
        listMenuView.setIcon(listIconDrawable);

        // A new FolderMenuHelper is built each time the menu is created. Its callback reloads
        // through refreshList, and it is scoped to this bucket.
        this.overflowMenuHelper = new FolderMenuHelper(this, menu, adapter, () -> FolderActivity.this.refreshList());
        overflowMenuHelper.setBucketId(this.bucketId);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Handled on the main thread. The view type is applied again before the reload so a
        // changed layout takes effect together with the new data.
        EventBus.e().e(event);
        if (viewTypeManager != null) {
            viewTypeManager.applyViewType();
        }
        this.refreshList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // import_pdf asks for any MIME type; the request-77 handler filters unsupported files
        // afterwards. set_sort passes a fresh BucketModel that carries only the bucket id.
        switch (item.getItemId()) {

            case R.id.import_image:
                fileHelper.openGallery();
                return true;
            case R.id.import_pdf:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                startActivityForResult(intent, 77);
                return true;
            case R.id.scan_doc:
                fileHelper.startScan();
                return true;
            case R.id.select_all:
                //Only change layout to selection mode when adapter contains at least one item.
                if (adapter != null && adapter.getItemCount() > 0) {
                    this.startSelection(0);
                }
                return true;
            case R.id.set_sort:
                BucketModel model = new BucketModel();
                model.setBucketId(this.bucketId);
                fileHelper.showSortDialog(model);
                return true;
            case R.id.list_view:
                CommonHelper.logEvent(ResourceHelper.getString(R.string.compact_view));
                EventHelper.setViewType(ViewType.LIST_VIEW_COMPACT, "FOLDER_ACTIVITY_VIEW_LAYOUT_KEY");
                return true;
            case R.id.remove_ad:
                startActivity(new Intent(FolderActivity.this, InAppActivity.class));
                return true;
            case R.id.grid_view:
                CommonHelper.logEvent(ResourceHelper.getString(R.string.grid_view));
                EventHelper.setViewType(ViewType.GRID_VIEW_COMPAT, "FOLDER_ACTIVITY_VIEW_LAYOUT_KEY");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pending camera output URI that onCreate reads back.
        outState.putParcelable("FILE_URI_KEY", fileUri);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bus subscription lives between onStart and onStop. A sticky RefreshEvent posted
        // while the activity is stopped is delivered on the next onStart.
        EventBus.e().d(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.e().f(this);
    }

    /**
     * canOpenItem is cleared whenever the helper call returns without throwing, even if it returns
     * no mode. The title shows the selection label and the current selection count. Any failure is
     * logged and reported with an error toast.
     */
    public void startSelection(int position) {

        try {
            actionMode = actionModeHelper.a(this, position);
            canOpenItem = false;
            if (actionMode != null) {
                String title = getString(R.string.selection) + " " + selectExtension.d().size();
                actionMode.b(title);
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
            Toast.makeText(FolderActivity.this, ResourceHelper.getString(R.string.error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Non-folder items are rejected. During the framework sort mode no selection is started. The
     * return value reports whether a selection action mode now exists.
     */
    @Override
    public boolean a(View view, com.mikepenz.fastadapter.c fastAdapter, com.mikepenz.fastadapter.l item, int position) {

        //Start the selection mode on long click of an item.
        if (!(item instanceof FolderDataModal)) {
            return false;
        }
        if (this.sortOrder != SortOrder.ITEM_SEQUENCE) {
            this.startSelection(position);
        }
        return actionMode != null;
    }

    /**
     * Collects the images of every given folder in order into one list. If there are none, a
     * validation toast is shown, but the empty list is still returned to the caller.
     */
    public List<ImageData> toImageList(List<FolderDataModal> folderDataModals) {
        List<ImageData> photO_mDataS = new ArrayList<>();
        for (FolderDataModal folderDataModal : folderDataModals) {
            photO_mDataS.addAll(FolderDataModal.getImages(FolderActivity.this, folderDataModal));
        }

        if (photO_mDataS.size() == 0) {
            Toast.makeText(FolderActivity.this, R.string.pdf_page_size_validation, Toast.LENGTH_SHORT).show();
        }
        return photO_mDataS;
    }



    @Override
    public boolean b(View v, com.mikepenz.fastadapter.c adapter, com.mikepenz.fastadapter.l item, int position) {
        if (!(item instanceof FolderDataModal))
            return false;

        boolean consumed = false;
        if (actionModeHelper.a() != null) {
            String title = getString(R.string.selection) + " " + FolderActivity.this.adapter.h().size();
            actionModeHelper.a().b(title);

            int selectedItemCount = selectExtension.d().size();
            if (selectedItemCount == 0) {
                if (this.actionMode != null) {
                    this.actionMode.a();
                    this.canOpenItem = true;
                    selectExtension.c();
                    actionMode = null;
                }
            }
        } else {
            if (this.overflowMenuHelper != null) {
                this.overflowMenuHelper.collapse();
            }
            Intent intent = new Intent(FolderActivity.this, ImageActivity.class);
            intent.putExtra("folderDataModalKey", (FolderDataModal) item);
            FolderActivity.this.startActivity(intent);
        }
        return consumed;
    }

    @Override
    public void a(int oldPosition, int newPosition) {
        ArrayList<FolderDataModal> folderDataModals = FolderActivity.filterFolderItems(this.adapter.n());
        DatabaseHelper.getInstance().saveFolderOrder((List) folderDataModals);
        CommonHelper.getPreferences(this.context).putString("FOLDER_BUCKET_SORTING", SortOrder.ITEM_SEQUENCE.name());
    }

    @Override
    public boolean b(int start, int end) {
        if (CommonHelper.isOutOfBounds(this.adapter.getItemCount(), start) || CommonHelper.isOutOfBounds(adapter.getItemCount(), end))
            return false;

        f.e.a.c.a.a(this.adapter.o(), start, end);
        if (this.actionModeHelper.a() != null) {
            this.actionModeHelper.a().a();
        }
        FolderActivity.this.a(start, end);

        return true;
    }

    /**
     * a gives the create_pdf and share items icons in ACTION_MODE_ICON_COLOR at size 32 and
     * returns true. b reports that the menu was not changed.
     */
    class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean a(ActionMode mode, Menu menu) {

            MenuItem pdfItem = menu.findItem(R.id.create_pdf );
            f.e.b.b iconPdf = IconHelper.getIcon(CommunityMaterial.b.cmd_file_pdf);
            iconPdf.f(AppColors.ACTION_MODE_ICON_COLOR);
            iconPdf.s(32);
            pdfItem.setIcon(iconPdf);

            MenuItem shareItem = menu.findItem(R.id.share);

            f.e.b.b iconShare = IconHelper.getIcon(CommunityMaterial.a.cmd_share_variant);

            iconShare.f(AppColors.ACTION_MODE_ICON_COLOR);
            iconShare.s(32);

            shareItem.setIcon(iconShare);

            return true;

        }



        @Override
        public boolean b(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // With no folders selected, a toast is shown and the click is not handled.
            final ArrayList<FolderDataModal> folderDataModals = selectedItemsHelper.getSelectedItems(FolderDataModal.class, FolderActivity.this.adapter);
            if (folderDataModals.size() == 0) {
                Toast.makeText(FolderActivity.this, ResourceHelper.getString(R.string.select_one_item), Toast.LENGTH_SHORT).show();
                return false;
            }
            switch (item.getItemId()) {
                case R.id.create_pdf:
                case R.id.pdf_preview:
                    {
                        // Creating or previewing passes no PdfAction, while compressing passes
                        // COMPRESS. In both cases the selection mode is ended after the PDF screen
                        // is launched.
                        PdfLauncher.open(FolderActivity.this, toImageList(folderDataModals), null, null);
                        if (FolderActivity.this.actionMode != null) {
                            actionMode.a();
                        }
                        break;
                    }
                case R.id.compress_pdf:
                    PdfLauncher.open(FolderActivity.this, toImageList(folderDataModals), null, PdfAction.COMPRESS);
                    if (FolderActivity.this.actionMode != null) {
                        actionMode.a();
                    }
                    break;

                // The selection mode is ended before deletion, and the same happens before
                // sharing. select_all_from_cab only updates the title. Any other id still returns
                // true.
                case R.id.delete:
                    if (FolderActivity.this.actionMode != null) {
                        actionMode.a();
                    }
                    fileHelper.deleteItems(FolderActivity.this, folderDataModals);
                    break;
                case R.id.select_all_from_cab:
                    updateSelectionTitle();
                    break;
                case R.id.share:
                    if (FolderActivity.this.actionMode != null) {
                        actionMode.a();
                    }
                    fileHelper.shareItems(folderDataModals);
                    break;

            }
            return true;


        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Restores the state that startSelection changed: default order, options clicks
            // allowed, extension reset and no active mode. Later item taps then open folders
            // again.
            FolderActivity.this.sortOrder = SortOrder.DESCENDING_DATE;
            FolderActivity.this.canOpenItem = true;
            selectExtension.c();
            actionMode = null;
            mode.a();
        }
    }
}
