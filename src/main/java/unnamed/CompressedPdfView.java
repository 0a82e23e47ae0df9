package unnamed;
import com.mikepenz.fastadapter.IItem;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderSaveHistoryView;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderView;

import java.util.ArrayList;

public final class CompressedPdfView extends com.cv.docscanner.views.bottom_menu_views.BMBaseView implements FileSizeListener {
    public ArrayList<IItem> items;
    public ItemsAdapter adapter;
    public MenuActionHandler itemTouchHelper;
    public HeaderItemAdapter itemDecoration;
    public static final int NO_SELECTION = 0;
    public BMHeaderView headerView;
    public BMHeaderSaveHistoryView saveHistoryHeaderView;

    public CompressedPdfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void updateFileSize(long size) {
        ArrayList<IItem> items = this.items;
        try {
            String formattedFileSize = Formatter.formatFileSize(ModuleAppConfig.instance, size);
            for (int i = 0; i < items.size(); i++) {
                IItem nextItem = items.get(i);
                if (nextItem instanceof FileSizeItem) {
                    ((FileSizeItem) nextItem).sizeText = formattedFileSize;
                    adapter.notifyItemRangeChanged(i, 1);
                }
            }
        } catch (Exception e) {
            LogUtil.log("compressedPdfActivity's size update error");
            ExceptionUtil.handle(e);
        }
    }
}
