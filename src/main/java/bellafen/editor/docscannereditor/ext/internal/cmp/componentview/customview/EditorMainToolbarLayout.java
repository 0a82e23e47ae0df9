/*
 * Toolbar view that attaches each tool of the editor's tool stack to itself when a
 * QuickOptionVisibilityEvent arrives, and hands touches to its last child.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import bellafen.editor.core.events.QuickOptionVisibilityEvent;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.BaseComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.widget.BaseToolbarView;
import bellafen.editor.docscannereditor.ext.internal.cmp.state.EditorStateHolder;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.l;

public class EditorMainToolbarLayout extends BaseToolbarView {

    public EditorMainToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EditorMainToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyTools(EditorStateHolder model) {
        // Components that are already attached are skipped, so repeated events do not attach the
        // same tool again.
        for(BaseComponent component: model.getToolStack()){
            if(!component.isAttached()){
                component.attach(this, getStateHandler());
            }
        }
    }

    @l(threadMode = ThreadMode.MAIN, sticky = true)
    public void onToolStackChanged(QuickOptionVisibilityEvent event) {
        applyTools(event.stateHolder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // the top-most child handles the touch
        View childView = getChildAt(getChildCount() - 1);
        if(childView != null) {
            return childView.onTouchEvent(event);
        }
        return false;
    }
}
