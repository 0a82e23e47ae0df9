package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.helper.ScaleTypeOptions;

import java.util.List;

/**
 * A page-fit option of the PDF compress screen's fit menu. showBadge marks an option the user has
 * not tried much yet with a dot after its name.
 */
public class FitItem extends OptionMenuItem {
    public boolean showBadge;

    public FitItem(ScaleTypeOptions option) {
        super(option);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        if (holder instanceof OptionMenuItem.ViewHolder) {
            TextView label = ((OptionMenuItem.ViewHolder) holder).label;
            GradientDrawable dot = null;
            if (showBadge) {
                int size = (int) (8 * label.getResources().getDisplayMetrics().density);
                dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(ThemeColors.secondaryColor);
                dot.setSize(size, size);
                dot.setBounds(0, 0, size, size);
            }
            label.setCompoundDrawables(null, null, dot, null);
        }
    }
}
