/*
 * Constraint helper that can push its own visibility and elevation onto the views it references in
 * a ConstraintLayout. loadAttributes only records whether android:visibility or android:elevation
 * was written in XML. onAttachedToWindow applies the recorded features when the parent is a
 * ConstraintLayout, while setVisibility, setElevation and updatePreLayout pass the parent to
 * applyLayoutFeatures. Subclasses supply updateConstraints.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

/**
 * Base class for constraint helper or overlay widgets
 */
public abstract class ConstraintHelperView extends ConstraintHelperBase {
    /**
     * Set only when the XML declares the matching attribute; both stay false when no attributes
     * are given.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    public ConstraintHelperView(Context context) {
        super(context);
    }

    public ConstraintHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadAttributes(AttributeSet attrs) {
        super.loadAttributes(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ConstraintLayout_Layout);
            final int N = a.getIndexCount();
            // Only attributes actually present are visited, so a flag means the attribute was
            // written, whatever its value.
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    applyVisibility = true;
                } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                int visibility = getVisibility();
                float elevation = getElevation();
                // Each of the first mCount ids is looked up in the parent; ids with no view are
                // skipped.
                for (int i = 0; i < mCount; i++) {
                    int id = mIds[i];
                    View view = (View) ((ConstraintLayout) parent).a.get(id);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's own translationZ rather than replacing
                        // it: a helper elevation of 4 on a view at translationZ 2 gives 6, and
                        // zero or negative elevation changes nothing.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Reapplies the helper's features through applyLayoutFeatures when its elevation changes,
        // provided the parent is a ConstraintLayout; setVisibility does the same.
        if (parent != null && parent instanceof ConstraintLayout) {
            ConstraintLayout container = (ConstraintLayout) parent;
            applyLayoutFeatures(container);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            ConstraintLayout container = (ConstraintLayout) parent;
            applyLayoutFeatures(container);
        }
    }

    public abstract void updateConstraints(VirtualLayoutWidget container, int widthSpec, int heightSpec);

    /**
     * Update the layout.
     *
     * @param container The parent layout for the widgets associated to this Helper
     */
    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }
}
