/*
 * Prepared SQL statement: bind by index, step through rows reading columns, reset to rerun, close
 * to release.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void bindLong(int idx, long value);
    String getString(int index);
    void bindBlob(int idx, byte [] value);
    void bindNull(int idx);
    byte[] getBlob(int index);
    int getColumnCount();
    String getColumnName(int index);
    long getLong(int index);
    boolean isNull(int index);
    void bindText(int idx, String s);
    boolean step();
    void reset();
}
