/*
 * A RelativeLayout that starts hidden and, from a task posted in its constructor, shrinks itself
 * to a height of one pixel. setHeight is the only place its size changes: it writes the height
 * into the current layout params, turning 0 into 1, then asks the whole subtree to lay out again.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.PendingTask;

@SuppressWarnings("unused")
public class SPEShowHideRelativeLayout extends RelativeLayout {

    public SPEShowHideRelativeLayout(Context context) {
        this(context, null);
    }

    public SPEShowHideRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPEShowHideRelativeLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(GONE);
        // Posted rather than run here, because setHeight reads getLayoutParams, which is normally
        // set only once the view is added to a parent.
        post(() -> setHeight(1));
    }

    // Requests a new layout for the view and all of its descendants.
    public static void requestLayoutRecursive(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); ++i) {
                requestLayoutRecursive(vg.getChildAt(i));
            }
        }

        // Each child is requested first and this view last, so every descendant is marked for a
        // new layout.
        v.requestLayout();
    }

    public void setHeight(final int height) {

        ViewGroup.LayoutParams params = getLayoutParams();
        // a height of 0 is replaced by 1
        if (height == 0) {
            params.height = 1;
        } else {
            params.height = height;
        }
        setLayoutParams(params);

        // Marking the whole subtree makes the children measure again against the new height, not
        // only this view.
        requestLayoutRecursive(this);

    }
}
