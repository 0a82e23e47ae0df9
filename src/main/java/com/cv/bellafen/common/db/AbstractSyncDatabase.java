/*
 * Opens a SQLite database at schema version 40 whose create, upgrade and downgrade hooks are all
 * empty, so it only works on tables that already exist in the file. Subclasses inherit
 * synchronized helpers that list a table's column names and copy one matching row into
 * ContentValues. Both helpers log failures and return an empty result instead of throwing. onOpen
 * turns off write-ahead logging each time the file is opened, and flushChanges closes the
 * connection and reopens it.
 */
package com.cv.bellafen.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Keep;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;

import unnamed.ErrorLogger;

public abstract class AbstractSyncDatabase extends SQLiteOpenHelper {
    public static final int DEFAULT_FLAG = SQLiteDatabase.OPEN_READWRITE;

    public AbstractSyncDatabase(ModuleAppConfig context, String database_name) {
        // Because the upgrade and downgrade hooks are empty, a file stored at another version only
        // has its version number set to 40, with no schema change.
        super(context, database_name, null, 40);
    }

    public final synchronized ArrayList getColumnList(String tableName) {
        ArrayList arrayColumnName = new ArrayList();
        Cursor cursor = null;
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            // LIMIT 0 returns no rows, but the cursor still carries the result's column names, so
            // the schema is read without loading any data; tableName is inserted into the SQL
            // exactly as given.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + tableName + " LIMIT 0",
                    null);
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                arrayColumnName.add(cursor.getColumnName(i));
            }
        } catch (Exception e) {
            Log.e("BackUpDatabase", "Error : getColumnList", e);
        } finally {
            closeCursor(cursor);
        }
        return arrayColumnName;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        // This runs before the base onOpen, so committed changes go into the main database file
        // rather than a separate write-ahead log.
        db.disableWriteAheadLogging();
        super.onOpen(db);
    }

    @Keep
    public synchronized void flushChanges() {

        try {
            // The helper is closed and reopened so later callers get a fresh connection; any
            // failure is logged and not thrown.
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.close();
            }

            db = getWritableDatabase();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    public final synchronized ContentValues getRowValues(String tableName, String columnName, String value) {

        ContentValues contentValues = new ContentValues();
        Cursor cursor = null;

        try {
            SQLiteDatabase database = getWritableDatabase();
            // Only the first matching row is copied; if no row matches or the query fails, the
            // returned ContentValues is empty.
            cursor = database.query(tableName, null, columnName + "=?", new String[]{value},
                    null, null, null);

            // Copy the first matching row, if any
            if (cursor.moveToNext()) {
                DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeCursor(cursor);
        }

        return contentValues;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {

            }
        }
    }


}
