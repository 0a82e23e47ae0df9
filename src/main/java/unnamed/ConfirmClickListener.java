package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object source;
    public final int position;

    public ConfirmClickListener(Object obj, Object obj2, int value, int i) {
        this.kind = i;
        this.target = obj;
        this.source = obj2;
        this.position = value;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PdfPageAdjustmentDialog pdfPageAdjustmentDialog = (PdfPageAdjustmentDialog) this.target;
                PageHolder pageHolder = (PageHolder) this.source;
                int pagePosition = this.position;
                // Case 0 only unselects the page and redraws that single row.
                pageHolder.page.selected = false;
                pdfPageAdjustmentDialog.pageAdapter.updateRange(pagePosition, 1);
                return;
            default:
                final SearchHistoryItem item = (SearchHistoryItem) this.target;
                final SearchHistoryAdapter adapter = (SearchHistoryAdapter) this.source;
                final int position = this.position;
                CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                String text = item.text;
                // Delete and sync notice run under the handler lock so they stay paired; the
                // adapter row is removed after the database change.
                synchronized (handler) {
                    SQLiteDatabase database = handler.getDatabase();
                    database.delete("search_history", "search_text = ?", new String[]{text});
                    DatabaseSync.onRowsDeleted(database, new RowReference("search_history", "search_text", text));
                }
                adapter.removeItemAt(position);
                return;
        }
    }
}
