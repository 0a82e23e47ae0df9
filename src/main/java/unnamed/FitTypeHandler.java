package unnamed;

import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

/**
 * The compress screen's fit-type (page scale) menu state: the scale type now in use, the screen, the
 * bottom menu it opens in and the listener that reloads the preview after a change.
 * CompressedPdfActionHandler's FIT_TYPE entry shows the options; MultiCallbackAdapter2 kind 5 applies
 * the chosen one.
 */
public final class FitTypeHandler {
    public ScaleTypeOptions selectedOption;
    public CompressedPDFActivity activity;
    public BottomMenuHost menuHost;
    public CompressedPdfListener listener;
}
