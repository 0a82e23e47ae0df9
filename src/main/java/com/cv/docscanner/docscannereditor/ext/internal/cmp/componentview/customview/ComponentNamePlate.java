/*
 * Shows the current tool's title in a TextSwitcher that cross-fades between texts. The ToolStack
 * is taken from the component registry on attach and dropped on detach. The sticky EventBus
 * handlers for entering, leaving or dismissing a menu state read the current tool's title from it.
 * While no ToolStack is attached, the handlers change nothing.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cv.docscanner.R;
import com.cv.docscanner.docscannereditor.events.EditorEvents;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.base.ComponentView;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.registry.ComponentRegistry;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.ToolStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComponentNamePlate extends ComponentView {
    private ToolStack toolStack;
    TextSwitcher textSwitcher;

    public ComponentNamePlate(Context context) {
        this(context, null);
    }

    public ComponentNamePlate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the switcher from the inflated layout. Any failure here is swallowed, which can leave
     * textSwitcher null, and setTitle then swallows its own failure too.
     */
    public ComponentNamePlate(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.pes_component_name_plate, this);

        try {
            textSwitcher = (TextSwitcher) findViewById(R.id.textSwitcher);
            // Each text swap needs a fresh TextView, and the factory gives it white text at size
            // 14.
            textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView t = new TextView(context);
                    t.setTextSize(2, 14F);
                    t.setTextColor(Color.WHITE);
                    return t;
                }
            });

            Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
            Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
            // Both fades last 600 ms, so the old and new titles cross-fade over the same span.
            in.setDuration(600L);
            out.setDuration(600L);

            textSwitcher.setInAnimation(in);
            textSwitcher.setOutAnimation(out);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onComponentAttached(ComponentRegistry components) {
        super.onComponentAttached(components);
        toolStack = components.getComponent(ToolStack.class);
    }

    @Override
    protected void onComponentDetached(ComponentRegistry components) {
        super.onComponentDetached(components);
        toolStack = null;
    }

    /**
     * Sticky subscription: if a matching sticky event was posted before registration, the bus
     * delivers the latest one on register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateEnter(EditorEvents.MenuStateEnterEvent event) {
        refreshTitle();
    }

    /**
     * Checks only that a stack is attached; unlike updateTitleIfPresent, it reads the current tool
     * without a null check.
     */
    public void refreshTitle() {
        if(null != toolStack) {
            setTitle(toolStack.getCurrentTool().getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(EditorEvents.MenuStateLeaveEvent event) {
        updateTitleIfPresent();
    }

    /**
     * Has the same name as the leave handler but takes dismiss events; both paths share
     * updateTitleIfPresent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(EditorEvents.MenuStateDismissEvent event) {
        updateTitleIfPresent();
    }

    protected void updateTitleIfPresent() {
        if(null != toolStack && null != toolStack.getCurrentTool()) {
            setTitle(toolStack.getCurrentTool().getTitle());
        }
    }

    /**
     * Exceptions from the switcher, including a null switcher, are caught so that setting a title
     * never throws to the caller.
     */
    public void setTitle(String title) {
        try {
            textSwitcher.setText(title);
        }
        catch (Exception ignored) {

        }
    }
}
