package unnamed;

import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

/**
 * The compress screen as the watermark menus' WatermarkEditor: the watermark being edited is the
 * screen's WatermarkSettings (shared with the compression run) and the shown document's watermark
 * state; a change is shown by compressing the preview again.
 */
public final class CompressPdfWatermarkEditor implements WatermarkEditor {
    public final CompressedPdfActionHandler actionHandler;
    public final CompressedPDFActivity activity;

    public CompressPdfWatermarkEditor(CompressedPdfActionHandler actionHandler, CompressedPDFActivity activity) {
        this.actionHandler = actionHandler;
        this.activity = activity;
    }

    @Override
    public WaterMarkDataModel getWatermark() {
        return activity.watermarkSettings.watermarkData;
    }

    @Override
    public void setWatermark(WaterMarkDataModel watermark) {
        activity.watermarkSettings.watermarkData = watermark;
        PdfDocument2 document = activity.documentHolder.getCurrentItem();
        if (document != null) {
            document.watermarkState.watermark = watermark;
        }
    }

    @Override
    public void redraw() {
        if (!activity.compressionRunning) {
            activity.startCompression();
        }
    }

    @Override
    public void prepareWatermark() {
        if (activity.watermarkSettings.watermarkData == null) {
            setWatermark(new WaterMarkDataModel());
        }
    }

    @Override
    public void setWatermarkEnabled(boolean enabled) {
        activity.watermarkSettings.hasWatermark = enabled;
        PdfDocument2 document = activity.documentHolder.getCurrentItem();
        if (document != null) {
            document.watermarkState.enabled = enabled;
        }
        redraw();
    }
}
