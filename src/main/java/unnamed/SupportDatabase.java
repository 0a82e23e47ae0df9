package unnamed;

import java.io.Closeable;

/**
 * Opened database handle that can be closed and that yields a writable database.
 */
public interface SupportDatabase extends Closeable {
    String getDatabaseName();
    SqlDatabase getWritableDatabase();
    void setWriteAheadLoggingEnabled(boolean z);
}
