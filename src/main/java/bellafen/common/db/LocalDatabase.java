/*
 * Keeps sync bookkeeping in the DSLocalDatabase file: a snapshot value per file id and location,
 * delete-snapshot ids with the time they were added, and documents awaiting sync. getInstance
 * hands out one lazily built instance on the application context. markDocumentForSync adds
 * status-0 rows that isDocumentPending finds until clearDocumentSyncStatus empties the table, and
 * trimDeleteSnapshot caps the delete table.
 */
package bellafen.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.HashSet;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.DSLog;

public class LocalDatabase extends SQLiteOpenHelper {
  public static void closeCursor(Cursor c) {
    if (c != null) {
      try {
        c.close();
      } catch (Exception ignored) {
      }
    }
  }

  private static LocalDatabase instance = null;

  /**
   * Synchronized so concurrent first calls build only one instance.
   */
  public static synchronized LocalDatabase getInstance() {
    if (instance == null) {
      instance = new LocalDatabase(AppContext.getContext());
    }
    return instance;
  }

  public LocalDatabase(Context context) {
    super(context, "DSLocalDatabase", null, 4);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    createDatabase(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Reruns the create statements; the shown ones use IF NOT EXISTS, so existing tables keep
    // their rows.
    createDatabase(db);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  private void createDatabase(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS FILE_SYNC_TABLE(FILE_ID TEXT,FILE_LOCATION TEXT,LAST_SNAPSHOT_VALUE TEXT,PRIMARY KEY (FILE_ID,FILE_LOCATION))");
    db.execSQL("CREATE TABLE IF NOT EXISTS DELETE_SNAPSHOT(ID TEXT PRIMARY KEY,new_modification_date TEXT )");
    db.execSQL(TableSchema.getCreateTableSql());
    db.execSQL("CREATE TABLE IF NOT EXISTS DOCUMENT_SYNC_STATUS_TABLE(DOCUMENT_ID TEXT PRIMARY KEY,STATUS INTEGER DEFAULT 0,new_modification_date TEXT )");

  }

  public synchronized HashSet<String> getDeleteSnapshotIds() {
    Cursor c = null;
    HashSet<String> records = new HashSet<>();
    try {
      String query = "SELECT * FROM DELETE_SNAPSHOT";
      c = getWritableDatabase().rawQuery(query, null);
      // Blank ids are skipped and duplicates collapse; on error the ids read so far are returned.
      while (c.moveToNext()) {
        String snapshotId = c.getString(c.getColumnIndexOrThrow("ID"));
        if (!TextUtils.isEmpty(snapshotId)) {
          records.add(snapshotId);
        }
      }
    } catch (Exception e) {
      Log.e(getClass().getSimpleName(), "Error while getting delete snapshot records", e);
    } finally {
      LocalDatabase.closeCursor(c);
    }
    return records;
  }

  /**
   * If value is not present. Then return null
   */
  public synchronized String getLastSnapshotValue(String fileId, String fileLocation) {
    Cursor c = null;
    try {
      c = getWritableDatabase().query("FILE_SYNC_TABLE", null, "FILE_ID=? AND FILE_LOCATION =? ", new String[]{fileId, fileLocation}, null, null, null);
      // The key on FILE_ID and FILE_LOCATION allows at most one match; a saved size of 2048 comes
      // back as the text "2048". Errors are not caught.
      while (c.moveToNext()) {
        return c.getString(c.getColumnIndex("LAST_SNAPSHOT_VALUE"));
      }
      return null;
    } finally {
      LocalDatabase.closeCursor(c);
    }
  }

  public synchronized long countRows(String table) {
    return DatabaseUtils.queryNumEntries(getWritableDatabase(), table);
  }

  @Keep
  public synchronized void flushChanges() {
    SQLiteDatabase db = getWritableDatabase();
    if (db != null) {
      db.close();
    }
    getWritableDatabase();
  }

  /**
   * Returns true if the document still has a sync status row with status 0.
   */
  public synchronized boolean isDocumentPending(long docId) {
    Cursor c = null;
    try {
      // The filter already requires STATUS 0, so any row means pending; docId 42 matches the text
      // "42". Errors are logged and read as not pending.
      c = getWritableDatabase().query("DOCUMENT_SYNC_STATUS_TABLE", null, "DOCUMENT_ID=? AND STATUS =? ",
          new String[]{String.valueOf(docId), String.valueOf(0)}, null, null, null);

      while (c.moveToNext()) {
        int status = c.getInt(c.getColumnIndex("STATUS"));
        return true;
      }
      return false;
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      return false;
    } finally {
      LocalDatabase.closeCursor(c);
    }
  }

  public synchronized void addDeleteSnapshot(long id) {
    insertDeleteSnapshot(String.valueOf(id));
  }

  public synchronized void insertDeleteSnapshot(String id) {
    ContentValues content = new ContentValues();
    content.put("ID", id);
    content.put("new_modification_date", System.currentTimeMillis());
    // CONFLICT_IGNORE keeps an existing row, so a repeated id keeps its first timestamp, which
    // trimDeleteSnapshot orders by.
    getWritableDatabase().insertWithOnConflict("DELETE_SNAPSHOT", null, content, SQLiteDatabase.CONFLICT_IGNORE);
  }

  public synchronized void saveFileSyncValue(String fileId, String fileLocation, long size) {
    DSLog.log("insert into FileSyncTable:" + fileId + "|size:" + size + "|location:" + fileLocation, 3);
    ContentValues content = new ContentValues();
    content.put("FILE_ID", fileId);
    content.put("FILE_LOCATION", fileLocation);
    content.put("LAST_SNAPSHOT_VALUE", size);
    // CONFLICT_REPLACE overwrites the earlier value for the same file id and location.
    getWritableDatabase().insertWithOnConflict("FILE_SYNC_TABLE", null, content, SQLiteDatabase.CONFLICT_REPLACE);
  }

  public synchronized void markDocumentForSync(String tableName, ContentValues values) {
    try {
      // Only image_items rows mark a document, using their folder_id; a missing one is skipped.
      if (TextUtils.equals(tableName, "image_items")) {
        String docId = values.getAsString("folder_id");
        if (TextUtils.isEmpty(docId)) {
          return;
        }

        ContentValues content = new ContentValues();
        content.put("DOCUMENT_ID", docId);
        content.put("STATUS", 0);
        // An existing status row is left as it is, not reset.
        getWritableDatabase().insertWithOnConflict("DOCUMENT_SYNC_STATUS_TABLE", null, content, SQLiteDatabase.CONFLICT_IGNORE);
      }
    } catch (Exception e) {
      ExceptionLogger.logException(e);
    }
  }

  public synchronized void clearDocumentSyncStatus() {
    try {
      // Afterwards isDocumentPending returns false for every document.
      getWritableDatabase().delete("DOCUMENT_SYNC_STATUS_TABLE", null, null);
    } catch (Exception e) {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * Once there are 11000 or more delete records,
   * deletes the 1000 oldest of them.
   */
  public synchronized void trimDeleteSnapshot() {
    try {
      // Example: at 11500 rows the oldest 1000 go, leaving 10500; at 10999 nothing is removed.
      // Each call removes at most 1000, so a table far over the limit needs repeated calls.
      if (countRows("DELETE_SNAPSHOT") < 11000) {
        return;
      }
      int max_record = 1000;
      getWritableDatabase().execSQL("DELETE FROM DELETE_SNAPSHOT WHERE ID IN (SELECT ID FROM DELETE_SNAPSHOT ORDER BY new_modification_date ASC LIMIT " + max_record + ")");
    } catch (Throwable t) {
      ExceptionLogger.logException(t);
    }
  }

}
