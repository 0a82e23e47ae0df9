package unnamed;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * A tap on a colour of the watermark colour tool (WatermarkMenuClickListener's COLOR menu; written
 * from the call site): the watermark takes that colour and the editor redraws it.
 */
public final class ColorItemClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener {
    public final WatermarkColorSource colorTool;

    public ColorItemClickListener(WatermarkColorSource colorTool) {
        this.colorTool = colorTool;
    }

    @Override
    public boolean onClick(View view, IAdapter adapter, IItem item, int position) {
        WatermarkEditor editor = colorTool.colorListener.holder.watermarkEditor;
        colorTool.watermarkData.setColor(((WatermarkColorItem) item).watermarkColor);
        editor.setWatermark(colorTool.watermarkData);
        editor.redraw();
        return true;
    }
}
