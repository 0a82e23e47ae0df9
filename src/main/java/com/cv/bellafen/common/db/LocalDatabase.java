/*
 * Keeps one process-wide SQLite store named DSLocalDatabase at version 12 for local bookkeeping.
 * It holds key/value sync state, delete snapshots, per-document sync status, a cloud upload queue,
 * OCR text, an auto-OCR queue, a cloud file map and flags for files missing on the server.
 * onCreate and onUpgrade run the same ten CREATE TABLE IF NOT EXISTS statements, so an upgraded
 * file ends up with the same set of tables as a new one; onUpgrade also drops two older map
 * tables. Callers reach the store through getInstance, which builds it lazily from
 * ModuleAppConfig.instance. Most instance methods are synchronized on the helper. Many of them log
 * errors and return empty or null, but some let exceptions reach the caller.
 */
package com.cv.bellafen.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.OcrSearchResult;
import unnamed.OrientationMetadata;
import unnamed.UploadRecord;

public class LocalDatabase extends SQLiteOpenHelper {


    /**
     * Stays null until the first getInstance call; the field is public, so any code can replace
     * it.
     */
    public static LocalDatabase instance;

    /**
     * Static synchronized, so two threads cannot each build their own helper;
     * ModuleAppConfig.instance must already be set before the first call.
     */
    public static synchronized LocalDatabase getInstance() {
        if (instance == null) {
            instance = new LocalDatabase(ModuleAppConfig.instance, "DSLocalDatabase", null, 12);
        }

        return instance;
    }

