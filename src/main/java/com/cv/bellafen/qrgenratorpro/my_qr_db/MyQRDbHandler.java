/*
 * Stores saved QR codes in one SQLite table through a lazily created, synchronized singleton at
 * schema version 7. getQRModel turns rows into MyQRData, and writes go through getDatabase, which
 * asks the helper for the writable connection on every call. Trashing is a soft delete made of a
 * 0/1 flag plus a timestamp; listing and trash search filter on that flag. Schema upgrades only
 * add missing columns, so existing rows are kept.
 */
package com.cv.bellafen.qrgenratorpro.my_qr_db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;

import unnamed.DocScannerUtils2;
import unnamed.Utils2;

public class MyQRDbHandler extends SQLiteOpenHelper {
    private static MyQRDbHandler myQRDbHandler;

    public MyQRDbHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private SQLiteDatabase getDatabase() {
        return this.getWritableDatabase();
    }

    /**
     * Uses ModuleAppConfig.instance as the helper's context, so that field must be set before the
     * first call.
     */
    public static synchronized MyQRDbHandler getInstance() {
        if (myQRDbHandler == null) {
            myQRDbHandler = new MyQRDbHandler(ModuleAppConfig.instance, "MyQRCodes", null, 7);
        }
        return myQRDbHandler;
    }

    /**
     * Reads the cursor's current row. getColumnIndex returns -1 for an absent column, which makes
     * the getter fail, so every column named here must exist in the table.
     */
    private MyQRData getQRModel(Cursor cursor) {
        final MyQRData myQRData = new MyQRData();
        myQRData.setQrNo(cursor.getLong(cursor.getColumnIndex(QRContract.Columns._ID)));
        myQRData.setQrTypeTitle(cursor.getString(cursor.getColumnIndex(QRContract.Columns.QR_TYPE_TITLE)));
        myQRData.setQrContent(cursor.getString(cursor.getColumnIndex(QRContract.Columns.QR_CONTENT)));
        myQRData.setQrImagePath(cursor.getString(cursor.getColumnIndex(QRContract.Columns.QR_IMAGE_PATH)));
        myQRData.setImgCreatedTime(cursor.getLong(cursor.getColumnIndex(QRContract.Columns.QR_CREATED_TIME)));
        myQRData.setQRName(cursor.getString(cursor.getColumnIndex(QRContract.Columns.QR_NAME)));
        myQRData.setQrTrashedDate(cursor.getString(cursor.getColumnIndex(QRContract.Columns.QR_TRASHED_DATE)));
        myQRData.setIsQrTrashed(cursor.getInt(cursor.getColumnIndex(QRContract.Columns.QR_IS_TRASHED)));
        return myQRData;
    }

    /**
     * Writes only type, content, path and time. The name and trash date start null, and the trash
     * flag takes its column default of 0. Returns the new row id, which equals _id, or -1 if the
     * insert fails, for example with a null type title.
     */
    public synchronized long addMyQR(MyQRData myQRData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(QRContract.Columns.QR_TYPE_TITLE, myQRData.getQrTypeTitle());
        contentValues.put(QRContract.Columns.QR_CONTENT, myQRData.getQrContent());
        contentValues.put(QRContract.Columns.QR_IMAGE_PATH, myQRData.getQrImagePath());
        contentValues.put(QRContract.Columns.QR_CREATED_TIME, myQRData.getImgCreatedTime());

        long qrCor = getDatabase().insert(QRContract.TABLE_NAME, null, contentValues);
        // Closes the connection; the next getDatabase call reopens it.
        getDatabase().close();
        return qrCor;
    }

    /**
     * Returns true when at least one row already has this exact image path. The path is bound as a
     * query argument rather than spliced into the SQL.
     */
    public synchronized boolean checkIfFilePathExist(String filePathTemp) {
        SQLiteDatabase db = this.getDatabase();
        final String query = "SELECT * FROM " + QRContract.TABLE_NAME + " WHERE " + QRContract.Columns.QR_IMAGE_PATH + "=?";
        final Cursor cursor = db.rawQuery(query, new String[]{filePathTemp});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }


    /**
     * Adds the column only when it is missing, so onUpgrade can run this again on a table that
     * already has it without a duplicate-column error.
     */
    public void createColumnIfNotExit(SQLiteDatabase db, String TABLE_NAME, String COLUMN_NAME, String DATATYPE) {
        if (!existsRenameColumnInTable(db, TABLE_NAME, COLUMN_NAME)) {
            String ADD_COLUMN = Utils2.buildStringBuilder("ALTER TABLE ", TABLE_NAME, " ADD COLUMN ", COLUMN_NAME, " ").append(DATATYPE).toString();
            db.execSQL(ADD_COLUMN);
        }
    }

    /**
     * Returns how many rows matched the id: 1 normally, or 0 for an unknown id.
     */
    public synchronized int deleteMyQR(long qrId) {
        int rowDeleted = getDatabase().delete(QRContract.TABLE_NAME, QRContract.Columns._ID + "=?", new String[]{String.valueOf(qrId)});
        getDatabase().close();
        return rowDeleted;
    }

    /**
     * Checks the column names of a SELECT * cursor, which are known even when the table has no
     * rows. Any error, such as a missing table, counts as not found.
     */
    public boolean existsRenameColumnInTable(SQLiteDatabase db, String inTable, String columnToFind) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + inTable, null);
            return cursor.getColumnIndex(columnToFind) != -1;
        } catch (Exception Exp) {
            return false;
        } finally {
            if (cursor != null) try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }
