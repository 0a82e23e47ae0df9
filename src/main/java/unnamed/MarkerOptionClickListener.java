/*
 * Passes a tapped highlighter option to the panel's markerController.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.MarkerComponentView;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/** The highlighter panel's option taps: handed to its OptionPresenter. */
public final class MarkerOptionClickListener implements OnClickListener {
    public final MarkerComponentView panel;

    public MarkerOptionClickListener(MarkerComponentView panel) {
        this.panel = panel;
    }

    @Override
    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        // A missing controller or an item of another type gives false, which leaves the tap
        // unhandled here.
        if (panel.markerController == null || !(item instanceof EnumOptionItem)) {
            return false;
        }
        panel.markerController.select(((EnumOptionItem) item).option);
        return true;
    }
}
