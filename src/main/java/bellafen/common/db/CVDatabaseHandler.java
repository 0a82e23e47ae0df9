/*
 * Keeps the app's one SQLite database of buckets, folders, images, OCR items, cloud accounts,
 * search history and passport photo sizes, and turns its rows into model objects. Callers share
 * one instance from getInstance; the data methods are synchronized on it and most reach the
 * connection through getDatabase, which opens or reopens the writable database when needed.
 * onCreate builds the current schema, and onUpgrade brings an older file up to it with steps that
 * can safely run more than once. Folders and buckets are trashed and restored through a deleted
 * flag, and images through the text 'true' or 'false' in image_trashed. Hard deletes are also
 * logged in delete_table_new through BackupQueries, and many writes stamp new_modification_date
 * with the current time in milliseconds.
 */
package bellafen.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import bellafen.common.ViewTypeModels.FolderFastItem;
import bellafen.common.ViewTypeModels.GridFolder;
import bellafen.common.ViewTypeModels.ListFolder;
import bellafen.common.ViewTypeModels.ModelFactory;
import bellafen.common.ViewTypeModels.SearchHistoryItem;
import bellafen.common.ViewTypeModels.ViewLayout;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.CrashReporter;
import bellafen.common.helper.Lockable;
import bellafen.common.misc.SType;
import bellafen.common.model.BackupRecord;
import bellafen.common.model.Bucket;
import bellafen.common.model.CloudAccount;
import bellafen.common.model.FolderModel;
import bellafen.common.model.ImageItem;
import bellafen.common.model.ListEntry;
import bellafen.common.model.OcrItem;
import bellafen.common.model.PassportDimension;
import bellafen.common.model.PassportUnit;
import bellafen.common.model.RecordStats;

