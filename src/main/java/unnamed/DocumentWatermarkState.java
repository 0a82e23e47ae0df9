package unnamed;

import com.cv.bellafen.common.model.WaterMarkDataModel;

/** The watermark one document of the compress screen is drawn with: whether it is on, and which. */
public final class DocumentWatermarkState {
    public boolean enabled;
    public WaterMarkDataModel watermark;
}
