/*
 * Opens a SQLite file with a name, cursor factory and version chosen by the caller, and never
 * creates or migrates tables because its lifecycle hooks are empty. It offers synchronized helpers
 * that delete rows matching one column value and test whether a table exists. Write-ahead logging
 * is turned off each time the file is opened.
 */
package com.cv.bellafen.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;

import java.util.ArrayList;

import unnamed.ScanUtils;
import unnamed.TableRowFilter;

public class BackUpDatabase extends SQLiteOpenHelper {
    public BackUpDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        db.disableWriteAheadLogging();
        super.onOpen(db);
    }

    @Keep
    public synchronized void flushChanges() {
        // Closes the current connection and opens a fresh one; there is no try/catch, so a failure
        // to open reaches the caller.
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.close();
        }

        db = getWritableDatabase();
    }


    public final synchronized int deleteRow(TableRowFilter tbrodFilter) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Returns the number of rows removed, which is 0 when no row has that value.
        return sqLiteDatabase.delete(tbrodFilter.tableName,
                tbrodFilter.columnName + "=?", new String[]{tbrodFilter.value});
    }

    public final synchronized boolean tableExists(String tableName) {
        ArrayList tableNameList = ScanUtils.getTableNames(this.getWritableDatabase());
        // contains compares with equals, so the name must match exactly, including case.
        if (tableNameList.contains(tableName)) {
            return true;
        }
        return false;
    }

}
