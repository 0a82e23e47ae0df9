/*
 * Carries the item's view holder, its decoration insets, and flags for stale insets and removal
 * with each child's margin layout params.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params that also carry the item's view holder and its decoration insets.
 */
public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {

    public final Rect decorInsets = new Rect();
    /**
     * Starts true, so a new params object has insets marked as stale.
     */
    public boolean insetsDirty = true;
    public androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
    public boolean itemRemoved = false;

    public RecyclerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
    public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
    /**
     * The source is passed as plain ViewGroup.LayoutParams, so only width and height are copied;
     * margins, holder, insets and flags start fresh.
     */
    public RecyclerLayoutParams(RecyclerLayoutParams source) {
        super((ViewGroup.LayoutParams) source);
    }


}
