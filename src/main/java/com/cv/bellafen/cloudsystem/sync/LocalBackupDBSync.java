/*
 * Backs up the app's documents and database to a backup folder, restores them from it, and repairs
 * the database against the files on disk. The backup folder is either a local backup directory or
 * a document tree the user picked. Public entry points read the stored tree URI from preferences
 * and open the system folder picker when none is stored. They then run the file work on a
 * background executor and report back on the UI thread through a BackupCallback. The instance flag
 * busy is set while backup, restore or size calculation runs, and these three operations refuse to
 * start while it is set. Static repair code compares row and file counts saved in preferences with
 * the current ones, and on a mismatch it rebuilds records from the image file names and queues
 * thumbnails whose folder is gone.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.FileNameHelper;
import com.cv.bellafen.common.helper.DocumentHelper;
import com.cv.bellafen.common.helper.TaskQueue;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.helper.StoragePaths;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.FolderRecord;
import com.cv.bellafen.common.model.DocumentRecord;
import com.bellafen.globalappsmodule.theme.ThemeHelper;

import config.FeatureFlags;
import core.AdvanceWatermarkViews;
import core.SyncManager;
import core.SyncSettings;
import core.DialogCallback;
import jobs.OrphanFileTask;
import media.MediaHelper;
import streams.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppLog;
import unnamed.BillingUtils;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.ProgressDialogHelper;
import unnamed.TaskResult;
import unnamed.ToastHelper;

/**
 * One instance serves one activity. The fields busy, sizeBytes and folderAction belong to the
 * instance, while dbRowCount, fileCount and backupDir are static and shared by the static repair
 * and delete helpers.
 */
public class LocalBackupDBSync {
    //this name is used as file name
    public static  String dbFileName = ".CvDocScanner";
    /**
     * Filled lazily by deleteBackupFile on its first successful lookup and reused after that; it
     * stays null if the lookup throws.
     */
    private static File backupDir;
    //sync is busy
    boolean busy = false;
    //total size of the files queued for backup, only tracked on the limited plan
    private long sizeBytes = 0;
    /**
     * Used as the context for tree URIs, dialogs, toasts, the folder picker and content resolver
     * streams, so it must stay valid while background work started from here is still running.
     */
    AppCompatActivity activity;

    public LocalBackupDBSync(AppCompatActivity activity) {
        this.activity = activity;
    }
    /*
     * dbRowCount will contain the last count of the rows of the image and folder tables.
     *
     * Whenever a repair is done we set this value to whatever is the row count present in DB.
     * isDbInSync() reads the stored value back.
     *
     * Then repairDatabase() will use this count value to decide if attempt to correct
     * image-file mismatches is to be done or not.
     * */
    private static long dbRowCount = 0;
    /*
     * fileCount will contain the last count of total number of files present inside the
     * images, data and thumb directories
     * */
    private static long fileCount = 0;

    /**
     * Reports true only when both the current row total and the current file total exactly equal
     * the values runRepair last saved. For example, 10 image rows plus 3 folder rows give 13; if
     * 13 is stored and the file count also matches, no repair is needed. If one image file is
     * deleted, the file count drops by one, the method returns false and repairDatabase runs
     * runRepair. On a fresh install both stored values default to 0, so an empty database with
     * empty directories counts as in sync.
     */
    public static boolean isDbInSync() {
        //get the current row count of the total no of rows from database
        int rowsCount = CVDatabaseHandler.getInstance().countRows("image_items") + CVDatabaseHandler.getInstance().countRows("folder");

        //get the total number of files present inside the app files directory
        int lastFileCount = LocalBackupUtils.countFiles(StoragePaths.getImagesDir(ModuleAppConfig.instance)) + LocalBackupUtils.countFiles(StoragePaths.getDataDir(ModuleAppConfig.instance))
                + LocalBackupUtils.countFiles(StoragePaths.getThumbDir(ModuleAppConfig.instance));


        // Loading the saved values into the static fields overwrites whatever runRepair last left
        // in them in memory.
        dbRowCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong("LAST_DB_ROW_COUNT_REPAIR_KEY", 0);
        fileCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong("LAST_FILES_COUNT_REPAIR_KEY", 0);
        return rowsCount == dbRowCount && lastFileCount == fileCount;
    }

    /**
     * Trigger calculating the total size of the stored backup
     */
    public void calculateBackupSize(BackupCallback callback) {
        // A busy instance returns without calling the callback at all, so the caller gets neither
        // onStart nor onError.
        if (busy) return;
        // The size is summed on the background executor, and the continuation runs on the UI
        // thread to clear busy and deliver the result.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> computeBackupSize(callback))
                .continueWith(m -> onSizeComputed(callback, m), TaskResult.UI_THREAD_EXECUTOR);
    }

    // check if the phone storage have the backup file
    public boolean isRestorePending() {
        // This flag is set after a successful restore and at the start of every backup, so from
        // then on no restore is offered even if the file exists.
        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DLP_AFTER_REINSTALLED_RESTORED", false))
            return false;
        // Only the presence of the backup database file under the public Documents directory is
        // checked; the image files next to it are not looked at.
        File externalFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File backupFolder = new File(externalFiles, "DocsScannerBackups");
        File dbFile = new File(backupFolder, dbFileName);
        if (dbFile.exists()) return true;
        return false;
    }

    /**
     * Checks whether the local backup has changed by comparing the lastModified() of the backup db file and the app db file
     * @return true when they are same
     */
    boolean isBackupUpToDate(File dbFile){
        // A missing file on either side gives false. Otherwise the two lastModified values must be
        // exactly equal, so any difference, earlier or later, counts as changed and the backup
        // proceeds.
        File externalFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File backupFolder = new File(externalFiles, "DocsScannerBackups");
        File backupDbFile = new File(backupFolder, dbFileName);

        return backupDbFile.exists() && dbFile.exists() && backupDbFile.lastModified() == dbFile.lastModified();
    }

