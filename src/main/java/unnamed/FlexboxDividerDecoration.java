/*
 * Reserves space for dividers and paints them between items of a RecyclerView laid out by
 * FlexboxLayoutManager. getItemOffsets decides which sides of an item get room by using the
 * manager's line entries in layoutManager.g and the per-position line index array
 * layoutManager.h.c. onDraw then paints the divider drawable just outside each attached child's
 * margins. Both methods read dividerFlags the same way: bit value 1 means horizontal dividers and
 * bit value 2 means vertical ones. With neither bit set, no space is reserved and nothing is
 * drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/** An {@link ItemDecoration} that can be used to draw dividers for FlexboxLayoutManager. */
public final class FlexboxDividerDecoration extends ItemDecoration {

    /**
     * Attribute array holding only android.R.attr.listDivider, in the shape obtainStyledAttributes
     * expects.
     */
    public static final int[] LIST_DIVIDER_ATTRS = new int[] {
            android.R.attr.listDivider
    };

    /**
     * Drawable behind every divider. Its intrinsic width sizes vertical offsets and bands, and its
     * intrinsic height sizes horizontal ones, so it must be non-null whenever a flag bit is set.
     */
    public Drawable divider;
    // bit 1: horizontal dividers, bit 2: vertical dividers
    public int dividerFlags;

