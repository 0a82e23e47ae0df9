/*
 * The extra fields start as 0 and null. Every constructor only passes its arguments on to
 * LinearLayout.LayoutParams, so none of them copies index, anchor or interpolator, even when the
 * source is another ExtendedLinearLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

/**
 * Linear layout parameters that also carry an index, an anchor and an interpolator for each child.
 */
public final class ExtendedLinearLayoutParams extends LinearLayout.LayoutParams {

    public int index;

    public BottomMenuHost anchor;

    public Interpolator interpolator;

    public ExtendedLinearLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLinearLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedLinearLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public ExtendedLinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ExtendedLinearLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }
}
