package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * One batch page shown full size in the batch editor's pager (BatchImageListFragment) and in the
 * page list (ImageListMenuHandler). The row (batch_editor_pager_item) is the page's OCRTouchImageView
 * with its OCR text layer and copy button; it is bound by MultiTypeViewHolder2's page case, which
 * also stores the view here so the activity can reach the page's image view.
 */
public final class PageWrapper extends AbstractItem {
    /** Set while the pager is in page-selection mode; cleared by BackPressHandler after a pop. */
    public static boolean selectionActive;
    /** Whether pages are decoded off the main thread; off, so pages load straight through Glide. */
    public static boolean asyncLoad;

    public final BatchItem document;
    /** The view this page was last bound to, or null before the first bind. */
    public OCRTouchImageView imageView;

    public PageWrapper(BatchItem document) {
        this.document = document;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        MultiTypeViewHolder2 holder = new MultiTypeViewHolder2(view, 1);
        holder.contentView = view.findViewById(R.id.page_image_view);
        holder.secondaryView = view.findViewById(R.id.ocr_web_view);
        holder.titleView = view.findViewById(R.id.ocr_copy_button);
        return holder;
    }

    @Override
    public int getType() {
        // Distinct from the other MultiTypeViewHolder2 item types (HeaderItem uses 123421).
        return 123422;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.batch_editor_pager_item;
    }
}
