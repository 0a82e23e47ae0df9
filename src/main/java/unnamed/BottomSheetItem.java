/*
 * Describes one bottom-sheet row for a FastAdapter list and builds the holder that binds its
 * views. Each constructor fills its own group of fields: an icon and label, a SheetEnum, or a name
 * with an icon size. The other fields stay at Java defaults. getLayoutRes and getType give every
 * instance the same layout, and getViewHolder looks up the image, text, border and color card
 * views once per inflated view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.collage.SheetEnum;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * A list item representing a single row in a bottom sheet list.
 */
public final class BottomSheetItem extends AbstractItem<BottomSheetItem, RecyclerView.ViewHolder> {

    public int iconResId;
    public String label;

    public String name;
    public int iconWidth;
    public int iconHeight;

    public SheetEnum sheet;

    public BottomSheetItem(int iconResId, String label) {
        this.iconResId = iconResId;
        this.label = label;
    }

    public BottomSheetItem(SheetEnum sheet) {
        this.sheet = sheet;
    }

    public BottomSheetItem(String name, int iconWidth, int iconHeight) {
        this.name = name;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.bottom_list_item;
    }

    @Override
    public final int getType() {
        return R.id.bottom_list_item_layout;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        // The holder's view fields are set right after it is constructed. A layout lacking one of
        // these ids leaves that field null, because findViewById returns null.
        BottomSheetItemViewHolder vh = new BottomSheetItemViewHolder(view, 0);
        vh.image = (ImageView) view.findViewById(R.id.bottom_list__item_image);
        vh.text = (TextView) view.findViewById(R.id.bottom_list__item_text);
        vh.imageBorder = (RelativeLayout) view.findViewById(R.id.image_border);
        vh.colorCard = (CardView) view.findViewById(R.id.cardview_color);

        return vh;
    }
}
