package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.R;

import java.util.ArrayList;

/**
 * Container that starts with a single PagerItemView, is hidden from the layout
 * inspector and does not take part in layout.
 */
public final class PagerContainer extends ViewGroup {

    public final int maxChildren = 5;

    public final ArrayList pages = new ArrayList();

    public final ArrayList pageViews = new ArrayList();

    public final PresenterHolder viewPool = new PresenterHolder(24);

    public int selectedIndex;

    public PagerContainer(Context context) {
        super(context);

        // Disable children clipping
        setClipChildren(false);

        // Initially contains a single PagerItemView
        PagerItemView item = new PagerItemView(context);
        addView(item);

        // The first item is in both lists.
        pages.add(item);
        pageViews.add(item);
        selectedIndex = 1;

        // Hide this view from the layout inspector
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    /**
     * Measure and layout are intentionally no-ops.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures 0x0, so the container takes no space in its parent.
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
