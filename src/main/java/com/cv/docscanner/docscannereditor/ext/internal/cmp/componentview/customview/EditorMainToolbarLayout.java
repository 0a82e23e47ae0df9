/*
 * Layout that hosts the toolbar states of the editor's ToolStack and passes touches to its last
 * child. Each sticky ToolStackChangedEvent attaches every toolbar state of the new stack that is
 * not yet attached, using this layout and the inherited state handler.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cv.docscanner.docscannereditor.events.EditorEvents;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.base.ComponentLayout;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.tools.state.ToolbarState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.ToolStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditorMainToolbarLayout extends ComponentLayout {
    public EditorMainToolbarLayout(Context context) {
        // Both shorter constructors pass -1 as the default style.
        this(context, null, -1);
    }

    public EditorMainToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EditorMainToolbarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onToolStackChanged(EditorEvents.ToolStackChangedEvent event) {
        applyToolStack(event.toolStack);
    }

    public void applyToolStack(ToolStack toolStack) {
        // Already attached states are skipped, so a repeated or re-delivered event does not attach
        // a state twice.
        for (ToolbarState state : toolStack.getToolbarStates()) {
            if (!state.isAttached()) {
                state.attach(this, getStateHandler());
            }
        }
    }

    // Forwards touches to the topmost child only.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With no children the index is -1, getChildAt returns null and the touch is reported as
        // unhandled.
        View child = getChildAt(getChildCount() - 1);
        return child != null && child.onTouchEvent(e);
    }
}
