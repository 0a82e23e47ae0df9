/*
 * Abstract ViewGroup that places children in rows from the start edge and wraps to a new row when
 * a child would cross the end padding, unless singleLine is set. onMeasure sizes the group from
 * the rightmost child edge and the last child's bottom. onLayout then positions each child and
 * records rowCount and each child's row index in a view tag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public abstract class FlowLayout extends ViewGroup {
    public int itemSpacing;
    public int lineSpacing;
    /**
     * When true, the wrap test is skipped in both measure and layout, so every child stays on one
     * row even past the end padding.
     */
    public boolean singleLine;
    /**
     * Rows counted by the last onLayout: 0 with no children, otherwise at least 1.
     */
    public int rowCount;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // Direction 1 is RTL. Swapping start and end padding lets one start-based pass serve both
        // directions, with mirroring applied only in the layout call.
        boolean isRtl = getLayoutDirection() == 1;
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        int x = paddingStart;
        int y = getPaddingTop();
        // bottom edge of the previously placed child; the next row starts below it
        int childBottom = y;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // Gone children take no space and are tagged with row index -1; visible ones get a
                // zero-based row index.
                child.setTag(R.id.row_index_key, -1);
            } else {
                int startMargin;
                int endMargin;
                LayoutParams childParams = child.getLayoutParams();
                if (childParams instanceof MarginLayoutParams) {
                    MarginLayoutParams lp = (MarginLayoutParams) childParams;
                    startMargin = lp.getMarginStart();
                    endMargin = lp.getMarginEnd();
                } else {
                    startMargin = 0;
                    endMargin = 0;
                }
                int childLeft = x + startMargin;
                int childRight = childLeft + child.getMeasuredWidth();
                int width = r - l;
                // Wraps when the child would end past width - paddingEnd. The new row starts
                // lineSpacing below the last placed child, not below the tallest in the row.
                // Example, with no padding or margins, width 100, itemSpacing 8 and 40-wide
                // children: they end at 40 and 88, the third would end at 136, so it starts row 2
                // at 0.
                if (!(this.singleLine || childRight <= width - paddingEnd)) {
                    x = paddingStart;
                    y = childBottom + this.lineSpacing;
                    childRight = (paddingStart + startMargin) + child.getMeasuredWidth();
                    this.rowCount++;
                }
                child.setTag(R.id.row_index_key, this.rowCount - 1);
                int childTop = y;
                childBottom = childTop + child.getMeasuredHeight();
                if (isRtl) {
                    // Mirrors the start-based span around the width, so a child at 0..40 in a
                    // 100-wide group lands at 60..100.
                    child.layout(width - childRight, childTop, width - x - startMargin, childBottom);
                } else {
                    child.layout(x + startMargin, childTop, childRight, childBottom);
                }
                x += (child.getMeasuredWidth() + (startMargin + endMargin)) + this.itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. Under UNSPECIFIED
        // the width is treated as Integer.MAX_VALUE, so nothing wraps.
        int width = (widthMode == Integer.MIN_VALUE || widthMode == 1073741824) ? widthSize : Integer.MAX_VALUE;
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        int maxWidth = width - getPaddingRight();
        int childBottom = yPos;
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int leftMargin;
                int rightMargin;
                // Each child must be measured before its width feeds the wrap test.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                LayoutParams lp = child.getLayoutParams();
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLp = (MarginLayoutParams) lp;
                    leftMargin = marginLp.leftMargin;
                    rightMargin = marginLp.rightMargin;
                } else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                if ((child.getMeasuredWidth() + (xPos + leftMargin)) > maxWidth && !this.singleLine) {
                    xPos = getPaddingLeft();
                    yPos = childBottom + this.lineSpacing;
                }
                int childRight = leftMargin + xPos + child.getMeasuredWidth();
                childBottom = yPos + child.getMeasuredHeight();
                if (childRight > lineWidth) {
                    lineWidth = childRight;
                }
                xPos += child.getMeasuredWidth() + (leftMargin + rightMargin) + this.itemSpacing;
                // Only the last child's right margin is added to the width; if that child is gone,
                // no right margin is added.
                if (i == getChildCount() - 1) {
                    lineWidth += rightMargin;
                }
            }
        }
        // Content extent plus right and bottom padding. AT_MOST caps it at the spec size, EXACTLY
        // uses the spec size, and UNSPECIFIED uses it as is. The earlier example with 20-tall
        // children and lineSpacing 4, under AT_MOST width 100 and UNSPECIFIED height, measures 88
        // by 44.
        int finalWidth = getPaddingRight() + lineWidth;
        int finalHeight = getPaddingBottom() + childBottom;
        if (widthMode == Integer.MIN_VALUE) {
            widthSize = Math.min(finalWidth, widthSize);
        } else if (widthMode != 1073741824) {
            widthSize = finalWidth;
        }
        setMeasuredDimension(widthSize, heightMode == Integer.MIN_VALUE ? Math.min(finalHeight, heightSize) : heightMode == 1073741824 ? heightSize : finalHeight);
    }

    /**
     * The setters only store values; none of them requests a new measure or layout.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
