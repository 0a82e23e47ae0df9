package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The main menu's before/after button: while it is pressed the editor shows the original image
 * (BooleanFlag(true) on the editor's event bus), on release the edited one again.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final EditMenuComponentView menu;

    public TouchDispatcher(EditMenuComponentView menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        StateHandler handler = menu.model != null ? menu.model.registry : null;
        if (handler == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            handler.eventBus.post(new BooleanFlag(true));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
            handler.eventBus.post(new BooleanFlag(false));
        }
        return true;
    }
}
