/*
 * Lets the user choose a cloud account to upload the folders or files named in the intent.
 * onCreate loads the folders by id and keeps only files that still exist, and finishes if neither
 * is left. It then lists one row per connected account, plus an account-less row for each of four
 * cloud types that has none. Clicking an account row opens the upload format dialog with the
 * account key. A sticky EventBus event rebuilds the list, with registration paired to onStart and
 * onStop.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ManualUploadCloudWorker;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SaveToCloudModal;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.SType;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.ActionHandler2;
import unnamed.ActivityUtils;
import unnamed.CloudAccount;
import unnamed.ErrorLogger;
import unnamed.FolderListItem;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ServiceLocator;
import unnamed.ThemeColors;

/**
 * Activity for manually uploading documents to a cloud account.
 */
public class ManualSaveToCloudActivity extends BaseActivity {

    //this list will hold the modal on which upload will be done
    public ItemAdapter cloudItemsController;
    /**
     * Always this instance, set in onCreate; used as the context for the history intents.
     */
    public ManualSaveToCloudActivity activityContext;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public IconicsImageView uploadIcon;
    public FastAdapter adapter;
    /**
     * Null unless folder ids were passed; holds one database lookup per id, in intent order.
     */
    public ArrayList<FolderListItem> folderModels;
    /**
     * Null unless a path list was passed; paths whose file no longer exists are left out.
     */
    public ArrayList<java.io.File> filePaths;

    /**
     * Linear scan comparing by enum identity; an empty list gives false.
     */
    public static boolean containsCloudType(ArrayList<SaveToCloudModal> cloudList, SType cloudType) {
        for (SaveToCloudModal modal : cloudList) {
            if (modal.cloudName == cloudType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Connected accounts come first, in database order; accounts of other types are skipped.
     * Placeholders with a null account are then added in the fixed order Drive, Dropbox, OneDrive,
     * Box, for each type with no account. For example, a single Dropbox account gives
     * Dropbox(account), Drive, OneDrive, Box. Two Drive accounts both appear, and no Drive
     * placeholder is added.
     */
    public final ArrayList<SaveToCloudModal> buildCloudList() {
        ArrayList<SaveToCloudModal> cloudList = new ArrayList<>();
        for (CloudAccount cloudAccount : CVDatabaseHandler.getInstance().getCloudConnections()) {
            if (cloudAccount.type == SType.GOOGLE_DRIVE) {
                cloudList.add(new SaveToCloudModal(this, cloudAccount, SType.GOOGLE_DRIVE, R.drawable.drive));
            } else if (cloudAccount.type == SType.DROP_BOX) {
                cloudList.add(new SaveToCloudModal(this, cloudAccount, SType.DROP_BOX, R.drawable.dropbox));
            } else if (cloudAccount.type == SType.ONE_DRIVE) {
                cloudList.add(new SaveToCloudModal(this, cloudAccount, SType.ONE_DRIVE, R.drawable.ic_onedrive_circle));
            } else if (cloudAccount.type == SType.BOX_DRIVE) {
                cloudList.add(new SaveToCloudModal(this, cloudAccount, SType.BOX_DRIVE, R.drawable.ic_box_circle));
            }
        }

        if (!containsCloudType(cloudList, SType.GOOGLE_DRIVE)) {
            cloudList.add(new SaveToCloudModal(this, null, SType.GOOGLE_DRIVE, R.drawable.drive));
        }
        if (!containsCloudType(cloudList, SType.DROP_BOX)) {
            cloudList.add(new SaveToCloudModal(this, null, SType.DROP_BOX, R.drawable.dropbox));
        }
        if (!containsCloudType(cloudList, SType.ONE_DRIVE)) {
            cloudList.add(new SaveToCloudModal(this, null, SType.ONE_DRIVE, R.drawable.ic_onedrive_circle));
        }
        if (!containsCloudType(cloudList, SType.BOX_DRIVE)) {
            cloudList.add(new SaveToCloudModal(this, null, SType.BOX_DRIVE, R.drawable.ic_box_circle));
        }
        return cloudList;
    }

    public final void openUploadHistory() {
        // Starts the upload worker before leaving, so queued uploads begin even though this screen
        // closes.
        ManualUploadCloudWorker.startUploads();
        Intent intent = new Intent(activityContext, ManualUploadHistoryActivity.class);
        intent.putExtra("SHOW_INFO_DIALOG", true);
        startActivity(intent);
        // Finishing removes this screen, so back from history does not return to it.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_to_cloud);
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.logo_layout), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.sync_info), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.recycler_view), true, false, true, true);

