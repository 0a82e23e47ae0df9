/*
 * FastAdapter list item for one watermark colour. It reports view type 0 and the water_mark_color
 * layout, and creates a view holder whose card and picker icon views are looked up once.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.common.model.WaterMarkDataModel;

public final class WatermarkColorItem extends com.mikepenz.fastadapter.items.AbstractItem {

    public final WaterMarkDataModel.WatermarkColor watermarkColor;

    public WatermarkColorItem(WaterMarkDataModel.WatermarkColor watermarkColor) {
        this.watermarkColor = watermarkColor;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.water_mark_color;
    }


    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        // The card and icon are found once per holder, so binding can reuse them without calling
        // findViewById again.
        WatermarkColorViewHolder vh = new WatermarkColorViewHolder(v);
        vh.card = v.findViewById(R.id.color_card);
        vh.icon = v.findViewById(R.id.custom_picker_icon);
        return vh;
    }

}