    /**
     * Accepts null and swallows exceptions from close, so it can be called from finally blocks.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {

            }
        }
    }

    public LocalDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the file has no stored version yet.
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_state (state_key TEXT PRIMARY KEY, state_value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS FILE_SYNC_TABLE(FILE_ID TEXT,FILE_LOCATION TEXT,LAST_SNAPSHOT_VALUE TEXT,PRIMARY KEY (FILE_ID,FILE_LOCATION))");
        db.execSQL("CREATE TABLE IF NOT EXISTS DELETE_SNAPSHOT(ID TEXT PRIMARY KEY,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS security_profile_table(security_id INTEGER PRIMARY KEY , global_password TEXT , email TEXT , security_question1 TEXT , security_question2 TEXT , security_answer1 TEXT , security_answer2 TEXT , security_created_date TEXT , new_modification_date TEXT   )");
        db.execSQL("CREATE TABLE IF NOT EXISTS DOCUMENT_SYNC_STATUS_TABLE(DOCUMENT_ID TEXT PRIMARY KEY,STATUS INTEGER DEFAULT 0,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS LOCAL_OCR_DATA_TABLE(ocr_image_id INTEGER PRIMARY KEY,ocr_folder_id INTEGER ,image_ocr_text TEXT ,image_ocr_json_text TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS AUTO_OCR_QUEUE_TABLE(ocr_image_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS upload_cloud(upload_cloud_id INTEGER PRIMARY KEY,upload_document_id INTEGER ,upload_pdf_path TEXT ,upload_format TEXT ,upload_date TEXT ,upload_status TEXT, upload_status_msg TEXT, cloud_unique_id TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS cloud_files_map_v2 (cloud_files_map_primary_key_file_id TEXT PRIMARY KEY, cloud_files_dir_path TEXT, cloud_files_data TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_file_missing_table(table_name TEXT,document_id TEXT PRIMARY KEY,exist_in_server INTEGER DEFAULT 1)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_state (state_key TEXT PRIMARY KEY, state_value TEXT)");
        db.execSQL("DROP TABLE IF EXISTS cloud_dir_file_map");
        db.execSQL("CREATE TABLE IF NOT EXISTS FILE_SYNC_TABLE(FILE_ID TEXT,FILE_LOCATION TEXT,LAST_SNAPSHOT_VALUE TEXT,PRIMARY KEY (FILE_ID,FILE_LOCATION))");
        db.execSQL("CREATE TABLE IF NOT EXISTS DELETE_SNAPSHOT(ID TEXT PRIMARY KEY,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS security_profile_table(security_id INTEGER PRIMARY KEY , global_password TEXT , email TEXT , security_question1 TEXT , security_question2 TEXT , security_answer1 TEXT , security_answer2 TEXT , security_created_date TEXT , new_modification_date TEXT   )");
        db.execSQL("CREATE TABLE IF NOT EXISTS DOCUMENT_SYNC_STATUS_TABLE(DOCUMENT_ID TEXT PRIMARY KEY,STATUS INTEGER DEFAULT 0,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS LOCAL_OCR_DATA_TABLE(ocr_image_id INTEGER PRIMARY KEY,ocr_folder_id INTEGER ,image_ocr_text TEXT ,image_ocr_json_text TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS AUTO_OCR_QUEUE_TABLE(ocr_image_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS upload_cloud(upload_cloud_id INTEGER PRIMARY KEY,upload_document_id INTEGER ,upload_pdf_path TEXT ,upload_format TEXT ,upload_date TEXT ,upload_status TEXT, upload_status_msg TEXT, cloud_unique_id TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS cloud_files_map_v2 (cloud_files_map_primary_key_file_id TEXT PRIMARY KEY, cloud_files_dir_path TEXT, cloud_files_data TEXT);");
        // The drop is wrapped so that if it fails, the error is logged and the last CREATE below
        // still runs.
        try {
            db.execSQL("DROP TABLE IF EXISTS cloud_files_map");
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_file_missing_table(table_name TEXT,document_id TEXT PRIMARY KEY,exist_in_server INTEGER DEFAULT 1)");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Keep
    public synchronized void flushChanges() {
        // Closes the current connection and reopens it; there is no try/catch here, so a failure
        // to open reaches the caller.
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.close();
        }

        db = getWritableDatabase();
    }



    /**
     * Passing a null where clause deletes every row in cloud_files_map_v2. Unlike most methods
     * here, this one is not synchronized. Failures are logged.
     */
    public final void clearCloudFilesMap() {
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.delete("cloud_files_map_v2", null, null);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final synchronized void deleteCloudFile(FSFileModel model, SYNC_REMOTE_LOC syncLocation) {
        SQLiteDatabase database = getWritableDatabase();
        // The key is built the same way as in buildFileKey, so a row saved under that key for this
        // location is removed; errors reach the caller.
        database.delete("cloud_files_map_v2",
                "cloud_files_map_primary_key_file_id=?",
                new String[]{buildFileKey(model, syncLocation.name())});
    }

    /**
     * Joins the location name and the model's document ID with three underscores, so location X
     * and document 42 give the key X___42.
     */
    public static String buildFileKey(FSFileModel model, String syncLocationName) {
        return new StringBuilder(syncLocationName).append("___")
                .append(model.getDocID())
                .toString();
    }

    /**
     * The HashSet removes duplicates, and null or empty IDs are skipped. If the read fails, the
     * error is logged and whatever was gathered so far is returned.
     */
    public final synchronized HashSet getDeleteSnapshotIds() {
        HashSet ids = new HashSet<>();
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM DELETE_SNAPSHOT", null);
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                if (!TextUtils.isEmpty(id)) {
                    ids.add(id);
                }
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error while getting delete snapshot records", e);
        } finally {
            closeCursor(cursor);
        }

        return ids;
    }

