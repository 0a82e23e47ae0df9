package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

/**
 * Holder of an EnumOptionItem row (layout pes_common_component_item): the option's icon over its
 * name, a mark while the row is selected; a hidden option's selection is kept on the item and not
 * marked (the watermark menu records its current mode that way).
 */
public final class OptionViewHolder extends FastAdapter.ViewHolder<EnumOptionItem> {
    public final int viewType;
    public TextView label;
    public IconicsImageView image;
    public View selectedView;
    public View contentHolder;
    public View newUiIndicator;

    public OptionViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    @Override
    public void bindView(EnumOptionItem item, List<Object> payloads) {
        label.setText(item.option.getDisplayName());
        image.setIcon(IconFactory.create(item.option.getIcon()));
        selectedView.setVisibility(item.isSelected() && !item.hidden ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindView(EnumOptionItem item) {
        label.setText(null);
    }
}
