package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The page-adjustment grid's spacing: every cell keeps the same 4 dp gap on each side.
 */
public final class PageDecoration extends RecyclerView.ItemDecoration {
    private final int gap = (int) (4 * ModuleAppConfig.instance.getResources().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, gap, gap, gap);
    }
}
