/*
 * A RelativeLayout that starts hidden as GONE and, once its posted task runs, has a height of 1
 * px. setHeight writes the given number straight into the layout params and then asks the view and
 * every descendant to lay out again.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class SPEShowHideRelativeLayout extends RelativeLayout {

    public SPEShowHideRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPEShowHideRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(RelativeLayout.GONE);
        // Posted rather than called directly, so setHeight reads the layout params only after the
        // constructor has returned.
        post(new Runnable() {
            @Override
            public void run() {
                SPEShowHideRelativeLayout.this.setHeight(1);
            }
        });
    }


    /**
     * Depth-first: each child subtree requests layout before its parent does.
     */
    private void requestLayoutRecursive(final View viewChild) {
        if (viewChild instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) viewChild).getChildCount(); index++) {
                final View view = ((ViewGroup) viewChild).getChildAt(index);
                requestLayoutRecursive(view);
            }
        }
        viewChild.requestLayout();
    }

    public void setHeight(int dpValue) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // A height of 0 is raised to 1. The number is used as pixels, and negative values pass
        // through unchanged.
        if (dpValue == 0)
            dpValue = 1;
        layoutParams.height = dpValue;
        this.setLayoutParams(layoutParams);
        requestLayoutRecursive(this);
    }




}
