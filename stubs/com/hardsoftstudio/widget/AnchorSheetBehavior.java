package com.hardsoftstudio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for com.hardsoftstudio:anchor-bottom-sheet-behavior (a jitpack library that no registry
 * serves): a bottom sheet in a CoordinatorLayout that rests collapsed (its peek height showing), at
 * an anchor point (part of the parent's height), expanded, or hidden. It places the sheet for the
 * state set; it does not follow drags. Only the members the app calls.
 */
public class AnchorSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_ANCHOR = 6;

    private static final int PEEK_HEIGHT_DP = 64;
    private static final float ANCHOR_OFFSET = 0.5f;

    private int state = STATE_COLLAPSED;
    private boolean hideable;
    private int peekHeight = -1;
    private View sheet;
    private int parentHeight;

    public AnchorSheetBehavior() {
    }

    public AnchorSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        peekHeight = Math.round(PEEK_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    public int getState() {
        return state;
    }

    /** Moves the sheet to STATE_EXPANDED, STATE_COLLAPSED, STATE_ANCHOR or (if hideable) STATE_HIDDEN. */
    public void setState(int state) {
        if (state != STATE_EXPANDED && state != STATE_COLLAPSED && state != STATE_ANCHOR
                && !(state == STATE_HIDDEN && hideable)) {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        this.state = state;
        if (sheet != null) {
            place(sheet);
        }
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        if (!hideable && state == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        parentHeight = parent.getHeight();
        place(child);
        return true;
    }

    private void place(View child) {
        int top;
        switch (state) {
            case STATE_EXPANDED:
                top = Math.max(0, parentHeight - child.getHeight());
                break;
            case STATE_ANCHOR:
                top = Math.max(parentHeight - child.getHeight(), Math.round(parentHeight * (1f - ANCHOR_OFFSET)));
                break;
            case STATE_HIDDEN:
                top = parentHeight;
                break;
            default:
                top = parentHeight - Math.min(child.getHeight(), Math.max(peekHeight, 0));
                break;
        }
        child.offsetTopAndBottom(top - child.getTop());
    }
}
