package unnamed;

import com.cv.bellafen.common.enums.PDFPageOrientationEnum;

/**
 * The PDF page orientation chosen in this process; null until one is chosen, then it wins over the
 * saved LAST_SELECTED_PDF_ORIENTATION.
 */
public final class PdfSettingsCache {
    public static PDFPageOrientationEnum pageOrientation;

    private PdfSettingsCache() {
    }
}
