package unnamed;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/** A tap on a tool of the editor's main menu opens the tool's screen on the tool-screen stack. */
public final class OptionClickListener implements OnClickListener<IItem> {
    public final EditMenuComponentView menu;

    public OptionClickListener(EditMenuComponentView menu) {
        this.menu = menu;
    }

    @Override
    public boolean onClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
        // The signature tool has no panel: it opens the signature capture (SignatureComponent).
        if (item instanceof SignatureComponent) {
            android.app.Activity activity = ActivityUtils.findActivity(view.getContext());
            if (activity != null) {
                ((SignatureComponent) item).open(activity);
            }
            return true;
        }
        // A tool that names no panel (More) opens nothing.
        if (item instanceof ComponentModel && ((ComponentModel) item).viewClass != null && menu.currentComponent != null) {
            menu.currentComponent.pushScreen((ComponentModel) item);
            return true;
        }
        return false;
    }
}