    /**
     * Works in two blocks that write different sides of outRect for a given layoutManager.x()
     * result. An item can therefore get both a side offset and an offset toward the previous line,
     * and any side neither block writes keeps its incoming value.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerState state) {
        // Do not set any Rect dimensions for the first item
        int itemPosition = parent.getChildAdapterPosition(view);
        // Adapter position 0 never gets space, so outRect is left exactly as passed in.
        if (itemPosition == 0) return;

        if ((dividerFlags & 2) > 0
                || (dividerFlags & 1) > 0) {
            // The cast requires the RecyclerView's layout manager to be a FlexboxLayoutManager;
            // any other manager throws ClassCastException here.
            FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();

            com.google.android.flexbox.b flexboxHelper = layoutManager.h;
            // Keeps only entries whose itemCount is nonzero, so the end of this list reflects
            // populated entries. Capacity is g's size, but the list may be shorter.
            List<FlexLineItem> flexLineItems =
                    new ArrayList<>(layoutManager.g.size());
            int flexLinesItemCount = layoutManager.g.size();
            for (int i = 0; i < flexLinesItemCount; i++) {
                FlexLineItem flexLineItem = (FlexLineItem) layoutManager.g.get(i);
                if (flexLineItem.itemCount != 0) {
                    flexLineItems.add(flexLineItem);
                }
            }
            int flexDirection = layoutManager.a;

            // The item gets a side offset only when it is not the firstIndex of its entry, or when
            // its index is -1 or out of range. For example, with entries covering 0–2 and 3–5,
            // item 4 qualifies because its entry starts at 3, while item 3 does not.
            int flexLinePosition = flexboxHelper.c[itemPosition];
            // Offset along the main axis unless the item starts a flex line
            if ((flexLinePosition == -1
                    || flexLinePosition >= layoutManager.g.size()
                    || ((FlexLineItem) layoutManager.g.get(flexLinePosition)).firstIndex != itemPosition)
                && itemPosition != 0
                && (flexLineItems.size() == 0
                    || ((FlexLineItem) MathUtils.getFromEnd(1, flexLineItems)).lastIndex != itemPosition - 1)) {
                // layoutManager.x() picks the pairing: true uses flag 2 with left or right chosen
                // by layoutManager.e. False uses flag 1 with bottom under COLUMN_REVERSE and top
                // otherwise.
                if (layoutManager.x()) {
                    if ((dividerFlags & 2) > 0) {
                        if (layoutManager.e) {
                            outRect.right = divider.getIntrinsicWidth();
                            outRect.left = 0;
                        } else {
                            outRect.left = divider.getIntrinsicWidth();
                            outRect.right = 0;
                        }
                    } else {
                        outRect.left = 0;
                        outRect.right = 0;
                    }
                } else {
                    if ((dividerFlags & 1) > 0) {
                        if (flexDirection == FlexDirection.COLUMN_REVERSE) {
                            outRect.bottom = divider.getIntrinsicHeight();
                            outRect.top = 0;
                        } else {
                            outRect.top = divider.getIntrinsicHeight();
                            outRect.bottom = 0;
                        }
                    } else {
                        outRect.top = 0;
                        outRect.bottom = 0;
                    }
                }
            }
            // Items whose line index is 0, or layouts with no populated entries, get no cross-line
            // offset.
            if (flexLineItems.size() == 0
                || flexboxHelper.c[itemPosition] == 0) {
                return;
            }
            // This mirrors the choice above with the flags swapped: true uses flag 1 for top, and
            // false uses flag 2 with left or right chosen by layoutManager.e.
            if (layoutManager.x()) {
                if ((dividerFlags & 1) > 0) {
                    outRect.top = divider.getIntrinsicHeight();
                    outRect.bottom = 0;
                } else {
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            } else {
                if ((dividerFlags & 2) > 0) {
                    if (layoutManager.e) {
                        outRect.right = divider.getIntrinsicWidth();
                        outRect.left = 0;
                    } else {
                        outRect.left = divider.getIntrinsicWidth();
                        outRect.right = 0;
                    }
                }
            }
        } else {
            // With no flag set, all four sides are cleared, unlike position 0, which is left
            // untouched.
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Paints a band beside every attached child, including the first, in two independent passes,
     * one per flag bit.
     */
    @Override
    public final void onDraw(
            Canvas canvas, RecyclerView parent, RecyclerState state) {
        if ((dividerFlags & 1) > 0) {
            FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
            int flexDirection = layoutManager.a;
            // Outer limits used to clamp the extended bands. The left and right edges are pushed
            // outward by the padding; for example, a left of 0 with paddingLeft 16 gives -16.
            int parentLeft = parent.getLeft() - parent.getPaddingLeft();
            int parentRight = parent.getRight() + parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                PageLayoutParams params =
                        (PageLayoutParams) child.getLayoutParams();
                int top;
                int bottom;
                // Under COLUMN_REVERSE the band sits below the child; otherwise it sits above. For
                // example, a child top of 100 with topMargin 4 and divider height 2 gives a band
                // from 94 to 96.
                if (flexDirection == FlexDirection.COLUMN_REVERSE) {
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + divider.getIntrinsicHeight();
                } else {
                    bottom = child.getTop() - params.topMargin;
                    top = bottom - divider.getIntrinsicHeight();
                }
                int left;
                int right;
                // When layoutManager.x() is true, the band is widened by one divider width on the
                // side layoutManager.e picks and clamped to the parent limit. For example, a left
                // of 40, leftMargin 8 and width 2 give max(30, -16) = 30.
                if (layoutManager.x()) {
                    if (layoutManager.e) {
                        right = child.getRight() + params.rightMargin;
                        int rightBasedOnParent = right + divider.getIntrinsicWidth();
                        right = Math.min(rightBasedOnParent, parentRight);
                        left = child.getLeft() - params.leftMargin;
                    } else {
                        left = child.getLeft() - params.leftMargin;
                        int leftBasedOnParent = left - divider.getIntrinsicWidth();
                        left = Math.max(leftBasedOnParent, parentLeft);
                        right = child.getRight() + params.rightMargin;
                    }
                } else {
                    left = child.getLeft() - params.leftMargin;
                    right = child.getRight() + params.rightMargin;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        if ((dividerFlags & 2) > 0) {
            FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
            int parentTop = parent.getTop() - parent.getPaddingTop();
            int parentBottom = parent.getBottom() + parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            int flexDirection = layoutManager.a;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                PageLayoutParams params =
                        (PageLayoutParams) child.getLayoutParams();
                int left;
                int right;
                // layoutManager.e puts the vertical band just right of the child's right margin;
                // otherwise it goes just left of the left margin.
                if (layoutManager.e) {
                    left = child.getRight() + params.rightMargin;
                    right = left + divider.getIntrinsicWidth();
                } else {
                    right = child.getLeft() - params.leftMargin;
                    left = right - divider.getIntrinsicWidth();
                }
                int top;
                int bottom;
                // When layoutManager.x() is false, the band is lengthened by one divider height,
                // downward under COLUMN_REVERSE and upward otherwise, and clamped to parentBottom
                // or parentTop.
                if (layoutManager.x()) {
                    top = child.getTop() - params.topMargin;
                    bottom = child.getBottom() + params.bottomMargin;
                } else if (flexDirection == FlexDirection.COLUMN_REVERSE) {
                    bottom = child.getBottom() + params.bottomMargin;
                    int bottomBasedOnParent = bottom + divider.getIntrinsicHeight();
                    bottom = Math.min(bottomBasedOnParent, parentBottom);
                    top = child.getTop() - params.topMargin;
                } else {
                    top = child.getTop() - params.topMargin;
                    int topBrBasedOnParent = top - divider.getIntrinsicHeight();
                    top = Math.max(topBrBasedOnParent, parentTop);
                    bottom = child.getBottom() + params.bottomMargin;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
