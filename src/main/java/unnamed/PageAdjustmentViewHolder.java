package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.List;

/**
 * The row of a PageAdjustmentItem (layout pdf_page_adjustment_view_layout): the page's name, its
 * thumbnail turned by the page's rotation, and either the delete/rotate buttons or, for a page
 * marked deleted, the restore layout. AdjustmentActionAdapter hooks the three buttons.
 */
public final class PageAdjustmentViewHolder extends FastAdapter.ViewHolder<PageAdjustmentItem> {
    public ImageView imageView;
    public TextView nameText;
    public ProgressBar progressBar;
    public RelativeLayout closeButton;
    public LinearLayout restoreButton;
    public RelativeLayout rotateButton;
    public FrameLayout restoreLayout;
    public LinearLayout deleteRotateLayout;

    public PageAdjustmentViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindView(PageAdjustmentItem item, List<Object> payloads) {
        if (nameText != null) {
            nameText.setText(item.name);
        }
        PageItemProvider page = item.pageItems;
        if (page == null) {
            return;
        }
        if (imageView != null) {
            imageView.setRotation(page.rotation);
        }
        if (restoreLayout != null) {
            restoreLayout.setVisibility(page.deleted ? View.VISIBLE : View.GONE);
        }
        if (deleteRotateLayout != null) {
            deleteRotateLayout.setVisibility(page.deleted ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void unbindView(PageAdjustmentItem item) {
        if (nameText != null) {
            nameText.setText(null);
        }
    }
}