    public final synchronized void addDeleteSnapshot(String id) {
        SQLiteDatabase database = getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put("ID", id);
        // The time is stored in milliseconds; because the column has TEXT affinity, SQLite keeps
        // it as text.
        values.put("new_modification_date", System.currentTimeMillis());
        // CONFLICT_IGNORE keeps an existing row, so adding an ID a second time leaves its first
        // timestamp in place.
        database.insertWithOnConflict("DELETE_SNAPSHOT", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }


    public final synchronized void saveUploadRecord(UploadRecord uploadRecord) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("upload_cloud_id", uploadRecord.uploadCloudId);
            values.put("upload_document_id", uploadRecord.documentId);
            values.put("upload_pdf_path", uploadRecord.pdfPath);
            // If uploadFormat or uploadStatus is null, name() throws; the exception is caught
            // below and nothing is saved.
            values.put("upload_format", uploadRecord.uploadFormat.name());
            values.put("upload_date", uploadRecord.uploadDate);
            values.put("upload_status", uploadRecord.uploadStatus.name());
            values.put("upload_status_msg", uploadRecord.statusMessage);
            values.put("cloud_unique_id", uploadRecord.cloudUniqueId);
            // upload_cloud_id is the primary key, so saving a record with an existing ID replaces
            // that whole row.
            database.insertWithOnConflict("upload_cloud", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            values.toString();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Does nothing if either argument is empty; otherwise the flag is stored as 1 or 0.
     */
    public final synchronized void saveFileMissing(String tableName, String documentId, boolean fileExist) {
        try {
            if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(documentId)) {
                SQLiteDatabase database = this.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("table_name", tableName);
                values.put("document_id", documentId);
                values.put("exist_in_server", fileExist ? 1 : 0);
                // document_id alone is the primary key, so a new record for the same document
                // replaces the old one even when tableName is different.
                database.insertWithOnConflict("sync_file_missing_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final synchronized void deleteFileMissing(String tableName, String documentId) {
        try {
            if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(documentId)) {
                SQLiteDatabase database = getWritableDatabase();
                // Both the table name and the document ID must match for a row to be deleted; any
                // Throwable is logged.
                database.delete("sync_file_missing_table", "table_name=? AND document_id=?", new String[]{tableName, documentId});
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Returns null when an argument is empty, when no row matches, or when the query fails.
     * Otherwise the server-exists flag is carried in the reversed field of the returned object.
     */
    public final synchronized OrientationMetadata getFileMissingRecord(String tableName, String documentId) {
        if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(documentId)) {
            Cursor cursor = null;

            try {
                SQLiteDatabase database = this.getReadableDatabase();
                cursor = database.query("sync_file_missing_table", null, "table_name=? AND document_id=?", new String[]{tableName, documentId}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Any stored value other than 1 is read as false.
                    boolean existInServer = cursor.getInt(cursor.getColumnIndexOrThrow("exist_in_server")) == 1;
                    OrientationMetadata fileRecordExistMode = new OrientationMetadata(7, false);
                    fileRecordExistMode.reversed = existInServer;
                    return fileRecordExistMode;
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
                return null;
            } finally {
                closeCursor(cursor);
            }

            return null;
        } else {
            return null;
        }
    }



    public final synchronized void saveSyncState(String key, String value) {
        SQLiteDatabase database = getWritableDatabase();
        // A null value removes the key, so a later getSyncState for that key returns null.
        if (value == null) {
            database.delete("sync_state", "state_key=?", new String[]{key});
            return;
        } else {
            ContentValues values = new ContentValues();
            values.put("state_key", key);
            values.put("state_value", value);
            // The conflict code 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing key's value
            // is overwritten; insertWithOnConflict returns -1 on failure, which is turned into an
            // exception.
            long rowId = database.insertWithOnConflict("sync_state", null, values, 5);
            if (rowId < 0L) {
                throw new IllegalStateException("Cannot save sync progress");
            }
        }
    }

    public final synchronized void incrementGeneration() {
        SQLiteDatabase database = getWritableDatabase();

        // The seed row must be written first so that the UPDATE always finds a row. With no row
        // yet, '0' is inserted and then raised to 1; a stored '1' becomes 2.
        database.execSQL("INSERT OR IGNORE INTO sync_state(state_key,state_value) VALUES('generation','0')");
        database.execSQL("UPDATE sync_state SET state_value=CAST(state_value AS INTEGER)+1 WHERE state_key='generation'");
    }

    public final synchronized String getSyncState(String key) {
        SQLiteDatabase database = getReadableDatabase();
        // try-with-resources closes the cursor. The result is null when the key is absent, and
        // query errors reach the caller.
        try (Cursor cursor = database.query("sync_state", new String[]{"state_value"}, "state_key=?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }


    public final synchronized void addDocumentSyncStatus(String tableName, ContentValues values) {
        try {
            // Only rows for the image_items table are tracked; their folder_id is used as the
            // document ID, and rows with no folder_id are skipped.
            if (TextUtils.equals(tableName, "image_items")) {
                String documentId = values.getAsString("folder_id");
                if (!TextUtils.isEmpty(documentId)) {
                    SQLiteDatabase database = getWritableDatabase();

                    ContentValues statusValues = new ContentValues();
                    statusValues.put("DOCUMENT_ID", documentId);
                    statusValues.put("STATUS", 0);
                    // A new document starts with STATUS 0, and CONFLICT_IGNORE leaves an existing
                    // document's status as it is.
                    database.insertWithOnConflict("DOCUMENT_SYNC_STATUS_TABLE", null, statusValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final synchronized void updateUploadStatus(long uploadId, UploadStatusEnum status, String errorMsg) {
        try {
            ContentValues values = new ContentValues();
            values.put("upload_status", status.name());
            // The status is always written, but the message is only written when it is non-empty,
            // so an older message stays when none is given.
            if (!TextUtils.isEmpty(errorMsg)) {
                values.put("upload_status_msg", errorMsg);
            }

            SQLiteDatabase database = getWritableDatabase();
            // The numeric ID goes straight into the where clause; if no row has that ID, nothing
            // changes.
            database.update("upload_cloud", values, "upload_cloud_id=" + uploadId, null);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final synchronized void updateUploadPdfPath(long uploadId, String pdfLocation) {
        try {
            // An empty path returns early and leaves the stored path as it is.
            if (TextUtils.isEmpty(pdfLocation)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("upload_pdf_path", pdfLocation);

            SQLiteDatabase database = getWritableDatabase();
            database.update("upload_cloud", values, "upload_cloud_id=" + uploadId, null);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    public final synchronized void deleteDocumentSyncStatus(long doucmentId) {
        SQLiteDatabase database = getWritableDatabase();
        // DOCUMENT_ID is TEXT, so the ID is matched as a string: 17 matches the row whose ID is
        // "17".
        database.delete("DOCUMENT_SYNC_STATUS_TABLE",
                "DOCUMENT_ID=?",
                new String[]{String.valueOf(doucmentId)});
    }

    public final synchronized ArrayList getAutoOcrQueueIds() {
        ArrayList ids = new ArrayList();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getReadableDatabase();
            cursor = database.query("AUTO_OCR_QUEUE_TABLE",
                    new String[]{"ocr_image_id"},
                    null, null, null, null, null);

            while (cursor.moveToNext()) {
                // Each ID is boxed to a Long. If the read fails, the error is logged and the IDs
                // gathered so far are returned.
                ids.add(cursor.getLong(cursor.getColumnIndex("ocr_image_id")));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }
        return ids;
    }

    public final synchronized ArrayList<UploadRecord> getWaitingUploads() {
        // Matches rows whose status text is exactly WAITING. upload_date is TEXT, so the rows are
        // ordered by string comparison.
        return queryUploads("Select * from upload_cloud WHERE upload_status = '" + UploadStatusEnum.WAITING.name()
                + "' ORDER By upload_date");
    }

    /**
     * Runs the given SQL exactly as written. The result must include every column read below,
     * because a missing column makes getColumnIndex return -1 and the read fail. In that case the
     * error is logged and the records built so far are returned.
     */
    public final synchronized ArrayList<UploadRecord> queryUploads(String SQL) {
        ArrayList<UploadRecord> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery(SQL, null);
            while (cursor.moveToNext()) {
                UploadRecord uploadRec = new UploadRecord();
                uploadRec.uploadCloudId = cursor.getLong(cursor.getColumnIndex("upload_cloud_id"));
                uploadRec.documentId = cursor.getLong(cursor.getColumnIndex("upload_document_id"));
                uploadRec.pdfPath = cursor.getString(cursor.getColumnIndex("upload_pdf_path"));
                uploadRec.uploadDate = cursor.getString(cursor.getColumnIndex("upload_date"));

                UploadFormatEnum uploadFormatEnum;
                uploadFormatEnum = null;
                String uploadFormat = cursor.getString(cursor.getColumnIndex("upload_format"));
                try {
                    // valueOf throws on an unknown or null name, so such rows fall back to JPG
                    // after the error is logged.
                    uploadFormatEnum = UploadFormatEnum.valueOf(uploadFormat);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    uploadFormatEnum = UploadFormatEnum.JPG;
                }
                uploadRec.uploadFormat = uploadFormatEnum;

                UploadStatusEnum uploadStatusEnum;
                uploadStatusEnum = null;
                String uploadStatus = cursor.getString(cursor.getColumnIndex("upload_status"));
                try {
                    // In the same way, an unrecognised or null status is read as WAITING.
                    uploadStatusEnum = UploadStatusEnum.valueOf(uploadStatus);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    uploadStatusEnum = UploadStatusEnum.WAITING;
                }
                uploadRec.uploadStatus = uploadStatusEnum;

                uploadRec.statusMessage = cursor.getString(cursor.getColumnIndex("upload_status_msg"));
                uploadRec.cloudUniqueId = cursor.getString(cursor.getColumnIndex("cloud_unique_id"));
                items.add(uploadRec);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }
        return items;
    }

    public final synchronized String getOcrText(long imageId, String tableName) {
        String ocrResult = null;
        // tableName is used as the column to select from LOCAL_OCR_DATA_TABLE.
        String selectQuery = " SELECT " + tableName + " FROM LOCAL_OCR_DATA_TABLE WHERE ocr_image_id = '" + imageId + "'";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            // ocr_image_id is the primary key, so there is at most one row; if there is none, the
            // result stays null.
            do {
                ocrResult = cursor.getString(cursor.getColumnIndex(tableName));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ocrResult;
    }

    public final synchronized OcrSearchResult searchOcrResults(String searchTerm, Long folderId) {
        // Each word is passed through Pattern.quote so its characters match literally, and the
        // words are joined with | so that any one word matches. For example, "Red invoice" matches
        // text containing "INVOICE 12" because the pattern ignores case.
        String[] words = DocScannerUtils2.splitWhitespace(searchTerm);
        if (words == null) {
            words = new String[0];
        }
        // With no words, filtering is off and every row in scope is returned.
        boolean filterWords = words.length > 0;
        for (int i = 0; i < words.length; i++) {
            words[i] = Pattern.quote(words[i]);
        }
        StringBuilder pattern = new StringBuilder();
        if (words.length > 0) {
            pattern.append(words[0]);
            for (int i = 1; i < words.length; i++) {
                pattern.append("|");
                pattern.append(words[i]);
            }
        }

        Pattern matchTextPattern = Pattern.compile(pattern.toString(), Pattern.CASE_INSENSITIVE);
        OcrSearchResult ocrSearchResult = new OcrSearchResult();
        // imageIds and folderIds are filled in step, so the same index in both lists refers to the
        // same OCR row.
        ocrSearchResult.imageIds = new ArrayList<Long>();
        ocrSearchResult.folderIds = new ArrayList<Long>();

        StringBuilder selectOcrQuery = new StringBuilder();
        // A null folderId or -1 searches every folder; any other value limits the rows to that
        // folder.
        if (folderId != null && folderId != -1) {
            selectOcrQuery.append(" WHERE ocr_folder_id = " + folderId + " ");
        }
        String selectQuery = " SELECT ocr_image_id,ocr_folder_id,image_ocr_text FROM LOCAL_OCR_DATA_TABLE" + selectOcrQuery.toString();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String ocrText = cursor.getString(cursor.getColumnIndex("image_ocr_text"));
                Long ocrImageId = cursor.getLong(cursor.getColumnIndex("ocr_image_id"));
                long ocrFolderId = cursor.getLong(cursor.getColumnIndex("ocr_folder_id"));
                if (filterWords) {
                    // When filtering, rows with empty OCR text are skipped, because they cannot
                    // match.
                    if (!TextUtils.isEmpty(ocrText)) {
                        Matcher matcher = matchTextPattern.matcher(ocrText);
                        if (matcher.find()) {
                            ocrSearchResult.imageIds.add(ocrImageId);
                            ocrSearchResult.folderIds.add(ocrFolderId);
                        }
                    }
                } else {
                    //SEARCH OCR OF FOLDER
                    ocrSearchResult.imageIds.add(ocrImageId);
                    ocrSearchResult.folderIds.add(ocrFolderId);

                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ocrSearchResult;
    }


}
