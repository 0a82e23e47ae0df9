/*
 * List item for the capture-mode picker. It wraps one capture-type value and tells the adapter
 * which layout to inflate and which views to cache.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;

public final class CaptureTypeMenuItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final CaptureTypeMenuEnum captureType;

    public CaptureTypeMenuItem(CaptureTypeMenuEnum captureTypeEnum) {
        this.captureType = captureTypeEnum;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.capture_type_menu_view;
    }

    @Override
    public final int getType() {
        // The id resource serves as the view type, so every item of this class shares view
        // holders.
        return R.id.capture_view_linea;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        CaptureTypeViewHolder viewHolder = new CaptureTypeViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(R.id.title);
        viewHolder.lineView = view.findViewById(R.id.line_view);
        return viewHolder;
    }
}
