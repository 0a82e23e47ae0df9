/*
 * Bottom menu view that supplies the watermark colour choices for its adapter. getWaterMarkColor
 * builds eleven fixed colours followed by a non-selectable custom entry.
 */
package unnamed;

import android.app.Activity;

import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;

public final class WatermarkColorSource extends com.cv.docscanner.views.bottom_menu_views.BMBaseView {

    public static final int CUSTOM_COLOR_INDEX = 0;
    public WatermarkAction colorListener;

    public FastItemAdapter colorState;
    public WaterMarkDataModel watermarkData;


    /**
     * Builds a new list on each call, in a fixed order of twelve items, with the custom entry
     * last.
     */
    public ArrayList<WatermarkColorItem> getWaterMarkColor() {

        ArrayList<WatermarkColorItem> list = new ArrayList<>();

        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.DARK_GRAY));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.LIGHT_GRAY));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.WHITE));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_RED));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_BLUE));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_BLUE_GRAY));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_GREEN));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_INDIGO));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_ORANGE));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_PURPLE));
        list.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_TEAL));
        // Custom cannot be selected like the fixed colours. The cast is needed because
        // withSelectable returns a more general type.
        list.add((WatermarkColorItem) new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM).withSelectable(false));

        return list;

    }

    /**
     * The activity is passed to the base menu view.
     */
    public WatermarkColorSource(Activity act) {
        super(act);
    }
}