/**
 * Example: filterQR 1 lists only trashed rows and 0 only live ones; this class writes no other
 * flag value. There is no ORDER BY, so rows come back in whatever order SQLite returns.
 */
public synchronized ArrayList<MyQRData> getAllMyQR(int filterQR) {
    SQLiteDatabase db = this.getReadableDatabase();
    // 1 -> trashed data, 0 -> all data except trashed data
    final String query = "SELECT * FROM " + QRContract.TABLE_NAME + " WHERE " + QRContract.Columns.QR_IS_TRASHED + "= " + filterQR;
    final Cursor cursor = db.rawQuery(query, null);
    ArrayList<MyQRData> myQrData = new ArrayList<>();
    try {
        if (cursor.moveToFirst()) {
            do {
                final MyQRData model = getQRModel(cursor);
                myQrData.add(model);
            } while (cursor.moveToNext());
        }
    } finally {
        cursor.close();
    }
    return myQrData;
}

    public synchronized void moveToTrashMYQR(long QRNo) {
        ContentValues cv = new ContentValues();
        cv.put(QRContract.Columns.QR_IS_TRASHED, 1);
        cv.put(QRContract.Columns.QR_TRASHED_DATE, DocScannerUtils2.currentTimestamp());
        // Sets the flag to 1 and stamps the trash date on the row whose _id equals QRNo.
        getDatabase().update(QRContract.TABLE_NAME, cv, QRContract.Columns._ID + "=" + QRNo, null);
    }

    public synchronized void renameMYQR(long QRNo, String newName) {
        ContentValues cv = new ContentValues();
        cv.put(QRContract.Columns.QR_NAME, newName);
        getDatabase().update(QRContract.TABLE_NAME, cv, QRContract.Columns._ID + "=" + QRNo, null);
    }

    /**
     * Clears the flag but keeps QR_TRASHED_DATE.
     */
    public synchronized void unTrashQR(long QRNo) {
        ContentValues cv = new ContentValues();
        cv.put(QRContract.Columns.QR_IS_TRASHED, 0);
        getDatabase().update(QRContract.TABLE_NAME, cv, QRContract.Columns._ID + " = " + QRNo, null);
    }

    public synchronized void unTrashAllQR() {
        ContentValues cv = new ContentValues();
        cv.put(QRContract.Columns.QR_IS_TRASHED, 0);
        // The text '1' still matches a stored integer 1, because the column's INTEGER affinity
        // converts it before comparing.
        getDatabase().update(QRContract.TABLE_NAME, cv, QRContract.Columns.QR_IS_TRASHED + " = '" + 1 + "' ", null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring _id as INTEGER PRIMARY KEY makes it the rowid, so insert's return value is the
        // _id. QR_CREATED_TIME has TEXT affinity, so the long time is stored as text and converted
        // back by getLong.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + QRContract.TABLE_NAME + " (" +
                QRContract.Columns._ID + " INTEGER PRIMARY KEY NOT NULL, " +
                QRContract.Columns.QR_TYPE_TITLE + " TEXT NOT NULL, " +
                QRContract.Columns.QR_CONTENT + " TEXT, " +
                QRContract.Columns.QR_IMAGE_PATH + " TEXT, " +
                QRContract.Columns.QR_CREATED_TIME + " TEXT, " +
                QRContract.Columns.QR_IS_TRASHED + " INTEGER DEFAULT 0, " +
                QRContract.Columns.QR_TRASHED_DATE + " TEXT, " +
                QRContract.Columns.QR_NAME + " TEXT) ;");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createColumnIfNotExit(db, QRContract.TABLE_NAME, QRContract.Columns.QR_NAME, "TEXT");
        createColumnIfNotExit(db, QRContract.TABLE_NAME, QRContract.Columns.QR_TRASHED_DATE, "TEXT");
        createColumnIfNotExit(db, QRContract.TABLE_NAME, QRContract.Columns.QR_IS_TRASHED, "INTEGER DEFAULT 0");
    }
    /**
     * Keeps an item when its content contains any keyword, ignoring case. The break stops after
     * the first hit, so each item is added at most once. Example: "wifi home" matches content
     * holding "HOME". A null or empty keyword array returns every item. Only the content is
     * searched, not the name or type.
     */
    public ArrayList<MyQRData> getMyQRSearchModel(ArrayList<MyQRData> QRAllData, String constraint) {
        ArrayList<MyQRData> filterdArr = new ArrayList<>();
        final String[] keywords = DocScannerUtils2.splitWhitespace(constraint);
        for (MyQRData qrData : QRAllData) {
            if (keywords != null && keywords.length > 0) {
                for (String key : keywords) {
                    if (DocScannerUtils2.containsIgnoreCase(qrData.getQrContent(), key)) {
                        filterdArr.add(qrData);
                        break;
                    }
                }
            } else {
                filterdArr.add(qrData);
            }
        }
        return filterdArr;
    }

    /**
     * Loads every trashed row, then filters them in memory using the same keyword rules.
     */
    public ArrayList<MyQRData>getTrashedQRDataForSearchEngine(String constraint) {
        ArrayList<MyQRData> trashedQRData = MyQRDbHandler.getInstance().getAllMyQR(1);
        return getMyQRSearchModel(trashedQRData, constraint);
    }
}
