/*
 * Opens the BackupDb file at version 18 without creating or changing tables and offers
 * synchronized reads and deletes over what it holds. Record, table and column listings are passed
 * to BackupQueries with the writable database.
 */
package bellafen.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashSet;

import bellafen.common.model.BackupRecord;

public class BackUpDatabase extends SQLiteOpenHelper {

  public BackUpDatabase(Context context) {
    super(context, "BackupDb", null, 18);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    db.disableWriteAheadLogging();
    super.onOpen(db);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public synchronized int deleteRecord(BackupRecord deleteRecord) {
    // Deletes every row whose key column equals the record's key value and returns how many were
    // removed.
    return getWritableDatabase().delete(deleteRecord.getTableName(), deleteRecord.getKeyColumn() + "=?", new String[]{deleteRecord.getKeyValue()});
  }

  public synchronized ArrayList<BackupRecord> getRecords(HashSet<String> syncColumns) {
    return BackupQueries.getRecords(getWritableDatabase(), syncColumns);
  }

  public synchronized ArrayList<String> getTableNames() {
    return BackupQueries.getTableNames(getWritableDatabase());
  }

  public synchronized ArrayList<String> getColumnNames(String table) {
    return BackupQueries.getColumnNames(getWritableDatabase(), table);
  }

  public synchronized boolean hasTable(String tableName) {
    // Reads the whole table list on each call.
    return getTableNames().contains(tableName);
  }

  @Keep
  public synchronized void flushChanges() {
    // Closes the connection and reopens it; any error reaches the caller.
    SQLiteDatabase db = getWritableDatabase();
    if (db != null) {
      db.close();
    }
    getWritableDatabase();
  }
}
