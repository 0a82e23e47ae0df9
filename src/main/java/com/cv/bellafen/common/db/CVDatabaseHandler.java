/*
 * Keeps the scanner's local SQLite database: it creates and upgrades the schema, and it reads and
 * writes documents (the folder table), the buckets that hold them (nested through
 * parent_bucket_id), pages (image_items), OCR items, passport photo sizes, cloud connections,
 * watermarks and sync preferences. One shared instance from getInstance caches a database handle
 * in the database field, and getDatabase reopens that handle whenever it is null or closed. Most
 * writes call touchModificationDate before the update. That call stamps new_modification_date,
 * bumps the LocalDatabase generation and can schedule a sync. Reads build a WHERE clause that
 * starts with "1=1" and turn rows into models through fillFolder, fillImage and bucketFromCursor.
 * Reorders write item_sequence inside one transaction, and logOrderingSaved runs only after the
 * commit.
 */
package com.cv.bellafen.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SearchResults;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.misc.SORTBY;
import com.cv.bellafen.common.misc.SType;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import org.greenrobot.eventbus.EventBus;

import unnamed.BannerFetchCallback;
import unnamed.BucketItem2;
import unnamed.CaptureSessionStore;
import unnamed.CategoryDbUtils;
import unnamed.CloudAccount;
import unnamed.DeleteRecord;
import unnamed.DocScannerUtils2;
import unnamed.DocumentQuery;
import unnamed.ErrorLogger;
import unnamed.ExportHelper;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.FolderQuery;
import unnamed.ImageCountSummary;
import unnamed.NaturalOrderComparator;
import unnamed.OcrItem;
import unnamed.OcrSearchResult;
import unnamed.PassportPhotoItem;
import unnamed.PhotoUnitItem;
import unnamed.PlacementOptions;
import unnamed.ScanUtils;
import unnamed.SortOrderHelper;
import unnamed.TableRowFilter;
import unnamed.Utils2;

/**
 * Extends SQLiteOpenHelper, and the schema version is the 40 passed in getInstance. Many instance
 * methods are synchronized on this object, so their calls through the shared database field do not
 * interleave.
 */
public class CVDatabaseHandler extends SQLiteOpenHelper {


    /**
     * Copies the documentIds in list order, so a folder's index in the list becomes its
     * item_sequence. Example: [A(12), B(7)] gives folder 12 the sequence 0 and folder 7 the
     * sequence 1.
     */
    public synchronized void updateSequence(ArrayList<FolderListItem> folderListItems) {
        ArrayList<Long> folderIds = new ArrayList<>();
        for (FolderListItem folderListItem : folderListItems) {
            folderIds.add(folderListItem.documentId);
        }
        updateFolderSequence(folderIds, "folder", "folder_id");
    }


    /**
     * Does nothing when zero rows changed, so a reorder that left everything in place does not
     * bump the generation. A failure to bump is logged through SortOrderHelper and swallowed, so a
     * saved order is never undone by it. No sync is scheduled here, unlike touchModificationDate
     * called with triggerSync true.
     */
    public static void logOrderingSaved(int changedRows, String tableName) {
        if (changedRows == 0) {
            return;
        }
        try {
            LocalDatabase.getInstance().incrementGeneration();
        } catch (RuntimeException e) {
            SortOrderHelper.logOrderingError("dirty_generation", e);
        }
        try {
            Log.d("CloudSync", "ordering_saved table=" + tableName + " changedRows=" + changedRows + " sync=next_trigger");
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * The cursor must sit on a bucket row that has all the columns read below.
     * new_modification_date is the only optional column: it is read only when getColumnIndex finds
     * it, so projections without it still work.
     */
    public static BucketItem2 bucketFromCursor(Cursor cursor) {
        BucketItem2 bucketItem = new BucketItem2("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");

        long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
        long parentBucketId = cursor.getLong(cursor.getColumnIndex("parent_bucket_id"));
        String bucketName = cursor.getString(cursor.getColumnIndex("bucket_name"));
        String createDate = cursor.getString(cursor.getColumnIndex("create_date"));
        // The verson_count column holds the bucket's position; updateBucket writes position back
        // into the same column.
        int versionCount = cursor.getInt(cursor.getColumnIndex("verson_count"));
        int deleted = cursor.getInt(cursor.getColumnIndex("deleted"));

        if (cursor.getColumnIndex("new_modification_date") >= 0) {
            bucketItem.modificationDate = cursor.getString(cursor.getColumnIndex("new_modification_date"));
        }

        bucketItem.bucketId = bucketId;
        bucketItem.parentId = parentBucketId;
        bucketItem.name = bucketName;
        bucketItem.dateAdded = createDate;
        bucketItem.position = versionCount;
        bucketItem.deleted = deleted;
        bucketItem.locked = cursor.getInt(cursor.getColumnIndex("is_locked"));
        bucketItem.setColor(cursor.getString(cursor.getColumnIndex("bucket_color")));
        // Only the stored value 1 reads as a default bucket; 0, NULL or any other number reads as
        // false.
        bucketItem.defaultBucket = cursor.getInt(cursor.getColumnIndex("default_bucket")) == 1;

        return bucketItem;
    }


    public CVDatabaseHandler(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }


    /**
     * The cached handle that getDatabase returns. onCreate sets it, getInstance clears it, and
     * callers that close the database (flushChanges, the passport photo readers) leave it closed
     * until getDatabase replaces it.
     */
    public SQLiteDatabase database;

    /**
     * Reopens through getWritableDatabase when the cached handle is null or closed, so a caller
     * that closed the database does not break the next caller. Synchronization keeps two threads
     * from swapping the field at the same time.
     */
    public final synchronized SQLiteDatabase getDatabase() {
        if (this.database == null || !this.database.isOpen()) {
            this.database = this.getWritableDatabase();
        }
        return database;
    }

    //Keep this as singleton so that we can have single instance
    public static CVDatabaseHandler instance;

    /**
     * Builds the instance lazily from ModuleAppConfig.instance, with the database name
     * "CvDocScanner" and schema version 40. Clearing the database field makes the first
     * getDatabase call open the file.
     */
    public static synchronized CVDatabaseHandler getInstance() {
        if (instance == null) {
            instance = new CVDatabaseHandler(ModuleAppConfig.instance,
                    "CvDocScanner",
                    null,
                    40);
            instance.database = null;
        }
        return instance;
    }

    /**
     * Closes the current handle and opens a new one through the helper. The database field still
     * holds the closed handle afterwards, so the next getDatabase call sees it as closed and
     * replaces it.
     */
    @Keep
    public synchronized void flushChanges() {
        SQLiteDatabase database = getDatabase();
        if (database != null) {
            database.close();
        }
        this.getWritableDatabase();
    }


    /**
     * Runs only for a new database file and creates every table in its current shape. onUpgrade
     * repeats these CREATE statements with IF NOT EXISTS, so a new column or table has to be added
     * in both places. sync_preferences is not created here; onOpen creates it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;

        // folder_pin_timestamp holds epoch milliseconds and is 0 when the folder is not pinned.
        // is_cloud_sync is 0 for no sync and -1 for pending, as set by disableFolderSync and
        // resetFolderCloudSync.
        db.execSQL("CREATE TABLE IF NOT EXISTS folder(folder_id INTEGER PRIMARY KEY,bucket_id INTEGER DEFAULT 0,folder_name TEXT ,deleted INTEGER DEFAULT 0,create_date DATETIME DEFAULT CURRENT_TIMESTAMP ,folder_trashed_date DATETIME  ,verson_count INTEGER DEFAULT 0  ,folder_trashed TEXT ,last_used DATETIME ,folder_favorite_date DATETIME ,folder_favorite INTEGER DEFAULT 0 ,item_sequence INTEGER DEFAULT 0 ,new_modification_date TEXT ,is_locked INTEGER DEFAULT 0 ,image_sorting_mode TEXT ,document_category TEXT ,document_subtype TEXT ,document_page_count INTEGER DEFAULT 0 ,new_entry_flag INTEGER DEFAULT 0 ,is_cloud_sync INTEGER DEFAULT 0 ,cloud_sync_date TEXT ,folder_pin INTEGER DEFAULT 0 ,folder_pin_timestamp INTEGER DEFAULT 0 )");
        db.execSQL("CREATE TABLE IF NOT EXISTS bucket(bucket_id INTEGER PRIMARY KEY,parent_bucket_id INTEGER DEFAULT 0,bucket_name TEXT,deleted INTEGER DEFAULT 0,update_date  TEXT,verson_count INTEGER DEFAULT 0  ,create_date DATETIME DEFAULT CURRENT_TIMESTAMP ,item_sequence INTEGER DEFAULT 0 ,new_modification_date TEXT ,is_locked INTEGER DEFAULT 0 ,bucket_color TEXT ,default_bucket INTEGER DEFAULT 0  )");
        // image_trashed is text: insertImage writes 'true' or 'false', and older rows may hold
        // NULL. This is why imageTrashedClause treats NULL as not trashed.
        db.execSQL("CREATE TABLE IF NOT EXISTS image_items(image_id INTEGER PRIMARY KEY,folder_id INTEGER,image_name TEXT,image_path TEXT,original_image_path TEXT,create_date string,item_sequence INTEGER DEFAULT 99999,cloud_sync INTEGER DEFAULT 0,image_cloud_sync_date INTEGER DEFAULT 0,deleted DATETIME DEFAULT CURRENT_TIMESTAMP ,image_trashed_date DATETIME  ,image_favorite INTEGER DEFAULT 0 ,image_favorite_date DATETIME ,image_trashed TEXT ,new_entry_flag INTEGER DEFAULT 0 ,image_ocr_json_text TEXT ,image_ocr_text TEXT ,new_modification_date TEXT ,image_edit_time TEXT ,notes_on_image TEXT ,image_edge_detectes_points TEXT ,image_filter_applied TEXT ,image_edit_rotation TEXT ,image_type TEXT ,image_edit_data TEXT ,image_filter_strength_config TEXT  )");
        // The primary key is (conn_type, account_name, unique_id), so insertCloudConnection
        // replaces a row only when all three match.
        db.execSQL("CREATE TABLE IF NOT EXISTS cloud_connections(conn_type TEXT,account_name TEXT,unique_id TEXT,path TEXT,name TEXT,nick_name TEXT, username TEXT, image_path TEXT, PRIMARY KEY (conn_type,account_name,unique_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS ocr_items(ocr_id TEXT PRIMARY KEY,ocr_name TEXT,ocr_path TEXT  )");
        db.execSQL("CREATE TABLE IF NOT EXISTS delete_table_new(primary_id INTEGER PRIMARY KEY,table_name TEXT ,table_id_column_name TEXT ,table_id_column_value TEXT ,table_e_id TEXT ,new_modification_date TEXT )");
        // id is given explicitly by insertWatermark, and getWatermarks reads only ids 1 and 2, so
        // this table works as a pair of fixed slots.
        db.execSQL("CREATE TABLE IF NOT EXISTS watermark_data(id INTEGER PRIMARY KEY AUTOINCREMENT,watermar_json TEXT NOT NULL,timestamp TEXT,watermark_created_date TEXT,watermark_modified_date TEXT)");
        // search_text is the key, so inserting the same search again with CONFLICT_REPLACE swaps
        // the row instead of adding one.
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history(search_text TEXT PRIMARY KEY,search_date DATETIME ,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS passport_photo_dimension(photo_id INTEGER PRIMARY KEY,photo_width TEXT,photo_height TEXT,photo_unit TEXT,photo_dpi INTEGER,created_date DATETIME DEFAULT CURRENT_TIMESTAMP,photo_trashed TEXT,trashed_date DATETIME ,item_sequence INTEGER DEFAULT 0,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS passport_photo_unit(unit_id INTEGER PRIMARY KEY,unit_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS category_table(category_id INTEGER PRIMARY KEY , category_name TEXT , category_created_date TEXT , new_modification_date TEXT , category_item_sequence INTEGER DEFAULT 0  )");
        db.execSQL("CREATE TABLE IF NOT EXISTS category_items_table(category_item_id INTEGER PRIMARY KEY , category_id INTEGER , from_table_name TEXT , new_modification_date TEXT , document_id INTEGER   )");

    }

    /**
     * Runs on every open, so databases at any schema version gain sync_preferences without a
     * version bump. A read-only handle is skipped because execSQL cannot create a table there. An
     * SQLException is logged and rethrown, so the open fails instead of going on without the
     * table.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        try {
            if (!db.isReadOnly()) {
                ensureSyncPreferencesTable(db);
            }
        } catch (SQLException e) {
            SortOrderHelper.logOrderingError("table_open", e);
            throw e;
        }
    }

    private static void ensureSyncPreferencesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_preferences (preference_key TEXT PRIMARY KEY,preference_value TEXT,new_modification_date INTEGER DEFAULT 0)");
    }

    /**
     * Runs once when the stored version is below 40. The oldest steps are gated by oldVersion
     * because ALTER TABLE ADD COLUMN fails on a column that already exists. Every later step
     * checks the schema first, so running it again on a partly upgraded database does no harm.
     * Example: oldVersion 5 skips the < 3 and < 4 steps and runs the < 7 block.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs first so that cloud_connections exists before addColumnIfMissing adds its username
        // and image_path columns further down.
        db.execSQL("CREATE TABLE IF NOT EXISTS cloud_connections(conn_type TEXT,account_name TEXT,unique_id TEXT,path TEXT,name TEXT,nick_name TEXT, username TEXT, image_path TEXT, PRIMARY KEY (conn_type,account_name,unique_id))");
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN item_sequence INTEGER DEFAULT 99999;");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN cloud_sync INTEGER DEFAULT 0;");
        }
        // Databases older than version 7 have no bucket table, so it is created here together with
        // the folder columns that point into it.
        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE folder ADD COLUMN folder_trashed TEXT ");
            db.execSQL("ALTER TABLE folder ADD COLUMN folder_trashed_date DATETIME  ");
            db.execSQL("ALTER TABLE folder ADD COLUMN bucket_id INTEGER");
            db.execSQL("CREATE TABLE IF NOT EXISTS bucket(bucket_id INTEGER PRIMARY KEY,parent_bucket_id INTEGER DEFAULT 0,bucket_name TEXT,deleted INTEGER DEFAULT 0,update_date  TEXT,verson_count INTEGER DEFAULT 0  ,create_date DATETIME DEFAULT CURRENT_TIMESTAMP ,item_sequence INTEGER DEFAULT 0 ,new_modification_date TEXT ,is_locked INTEGER DEFAULT 0 ,bucket_color TEXT ,default_bucket INTEGER DEFAULT 0  )");
            db.execSQL("ALTER TABLE folder ADD COLUMN verson_count INTEGER DEFAULT 0 ");
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_cloud_sync_date DATETIME ");
        }
        // From here on, each column is added only when columnExists reports it missing, not by
        // version number.
        if (!columnExists(db, "image_items", "image_trashed_date")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_trashed_date DATETIME  ");
        }
        if (!columnExists(db, "image_items", "image_trashed")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_trashed TEXT ");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS delete_table_new(primary_id INTEGER PRIMARY KEY,table_name TEXT ,table_id_column_name TEXT ,table_id_column_value TEXT ,table_e_id TEXT ,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS ocr_items(ocr_id TEXT PRIMARY KEY,ocr_name TEXT,ocr_path TEXT  )");
        if (!columnExists(db, "image_items", "image_favorite")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_favorite INTEGER ");
        }
        if (!columnExists(db, "image_items", "image_favorite_date")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_favorite_date DATETIME ");
        }
        if (!columnExists(db, "folder", "folder_favorite")) {
            db.execSQL("ALTER TABLE folder ADD COLUMN folder_favorite INTEGER ");
        }
        if (!columnExists(db, "folder", "folder_favorite_date")) {
            db.execSQL("ALTER TABLE folder ADD COLUMN folder_favorite_date DATETIME ");
        }
        if (!columnExists(db, "folder", "last_used")) {
            db.execSQL("ALTER TABLE folder ADD COLUMN last_used DATETIME ");
        }
        if (!columnExists(db, "image_items", "image_ocr_text")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_ocr_text TEXT ");
        }
        if (!columnExists(db, "folder", "item_sequence")) {
            db.execSQL("ALTER TABLE folder ADD COLUMN item_sequence INTEGER DEFAULT 0 ");
        }
        if (!columnExists(db, "bucket", "item_sequence")) {
            db.execSQL("ALTER TABLE bucket ADD COLUMN item_sequence INTEGER DEFAULT 0 ");
        }
        if (!columnExists(db, "image_items", "image_ocr_json_text")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_ocr_json_text TEXT ");
        }
        if (!columnExists(db, "image_items", "new_entry_flag")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN new_entry_flag INTEGER DEFAULT 0 ");
        }
        // These tables must exist before the addColumnIfMissing calls below. On a missing table
        // columnExists returns false, and the ALTER that follows would throw.
        db.execSQL("CREATE TABLE IF NOT EXISTS watermark_data(id INTEGER PRIMARY KEY AUTOINCREMENT,watermar_json TEXT NOT NULL,timestamp TEXT,watermark_created_date TEXT,watermark_modified_date TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history(search_text TEXT PRIMARY KEY,search_date DATETIME ,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS passport_photo_dimension(photo_id INTEGER PRIMARY KEY,photo_width TEXT,photo_height TEXT,photo_unit TEXT,photo_dpi INTEGER,created_date DATETIME DEFAULT CURRENT_TIMESTAMP,photo_trashed TEXT,trashed_date DATETIME ,item_sequence INTEGER DEFAULT 0,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS passport_photo_unit(unit_id INTEGER PRIMARY KEY,unit_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS category_table(category_id INTEGER PRIMARY KEY , category_name TEXT , category_created_date TEXT , new_modification_date TEXT , category_item_sequence INTEGER DEFAULT 0  )");
        db.execSQL("CREATE TABLE IF NOT EXISTS category_items_table(category_item_id INTEGER PRIMARY KEY , category_id INTEGER , from_table_name TEXT , new_modification_date TEXT , document_id INTEGER   )");
        addColumnIfMissing(db, "bucket", "new_modification_date", "TEXT");
        addColumnIfMissing(db, "folder", "new_modification_date", "TEXT");
        addColumnIfMissing(db, "image_items", "new_modification_date", "TEXT");
        addColumnIfMissing(db, "search_history", "new_modification_date", "TEXT");
        addColumnIfMissing(db, "passport_photo_dimension", "new_modification_date", "TEXT");
        addColumnIfMissing(db, "image_items", "image_edit_time", "TEXT");
        addColumnIfMissing(db, "bucket", "parent_bucket_id", "INTEGER DEFAULT 0 ");
        addColumnIfMissing(db, "bucket", "is_locked", "INTEGER DEFAULT 0 ");
        addColumnIfMissing(db, "folder", "is_locked", "INTEGER DEFAULT 0 ");
        addColumnIfMissing(db, "bucket", "bucket_color", "TEXT");
        addColumnIfMissing(db, "image_items", "notes_on_image", "TEXT");
        addColumnIfMissing(db, "cloud_connections", "username", "TEXT");
        addColumnIfMissing(db, "cloud_connections", "image_path", "TEXT");
        addColumnIfMissing(db, "passport_photo_dimension", "item_sequence", "INTEGER DEFAULT 0");
        addColumnIfMissing(db, "folder", "image_sorting_mode", "TEXT");
        addColumnIfMissing(db, "image_items", "image_edge_detectes_points", "TEXT");
        addColumnIfMissing(db, "image_items", "image_filter_applied", "TEXT");
        addColumnIfMissing(db, "image_items", "image_edit_rotation", "TEXT");
        addColumnIfMissing(db, "image_items", "image_type", "TEXT");
        addColumnIfMissing(db, "folder", "document_category", "TEXT");
        addColumnIfMissing(db, "folder", "document_subtype", "TEXT");
        // The leading space in the type text is harmless because the ALTER statement is built by
        // plain concatenation.
        addColumnIfMissing(db, "folder", "document_page_count", " INTEGER DEFAULT 0");
        addColumnIfMissing(db, "folder", "new_entry_flag", " INTEGER DEFAULT 0");
        addColumnIfMissing(db, "folder", "is_cloud_sync", " INTEGER DEFAULT 0");
        addColumnIfMissing(db, "folder", "cloud_sync_date", "TEXT");
        addColumnIfMissing(db, "image_items", "image_edit_data", "TEXT");
        addColumnIfMissing(db, "image_items", "image_filter_strength_config", "TEXT");
        addColumnIfMissing(db, "bucket", "default_bucket", "INTEGER DEFAULT 0");
        addColumnIfMissing(db, "folder", "folder_pin", "INTEGER DEFAULT 0");
        addColumnIfMissing(db, "folder", "folder_pin_timestamp", "INTEGER DEFAULT 0");
    }

    /**
     * An empty list returns at once, so no transaction opens and nothing is logged. tableName and
     * idColumn go straight into the SQL text, so they must be names from this class such as
     * "folder"/"folder_id" or "bucket"/"bucket_id". The callers updateSequence and
     * setBucketSequence hold this object's lock.
     */
    public final void updateFolderSequence(ArrayList<Long> idList, String tableName, String idColumn) {
        if (idList.isEmpty()) {
            return;
        }

        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        int changedRows;
        try {
            // Every changed row gets the same modification time, and the transaction commits all
            // the sequence changes or none. If updateItemSequence throws, the exception skips
            // logOrderingSaved, so the generation is bumped only after a commit.
            changedRows = updateItemSequence(db, tableName, idColumn, idList, System.currentTimeMillis());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        logOrderingSaved(changedRows, tableName);
    }


    //folder table update
    public synchronized void updateFolderLastUsed(long folderId) {
        // last_used takes the value from DocScannerUtils2.currentTimestamp. new_modification_date,
        // set by touchModificationDate, is a separate epoch-millisecond value.
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("last_used", DocScannerUtils2.currentTimestamp());
        touchModificationDate(values, true);
        database.update("folder", values, "folder_id=" + folderId, null);
    }

    /**
     * Writes the name and also copies sortIndex into verson_count, which is the column fillFolder
     * reads back into sortIndex.
     */
    public synchronized void updateFolderName(FolderListItem folderItem) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_name", folderItem.baseName);
        values.put("verson_count", folderItem.sortIndex);

        touchModificationDate(values, true);
        database.update("folder", values, "folder_id=" + folderItem.documentId, null);
    }

    /**
     * document_page_count is written only for file documents, so a scanned document keeps whatever
     * value its row already has.
     */
    public synchronized void updateFolderDetails(FolderListItem folderItem) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_name", folderItem.baseName);
        if (ExportHelper.isFileDocument(folderItem)) {
            values.put("document_page_count", folderItem.pageTotal);
        }
        touchModificationDate(values, true);
        database.update("folder", values, "folder_id=" + folderItem.documentId, null);
    }


    /**
     * Despite its name, the Long argument is matched against image_id, so it must be an image id.
     * The favorite date is refreshed for both 0 and 1.
     */
    public synchronized void setImageFavorite(int favorite, Long folderId) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_favorite", favorite);
        values.put("image_favorite_date", DocScannerUtils2.currentTimestamp());
        touchModificationDate(values, true);
        database.update("image_items", values, "image_id=" + folderId, null);
    }

