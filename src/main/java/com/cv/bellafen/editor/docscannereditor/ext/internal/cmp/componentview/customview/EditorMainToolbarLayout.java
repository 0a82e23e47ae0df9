/*
 * Keeps the editor's tool panels stacked bottom-up in a relative layout. On each sticky tool-stack
 * change it attaches any panel whose view is missing or detached, then anchors each panel above
 * the one before it. Touches on the layout itself are forwarded to its last child.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ComponentModel;
import unnamed.ToolStackChangedEvent;
import unnamed.StatefulRelativeLayout;

public class EditorMainToolbarLayout extends StatefulRelativeLayout {

    public EditorMainToolbarLayout(Context context) {
        this(context, null);
    }

    public EditorMainToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EditorMainToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onToolStackChanged(ToolStackChangedEvent toolStackChangeEvent) {
        View below = null;
        for (ComponentModel component : (ArrayList<ComponentModel>) toolStackChangeEvent.toolStack.stack) {
            // Attaching runs only when a component has no view yet or its view is detached, so a
            // panel already in place is not attached twice.
            if (component.component == null || component.component.view == null || !component.component.attached) {
                component.attachView(this, getStateHandler());
            }
            // A component that still has no view after attaching is skipped and does not become
            // the anchor for the next panel.
            if (component.component == null || component.component.view == null) {
                continue;
            }
            // The root tool bar sits at the bottom and each panel opened after it above the one
            // before, so every panel's rows keep their own place on screen.
            View panel = component.component.view;
            LayoutParams params = (LayoutParams) panel.getLayoutParams();
            if (below == null) {
                params.removeRule(ABOVE);
                params.addRule(ALIGN_PARENT_BOTTOM);
            } else {
                params.removeRule(ALIGN_PARENT_BOTTOM);
                params.addRule(ABOVE, below.getId());
            }
            panel.setLayoutParams(params);
            below = panel;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The last child is drawn on top. With no children, getChildAt returns null and the touch
        // is not consumed.
        View toolContent = getChildAt(getChildCount() - 1);

        return toolContent != null && toolContent.onTouchEvent(event);
    }
}
