/*
 * Base for RecyclerView drag-and-swipe callbacks. Subclasses decide the movement flags,
 * enablement, moves, swipes and five integer values, while this class supplies shared static
 * helpers. The direction converters rewrite packed direction bits for a layout direction.
 * applyDragTranslation lifts and offsets a dragged item view and clearDragTranslation restores it,
 * the two sharing the saved elevation through a view tag. interpolateScrollAmount turns an
 * out-of-bounds drag into a per-frame scroll step, and flags also serves as a bit set through
 * addFlag, hasFlag and toString when kind is 4.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchHelperCallback {
    /**
     * Applied to the elapsed-time fraction in interpolateScrollAmount.
     */
    public static final DragInterpolator SCROLL_DECELERATE_INTERPOLATOR = new DragInterpolator(0);
    /**
     * Applied to the out-of-bounds fraction in interpolateScrollAmount.
     */
    public static final DragInterpolator DRAG_SCROLL_INTERPOLATOR = new DragInterpolator(1);
    public final int kind;
    // Also caches the maximum drag scroll per frame; -1 means not loaded yet.
    public int flags;

    /**
     * Kind 1 keeps flags at 0, so interpolateScrollAmount never loads the dimension and always
     * returns a step of 1 or -1. Every other kind starts at -1, so the first scroll call loads it.
     */
    public TouchHelperCallback(final int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.flags = -1;
                break;
            case 1:
                break;
        }
    }

    /**
     * Stores flags as given. Passing -1 makes interpolateScrollAmount load the dimension on first
     * use.
     */
    public TouchHelperCallback(final int flags, final int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    // Maps start/end direction flags to left/right for the given layout direction.
    public static int convertToRelativeDirection(int flags, int layoutDirection) {
        // Only the bits inside the mask move. Other bits pass through via n2, and a value with no
        // mask bits comes back unchanged. With layoutDirection 0, flags 0x10 becomes 0x4.
        final int n = flags & 0x303030;
        if (n == 0) {
            return flags;
        }
        final int n2 = flags & ~n;
        if (layoutDirection == 0) {
            flags = n2 | n >> 2;
        } else {
            // For any other layout direction each mask bit first shifts right by 1, and a bit
            // still inside the mask shifts right by 2 more, which swaps the pair. So 0x10 becomes
            // 0x8 and 0x20 becomes 0x4.
            final int n3 = n >> 1;
            flags = (n2 | (n3 & ~0x303030)) | (n3 & 0x303030) >> 2;
        }
        return flags;
    }

    // Maps left/right direction flags to start/end for the given layout direction.
    public static int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Mirrors convertToRelativeDirection with the other mask and left shifts. With
        // layoutDirection 0, 0x4 becomes 0x10.
        final int n = flags & 0xC0C0C;
        if (n == 0) {
            return flags;
        }
        final int n2 = flags & ~n;
        if (layoutDirection == 0) {
            flags = n2 | n << 2;
        } else {
            // Here 0x4 becomes 0x20 and 0x8 becomes 0x10, again swapping the pair.
            final int n3 = n << 1;
            flags = (n2 | (n3 & ~0xC0C0C)) | (n3 & 0xC0C0C) << 2;
        }
        return flags;
    }

    // Renders the value as four characters, one per byte.
    public static String flagsToString(final int n) {
        return "" + (char) (n >> 24 & 0xFF) + (char) (n >> 16 & 0xFF) + (char) (n >> 8 & 0xFF) + (char) (n & 0xFF);
    }

    public static void applyDragTranslation(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float translationX, final float translationY, final boolean b) {
        final View itemView = viewHolder.itemView;
        // The item is lifted only once per drag. The tag holds its original elevation, so later
        // calls skip this block and do not overwrite the saved value.
        if (b && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            final Float valueOf = itemView.getElevation();
            float z = 0.0f;
            for (int childCount = recyclerView.getChildCount(), i = 0; i < childCount; ++i) {
                final View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    final float elevation = child.getElevation();
                    if (elevation > z) {
                        z = elevation;
                    }
                }
            }
            // Sets the elevation one above the highest other child, and to at least 1, because the
            // search starts at 0.
            itemView.setElevation(z + 1.0f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, valueOf);
        }
        // The translation is applied on every call, whether or not the item was lifted.
        itemView.setTranslationX(translationX);
        itemView.setTranslationY(translationY);
    }

    public void addFlag(final int n) {
        this.flags |= n;
    }

    public void clearDragTranslation(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        final View itemView = viewHolder.itemView;
        final Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // The elevation is restored only if a Float was saved. Clearing the tag lets the next drag
        // lift the item again.
        if (tag instanceof Float) {
            itemView.setElevation(((Float) tag).floatValue());
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
    }

    public boolean hasFlag(final int n) {
        // True only when every bit of n is set, so an n of 0 always gives true.
        return (this.flags & n) == n;
    }

    public abstract int getMovementFlags(final RecyclerView.ViewHolder p0);

    public abstract int getPrimaryValue();

    public abstract int getSecondaryValue();

    public abstract int getThirdValue();

    public abstract int getFourthValue();

    public abstract int getFifthValue();

    // Scroll speed grows with how far the item is dragged out of bounds and with elapsed time.
    public int interpolateScrollAmount(final RecyclerView recyclerView, final int n, final int n2, final long n3) {
        // The dimension is read once and cached in flags.
        if (this.flags == -1) {
            this.flags = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        final int flags = this.flags;
        final int abs = Math.abs(n2);
        final int n4 = (int) Math.signum(n2);
        // The out-of-bounds distance as a fraction of n, capped at 1. For example, n2 = -50 with n
        // = 100 gives 0.5 with a negative sign.
        final float n5 = Math.min(1.0f, abs * 1.0f / n);
        final int n6 = (int) (DRAG_SCROLL_INTERPOLATOR.getInterpolation(n5) * (n4 * flags));
        float n7;
        // Elapsed time ramps the step up over 2000 ms, so 500 ms gives 0.25 and anything over 2000
        // ms gives 1.
        if (n3 > 2000L) {
            n7 = 1.0f;
        } else {
            n7 = n3 / 2000.0f;
        }
        final int n8 = (int) (n6 * SCROLL_DECELERATE_INTERPOLATOR.getInterpolation(n7));
        // A step that rounds to 0 is replaced by 1 when n2 is positive, and by -1 otherwise.
        if (n8 != 0) {
            return n8;
        }
        if (n2 > 0) {
            return 1;
        }
        return -1;
    }

    public abstract boolean isEnabled();

    public abstract boolean onMove(final RecyclerView p0, final RecyclerView.ViewHolder p1, final RecyclerView.ViewHolder p2);

    /**
     * Does nothing by default. Subclasses override it to react to selection changes.
     */
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int n) {
    }

    public abstract void onSwiped(final RecyclerView.ViewHolder p0);

    @Override
    public String toString() {
        // Kind 4 prints flags as four characters through flagsToString, and other kinds use
        // Object's default.
        switch (this.kind) {
            default:
                return super.toString();
            case 4:
                return flagsToString(this.flags);
        }
    }
}
