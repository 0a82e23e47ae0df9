package unnamed;

import com.cv.bellafen.common.model.WaterMarkDataModel;

/**
 * The screen whose document preview shows the watermark being edited (the advance-PDF and
 * compress-PDF screens): the watermark menus read and write its model through it.
 */
public interface WatermarkEditor {
    WaterMarkDataModel getWatermark();

    void setWatermark(WaterMarkDataModel watermark);

    /** Draws the preview again with the current watermark model. */
    void redraw();

    /** Makes sure a watermark model exists before the watermark menu opens. */
    void prepareWatermark();

    void setWatermarkEnabled(boolean enabled);
}