    /**
     * Only handles the picker request code that openFolderTree uses. Other request codes and
     * results without data, such as a cancelled picker, are ignored and the pending folderAction
     * is left in place.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 101010 && data != null && data.getData() != null) {
            try {
                //persist the access to the picked folder
                ModuleAppConfig.instance.getContentResolver().takePersistableUriPermission(data.getData(), (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

                Uri uri = data.getData();
                // When the path is null or the folder fails validation, control falls through to
                // the dialog below, which offers to pick again.
                if (uri.getPath() != null)
                    if (LocalBackupUtils.isValidFolder(activity, uri)) {
                        ModuleAppConfig.instance.getPreferenceHelper().putString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", uri.toString());
                        // Runs whatever was waiting for a folder, such as a restore, a delete or a
                        // size calculation, as registered by openFolderTree.
                        folderAction.execute();
                        return;
                    }
                // Pressing OK reopens the picker with the same pending folderAction, so the
                // retried pick resumes the original operation.
                showConfirmDialog(ResourceHelper.getString(R.string.invalid_file), (dialog1, which) -> openFolderPicker(dialog1, which));
            } catch (Exception exception) {
                // Failures are only logged here; the operation that was waiting for the folder
                // gets no callback.
                ErrorLogger.log(exception);
                return;
            }

        }
    }

    /**
     * The operation to resume once the picker returns a valid folder. It is replaced on every
     * openFolderTree call, so only the latest request is remembered.
     */
    FolderAction folderAction;

    /**
     * Matches the dialog button callback shape so that a retry from the invalid-folder dialog
     * keeps the pending folderAction.
     */
    private void openFolderPicker(MaterialDialog dialog, DialogAction which) {
        openFolderTree(activity, folderAction);
    }

