package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * A tap on a colour of a colour list. The watermark kind (WatermarkMenuClickListener's COLOR menu):
 * the watermark takes that colour and the editor redraws it. The folder
 * kind (MainScreenController's BUCKET_COLOR dialog): a preset is only selected; the custom swatch
 * opens the colour picker and takes the picked colour, and Apply stores the selected colour.
 */
public final class ColorItemClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener {
    public final WatermarkColorSource colorTool;

    public final BucketItem2 tagHolder;
    public final AppCompatActivity activity;
    public final FastAdapter colorAdapter;

    public ColorItemClickListener(WatermarkColorSource colorTool) {
        this.colorTool = colorTool;
        this.tagHolder = null;
        this.activity = null;
        this.colorAdapter = null;
    }

    public ColorItemClickListener(BucketItem2 tagHolder, AppCompatActivity activity, FastAdapter colorAdapter) {
        this.colorTool = null;
        this.tagHolder = tagHolder;
        this.activity = activity;
        this.colorAdapter = colorAdapter;
    }

    @Override
    public boolean onClick(View view, IAdapter adapter, IItem item, int position) {
        if (colorTool == null) {
            // The adapter has already selected the tapped swatch (single selection).
            ColorItem colorItem = (ColorItem) item;
            if (colorItem.custom) {
                ServiceLocator.showColorPicker(colorItem.color, activity.getSupportFragmentManager(), color -> {
                    colorItem.color = color;
                    colorAdapter.notifyAdapterItemChanged(position);
                });
            }
            return true;
        }
        WatermarkEditor editor = colorTool.colorListener.holder.watermarkEditor;
        colorTool.watermarkData.setColor(((WatermarkColorItem) item).watermarkColor);
        editor.setWatermark(colorTool.watermarkData);
        editor.redraw();
        return true;
    }
}
