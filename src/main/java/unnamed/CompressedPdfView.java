/*
 * Bottom-menu view that receives file-size updates, turns the byte count into a readable string
 * and writes it into each FileSizeItem in its item list. After each write it asks the adapter to
 * redraw only that row. Any failure on the way is logged and swallowed, so a size update never
 * throws to its caller.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderSaveHistoryView;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderView;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

public final class CompressedPdfView extends com.cv.docscanner.views.bottom_menu_views.BMBaseView implements FileSizeListener {
    public ArrayList<IItem> items;
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter adapter;
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration;
    public static final int NO_SELECTION = 0;
    public BMHeaderView headerView;
    public BMHeaderSaveHistoryView saveHistoryHeaderView;

    public CompressedPdfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The form LayoutInflater calls (activity_compressed_pdf's bottom_menu_view). */
    public CompressedPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void updateFileSize(long size) {
        // A null list makes the size() call below throw, and the catch block logs that error.
        ArrayList<IItem> items = this.items;
        try {
            // The string is formatted once with the app-wide context and then shared by every
            // matching item.
            String formattedFileSize = Formatter.formatFileSize(ModuleAppConfig.instance, size);
            for (int i = 0; i < items.size(); i++) {
                IItem nextItem = items.get(i);
                if (nextItem instanceof FileSizeItem) {
                    ((FileSizeItem) nextItem).sizeText = formattedFileSize;
                    // Refreshes just the row at index i, so positions in items must match the
                    // adapter's positions.
                    adapter.notifyItemRangeChanged(i, 1);
                }
            }
        } catch (Exception e) {
            AppLog.log("compressedPdfActivity's size update error");
            ErrorLogger.log(e);
        }
    }
}