    /**
     * Sets the flag and its date together. fillFolder reads folder_favorite back into colorIndex.
     */
    public synchronized void setFolderFavorite(int favorite, Long folderId) {
        SQLiteDatabase db = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_favorite", favorite);
        values.put("folder_favorite_date", DocScannerUtils2.currentTimestamp());
        touchModificationDate(values, true);
        db.update("folder", values, "folder_id=" + folderId, null);
    }


    /** Pins a document (it is listed first, newest pin first) or unpins it. */
    public synchronized void setFolderPinned(long folderId, boolean pinned) {
        // Unpinning resets the timestamp to 0, so an old pin time cannot affect the order of
        // pinned folders later.
        SQLiteDatabase db = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_pin", pinned ? 1 : 0);
        values.put("folder_pin_timestamp", pinned ? System.currentTimeMillis() : 0L);
        touchModificationDate(values, true);
        db.update("folder", values, "folder_id=?", new String[]{String.valueOf(folderId)});
    }

    /**
     * Stamps the page's edit time and schedules a sync, so an edit counts as a local change.
     */
    public synchronized void updateImageEditTime(long imageId) {
        SQLiteDatabase db = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_edit_time", DocScannerUtils2.currentTimestamp());
        touchModificationDate(values, true);
        db.update("image_items", values, "image_id=" + imageId, null);

    }

    /**
     * Clears the flag on one image_items row only. The folder's own new_entry_flag column is not
     * touched.
     */
    public synchronized void clearNewEntryFlag(long id) {
        SQLiteDatabase db = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("new_entry_flag", 0);
        touchModificationDate(values, true);
        db.update("image_items", values, "image_id=" + id, null);
    }


    /**
     * Does not call touchModificationDate, so clearing the flag neither bumps the generation nor
     * schedules a sync. Any failure is logged and swallowed.
     */
    public synchronized void clearCloudSyncFlag(long id) {
        try {
            SQLiteDatabase db = this.getDatabase();
            ContentValues values = new ContentValues();
            values.put("cloud_sync", 0);
            db.update("image_items", values, "image_id=" + id, null);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error:", e);
        }

    }

    /** Takes a document out of cloud sync (is_cloud_sync 0: neither synced nor pending). */
    public synchronized void disableFolderSync(long folderId) {
        // Like the cloud_sync reset, this writes no modification date, so the change alone
        // triggers no sync.
        ContentValues values = new ContentValues();
        values.put("is_cloud_sync", 0);
        this.getDatabase().update("folder", values, "folder_id=?", new String[]{String.valueOf(folderId)});
    }