    /**
     * Starts the system tree picker, with extras asking it to show advanced storage roots, and
     * remembers the action to run afterwards. The hosting activity must forward its result to
     * onActivityResult, or the action never runs.
     */
    public void openFolderTree(Activity activity, FolderAction action) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        intent.putExtra("android.content.extra.FANCY", true);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // The request code must match the one onActivityResult checks.
        activity.startActivityForResult(intent, 101010);
        this.folderAction = action;
    }

    /**
     * The flow is confirmation dialog, then picker, then restoreFromPicker once onActivityResult
     * accepts the folder.
     */
    public void askForFolder(Activity activity, BackupCallback callback) {
        showConfirmDialog(ResourceHelper.getString(R.string.restore_from_you_backup_folder), (dialog1, which) -> openFolderTree(activity, () -> restoreFromPicker(callback)));
    }

    /**
     * Both preconditions, not busy and a stored folder URI, are reported through onError without
     * calling onStart, so no progress dialog is opened for them.
     */
    public void restoreFromStoredFolder(BackupCallback callback) {
        if (busy) {
            callback.onError(new DSException(ResourceHelper.getString(R.string.dlp_in_progress), false));
            return;
        }

        String path = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
        if (TextUtils.isEmpty(path)) {
            callback.onError(new DSException(ResourceHelper.getString(R.string.please_select_backup_folder), false));
            return;
        }

        // onStart comes before the background task so the progress dialog shows at once. busy
        // itself is set inside restoreFromUri on the background thread.
        callback.onStart();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> restoreFromUri(path, callback))
                .continueWith(val -> onRestoreDone(callback, val), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Only the positive button gets a handler here; Cancel just closes the dialog.
     */
    public void showConfirmDialog(String title, MaterialDialog.SingleButtonCallback yesCallback) {
        showDialog(title, yesCallback, null);

    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user has to choose one of the
     * two buttons.
     */
    public void showDialog(String title, MaterialDialog.SingleButtonCallback yesCallback, MaterialDialog.SingleButtonCallback cancelCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .content(title)
                .positiveText(ResourceHelper.getString(R.string.ok))
                .negativeText(ResourceHelper.getString(R.string.cancel))
                .cancelable(false);
        if (yesCallback != null)
            builder.onPositive(yesCallback);
        if (cancelCallback != null)
            builder.onNegative(cancelCallback);
        builder.show();
    }

    /**
     * The dialog appears only after every guard passes: a limited plan, the limit-reached flag
     * set, no restore on offer, fewer than 5 earlier showings and the interval check. Any
     * exception is logged and nothing is shown.
     */
    public void showAutoBackupFullDialog() {
        try {
            if (!LocalBackupUtils.isLimitedPlan())
                return;
            if (!ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DLP_AUTO_BACKUP_LIMIT_REACHED_KEY", false))
                return;

            // While a backup is waiting to be restored, the limit dialog is kept back.
            if (checkRestoreAvailable())
                return;

            // The count is read once before the dialog opens, so both buttons store the same value
            // plus one.
            int dlpAutoBackupFullDialogShowCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("DLP_AUTO_BACKUP_FULL_DIALOG_SHOW_COUNT", 0);
            // For example, after the fifth recorded dismissal the stored count is 5 and the dialog
            // is never shown again.
            if (dlpAutoBackupFullDialogShowCount >= 5)
                return;

            //check time , only show dialog if allowed
            if (LocalBackupUtils.isIntervalElapsed("DLP_AUTO_BACKUP_FULL_DIALOG_SHOW_TIME", 5))
                return;

            AdvanceWatermarkViews.showFullDialog(activity, ResourceHelper.getString(R.string.auto_local_backup_limit), ResourceHelper.getString(R.string.to_continue_auto_backup_switch_to_advance_cloud_storage), R.drawable.icon_dlp_charging, ThemeHelper.getTheme(), new DialogCallback() {
                @Override
                public void onCancel() {
                    //increase the count
                    ModuleAppConfig.instance.getPreferenceHelper().putInt(dlpAutoBackupFullDialogShowCount + 1, "DLP_AUTO_BACKUP_FULL_DIALOG_SHOW_COUNT");
                    ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_AUTO_BACKUP_FULL_DIALOG_SHOW_TIME", System.currentTimeMillis());

                }

                @Override
                public void onConfirm() {
                    //increase the count
                    ModuleAppConfig.instance.getPreferenceHelper().putInt(dlpAutoBackupFullDialogShowCount + 1, "DLP_AUTO_BACKUP_FULL_DIALOG_SHOW_COUNT");
                    ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_AUTO_BACKUP_FULL_DIALOG_SHOW_TIME", System.currentTimeMillis());

                    // Confirming also records the showing, then opens the local backup settings
                    // screen.
                    activity.startActivity(new Intent(activity, LocalBackupSettings.class));
                }
            });

        } catch (Exception e) {
            ErrorLogger.log(e);
        }


    }

    /**
     * Delete the stored backups, asking for the backup folder first when needed
     */
    public void deleteWithCheck(BackupCallback callback) {
        // Internal storage needs no picked folder. A tree-based backup needs a stored URI, and if
        // there is none the user is asked to grant access before deleteBackups runs.
        if (LocalBackupUtils.isLocalStorage()) {
            deleteBackups(callback);
        } else {
            String path = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
            if (TextUtils.isEmpty(path))
                showConfirmDialog(ResourceHelper.getString(R.string.you_need_to_grant_access_to_backup_folder), (dialog, which) -> openFolderTree(activity, () -> deleteBackups(callback)));
            else
                deleteBackups(callback);
        }
    }

    /**
     * Restore from the backup folder, waiting for the sync manager when it is enabled
     */
    public void restoreWithPermission(BackupCallback callback) {
        // With sync enabled, the restore waits until SyncManager reports it is ready, then follows
        // the same path as the disabled case.
        if (SyncSettings.isEnabled()) {
            SyncManager.get(activity).runWhenReady(() -> startRestoreFlow(callback));
        } else {
            runWithFolder(callback);
        }
    }

    /**
     * Uses the same folder check as deleteWithCheck, but resumes with calculateBackupSize.
     */
    public void calculateSizeWithCheck(BackupCallback callback) {
        if (LocalBackupUtils.isLocalStorage()) {
            calculateBackupSize(callback);
        } else {
            String path = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
            if (TextUtils.isEmpty(path))
                showConfirmDialog(ResourceHelper.getString(R.string.you_need_to_grant_access_to_backup_folder), (dialog, which) -> openFolderTree(activity, () -> calculateBackupSize(callback)));
            else
                calculateBackupSize(callback);
        }
    }

    /**
     * Runs on the background executor, so onStart is called from that thread; the createCallback
     * implementation posts its work to the UI thread. Only the direct children of the backup
     * location are summed, with no recursion. For example, files of 1,000,000, 2,000,000 and
     * 500,000 bytes give 3,500,000.
     */
    private Long computeBackupSize(BackupCallback callback) throws DSException {
        busy = true;
        callback.onStart();

        long total = 0;
        if (LocalBackupUtils.isLocalStorage()) {
            /*
             * When working with internal storage, we need to get the size of files located in
             * the local backup folder.
             * */
            File[] localFiles = LocalBackupUtils.getBackupDir().listFiles();
            // listFiles returns null when the directory cannot be read, and the total then stays
            // 0.
            if (localFiles != null) {
                for (File file : localFiles) {
                    if (file.exists()) {
                        total += file.length();
                    }
                }
            }
        } else {

            //get the folder uri from the PREF
            String folderPath = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
            if (TextUtils.isEmpty(folderPath)) {
                // The thrown exception becomes the task error and reaches the callback through
                // onSizeComputed.
                throw new DSException(ResourceHelper.getString(R.string.please_select_backup_folder), false);
            }
            Uri uri = Uri.parse(folderPath);

            DocumentFile backupFolder = DocumentFile.fromTreeUri(activity, uri);
            // Registers the tree with LocalBackupUtils for later use in this run.
            LocalBackupUtils.setBackupFolder(backupFolder);

            for (DocumentFile file : backupFolder.listFiles()) {
                if (file.exists()) {
                    total += file.length();
                }
            }
        }
        return total;
    }

    /**
     * onError doubles as the completion signal, and a null error means success. The createCallback
     * implementation closes the progress dialog in both cases and shows no toast for a successful
     * size calculation. The size is then passed on only when the task produced one.
     */
    private Object onSizeComputed(BackupCallback callback, TaskResult<Long> t) {
        busy = false;
        callback.onError(t.getError());
        if (t.getResult() != null)
            callback.onSizeUpdate(t.getResult());
        return null;
    }

    private void startRestoreFlow(BackupCallback callback) {
        runWithFolder(callback);
    }

    /**
     * With no stored folder the user is asked to pick one; otherwise the restore starts directly
     * from the stored URI.
     */
    private void runWithFolder(BackupCallback callback) {
        String folderUri = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
        if (TextUtils.isEmpty(folderUri)) {
            askForFolder(activity, callback);
        } else {
            restoreFromStoredFolder(callback);
        }
    }

    /**
     * Check if there's any backup available for restoration, at most once per restore interval
     * @return true when a backup is available for restoration
     */
    public boolean shouldCheckRestore() {
        // Any exception is treated as "no restore available".
        try {
            if (LocalBackupUtils.isIntervalElapsed("DLP_LAST_CHECK_FOR_RESTORE", LocalBackupUtils.RESTORE_INTERVAL))
                return false;

            return checkRestoreAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    private boolean checkRestoreAvailable() {
        try {
            // Without folder access a pending backup cannot be read, so it is not offered.
            if (!LocalBackupUtils.hasFolderAccess(activity)) return false;
            return isRestorePending();
        } catch (Exception e) {
            return false;
        }
    }

    private void restoreFromPicker(BackupCallback callback) {
        restoreFromStoredFolder(callback);
    }

    /**
     * Base callback for every operation. The hooks are no-ops except onError, which every
     * operation calls once at the end, with null on success. restoredCount is increased during a
     * restore, progressDialog is owned by the subclass, and summaryPref is set by the caller to
     * receive the size text.
     */
    public static abstract class BackupCallback {
        DLPCallbackType type;
        int restoredCount = 0;
        ProgressDialogHelper progressDialog;
        public Preference summaryPref;

        //set the max value wrt the current backup status
        public void onMax(int max) {
        }

        //set the progress
        public void onProgress(int message) {
        }

        public abstract void onError(Throwable error);

        /**
         * Package-private, so only subclasses in this package can hook the start of an operation.
         */
        void onStart() {
        }

        //show the total size of the backup wrt sizeInBytes
        public void onSizeUpdate(long sizeInBytes) {
        }
    }

    /**
     * The UI implementation: onStart opens an indeterminate progress dialog, onMax and onProgress
     * update it, and onError closes it and shows either the success message for the type or the
     * logged error text.
     */
    public BackupCallback createCallback(DLPCallbackType type) {
        BackupCallback dlpCallback = new LocalBackupDBSync.BackupCallback() {
            // The field is cleared after the dismiss so that a later onStart creates a new dialog
            // instead of reusing a closed one.
            private void showResult(Throwable error) {
                //first you need to dismiss the dialog
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (error == null) {
                    if (type == DLPCallbackType.CALCULATE_SIZE) {
                        //no need to show message for this one
                        return;
                    }
                    ToastHelper.showToast(activity, getMessage());
                } else {
                    // ErrorLogger.log returns the text that is shown as the toast.
                    ToastHelper.showToast(activity, ErrorLogger.log(error));
                }
            }

            private void showProgressDialog() {
                // A second onStart while a dialog is already open reuses it rather than stacking
                // another.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogHelper(activity);
                    progressDialog.indeterminate = true;
                    progressDialog.show();
                }
            }

            @Override
            public void onProgress(int message) {
                // Progress that arrives before the posted onStart runnable has created the dialog
                // is dropped.
                if (progressDialog != null)
                    progressDialog.updateMessage(message, ResourceHelper.getString(R.string.please_wait), true);
            }

            @Override
            public void onError(Throwable error) {
                //show toast or any message on ui thread
                activity.runOnUiThread(() -> showResult(error));

            }

            @Override
            public void onMax(int max) {
                if (progressDialog != null)
                    progressDialog.setProgress(max);
            }

            @Override
            void onStart() {
                //show the dialog here
                activity.runOnUiThread(() -> showProgressDialog());
            }

            @Override
            public void onSizeUpdate(long sizeInBytes) {
                // With no summaryPref set, the size is dropped; formatting errors are only logged.
                try {
                    if (summaryPref != null) {
                        // Formatter chooses the unit, so a total of a few million bytes is shown
                        // in megabytes.
                        String sizeText = Formatter.formatFileSize(ModuleAppConfig.instance,
                                sizeInBytes);
                        summaryPref.setSummary(ResourceHelper.getString(R.string.backup_size) + " : " + sizeText);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            // RESTORE fills restoredCount into its text, so a restore that brought back 12 images
            // shows 12. Types without their own case get the generic done text.
            public String getMessage() {
                //check restore status
                if (type == DLPCallbackType.RESTORE)
                    return String.format(ResourceHelper.getString(R.string.dlp_restore_success), restoredCount);
                if (type == DLPCallbackType.BACKUP)
                    return ResourceHelper.getString(R.string.dlp_backup_done);
                if (type == DLPCallbackType.DELETE)
                    return ResourceHelper.getString(R.string.delete_success);

                return ResourceHelper.getString(R.string.done);
            }
        };
        // Set after construction because the anonymous subclass inherits the field from
        // BackupCallback.
        dlpCallback.type = type;
        return dlpCallback;
    }

    //this is where the backup performed
    public void backup(boolean forceBackup, BackupCallback callback) {
        // The sync state is reset before the backup, then the backup runs at once or waits for
        // SyncManager when sync is enabled.
        BillingUtils.logEvent("DLP_DONE_BY_USER");
        LocalBackupUtils.resetSyncState();
        if (SyncSettings.isEnabled()) {
            SyncManager.get(activity).runWhenReady(() -> runBackupDeferred(forceBackup, callback));
        } else {
            doBackup(forceBackup, callback);
        }
    }

    private void runBackupDeferred(boolean forceBackup, BackupCallback callback) {
        doBackup(forceBackup, callback);
    }

    /**
     * Guards run in order and each failure is reported through onError without onStart. Until the
     * first backup gets past this point, fewer than 5 folder rows block an unforced backup. For
     * example, 3 folders give an error, while 5 let it proceed and clear the first-time flag, so
     * later backups skip the count.
     */
    public void doBackup(boolean forceBackup, BackupCallback callback) {
        try {
            if (!forceBackup && ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("MINIMUM_DOC_COUNT_FOR_DLP_BACKUP_FIRST_TIME_KEY", true)) {
                final int docsCount = CVDatabaseHandler.getInstance().countRows("folder");
                if (docsCount < 5) {
                    callback.onError(new DSException("Documents count is below minimum limit of DLP Backup", false));
                    return;
                }
            }
            // Cleared before the later guards, so a backup refused below still no longer needs the
            // minimum count.
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("MINIMUM_DOC_COUNT_FOR_DLP_BACKUP_FIRST_TIME_KEY", false);
            if (busy) {
                callback.onError(new DSException(ResourceHelper.getString(R.string.dlp_in_progress), false));
                return;
            }
            String backupSource = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(LocalBackupUtils.BACKUP_SOURCE_KEY, "");
            if (TextUtils.equals(backupSource, LocalBackupUtils.BACKUP_SOURCE_VALUE)) {
                callback.onError(new DSException(ResourceHelper.getString(2131951838), false));
                return;
            }
            if (!LocalBackupUtils.hasFolderAccess(activity)) {
                callback.onError(new DSException(ResourceHelper.getString(2131951833), false));
                return;
            }
            // A backup database waiting in the public folder blocks a new backup for as long as
            // isRestorePending reports it.
            if (isRestorePending()) {
                callback.onError(new DSException(ResourceHelper.getString(R.string.backup_is_already_present), false));
                return;
            }

            if (!FeatureFlags.isEnabled("DLP_BACKUP_ENABLED", true)) {
                callback.onError(new DSException("This feature is disabled by Developer", true));
                return;
            }
            // busy is set on the UI thread before the task is queued, so a second call made right
            // after this one is refused.
            busy = true;
            callback.onStart();
            // Carries the start time from the background task to the continuation, where it is
            // saved only on success.
            AtomicLong lastBackupTime = new AtomicLong();
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> performBackup(lastBackupTime, forceBackup, backupSource, callback))
                    .continueWith(m -> onBackupDone(lastBackupTime, callback, m), TaskResult.UI_THREAD_EXECUTOR);
        } catch (Exception e) {
            callback.onError(e);
        }


    }

    /**
     * Incremental: only documents and folders changed since the last successful backup time are
     * collected, or all of them when forced. The order is: flush the database, skip if the backup
     * copy is current, collect image files and then thumbnails within the size budget, upload them
     * with the count as progress max, copy the database and finish.
     */
    private Object performBackup(AtomicLong lastBackupTime, boolean forceBackup, String backupSource, BackupCallback callback) {
        // The size budget starts fresh on every run.
        sizeBytes = 0;
        // Setting this flag makes isRestorePending return false from now on.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DLP_AFTER_REINSTALLED_RESTORED", true);
        long lastBackup = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong(LocalBackupUtils.LAST_BACKUP_TIME_KEY, 0);
        // The time is taken before the files are collected, so a change made during this run is
        // still newer than the saved time next time.
        lastBackupTime.set(System.currentTimeMillis());

        //Reset the last backup time to get all the images when forceBackup
        if (forceBackup) lastBackup = 0;

        // Changes are flushed so the database file on disk is current before its timestamp is
        // compared and before it is copied.
        CVDatabaseHandler.getInstance().flushChanges();
        File dbFile = ModuleAppConfig.instance.getDatabasePath("CvDocScanner");

        //if already synced then no need to perform back up again
        if (!forceBackup && isBackupUpToDate(dbFile)) return null;

        ArrayList<File> files = new ArrayList<>();

        // Images
        for (DocumentRecord d : CVDatabaseHandler.getInstance().getDocumentsSince(lastBackup)) {
            File originalForRecord = d.getFile(activity);
            if (originalForRecord != null && originalForRecord.exists() && withinSizeBudget(backupSource, originalForRecord)) {
                files.add(originalForRecord);
            }
        }

        //thumbnails
        List<FolderRecord> folderRecordList = CVDatabaseHandler.getInstance().getFoldersSince(lastBackup);
        String mainDir = StoragePaths.getMainDir(ModuleAppConfig.instance);
        File folderDir = FolderRecord.getFolderDir(mainDir);
        File secondaryFolderDir = FolderRecord.getSecondaryDir(mainDir);
        for (FolderRecord f : folderRecordList) {
            File thumbForRecord = f.getThumbFile(folderDir, secondaryFolderDir);
            if (thumbForRecord != null && thumbForRecord.exists() && withinSizeBudget(backupSource, thumbForRecord)) {
                files.add(thumbForRecord);
            }
        }

        /*
         * If there are no new files we just finish the task.
         *
         * return null as we are not interested in the result here as long it is not error.
         * */
        if (files.isEmpty()) {
            // Returning here skips the database copy, yet onBackupDone still saves the new backup
            // time.
            return null;
        }

        // For example, 40 images and 5 thumbnails set the maximum to 45.
        callback.onMax(files.size());
        LocalBackupUtils.uploadFiles(files, callback);
        if (LocalBackupUtils.isLimitedPlan())
            LocalBackupUtils.resetSizeLimit();
        //now copy the last state of the database
        LocalBackupUtils.copyDatabase(dbFile);

        LocalBackupUtils.finishBackup();
        return null;
    }

    /**
     * On success the start time captured by performBackup becomes the new base for incremental
     * backups, then onError(null) signals completion.
     */
    private Object onBackupDone(AtomicLong lastBackupTime, BackupCallback callback, TaskResult<Object> m) {
        busy = false;

        if (m.isFaulted()) {
            callback.onError(m.getError());
        } else {
            ModuleAppConfig.instance.getPreferenceHelper().putLong(LocalBackupUtils.LAST_BACKUP_TIME_KEY, lastBackupTime.get());
            callback.onError(null);
        }
        return null;
    }

    private boolean withinSizeBudget(String backupSource, File f) {
        if (LocalBackupUtils.isLimitedPlan()) {
            // The running total is checked before the file is added, so a file is accepted
            // whenever the total so far is within 400,000,000 bytes. For example, at 399,000,000 a
            // 5,000,000-byte file is accepted, the total becomes 404,000,000, and every later file
            // is skipped.
            if (sizeBytes > 400_000_000)
                return false;
            sizeBytes += f.length();
        }
        return true;
    }

    /**
     * Deletion does not check or set busy.
     */
    public void deleteBackups(BackupCallback callback) {
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> deleteBackupFiles(callback))
                .continueWith(m -> onDeleteDone(callback, m), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * A null error produces the delete success toast through the createCallback implementation.
     */
    private static Object onDeleteDone(BackupCallback callback, TaskResult<Object> m) {
        callback.onError(m.getError());
        return null;
    }

    /**
     * For internal storage, every direct child of the backup directory is deleted and the result
     * of each delete is ignored. For a tree, the stored URI is required and clearBackupFolder
     * removes only its files.
     */
    private Object deleteBackupFiles(BackupCallback callback) throws DSException {
        callback.onStart();

        if (LocalBackupUtils.isLocalStorage()) {
            //Delete the files from the directory
            File[] localFiles = LocalBackupUtils.getBackupDir().listFiles();
            if (localFiles != null) {
                for (File file : localFiles) {
                    if (file.exists()) {
                        file.delete();
                    }
                }

            }
        } else {
            String folderUri = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", "");
            if (TextUtils.isEmpty(folderUri)) {
                throw new DSException(ResourceHelper.getString(R.string.please_select_backup_folder), false);
            }

            Uri uri = Uri.parse(folderUri);

            DocumentFile backupFolderDF = DocumentFile.fromTreeUri(activity, uri);
            LocalBackupUtils.setBackupFolder(backupFolderDF);
            clearBackupFolder(backupFolderDF);
        }
        return null;
    }

    /**
     * After copying, the repair runs in the same background task, so records missing for restored
     * files are rebuilt before the list refresh.
     */
    private Object restoreFromUri(String path, BackupCallback callback) throws DSException, FileNotFoundException {
        busy = true;
        Uri imageGrantPersistUri = Uri.parse(path);
        DocumentFile backupFolder = DocumentFile.fromTreeUri(activity, imageGrantPersistUri);
        LocalBackupUtils.setBackupFolder(backupFolder);

        copyBackupFiles(backupFolder, activity, callback);
        runRepair();
        return null;
    }

    /**
     * The restored flags are set only on success, but the main list is refreshed and the sync
     * state reset in every case, so partly restored data still shows up.
     */
    private Object onRestoreDone(BackupCallback callback, TaskResult<Object> m) {
        busy = false;
        if (m.getError() == null) {
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DLP_AFTER_REINSTALLED_RESTORED", true);
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("MINIMUM_DOC_COUNT_FOR_DLP_BACKUP_FIRST_TIME_KEY", false);
            BillingUtils.logEvent("DLP_RESTORE_DONE");
        }
        //in case if it consists an error also we need to update our data
        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
        callback.onError(m.getError());
        LocalBackupUtils.resetSyncState();
        return null;
    }

    /**
     * Each backup entry is mapped to a local destination by its name. The database file goes to
     * the OFFLINE_SYNC_DB path, .jpg files go to the images directory, and other supported files
     * go to the thumbnail directory, using the names from getJpgInfo or getFileInfo. Entries that
     * do not parse are skipped. Copies keep the entry's lastModified, and each kept .jpg increases
     * restoredCount. An empty folder throws, and a failed copy ends the whole loop.
     */
    @SneakyThrows
    private void copyBackupFiles(DocumentFile backupFolder, Activity activity, BackupCallback callback) throws DSException, FileNotFoundException {
        MediaHelper.prepare();
        // A null folder returns quietly, so the restore completes with nothing copied and a count
        // of 0.
        if (backupFolder == null) return;
        Map<String, BackupFileInfo> remoteFiles = new HashMap<>();

        DocumentFile[] files = backupFolder.listFiles();

        if (files == null || files.length == 0)
            throw new DSException(ResourceHelper.getString(R.string.backup_not_found), false);

        List<DocumentFile> backupFiles = new ArrayList<>(Arrays.asList(files));

        callback.onMax(backupFiles.size());
        // Per-file progress is reported only for sets larger than 20 entries; with 15 files none
        // is sent.
        boolean largeSet = backupFiles.size() > 20;


        //get the location for keeping the backup files
        File backupDir = LocalBackupUtils.getBackupDir();
        for (DocumentFile temp : backupFiles) {
            // Directories and zero-length entries are never copied.
            if (temp.isFile() && temp.length() != 0) {
                if (largeSet)
                    callback.onProgress(1);

                String name;
                InputStream in = null;
                FileOutputStream out = null;
                File backupFile;
                try {
                    name = temp.getName();
                    if (TextUtils.isEmpty(name)) continue;
                    if (TextUtils.equals(name, dbFileName)) {
                        //fetch the backup database
                        backupFile = ModuleAppConfig.instance.getDatabasePath("OFFLINE_SYNC_DB");
                    } else if (TextUtils.equals(name, ".nomedia")) {
                        //skip this file
                        continue;
                    } else {
                        if (name.endsWith(".jpg")) {
                            BackupFileInfo remoteJpgInfo = LocalBackupUtils.getJpgInfo(name);
                            if (remoteJpgInfo == null) continue;
                            name = remoteJpgInfo.fileName;
                            backupFile = new File(StoragePaths.getImagesDir(ModuleAppConfig.instance), name);
                            // Keyed by the local file name; the conflict resolver below receives
                            // this map.
                            remoteFiles.put(name, remoteJpgInfo);
                        } else if (LocalBackupUtils.isSupportedFile(name)) {
                            BackupFileInfo remoteFileInfo = LocalBackupUtils.getFileInfo(name);
                            if (remoteFileInfo == null) continue;
                            name = remoteFileInfo.fileName;
                            backupFile = new File(StoragePaths.getThumbDir(ModuleAppConfig.instance), name);
                            remoteFiles.put(name, remoteFileInfo);
                        } else continue;
                    }
                    if (TextUtils.isEmpty(name) || backupFile == null) continue;

                    //Get an InputStream from the DocumentFile(URI)
                    in = activity.getContentResolver().openInputStream(temp.getUri());

                    //create the new file
                    out = new FileOutputStream(backupFile);
                    StreamUtils.copy(in, out);

                } finally {
                    // Both streams are closed even when the copy fails. The exception still
                    // propagates, ending the loop and faulting the restore task.
                    DocScannerUtils2.closeQuietly(in);
                    DocScannerUtils2.closeQuietly(out);
                }

                //set the last modified date as is
                backupFile.setLastModified(temp.lastModified());

                // A copy that ended up empty is removed instead of being passed to
                // applyRestoredFile.
                if (backupFile.length() == 0)
                    backupFile.delete();
                else {
                    LocalBackupUtils.applyRestoredFile(temp, backupFile, backupDir);
                    // Checks the backup entry's own name, not the mapped local name, to decide
                    // whether an image was restored.
                    if (temp.getName().endsWith(".jpg"))
                        callback.restoredCount++;
                }
            }
        }

        // When migration is needed, restoredCount is replaced by the resolver's result.
        if (MediaHelper.isMigrationNeeded()) {
            MediaHelper mediaHelper = new MediaHelper(ModuleAppConfig.instance);
            ConflictResolver resolver = new ConflictResolver(mediaHelper);
            // When migration is needed, the collected files are resolved with KEEP_REMOTE, and the
            // resolver's result replaces the per-file count.
            resolver.resolve(CONFLICT_MODE.KEEP_REMOTE, remoteFiles);
            callback.restoredCount = resolver.result;
        }

    }

    /**
     * Only files are deleted, and subfolders inside the backup tree are left in place. A null
     * folder means nothing to clear.
     */
    private void clearBackupFolder(DocumentFile backupFolder) {
        MediaHelper.prepare();
        if (backupFolder == null) return;

        DocumentFile[] existingFiles = backupFolder.listFiles();
        for (DocumentFile temp : existingFiles) {
            //if it is a file then delete them
            if (temp.isFile() && temp.exists())
                temp.delete();
        }
    }

    /**
     * Clears the bucket_id of folders and the parent_bucket_id of buckets that point to
     * buckets which no longer exist.
     */
    private static void removeOrphanFolders() {
        // A single set of existing bucket ids is used for both the folder pass and the
        // parent-bucket pass. Any failure is logged and the repair carries on.
        try {
            //This will get the list of existing bucket ids
            HashSet<Long> bucketSet = CVDatabaseHandler.getInstance().getIdSet("bucket", "bucket_id");

            //Fix the folders which don't belong to any existing bucket
            CVDatabaseHandler.getInstance().deleteOrphans("folder", "bucket_id", bucketSet);

            //Fix the buckets whose parent bucket is missing
            CVDatabaseHandler.getInstance().deleteOrphans("bucket", "parent_bucket_id", bucketSet);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * Runs the database repair in the background; unless forced, at most once per repair interval.
     */
    public static void scheduleRepair(boolean forced) {
        // An unforced run saves the check time before starting the task, so the time is recorded
        // even if the repair then fails. A forced run skips the interval check and leaves the
        // saved time unchanged.
        if (!forced) {
            if (LocalBackupUtils.isIntervalElapsed("REPAIR_DB_INTERVAL_CHECK", LocalBackupUtils.REPAIR_INTERVAL))
                return;
            ModuleAppConfig.instance.getPreferenceHelper().putLong("REPAIR_DB_INTERVAL_CHECK", System.currentTimeMillis());
        }
        // The task result is not observed, so errors surface only through the logging inside the
        // repair methods.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, LocalBackupDBSync::repairDatabase);
    }

    //now call this method to restore the data
    private static Object repairDatabase() {
        // The main list is refreshed even when the counts match and no repair ran.
        long start = System.currentTimeMillis();
        if (!isDbInSync())
            runRepair();

        //after repair activate update
        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
        AppLog.log("Repair DB Total Time:" + (System.currentTimeMillis() - start));
        return null;
    }

    /**
     * START THE CLEANING OPERATION FROM HERE
     */
    private static void runRepair() {
        // Skipped entirely while a cloud sync is active, which leaves the saved counts unchanged
        // so the next check tries again. Otherwise the order is: move old media, clean orphans,
        // reset the counters, read the id sets, collect image and data file names, recreate
        // missing records, queue stale thumbnails and save both counts.
        try {
            //skip repair when syncing
            if (CloudSyncWorker.syncActive)
                return;

            relocateMediaFiles();
            //now run the repair methods
            removeOrphanFolders();

            // Reset here because collectFileNames and removeStaleFiles add to fileCount rather
            // than assign it.
            dbRowCount = 0;
            fileCount = 0;

            //get all the files system storage
            Set<String> remoteFiles = collectFileNames(StoragePaths.getImagesDir(ModuleAppConfig.instance), StoragePaths.getDataDir(ModuleAppConfig.instance));
            Set<Long> imageIds = CVDatabaseHandler.getInstance().getIdSet("image_items", "image_id");

            Set<Long> folderIds = CVDatabaseHandler.getInstance().getIdSet("folder", "folder_id");

            // Counted before the loop below, so it reflects the rows that existed before any
            // missing records were recreated.
            dbRowCount = imageIds.size() + folderIds.size();
            for (String key : remoteFiles) {
                BackupFileInfo info = LocalBackupUtils.getJpgInfo(key);
                // Names that getJpgInfo cannot parse, for example other files in the data
                // directory, are ignored.
                if (info == null)
                    continue;
                //if files dont have corresponding records in db then from files create records
                if (!imageIds.contains(info.imageId)) {
                    try {
                        DocumentHelper.addDocument(CaptureTypeMenuEnum.DOCUMENT.name(),
                                info.folderId, info.imageId, 0);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
                //If files are present but folder record is not present then create a document with the folder id
                if (!folderIds.contains(info.folderId)) {
                    try {
                        DocumentHelper.createDocument(info.folderId, 0L, 0, null);
                        // Added to the set so that later images of the same folder do not create
                        // it again; three orphan images of folder 7 lead to one createDocument.
                        folderIds.add(info.folderId);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }

            //now queue the thumb directory files whose folder record is missing
            removeStaleFiles(folderIds);
            ModuleAppConfig.instance.getPreferenceHelper().putLong("LAST_DB_ROW_COUNT_REPAIR_KEY", dbRowCount);
            ModuleAppConfig.instance.getPreferenceHelper().putLong("LAST_FILES_COUNT_REPAIR_KEY", fileCount);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    /*
     * Moves the old file and the old thumb of every folder found for repair to the current
     * locations under the default document and updates the folder record when something was moved.
     * */
    private static void relocateMediaFiles() {
        // Each folder returned for repair has its old file and old thumbnail moved into the
        // current folder and secondary directories, under the name of one newly created default
        // document. A folder record is written back only when at least one of the two moves
        // succeeded.
        try {
            //get the folders
            CVDatabaseHandler.getInstance().resetSync(0L);
            final ArrayList<FolderRecord> localFolders = CVDatabaseHandler.getInstance().getFoldersForRepair(0L);
            //return if there is not old files
            if (localFolders.isEmpty()) return;
            //create the default reference
            final DocumentRecord defaultDocumentRecord = DocumentHelper.createDocument(unnamed.AppUtils2.buildDocumentName(), 0L, 0, null);

            String mainDir = StoragePaths.getMainDir(ModuleAppConfig.instance);
            File folderDir = FolderRecord.getFolderDir(mainDir);
            File secondaryFolderDir = FolderRecord.getSecondaryDir(mainDir);

            for (FolderRecord l : localFolders) {
                try {
                    File oldFile = l.getOldFile();
                    boolean moved = false;
                    if (oldFile.exists()) {
                        File newFile = FileNameHelper.buildFile(folderDir, defaultDocumentRecord.getName(), l.getFileName());
                        // renameTo returns false on failure, for example across file systems, and
                        // then the file stays at its old path.
                        moved = oldFile.renameTo(newFile);
                    }
                    boolean newThumbExist = false;
                    //now find thumb file
                    File oldThumb = l.getOldThumb();
                    if (oldThumb.exists()) {
                        File newThumb = FileNameHelper.buildThumbFile(secondaryFolderDir, defaultDocumentRecord.getName(), l.getFileName());
                        newThumbExist = oldThumb.renameTo(newThumb);
                    }
                    //set the folder name here
                    l.setName(defaultDocumentRecord.getName());
                    //we need to update the database if we have either file or thumb moved
                    if (moved || newThumbExist) {
                        CVDatabaseHandler.getInstance().updateFolder(l);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Collects the names of the files in both directories and adds their entry counts to fileCount
     */
    private static Set<String> collectFileNames(File dirA, File dirB) {
        // fileCount grows by every entry listed, subdirectories included, while only regular file
        // names enter the set, and the same name in both directories is kept once. For example, 4
        // files and 1 subdirectory in the first directory and 2 files in the second add 7 to
        // fileCount and give at most 6 names.
        Set<String> fileNames = new HashSet<>();

        File[] filesA = dirA.listFiles();
        File[] filesB = dirB.listFiles();

        if (filesA != null) {
            fileCount += filesA.length;
            for (File f : filesA) {
                if (f.isFile()) {
                    fileNames.add(f.getName());
                }
            }
        }
        if (filesB != null) {
            fileCount += filesB.length;
            for (File f : filesB) {
                if (f.isFile()) {
                    fileNames.add(f.getName());
                }
            }
        }

        return fileNames;
    }

    /**
     * Thumbnail files whose parsed folder id is positive and absent from folderSet are queued as
     * OrphanFileTask. The set already includes the folders recreated by runRepair, and names that
     * do not parse are left alone. Every listed entry also adds to fileCount.
     */
    private static void removeStaleFiles(Set<Long> folderSet) {
        final File thumbDir = StoragePaths.getThumbDir(ModuleAppConfig.instance);
        List<File> orphanFiles = new ArrayList<>();
        //list of files
        File[] files = thumbDir.listFiles();
        if (files != null) {
            fileCount += files.length;
            for (File f : files) {
                if (f.isFile()) {
                    orphanFiles.add(f);
                }
            }

        }
        //check one by one for every files
        for (File localFile : orphanFiles) {
            final String name = localFile.getName();
            final BackupFileInfo info = LocalBackupUtils.getFileInfo(name);
            if (info == null) {
                continue;
            }
            //only queue the file when its folder record is missing
            if (info.folderId > 0 && !folderSet.contains(info.folderId)) {
                try {
                    TaskQueue.enqueue(0L, new OrphanFileTask(localFile, name, info.folderId));
                } catch (Exception err) {
                    ErrorLogger.log(err);
                }
            }
        }
    }

    /**
     * Deletes the backup copy that has the same name as the given file from the local backup
     * directory. When the directory cannot be obtained it returns quietly, and any other failure
     * is logged.
     */
    public static void deleteBackupFile(File file) {
        try {
            if (backupDir == null) {
                try {
                    backupDir = LocalBackupUtils.getBackupDir();
                } catch (Exception e) {
                    return;
                }
            }
            File toDelete = new File(backupDir, file.getName());
            if (toDelete.exists() && toDelete.delete()) {
                AppLog.log("backup file deleted:" + toDelete.getPath());
            }

        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    /**
     * The action run after the picker returns a valid folder; it is written as a lambda at each
     * call site.
     */
    interface FolderAction {
        void execute();
    }
}
