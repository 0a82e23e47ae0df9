package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.List;

/**
 * Row of the camera's capture-type strip (CaptureTypeMenuItem): the type's name, with the
 * indicator line under the selected type only.
 */
public final class CaptureTypeViewHolder extends FastAdapter.ViewHolder<CaptureTypeMenuItem> {
    public TextView title;
    public View lineView;

    public CaptureTypeViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindView(CaptureTypeMenuItem item, List<Object> payloads) {
        if (item.captureType != null) {
            title.setText(item.captureType.getName());
        }
        lineView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void unbindView(CaptureTypeMenuItem item) {
        title.setText(null);
    }
}
