package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.common.enums.SplitModeEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One way of splitting a PDF in the split dialog's option list (SplitPdfUtils.showSplitDialog):
 * the mode's title and description with a radio button that
 * follows the item's selection.
 */
public final class SplitModeItem extends AbstractItem<SplitModeItem, SplitModeItem.ViewHolder> {
    public final SplitModeEnum mode;

    public SplitModeItem(SplitModeEnum mode) {
        this.mode = mode;
        withIdentifier(mode.ordinal());
    }

    @Override
    public int getType() {
        return R.id.split_options_rv;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.radio_button_item_layout;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.title.setText(mode.getTitle());
        holder.description.setText(mode.getDescription());
        holder.radio.setChecked(isSelected());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;
        public final RadioButton radio;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.check_box_text);
            description = view.findViewById(R.id.check_box_sub_text);
            radio = view.findViewById(R.id.radio_btn);
            // The row takes the tap, so the radio only shows the selection.
            radio.setClickable(false);
            view.findViewById(R.id.doc_option_image).setVisibility(View.GONE);
        }
    }
}
