/*
 * Base helper for SQLite files whose tables it never creates or changes: the version is fixed at
 * 18 and the create, upgrade and downgrade hooks are empty, so it works with whatever schema the
 * file already has. insertRow reads the table's live columns with getColumnList and strips unknown
 * keys with removeUnknownColumns before writing, so callers may pass extra fields. Reads, inserts
 * and flushChanges are synchronized on the helper.
 */
package bellafen.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashSet;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;

public abstract class AbstractSyncDatabase extends SQLiteOpenHelper {
  public static void closeCursor(Cursor c) {
    if (c != null) {
      try {
        c.close();
      } catch (Exception ignored) {
      }
    }
  }

  public AbstractSyncDatabase(Context context, String dbname) {
    super(context, dbname, null, 18);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    db.disableWriteAheadLogging();
    super.onOpen(db);
  }

  /**
   * A no-op, so opening a file with a newer version does not fail as the default downgrade would.
   */
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  public synchronized ArrayList<String> getColumnList(String tableName) {
    ArrayList<String> columnList = new ArrayList<>();
    Cursor c = null;
    try {
      // LIMIT 0 returns no rows, but the cursor still lists every column; a missing table falls
      // into the catch and gives an empty list.
      String sql = "SELECT * FROM " + tableName + " LIMIT 0";
      c = getWritableDatabase().rawQuery(sql, null);
      for (int i = 0; i < c.getColumnCount(); i++) {
        columnList.add(c.getColumnName(i));
      }
    } catch (Exception e) {
      Log.e("BackUpDatabase", "Error : getColumnList", e);
    } finally {
      closeCursor(c);
    }
    return columnList;
  }

  /**
   * This method return the row based on the columValue;
   * It will return an empty content values.
   */
  public synchronized ContentValues getRowByColumn(String tableName, String columnName, String columnValue, String orderby) {
    Cursor c = null;
    ContentValues contentValues = new ContentValues();
    try {
      c = getWritableDatabase().query(tableName, null, columnName + "=?", new String[]{columnValue}, null, null, orderby);
      // Only the first row in orderby order is copied; with no match the result stays empty. Query
      // errors are not caught.
      while (c.moveToNext()) {
        DatabaseUtils.cursorRowToContentValues(c, contentValues);
        break;
      }
    } finally {
      closeCursor(c);
    }
    return contentValues;
  }

  @Keep
  public synchronized void flushChanges() {
    try {
      // Closing and asking again reopens the file with a fresh connection; failures are only
      // logged.
      SQLiteDatabase db = getWritableDatabase();
      if (db != null) {
        db.close();
      }
      getWritableDatabase();
    } catch (Exception e) {
      ExceptionLogger.logException(e);
    }

  }

  public void deleteDatabase2() {

    try {
      // Closed first so no open connection holds the file while it is deleted.
      close();
    } catch (Throwable e) {
    }

    try {
      AppContext.getContext().deleteDatabase(getDatabaseName());
    } catch (Throwable t) {
      Log.e(getClass().getSimpleName(), "Error:", t);
    }
  }

  /**
   * Removes the columns which is not in the database table
   */
  public void removeUnknownColumns(ContentValues values, ArrayList<String> columnList) {
    try {
      // Iterating a copy lets keys be removed from values inside the loop. Example: keys name,
      // age, extra against columns name, age leave name and age.
      HashSet<String> developerKeys = new HashSet<>(values.keySet());
      for (String key : developerKeys) {
        if (!columnList.contains(key)) {
          values.remove(key);
        }
      }
    } catch (Exception e) {
      ExceptionLogger.logException(e);
    }
  }

  public synchronized long insertRow(String tableName, ContentValues values, int conflictAlgorithm) {
    ArrayList<String> columnNames = getColumnList(tableName);
    // An empty list means the table is missing or unreadable, so -1 is returned without writing.
    // values is changed in place for the caller.
    if (columnNames.size() == 0) {
      return -1;
    }
    removeUnknownColumns(values, columnNames);
    return getWritableDatabase().insertWithOnConflict(tableName, null, values, conflictAlgorithm);
  }
}
