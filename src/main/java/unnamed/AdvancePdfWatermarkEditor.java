package unnamed;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.model.WaterMarkDataModel;

/**
 * The advance PDF screen as the watermark menus' WatermarkEditor: the watermark being edited is
 * the shown document's (its filters, which PdfChangesTask stamps); a change is shown by applying
 * the document's changes again.
 */
public final class AdvancePdfWatermarkEditor implements WatermarkEditor {
    public final DocumentSet documents;
    public final AdvancePDFActivity activity;

    public AdvancePdfWatermarkEditor(DocumentSet documents, AdvancePDFActivity activity) {
        this.documents = documents;
        this.activity = activity;
    }

    @Override
    public WaterMarkDataModel getWatermark() {
        PdfDocument3 document = documents.getCurrentDocument();
        return document == null ? null : document.filters.watermark;
    }

    @Override
    public void setWatermark(WaterMarkDataModel watermark) {
        PdfDocument3 document = documents.getCurrentDocument();
        if (document != null) {
            document.filters.watermark = watermark;
            document.hasEdits = true;
        }
    }

    @Override
    public void redraw() {
        activity.reloadPdfDocument(false);
    }

    @Override
    public void prepareWatermark() {
        if (documents.getCurrentDocument() != null && getWatermark() == null) {
            setWatermark(new WaterMarkDataModel());
        }
    }

    @Override
    public void setWatermarkEnabled(boolean enabled) {
        PdfDocument3 document = documents.getCurrentDocument();
        if (document != null) {
            document.filters.watermarkEnabled = enabled;
            document.hasEdits = true;
        }
        redraw();
    }
}
