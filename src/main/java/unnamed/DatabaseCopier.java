package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cv.bellafen.cloudsystem.sync.LocalBackupStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the open database file to another file (the caller keeps other writers out). */
public final class DatabaseCopier {
    private DatabaseCopier() {
    }

    public static void copyTo(SQLiteDatabase database, File target) throws IOException {
        // Moves the write-ahead log into the main file first, so the file copy holds every commit.
        try (Cursor cursor = database.rawQuery("PRAGMA wal_checkpoint(FULL)", null)) {
            cursor.moveToFirst();
        }
        File source = new File(database.getPath());
        try (InputStream input = new FileInputStream(source);
             OutputStream output = new FileOutputStream(target)) {
            LocalBackupStore.copyStream(input, output, source.length());
        }
    }
}