    // Marks the folder as pending cloud sync
    public synchronized void resetFolderCloudSync(long folderId) {
        // Ids of 0 or below return without a write, and so does any id that matches no row. Errors
        // are logged and swallowed, so callers cannot tell whether the mark was stored.
        if (folderId <= 0) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("is_cloud_sync", -1);
            this.getDatabase().update("folder", values, "folder_id=" + folderId, null);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error:", e);
        }
    }

    /**
     * Marks the page as trashed but keeps its row, so imageTrashedClause(true) still finds it and
     * the page can come back. The backup deletion event is posted only after the update succeeds.
     */
    public synchronized void trashImage(FileDataModel fileDataModel) {

        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_trashed", "true");
        values.put("image_trashed_date", DocScannerUtils2.currentTimestamp());
        touchModificationDate(values, true);

        database.update("image_items", values, "image_id=" + fileDataModel.id, null);

        EventBus.getDefault().post(new UtilBusEvent.OnDeviceBackupDeletion());

    }

    /**
     * Writes the name, position (into verson_count) and default flag together, so every call
     * overwrites all three from the model.
     */
    public synchronized void updateBucket(BucketItem2 bucketItem) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("bucket_name", bucketItem.name);
        values.put("verson_count", bucketItem.position);
        values.put("default_bucket", bucketItem.defaultBucket ? 1 : 0);

        touchModificationDate(values, true);

        database.update("bucket", values, "bucket_id=" + bucketItem.bucketId, null);
    }

    /**
     * parentId becomes bucket_id; cleanOrphanRows sets it to 0 to move a folder to the root.
     */
    public synchronized void updateFolderBucket(FolderListItem folderItem) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("bucket_id", folderItem.parentId);

        touchModificationDate(values, true);

        database.update("folder", values, "folder_id=" + folderItem.documentId, null);
    }

    /**
     * A parentId of 0 puts the bucket at the top level; getBucketTree treats 0 as the root.
     */
    public synchronized void updateBucketParent(BucketItem2 bucket) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("parent_bucket_id", bucket.parentId);

        touchModificationDate(values, true);

        database.update("bucket", values, "bucket_id=" + bucket.bucketId, null);
    }


    /**
     * Does the same update as updateFolderBucket, but from raw ids instead of a model.
     */
    public synchronized void moveFolderToBucket(long folderId, long bucketId) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();

        values.put("bucket_id", bucketId);

        touchModificationDate(values, true);

        database.update("folder", values, "folder_id = " + folderId, null);
    }


    /**
     * Moves one page to the folder named by fileDataModel.folderId. Its item_sequence is kept, so
     * the page keeps its old sequence number in the new folder.
     */
    public synchronized void updateImageFolder(FileDataModel fileDataModel) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_id", fileDataModel.folderId);

        touchModificationDate(values, true);
        database.update("image_items", values, "image_id=" + fileDataModel.id, null);
    }

    //delete image from database.
    public synchronized void deleteImage(FileDataModel fileDataModel) {
        // Deletes the row for good, unlike trashImage. Next it records the deletion through
        // ScanUtils for sync, then removes the page's OCR row from LocalDatabase while holding
        // that object's lock as well as this one, and last adds a delete snapshot and posts the
        // backup event.
        SQLiteDatabase database = this.getDatabase();
        String tableName = "image_items";
        String whereClause = "image_id = ?";
        String[] args = new String[1];
        args[0] = String.valueOf(fileDataModel.id);
        database.delete(tableName, whereClause, args);

        // getDatabase returns the same cached handle used for the delete above, so the delete
        // record goes to the same database.
        ScanUtils.insertImageDeleteRecord(getDatabase(), fileDataModel);

        LocalDatabase localDatabase = LocalDatabase.getInstance();
        synchronized (localDatabase) {
            try {
                localDatabase.getWritableDatabase()
                        .delete("LOCAL_OCR_DATA_TABLE", "ocr_image_id = ?", new String[]{String.valueOf(fileDataModel.id)});
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        //add delete data
        LocalDatabase.getInstance().addDeleteSnapshot(String.valueOf(fileDataModel.id));
        EventBus.getDefault().post(new UtilBusEvent.OnDeviceBackupDeletion());

    }

    /**
     * Uses the same filters as getImages (folder, favorite, trashed), but it has no LIMIT and no
     * text query, so it counts every row the filters allow.
     */
    public synchronized int countImages(PlacementOptions params) {
        StringBuilder selectionBuilder = buildImageWhere(params);
        Cursor cursor = null;
        try {
            String sql = "SELECT count(*) AS RECORD_COUNT FROM image_items" + selectionBuilder;
            cursor = this.getDatabase().rawQuery(sql, null);
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("RECORD_COUNT")) : 0;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Returns 0 when the cursor has no row; a COUNT query always yields one row anyway.
     */
    public synchronized int countBuckets(FolderQuery options) {
        StringBuilder selectionBuilder = buildBucketWhere(options);
        Cursor cursor = null;
        try {
            String sql = "SELECT count(*) AS RECORD_COUNT FROM bucket" + selectionBuilder;
            cursor = this.getDatabase().rawQuery(sql, null);
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("RECORD_COUNT")) : 0;
        } finally {
            closeCursor(cursor);
        }
    }

    // Adds the image count, new entry count and cloud sync count of a folder to the given summary
    public synchronized void countFolderImages(PlacementOptions params, ImageCountSummary counts) {
        // Packs three aggregates into one "count__new__synced" string. For example, 5 pages with 2
        // new and 3 synced give "5__2__3", which adds 5, 2 and 3 to the summary's fields. For a
        // folder with no matching rows, sum() is NULL and the concatenation becomes NULL, so the
        // empty check skips it. The summary is added to, not reset, so one summary can collect
        // several folders.
        Cursor cursor = null;
        try {
            String sql = "SELECT  (count(*) || '__' || sum(new_entry_flag) || '__' || sum(cloud_sync)) AS RECORD_COUNT FROM image_items WHERE folder_id="
                    + params.folderId;
            // A null trashed option adds no trash filter, so trashed and kept pages are both
            // counted.
            String query = params.trashed != null ? sql + " AND " + imageTrashedClause(params.trashed.booleanValue()) : sql;
            cursor = this.getDatabase().rawQuery(query, null);
            if (cursor.moveToFirst()) {
                // The aggregate query returns exactly one row; the loop just reads it. A parse
                // error is caught below, logged and ignored.
                do {
                    String recordCountStr = cursor.getString(cursor.getColumnIndex("RECORD_COUNT"));
                    if (!TextUtils.isEmpty(recordCountStr)) {
                        String[] splitData = recordCountStr.split("__");
                        counts.imageCount += Integer.parseInt(splitData[0]);
                        counts.newEntryCount += Integer.parseInt(splitData[1]);
                        counts.cloudSyncCount += Integer.parseInt(splitData[2]);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }
    }


    /**
     * Passes false, so the new modification date and the generation bump are stored but no sync is
     * scheduled for a color change.
     */
    public synchronized void updateBucketColor(BucketItem2 bucketItem) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();
        values.put("bucket_color", bucketItem.color);
        touchModificationDate(values, false);
        database.update("bucket", values, "bucket_id=" + bucketItem.bucketId, null);
    }

    /** Writes the folder's is_locked flag (the home screen's lock menu). */
    public synchronized void updateBucketLock(BucketItem2 bucketItem) {
        // Writes is_locked in the bucket table, with the bucketId bound as a query argument.
        ContentValues values = new ContentValues();
        values.put("is_locked", bucketItem.locked);
        touchModificationDate(values, true);
        this.getDatabase().update("bucket", values, "bucket_id=?", new String[]{String.valueOf(bucketItem.bucketId)});
    }

    /**
     * The column-to-field mapping here mirrors insertCloudConnection. SType.valueOf throws when
     * conn_type is not the name of an SType constant.
     */
    public synchronized ArrayList<CloudAccount> getCloudConnections() {
        ArrayList<CloudAccount> accounts = new ArrayList<>();
        Cursor cursor = this.getDatabase().rawQuery("Select * FROM cloud_connections", null);
        if (cursor.moveToFirst()) {
            do {
                String connType = cursor.getString(cursor.getColumnIndex("conn_type"));
                String accountName = cursor.getString(cursor.getColumnIndex("account_name"));
                String uniqueId = cursor.getString(cursor.getColumnIndex("unique_id"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String imagePath = cursor.getString(cursor.getColumnIndex("image_path"));
                CloudAccount account = new CloudAccount(SType.valueOf(connType), path, uniqueId);
                account.suffix = accountName;
                account.extraOne = name;
                account.displayName = nickName;
                account.alias = username;
                account.extraTwo = imagePath;
                accounts.add(account);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return accounts;
    }

    /**
     * Runs whatever SQL the caller passes, so its result must carry every folder column that
     * fillFolder reads. File documents are always kept; other folders are kept only if they have
     * at least one page that is not trashed.
     */
    public synchronized ArrayList<FolderListItem> getFoldersByQuery(String sql) {
        ArrayList<FolderListItem> folderList = new ArrayList<>();
        HashSet<Long> folderIdsWithImages = this.getFolderIdsWithImages();
        Cursor cursor = this.getDatabase().rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                FolderListItem folderItem = BannerFetchCallback.resolveLayoutConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                this.fillFolder(folderItem, cursor);
                if (ExportHelper.isFileDocument(folderItem)) {
                    folderList.add(folderItem);
                } else if (folderIdsWithImages.contains(folderItem.documentId)) {
                    folderList.add(folderItem);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return folderList;
    }

    /**
     * Returns the new row id. Android returns -1 when the insert fails or, under CONFLICT_IGNORE,
     * when the row is skipped.
     */
    public synchronized long insertWithConflict(String tableName, ContentValues values, int conflictAlgorithm) {
        return this.getDatabase().insertWithOnConflict(tableName, null, values, conflictAlgorithm);
    }

    /**
     * Matches the category by its enum name. No order and no page-count filter are applied, so
     * empty file documents are returned too.
     */
    public synchronized ArrayList<FolderListItem> getFileDocuments() {
        ArrayList<FolderListItem> folderList = new ArrayList<>();
        Cursor cursor = this.getDatabase()
                .rawQuery("SELECT * FROM folder WHERE document_category = ?",
                        new String[]{DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY.name()});
        if (cursor.moveToFirst()) {
            do {
                FolderListItem folderItem = BannerFetchCallback.resolveLayoutConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                this.fillFolder(folderItem, cursor);
                folderList.add(folderItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return folderList;
    }

    //folder table query
    public synchronized ArrayList<FolderListItem> getFolders(DocumentQuery documentQuery) {
        // The set of folders that have pages is loaded only when empty folders must be left out,
        // which saves a full scan of image_items otherwise.
        HashSet<Long> folderIdsWithImages = new HashSet<>();
        if (!documentQuery.includeEmpty) {
            folderIdsWithImages = this.getFolderIdsWithImages();
        }
        ArrayList<FolderListItem> folderlist = new ArrayList<FolderListItem>();
        boolean includeEmptyFolders = documentQuery.includeEmpty;
        StringBuilder sb = this.buildFolderWhere(documentQuery);
        StringBuilder q = new StringBuilder().append("SELECT * FROM  ");
        q.append("folder");
        q.append(sb);
        q.append("  ");

        // The default order is newest first, with folder_id descending to settle equal dates. It
        // is kept when the stored sort mode has no case below or when reading the mode throws.
        StringBuilder orderBy = new StringBuilder();
        orderBy.append(" ORDER BY ");
        orderBy.append("create_date");
        orderBy.append(" DESC,");
        orderBy.append("folder_id");
        orderBy.append(" DESC");


        try {
            SORTBY sortby = SortOrderHelper.readSortOrder("FOLDER_BUCKET_SORTING");
            switch (sortby) {
                case DESCENDING_NAME:
                    orderBy = new StringBuilder();
                    orderBy.append(" ORDER BY ");
                    orderBy.append("folder_name");
                    orderBy.append(" DESC");
                    orderBy.append(",");
                    orderBy.append("folder_id");
                    orderBy.append(" DESC");
                    break;
                case ASCENDING_NAME:
                    orderBy = new StringBuilder();
                    orderBy.append(" ORDER BY ");
                    orderBy.append("folder_name");
                    orderBy.append(" ASC");
                    orderBy.append(",");
                    orderBy.append("folder_id");
                    orderBy.append(" DESC");
                    break;
                // Manual order: ascending item_sequence. Folders that share a sequence (for
                // example the default 0) fall back to newest first.
                case ITEM_SEQUENCE:
                    orderBy = new StringBuilder();
                    orderBy.append(" ORDER BY ");
                    orderBy.append("item_sequence");
                    orderBy.append(" , ");
                    orderBy.append("create_date");
                    orderBy.append(" DESC");
                    orderBy.append(",");
                    orderBy.append("folder_id");
                    orderBy.append(" DESC");
                    break;
                case ASCENDING_DATE:
                    orderBy = new StringBuilder();
                    orderBy.append(" ORDER BY ");
                    orderBy.append("create_date");
                    orderBy.append(" ASC");
                    orderBy.append(",");
                    orderBy.append("folder_id");
                    orderBy.append(" DESC");
                    break;
                case LAST_MODIFY_ASCENDING_DATE:
                    orderBy = new StringBuilder();
                    orderBy.append(" ORDER BY ");
                    orderBy.append("new_modification_date");
                    orderBy.append(" ASC");
                    orderBy.append(",");
                    orderBy.append("folder_id");
                    orderBy.append(" DESC");
                    break;
                case LAST_MODIFY_DESCENDING_DATE:
                    orderBy = new StringBuilder();
                    orderBy.append(" ORDER BY ");
                    orderBy.append("new_modification_date");
                    orderBy.append(" DESC");
                    orderBy.append(",");
                    orderBy.append("folder_id");
                    orderBy.append(" DESC");
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        String sql = q + orderBy.toString() + "";
        Cursor cursor = this.getDatabase().rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                FolderListItem folderItem = null;
                // A layout from the query wins; without one, BannerFetchCallback picks the layout
                // saved under the home layout key.
                if (documentQuery.viewLayout != null) {
                    folderItem = BannerFetchCallback.createLayoutModel((ViewLayout) documentQuery.viewLayout, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                } else {
                    //It will chose which layout should be used.
                    //Based on the preference key
                    folderItem = BannerFetchCallback.resolveLayoutConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                }
                this.fillFolder(folderItem, cursor);

                // File documents are always included
                if (includeEmptyFolders || ExportHelper.isFileDocument(folderItem)) {
                    folderlist.add(folderItem);
                } else if (folderIdsWithImages.contains(folderItem.documentId)) {
                    folderlist.add(folderItem);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The preference is read again. For name sorts, the SQL order is replaced by a sort on
        // baseName with NaturalOrderComparator, or its REVERSE_ORDER for descending.
        // Collections.sort is stable, so folders whose names compare equal keep their SQL order.
        Comparator<String> comparator = null;
        SORTBY folderSortby = SortOrderHelper.readSortOrder("FOLDER_BUCKET_SORTING");
        if (folderSortby == SORTBY.ASCENDING_NAME) {
            comparator = NaturalOrderComparator.INSTANCE;
        } else if (folderSortby == SORTBY.DESCENDING_NAME) {
            comparator = NaturalOrderComparator.REVERSE_ORDER;
        }

        if (comparator != null) {
            Comparator<String> nameComparator = comparator;
            Collections.sort(folderlist, (first, second) -> nameComparator.compare(first.baseName, second.baseName));
        }

        return folderlist;
    }

    /**
     * Opens through getReadableDatabase instead of the cached field. The result is a set, so
     * repeated ids collapse into one.
     */
    public synchronized HashSet<Long> getIdSet(String tableName, String columnName) {
        SQLiteDatabase db = this.getReadableDatabase();
        HashSet<Long> ids = new HashSet<>();
        Cursor cursor = null;
        try {
            String sql = "SELECT " + columnName + " FROM " + tableName;
            cursor = db.rawQuery(sql, null);
            int idIndex = cursor.getColumnIndexOrThrow(columnName);
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(idIndex));
            }
        } finally {
            closeCursor(cursor);
        }

        return ids;
    }

    // Moves folders or buckets whose parent id is not in the given set back to the root
    public synchronized void cleanOrphanRows(String tableName, String tableIdName, HashSet<Long> idSet) {
        // Each id read from the column is treated as a parent reference, and 0, the root, is
        // skipped. Example: for ("folder", "bucket_id", the existing bucket ids), a folder whose
        // bucket_id is 55 with no bucket 55 is moved to the root. The moves go through
        // updateFolderBucket or updateBucketParent, so each one stamps a modification date and
        // schedules a sync.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "SELECT " + tableIdName + " FROM " + tableName;
            cursor = db.rawQuery(sql, null);
            int idIndex = cursor.getColumnIndexOrThrow(tableIdName);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                if (id == 0) continue;
                if (idSet.contains(id)) continue;
                if (TextUtils.equals(tableName, "folder")) {
                    DocumentQuery orphanQuery = new DocumentQuery(id, -1);
                    orphanQuery.includeEmpty = true;
                    ArrayList<FolderListItem> folderItems = this.getFolders(orphanQuery);
                    for (FolderListItem folderItem : folderItems) {
                        folderItem.parentId = 0;
                        this.updateFolderBucket(folderItem);
                    }
                    continue;
                }
                // Any other table name is passed over, so only "folder" and "bucket" are handled.
                // A Throwable at any point is logged, and moves already done are kept.
                if (!TextUtils.equals(tableName, "bucket")) continue;
                ArrayList<BucketItem2> buckets = this.getBuckets(new FolderQuery(id, -1));
                for (BucketItem2 bucket : buckets) {
                    bucket.parentId = 0;
                    this.updateBucketParent(bucket);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        } finally {
            closeCursor(cursor);
        }


    }

    //Bucket table query
    public synchronized ArrayList<BucketItem2> getBuckets(FolderQuery options) {
        // The SQL order comes from SortOrderHelper, with create_date DESC to settle ties. Name
        // sorts are then redone in Java using the "FOLDER_SORTING" key, which is a different key
        // from the "FOLDER_BUCKET_SORTING" used by getFolders. On an error the list built so far
        // is returned.
        ArrayList<BucketItem2> bucketItemArrayList = new ArrayList<BucketItem2>();


        SQLiteDatabase db = this.getDatabase();
        BucketItem2 bucketItem;
        Cursor cursor = null;
        try {
            String schema = "Select * from bucket" + this.buildBucketWhere(options) + " "
                    + SortOrderHelper.buildFolderOrderClause() + ", create_date DESC";
            cursor = db.rawQuery(schema, null);
            while (cursor.moveToNext()) {
                bucketItem = bucketFromCursor(cursor);
                // A null view layout leaves each bucket with the layout it got from
                // bucketFromCursor.
                ViewLayout viewLayout = (ViewLayout) options.viewLayout;
                if (viewLayout != null) {
                    bucketItem.viewLayout = viewLayout;
                }
                bucketItemArrayList.add(bucketItem);
            }

            Comparator<String> bucketComparator = null;
            SORTBY sortby = SortOrderHelper.readSortOrder("FOLDER_SORTING");
            if (sortby == SORTBY.ASCENDING_NAME) {
                bucketComparator = NaturalOrderComparator.INSTANCE;
            } else if (sortby == SORTBY.DESCENDING_NAME) {
                bucketComparator = NaturalOrderComparator.REVERSE_ORDER;
            }

            if (bucketComparator != null) {
                Comparator<String> nameComparator = bucketComparator;
                Collections.sort(bucketItemArrayList, (first, second) -> nameComparator.compare(first.name, second.name));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return bucketItemArrayList;
    }

    /**
     * Returns a list of buckets for the given parentId, then if there is a subfolder then fetch it as well
     *
     * @param parentId buckets with this parentId will be looked for
     * @return returns a list of buckets for the given parentId, then if there is a subfolder then fetch it as well
     */
    public static ArrayList<BucketItem2> getBucketTree(long parentId, String query) {
        // For the root (0) this makes one getBuckets call and does no walk. For any other parent
        // it collects every descendant, but not the parent bucket itself.
        if (parentId == 0) {
            return filterBucketsByName(query, CVDatabaseHandler.getInstance().getBuckets(new FolderQuery(-1L, 0)));
        }
        ArrayList<BucketItem2> buckets = new ArrayList<>();
        Stack<BucketItem2> stack = new Stack<>();

        for (BucketItem2 bucket : CVDatabaseHandler.getInstance().getBuckets(new FolderQuery(parentId, 0))) {
            stack.push(bucket);
        }

        // Walks depth first with a stack, so the last child fetched is visited first. The name
        // filter runs only at the end, so a matching bucket is found even when its parent does not
        // match.
        while (!stack.isEmpty()) {
            BucketItem2 curr = stack.pop();
            buckets.add(curr);
            for (BucketItem2 bucketItem : CVDatabaseHandler.getInstance().getBuckets(new FolderQuery(curr.bucketId, 0))) {
                stack.push(bucketItem);
            }
        }

        return filterBucketsByName(query, buckets);
    }

    /**
     * Splits the query on whitespace and keeps a bucket if any token appears in its name, ignoring
     * case. Example: "tax bills" keeps "Bills" and "TAX". A null or empty token array keeps every
     * bucket.
     */
    public static ArrayList<BucketItem2> filterBucketsByName(String query, ArrayList<BucketItem2> buckets) {
        ArrayList<BucketItem2> bucketItem2ArrayList = new ArrayList<BucketItem2>();
        String[] qArr = DocScannerUtils2.splitWhitespace(query);
        for (BucketItem2 bucket : buckets) {
            if (qArr != null && qArr.length > 0) {
                for (String qi : qArr) {
                    if (DocScannerUtils2.containsIgnoreCase(bucket.name, qi)) {
                        bucketItem2ArrayList.add(bucket);
                        break;
                    }
                }
            } else {
                bucketItem2ArrayList.add(bucket);
            }
        }
        return bucketItem2ArrayList;
    }


    /**
     * Feeds the bucket ids to the shared sequence writer, so each bucket's list index becomes its
     * item_sequence.
     */
    public synchronized void setBucketSequence(ArrayList<BucketItem2> updateList) {
        ArrayList<Long> idsList = new ArrayList<Long>();
        for (BucketItem2 bucket : updateList) {
            idsList.add(bucket.bucketId);
        }
        this.updateFolderSequence(idsList, "bucket", "bucket_id");
    }

    /**
     * Ids of 0 or below return null without a query, because the root has no bucket row.
     */
    public synchronized BucketItem2 getBucket(long bucketId) {
        if (bucketId <= 0) {
            return null;
        }

        SQLiteDatabase db = this.getDatabase();

        String schema = "Select * from bucket WHERE bucket_id=" + bucketId;

        Cursor cursor = db.rawQuery(schema, null);
        BucketItem2 bucketItem = null;
        if (cursor.moveToNext()) {
            bucketItem = bucketFromCursor(cursor);
        }
        cursor.close();
        return bucketItem;
    }

    /**
     * Matches the name without regard to case, within one parent only, by upper-casing both sides.
     * An empty name returns null, and when several rows match the first is returned.
     */
    public synchronized BucketItem2 getBucketByName(long bucketId, String bucketName) {

        if (TextUtils.isEmpty(bucketName)) {
            return null;
        }
        BucketItem2 bucketItem = null;
        SQLiteDatabase db = this.getDatabase();

        String schema = "Select * from bucket WHERE UPPER(bucket_name)= ? AND parent_bucket_id = " + bucketId;


        Cursor cursor = db.rawQuery(schema, new String[]{bucketName.toUpperCase(Locale.ROOT)});
        if (cursor.moveToFirst()) {
            bucketItem = bucketFromCursor(cursor);
        }
        cursor.close();
        return bucketItem;
    }


    /**
     * Each matching row overwrites folderItem, so the last match within the bucket is returned, or
     * null when there is none.
     */
    public synchronized FolderListItem getFolderByName(long bucketId, String folderName) {
        FolderListItem folderItem = null;

        SQLiteDatabase db = this.getDatabase();

        String schema = " SELECT * from folder WHERE UPPER(folder_name ) = ? AND bucket_id = " + bucketId;

        Cursor cursor = db.rawQuery(schema, new String[]{folderName.toUpperCase(Locale.ROOT)});
        if (cursor.moveToFirst()) {
            do {
                folderItem = BannerFetchCallback.resolveLayoutConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");

                this.fillFolder(folderItem, cursor);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return folderItem;

    }

    /**
     * get the folder with give id
     */
    public synchronized FolderListItem getFolder(long folderId) {
        // Ids of 0 or below return null without a query; otherwise the primary key gives at most
        // one row.
        if (folderId <= 0) {
            return null;
        }
        FolderListItem folderItem = null;
        String schema = "SELECT * FROM folder WHERE folder_id=" + folderId;
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(schema, null);
        if (cursor.moveToFirst()) {
            do {
                folderItem = BannerFetchCallback.resolveLayoutConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                this.fillFolder(folderItem, cursor);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return folderItem;
    }

    /**
     * Returns 0 when the id is 0 or below, when no such page exists, or when the page is trashed.
     */
    public synchronized long getFolderIdOfImage(long imageID) {
        if (imageID <= 0)
            return 0;
        long folderId = 0;
        SQLiteDatabase db = this.getDatabase();
        String sql = " SELECT folder_id FROM image_items WHERE image_id = " + imageID + " AND " + imageTrashedClause(false);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                folderId = cursor.getLong(cursor.getColumnIndex("folder_id"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return folderId;
    }

    /**
     * Returns null both when the folder does not exist and when its image_sorting_mode is NULL.
     */
    public synchronized String getFolderSortingMode(long folderId) {
        Cursor cursor = this.getDatabase().query(
                "folder",
                new String[]{"image_sorting_mode"},
                "folder_id=?",
                new String[]{String.valueOf(folderId)},
                null,
                null,
                null
        );
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Only pages that are not trashed are returned, so a trashed page gives null.
     */
    public synchronized FileDataModel getImage(long imageID, boolean isHome) {
        return getImageWithTrash(imageID, isHome, TrashQueryEnum.ONLY_NON_TRASHED);
    }

    /**
     * The enum clause begins with " AND", so it is added straight after the id test; any enum
     * value other than the two trash filters adds nothing. isHome only chooses which layout key
     * the model is built with.
     */
    public synchronized FileDataModel getImageWithTrash(long imageID, boolean isHome, TrashQueryEnum trashQueryEnum) {

        String sql = "SELECT * FROM image_items WHERE image_id = " + imageID + imageTrashedClause(trashQueryEnum);
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        FileDataModel fileDataModel = null;
        if (cursor.moveToFirst()) {
            do {
                fileDataModel = isHome ? BannerFetchCallback.createDisplayConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2") : BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                this.fillImage(fileDataModel, cursor);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return fileDataModel;
    }


    /**
     * Looks for a different page with the same name in any folder, trashed ones included, ignoring
     * case. The last match is returned, or null when there is none or the name is empty.
     */
    public synchronized FileDataModel getImageByName(long imageId, String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return null;
        }
        FileDataModel fileDataModel = null;
        SQLiteDatabase db = this.getDatabase();
        String schema = "SELECT * FROM image_items WHERE UPPER(image_name) = ? AND image_id != " + imageId;

        Cursor cursor = db.rawQuery(schema, new String[]{imageName.toUpperCase(Locale.ROOT)});
        if (cursor.moveToFirst()) {
            do {
                fileDataModel = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                this.fillImage(fileDataModel, cursor);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return fileDataModel;
    }

    /**
     * Reads every OCR item in table order, with no filter or sort.
     */
    public synchronized ArrayList<OcrItem> getAllOcrItems() {
        ArrayList<OcrItem> ocrItems = new ArrayList<>();
        String schema = "SELECT * FROM ocr_items";

        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(schema, null);
        if (cursor.moveToFirst()) {
            do {
                OcrItem ocrItem = new OcrItem();
                ocrItem.id = cursor.getString(cursor.getColumnIndex("ocr_id"));
                ocrItem.name = cursor.getString(cursor.getColumnIndex("ocr_name"));
                ocrItem.path = cursor.getString(cursor.getColumnIndex("ocr_path"));
                ocrItems.add(ocrItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ocrItems;
    }


    /**
     * Returns null when no row has this ocr_id; the id is bound as a query argument.
     */
    public synchronized OcrItem getOcrItem(String ocrId) {
        String schema = "SELECT * FROM ocr_items WHERE ocr_id = ?";

        SQLiteDatabase db = this.getDatabase();
        OcrItem ocrItem = null;
        Cursor cursor = db.rawQuery(schema, new String[]{String.valueOf(ocrId)});
        if (cursor.moveToFirst()) {
            do {
                ocrItem = new OcrItem();
                ocrItem.id = cursor.getString(cursor.getColumnIndex("ocr_id"));
                ocrItem.name = cursor.getString(cursor.getColumnIndex("ocr_name"));
                ocrItem.path = cursor.getString(cursor.getColumnIndex("ocr_path"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ocrItem;
    }

    /**
     * Removes only the ocr_items row; it writes no delete record and no modification date.
     * Failures are logged and swallowed.
     */
    public synchronized void deleteOcrItem(OcrItem ocrItem) {
        try {
            String tableName = "ocr_items";
            String wherestr = "ocr_id = ?";
            String[] args = new String[1];
            args[0] = String.valueOf(ocrItem.id);

            SQLiteDatabase database = this.getDatabase();
            database.delete(tableName, wherestr, args);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    //Get the images from database.
    public synchronized ArrayList<FileDataModel> getImages(PlacementOptions params) {
        // Filters by folder, favorite and trash in SQL, orders by the folder's image order clause,
        // then matches any text query in Java. When the query is not empty, pages found through
        // OCR are appended after that.
        ArrayList<FileDataModel> imageList = new ArrayList<FileDataModel>();

        StringBuilder q = buildImageWhere(params);

        q.append(SortOrderHelper.buildImageOrderClause(params.folderId));

        // The LIMIT is applied in SQL before the text filter below, so it caps the rows read, not
        // the number of matches.
        if (params.limit != -1) {
            q.append(" LIMIT " + params.limit);
        }
        String sql = "SELECT * FROM image_items" + q.toString();

        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        String[] qArr = DocScannerUtils2.splitWhitespace(params.query);

        if (cursor.moveToFirst()) {
            do {
                FileDataModel fileDataModel;
                if (TextUtils.isEmpty(params.layoutKey)) {
                    fileDataModel = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                } else {
                    fileDataModel = BannerFetchCallback.createDisplayConfig(params.layoutKey);
                }

                this.fillImage(fileDataModel, cursor);
                fileDataModel.withSelectable(params.selectable);
                // A page is kept when any query token appears, ignoring case, in its name, its
                // notes or its stored OCR text, all joined into one string. Every page checked
                // this way is flagged searchMatched before the token test.
                if (qArr != null && qArr.length > 0) {
                    fileDataModel.searchMatched = true;
                    String ocrText = cursor.getString(cursor.getColumnIndex("image_ocr_text"));
                    String fullText = "" + fileDataModel.name + fileDataModel.notes + ocrText;

                    for (String qi : qArr) {
                        if (DocScannerUtils2.containsIgnoreCase(fullText, qi)) {
                            imageList.add(fileDataModel);
                            break;
                        }
                    }
                } else {
                    imageList.add(fileDataModel);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();

        // loadImagesInto appends pages that LocalDatabase matched by OCR and that this list does
        // not already hold, so they come after the pages matched here.
        if (!TextUtils.isEmpty(params.query)) {
            loadImagesInto(params, imageList);
        }

        return imageList;
    }

    /**
     * Returns every page, trashed ones included, in no set order.
     */
    public synchronized ArrayList<FileDataModel> getAllImages() {
        ArrayList<FileDataModel> fileDataModels = new ArrayList<>();
        String sql = "SELECT * FROM image_items";

        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                FileDataModel fileDataModel = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                this.fillImage(fileDataModel, cursor);
                fileDataModels.add(fileDataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return fileDataModels;
    }

    /**
     * Delegates to getImages with a new PlacementOptions for this folder id.
     */
    public synchronized ArrayList<FileDataModel> getImagesInFolder(long placementId) {
        PlacementOptions placementOption = new PlacementOptions(placementId, false);
        return getImages(placementOption);
    }

    /**
     * Uses the same WHERE, order and LIMIT as getImages with the same options, but reads only the
     * ids and applies no text filter.
     */
    public synchronized ArrayList<Long> getImageIds(long placementId) {
        PlacementOptions placementOption = new PlacementOptions(placementId, false);
        ArrayList<Long> imageIds = new ArrayList<>();
        String whereClause = buildImageWhere(placementOption).toString();

        String sql = "SELECT image_id FROM image_items" + whereClause + SortOrderHelper.buildImageOrderClause(placementId) + (placementOption.limit != -1 ? " LIMIT " + placementOption.limit : "");

        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("image_id"));
                imageIds.add(id);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imageIds;
    }

    public synchronized ImageCountSummary getFolderCounts(DocumentQuery documentQuery) {
        ImageCountSummary counts = new ImageCountSummary();

        Cursor cursor = null;
        try {
            // A correlated subquery returns "count__new" for each folder's pages that are not
            // trashed. Example: A has 3 pages with 1 new ("3__1"); B has none, so sum() is NULL
            // and the whole string is NULL; C is a file document with new_entry_flag 1 and no
            // pages. The result is documentCount 2 (A and C) and newEntryCount 2.
            String sql = "select (select (count(*) || '__' || sum(new_entry_flag)) from image_items where folder_id=folder.folder_id and "
                    + imageTrashedClause(false)
                    + ") AS RECORD_COUNT,document_category, new_entry_flag  from folder" + this.buildFolderWhere(documentQuery);

            cursor = this.getDatabase().rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {
                    String recordCountStr = cursor.getString(cursor.getColumnIndex("RECORD_COUNT"));
                    String docCategory = cursor.getString(cursor.getColumnIndex("document_category"));
                    int newEntryFlag = cursor.getInt(cursor.getColumnIndex("new_entry_flag"));
                    if (!TextUtils.isEmpty(recordCountStr)) {
                        String[] splitData = recordCountStr.split("__");
                        //contains total count of image in the folder
                        int recordCount = Integer.parseInt(splitData[0]);
                        //contains the new entry count i.e. the tag that shows total new modified image in the folders
                        counts.newEntryCount += Integer.parseInt(splitData[1]);
                        if (recordCount > 0) {
                            counts.documentCount += 1;
                        }
                    }
                    // File documents are counted through their category, and their new flag comes
                    // from the folder row, not from page rows.
                    if (TextUtils.equals(docCategory, DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY.name())) {
                        counts.documentCount += 1;
                        counts.newEntryCount += newEntryFlag;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }

        return counts;

    }

    /**
     * "1=1" lets every optional filter begin with AND. -1 turns off the folder and favorite
     * filters, and a null trashed value turns off the trash filter. The ids are numbers, added as
     * text.
     */
    public synchronized StringBuilder buildImageWhere(PlacementOptions params) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append(" WHERE");
        selectionBuilder.append(" 1=1 ");

        if (params.folderId != -1) {
            selectionBuilder.append(" AND folder_id = ");
            selectionBuilder.append(params.folderId + " ");
        }
        if (params.favorite != -1) {
            selectionBuilder.append(" AND image_favorite = ");
            selectionBuilder.append(params.favorite + " ");
        }
        if (params.trashed != null) {
            selectionBuilder.append(" AND " + imageTrashedClause(params.trashed.booleanValue()) + " ");
        }
        return selectionBuilder;
    }

    /**
     * -1 in parentId or deleted means that filter is left out.
     */
    public synchronized StringBuilder buildBucketWhere(FolderQuery options) {
        StringBuilder sb = new StringBuilder();
        sb.append(" WHERE");
        sb.append(" 1=1 ");

        if (options.parentId != -1) {
            sb.append(" AND parent_bucket_id = ");
            sb.append(options.parentId);
        }
        if (options.deleted != -1) {
            sb.append(" AND deleted = ");
            sb.append(options.deleted);
        }
        return sb;
    }

    /**
     * -1 in bucketId, deleted or favorite means that filter is left out, so a query with all three
     * at -1 matches every folder.
     */
    public synchronized StringBuilder buildFolderWhere(DocumentQuery documentQuery) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append(" WHERE");
        selectionBuilder.append(" 1=1 ");

        if (documentQuery.bucketId != -1) {
            selectionBuilder.append(" AND bucket_id = ");
            selectionBuilder.append(documentQuery.bucketId);
        }
        if (documentQuery.deleted != -1) {
            selectionBuilder.append(" AND deleted = ");
            selectionBuilder.append(documentQuery.deleted);
        }
        if (documentQuery.favorite != -1) {
            selectionBuilder.append(" AND folder_favorite = ");
            selectionBuilder.append(documentQuery.favorite);
        }
        return selectionBuilder;
    }


    /**
     * Returns verson_count, or 0 when the folder does not exist.
     */
    public synchronized int getFolderVersionCount(Long placementId) {
        SQLiteDatabase db = this.getDatabase();
        int count = 0;
        String schema = "SELECT verson_count FROM folder WHERE folder_id=" + placementId;
        Cursor cursor = db.rawQuery(schema, null);
        if (cursor.moveToFirst()) {
            do {
                count = cursor.getInt(cursor.getColumnIndex("verson_count"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }

    /**
     * Lists folders with at least one page that is not trashed; the set drops repeated folder ids.
     */
    public synchronized HashSet<Long> getFolderIdsWithImages() {
        HashSet<Long> folderIds = new HashSet<>();
        SQLiteDatabase db = this.getDatabase();
        String schema = "SELECT folder_id FROM image_items WHERE " + imageTrashedClause(false);

        Cursor cursor = db.rawQuery(schema, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    long folderId = cursor.getLong(cursor.getColumnIndex("folder_id"));
                    folderIds.add(folderId);
                } while (cursor.moveToNext());
            }
        } finally {
            closeCursor(cursor);
        }
        return folderIds;
    }


    public synchronized void loadImagesInto(PlacementOptions params, ArrayList<FileDataModel> items) {
        // Asks LocalDatabase for OCR hits in the folder, drops those already in items, and appends
        // the rest as full page models. Long.valueOf makes ArrayList.remove remove the id value,
        // not the element at that index. Errors are logged and leave items as they were before the
        // append started.
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            LocalDatabase localDb = LocalDatabase.getInstance();
            OcrSearchResult ocrResult = localDb.searchOcrResults(params.query, params.folderId);
            Iterator<FileDataModel> iter = items.iterator();
            while (iter.hasNext()) {
                FileDataModel item = iter.next();
                ocrResult.imageIds.remove(Long.valueOf(item.id));
            }
            // When every OCR hit is already listed, this returns before any query; the cursor is
            // still null, and the finally block accepts that.
            if (ocrResult.imageIds.size() == 0) return;

            int maxOcrResults = 1000;
            ArrayList<Long> ocrItemIds = ocrResult.imageIds;
            if (ocrItemIds.size() > maxOcrResults) {
                // Clearing the subList cuts the shared list in place to its first 1000 ids, which
                // bounds the length of the IN list.
                ocrItemIds.subList(maxOcrResults, ocrItemIds.size()).clear();
            }

            // The ids are Longs, so the joined IN list holds only numbers, for example "image_id
            // IN (4, 9, 12)".
            String ocrIdString = "image_id IN (" + TextUtils.join(", ", ocrResult.imageIds) + ")";

            Locale usLocale = Locale.US;
            String sql = "SELECT * FROM image_items WHERE " + ocrIdString
                    + (params.trashed != null ? " AND " + imageTrashedClause(params.trashed.booleanValue()) : "");

            SQLiteDatabase db = this.getDatabase();
            cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {
                    FileDataModel fileDataModel;
                    if (TextUtils.isEmpty(params.layoutKey)) {
                        fileDataModel = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                    } else {
                        fileDataModel = BannerFetchCallback.createDisplayConfig(params.layoutKey);
                    }
                    fileDataModel.searchMatched = true;
                    this.fillImage(fileDataModel, cursor);

                    items.add(fileDataModel);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Matches the name exactly, case included, and includes deleted folders. Models are plain
     * FolderListItem objects with no layout. On an error the list built so far is returned.
     */
    public synchronized ArrayList<FolderListItem> getFolderListByName(String folderName) {
        ArrayList<FolderListItem> folderList = new ArrayList<>();
        try {
            String schema = "SELECT * FROM folder WHERE folder_name = ?";

            SQLiteDatabase db = this.getDatabase();
            Cursor cursor = db.rawQuery(schema, new String[]{folderName});
            while (cursor.moveToNext()) {
                FolderListItem folderItem = new FolderListItem();
                fillFolder(folderItem, cursor);
                folderList.add(folderItem);
            }
            cursor.close();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return folderList;
    }

    public synchronized void deleteFolder(long id) {
        // Clears the folder from CaptureSessionStore first, then deletes only the folder row; this
        // method does not delete its pages.
        CaptureSessionStore.removeFolder(id, false);
        SQLiteDatabase database = this.getDatabase();

        String tableName = "folder";
        String whereClause = "folder_id = ?";
        String[] args = new String[1];
        args[0] = String.valueOf(id);
        int deleted = database.delete(tableName, whereClause, args);

        // For id 0 a delete record is written only if a row was really removed; for any other id
        // it is written even when no row matched.
        if (String.valueOf(id).equals("0")) {
            if (deleted > 0) {
                ScanUtils.insertDeleteRecord(database, new DeleteRecord("folder", "folder_id", String.valueOf(id)));
            }
        } else {
            ScanUtils.insertDeleteRecord(database, new DeleteRecord("folder", "folder_id", String.valueOf(id)));
        }

        // After the delete record, the folder's category links are removed, a delete snapshot is
        // added to LocalDatabase, and the backup event is posted.
        CategoryDbUtils.deleteItemsForDocument(id);

        //add delete data
        LocalDatabase.getInstance().addDeleteSnapshot(id + "");
        EventBus.getDefault().post(new UtilBusEvent.OnDeviceBackupDeletion());
    }

    /**
     * LIMIT 0 returns no rows but still reports the table's column names, so the check does not
     * scan data. Any error, such as a missing table, reads as false.
     */
    public static boolean columnExists(SQLiteDatabase database, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            return cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * This form starts with AND so it can follow another condition. The IS NULL branch is needed
     * because "!= 'true'" is never true for a NULL value in SQL, and without it older rows with no
     * trash value would vanish from the results.
     */
    private synchronized String imageTrashedClause(TrashQueryEnum trashQueryEnum) {
        String clause = "";
        if (trashQueryEnum == TrashQueryEnum.ONLY_TRASHED) {
            clause = " AND image_trashed = 'true' ";
        } else if (trashQueryEnum == TrashQueryEnum.ONLY_NON_TRASHED) {
            clause = " AND  (image_trashed != 'true' OR image_trashed IS NULL ) ";
        }

        return clause;
    }

    /**
     * Same tests as the enum form, but without a leading AND, for callers that add their own
     * joiner.
     */
    public synchronized String imageTrashedClause(boolean isTrashed) {
        if (isTrashed) {
            return " image_trashed = 'true' ";
        }
        return " (image_trashed != 'true' OR image_trashed IS NULL ) ";
    }


    //folder  table insert
    public synchronized void insertFolder(FolderListItem folderItem) {

        // Folder ids come from the caller, because the insert sets folder_id explicitly; 0 and
        // negative ids are rejected.
        if (folderItem.documentId <= 0) {
            throw new RuntimeException("Error while adding folder. Folder id is invalid.");
        }

        SQLiteDatabase database = this.getDatabase();
        ContentValues newValues = new ContentValues();
        // Some fields share columns with other meanings: folderPath goes to create_date, pageCount
        // to deleted, and remoteId to last_used. fillFolder reads them back the same way, so a
        // save followed by a load returns the same values.
        newValues.put("folder_id", folderItem.documentId);
        newValues.put("bucket_id", folderItem.parentId);
        newValues.put("folder_name", folderItem.baseName);
        newValues.put("create_date", folderItem.folderPath);
        newValues.put("deleted", folderItem.pageCount);
        newValues.put("verson_count", folderItem.sortIndex);
        newValues.put("last_used", folderItem.remoteId);
        newValues.put("document_category", folderItem.getCategory().name());

        // A file document must have a subtype, or the insert throws before any write. Its
        // widthHint is stored as new_entry_flag and its pageTotal as the page count.
        boolean isFileDoc = ExportHelper.isFileDocument(folderItem);
        if (isFileDoc) {
            DocumentSubTypeEnum documentSubTypeEnum = folderItem.subType;
            if (documentSubTypeEnum == null) {
                throw new RuntimeException("Unable to add file type document with empty file type");
            }
            newValues.put("document_subtype", documentSubTypeEnum.name());
            newValues.put("new_entry_flag", folderItem.widthHint);
            newValues.put("document_page_count", folderItem.pageTotal);
        }

        // A heightHint of -1 marks the new folder as waiting for cloud sync; any other value
        // leaves the default 0.
        boolean isCloudSyncPending = folderItem.heightHint == -1;
        if (isCloudSyncPending) {
            newValues.put("is_cloud_sync", -1);
        }

        // An empty sorting mode is stored as "create_date_asc", so image_sorting_mode is never
        // NULL on rows inserted here.
        newValues.put("image_sorting_mode", TextUtils.isEmpty(folderItem.imageSortingMode) ? "create_date_asc" : folderItem.imageSortingMode);

        touchModificationDate(newValues, true);

        // With CONFLICT_IGNORE, an existing folder_id keeps its old row without an error, yet
        // notifyFolderAdded is still called.
        database.insertWithOnConflict("folder", null, newValues, SQLiteDatabase.CONFLICT_IGNORE);
        CaptureSessionStore.notifyFolderAdded();
    }


    //bucket table insert
    public synchronized void insertBucket(BucketItem2 bucketItem) {
        // Only a zero id is rejected here, unlike insertFolder, which also rejects negatives.
        if (bucketItem.bucketId == 0) {
            throw new RuntimeException("Error while adding folder. Folder id is zero.");
        }
        SQLiteDatabase database = this.getDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put("bucket_id", bucketItem.bucketId);
        newValues.put("bucket_name", bucketItem.name);
        newValues.put("create_date", bucketItem.dateAdded);
        newValues.put("parent_bucket_id", bucketItem.parentId);
        newValues.put("bucket_color", bucketItem.color);

        touchModificationDate(newValues, true);

        database.insertWithOnConflict("bucket", null, newValues, SQLiteDatabase.CONFLICT_IGNORE);
    }


    //image table insert
    public synchronized void insertImage(FileDataModel fileDataModel, int newEntryFlag) {
        // Both the page id and its folder id must be positive; the caller supplies the page id.
        if (fileDataModel.id <= 0) {
            throw new RuntimeException("Error while adding folder. Image id is invalid.");
        }
        if (fileDataModel.folderId <= 0) {
            throw new RuntimeException("Error while adding folder. Folder id is invalid.");
        }
        SQLiteDatabase database = this.getDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put("image_id", fileDataModel.id);
        newValues.put("image_name", fileDataModel.name);
        newValues.put("deleted", fileDataModel.deleted);
        newValues.put("create_date", fileDataModel.createDate);
        newValues.put("folder_id", fileDataModel.folderId);
        // Under an ascending item_sequence order, a new page sorts after every page that
        // updateItemSequence has numbered 0 to n-1.
        newValues.put("item_sequence", Integer.MAX_VALUE);
        newValues.put("cloud_sync", fileDataModel.cloudSync);
        newValues.put("image_cloud_sync_date", fileDataModel.cloudSyncDate);
        newValues.put("new_entry_flag", newEntryFlag);
        // A trashed value of 0 is stored as "false"; any other value is stored as "true".
        newValues.put("image_trashed", fileDataModel.trashed == 0 ? "false" : "true");
        newValues.put("image_trashed_date", fileDataModel.trashedDate);
        newValues.put("notes_on_image", fileDataModel.notes);
        newValues.put("image_type", fileDataModel.imageType);

        newValues.put("image_edit_rotation", fileDataModel.editRotation);
        // Empty edit strings are skipped, so those columns stay NULL, and fillImage reads them
        // back as null.
        if (!TextUtils.isEmpty(fileDataModel.edgePoints)) {
            newValues.put("image_edge_detectes_points", fileDataModel.edgePoints);
        }
        if (!TextUtils.isEmpty(fileDataModel.filterApplied)) {
            newValues.put("image_filter_applied", fileDataModel.filterApplied);
        }
        if (!TextUtils.isEmpty(fileDataModel.filterStrengthConfig)) {
            newValues.put("image_filter_strength_config", fileDataModel.filterStrengthConfig);
        }

        touchModificationDate(newValues, true);

        // A page id that already exists is skipped without an error, and the stored row is not
        // touched.
        database.insertWithOnConflict("image_items", null, newValues, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Stores the time in epoch milliseconds and always bumps the LocalDatabase generation, even
     * when the following write fails or matches no row. It must be called on the values before the
     * write, because it adds the date column to them.
     */
    public static void touchModificationDate(ContentValues values, boolean triggerSync) {
        values.put("new_modification_date", System.currentTimeMillis());
        LocalDatabase.getInstance().incrementGeneration();
        if (triggerSync) {
            SyncScheduler.scheduleLocalChangeSync();
        }
    }

    /**
     * Makes repeated upgrades harmless. columnType is added to the statement as given, so it may
     * include a DEFAULT clause.
     */
    public static void addColumnIfMissing(SQLiteDatabase database, String tableName, String columnName, String columnType) {
        if (columnExists(database, tableName, columnName)) {
            return;
        }
        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType);
    }

    /**
     * Groups pages by folder in the order each folder first appears, numbers each group from 0,
     * and switches those folders to "manual_sorting". Example: [p1(f1), p2(f2), p3(f1)] gives
     * p1=0, p3=1 and p2=0.
     */
    public synchronized void updateImageSequence(ArrayList<FileDataModel> updateList) {
        if (updateList.isEmpty()) {
            return;
        }

        LinkedHashMap<Long, List<Long>> groups = new LinkedHashMap<>();
        for (FileDataModel imageItem : updateList) {
            long groupId = imageItem.folderId;
            // An invalid folder id throws before the transaction starts, so nothing is written.
            if (groupId <= 0) {
                throw new IllegalArgumentException("Invalid page document");
            }
            groups.computeIfAbsent(groupId, k -> new ArrayList<>()).add(imageItem.id);
        }

        SQLiteDatabase db = getDatabase();
        int changedRows = 0;
        long modificationDate = System.currentTimeMillis();
        db.beginTransaction();
        try {
            for (Map.Entry<Long, List<Long>> entry : groups.entrySet()) {
                changedRows += updateItemSequence(db, "image_items", "image_id", entry.getValue(), modificationDate);
                // Switching the folder to manual sorting is part of the same transaction, so the
                // new order and the mode change commit together.
                changedRows += updateFolderSorting(db, entry.getKey(), "manual_sorting", modificationDate);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Rebuilds the numbering the SQL used; the LinkedHashSet keeps a repeated id at its first
        // position, as updateItemSequence does.
        HashMap<Long, Integer> positions = new HashMap<>();
        for (List<Long> ids : groups.values()) {
            int pos = 0;
            for (long id : new LinkedHashSet<>(ids)) {
                positions.put(id, pos++);
            }
        }
        for (FileDataModel imageItem : updateList) {
            // Every page in updateList was added to a group, so each lookup finds a position and
            // unboxing cannot meet null.
            imageItem.position = positions.get(imageItem.id);
            imageItem.itemSequence = imageItem.position;
        }
        logOrderingSaved(changedRows, "image_items");
    }

    /**
     * Numbers the ids 0, 1, 2 in order of first appearance, and updates a row only when its
     * sequence differs. Example: [9, 4, 9, 7] becomes 9→0, 4→1, 7→2; if 4 already had 1, the
     * result is 2. A null or non-positive id throws during the loop, and the caller's transaction
     * then rolls back.
     */
    public static int updateItemSequence(SQLiteDatabase db, String tableName, String idColumnName, List<Long> ids, long modificationDate) {
        int changedRows = 0;
        try (SQLiteStatement update = db.compileStatement(
                "UPDATE " + tableName
                        + " SET item_sequence=?,new_modification_date=? WHERE " + idColumnName
                        + "=? AND (item_sequence IS NULL OR item_sequence<>?)")) {
            LinkedHashSet<Long> uniqueIds = new LinkedHashSet<>(ids);
            int sequence = 0;
            for (Long id : uniqueIds) {
                if (id == null || id <= 0L) {
                    throw new IllegalArgumentException("Invalid ordering ID");
                }
                update.bindLong(1, sequence);
                update.bindLong(2, modificationDate);
                update.bindLong(3, id);
                update.bindLong(4, sequence);
                changedRows += update.executeUpdateDelete();
                sequence++;
            }
        }
        return changedRows;
    }

    /**
     * Returns 1 when the mode changed and 0 when the folder already had it or does not exist.
     * Nothing is bumped here, because the caller's logOrderingSaved does that.
     */
    public static int updateFolderSorting(SQLiteDatabase db, long folderId, String sortingMode, long modificationDate) {
        ContentValues values = new ContentValues();
        values.put("image_sorting_mode", sortingMode);
        values.put("new_modification_date", modificationDate);
        return db.update(
                "folder",
                values,
                "folder_id=? AND (image_sorting_mode IS NULL OR image_sorting_mode<>?)",
                new String[]{String.valueOf(folderId), sortingMode}
        );
    }

    /**
     * Writes no modification date, so a change to the notes alone neither bumps the generation nor
     * schedules a sync.
     */
    public synchronized void updateImageNotes(FileDataModel fileDataModel, String notes) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();

        values.put("notes_on_image", notes);
        database.update("image_items", values, "image_id=" + fileDataModel.id, null);
    }


    /** Writes an image's new name to its row (a page renamed from the share/save name prompt). */
    public synchronized void updateImageName(FileDataModel model) {
        // Binds the id as a query argument and stamps the row, so the rename is marked for sync.
        ContentValues values = new ContentValues();
        values.put("image_name", model.name);
        touchModificationDate(values, true);
        getDatabase().update("image_items", values, "image_id = ?", new String[]{String.valueOf(model.id)});
    }

    /** Stores the edit state of several pages in one transaction (see updateImageEdit). */
    public synchronized void saveImages(ArrayList<FileDataModel> pages) {
        // Each updateImageEdit call takes the same cached handle and re-enters this object's lock,
        // so all the updates run inside this transaction. A failure on any page rolls back all of
        // them.
        SQLiteDatabase database = this.getDatabase();
        database.beginTransaction();
        try {
            for (FileDataModel page : pages) {
                updateImageEdit(page);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The rotation is always written. Empty strings in the other fields are skipped, so they never
     * clear a value already stored.
     */
    public synchronized void updateImageEdit(FileDataModel model) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues values = new ContentValues();

        values.put("image_edit_rotation", model.editRotation);
        if (!TextUtils.isEmpty(model.edgePoints)) {
            values.put("image_edge_detectes_points", model.edgePoints);
        }
        if (!TextUtils.isEmpty(model.filterApplied)) {
            values.put("image_filter_applied", model.filterApplied);
        }
        if (!TextUtils.isEmpty(model.filterStrengthConfig)) {
            values.put("image_filter_strength_config", model.filterStrengthConfig);
        }

        touchModificationDate(values, true);
        database.update("image_items", values, "image_id=" + model.id, null);
    }

    /**
     * Returns the first bucket flagged as default, or null when there is none or the query throws.
     */
    public BucketItem2 getDefaultBucket() {
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = null;
        try {
            String schema = "SELECT * FROM bucket WHERE default_bucket = 1";
            cursor = db.rawQuery(schema, null);
            if (cursor.moveToFirst()) {
                return bucketFromCursor(cursor);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Reuses one ContentValues object, replacing search_text each time. Each entry bumps the
     * generation and schedules a sync, and a search already stored has its row replaced.
     */
    public synchronized void insertSearchHistory(ArrayList<String> searchHistory) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues newValues = new ContentValues();
        for (int x = 0; x < searchHistory.size(); ++x) {
            newValues.put("search_text", searchHistory.get(x));
            touchModificationDate(newValues, true);
            database.insertWithOnConflict("search_history", null, newValues, SQLiteDatabase.CONFLICT_REPLACE);
        }

    }

    /**
     * No photo_id is given, so SQLite assigns a new id and every entry adds a row. item_sequence
     * keeps its default of 0.
     */
    public synchronized void insertPhotoDimensions(ArrayList<PassportPhotoItem> photoItemsList) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues newValues = new ContentValues();
        for (int x = 0; x < photoItemsList.size(); ++x) {
            newValues.put("photo_width", photoItemsList.get(x).width);
            newValues.put("photo_height", photoItemsList.get(x).height);
            newValues.put("photo_unit", photoItemsList.get(x).unit);
            newValues.put("photo_dpi", photoItemsList.get(x).dpi);
            newValues.put("created_date", DocScannerUtils2.currentTimestamp());
            touchModificationDate(newValues, true);
            database.insertWithOnConflict("passport_photo_dimension", null, newValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Returns the new photo_id, or -1 if the insert fails.
     */
    public synchronized long insertPhotoDimension(PassportPhotoItem photoItem) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put("photo_width", photoItem.width);
        newValues.put("photo_height", photoItem.height);
        newValues.put("photo_unit", photoItem.unit);
        newValues.put("photo_dpi", photoItem.dpi);
        newValues.put("created_date", DocScannerUtils2.currentTimestamp());
        touchModificationDate(newValues, true);
        return database.insert("passport_photo_dimension", null, newValues);
    }

    /**
     * unit_id is left for SQLite to assign, so each entry adds a row. Nothing here bumps the
     * generation or schedules a sync.
     */
    public synchronized void insertPhotoUnits(ArrayList<PhotoUnitItem> photoUnitList) {
        SQLiteDatabase database = this.getDatabase();
        ContentValues newValues = new ContentValues();
        for (int x = 0; x < photoUnitList.size(); ++x) {
            newValues.put("unit_name", photoUnitList.get(x).name);
            database.insertWithOnConflict("passport_photo_unit", null, newValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Rows come in descending item_sequence order, and a row that fails to read is logged and
     * skipped. The database is closed at the end, so the next getDatabase call reopens it.
     */
    public synchronized ArrayList<PassportPhotoItem> getPassportPhotoDimensions() {
        ArrayList<PassportPhotoItem> photoDimensionsList = new ArrayList<>();


        SQLiteDatabase db = this.getDatabase();

        String schema = "Select * from passport_photo_dimension   ORDER BY item_sequence DESC";

        Cursor cursor = db.rawQuery(schema, null);
        while (cursor.moveToNext()) {
            try {
                PassportPhotoItem item = new PassportPhotoItem();
                item.id = cursor.getInt(cursor.getColumnIndex("photo_id"));
                item.width = cursor.getString(cursor.getColumnIndex("photo_width"));
                item.height = cursor.getString(cursor.getColumnIndex("photo_height"));
                item.unit = cursor.getString(cursor.getColumnIndex("photo_unit"));
                item.dpi = cursor.getInt(cursor.getColumnIndex("photo_dpi"));
                photoDimensionsList.add(item);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        cursor.close();
        db.close();
        return photoDimensionsList;
    }

    /**
     * Only unit_name is copied into each model, and the database is closed at the end, as in
     * getPassportPhotoDimensions.
     */
    public synchronized ArrayList<PhotoUnitItem> getPassportPhotoUnits() {
        ArrayList<PhotoUnitItem> photoUnitsList = new ArrayList<>();


        SQLiteDatabase db = this.getDatabase();

        String schema = "Select * from passport_photo_unit";
        Cursor cursor = db.rawQuery(schema, null);
        while (cursor.moveToNext()) {
            PhotoUnitItem photoUnit = new PhotoUnitItem();
            int unitID = cursor.getInt(cursor.getColumnIndex("unit_id"));
            photoUnit.name = cursor.getString(cursor.getColumnIndex("unit_name"));
            photoUnitsList.add(photoUnit);
        }

        cursor.close();
        db.close();
        return photoUnitsList;
    }

    /**
     * Maps fields to columns in the same way getCloudConnections reads them. A row with the same
     * type, account name and key is replaced. No modification date is written.
     */
    public synchronized void insertCloudConnection(CloudAccount account) {
        ContentValues values = new ContentValues();
        values.put("conn_type", account.type.name());
        values.put("account_name", account.suffix);
        values.put("unique_id", account.key);
        values.put("path", account.title);
        values.put("name", account.extraOne);
        values.put("nick_name", account.displayName);
        values.put("image_path", account.extraTwo);
        values.put("username", account.alias);
        this.getDatabase().insertWithOnConflict("cloud_connections", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns null when the key has no row. onOpen creates sync_preferences, so the table exists
     * once the database is open for writing.
     */
    public synchronized String getSyncPreference(String preferenceKey) {
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.query(
                "sync_preferences",
                new String[]{"preference_value"},
                "preference_key=?",
                new String[]{preferenceKey},
                null,
                null,
                null
        );

        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }


    /** Stores a synced preference (replaces the key's row); its modification date marks it for sync. */
    public synchronized void setSyncPreference(String preferenceKey, String value) {
        // new_modification_date is an INTEGER column in this table, and touchModificationDate puts
        // epoch milliseconds into it.
        ContentValues values = new ContentValues();
        values.put("preference_key", preferenceKey);
        values.put("preference_value", value);
        touchModificationDate(values, true);
        this.getDatabase().insertWithOnConflict("sync_preferences", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Matches on type and key only, so every row for that pair is removed whatever its
     * account_name. Returns the number of rows deleted.
     */
    public synchronized int deleteCloudConnection(CloudAccount connection) {
        SQLiteDatabase db = this.getDatabase();
        return db.delete("cloud_connections", "conn_type=? AND unique_id =?", new String[]{connection.type.name(), connection.key});
    }


    /**
     * Returns an empty ContentValues when no row matches. The value is bound, but the table and
     * column names go into the query as text.
     */
    public synchronized ContentValues queryFirstRowValues(String tableName, String columnName, String columnValue) {
        ContentValues rowValues = new ContentValues();
        Cursor cursor = null;
        SQLiteDatabase db = this.getDatabase();
        try {
            cursor = db.query(tableName, null, columnName + "=?", new String[]{columnValue}, null, null, null);
            if (cursor.moveToNext()) {
                DatabaseUtils.cursorRowToContentValues(cursor, rowValues);
            }
        } finally {
            closeCursor(cursor);
        }
        return rowValues;
    }

    /**
     * Passes the query and the cached handle to ScanUtils.getColumnNames and returns its list.
     */
    public synchronized ArrayList<String> queryRows(String query) {
        SQLiteDatabase db = this.getDatabase();
        return ScanUtils.getColumnNames(db, query);
    }

    /**
     * Returns the result's full row count from getCount, or 0 when it is empty; the loop only sets
     * the same value again.
     */
    public synchronized int countRows(String query) {
        int cnt = 0;
        SQLiteDatabase db = this.getDatabase();
        Cursor cur = db.rawQuery(query, null);

        if (cur.moveToFirst()) {
            do {
                cnt = cur.getCount();
            } while (cur.moveToNext());
        }
        cur.close();
        return cnt;
    }


    /**
     * Binds the value but places the table and column names as text, and writes no delete record
     * and no modification date. Returns the number of rows removed.
     */
    public synchronized int deleteRowsBy(TableRowFilter filter) {
        String tableName = filter.tableName;
        String columnName = filter.columnName;
        String columnValue = filter.value;
        SQLiteDatabase db = this.getDatabase();
        String whereClause = columnName + "=?";
        return db.delete(tableName, whereClause, new String[]{columnValue});
    }

    /**
     * Any error is logged and the count stays 0.
     */
    public synchronized int countTableRows(String tableName) {
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + tableName, null);

            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }

        return count;
    }

    /**
     * Accepts null and swallows errors from close, so it can run in finally blocks even when the
     * cursor was never opened.
     */
    public synchronized void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ee) {
            }
        }
    }

    /**
     * Unlocks every bucket and folder at once with updates that have no WHERE clause. No
     * modification date or sync is written.
     */
    public void clearLocks() {
        synchronized (this) {
            ContentValues values = new ContentValues();
            values.put("is_locked", 0);
            this.getDatabase().update("bucket", values, null, null);

            ContentValues folderValues = new ContentValues();
            folderValues.put("is_locked", 0);
            this.getDatabase().update("folder", folderValues, null, null);
        }
    }


    /**
     * An explicit id with CONFLICT_REPLACE overwrites that slot, and the created date starts equal
     * to the modified date. timestamp holds epoch milliseconds. Failures are logged and swallowed.
     */
    public void insertWatermark(long id, String watermarkJson) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        String now = DocScannerUtils2.currentTimestamp();
        contentValues.put("id", id);
        contentValues.put("watermar_json", watermarkJson);
        contentValues.put("watermark_created_date", now);
        contentValues.put("watermark_modified_date", now);
        contentValues.put("timestamp", System.currentTimeMillis());
        try {
            database.insertWithOnConflict("watermark_data", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {

            ErrorLogger.log(e);
        }
    }

    /**
     * Updates only an existing slot; if the id has no row, nothing happens and nothing is
     * reported.
     */
    public void updateWatermark(long id, String json) {
        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("watermar_json", json);
        contentValues.put("watermark_modified_date", DocScannerUtils2.currentTimestamp());
        contentValues.put("timestamp", System.currentTimeMillis());
        try {
            writableDatabase.update("watermark_data", contentValues, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Reads only slots 1 and 2, in id order. A row whose JSON cannot be parsed is logged and left
     * out, so the list may hold fewer than two items.
     */
    public ArrayList<WaterMarkDataModel> getWatermarks() {
        ArrayList<WaterMarkDataModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("SELECT * FROM watermark_data WHERE id IN (1, 2) ORDER BY id ASC", null);
            Gson parser = new Gson();
            while (cursor != null && cursor.moveToNext()) {
                try {
                    list.add(parser.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("watermar_json")), WaterMarkDataModel.class));
                } catch (Exception e) {

                    ErrorLogger.log(e);
                }
            }
        } catch (Exception e) {

            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * Takes the newest row by the created-date text and parses its JSON; returns null when the
     * table is empty.
     */
    public WaterMarkDataModel getLatestWatermark() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM watermark_data ORDER BY watermark_created_date DESC LIMIT 1", null);
        Gson parser = new Gson();
        WaterMarkDataModel waterMarkDataModel = rawQuery.moveToFirst() ? parser.fromJson(rawQuery.getString(rawQuery.getColumnIndexOrThrow("watermar_json")), WaterMarkDataModel.class) : null;
        closeCursor(rawQuery);
        return waterMarkDataModel;
    }

    /**
     * Gathers the folders in scope (all of them for bucket 0, otherwise the bucket and every
     * descendant), optionally matches page names and notes, then sorts folders into name matches
     * or OCR-only matches using LocalDatabase's OCR hits.
     */
    public final SearchResults searchDocuments(long bucketId, String searchText, boolean searchPages) {

        List<FolderListItem> folderListItems;
        if (bucketId == 0) {
            folderListItems = getFolders(new DocumentQuery(-1L, 0));
        } else {
            ArrayList<FolderListItem> collectedFolders = new ArrayList<>();
            Stack<BucketItem2> stack = new Stack<>();
            BucketItem2 rootBucket = new BucketItem2("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            rootBucket.bucketId = bucketId;
            stack.push(rootBucket);
            // Walks the bucket tree depth first from the given bucket. includeEmpty keeps folders
            // that have no pages, so they can still match by name.
            while (!stack.isEmpty()) {
                long currentBucketId = stack.pop().bucketId;
                DocumentQuery documentQuery = new DocumentQuery(currentBucketId, 0);
                documentQuery.includeEmpty = true;
                ArrayList<FolderListItem> tempFolderListItems = CVDatabaseHandler.getInstance().getFolders(documentQuery);
                if (tempFolderListItems.size() > 0) {
                    collectedFolders.addAll(tempFolderListItems);
                }
                for (BucketItem2 childBucket : CVDatabaseHandler.getInstance().getBuckets(new FolderQuery(currentBucketId, 0))) {
                    stack.push(childBucket);
                }
            }
            folderListItems = collectedFolders;
        }

        SearchResults searchResults = new SearchResults();
        HashMap<Long, ArrayList<Long>> rankMap = new HashMap<>();

        // The page search reads every page that is not trashed in every folder, not only the
        // folders gathered above. A page is added once, at its first matching token, and flagged
        // as matched but not selectable.
        if (searchPages) {
            ArrayList<AbstractItem> docNames = new ArrayList<>();

            SQLiteDatabase db = this.getDatabase();
            String sql = "SELECT * FROM image_items WHERE 1=1  AND " + imageTrashedClause(false) + SortOrderHelper.buildImageOrderClause(0L);
            Cursor cursor = db.rawQuery(sql, null);
            String[] qArr = DocScannerUtils2.splitWhitespace(searchText);
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex("image_name"));
                    String noteWords = cursor.getString(cursor.getColumnIndex("notes_on_image"));

                    if (qArr != null && qArr.length > 0) {
                        String fullText = Utils2.concatTwo(name, noteWords);
                        for (String qi : qArr) {
                            if (DocScannerUtils2.containsIgnoreCase(fullText, qi)) {
                                FileDataModel fileDataModel = BannerFetchCallback.createDisplayConfig("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                                this.fillImage(fileDataModel, cursor);
                                fileDataModel.searchMatched = true;
                                fileDataModel.withSelectable(false);
                                docNames.add(fileDataModel);
                                break;
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
            searchResults.pageNameMatchedResults = docNames;
        }

        // OCR search
        LocalDatabase localDatabase = LocalDatabase.getInstance();
        try {
            // The OCR search covers all folders. folderIds and imageIds are read as parallel
            // lists, so entry x of each belongs to the same hit.
            OcrSearchResult data = localDatabase.searchOcrResults(searchText, null);
            for (int x = 0; x < data.folderIds.size(); ++x) {
                Long folderId = data.folderIds.get(x);
                Long imageId = data.imageIds.get(x);

                // Groups the hit image ids under their folder id, keeping the order in which the
                // hits arrive.
                if (rankMap.get(folderId) != null) {
                    ArrayList<Long> idList = rankMap.get(folderId);
                    idList.add(imageId);
                    rankMap.put(folderId, idList);
                } else {
                    ArrayList<Long> idList = new ArrayList<>();
                    idList.add(imageId);
                    rankMap.put(folderId, idList);
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // filter based on search string
        String[] qArr = DocScannerUtils2.splitWhitespace(searchText);
        // A folder with OCR hits goes to the name results when its name matches, with the hit ids
        // attached, and to the OCR results otherwise. A folder without hits is added only when its
        // name matches, and an empty query adds no folder.
        for (FolderListItem folderItem : folderListItems) {
            ArrayList<Long> idList = rankMap.get(folderItem.documentId);
            if (idList != null) {
                if (qArr != null && qArr.length > 0) {
                    if (!filterFolderByName(folderItem, qArr, searchResults, idList)) {
                        folderItem.ocrMatchedIds = idList;
                        searchResults.ocrMatchedResults.add(folderItem);
                    }
                }
            } else {
                if (qArr != null && qArr.length > 0) {
                    filterFolderByName(folderItem, qArr, searchResults, idList);
                }
            }
        }
        return searchResults;
    }

    /**
     * Stops at the first token found in the folder name, ignoring case. idList is attached only
     * when it is not null, and the result tells the caller whether the folder was added.
     */
    public static boolean filterFolderByName(FolderListItem folderItem, String[] qArr, SearchResults searchResults, ArrayList<Long> idList) {
        for (String qi : qArr) {
            if (DocScannerUtils2.containsIgnoreCase(folderItem.baseName, qi)) {
                if (idList != null) {
                    folderItem.ocrMatchedIds = idList;
                }
                searchResults.docNameMatchedResults.add(folderItem);
                return true;
            }
        }
        return false;
    }

    /** The documents (not deleted) named exactly `name`: the PDF screen's "already saved?" check. */
    public synchronized ArrayList<FolderListItem> getFoldersByName(String name) {
        // Builds plain FolderListItem models with no layout, and the name match is exact and case
        // sensitive.
        ArrayList<FolderListItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.getDatabase().rawQuery("SELECT * FROM folder WHERE folder_name = ? AND deleted = 0", new String[]{name});
            while (cursor.moveToNext()) {
                FolderListItem item = new FolderListItem();
                fillFolder(item, cursor);
                list.add(item);
            }
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * The cursor must sit on a folder row with every column read here; only folder_trashed_date is
     * optional. Some columns map to fields with other names: folder_favorite goes to colorIndex,
     * last_used to remoteId, new_entry_flag to widthHint and is_cloud_sync to heightHint.
     */
    public synchronized void fillFolder(FolderListItem folderItem, Cursor cursor) {


        folderItem.documentId = cursor.getLong(cursor.getColumnIndex("folder_id"));
        folderItem.parentId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
        folderItem.baseName = cursor.getString(cursor.getColumnIndex("folder_name"));
        folderItem.folderPath = cursor.getString(cursor.getColumnIndex("create_date"));
        folderItem.pageCount = cursor.getInt(cursor.getColumnIndex("deleted"));
        folderItem.sortIndex = cursor.getInt(cursor.getColumnIndex("verson_count"));

        folderItem.colorIndex = cursor.getInt(cursor.getColumnIndex("folder_favorite"));
        folderItem.remoteId = cursor.getString(cursor.getColumnIndex("last_used"));
        folderItem.locked = cursor.getInt(cursor.getColumnIndex("is_locked")) == 1;
        folderItem.imageSortingMode = cursor.getString(cursor.getColumnIndex("image_sorting_mode"));

        String categoryStr = cursor.getString(cursor.getColumnIndex("document_category"));
        DocumentCategoryEnum documentCategoryEnum = DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY;
        try {
            // An empty category reads as scanned. An unknown name throws inside valueOf, is
            // caught, and also leaves the scanned default.
            documentCategoryEnum = TextUtils.isEmpty(categoryStr) ? DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY : DocumentCategoryEnum.valueOf(categoryStr);
        } catch (Exception e) {
        }
        folderItem.category = documentCategoryEnum;
        String fileTypeStr = cursor.getString(cursor.getColumnIndex("document_subtype"));
        DocumentSubTypeEnum documentSubTypeEnum = null;
        try {
            // A NULL or unknown subtype throws inside valueOf and is caught, so subType stays
            // null, as it does for scanned documents.
            documentSubTypeEnum = DocumentSubTypeEnum.valueOf(fileTypeStr);
        } catch (Exception e) {
        }
        folderItem.subType = documentSubTypeEnum;
        folderItem.pageTotal = cursor.getInt(cursor.getColumnIndex("document_page_count"));
        folderItem.widthHint = cursor.getInt(cursor.getColumnIndex("new_entry_flag"));
        folderItem.heightHint = cursor.getInt(cursor.getColumnIndex("is_cloud_sync"));
        folderItem.cloudSyncDate = cursor.getString(cursor.getColumnIndex("cloud_sync_date"));

        folderItem.pinned = cursor.getInt(cursor.getColumnIndex("folder_pin")) == 1;
        folderItem.pinTimestamp = cursor.getLong(cursor.getColumnIndex("folder_pin_timestamp"));

        if (cursor.getColumnIndex("folder_trashed_date") >= 0) {
            folderItem.sourceTag = cursor.getString(cursor.getColumnIndex("folder_trashed_date"));
        }
    }

    public synchronized void fillImage(FileDataModel fileDataModel, Cursor cursor) {

        fileDataModel.id = cursor.getLong(cursor.getColumnIndex("image_id"));
        fileDataModel.folderId = cursor.getLong(cursor.getColumnIndex("folder_id"));
        fileDataModel.name = cursor.getString(cursor.getColumnIndex("image_name"));
        fileDataModel.createDate = cursor.getString(cursor.getColumnIndex("create_date"));
        fileDataModel.deleted = cursor.getInt(cursor.getColumnIndex("deleted"));
        fileDataModel.itemSequence = cursor.getInt(cursor.getColumnIndex("item_sequence"));
        fileDataModel.cloudSync = cursor.getInt(cursor.getColumnIndex("cloud_sync"));
        fileDataModel.favorite = cursor.getInt(cursor.getColumnIndex("image_favorite"));
        fileDataModel.cloudSyncDate = cursor.getLong(cursor.getColumnIndex("image_cloud_sync_date"));
        fileDataModel.newEntryFlag = cursor.getInt(cursor.getColumnIndex("new_entry_flag"));
        fileDataModel.notes = cursor.getString(cursor.getColumnIndex("notes_on_image"));


        fileDataModel.edgePoints = cursor.getString(cursor.getColumnIndex("image_edge_detectes_points"));
        fileDataModel.filterApplied = cursor.getString(cursor.getColumnIndex("image_filter_applied"));
        fileDataModel.filterStrengthConfig = cursor.getString(cursor.getColumnIndex("image_filter_strength_config"));
        fileDataModel.editRotation = cursor.getFloat(cursor.getColumnIndex("image_edit_rotation"));

        String trashedValue = cursor.getString(cursor.getColumnIndex("image_trashed"));
        int isTrashed = 0;
        try {
            // A NULL value makes equalsIgnoreCase throw, which is caught, so NULL and "false" both
            // read as not trashed.
            if (trashedValue.equalsIgnoreCase("true")) {
                isTrashed = 1;
            }
        } catch (Exception e) {
        }
        fileDataModel.trashed = isTrashed;
        fileDataModel.trashedDate = cursor.getString(cursor.getColumnIndex("image_trashed_date"));


        // image_type is read only when the result has that column, so projections without it still
        // fill the rest.
        int colIndx = cursor.getColumnIndex("image_type");
        if (colIndx >= 0) {
            fileDataModel.imageType = cursor.getString(colIndx);

        }

        // position is the row's index in this cursor, so in getImages it counts rows later dropped
        // by the text filter.
        fileDataModel.position = cursor.getPosition();
    }

}