public class CVDatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 18;

    /**
     * Created on first use by getInstance and then shared by the whole app; calling the public
     * constructor directly gives a second, separate helper for the same file.
     */
    private static CVDatabaseHandler instance;

    /**
     * Cached connection handed out by getDatabase; onCreate sets it, and it is replaced whenever
     * it is null or has been closed, as happens after flushChanges, getPassportDimensions or
     * getPassportUnits.
     */
    private SQLiteDatabase database = null;

    // Database Name
    private static final String DATABASE_NAME = "CvDocScanner";

    /**
     * Passed to AppUtils to read the user's sort settings when ORDER BY clauses are built for
     * image, folder and bucket queries.
     */
    private Context context;

    /**
     * SQLiteOpenHelper does not open the file here; onCreate or onUpgrade run only on the first
     * getWritableDatabase call, which getDatabase makes.
     */
    public CVDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Builds the helper from the application context held by AppContext. The lock is on the class,
     * so concurrent first calls still create only one instance.
     */
    public static synchronized CVDatabaseHandler getInstance() {
        if (instance == null) {
            instance = new CVDatabaseHandler(AppContext.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Keeps the handle that is being created, so getDatabase can reuse it instead of opening
        // the file again.
        this.database = db;
        // A folder belongs to a bucket through bucket_id, and deleteBucket moves folders to 0 when
        // their bucket goes away. Trashing is tracked in deleted, favorites in folder_favorite
        // with a date, and the manual sort position in item_sequence.
        String CREATE_FOLDER_TABLE = "CREATE TABLE folder(" +
                "folder_id INTEGER PRIMARY KEY," +
                "bucket_id INTEGER DEFAULT 0," +
                "folder_name TEXT ," +
                "deleted INTEGER DEFAULT 0," +
                "create_date DATETIME DEFAULT CURRENT_TIMESTAMP ," +
                "folder_trashed_date DATETIME  ," +
                "verson_count INTEGER DEFAULT 0  ," +
                "folder_trashed TEXT ," +
                "last_used DATETIME ," +
                "folder_favorite_date DATETIME ," +
                "folder_favorite INTEGER DEFAULT 0 ," +
                "item_sequence INTEGER DEFAULT 0 ," +
                "new_modification_date TEXT ," +
                "is_locked INTEGER DEFAULT 0 )";

        // Buckets nest through parent_bucket_id. The same statement text appears again in
        // onUpgrade, so any change to these columns has to be made in both places.
        String CREATE_BUCKET_TABLE = "CREATE TABLE IF NOT EXISTS bucket(" +
                "bucket_id INTEGER PRIMARY KEY," +
                "parent_bucket_id INTEGER DEFAULT 0," +
                "bucket_name TEXT ," +
                "deleted INTEGER DEFAULT 0," +
                "update_date  TEXT," +
                "verson_count INTEGER DEFAULT 0  ," +
                "create_date DATETIME DEFAULT CURRENT_TIMESTAMP ," +
                "item_sequence INTEGER DEFAULT 0 ," +
                "new_modification_date TEXT ," +
                "is_locked INTEGER DEFAULT 0 ," +
                "bucket_color TEXT  )";

        // Image trashing is tracked in image_trashed as the text 'true' or 'false', not in
        // deleted. item_sequence defaults to 99999 here, while insertImage always writes
        // Integer.MAX_VALUE.
        String CREATE_IMAGE_ITEMS_TABLE = "CREATE TABLE image_items(" +
                "image_id INTEGER PRIMARY KEY," +
                "folder_id INTEGER," +
                "image_name TEXT," +
                "image_path TEXT," +
                "original_image_path TEXT," +
                "create_date string," +
                "item_sequence INTEGER DEFAULT 99999," +
                "cloud_sync INTEGER DEFAULT 0," +
                "image_cloud_sync_date INTEGER DEFAULT 0," +
                "deleted DATETIME DEFAULT CURRENT_TIMESTAMP ," +
                "image_trashed_date DATETIME  ," +
                "image_favorite INTEGER DEFAULT 0 ," +
                "image_favorite_date DATETIME ," +
                "image_trashed TEXT ," +
                "new_entry_flag INTEGER DEFAULT 0 ," +
                "image_ocr_json_text TEXT ," +
                "image_ocr_text TEXT ," +
                "new_modification_date TEXT ," +
                "image_edit_time TEXT ," +
                "notes_on_image TEXT  )";

        // A row is keyed by connection type, account name and unique id together, so
        // insertCloudConnection replaces a row only when all three match.
        String CREATE_CLOUD_CONNECTION = "CREATE TABLE IF NOT EXISTS cloud_connections(" +
                "conn_type TEXT," +
                "account_name TEXT," +
                "unique_id TEXT," +
                "path TEXT," +
                "name TEXT," +
                "nick_name TEXT," +
                " PRIMARY KEY (conn_type,account_name,unique_id))";

        String OCR_ITEMS_TABLE = "CREATE TABLE IF NOT EXISTS ocr_items(" +
                "ocr_id TEXT PRIMARY KEY," +
                "ocr_name TEXT," +
                "ocr_path TEXT  )";

        // Log of hard deletes, written through BackupQueries and trimmed oldest first by
        // trimDeleteTable. Its columns name the table, the key column and the key value of each
        // removed record.
        String NEW_DELETE_TABLE = "CREATE TABLE IF NOT EXISTS delete_table_new(" +
                "primary_id INTEGER PRIMARY KEY," +
                "table_name TEXT ," +
                "table_id_column_name TEXT ," +
                "table_id_column_value TEXT ," +
                "table_e_id TEXT ," +
                "new_modification_date TEXT )";

        // The search, dimension and unit tables come from shared builders, so onUpgrade creates
        // exactly the same definitions.
        String SEARCH_HISTORY = getSearchTableSql();
        String PASSPORT_DIMENSION = getDimensionTableSql();

        String PASSPORT_UNIT = getUnitTableSql();

        db.execSQL(CREATE_FOLDER_TABLE);
        db.execSQL(CREATE_BUCKET_TABLE);
        db.execSQL(CREATE_IMAGE_ITEMS_TABLE);
        db.execSQL(CREATE_CLOUD_CONNECTION);
        db.execSQL(OCR_ITEMS_TABLE);
        db.execSQL(NEW_DELETE_TABLE);
        db.execSQL(SEARCH_HISTORY);
        db.execSQL(PASSPORT_DIMENSION);
        db.execSQL(PASSPORT_UNIT);

        // Two more tables are defined in TableSchemas and are created here and again, through the
        // same calls, in onUpgrade.
        db.execSQL(TableSchemas.getPrimaryTableSql());
        db.execSQL(TableSchemas.getSecondaryTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step runs whenever its guard allows, not one version at a time. CREATE IF NOT
        // EXISTS and the column checks make most steps harmless to repeat. Example: a version 5
        // file skips the blocks for versions below 3 and below 4, runs the block for versions
        // below 7, and then runs every column check.
        db.execSQL("CREATE TABLE IF NOT EXISTS cloud_connections(conn_type TEXT,account_name TEXT,unique_id TEXT,path TEXT,name TEXT,nick_name TEXT, PRIMARY KEY (conn_type,account_name,unique_id))");
        // These ALTERs, up to the end of the block for versions below 7, have no existence check
        // and rely on oldVersion alone. SQLite throws when asked to add a column that already
        // exists, and that exception ends the upgrade.
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN item_sequence INTEGER DEFAULT 99999;");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN cloud_sync INTEGER DEFAULT 0;");
        }
        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE folder ADD COLUMN folder_trashed TEXT ");
            db.execSQL("ALTER TABLE folder ADD COLUMN folder_trashed_date DATETIME  ");
            db.execSQL("ALTER TABLE folder ADD COLUMN bucket_id INTEGER");

            // Same definition as CREATE_BUCKET_TABLE in onCreate, later columns included. On this
            // path the addColumnIfMissing calls for bucket further down therefore find those
            // columns already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS bucket(" +
                    "bucket_id INTEGER PRIMARY KEY," +
                    "parent_bucket_id INTEGER DEFAULT 0," +
                    "bucket_name TEXT ," +
                    "deleted INTEGER DEFAULT 0," +
                    "update_date  TEXT," +
                    "verson_count INTEGER DEFAULT 0  ," +
                    "create_date DATETIME DEFAULT CURRENT_TIMESTAMP ," +
                    "item_sequence INTEGER DEFAULT 0 ," +
                    "new_modification_date TEXT ," +
                    "is_locked INTEGER DEFAULT 0 ," +
                    "bucket_color TEXT  )");

            db.execSQL("ALTER TABLE folder ADD COLUMN verson_count INTEGER DEFAULT 0 ");
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_cloud_sync_date DATETIME ");
        }
        // From here on each column change checks the live table, so it is applied exactly once
        // whatever version the file came from.
        if (!columnExists(db, "image_items", "image_trashed_date")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_trashed_date DATETIME  ");
        }
        if (!columnExists(db, "image_items", "image_trashed")) {
            db.execSQL("ALTER TABLE image_items ADD COLUMN image_trashed TEXT ");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS delete_table_new(primary_id INTEGER PRIMARY KEY,table_name TEXT ,table_id_column_name TEXT ,table_id_column_value TEXT ,table_e_id TEXT ,new_modification_date TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS ocr_items(" +
                "ocr_id TEXT PRIMARY KEY," +
                "ocr_name TEXT," +
                "ocr_path TEXT  )");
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
        // These builders use IF NOT EXISTS, so on a file that already has the tables they do
        // nothing.
        db.execSQL(getSearchTableSql());
        db.execSQL(getDimensionTableSql());
        db.execSQL(getUnitTableSql());

        db.execSQL(TableSchemas.getPrimaryTableSql());
        db.execSQL(TableSchemas.getSecondaryTableSql());

        // Adds columns to tables an earlier schema may have created without them. The type string
        // is appended verbatim after the column name, defaults included.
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
    }

    /**
     * The search text is the primary key, so saving the same text again replaces its row instead
     * of adding a second one.
     */
    public String getSearchTableSql() {
        return "CREATE TABLE IF NOT EXISTS search_history(" +
                "search_text TEXT PRIMARY KEY," +
                "search_date DATETIME ," +
                "new_modification_date TEXT " + ")";
    }

    /**
     * Width and height are kept as text next to a unit name and a DPI. photo_id is an INTEGER
     * PRIMARY KEY, so SQLite assigns it whenever an insert leaves it out.
     */
    public String getDimensionTableSql() {
        return "CREATE TABLE IF NOT EXISTS passport_photo_dimension(" +
                "photo_id INTEGER PRIMARY KEY," +
                "photo_width TEXT," +
                "photo_height TEXT," +
                "photo_unit TEXT," +
                "photo_dpi INTEGER," +
                "created_date DATETIME DEFAULT CURRENT_TIMESTAMP," +
                "photo_trashed TEXT," +
                "trashed_date DATETIME ," +
                "new_modification_date TEXT " + ")";
    }

    /**
     * unit_id is assigned by SQLite when an insert omits it, so inserts that give only a name
     * never conflict on the key.
     */
    public String getUnitTableSql() {
        return "CREATE TABLE IF NOT EXISTS passport_photo_unit(" +
                "unit_id INTEGER PRIMARY KEY," +
                "unit_name TEXT" + ")";
    }

    /**
     * LIMIT 0 returns no rows but still reports the column list, which is all getColumnIndex
     * needs. Any failure, such as a missing table, is reported as false.
     */
    private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            int index = cursor.getColumnIndex(columnName);
            return index != -1;
        } catch (Exception e) {
            return false;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Table, column and type are spliced straight into the SQL text, so callers pass only fixed
     * names written in this class.
     */
    private void addColumnIfMissing(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        if (!columnExists(db, tableName, columnName)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType);
        }
    }

    @Keep
    public synchronized void flushChanges() {
        SQLiteDatabase db = getDatabase();
        if (db != null) {
            db.close();
        }

        getWritableDatabase();
    }

    // Stamps the row with the current time so changed rows can be found later
    public void putModificationDate(ContentValues values) {
        // Epoch milliseconds from System.currentTimeMillis. The columns that receive this are
        // declared TEXT, so SQLite stores the value as a string of digits; trimDeleteTable sorts
        // on it.
        values.put("new_modification_date", System.currentTimeMillis());
    }

    /**
     * CONFLICT_IGNORE leaves an existing row with the same ocr_id untouched, and the given id is
     * returned either way.
     */
    public synchronized String insertOcrItem(OcrItem ocrItem) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("ocr_id", ocrItem.getOcrId());
        values.put("ocr_name", ocrItem.getOcrName());
        values.put("ocr_path", ocrItem.getOcrPath());
        db.insertWithOnConflict("ocr_items", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return ocrItem.getOcrId();
    }

    /**
     * Returns the row id reported by SQLiteDatabase.insertWithOnConflict, which is -1 when the
     * insert fails.
     */
    public synchronized long insertWithConflict(String table, ContentValues contentValues, int conflictModeId) {
        return getDatabase().insertWithOnConflict(table, null, contentValues, conflictModeId);
    }

    /**
     * isNew goes into new_entry_flag, which the folder statistics queries sum to count new images.
     * The item's own id is returned, not the insert result, so the same id comes back when an
     * existing row turned the insert into a no-op.
     */
    public synchronized long insertImage(ImageItem image, int isNew) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_id", image.getImageId());
        values.put("image_name", image.getImageName());
        values.put("deleted", image.getDeleted());
        values.put("create_date", image.getCreateDate());
        values.put("folder_id", image.getFolderId());
        // This value is larger than any list index the updateImageSequence methods write, since
        // those start at 0.
        values.put("item_sequence", Integer.MAX_VALUE); //Update new items in last
        values.put("cloud_sync", image.getCloudSync());
        values.put("image_cloud_sync_date", image.getCloudSyncDate());
        values.put("new_entry_flag", isNew);
        // The flag is stored as text through CrashReporter and read back in cursorToImage with its
        // parse method; getTrashedFilter matches the literal 'true'.
        values.put("image_trashed", CrashReporter.booleanToString(image.isTrashed()));
        values.put("image_trashed_date", image.getTrashedDate());
        values.put("notes_on_image", image.getNotes());
        putModificationDate(values);
        db.insertWithOnConflict("image_items", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return image.getImageId();
    }

    /**
     * bucketId is a long, so concatenating it gives a plain integer literal. Returns null when no
     * row matches and reads only the first row.
     */
    public synchronized Bucket getBucket(long bucketId) {
        Bucket mBucket = null;
        String selectQuery = "Select * from bucket WHERE bucket_id=" + bucketId;
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToNext()) {
            mBucket = cursorToBucket(cursor);
        }
        cursor.close();
        return mBucket;
    }

    /**
     * Zero is refused because deleteBucket uses bucket_id 0 on folders that have no bucket, so a
     * bucket with that id could not be told apart. An existing bucket with the same id is left
     * unchanged.
     */
    public synchronized void insertBucket(Bucket bucket) {
        if (bucket.getBucketId() == 0) {
            throw new RuntimeException("Error while adding folder. Folder id is zero.");
        }
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucket.getBucketId());
        values.put("bucket_name", bucket.getBucketName());
        values.put("create_date", bucket.getCreateDate());
        values.put("parent_bucket_id", bucket.getParentBucketId());

        putModificationDate(values);
        db.insertWithOnConflict("bucket", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * One ContentValues is reused and every key is overwritten on each pass, so no value carries
     * over from the previous entry. photo_id is never set, so each entry gets a new id and a new
     * row: three entries add three rows.
     */
    public synchronized void insertDimensions(ArrayList<PassportDimension> dataList) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        for (int i = 0; i < dataList.size(); i++) {
            values.put("photo_width", dataList.get(i).getPhotoWidth());
            values.put("photo_height", dataList.get(i).getPhotoHeight());
            values.put("photo_unit", dataList.get(i).getPhotoUnit());
            values.put("photo_dpi", dataList.get(i).getPhotoDpi());
            values.put("created_date", AppUtils.getCurrentDateTime());
            putModificationDate(values);
            db.insertWithOnConflict("passport_photo_dimension", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * unit_id is never set, so each name gets a fresh id and a new row, even when the same name is
     * already stored.
     */
    public synchronized void insertUnits(ArrayList<PassportUnit> dataList) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        for (int i = 0; i < dataList.size(); i++) {
            values.put("unit_name", dataList.get(i).getUnitName());
            db.insertWithOnConflict("passport_photo_unit", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Rows written here get no search_date. getSearchHistory sorts by that column descending, and
     * SQLite orders NULL lowest, so these rows come after dated searches.
     */
    public synchronized void insertSearchHistory(ArrayList<String> dataList) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        for (int i = 0; i < dataList.size(); i++) {
            values.put("search_text", dataList.get(i));
            putModificationDate(values);
            db.insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Because the row is replaced on search_text, searching the same text again refreshes its date
     * and moves it to the top of getSearchHistory.
     */
    public synchronized void insertSearch(String text) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("search_text", text);
        values.put("search_date", AppUtils.getCurrentDateTime());
        putModificationDate(values);
        db.insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the new photo_id, or -1 when SQLiteDatabase.insert fails.
     */
    public synchronized long insertDimension(PassportDimension dimension) {
        SQLiteDatabase db = getDatabase();

        ContentValues values = new ContentValues();
        values.put("photo_width", dimension.getPhotoWidth());
        values.put("photo_height", dimension.getPhotoHeight());
        values.put("photo_unit", dimension.getPhotoUnit());
        values.put("photo_dpi", dimension.getPhotoDpi());
        values.put("created_date", AppUtils.getCurrentDateTime());
        putModificationDate(values);

        // Inserting Row
        long table = db.insert("passport_photo_dimension", null, values);
        return table;
    }

    /**
     * Delegates to BackupQueries with the shared connection while holding this object's lock.
     */
    public synchronized ArrayList<String> getTableColumns(String tableName) {
        return BackupQueries.getTableColumns(getDatabase(), tableName);
    }

    /**
     * Closes the shared connection after reading, and the next getDatabase call reopens it. An
     * empty table gives an empty list.
     */
    public synchronized ArrayList<PassportDimension> getPassportDimensions() {
        ArrayList<PassportDimension> myDimensions = new ArrayList<>();
        String selectQuery = "Select * from passport_photo_dimension";
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        while (cursor.moveToNext()) {
            PassportDimension temp = new PassportDimension();
            temp.setPhotoId(cursor.getInt(cursor.getColumnIndex("photo_id")));
            temp.setPhotoWidth(cursor.getString(cursor.getColumnIndex("photo_width")));
            temp.setPhotoHeight(cursor.getString(cursor.getColumnIndex("photo_height")));
            temp.setPhotoUnit(cursor.getString(cursor.getColumnIndex("photo_unit")));
            temp.setPhotoDpi(cursor.getInt(cursor.getColumnIndex("photo_dpi")));

            myDimensions.add(temp);
        }
        cursor.close();
        db.close();
        return myDimensions;
    }

    /**
     * Like getPassportDimensions, this closes the shared connection after reading, and getDatabase
     * reopens it on the next call.
     */
    public synchronized ArrayList<PassportUnit> getPassportUnits() {
        ArrayList<PassportUnit> myUnit = new ArrayList<>();
        String selectQuery = "Select * from passport_photo_unit";
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        while (cursor.moveToNext()) {
            PassportUnit temp = new PassportUnit();
            temp.setUnitId(cursor.getInt(cursor.getColumnIndex("unit_id")));
            temp.setUnitName(cursor.getString(cursor.getColumnIndex("unit_name")));

            myUnit.add(temp);
        }
        cursor.close();
        db.close();
        return myUnit;
    }

    /**
     * Returns only the 50 most recent searches by search_date; older rows stay in the table.
     */
    public synchronized ArrayList<SearchHistoryItem> getSearchHistory() {
        ArrayList<SearchHistoryItem> searchHistoryItems = new ArrayList<>();
        String selectQuery = " SELECT * FROM search_history ORDER BY search_date DESC LIMIT 50";
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String text = cursor.getString(cursor.getColumnIndex("search_text"));
                SearchHistoryItem searchHistoryItem = new SearchHistoryItem(text);
                searchHistoryItems.add(searchHistoryItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return searchHistoryItems;
    }

    /**
     * image_id is the primary key, so the list holds at most one item. Unlike getImage, a trashed
     * image is still returned.
     */
    public synchronized ArrayList<ImageItem> getImages(long imageId) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        String selectQuery = "SELECT * FROM image_items WHERE image_id = " + imageId;
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ImageItem imageItem = ModelFactory.createImage();
                cursorToImage(imageItem, cursor);
                imageItems.add(imageItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imageItems;
    }

    public synchronized ArrayList<BackupRecord> getTableEntries(HashSet<String> tableNames) {
        return BackupQueries.getTableEntries(getDatabase(), tableNames);
    }

    public synchronized ArrayList<String> getBucketNames() {
        return BackupQueries.getBucketNames(getDatabase());
    }

    /**
     * The enum's name() is stored so getCloudConnections can rebuild the type with valueOf.
     */
    public synchronized void insertCloudConnection(CloudAccount account) {
        ContentValues values = new ContentValues();
        values.put("conn_type", account.getType().name());
        values.put("account_name", account.getAccountName());
        values.put("unique_id", account.getUniqueId());
        values.put("path", account.getPath());
        values.put("name", account.getName());
        values.put("nick_name", account.getNickName());
        getDatabase().insertWithOnConflict("cloud_connections", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Copies the folder columns every folder query returns. When the query also produced an
     * image_thumb column, as getFolderBaseQuery and buildFolderQuery do, that image id is turned
     * into a file path.
     */
    private synchronized void cursorToFolder(FolderModel model, Cursor cursor) {
        model.setFolderId(cursor.getLong(cursor.getColumnIndex("folder_id")));
        model.setBucketId(cursor.getLong(cursor.getColumnIndex("bucket_id")));
        model.setFolderName(cursor.getString(cursor.getColumnIndex("folder_name")));
        model.setCreateDate(cursor.getString(cursor.getColumnIndex("create_date")));
        model.setDeleted(cursor.getInt(cursor.getColumnIndex("deleted")));
        model.setVersionCount(cursor.getInt(cursor.getColumnIndex("verson_count")));
        model.setFavorite(cursor.getInt(cursor.getColumnIndex("folder_favorite")));
        model.setLastUsed(cursor.getString(cursor.getColumnIndex("last_used")));
        model.setLocked(cursor.getInt(cursor.getColumnIndex("is_locked")));

        try {
            int imageColIndex = cursor.getColumnIndex("image_thumb");
            // Rows from a plain SELECT * FROM folder lack this column, and the model is left
            // without image paths.
            if (imageColIndex < 0) {
                return;
            }
            String imagethumbId = cursor.getString(imageColIndex);
            File fullImageFile = null;
            // Prefer the preview file and fall back to the image file when it is missing
            if (!TextUtils.isEmpty(imagethumbId)) {
                // The thumb id is parsed from the text column. A non-numeric value throws here and
                // is caught below, leaving the model without image paths.
                fullImageFile = CrashReporter.getPreviewFile(model.getFolderId(), Long.parseLong(imagethumbId));
                File file = fullImageFile;
                if (!fullImageFile.exists()) {
                    file = CrashReporter.getImageFile(model.getFolderId(), Long.parseLong(imagethumbId));
                }

                fullImageFile = file;
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(fullImageFile.getPath());
                model.setImagePaths(arrayList);
            }
        } catch (Exception e) {
            // Without a usable thumbnail the folder is shown without an image path
            Log.e(getClass().getSimpleName(), "Error:", e);
        }
    }

    /**
     * Only the columns set here reach the Bucket; item_sequence, update_date and
     * new_modification_date are not read.
     */
    private Bucket cursorToBucket(Cursor cursor) {
        Bucket bucket = new Bucket();
        long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
        long parentBucketId = cursor.getLong(cursor.getColumnIndex("parent_bucket_id"));
        String bucketName = cursor.getString(cursor.getColumnIndex("bucket_name"));
        String bucketDate = cursor.getString(cursor.getColumnIndex("create_date"));
        int version = cursor.getInt(cursor.getColumnIndex("verson_count"));
        int deleted = cursor.getInt(cursor.getColumnIndex("deleted"));

        bucket.setBucketId(bucketId);
        bucket.setParentBucketId(parentBucketId);
        bucket.setBucketName(bucketName);
        bucket.setCreateDate(bucketDate);
        bucket.setVersionCount(version);
        bucket.setDeleted(deleted);
        bucket.setLocked(cursor.getInt(cursor.getColumnIndex("is_locked")));
        bucket.setBucketColor(cursor.getString(cursor.getColumnIndex("bucket_color")));

        return bucket;
    }

    /**
     * The three search values line up with the three LIKE placeholders from buildImageWhere. Both
     * steps test the same TextUtils.isEmpty condition, so the array is null exactly when there are
     * no placeholders. Example: searchText 'tax' binds '%tax%' to image_name, notes_on_image and
     * image_ocr_text in that order.
     */
    public synchronized ArrayList<ImageItem> getImagesByQuery(ImageQuery imageQuery) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        String[] searchText = null;
        if (!TextUtils.isEmpty(imageQuery.searchText)) {
            searchText = new String[]{"%" + imageQuery.searchText + "%", "%" + imageQuery.searchText + "%", "%" + imageQuery.searchText + "%"};
        }

        // The WHERE clause comes first and the ORDER BY from the user's image sort setting follows
        // it.
        String selectQuery = "SELECT * FROM image_items" + buildImageWhere(imageQuery).toString() + AppUtils.getImageOrderClause(context);
        Cursor cursor = getDatabase().rawQuery(selectQuery, searchText);
        if (cursor.moveToFirst()) {
            do {
                ImageItem imageItem;

                // modelType picks the ImageItem subclass ModelFactory builds; null or empty falls
                // back to the default image model.
                if (TextUtils.isEmpty(imageQuery.modelType)) {
                    imageItem = ModelFactory.createImage();
                } else {
                    imageItem = ModelFactory.createImageOfType(imageQuery.modelType);
                }
                cursorToImage(imageItem, cursor);
                imageItems.add(imageItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imageItems;
    }

    public synchronized List<OcrItem> getOcrItems() {
        List<OcrItem> ocrItems_ = new ArrayList<>();
        String selectQuery = "SELECT * FROM ocr_items";
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                OcrItem ocrItem = new OcrItem();
                ocrItem.setOcrId(cursor.getString(cursor.getColumnIndex("ocr_id")));
                ocrItem.setOcrName(cursor.getString(cursor.getColumnIndex("ocr_name")));
                ocrItem.setOcrPath(cursor.getString(cursor.getColumnIndex("ocr_path")));
                ocrItems_.add(ocrItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ocrItems_;
    }

    /**
     * SType.valueOf throws IllegalArgumentException when a stored name matches no enum constant,
     * and that ends the whole read.
     */
    public synchronized List<CloudAccount> getCloudConnections() {
        List<CloudAccount> cloudAccounts = new ArrayList<>();
        String selectQuery = "Select * FROM cloud_connections";
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String type = cursor.getString(cursor.getColumnIndex("conn_type"));
                String accountName = cursor.getString(cursor.getColumnIndex("account_name"));
                String uniqueId = cursor.getString(cursor.getColumnIndex("unique_id"));
                String pathName = cursor.getString(cursor.getColumnIndex("path"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                CloudAccount cloudAccount = new CloudAccount(SType.valueOf(type), pathName, uniqueId);
                cloudAccount.setAccountName(accountName);
                cloudAccount.setName(name);
                cloudAccount.setNickName(nickName);
                cloudAccounts.add(cloudAccount);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return cloudAccounts;
    }

    /**
     * Only the value is bound; tableName and columnName are spliced into the query. Only the first
     * matching row is copied, and an empty ContentValues comes back when nothing matches.
     */
    public synchronized ContentValues queryFirstRow(String tableName, String columnName, String columnValue) {
        Cursor cursor = null;
        ContentValues contentValues = new ContentValues();
        try {
            cursor = getDatabase().query(tableName, null, columnName + "=?", new String[]{columnValue}, null, null, null);
            if (cursor.moveToNext()) {
                DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
            }
        } finally {
            closeCursor(cursor);
        }
        return contentValues;
    }

    /**
     * The row is deleted first and then a delete entry is recorded through BackupQueries on the
     * same connection.
     */
    public synchronized void deleteImage(ImageItem item) {
        SQLiteDatabase db = getDatabase();
        db.delete("image_items", "image_id = ?", new String[]{String.valueOf(item.getImageId())});
        BackupQueries.addImageDeleteEntry(getDatabase(), item);
    }

    /**
     * Each bucket's item_sequence becomes its index in the list, so list order is the saved order:
     * [bucket 7, bucket 3] writes 0 for 7 and 1 for 3. One compiled statement is rebound for each
     * row inside a single transaction.
     */
    public synchronized void updateBucketSequence(ArrayList<Bucket> list) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        String sql = "UPDATE bucket SET item_sequence=?" +
                " WHERE bucket_id = ?";

        SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < list.size(); i++) {
                Bucket item = list.get(i);
                statement.bindLong(1, i);
                statement.bindLong(2, item.getBucketId());
                statement.execute();
            }
            db.setTransactionSuccessful();
        } finally {
            statement.close();
            // endTransaction commits only because setTransactionSuccessful ran. An exception in the
            // loop skips it, so the transaction is rolled back.
            db.endTransaction();
        }
    }

    /**
     * Positions are indexes into the whole entry list, so entries without an image leave gaps: for
     * [header, A, B], image A gets 1 and B gets 2.
     */
    public synchronized void updateImageSequence(List<ListEntry> itemModels) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        String sql = "UPDATE image_items SET item_sequence=?" +
                " WHERE image_id = ?";

        SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < itemModels.size(); i++) {
                ListEntry entry = itemModels.get(i);
                ImageItem imageItem = entry.imageItem;

                // Entries without an image keep their position but are not stored
                if (imageItem != null) {
                    statement.bindLong(1, i);
                    statement.bindLong(2, imageItem.getImageId());
                    statement.execute();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            statement.close();
            db.endTransaction();
        }
    }

    /**
     * Same as updateImageSequence but for a list that holds only images, so positions run 0, 1, 2
     * without gaps. A null element throws, which skips setTransactionSuccessful and rolls back
     * every update.
     */
    public synchronized void updateImageSequenceList(List<ImageItem> itemModels) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        String sql = "UPDATE image_items SET item_sequence=?" +
                " WHERE image_id = ?";

        SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < itemModels.size(); i++) {
                ImageItem imageItem = itemModels.get(i);
                statement.bindLong(1, i);
                statement.bindLong(2, imageItem.getImageId());
                statement.execute();

            }
            db.setTransactionSuccessful();
        } finally {
            statement.close();
            db.endTransaction();
        }
    }

    /**
     * Writes only notes_on_image and does not stamp new_modification_date.
     */
    public synchronized void updateImageNotes(ImageItem imageItem, String notes) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("notes_on_image", notes);
        db.update("image_items", values, "image_id=" + imageItem.getImageId(), null);
    }

    /**
     * Removes the folder row only; its rows in image_items are not touched here. The deletion is
     * then logged through BackupQueries and reported to TableSchemas.
     */
    public synchronized void deleteFolder(long folderId) {
        SQLiteDatabase db = getDatabase();
        db.delete("folder", "folder_id = ?", new String[]{String.valueOf(folderId)});
        BackupQueries.addDeleteEntry(db, new BackupRecord("folder", "folder_id", String.valueOf(folderId)));
        TableSchemas.onRecordDeleted(folderId);

    }

    /**
     * Folders are first moved to bucket_id 0 and stamped, so none is left pointing at the removed
     * bucket. The bucket row is then deleted and the deletion logged; child buckets keep their
     * parent_bucket_id.
     */
    public synchronized void deleteBucket(long bucket_id) {
        ContentValues values = new ContentValues();
        values.put("bucket_id", "0");
        putModificationDate(values);
        getDatabase().update("folder", values, "bucket_id=" + bucket_id, null);
        getDatabase().delete("bucket", "bucket_id=" + bucket_id, null);
        BackupRecord backupRecord = new BackupRecord("bucket", "bucket_id", String.valueOf(bucket_id));
        BackupQueries.addDeleteEntry(getDatabase(), backupRecord);
        TableSchemas.onRecordDeleted(bucket_id);
    }

    /**
     * Matches on type and unique id but not on account_name, so every row sharing those two values
     * is removed. Returns the number of deleted rows.
     */
    public synchronized int deleteCloudConnection(CloudAccount account) {
        return getDatabase().delete("cloud_connections", "conn_type=? AND unique_id =?", new String[]{account.getType().name(), account.getUniqueId()});
    }

    /**
     * Generic delete driven by a BackupRecord. Table and column names are spliced in and only the
     * value is bound; nothing is logged in the delete table. Returns the number of removed rows.
     */
    public synchronized int deleteRecord(BackupRecord record) {
        return getDatabase().delete(record.getTableName(), record.getColumnName() + "=?", new String[]{record.getColumnValue()});
    }

    /**
     * Unlike deleteRecord, this also logs the removal in the delete table through BackupQueries.
     */
    public synchronized void deleteSearch(String text) {
        SQLiteDatabase db = getDatabase();
        db.delete("search_history", "search_text = ?", new String[]{text});
        BackupQueries.addDeleteEntry(db, new BackupRecord("search_history", "search_text", text));
    }

    /*
     * Updating single folder
     * */
    public synchronized void updateFolder(FolderModel folderModel) {
        // Writes only the name and the version count; every other folder column keeps its value.
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_name", folderModel.getFolderName());
        values.put("verson_count", folderModel.getVersionCount());
        putModificationDate(values);

        // updating row
        db.update("folder", values, "folder_id=" + folderModel.getFolderId(), null);
    }

    /**
     * Writes only the name and the version count; parent, color, lock and sequence stay as they
     * are.
     */
    public synchronized void updateBucket(Bucket bucketModel) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("bucket_name", bucketModel.getBucketName());
        values.put("verson_count", bucketModel.getVersionCount());
        putModificationDate(values);

        // updating row
        db.update("bucket", values, "bucket_id=" + bucketModel.getBucketId(), null);
    }

    /*
     * Updating single image
     * */
    public synchronized void updateImage(ImageItem imageItem) {

        // Writes only cloud_sync and image_name, and stamps the row.
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("cloud_sync", imageItem.getCloudSync());
        values.put("image_name", imageItem.getImageName());
        putModificationDate(values);

        // updating row
        db.update("image_items", values, "image_id=" + imageItem.getImageId(), null);
    }

    /**
     * A null folder is ignored instead of throwing.
     */
    public synchronized void updateFolderLastUsedIfPresent(final FolderModel folder) {
        if (folder == null) {
            return;
        }
        long folderId = folder.getFolderId();
        updateFolderLastUsed(folderId);
    }

    /**
     * last_used drives getRecentFolders, which orders by it descending.
     */
    public synchronized void updateFolderLastUsed(final long folderId) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();

        values.put("last_used", AppUtils.getCurrentDateTime());
        putModificationDate(values);

        db.update("folder", values, "folder_id=" + folderId, null);
    }

    /**
     * Unlike the bucket and image versions, a failure here is logged and swallowed:
     * setTransactionSuccessful is skipped, so every row rolls back and the caller sees no
     * exception. statement starts as null because compileStatement sits inside the try.
     */
    public synchronized void updateFolderSequence(List<FolderModel> collection) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        String sql = "UPDATE folder SET item_sequence=?" +
                " WHERE folder_id = ?";

        SQLiteStatement statement = null;
        try {
            statement = db.compileStatement(sql);
            for (int i = 0; i < collection.size(); i++) {
                FolderModel folderModel = collection.get(i);

                statement.bindLong(1, i);
                statement.bindLong(2, folderModel.getFolderId());
                statement.execute();
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        } finally {
            if (statement != null) {
                statement.close();
            }
            db.endTransaction();
        }
    }

    /**
     * Writes only bucket_color and does not stamp new_modification_date.
     */
    public synchronized void updateBucketColor(Bucket bucket) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("bucket_color", bucket.getBucketColor());
        db.update("bucket", values, "bucket_id=" + bucket.getBucketId(), null);
    }

    /**
     * Applies to every image row, trashed ones included, and records the time in milliseconds.
     */
    public synchronized void updateAllCloudSync(int sync) {
        ContentValues values = new ContentValues();
        values.put("cloud_sync", sync);
        values.put("image_cloud_sync_date", System.currentTimeMillis());
        getDatabase().update("image_items", values, null, null);
    }

    /**
     * The favorite date is refreshed whether the flag is set or cleared; getFavoriteFolders sorts
     * by it.
     */
    public synchronized void setFolderFavorite(Long folderId, int isFavorite) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_favorite", isFavorite);
        values.put("folder_favorite_date", AppUtils.getCurrentDateTime());
        putModificationDate(values);
        db.update("folder", values, "folder_id=" + folderId, null);
    }

    public synchronized void setImageFavorite(Long imageId, int isFavorite) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_favorite", isFavorite);
        values.put("image_favorite_date", AppUtils.getCurrentDateTime());
        putModificationDate(values);
        db.update("image_items", values, "image_id=" + imageId, null);
    }

    /**
     * new_entry_flag is summed by the folder statistics queries, so writing 0 takes the image out
     * of the new count.
     */
    public synchronized void setNewEntryFlag(int isNew, long imageId) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("new_entry_flag", isNew);
        putModificationDate(values);
        db.update("image_items", values, "image_id=" + imageId, null);
    }

    // Toggles the lock state of a bucket or folder
    public synchronized void setLocked(Lockable lockable) {
        // The new value is the opposite of the object's flag, not of the stored row, so the model
        // must match the database before the call. Both the row and the object change; any other
        // Lockable type changes nothing.
        int toLock = lockable.isLocked() ? 0 : 1;
        ContentValues values = new ContentValues();

        if (lockable instanceof Bucket) {
            values.put("is_locked", toLock);
            getDatabase().update("bucket", values, "bucket_id=" + lockable.getId(), null);
            ((Bucket) lockable).setLocked(toLock);
        } else if (lockable instanceof FolderModel) {
            values.put("is_locked", toLock);
            getDatabase().update("folder", values, "folder_id=" + lockable.getId(), null);
            ((FolderModel) lockable).setLocked(toLock);
        }
    }

    /**
     * Selects whole rows and counts the cursor; only images not marked trashed are counted.
     */
    public synchronized int countImagesInFolder(long folderId) {
        String selectQuery = "SELECT * FROM image_items WHERE folder_id=" + folderId + " AND " + getTrashedFilter(false);
        return countRawQuery(selectQuery);
    }

    public synchronized int countFavoriteImages() {
        String selectQuery = "SELECT * FROM image_items WHERE image_favorite = 1  AND " + getTrashedFilter(false);
        return countRawQuery(selectQuery);
    }

    /**
     * Rows whose image_trashed is NULL, such as rows that existed before the column was added,
     * count as not trashed; only the exact text 'true' counts as trashed.
     */
    private synchronized String getTrashedFilter(boolean isTrashed) {
        if (isTrashed) {
            return " image_trashed = 'true' ";
        } else {
            return " (image_trashed != 'true' OR image_trashed IS NULL ) ";
        }
    }

    /**
     * Each pass stores the same cursor total, so the result is the row count, or 0 for an empty
     * result.
     */
    private synchronized int countRawQuery(String selectQuery) {
        int count = 0;
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                count = cursor.getCount();
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }

    /**
     * tableName is spliced into the SQL as given.
     */
    public synchronized int countTable(String tableName) {
        String selectQuery = "SELECT * FROM " + tableName;
        return countRawQuery(selectQuery);
    }

    public synchronized boolean hasTableEntry(String tableName, long primary_id) {
        return BackupQueries.hasTableEntry(getDatabase(), tableName, primary_id);
    }

    // Removes the oldest entries of the delete table
    public synchronized void trimDeleteTable(int entryCount) {
        // Deletes the entryCount rows with the smallest new_modification_date, on a connection
        // from getWritableDatabase instead of getDatabase. Zero returns early. A negative count
        // reaches LIMIT, and SQLite reads a negative limit as no limit, so every row goes. Errors
        // are logged, not thrown.
        if (entryCount == 0) {
            return;
        }
        try {
            this.getWritableDatabase().execSQL("DELETE FROM delete_table_new" +
                    " WHERE " +
                    "primary_id IN (SELECT primary_id FROM delete_table_new" +
                    " ORDER BY new_modification_date ASC LIMIT " + entryCount + ")");
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * The row stays. Writing the text 'true' moves it out of queries that use
     * getTrashedFilter(false) and into those that use getTrashedFilter(true).
     */
    public synchronized void trashImage(ImageItem image) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_trashed", "true");
        values.put("image_trashed_date", AppUtils.getCurrentDateTime());
        putModificationDate(values);
        db.update("image_items", values, "image_id=" + image.getImageId(), null);
    }

    /**
     * Folders are trashed through deleted = 1 and a trash date; folder_trashed is not written.
     */
    public synchronized void trashFolder(FolderModel folderModel) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        values.put("folder_trashed_date", AppUtils.getCurrentDateTime());
        putModificationDate(values);
        db.update("folder", values, "folder_id=" + folderModel.getFolderId(), null);
    }

    /**
     * The deleted = 0 guard makes a repeated call a no-op, so the modification date is not stamped
     * again.
     */
    public synchronized void trashBucket(long bucketId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", 1);
        putModificationDate(contentValues);
        getDatabase().update("bucket", contentValues, "bucket_id = " + bucketId + " AND deleted = 0 ", null);
    }

    /**
     * Also overwrites image_trashed_date with the restore time, then logs an event through
     * AppUtils.
     */
    public synchronized void restoreImage(long imageId) {
        SQLiteDatabase db = getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_trashed", "false");
        contentValues.put("image_trashed_date", AppUtils.getCurrentDateTime());
        putModificationDate(contentValues);
        db.update("image_items", contentValues, "image_id = " + imageId, null);
        AppUtils.logEvent("Restore Deleted Document");
    }

    /**
     * Unconditional, unlike restoreBucket, so the row is stamped even when the folder was not
     * trashed.
     */
    public synchronized void restoreFolder(long folderId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", 0);
        putModificationDate(contentValues);
        getDatabase().update("folder", contentValues, "folder_id = " + folderId, null);
    }

    /**
     * The parameter holds a bucket id. The deleted = 1 guard limits the change, and the stamp, to
     * trashed buckets.
     */
    public synchronized void restoreBucket(long folderId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", 0);
        putModificationDate(contentValues);
        getDatabase().update("bucket", contentValues, "bucket_id = " + folderId + " AND deleted = 1 ", null);
    }

    /**
     * Clears deleted on every folder row and stamps all of them, including folders that were never
     * trashed.
     */
    public synchronized void restoreAllFolders() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", 0);
        putModificationDate(contentValues);
        getDatabase().update("folder", contentValues, null, null);
    }

    public synchronized void restoreAllBuckets() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted", 0);
        putModificationDate(contentValues);
        getDatabase().update("bucket", contentValues, null, null);
    }

    /**
     * Only rows marked 'true' change; rows with NULL keep NULL and count as untrashed anyway.
     */
    public synchronized void restoreTrashedImages() {
        SQLiteDatabase db = getDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("image_trashed", "false");
        contentValues.put("image_trashed_date", AppUtils.getCurrentDateTime());
        putModificationDate(contentValues);
        db.update("image_items", contentValues, "image_trashed= 'true'", null);

        AppUtils.logEvent("Restore Deleted Document");
    }

    /**
     * Clears is_locked on every bucket and folder without stamping modification dates.
     */
    public synchronized void unlockAll() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_locked", 0);
        getDatabase().update("bucket", contentValues, null, null);

        ContentValues contentValues1 = new ContentValues();
        contentValues1.put("is_locked", 0);
        getDatabase().update("folder", contentValues1, null, null);
    }

    /**
     * Reads the image columns shared by every image_items query here. getColumnIndex gives -1 for
     * a missing column, so the cursor has to come from a query that selects all columns. OCR text
     * and edit time are not copied.
     */
    private synchronized void cursorToImage(ImageItem imageItem, Cursor cursor) {
        imageItem.setImageId(cursor.getLong(cursor.getColumnIndex("image_id")));
        imageItem.setFolderId(cursor.getLong(cursor.getColumnIndex("folder_id")));
        imageItem.setImageName(cursor.getString(cursor.getColumnIndex("image_name")));
        imageItem.setCreateDate(cursor.getString(cursor.getColumnIndex("create_date")));
        imageItem.setDeleted(cursor.getInt(cursor.getColumnIndex("deleted")));
        imageItem.setItemSequence(cursor.getInt(cursor.getColumnIndex("item_sequence")));
        imageItem.setCloudSync(cursor.getInt(cursor.getColumnIndex("cloud_sync")));
        imageItem.setFavorite(cursor.getInt(cursor.getColumnIndex("image_favorite")));
        imageItem.setCloudSyncDate(cursor.getLong(cursor.getColumnIndex("image_cloud_sync_date")));
        imageItem.setNewEntryFlag(cursor.getInt(cursor.getColumnIndex("new_entry_flag")));
        imageItem.setNotes(cursor.getString(cursor.getColumnIndex("notes_on_image")));
        imageItem.setTrashed(CrashReporter.parseBoolean(cursor.getString(cursor.getColumnIndex("image_trashed"))));
        imageItem.setTrashedDate(cursor.getString(cursor.getColumnIndex("image_trashed_date")));
    }

    // Getting image count
    public synchronized int countImages(ImageQuery imageQuery) {
        // Uses the same WHERE clause and bound values as getImagesByQuery, so the count matches
        // the size of that list. count(*) always returns exactly one row.
        StringBuilder whereCondition = buildImageWhere(imageQuery);
        String[] searchText = null;
        if (!TextUtils.isEmpty(imageQuery.searchText)) {
            searchText = new String[]{"%" + imageQuery.searchText + "%", "%" + imageQuery.searchText + "%", "%" + imageQuery.searchText + "%"};
        }
        Cursor cursor = null;
        int count = 0;
        try {
            String countQuery = "SELECT count(*) AS RECORD_COUNT FROM image_items" + whereCondition;
            cursor = getDatabase().rawQuery(countQuery, searchText);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndex("RECORD_COUNT"));
            }
        } finally {
            closeCursor(cursor);
        }

        return count;
    }

    public synchronized int countBuckets(BucketQuery bucketQuery) {
        // buildBucketWhere adds no placeholders, so nothing is bound.
        StringBuilder whereCondition = buildBucketWhere(bucketQuery);
        Cursor cursor = null;
        int count = 0;
        try {
            String countQuery = "SELECT count(*) AS RECORD_COUNT FROM bucket" + whereCondition;
            cursor = getDatabase().rawQuery(countQuery, null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndex("RECORD_COUNT"));
            }
        } finally {
            closeCursor(cursor);
        }

        return count;
    }

    // Updating image ocr
    public synchronized void updateImageOcr(String ocrJsonText, String ocrText, long imageId) {
        // Returns without writing when the id is 0.
        if (imageId == 0) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_ocr_text", ocrText);
        values.put("image_ocr_json_text", ocrJsonText);
        putModificationDate(values);
        //this should work since in db the id does not have ' '
        db.update("image_items", values, "image_id = '" + imageId + "'", null);
    }

    public synchronized ArrayList<ImageItem> getImagesInFolder(long folderId) {
        return getImagesByQuery(new ImageQuery(folderId, Boolean.FALSE));
    }

    /**
     * Every image row, trashed ones included, with no ORDER BY.
     */
    public synchronized List<ImageItem> getAllImages() {
        List<ImageItem> imageItems = new ArrayList<>();
        String selectQuery = "SELECT * FROM image_items";
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ImageItem imageItem = ModelFactory.createImage();
                cursorToImage(imageItem, cursor);
                imageItems.add(imageItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imageItems;
    }

    /**
     * Only parent_bucket_id changes. Child buckets and folders refer to this bucket's id, so they
     * move with it.
     */
    public synchronized void moveBucket(long parentBucketId, long bucketId) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("parent_bucket_id", parentBucketId);
        putModificationDate(values);
        db.update("bucket", values, "bucket_id = " + bucketId, null);
    }

    /**
     * Changing bucket_id is all a folder move needs; its images refer to the folder id, which does
     * not change.
     */
    public synchronized void moveFolder(long folderId, long bucketId) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucketId);
        putModificationDate(values);
        db.update("folder", values, "folder_id = " + folderId, null);
    }

    /**
     * WHERE 1=1 lets every optional filter start with AND, and -1 means no filter for each field.
     * Example: parentBucketId 4 and deleted 0 give ' WHERE 1=1  AND parent_bucket_id = 4 AND
     * deleted = 0'.
     */
    public synchronized StringBuilder buildBucketWhere(BucketQuery bucketQuery) {
        StringBuilder whereCondition = new StringBuilder();
        whereCondition.append(" WHERE 1=1 ");

        if (bucketQuery.parentBucketId != -1) {
            whereCondition.append(" AND ");
            whereCondition.append("parent_bucket_id");
            whereCondition.append(" = ");
            whereCondition.append(bucketQuery.parentBucketId);
        }

        if (bucketQuery.deleted != -1) {
            whereCondition.append(" AND ");
            whereCondition.append("deleted");
            whereCondition.append(" = ");
            whereCondition.append(bucketQuery.deleted);
        }
        return whereCondition;
    }

    // Adds to the map, per folder id, the ids of images whose name, notes or OCR text match
    public synchronized HashMap<Long, ArrayList<Long>> searchImageFolders(HashMap<Long, ArrayList<Long>> valueToSend, String query) {

        // There is no empty check here, so an empty query becomes '%%' and matches every row whose
        // name, notes or OCR text is not NULL.
        String searchText[] = null;

        searchText = new String[]{"%" + query + "%", "%" + query + "%", "%" + query + "%"};

        String selectQuery = "SELECT folder_id , image_id FROM image_items" +
                " WHERE image_name LIKE ? OR notes_on_image LIKE ? OR image_ocr_text LIKE ? " + AppUtils.getImageOrderClause(context);

        Cursor cursor = getDatabase().rawQuery(selectQuery, searchText);
        if (cursor.moveToFirst()) {
            do {
                long folderId = cursor.getLong(cursor.getColumnIndex("folder_id"));
                long imageId = cursor.getLong(cursor.getColumnIndex("image_id"));
                // A folder already added by name has a null list, takes the else branch and gets a
                // fresh list: a name match for folder 5 plus image 9 inside it gives 5 -> [9].
                if (valueToSend.get(folderId) != null) {
                    valueToSend.get(folderId).add(imageId);
                } else {
                    ArrayList<Long> tempList = new ArrayList<>();
                    tempList.add(imageId);
                    valueToSend.put(folderId, tempList);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return valueToSend;
    }

    /**
     * Same scheme as buildBucketWhere, applied to folder columns. The result is meant to follow
     * getFolderBaseQuery or buildFolderQuery, which both end in 'from folder'.
     */
    public synchronized StringBuilder buildFolderWhere(FolderQuery folderQuery) {
        StringBuilder whereCondition = new StringBuilder();
        whereCondition.append(" WHERE 1=1 ");

        if (folderQuery.bucketId != -1) {
            whereCondition.append(" AND ");
            whereCondition.append("bucket_id");
            whereCondition.append(" = ");
            whereCondition.append(folderQuery.bucketId);
        }

        if (folderQuery.deleted != -1) {
            whereCondition.append(" AND ");
            whereCondition.append("deleted");
            whereCondition.append(" = ");
            whereCondition.append(folderQuery.deleted);
        }

        if (folderQuery.favorite != -1) {
            whereCondition.append(" AND ");
            whereCondition.append("folder_favorite");
            whereCondition.append(" = ");
            whereCondition.append(folderQuery.favorite);
        }

        return whereCondition;
    }

    /**
     * Numbers are spliced in directly. trashed is a Boolean whose null means no trashed filter.
     * The search clause adds three placeholders in a fixed order, and the callers' value arrays
     * follow that order.
     */
    public synchronized StringBuilder buildImageWhere(ImageQuery imageQuery) {
        StringBuilder whereCondition = new StringBuilder();
        whereCondition.append(" WHERE 1=1 ");

        if (imageQuery.folderId != -1) {
            whereCondition.append(" AND ");
            whereCondition.append("folder_id");
            whereCondition.append(" = ");
            whereCondition.append(imageQuery.folderId);
            whereCondition.append(" ");
        }

        if (imageQuery.favorite != -1) {
            whereCondition.append(" AND ");
            whereCondition.append("image_favorite");
            whereCondition.append(" = ");
            whereCondition.append(imageQuery.favorite);
            whereCondition.append(" ");
        }

        if (imageQuery.trashed != null) {
            whereCondition.append(" AND ");
            whereCondition.append(getTrashedFilter(imageQuery.trashed));
            whereCondition.append(" ");
        }

        if (!TextUtils.isEmpty(imageQuery.searchText)) {
            whereCondition.append(" AND ( ");
            whereCondition.append("image_name");
            whereCondition.append(" LIKE ?  OR ");
            whereCondition.append("notes_on_image");
            whereCondition.append(" LIKE ?  OR ");
            whereCondition.append("image_ocr_text");
            whereCondition.append(" LIKE ? ) ");
        }
        return whereCondition;
    }

    /**
     * Returns null when the image is missing or trashed; if several rows matched, the last one
     * would win.
     */
    public synchronized String getOcrText(long imageId) {
        SQLiteDatabase db = getDatabase();
        String selectQuery = " SELECT image_ocr_text FROM image_items" +
                " WHERE image_id = " + imageId + " AND " + getTrashedFilter(false);
        Cursor cursor = db.rawQuery(selectQuery, null);
        String temp = null;

        if (cursor.moveToFirst()) {
            do {
                temp = cursor.getString(cursor.getColumnIndex("image_ocr_text"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return temp;
    }

    /**
     * Unlike updateImageOcr, this leaves image_ocr_json_text as it is.
     */
    public synchronized void updateImageOcrText(String ocrText, long imageId) {
        if (imageId == 0)
            return;
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("image_ocr_text", ocrText);
        putModificationDate(values);
        db.update("image_items", values, "image_id=" + imageId, null);
    }

    /**
     * Returns null when no untrashed row has this id.
     */
    public synchronized ImageItem getImage(long imageId) {
        String selectQuery = "SELECT * FROM image_items WHERE image_id = " + imageId + " AND " + getTrashedFilter(false);
        SQLiteDatabase db = getDatabase();

        ImageItem image = null;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                image = ModelFactory.createImage();
                cursorToImage(image, cursor);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return image;
    }

    /*
     * Adding a new folder
     * */
    public synchronized long insertFolder(FolderModel folderModel) {

        // folder_id comes from the caller. CONFLICT_IGNORE keeps an existing folder with the same
        // id, and that id is returned either way.
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("folder_id", folderModel.getFolderId());
        values.put("bucket_id", folderModel.getBucketId());
        values.put("folder_name", folderModel.getFolderName());
        values.put("create_date", folderModel.getCreateDate());
        values.put("deleted", folderModel.getDeleted());
        values.put("verson_count", folderModel.getVersionCount());
        values.put("last_used", folderModel.getLastUsed());
        putModificationDate(values);

        // Inserting Row
        db.insertWithOnConflict("folder", null, values, SQLiteDatabase.CONFLICT_IGNORE);

        return folderModel.getFolderId();
    }

    /**
     * Returns 0 when the image is missing or trashed.
     */
    public synchronized long getFolderIdOfImage(long imageId) {
        SQLiteDatabase db = getDatabase();
        String selectQuery = " SELECT folder_id FROM image_items" +
                " WHERE image_id = " + imageId + " AND " + getTrashedFilter(false);
        Cursor cursor = db.rawQuery(selectQuery, null);
        long temp = 0;

        if (cursor.moveToFirst()) {
            do {
                temp = cursor.getLong(cursor.getColumnIndex("folder_id"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return temp;
    }

    // Getting single folder
    public synchronized FolderModel getFolder(long folderId) {
        // When no row matches, this first model is returned with none of the row's values set, not
        // null.
        FolderModel folderModel = ModelFactory.createFolder();

        // With false, image_data_count and image_thumb cover only untrashed images; the folder
        // itself is returned whatever its deleted value.
        String selectQuery = getFolderBaseQuery(false) + " WHERE folder_id=" + folderId;
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                folderModel = ModelFactory.createFolder();
                cursorToFolder(folderModel, cursor);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return folderModel;
    }

    // Folder rows with their image count and the first image id used as thumbnail
    public synchronized String getFolderBaseQuery(boolean isTrashed) {
        // Both columns are correlated subqueries on folder.folder_id, so each folder row carries
        // its own count and thumb. count(*) returns one row whatever the ORDER BY and LIMIT say;
        // the thumb is the first image in the user's image order. The text ends in 'from folder ',
        // so callers append a WHERE or ORDER BY directly.
        String imageDataCountCol = " (  SELECT count(*) from image_items where folder_id = folder.folder_id AND " + getTrashedFilter(isTrashed) + AppUtils.getImageOrderClause(AppContext.getInstance()) + " LIMIT 1  ) AS image_data_count,";
        String firstImageId = " (  SELECT image_id from image_items where folder_id = folder.folder_id AND " + getTrashedFilter(isTrashed) + AppUtils.getImageOrderClause(AppContext.getInstance()) + " LIMIT 1  ) AS image_thumb from folder ";
        String baseQuery = " SELECT *, " + imageDataCountCol + firstImageId;
        return baseQuery;
    }

    public synchronized RecordStats getFolderStats(Long folderId) {
        return getFolderStatsFiltered(folderId, false);
    }

    /**
     * SQLite's || gives NULL when any operand is NULL, and sum over no rows is NULL, so a folder
     * without matching images returns a null string and the stats stay at zero. Example: three
     * images with flags 1, 0, 1 give '3__2', so recordCount is 3 and newEntryCount 2. Parse errors
     * are logged and the stats read so far are returned.
     */
    public synchronized RecordStats getFolderStatsFiltered(final Long folderId, boolean isTrashed) {
        RecordStats recordStats = new RecordStats();
        Cursor cursor = null;
        try {
            // The result has the form "<image count>__<sum of new entry flags>"
            String countQuery = "SELECT  (count(*) || '__' || sum(new_entry_flag)) AS RECORD_COUNT FROM image_items WHERE folder_id=" + folderId + " AND " + getTrashedFilter(isTrashed) + AppUtils.getImageOrderClause(context);
            cursor = getDatabase().rawQuery(countQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String record = cursor.getString(cursor.getColumnIndex("RECORD_COUNT"));
                    if (!TextUtils.isEmpty(record)) {
                        String[] recordStrings = record.split("__");
                        recordStats.recordCount = Integer.parseInt(recordStrings[0]);
                        recordStats.newEntryCount += Integer.parseInt(recordStrings[1]);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        } finally {
            closeCursor(cursor);
        }
        return recordStats;
    }

    // Counts the folders that hold images and sums the new entry flags of their images
    public synchronized RecordStats getFolderRecordStats(FolderQuery folderQuery) {
        RecordStats recordStats = new RecordStats();
        Cursor cursor = null;
        try {
            // One result row for each folder the query selects, with a subquery over that folder's
            // untrashed images. A folder with no images gives NULL and is skipped. Folders with
            // '2__1', '4__0' and NULL give recordCount 2 and newEntryCount 1.
            String countQuery = "select (select (count(*) || '__' || sum(new_entry_flag)) from image_items where folder_id=folder.folder_id and " + getTrashedFilter(false) + ") AS RECORD_COUNT from folder" + buildFolderWhere(folderQuery);
            cursor = getDatabase().rawQuery(countQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    String record = cursor.getString(cursor.getColumnIndex("RECORD_COUNT"));
                    if (!TextUtils.isEmpty(record)) {
                        String[] recordStrings = record.split("__");
                        if (Integer.parseInt(recordStrings[0]) > 0) {
                            recordStats.recordCount++;
                        }
                        recordStats.newEntryCount += Integer.parseInt(recordStrings[1]);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        } finally {
            closeCursor(cursor);
        }
        return recordStats;

    }

    /**
     * With bucketClick 0 the search covers getFolders, built with the layout stored under
     * HOME_ACTIVITY_VIEW_LAYOUT_KEY; any other value covers that bucket's folders, empty ones
     * included. A folder matches by name through AppUtils or by holding images that match. Image
     * matches in folders outside this list are dropped, and results follow HashMap order, not list
     * order.
     */
    public synchronized ArrayList<FolderModel> searchFolders(String query, long bucketClick) {
        List<FolderModel> folders;

        if (bucketClick == 0) {
            ViewLayout viewLayout = ModelFactory.getViewLayout(AppContext.getInstance(), "HOME_ACTIVITY_VIEW_LAYOUT_KEY");
            folders = getFolders(false, viewLayout);
        } else {

            FolderQuery folderQuery = new FolderQuery(bucketClick, 0);

            folderQuery.setIncludeEmpty(true);
            folders = CVDatabaseHandler.getInstance().getFoldersByQuery(folderQuery);
        }

        HashMap<Long, ArrayList<Long>> searchResult = new HashMap<>();
        for (FolderModel folderModel : folders) {

            boolean like = AppUtils.matchesQuery(folderModel.getFolderName(), query);
            if (like) {
                // A null value marks a name-only match. searchImageFolders replaces it when images
                // match too; otherwise setMatchedImageIds receives null.
                searchResult.put(folderModel.getFolderId(), null);
            }
        }

        searchResult = searchImageFolders(searchResult, query);

        ArrayList<FolderModel> matchedFolders = new ArrayList<>();

        for (Map.Entry<Long, ArrayList<Long>> entry : searchResult.entrySet()) {

            long key = entry.getKey();

            ArrayList<Long> imageIds = entry.getValue();

            for (int i = 0; i < folders.size(); i++) {
                FolderModel folder = folders.get(i);
                if (folder.getFolderId() == key) {
                    folder.setMatchedImageIds(imageIds);
                    matchedFolders.add(folder);
                    break;
                }

            }
        }

        return matchedFolders;
    }

    /**
     * isTrashedItem decides whether counts and thumbs use trashed or untrashed images, and only
     * folders with a count above zero are kept, so trashed mode lists folders that hold trashed
     * images. No WHERE is added, so the deleted flag does not filter here.
     */
    public synchronized List<FolderModel> getFolders(boolean isTrashedItem, ViewLayout viewLayout) {
        List<FolderModel> folderModels = new ArrayList<>();

        String selectQuery = getFolderBaseQuery(isTrashedItem) + AppUtils.getFolderOrderClause(context);
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                FolderModel folderModel;
                // GRID_VIEW_COMPAT gets grid models; every other layout, null included, gets list
                // models.
                if (viewLayout == ViewLayout.GRID_VIEW_COMPAT) {
                    folderModel = new GridFolder();
                } else {
                    folderModel = new ListFolder();
                }
                cursorToFolder(folderModel, cursor);
                int imageCount = cursor.getInt(cursor.getColumnIndex("image_data_count"));
                if (imageCount > 0) {
                    folderModel.setImageCount(imageCount);
                    folderModels.add(folderModel);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return folderModels;
    }

    public synchronized ArrayList<FolderModel> getFavoriteFolders() {
        // The WHERE clause can follow directly because the base query ends with the table name.
        // queryFolders then drops favorites that have no untrashed images.
        String selectQuery = getFolderBaseQuery(false) + " WHERE folder_favorite = 1  ORDER BY folder_favorite_date DESC";

        return queryFolders(selectQuery);
    }

    public synchronized List<com.mikepenz.fastadapter.s.a> getRecentFolders(FolderQuery folderQuery) {
        // The row limit comes from the RECENT_NUMBER preference, 10 when unset. Each folder that
        // has images is wrapped in a FolderFastItem.
        int recentCount = AppContext.getInstance().getPreferences().getInt("RECENT_NUMBER", 10);
        String selectQuery = getFolderBaseQuery(false) + buildFolderWhere(folderQuery) + " ORDER BY last_used desc LIMIT " + recentCount;
        ArrayList<com.mikepenz.fastadapter.s.a> folderItems = new ArrayList<>();
        ArrayList<FolderModel> folderModelList = queryFolders(selectQuery);

        for (FolderModel folderModel : folderModelList) {
            folderItems.add(new FolderFastItem(folderModel));
        }
        return folderItems;
    }

    /**
     * columnName is used both in the SELECT and to read the cursor, so it must be a real
     * image_items column. Trashed images are included, and null comes back when no row matches.
     */
    public synchronized String getImageColumn(long imageId, String columnName) {
        SQLiteDatabase db = getDatabase();
        String selectQuery = " SELECT " + columnName + " FROM image_items WHERE image_id = '" + imageId + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        String temp = null;
        if (cursor.moveToFirst()) {
            do {
                temp = cursor.getString(cursor.getColumnIndex(columnName));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return temp;
    }

    // Runs a folder query and keeps only the folders that contain images
    public synchronized ArrayList<FolderModel> queryFolders(String selectQuery) {
        // The query has to produce image_data_count, so it must start from getFolderBaseQuery or
        // buildFolderQuery.
        ArrayList<FolderModel> myFolders = new ArrayList<>();
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                FolderModel folderModel = ModelFactory.createFolder();
                cursorToFolder(folderModel, cursor);
                int imageCount = cursor.getInt(cursor.getColumnIndex("image_data_count"));
                if (imageCount > 0) {
                    folderModel.setImageCount(imageCount);
                    myFolders.add(folderModel);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return myFolders;
    }

    /**
     * Returns 0 when no folder has this id.
     */
    public synchronized int getFolderVersion(Long folderId) {
        SQLiteDatabase db = getDatabase();
        String selectQuery = "SELECT verson_count FROM folder WHERE folder_id=" + folderId;
        Cursor cursor = db.rawQuery(selectQuery, null);
        int temp = 0;
        if (cursor.moveToFirst()) {
            do {
                temp = cursor.getInt(cursor.getColumnIndex("verson_count"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return temp;
    }

    /**
     * Returns 0 when no bucket has this id.
     */
    public synchronized int getBucketVersion(Long bucketId) {
        SQLiteDatabase db = getDatabase();
        String selectQuery = "SELECT verson_count FROM bucket WHERE bucket_id=" + bucketId;
        Cursor cursor = db.rawQuery(selectQuery, null);
        int temp = 0;
        if (cursor.moveToFirst()) {
            do {
                temp = cursor.getInt(cursor.getColumnIndex("verson_count"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return temp;
    }

    /**
     * Reopens the file when the cached handle was closed, for example by getPassportDimensions or
     * flushChanges, so later calls get an open handle.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        return database;
    }

    // Getting folders Count
    public synchronized int countFolders(FolderQuery folderQuery) {
        // Counts folder rows whether or not they hold images, unlike getFoldersByQuery when
        // includeEmpty is false.
        StringBuilder whereCondition = buildFolderWhere(folderQuery);
        Cursor cursor = null;
        int count = 0;
        try {
            String countQuery = "SELECT count(*) AS RECORD_COUNT FROM folder" + whereCondition;
            cursor = getDatabase().rawQuery(countQuery, null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndex("RECORD_COUNT"));
            }
        } finally {
            closeCursor(cursor);
        }

        return count;
    }

    public synchronized ArrayList<Bucket> getBuckets(BucketQuery bucketQuery) {
        ArrayList<Bucket> bucketModels = new ArrayList<>();
        // The user's bucket order comes first and create_date DESC breaks ties, newest first. The
        // AppUtils clause must therefore be a complete ORDER BY that another sort key can follow.
        String query = "Select * from bucket" + buildBucketWhere(bucketQuery) + " " + AppUtils.getBucketOrderClause(context) + ", create_date DESC";
        Cursor cursor = getDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            Bucket temp = cursorToBucket(cursor);
            if (bucketQuery.modelType != null) {
                temp.modelType = bucketQuery.modelType;
            }
            bucketModels.add(temp);
        }
        cursor.close();
        return bucketModels;
    }

    /**
     * The image count is read before cursorToFolder, from the same row. With includeEmpty false,
     * folders whose count is 0 are left out, and that count depends on the query's trashed setting
     * in buildFolderQuery.
     */
    public synchronized ArrayList<FolderModel> getFoldersByQuery(FolderQuery folderQuery) {
        ArrayList<FolderModel> myFolders = new ArrayList<>();
        StringBuilder whereCondition = buildFolderWhere(folderQuery);

        String query = buildFolderQuery(folderQuery) + whereCondition + "  " + AppUtils.getFolderOrderClause(context);
        Cursor cursor = getDatabase().rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                FolderModel folderModel;
                if (folderQuery.modelType != null) {
                    folderModel = ModelFactory.createFolderOfType(folderQuery.modelType);
                } else {
                    folderModel = ModelFactory.createFolder();
                }
                int imageCount = cursor.getInt(cursor.getColumnIndex("image_data_count"));
                cursorToFolder(folderModel, cursor);
                folderModel.setImageCount(imageCount);
                if (folderQuery.includeEmpty) {
                    myFolders.add(folderModel);
                } else if (imageCount > 0) {
                    myFolders.add(folderModel);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return myFolders;
    }

    /**
     * Accepts null and swallows close errors, so a close inside a finally block cannot replace the
     * exception that is already on its way out.
     */
    private synchronized void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
    }

    // Like getFolderBaseQuery, but the trashed filter is only applied when the query sets one
    public synchronized String buildFolderQuery(FolderQuery folderQuery) {
        StringBuilder trashedCondition = new StringBuilder();
        // trashed is compared with NO_TRASH_FILTER by reference, so callers must pass that
        // constant itself; when they do, the subqueries count every image in the folder. Otherwise
        // TRUE or FALSE picks trashed or untrashed images, and FALSE adds ' AND  (image_trashed !=
        // 'true' OR image_trashed IS NULL ) '.
        if (folderQuery.trashed != FolderQuery.NO_TRASH_FILTER) {
            trashedCondition.append(" AND ");
            trashedCondition.append(getTrashedFilter(folderQuery.trashed.booleanValue()));
            trashedCondition.append(" ");
        }

        String imageDataCountCol = " (  SELECT count(*) from image_items where folder_id = folder.folder_id" + trashedCondition + AppUtils.getImageOrderClause(AppContext.getInstance()) + " LIMIT 1  ) AS image_data_count,";
        String firstImageId = " (  SELECT image_id from image_items where folder_id = folder.folder_id" + trashedCondition + AppUtils.getImageOrderClause(AppContext.getInstance()) + " LIMIT 1  ) AS image_thumb from folder ";
        String baseQuery = " SELECT *, " + imageDataCountCol + firstImageId;

        return baseQuery;
    }
}
