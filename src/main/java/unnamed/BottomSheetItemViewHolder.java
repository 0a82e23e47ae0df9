package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.List;

/**
 * The row holder of a BottomSheetItem (layout bottom_list_item; the collage screen's sheet-size
 * list): the icon when the item has one, the label (or the sheet's name, or the item's name), and
 * the border that marks the selected row.
 */
public final class BottomSheetItemViewHolder extends FastAdapter.ViewHolder<BottomSheetItem> {
    public final int kind;
    public ImageView image;
    public TextView text;
    public RelativeLayout imageBorder;
    public CardView colorCard;

    public BottomSheetItemViewHolder(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    @Override
    public void bindView(BottomSheetItem item, List<Object> payloads) {
        if (image != null) {
            if (item.iconResId != 0) {
                image.setImageResource(item.iconResId);
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
        }
        if (text != null) {
            String label = item.label;
            if (TextUtils.isEmpty(label)) {
                label = item.sheet != null ? item.sheet.name() : item.name;
            }
            text.setText(label);
        }
        if (imageBorder != null) {
            imageBorder.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void unbindView(BottomSheetItem item) {
        if (text != null) {
            text.setText(null);
        }
    }
}
