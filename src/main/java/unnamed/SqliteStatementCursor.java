/*
 * Cursor over a prepared SQLite statement that yields no rows. Binds go to the statement. step
 * executes it on each call and returns false. Column value and name reads fail with error 21, and
 * the column count is 0. Every method but reset and close first checks that the cursor is open;
 * close closes the statement and then marks the cursor closed.
 */
package unnamed;

import java.io.IOException;

public final class SqliteStatementCursor extends BaseSqliteCursor {
    public final SqliteStatement statement;

    public SqliteStatementCursor(SqliteDatabase database, String sql) {
        super(database, sql);
        // getClass on each argument throws NullPointerException when the database or SQL is null.
        database.getClass();
        sql.getClass();
        // Prepared once here and reused by every bind and step until close.
        this.statement = database.prepare(sql);
    }

    @Override
    public final void bindText(int index, String value) {
        throwIfClosed();
        this.statement.bindText(index, value);
    }

    // statements of this kind never produce a row, so every read fails
    @Override
    public final byte[] getBlob(int i) {
        throwIfClosed();
        SqliteErrors.fail(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int i) {
        throwIfClosed();
        SqliteErrors.fail(21, "no row");
        throw null;
    }

    @Override
    public final int getColumnCount() {
        throwIfClosed();
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        throwIfClosed();
        SqliteErrors.fail(21, "no row");
        throw null;
    }

    @Override
    public final String getText(int i) {
        throwIfClosed();
        SqliteErrors.fail(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int i) {
        throwIfClosed();
        SqliteErrors.fail(21, "no row");
        throw null;
    }

    @Override
    public final void close() throws IOException {
        this.statement.close();
        // closed is set only after the statement closes, so if that close throws, the cursor still
        // counts as open.
        this.closed = true;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        throwIfClosed();
        this.statement.bindBlob(index, value);
    }

    @Override
    public final void bindNull(int index) {
        throwIfClosed();
        this.statement.bindNull(index);
    }

    @Override
    public final void bindLong(int index, long value) {
        throwIfClosed();
        this.statement.bindLong(index, value);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean step() {
        throwIfClosed();
        this.statement.nativeStatement.execute();
        // false means there is never a row to read after the statement runs.
        return false;
    }
}
