/*
 * Reads sync and new-document naming settings from the shared preference store, records local
 * deletions and queued uploads in the local databases, and matches deletion records against remote
 * file listings. getRemoteName turns a DeleteRecord into the remote name that both existsInRemote
 * and deleteFromRemote compare against, and document-manager entries are compared with their
 * extensions stripped. copyToSyncScratch makes a checked copy in the cloud sync directory, and
 * deleteScratchFile removes such copies, reached from cleanupUploadTempFile through a path kept in
 * a file model's bundle. buildFolderTitle joins the prefix, date, time and postfix settings into a
 * default folder title.
 */
package unnamed;

import android.content.ContentValues;
import android.renderscript.RenderScript;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.bellafen.common.helper.ResourceHelper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * Static helpers for sync settings kept in preferences, deletion records, upload queueing and
 * scratch copies. Subclasses supply the four reflection
 * lookups declared at the end.
 */
public abstract class DocumentSyncHelper {
    public static RenderScript renderScript;
    public static final Object lock = new Object();

    public static String getPrefixFolderName() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("PREFIX_FOLDER_NAME", "");
    }

    /**
     * A stored name that is not a constant of the enum makes valueOf throw, and the catch returns
     * DEFAULT without logging.
     */
    public static NewDocumentTimeFormatEnum getTimeFormat() {
        try {
            PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
            String defaultName = NewDocumentTimeFormatEnum.DEFAULT.name();
            return NewDocumentTimeFormatEnum.valueOf(preferences.prefs.getString("CURRENT_TIME_FORMAT", defaultName));
        } catch (Exception e) {
            return NewDocumentTimeFormatEnum.DEFAULT;
        }
    }

    public static boolean hasDefaultAccount() {
        // True only when a non-empty account string is stored; a missing key reads as "" and gives
        // false.
        return !TextUtils.isEmpty(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", ""));
    }

    /**
     * Returns on the first case-insensitive name match. getRemoteName runs first, so incomplete
     * deletion data goes to AppLog.fail before any list entry is read.
     */
    public static boolean existsInRemote(BaseCloudFileSystem index, DeleteRecord record, SYNC_REMOTE_LOC loc) {
        // With no listing cached for this location the loop is skipped and the method answers
        // true, so an absent listing counts as present.
        ArrayList list = (ArrayList) index.filesByLocation.get(loc);
        if (list != null) {
            String remoteName = getRemoteName(record, loc);
            Iterator iterator = list.iterator();
            boolean matches;
            do {
                // Running out of entries without a match is the only way this loop returns false.
                boolean hasNext = iterator.hasNext();
                matches = false;
                if (!hasNext) {
                    return false;
                }
                String docName = ((FSFileModel) iterator.next()).getDocName();
                if (loc == SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION) {
                    // Document manager entries are compared without their extensions
                    if (docName != null) {
                        // docDot > 0 keeps a name whose only dot is its first character
                        // whole, so ".nomedia" is compared as is, while "scan.pdf" matches
                        // "SCAN.jpg".
                        int docDot = docName.lastIndexOf('.');
                        if (docDot > 0) {
                            docName = docName.substring(0, docDot);
                        }
                        int remoteDot = remoteName.lastIndexOf('.');
                        matches = docName.equalsIgnoreCase(remoteDot > 0 ? remoteName.substring(0, remoteDot) : remoteName);
                    }
                } else {
                    // Other locations compare the full names, extensions included, so "abc_12.jpg"
                    // matches "ABC_12.JPG" but not "abc_12.png".
                    matches = remoteName.equalsIgnoreCase(docName);
                }
            } while (!matches);
        }
        return true;
    }

    public static void saveDeletion(DeleteRecord record) {
        try {
            ContentValues values = new ContentValues();
            values.put("primary_id", Long.valueOf(record.primaryId));
            values.put("table_name", record.tableName);
            values.put("table_id_column_name", record.idColumnName);
            values.put("table_id_column_value", record.idColumnValue);
            // The e-id column is written only when there is a value, so an empty eId leaves that
            // column out of the row.
            if (!TextUtils.isEmpty(record.eId)) {
                values.put("table_e_id", record.eId);
            }
            values.put("new_modification_date", Long.valueOf(record.modificationDate));
            // The insert result is checked only to decide whether to log; a negative result is
            // dropped silently, and any exception is logged rather than passed to the caller.
            if (CVDatabaseHandler.getInstance().insertWithConflict("delete_table_new", values, 4) >= 0L) {
                AppLog.log("[DELETE_SYNC_LOG] inserted delete to local DB:table:" + record.tableName + "|id:" + record.idColumnValue);
            }
            return;
        } catch (Exception e) {
            ErrorLogger.log("Cannot save sync deletion", e);
            return;
        }
    }

    public static boolean isAutoAddCloudSync() {
        // Defaults to true when the key was never written, unlike the conflict-resolution flag
        // below, which defaults to false.
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("AUTO_ADD_CLOUD_SYNC", true);
    }

    public static boolean isAskConflictResolution() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("ASK_CONFLICT_RESOLUTION", false);
    }

    public static boolean isHandledCode(int code) {
        // Only the four codes 1, 2, 4 and 6 count as handled; for example 3 or 5 gives false.
        return code == 6 || code == 1 || code == 2 || code == 4;
    }

    public static boolean isAutoSyncEnabled() {
        return ModuleAppConfig.instance.getPreferenceHelper().getBoolean("auto_sync");
    }

    /**
     * Each call inserts a new WAITING row with a fresh id, so queueing the same file twice gives
     * two rows. uploadDate holds epoch milliseconds as text.
     */
    public static void queueUpload(String filePath, String targetPath, long documentId, UploadFormatEnum format) {
        UploadRecord item = new UploadRecord();
        item.uploadCloudId = DocScannerUtils2.uniqueId();
        item.uploadFormat = format;
        item.uploadDate = String.valueOf(System.currentTimeMillis());
        item.uploadStatus = UploadStatusEnum.WAITING;
        item.pdfPath = filePath;
        if (!TextUtils.isEmpty(targetPath)) {
            // With an empty targetPath the record keeps whatever cloudUniqueId UploadRecord starts
            // with.
            item.cloudUniqueId = targetPath;
        }
        item.documentId = documentId;
        LocalDatabase.getInstance().saveUploadRecord(item);
    }

    public static void setSyncStatusMessage(String message) {
        ModuleAppConfig.instance.getPreferenceHelper().putString("SYNC_STATUS_MSG", message);
    }

    public static Set singletonSet(Object value) {
        return Collections.singleton(value);
    }

    public static void showUploadFormatDialog(FragmentActivity activity, int selectedIndex, UploadFormatListener listener) {
        // The list order fixes the indexes: PDF is 0 and JPG is 1, so selectedIndex and the
        // callback's which both use this mapping.
        ArrayList list = new ArrayList<>();
        list.add(UploadFormatEnum.PDF);
        list.add(UploadFormatEnum.JPG);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.select_upload_format);
        builder.items(list);
        // Returning true from the single-choice callback lets the tapped item stay selected after
        // the listener has been told.
        builder.itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> {
            listener.onFormatSelected((UploadFormatEnum) list.get(which));
            return true;
        });
        builder.positiveText(R.string.select);
        builder.show();
    }

    public static File copyToSyncScratch(File file) {
        // The copy keeps the source's file name, so the scratch path depends only on that name.
        File copy = new File(ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance), file.getName());
        // Free space is checked against the source size before any bytes are written.
        CommonUtils.ensureFreeSpace(copy.getParentFile(), file.length());
        // Size and modification time are read before copying so a change to the source during the
        // copy can be seen afterwards.
        long length = file.length();
        long lastModified = file.lastModified();
        CommonUtils.copyFileChecked(file, copy, new CoroutineErrors());
        // The copy is returned only if the source still has the same size and timestamp and its
        // SHA-256 digest equals the copy's; otherwise AppLog.throwIOException is called.
        if (length == file.length() && lastModified == file.lastModified()
                && CommonUtils.computeFileDigest(file, "SHA-256").equals(CommonUtils.computeFileDigest(copy, "SHA-256"))) {
            return copy;
        }
        AppLog.throwIOException("File changed during sync");
        // Callers get null only if AppLog.fail returns normally.
        return null;
    }

    public static void deleteFromRemote(BaseCloudFileSystem index, DeleteRecord record, SYNC_REMOTE_LOC loc) {
        // Unlike existsInRemote, this asks the index for the listing through listFiles instead of
        // reading filesByLocation.
        ArrayList list = index.listFiles(loc);
        String remoteName = getRemoteName(record, loc);
        boolean found = false;
        // The loop walks a copy of the listing, so removeFile changing the original list cannot
        // disturb the iteration.
        for (Iterator iterator = new ArrayList<>(list).iterator(); iterator.hasNext();) {
            FSFileModel model = (FSFileModel) iterator.next();
            String docName = model.getDocName();
            boolean matches;
            if (loc == SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION) {
                if (docName != null) {
                    // Same extension-stripping rule as existsInRemote, so "12.pdf" and "12.jpg"
                    // both match a record whose id is "12".
                    int docDot = docName.lastIndexOf('.');
                    if (docDot > 0) {
                        docName = docName.substring(0, docDot);
                    }
                    int remoteDot = remoteName.lastIndexOf('.');
                    matches = docName.equalsIgnoreCase(remoteDot > 0 ? remoteName.substring(0, remoteDot) : remoteName);
                } else {
                    matches = false;
                }
            } else {
                matches = remoteName.equalsIgnoreCase(docName);
            }
            // Every matching entry is deleted, not only the first, so several remote copies with
            // the same base name all go.
            if (matches) {
                // The remote copy is deleted before the entry is dropped from the index's listing
                // for this location.
                AppLog.log("[DELETE_SYNC_LOG] found entry for delete in remote table. Start deleting,path:" + loc.getPath());
                index.deleteFile(model);
                index.removeFile(model, loc);
                found = true;
            }
        }
        if (!found) {
            AppLog.log("[DELETE_SYNC_LOG] File not found in remote for delete");
        }
    }

    public static void deleteScratchFile(File file) {
        try {
            // Only files directly inside the sync scratch directory are removed
            if (file.getCanonicalFile().getParentFile().equals(ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance).getCanonicalFile())
                    && file.isFile() && file.exists() && !file.delete()) {
                Log.w("SYNC_HANDLER", "Sync scratch cleanup deferred");
                return;
            }
            return;
        } catch (Exception e) {
            // A file with no parent, or a failure resolving canonical paths, ends here and is
            // logged instead of thrown.
            Log.e("SYNC_HANDLER", "Error:", e);
            return;
        }
    }

    public static void cleanupUploadTempFile(FSFileModel model) {
        try {
            // The temp path is read from the model's bundle; an empty or missing value means no
            // scratch file to clean up.
            String tempPath = model.getFromBundle("UPLOAD_TEMP_FILE_KEY");
            if (!TextUtils.isEmpty(tempPath)) {
                deleteScratchFile(new File(tempPath));
            }
            return;
        } catch (Exception e) {
            Log.e("SYNC_HANDLER", "Error:", e);
            return;
        }
    }

    /**
     * The document manager uses idColumnValue alone. Other locations need both tableEId and
     * idColumnValue to be non-empty. Empty or null parts go to AppLog.fail.
     */
    public static String getRemoteName(DeleteRecord record, SYNC_REMOTE_LOC loc) {
        String name = record.idColumnValue;
        String tableEId = record.eId;
        if (loc == SYNC_REMOTE_LOC.DOCUMENT_MANAGER_LOCATION) {
            if (name == null || name.isEmpty()) {
                name = null;
            }
        } else if (tableEId != null && !tableEId.isEmpty() && name != null && !name.isEmpty()) {
            // For example eId "abc" and id "12" give "abc_12.jpg"; the document manager would use
            // "12" alone.
            name = tableEId + "_" + name + ".jpg";
        } else {
            name = null;
        }
        if (name != null && !name.isEmpty()) {
            return name;
        }
        // Reached when the chosen name is null or empty.
        AppLog.throwIOException("Cloud deletion information is incomplete");
        return null;
    }

    public static CONFLICT_MODE getConflictMode() {
        try {
            PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
            String defaultName = CONFLICT_MODE.UNDEFINED.name();
            // An unknown stored name makes valueOf throw; the exception is logged and UNDEFINED is
            // returned.
            return CONFLICT_MODE.valueOf(preferences.prefs.getString("CURRENT_SYNC_CONFLICT_MODE", defaultName));
        } catch (Exception e) {
            ErrorLogger.log(e);
            return CONFLICT_MODE.UNDEFINED;
        }
    }

    public static NewDocumentDateFormatEnum getDateFormat() {
        try {
            PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
            String defaultName = NewDocumentDateFormatEnum.SHORT.name();
            // A bad stored value falls back to SHORT without logging.
            return NewDocumentDateFormatEnum.valueOf(preferences.prefs.getString("CURRENT_DATE_FORMAT", defaultName));
        } catch (Exception e) {
            return NewDocumentDateFormatEnum.SHORT;
        }
    }

    public static String buildFolderTitle() {
        String str;
        // Each non-empty part is followed by a space, and the trailing space is trimmed at the
        // end; prefix "Scan", date and time hidden, postfix "A" give "Scan A".
        if (!TextUtils.isEmpty(getPrefixFolderName())) {
            str = getPrefixFolderName() + " ";
        } else {
            str = "";
        }
        PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
        boolean dateVisibleByDefault = ResourceHelper.getBoolean(R.bool.current_date_visibility_dv);
        // The date is shown when the CURRENT_DATE flag is set, falling back to the resource
        // default, and getCurrentDate returns a non-empty string; a formatting failure returns ""
        // and so drops the date.
        if (preferences.prefs.getBoolean("CURRENT_DATE", dateVisibleByDefault) && !TextUtils.isEmpty(getCurrentDate())) {
            str = new StringBuilder(str).append(getCurrentDate()).append(" ").toString();
        }
        PreferenceStore timePreferences = ModuleAppConfig.instance.getPreferenceHelper();
        boolean timeVisibleByDefault = ResourceHelper.getBoolean(R.bool.current_time_visibility_dv);
        if (timePreferences.prefs.getBoolean("CURRENT_TIME", timeVisibleByDefault) && !TextUtils.isEmpty(getCurrentTime())) {
            str = new StringBuilder(str).append(getCurrentTime()).append(" ").toString();
        }
        if (!TextUtils.isEmpty(getPostfixFolderName())) {
            str = new StringBuilder(str).append(getPostfixFolderName()).toString();
        }
        // When every part is empty the app's doc_scanner string becomes the title.
        if (TextUtils.isEmpty(str)) {
            str = ModuleAppConfig.instance.getString(R.string.doc_scanner);
        }
        return DocScannerUtils2.sanitizeFileName(str.trim(), false);
    }

    public static String getCurrentDate() {
        try {
            Locale locale = ModuleAppConfig.currentLocale;
            // The date pattern comes from the stored date format enum, and the result is sanitised
            // so it can sit in a folder name.
            return DocScannerUtils2.sanitizeFileName(getDateFormat().createDateFormat(ModuleAppConfig.instance).format(new Date()), false);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return "";
        }
    }

    public static String getCurrentTime() {
        try {
            Locale locale = ModuleAppConfig.currentLocale;
            NewDocumentTimeFormatEnum timeFormat = getTimeFormat();
            // The two named formats use fixed 12-hour patterns with an am/pm marker; every other
            // value uses the system time format for the app context.
            String time = (timeFormat == NewDocumentTimeFormatEnum.HH_MM_SS
                    ? new SimpleDateFormat("hh-mm-ss aa", Locale.getDefault())
                    : timeFormat == NewDocumentTimeFormatEnum.MM_HH_SS
                    ? new SimpleDateFormat("mm-hh-ss aa", Locale.getDefault())
                    : DateFormat.getTimeFormat(ModuleAppConfig.instance)).format(new Date()).replaceAll(":", "-")
                    .replaceAll("_", "-");
            return DocScannerUtils2.sanitizeFileName(time, false);
        } catch (Exception e) {
            // Any failure is logged and turned into "", which buildFolderTitle treats as no time.
            ErrorLogger.log(e);
            return "";
        }
    }

    public static String getPostfixFolderName() {
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("POSTFIX_FOLDER_NAME", "");
    }

    /**
     * Abstract hooks for subclasses; none of the static helpers above calls any of the four, so
     * implementations can vary without changing them.
     */
    public abstract String[] getNames(Class type);

    public abstract boolean isValidModel(Class type);

    public abstract Method findMethod(Class type, Field field);

    public abstract Constructor findConstructor(Class type);
}
