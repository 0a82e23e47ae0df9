/*
 * Row consumer for a database cursor walk: for each row it copies columns 1 to 3 into shared
 * one-slot buffers and then passes the row to the dispatcher along with the callback and cache.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;

public final class CursorRowMapper implements RowConsumer {
    public final SelectionManager dispatcher;
    public final int[] idBuffer;
    public final String[] nameBuffer;
    public final String[] valueBuffer;
    public final RowCallback callback;
    public final HashMap cache;

    public CursorRowMapper(SelectionManager dispatcher, int[] idBuffer, String[] nameBuffer, String[] valueBuffer,
            RowCallback callback, HashMap cache) {
        this.dispatcher = dispatcher;
        this.idBuffer = idBuffer;
        this.nameBuffer = nameBuffer;
        this.valueBuffer = valueBuffer;
        this.callback = callback;
        this.cache = cache;
    }

    @Override
    public final void accept(Object o) {
        Cursor cursor = (Cursor) o;
        // Columns 1, 2 and 3 must hold an int and two strings; each row overwrites slot 0, and
        // this happens before dispatchRow runs for the same cursor position.
        idBuffer[0] = cursor.getInt(1);
        nameBuffer[0] = cursor.getString(2);
        valueBuffer[0] = cursor.getString(3);
        dispatcher.dispatchRow(callback, cache, cursor);
    }
}
