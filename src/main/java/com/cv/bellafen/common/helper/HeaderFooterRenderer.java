package com.cv.bellafen.common.helper;

import com.cv.bellafen.pdfpreviewcompress.helper.WatermarkUIHandler;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;

/** Draws the page frame of an exported PDF of the given type. */
public final class HeaderFooterRenderer {
    public final WatermarkUIHandler.PDFType type;

    public HeaderFooterRenderer(WatermarkUIHandler.PDFType type) {
        this.type = type;
    }

    /** Strokes a one-point rectangle along the edges of the page. */
    public void drawPageFrame(PdfContentByte canvas, Rectangle pageSize) {
        canvas.saveState();
        canvas.setLineWidth(1f);
        canvas.rectangle(pageSize.getLeft() + 0.5f, pageSize.getBottom() + 0.5f, pageSize.getWidth() - 1f, pageSize.getHeight() - 1f);
        canvas.stroke();
        canvas.restoreState();
    }
}
