/*
 * Builds SQLite cursors in one of two modes chosen by kind: kind 0 hands creation to a
 * CursorFactoryFunction held in payload, any other kind treats payload as bind arguments for the
 * query and returns a plain SQLiteCursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class SqlCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    /**
     * Its type depends on kind; a mismatch throws ClassCastException when a cursor is requested.
     */
    public final Object payload;

    public SqlCursorFactory(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch(this.kind) {
            case 0:
                return (Cursor)((CursorFactoryFunction)this.payload).invoke(db, masterQuery, editTable, query);
            default:
                // Arguments are bound before the cursor is built, so the query already carries
                // them when the cursor first runs it.
                QueryBinder.bindArgs(query, (Object[])this.payload);
                return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
