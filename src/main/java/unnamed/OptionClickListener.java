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
        if (item instanceof ComponentModel && menu.currentComponent != null) {
            menu.currentComponent.pushScreen((ComponentModel) item);
            return true;
        }
        return false;
    }
}
