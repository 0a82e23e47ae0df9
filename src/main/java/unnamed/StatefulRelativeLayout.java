/*
 * A RelativeLayout tied to a StateHandler taken from its context. It registers with the handler on
 * attach and unregisters on detach. Subclasses can override the two hooks that run around those
 * calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class StatefulRelativeLayout extends RelativeLayout {
    public StateHandler stateHandler = null;

    public StatefulRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getStateHandler both assigns the field and returns it, and a subclass may override it.
        stateHandler = getStateHandler();
        float density = getResources().getDisplayMetrics().density;
    }

    public void onStateAttached(StateHandler stateHandler) {

    }

    public void onStateDetached() {

    }

    public StateHandler getStateHandler() {
        stateHandler = StateHandler.fromContext(getContext());
        return stateHandler;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hook runs before registration here; on detach it runs after unregistration.
        onStateAttached(stateHandler);
        stateHandler.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stateHandler.unregister(this);
        onStateDetached();
    }
}
