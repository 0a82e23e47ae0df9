/*
 * Shows one DisplayDateFormatEnum as a FastAdapter list row. getType tags the row kind with a view
 * id, getLayoutRes names the layout to inflate, and getViewHolder wraps that view in a ViewHolder.
 * The holder looks up its three views once, then bindView fills them from the item.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cv.bellafen.common.enums.DisplayDateFormatEnum;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * A date format row of the theme preview's date format sheet: the format's name, a sample date in
 * it, and a radio mark on the format currently chosen.
 */
public class DateFormatItem extends AbstractItem<DateFormatItem, DateFormatItem.ViewHolder> {
    public final DisplayDateFormatEnum format;
    /**
     * Final, so moving the selection means building new items rather than toggling this one.
     */
    public final boolean checked;

    public DateFormatItem(DisplayDateFormatEnum format, boolean checked) {
        this.format = format;
        this.checked = checked;
    }

    @Override
    public int getType() {
        return R.id.date_format_row;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.date_format_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<DateFormatItem> {
        public final RadioButton radio;
        public final TextView name;
        public final TextView sample;

        public ViewHolder(View view) {
            super(view);
            radio = view.findViewById(R.id.date_format_radio);
            name = view.findViewById(R.id.date_format_name);
            sample = view.findViewById(R.id.date_format_sample);
        }

        /**
         * Payloads are ignored, so every bind rewrites all three views.
         */
        @Override
        public void bindView(DateFormatItem item, List<Object> payloads) {
            radio.setChecked(item.checked);
            name.setText(item.format.getDisplayName());
            sample.setText(item.format.getPreviewText(false));
        }

        /**
         * The radio is left as it is here; the next bindView sets it anyway.
         */
        @Override
        public void unbindView(DateFormatItem item) {
            name.setText(null);
            sample.setText(null);
        }
    }
}
