/*
 * Mutable holder for one PDFView, null until a caller assigns it.
 */
package unnamed;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewHolder {
    public PDFView pdfView;
}
