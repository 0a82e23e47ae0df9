package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * One batch page shown full size in the batch editor's pager (BatchImageListFragment) and in the
 * page list (ImageListMenuHandler). The row is a single OCRTouchImageView built in code; it is
 * bound by MultiTypeViewHolder2's page case, which also stores the view here so the activity can
 * reach the page's image view.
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
    public View createView(Context context, ViewGroup parent) {
        OCRTouchImageView view = new OCRTouchImageView(context, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        MultiTypeViewHolder2 holder = new MultiTypeViewHolder2(view, 1);
        holder.contentView = view;
        return holder;
    }

    @Override
    public int getType() {
        // Distinct from the other MultiTypeViewHolder2 item types (HeaderItem uses 123421).
        return 123422;
    }

    @Override
    public int getLayoutRes() {
        // Not used: createView builds the row in code.
        return 0;
    }
}