        ArrayList<String> filePathList = getIntent().getStringArrayListExtra("CLOUD_UPLOAD_FILE_PATH_LIST");
        long[] folderIds = getIntent().getLongArrayExtra("CLOUD_UPLOAD_FOLDER_DATA_MODAL_Ids");

        if (folderIds != null && folderIds.length > 0) {
            folderModels = new ArrayList<>();

            for (Long folderId : folderIds)
                folderModels.add(CVDatabaseHandler.getInstance().getFolder(folderId));
        }
        if (filePathList != null) {
            filePaths = new ArrayList<>();
            for (String path : filePathList) {
                File file = new File(path);
                if (file.exists()) {
                    filePaths.add(file);
                }
            }
        }

        // Nothing to upload closes the screen. finish() only schedules closing; the rest of
        // onCreate still runs.
        if ((folderModels == null || folderModels.size() == 0) && (filePaths == null || filePaths.size() == 0))
            finish();

        activityContext = this;
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        uploadIcon = findViewById(R.id.upload_icon);

        cloudItemsController = new ItemAdapter();
        adapter = FastAdapter.with(cloudItemsController);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // Exactly one folder titles the screen with its baseName; a null name leaves the title
            // empty. Several folders, or only files, get the generic cloud upload title. An
            // exception here is logged and the title keeps its last value.
            if (folderModels != null && folderModels.size() == 1) {
                String folderName = folderModels.get(0).baseName;
                if (folderName != null && toolbar != null)
                    toolbar.setTitle(folderName + "");
            } else {
                toolbar.setTitle(R.string.cloud_upload);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 7));

        // Always at least four rows, because each of the four types gets an account row or a
        // placeholder.
        cloudItemsController.add(buildCloudList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, RecyclerView.VERTICAL, false));
        // A signed-in account's row asks for the upload format; the folders are then queued for it
        // (ActionHandler2.onFormatSelected). A row without an account signs in through its button.
        adapter.withOnClickListener((v, a, item, position) -> {
            SaveToCloudModal modal = (SaveToCloudModal) item;
            // Returning false leaves a placeholder click unconsumed.
            if (modal.cloudStorage == null) {
                return false;
            }
            ServiceLocator.showUploadFormatDialog(this, 0, new ActionHandler2(0, this, modal.cloudStorage.key));
            return true;
        });
        // A 50 dp upload icon in the theme's primary icon color.
        IconDrawable drawable = IconFactory.create(CommunityMaterial.Icon.cmd_cloud_upload);
        drawable.color(ThemeColors.iconPrimaryColor);
        drawable.sizeDp(50);
        uploadIcon.setIcon(drawable);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.cloud_history_menu, menu, false);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.EventForNewCloudAdded event) {
        // Removed at once so that a later register in onStart does not deliver the same event
        // again.
        EventBus.getDefault().removeStickyEvent(event);

        //Update the cloud item when the new cloud is added
        if (cloudItemsController.getAdapterItemCount() > 0) {
            cloudItemsController.clear();
            cloudItemsController.add(buildCloudList());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Same navigation as openUploadHistory, but without calling ManualUploadCloudWorker.startUploads
        // first.
        if (item.getItemId() == R.id.view_history_menu) {
            Intent intent = new Intent(activityContext, ManualUploadHistoryActivity.class);
            intent.putExtra("SHOW_INFO_DIALOG", true);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop. Sticky events posted while the screen was stopped
        // are delivered here on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
