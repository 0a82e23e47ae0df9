/*
 * Shows the upload_cloud history as a newest-first list and keeps it current while uploads run.
 * loadUploadHistory builds every row. refreshHistory rebuilds the whole list after an error event
 * or a clear, updateUploadStatus patches one row in place, and updateProgress drives the bar at
 * the top. Two live inputs feed these: a WorkManager observer on the unique manual-upload work,
 * and an EventBus subscription that is active between onStart and onStop. showInfoDialog comes
 * from saved state or the launching intent and decides whether showInfoDialogIfNeeded shows a
 * one-time hint before the screen closes.
 */
package com.cv.docscanner.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ManualUploadCloudWorker;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ManualUploadHistoryViewModal;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.ActivityUtils;
import unnamed.BackPressHandler;
import unnamed.FolderQuery;
import unnamed.SyncErrorDialogs;
import unnamed.UploadRecord;
import unnamed.WorkObserver;
import unnamed.ErrorLogger;
import unnamed.DialogCancelListener;
import unnamed.ConfirmClickListener;

public class ManualUploadHistoryActivity extends BaseActivity {

    public Toolbar toolbar;
    public FastItemAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ProgressBar progressBar;
    public BackPressHandler backPressCallback;
    public static final int DEFAULT_ID = 0;
    public ManualUploadHistoryActivity activity;
    /**
     * Read in onCreate and written in onSaveInstanceState, so a recreated screen keeps the value
     * the launcher passed.
     */
    public boolean showInfoDialog = false;
    public boolean autoScrollEnabled = true;
    /**
     * Starts true and is cleared on the first matched row update, so at most one automatic scroll
     * happens per activity instance.
     */
    public boolean shouldScrollToUpdate = true;

    /**
     * Builds one row per upload_cloud record, ordered by upload_date descending so the newest
     * upload is row 0. The cloud account list is read once and handed to every row. An empty table gives
     * an empty list, which updateEmptyState turns into the empty view.
     */
    public static ArrayList loadUploadHistory() {
        LocalDatabase db = LocalDatabase.getInstance();
        ArrayList<UploadRecord> data;
        // The query runs while holding the LocalDatabase instance's monitor, so it cannot overlap
        // other code that synchronizes on that same instance.
        synchronized (db) {
            data = db.queryUploads("Select * from upload_cloud ORDER By upload_date DESC ");
        }
        CVDatabaseHandler cvDb = CVDatabaseHandler.getInstance();
        // The rows name each upload's cloud from the connected accounts (CloudAccount.getKey = cloudUniqueId).
        ArrayList cloudAccounts = cvDb.getCloudConnections();

        ArrayList history = new ArrayList();

        for (UploadRecord dataModel : data) {
            // Every row receives the same account list object, read once above, instead of
            // querying accounts per row.
            history.add(new ManualUploadHistoryViewModal(dataModel, cloudAccounts));
        }
        return history;
    }

