package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Base of the editor's overlay views (layer views and transformable overlays). While attached to a
 * window the view is active and bound to the editor's StateHandler, which delivers its @Subscribe
 * events; a view that draws UI (setWillDrawUi) gets drawUi on every draw.
 */
public abstract class BaseView extends View {
    /** Display density: dp to pixels. */
    public final float density;
    /** Scale of the view's handles and strokes (pixels per dp). */
    public final float uiScale;
    public boolean active;
    private StateHandler stateHandler;
    private boolean willDrawUi;

    public BaseView(Context context) {
        super(context);
        this.density = getResources().getDisplayMetrics().density;
        this.uiScale = this.density;
    }

    /** The editor's StateHandler, found through the hosting editor activity (null elsewhere). */
    public StateHandler getStateHandler() {
        if (this.stateHandler == null) {
            this.stateHandler = StateHandler.fromContext(getContext());
        }
        return this.stateHandler;
    }

    /** Called once attached; subclasses read their settings models here. */
    public void attachStateHandler(StateHandler stateHandler) {
        stateHandler.register(this);
    }

    public final void setWillDrawUi(boolean willDrawUi) {
        this.willDrawUi = willDrawUi;
        setWillNotDraw(!willDrawUi);
    }

    /** The transformation changed: draw again with it. */
    public void applyTransform() {
        postInvalidate();
    }

    /** Called when an update of an active view is scheduled. */
    public void onUpdate() {
    }

    public void drawUi(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.willDrawUi) {
            drawUi(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StateHandler handler = getStateHandler();
        if (handler != null) {
            attachStateHandler(handler);
        }
        this.active = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.active = false;
        if (this.stateHandler != null) {
            this.stateHandler.unregister(this);
        }
    }
}
