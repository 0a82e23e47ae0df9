package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One colour of a colour list (the notes editor's font colours, a folder's colours): a round
 * swatch of `color`, ringed while selected. `custom` marks the entry that holds a colour outside
 * the preset list; it shows a "+" and opens the colour picker.
 */
public class ColorItem extends AbstractItem<ColorItem, ColorItem.ViewHolder> {
    /** Position in its palette (1-based for the notes palette); 0 when not given. */
    public int id;
    public int color;
    public boolean custom;

    public ColorItem(int id, int color) {
        this.id = id;
        this.color = color;
    }

    public ColorItem(int color, boolean custom) {
        this.color = color;
        this.custom = custom;
    }

    @Override
    public int getType() {
        return R.id.color_swatch_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.color_swatch_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        if (isSelected()) {
            swatch.setStroke(6, ThemeColors.secondaryColor);
        }
        holder.swatch.setBackground(swatch);
        holder.customMark.setVisibility(custom ? View.VISIBLE : View.GONE);
        holder.customMark.setTextColor(ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View swatch;
        public final TextView customMark;

        public ViewHolder(View view) {
            super(view);
            swatch = view.findViewById(R.id.color_swatch);
            customMark = view.findViewById(R.id.color_swatch_custom);
        }
    }
}
