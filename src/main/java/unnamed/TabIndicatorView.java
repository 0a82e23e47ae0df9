/*
 * A LinearLayout whose mode is fixed at construction. Mode 0 inflates a restore-info layout, wires
 * three click listeners and shows itself, logging any failure instead of throwing. Mode 1 wraps a
 * TabLayout and holds its tab views: onMeasure can give every tab the widest tab's width, onLayout
 * places the indicator drawable under the selected tab or retargets a running animation, and draw
 * paints that drawable before the children. The indicator methods work on the TabLayout's drawable
 * bounds and read or write the position held in tabLayout.a.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorView extends LinearLayout {
    public static final int defaultMode;
    /**
     * Set to a ValueAnimator by animateIndicatorTo and cast back where used; null until the first
     * animated move.
     */
    public Object indicatorAnimator;
    public final int mode;
    /**
     * The close_text view in mode 0 and the TabLayout in mode 1, where the indicator methods and
     * mode-1 branches cast it to TabLayout.
     */
    public View target;

    static {
        defaultMode = 0;
    }

    public TabIndicatorView(Context context) {
        super(context, null, 0);
        this.mode = defaultMode;
        try {
            // Dereferencing ModuleAppConfig.instance makes a null instance throw here, so the
            // catch logs it and no listeners are attached.
            ModuleAppConfig.instance.getClass();
            View content = View.inflate(context, R.layout.dlp_restore_info_layout, this);
            View restoreButton = (TextView) content.findViewById(R.id.restore_backup);
            this.target = content.findViewById(R.id.close_text);
            View card = (CardView) content.findViewById(R.id.sub);
            // Each listener gets this view and a distinct index, 0, 1 or 2, one per clickable
            // view.
            restoreButton.setOnClickListener(new DlpRestoreClickListener(this, 0));
            card.setOnClickListener(new DlpRestoreClickListener(this, 1));
            this.target.setOnClickListener(new DlpRestoreClickListener(this, 2));
            setVisibility(0);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public TabIndicatorView(TabLayout tabLayout, Context context) {
        super(context);
        this.mode = 1;
        this.target = tabLayout;
        // A ViewGroup skips draw by default; clearing that flag lets the overridden draw paint the
        // indicator.
        setWillNotDraw(false);
    }

    public void moveIndicatorTo(int position) {
        TabLayout tabLayout = (TabLayout) this.target;
        // Returns without moving when tabLayout.V is nonzero and the indicator already has bounds
        // other than the -1 left and right set by updateIndicator.
        if (tabLayout.V != 0 && (tabLayout.getTabSelectedIndicator().getBounds().left != -1
                || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View childAt = getChildAt(position);
        Drawable drawable = tabLayout.o;
        RectF bounds = TabRectHelper.tabIndicatorBounds(tabLayout, childAt);
        // Only left and right come from the child tab; top and bottom are kept here and reset in
        // draw.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        tabLayout.a = position;
    }

    public void setIndicatorHeight(int height) {
        TabLayout tabLayout = (TabLayout) this.target;
        Rect bounds = tabLayout.o.getBounds();
        // Top 0 and bottom height, so the bounds height is the indicator height that draw reads
        // back.
        tabLayout.o.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public void updateIndicator(View selectedTitle, View nextTitle, float positionOffset) {
        TabLayout tabLayout = (TabLayout) this.target;
        if (selectedTitle == null || selectedTitle.getWidth() <= 0) {
            // A missing or zero-width title gives left and right of -1, a width of 0, so draw
            // paints no indicator.
            tabLayout.o.setBounds(-1, tabLayout.o.getBounds().top, -1, tabLayout.o.getBounds().bottom);
        } else {
            tabLayout.J.updateIndicatorBounds(tabLayout, selectedTitle, nextTitle, positionOffset, tabLayout.o);
        }
        postInvalidateOnAnimation();
    }

    public void animateIndicatorTo(int position, int duration, final boolean changeBounds) {
        TabLayout tabLayout = (TabLayout) this.target;
        if (tabLayout.a == position) {
            return;
        }
        final View childAt = getChildAt(tabLayout.getSelectedTabPosition());
        final View childAt2 = getChildAt(position);
        if (childAt2 == null) {
            // No child at the target index, so the indicator snaps to the selected tab instead of
            // animating.
            moveIndicatorTo(tabLayout.getSelectedTabPosition());
            return;
        }
        tabLayout.a = position;
        IndicatorUpdateListener animatorUpdateListener = new IndicatorUpdateListener(this, childAt, childAt2);
        // With changeBounds a new 0-to-1 animator runs for duration; without it the existing
        // animator is retargeted by swapping its listener, so indicatorAnimator must already
        // exist, as it does when onLayout makes that call.
        if (changeBounds) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.indicatorAnimator = valueAnimator;
            valueAnimator.setInterpolator(tabLayout.K);
            valueAnimator.setDuration(duration);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(animatorUpdateListener);
            valueAnimator.start();
            return;
        }
        ((ValueAnimator) this.indicatorAnimator).removeAllUpdateListeners();
        ((ValueAnimator) this.indicatorAnimator).addUpdateListener(animatorUpdateListener);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        switch (this.mode) {
            case 1:
                TabLayout tabLayout = (TabLayout) this.target;
                Drawable drawable = tabLayout.o;
                int indicatorHeight = tabLayout.o.getBounds().height();
                if (indicatorHeight < 0) {
                    indicatorHeight = drawable.getIntrinsicHeight();
                }
                // tabLayout.C picks the vertical band: 0 bottom, 1 centred, 2 top, 3 full height,
                // and other values a bottom of 0; for a 48-pixel view and a 4-pixel indicator, 0
                // gives 44 to 48 and 1 gives 22 to 26.
                int i = tabLayout.C;
                int top = 0;
                int bottom;
                if (i == 0) {
                    top = getHeight() - indicatorHeight;
                    bottom = getHeight();
                } else if (i == 1) {
                    top = (getHeight() - indicatorHeight) / 2;
                    bottom = (getHeight() + indicatorHeight) / 2;
                } else if (i == 2) {
                    bottom = indicatorHeight;
                } else if (i != 3) {
                    bottom = 0;
                } else {
                    bottom = getHeight();
                }
                if (tabLayout.o.getBounds().width() > 0) {
                    Rect bounds = tabLayout.o.getBounds();
                    tabLayout.o.setBounds(bounds.left, top, bounds.right, bottom);
                    tabLayout.o.draw(canvas);
                }
                // Children are drawn after the indicator, so tab content paints over it.
                super.draw(canvas);
                break;
            default:
                super.draw(canvas);
                break;
        }
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        switch (this.mode) {
            case 1:
                TabLayout tabLayout = (TabLayout) this.target;
                super.onLayout(z, i, i2, i3, i4);
                ValueAnimator valueAnimator = (ValueAnimator) this.indicatorAnimator;
                // A running animation is retargeted to the selected tab rather than restarted;
                // otherwise a position of -1 is replaced by the selected tab before snapping.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
                } else {
                    if (tabLayout.a == -1) {
                        tabLayout.a = tabLayout.getSelectedTabPosition();
                    }
                    moveIndicatorTo(tabLayout.a);
                }
                break;
            default:
                super.onLayout(z, i, i2, i3, i4);
                break;
        }
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 1:
                TabLayout tabLayout = (TabLayout) this.target;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // 1073741824 is MeasureSpec.EXACTLY; equalising happens only for an exact width
                // and when tabLayout.A is 1 or tabLayout.D is 2.
                if (View.MeasureSpec.getMode(widthMeasureSpec) == 1073741824 && (tabLayout.A == 1 || tabLayout.D == 2)) {
                    int childCount = getChildCount();
                    int maxWidth = 0;
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = getChildAt(i2);
                        if (childAt.getVisibility() == 0) {
                            maxWidth = Math.max(maxWidth, childAt.getMeasuredWidth());
                        }
                    }
                    if (maxWidth > 0) {
                        // A 16 dp margin on each side: at density 3 that is 48 pixels, so 4 tabs
                        // at widest 300 need 1200, more than 1080 - 96 = 984, and the first branch
                        // sets tabLayout.A to 0 and calls tabLayout.p(false).
                        int margin = (int) CipherBase.dpToPx(16, getContext());
                        boolean remeasure = true;
                        if (maxWidth * childCount > getMeasuredWidth() - (margin * 2)) {
                            tabLayout.A = 0;
                            tabLayout.p(false);
                        } else {
                            remeasure = false;
                            // Every tab gets the widest width and zero weight; the second measure
                            // pass runs only if some tab changed or the first branch ran.
                            for (int i3 = 0; i3 < childCount; i3++) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i3).getLayoutParams();
                                if (layoutParams.width != maxWidth || layoutParams.weight != 0.0f) {
                                    layoutParams.width = maxWidth;
                                    layoutParams.weight = 0.0f;
                                    remeasure = true;
                                }
                            }
                        }
                        if (remeasure) {
                            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                        }
                    }
                }
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }
}
