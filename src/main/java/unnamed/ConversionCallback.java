package unnamed;

import java.util.ArrayList;

/**
 * Told when a PDF has been converted to images: the lists of new pages, and whether the original
 * file name was kept (ActionRunner shows its "converted" toast only then).
 */
public interface ConversionCallback {
    void onPdfConverted(ArrayList fileArray, boolean useOriginalFileName);
}
