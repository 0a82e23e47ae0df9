/*
 * Named database handle giving a writable SQLite connection and toggling write-ahead logging.
 */
package unnamed;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    String getDatabaseName();
    androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
