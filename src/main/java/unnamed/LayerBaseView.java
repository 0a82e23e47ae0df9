package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the editor's view groups (layer container, title plate): while attached to a window it is
 * bound to the editor's StateHandler (session), which delivers its @Subscribe events.
 */
public abstract class LayerBaseView extends FrameLayout {
    /** Display density: dp to pixels. */
    public final float density;
    /** The editor's state, set while attached. */
    public StateHandler session;

    public LayerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.density = getResources().getDisplayMetrics().density;
    }

    /** Called once attached: read the settings models here. */
    public abstract void bindComponents(StateHandler stateHandler);

    /** Called when detached. */
    public abstract void unbindComponents();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StateHandler handler = StateHandler.fromContext(getContext());
        if (handler != null) {
            session = handler;
            bindComponents(handler);
            handler.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (session != null) {
            session.unregister(this);
            unbindComponents();
        }
    }
}
