/*
 * Handles a click on a list item by copying the item's target mode into the blur component's crop
 * state. It then posts a reset event and a change event with code 18 on that state's event bus.
 * Finally it tells the focus view whether any focus is active, meaning the mode is anything but
 * NO_FOCUS.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.FocusComponentView;
import com.mikepenz.fastadapter.IItem;

public final class FocusComponentEventHandler implements com.mikepenz.fastadapter.listeners.OnClickListener {
    public final FocusComponentView focusView;

    public FocusComponentEventHandler(FocusComponentView focusView) {
        this.focusView = focusView;
    }

    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter holder, IItem item, int pos) {
        // The clicked item must be a FocusEventData, or the cast throws.
        FocusEventData evt = (FocusEventData) item;
        BlurComponent comp = this.focusView.blurComponent;
        BlurComponent.MODE mode = evt.target.mode;
        comp.cropState.mode = mode;
        comp.cropState.getEventBus().post(new FocusResetEvent());
        comp.cropState.getEventBus().post(new CropChangedEvent(18));
        FocusComponentView focusComponentView = this.focusView;
        boolean hasFocus = false;
        if (focusComponentView.blurComponent.cropState.mode != BlurComponent.MODE.NO_FOCUS) {
            hasFocus = true;
        }

        focusComponentView.updateFocus(hasFocus, false);
        // Returning true marks the click as handled.
        return true;
    }
}