    /**
     * Finds the row whose uploadCloudId equals changedId by a linear scan of the adapter items,
     * writes the new status into that row's record and redraws only that row. A changedId of zero
     * or less, or one not in the list, changes nothing. For example, with rows for ids 9, 7 and 4
     * and changedId 7, the scan stops at index 1 and only position 1 is rebound. Any exception is
     * logged and not rethrown.
     */
    public final void updateUploadStatus(long changedId, UploadStatusEnum uploadStatus) {
        try {
            /*
             * This function is to inform adapter which row have changed and need to update
             */
            int currentIndex = -1;
            if (changedId > 0) {
                ArrayList historyList = (ArrayList) adapter.getAdapterItems();
                for (int i = 0; i < historyList.size(); i++) {
                    AbstractItem modal = (AbstractItem) historyList.get(i);
                    if (modal instanceof ManualUploadHistoryViewModal) {
                        UploadRecord cloudUpdate = ((ManualUploadHistoryViewModal) modal).manualCloudUpload;
                        if (cloudUpdate.uploadCloudId == changedId) {
                            currentIndex = i;
                            break;
                        }
                    }
                }
            }
            // Still -1 here means no row matched, so nothing is redrawn and no scroll happens.
            if (currentIndex >= 0) {
                AbstractItem itemAtChange = (AbstractItem) adapter.getAdapterItem(currentIndex);
                if (itemAtChange instanceof ManualUploadHistoryViewModal) {
                    ((ManualUploadHistoryViewModal) itemAtChange).manualCloudUpload.uploadStatus = uploadStatus;
                    // The record was changed in place above, so rebinding a range of length 1
                    // shows the new status without reloading the list from the database.
                    adapter.notifyAdapterItemRangeChanged(currentIndex, 1);

                    // scroll to the first changed row only once
                    if (shouldScrollToUpdate) {
                        shouldScrollToUpdate = false;
                        recyclerView.smoothScrollToPosition(currentIndex);
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Rebuilds the list from the database. clear runs first so no row from the previous load
     * survives, and the empty view is recomputed afterwards for the new count.
     */
    public final void refreshHistory() {
        adapter.clear();
        adapter.set(loadUploadHistory());
        updateEmptyState();
    }

    /**
     * A total above zero makes the bar determinate with max total, so total 4 and completed 1
     * fills a quarter. A total of zero or less switches it to indeterminate. Visibility depends
     * only on showProgress, not on total.
     */
    public final void updateProgress(int total, int completed, boolean showProgress) {
        try {
            if (progressBar != null) {
                if (total > 0) {
                    progressBar.setIndeterminate(false);
                    progressBar.setMax(total);
                    progressBar.setProgress(completed);
                } else {
                    progressBar.setIndeterminate(true);
                }

                if (showProgress) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }


            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_history);

        // The null check keeps a single back callback registered with the dispatcher for this
        // instance.
        if (backPressCallback == null) {
            backPressCallback = new BackPressHandler(this, 14);
            getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        }
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.progress_bar_container), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.recycler_view), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.upload_cloud_empty_view), true, false, true, true);

        activity = this;
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.upload_cloud_empty_view);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress_infinite);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            toolbar.setTitle(R.string.upload_history);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 8));

        // Saved state is read first, so the intent extra only applies when the screen is created
        // fresh.
        if (savedInstanceState != null) {
            showInfoDialog = savedInstanceState.getBoolean("SHOW_INFO_DIALOG", false);
        } else if (getIntent() != null) {
            showInfoDialog = getIntent().getBooleanExtra("SHOW_INFO_DIALOG", false);
        }

        adapter = new FastItemAdapter();
        // The first load happens before updateEmptyState below, so that call already sees the real
        // row count.
        adapter.set(loadUploadHistory());
        recyclerView.setAdapter(adapter);
        //Now setup recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ModuleAppConfig.instance, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.withSelectable(true);
        updateEmptyState();

        try {
            //listen to work changes
            WorkManager workManager = WorkManager.getInstance(ModuleAppConfig.instance);
            // Observing with this activity as lifecycle owner means work updates arrive only while
            // it is started and stop once it is destroyed.
            workManager.getWorkInfosForUniqueWorkLiveData("MANUAL_CLOUD_UPLOAD_WORKER_ID").observe(this, new WorkObserver(this, 1));

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.auto_upload_history_menu, menu, false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("SHOW_INFO_DIALOG", showInfoDialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering here pairs with unregistering in onStop, so events reach this screen only
        // while it is visible. A sticky AutoUploadErrorEvent posted earlier is delivered as soon
        // as registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows a dialog and rebuilds the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.AutoUploadErrorEvent event) {
        //Remove the sticky event so that it is not delivered again when the activity is recreated
        EventBus.getDefault().removeStickyEvent(event);
        //showing the file upload error message
        SyncErrorDialogs.handleSyncError(event.throwable, this, event.sType, null);
        // The whole list is reloaded from the database here rather than patched row by row.
        refreshHistory();
    }
    /**
     * Back (system back and the toolbar's navigation icon) leaves the history screen.
     */
    public final void handleBackPress() {
        finish();
    }


    public final void updateEmptyState() {
        // A null adapter counts as empty, so the empty view is shown even before onCreate creates
        // the adapter.
        if (adapter == null || adapter.getAdapterItems().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Every path that closes through OK, or skips the dialog, ends in finish. The screen finishes
     * at once when showInfoDialog is false or the hint was already turned off. Otherwise it
     * finishes when OK is pressed. Cancelling with back or an outside touch closes only the
     * dialog, leaving the screen open and the preference unchanged.
     */
    public final void showInfoDialogIfNeeded() {
        if (showInfoDialog) {
            String key = "UPLOAD_HISTORY_DIALOG_INFORMATION_KEY";
            if (!ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(key, false)) {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
                dialog.title(ModuleAppConfig.instance.getString(R.string.information));
                dialog.content(ModuleAppConfig.instance.getString(R.string.you_can_access_upload_history_from_cloud_sync_setting));
                dialog.cancelable(true);
                dialog.canceledOnTouchOutside(true);
                dialog.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                // OK keeps the "don't show again" choice and leaves the screen.
                dialog.onPositive((materialDialog, which) -> {
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean(key, materialDialog.isPromptCheckBoxChecked());
                    finish();
                });
                // This branch runs only while the stored flag is false, so the box always starts
                // unchecked here.
                dialog.checkBoxPrompt(ModuleAppConfig.instance.getString(R.string.dont_show_this_dialog_again), ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(key, false), null);
                dialog.show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.sync_menu) {
            ManualUploadCloudWorker.startUploads();

        } else if (id == R.id.clear_menu) {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
            dialog.title(ModuleAppConfig.instance.getString(R.string.confirmation));
            dialog.content(ModuleAppConfig.instance.getString(R.string.cloud_history_clear_confirm));
            // Not cancelable, so only Clear or Cancel can close this confirmation.
            dialog.cancelable(false);
            dialog.canceledOnTouchOutside(false);
            dialog.positiveText(ModuleAppConfig.instance.getString(R.string.action_clear));
            dialog.onPositive((d, which) -> {
                // Clears the finished rows (uploaded or failed); queued and running uploads stay.
                LocalDatabase.getInstance().getWritableDatabase().delete("upload_cloud", "upload_status IN (?, ?)",
                        new String[]{UploadStatusEnum.COMPLETE.name(), UploadStatusEnum.FAILED.name()});
                // Reloading makes the deleted rows disappear and shows the empty view if nothing
                // is left.
                refreshHistory();
            });
            dialog.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
            dialog.onNegative((d, which) -> d.dismiss());
            dialog.show();

        } else {
            // Unhandled ids, including the home item, go to the base class and return its result.
            // Handled ids return true below.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
