/*
 * Handles a dialog button whose action is chosen by kind. Kind 0 switches off the display setting
 * of a page's settings and redraws that one row. Any other kind deletes a search-history entry
 * from the database and drops its row from the adapter. target, data and position are fixed at
 * construction and read according to kind; the button pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;
    public final int position;

    public DialogClickListener3(Object target, Object data, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                PdfPageAdjustmentDialog dialog = (PdfPageAdjustmentDialog) this.target;
                SettingsHolder settings = (SettingsHolder) this.data;
                int position = this.position;
                DisplaySettings display = settings.display;
                // Only the one row at position is refreshed, since the range length is 1.
                display.active = false;
                dialog.adapter.refreshRange(position, 1);
                return;
            default:
                SearchHistoryItem item = (SearchHistoryItem) this.target;
                SearchHistoryAdapter adapter = (SearchHistoryAdapter) this.data;
                int position2 = this.position;
                CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                // The delete and the DbUtils record happen inside the handler's monitor, so other
                // code that synchronizes on the same handler can't run between them. Every row
                // whose search_text equals item.text is deleted, so duplicates all go.
                synchronized (handler) {
                    CVDatabaseHandler.ensureInitialized();
                    SQLiteDatabase db = handler.getDatabase();
                    db.delete("search_history", "search_text = ?", new String[]{item.text});
                    DbLogEntry entry = new DbLogEntry("search_history", "search_text", item.text);
                    DbUtils.record(db, entry);
                }
                // The adapter row is removed after the database lock is released; position must
                // still match the row it was built for.
                adapter.removeAt(position2);
                return;
        }
    }
}
